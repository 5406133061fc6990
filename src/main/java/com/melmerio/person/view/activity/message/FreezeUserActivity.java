/*
 * Shows a blocking notice over an empty transparent screen. The text comes from the launching
 * intent's "content" extra, and every notification this app has posted is cleared. Confirm is the
 * only button on view, and pressing it dismisses the dialog, opens LoginActivity and closes this
 * activity. Back presses and outside touches are ignored.
 */
package com.melmerio.person.view.activity.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.view.LoginActivity;

public class FreezeUserActivity extends Activity implements View.OnClickListener {
    private AlertDialog myDialog2;
    private NotificationManager manger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        myDialog2 = new AlertDialog.Builder(this).create();
        myDialog2.setCanceledOnTouchOutside(false);
        myDialog2.setCancelable(false);
        myDialog2.show();
        Window window1 = myDialog2.getWindow();
        // The custom layout is set after show(), because AlertDialog installs its own layout when
        // it is first shown and would replace content set earlier.
        window1.setContentView(R.layout.ydy_alertdialog_view_offline);

        TextView mt_content = (TextView) window1.findViewById(R.id.id_contents);
        TextView mt_tips = (TextView) window1.findViewById(R.id.id_tips);
        TextView bt_ok = (TextView) window1.findViewById(R.id.id_confirm);
        TextView bt_cancel = (TextView) window1.findViewById(R.id.id_cancel);
        bt_cancel.setVisibility(View.GONE);
        bt_ok.setText("确定");
        mt_content.setText(content);
        mt_tips.setText("提示");
        bt_ok.setOnClickListener(this);
        manger = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
        // Removes every notification posted by this app, not only the one that led here.
        manger.cancelAll();
    }

    @Override
    public void onClick(View v) {
        if (myDialog2 != null && myDialog2.isShowing()) {
            myDialog2.dismiss();
        }
        switch (v.getId()) {
            // The cancel button is hidden above, so this branch runs only if that view is shown;
            // it sends the offline broadcast and closes without going to login.
            case R.id.id_cancel:
                //退出操作
                Intent intent = new Intent();
                intent.setAction("com.melmerio.m.offline");
                sendBroadcast(intent);
                FreezeUserActivity.this.finish();
                break;
            case R.id.id_confirm:
                startActivity(new Intent(FreezeUserActivity.this, LoginActivity.class));
                FreezeUserActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from leaking when the activity is destroyed
        // without a button press.
        if (myDialog2 != null && myDialog2.isShowing()) {
            myDialog2.dismiss();
        }
        super.onDestroy();
    }
}
