/*
 * Warns that the account has signed in on another device. It shows a dialog with the current time
 * that back and outside touches cannot close, and it clears all notifications posted by this app.
 * Either button closes the dialog, finishes this activity, and sends a broadcast: "go_login" to
 * sign in again, or "com.melmerio.m.offline" otherwise.
 */
package com.melmerio.app.view.activity.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 本Activity为透明的，作为一个接受另一个设备登录的警告消息
 */
public class OfflineActivity extends Activity implements View.OnClickListener {
	private AlertDialog myDialog2;
	private NotificationManager manger;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is added, so this runs before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transparent);
		myDialog2 = new AlertDialog.Builder(this).create();
		// Both flags disable the usual ways to close the dialog, so only the two buttons can do
		// it.
		myDialog2.setCanceledOnTouchOutside(false);
		myDialog2.setCancelable(false);
		myDialog2.show();
		Window window = myDialog2.getWindow();
		// The custom layout is set after show() because the dialog's window content is only ready
		// once it is shown.
		window.setContentView(R.layout.ydy_alertdialog_view_offline);
		TextView content = (TextView) window.findViewById(R.id.id_contents);
		TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
		TextView bt_ok = (TextView) window.findViewById(R.id.id_confirm);
		TextView bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
		bt_ok.setText("重新登录");
		// "HH:mm" gives the current time in 24-hour form, for example 14:05. The message uses the
		// moment this screen opens, not the time of the other sign-in.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String date = sdf.format(new Date());
		content.setText(new StringBuilder().append("当前帐号于").append(date)
				.append("分在其它设备上登录。若非本人操作，你的登录密码可能已泄漏，请及时修改密码")
				.toString());
		id_tips.setText("提示");
		bt_ok.setOnClickListener(this);	
		bt_cancel.setOnClickListener(this);
		manger = (NotificationManager) getSystemService(
				Context.NOTIFICATION_SERVICE);
		manger.cancelAll();
	}
    @Override
    public void onClick(View v) {
        // finish() does not stop this method, so the broadcast below is still sent after the
        // activity is told to close.
        if (myDialog2 != null && myDialog2.isShowing()) {
            myDialog2.dismiss();
        }
        finish();
        switch (v.getId()) {
            case R.id.id_confirm:
                Intent intent = new Intent();
                intent.setAction("go_login");
                sendBroadcast(intent);
                break;
            case R.id.id_cancel:
                Intent offlineIntent = new Intent();
                offlineIntent.setAction("com.melmerio.m.offline");
                sendBroadcast(offlineIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing, so it does not outlive the activity that owns it.
        if (myDialog2 != null && myDialog2.isShowing()) {
            myDialog2.dismiss();
        }
        super.onDestroy();
    }

}
