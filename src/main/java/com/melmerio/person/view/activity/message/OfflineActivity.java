/*
 * Shows a transparent activity whose only content is a custom dialog with the text from the
 * linsi_content extra, and clears this app's notifications. Either button returns to
 * WorkMainActivity with the loginout action. flag records the way out: 0 for none, 1 for cancel, 2
 * for confirm. onDestroy does its own navigation and broadcast only while flag is still 0, and
 * dismissing the dialog always finishes the activity.
 */
package com.melmerio.person.view.activity.message;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;

/**
 * 下线提示对话框，可重新登录
 */
public class OfflineActivity extends Activity implements View.OnClickListener {
	/**
	 * Color 0 is fully transparent, so the dialog window has no background of its own behind the
	 * custom layout.
	 */
	private ColorDrawable mColorDrawable = new ColorDrawable(0);
	private AlertDialog myDialog2;
	private NotificationManager manger;
	private int flag = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transparent);
		String text = getIntent().getStringExtra("linsi_content");
	
		myDialog2 = new AlertDialog.Builder(OfflineActivity.this).create();
		// Every way the dialog closes, whether a button, the back key or onDestroy, ends the
		// activity through this listener.
		myDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				finish();
			}
		});
		myDialog2.setCanceledOnTouchOutside(false);
		myDialog2.show();
		// The custom content is set after show(), because showing the AlertDialog installs its own
		// layout, which would replace content set earlier.
		Window window = myDialog2.getWindow();
		window.setBackgroundDrawable(mColorDrawable);
		window.setContentView(R.layout.ydy_alertdialog_view_offline);
		final TextView content = (TextView) window
				.findViewById(R.id.id_contents);
		TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
		final TextView bt_ok = (TextView) window.findViewById(R.id.id_confirm);
		final TextView bt_cancel = (TextView) window
				.findViewById(R.id.id_cancel);
		bt_ok.setText("重新登录");
		content.setText(text);
		id_tips.setText("提示");
		bt_ok.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
		manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes every notification this app has posted.
		manger.cancelAll();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Intent intent0 = new Intent(OfflineActivity.this,
				WorkMainActivity.class);
		intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent0.putExtra("com.melmerio.m.offline", "com.melmerio.m.offline");

		switch (id) {
		case R.id.id_cancel:
			// flag is set before dismiss, because the dismiss leads to finish and then onDestroy,
			// which reads flag to decide whether to navigate.
			flag = 1;
			if (myDialog2 != null && myDialog2.isShowing())
				myDialog2.dismiss();
            IntentUtil.startActivity(this, WorkMainActivity.actionToActivity(this,0).setAction("loginout"));
			Intent intent11 = new Intent();
			intent11.setAction("back_first_page");
			// Only the cancel path broadcasts back_first_page; the confirm path does not.
			sendBroadcast(intent11);

			break;

		case R.id.id_confirm:
			flag = 2;
			if (myDialog2 != null && myDialog2.isShowing())
				myDialog2.dismiss();

            IntentUtil.startActivity(this, WorkMainActivity.actionToActivity(this,0).setAction("loginout"));
			break;
		default:
			break;

		}

	}

	@Override
	protected void onDestroy() {
		if (myDialog2 != null && myDialog2.isShowing())
			myDialog2.dismiss();

        // flag 0 means no button was pressed, for example after the back key or when the system
        // destroys the activity. In that case it opens WorkMainActivity with CLEAR_TOP and the
        // offline extra, then broadcasts back_first_page.
        if (flag == 0) {
			Intent intent0 = new Intent(OfflineActivity.this, WorkMainActivity.class);
			intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent0.putExtra("com.melmerio.m.offline", "com.melmerio.m.offline");
			startActivity(intent0);
		
			Intent intent11 = new Intent();
			intent11.setAction("back_first_page");
			sendBroadcast(intent11);
		}
		
		super.onDestroy();
	}

}
