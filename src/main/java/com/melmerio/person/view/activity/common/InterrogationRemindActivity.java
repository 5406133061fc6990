/*
 * Shows a stored reminder in a dialog that the user must confirm. It then closes itself. onCreate
 * goes on only when both the "type" and "biaoshi" extras are present and type is "add". Every
 * other case finishes at once. The title and text come from shared preferences under keys ending
 * in biaoshi. The confirm button posts to mHandler, which finishes the activity.
 */
package com.melmerio.person.view.activity.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.m.melmerio.R;

public class InterrogationRemindActivity extends Activity {
	/**
	 * Every message dispatched here finishes the activity whatever its code, so the 1 sent by the
	 * confirm button carries no meaning of its own.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			InterrogationRemindActivity.this.finish();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		String type = intent.getStringExtra("type");
		String biaoshi = intent.getStringExtra("biaoshi");
		if (type != null && biaoshi != null) {
			if (type.equals("add")) {
				// For example, biaoshi "3" reads "notice_title3" and "notice_content3". Missing
				// keys give empty strings, so the dialog still shows, with blank text.
				String notice_title = SharedPreUtil.getString(this, "notice_title"+biaoshi, "");
				String notice_content = SharedPreUtil.getString(this, "notice_content"+biaoshi, "");
				Notice(notice_title.trim(),notice_content.trim());
			} else {// 取消或者修改
				finish();
			}
		} else {
			finish();
		}

	}	
	public void Notice(String remindtype,String notice_contentv) {
		final AlertDialog myDialog = new AlertDialog.Builder(this).create();
		myDialog.show();
		// Back presses and taps outside do not close the dialog, so the queding button is the only
		// way out.
		myDialog.setCancelable(false);
		Window window = myDialog.getWindow();
		// The custom layout is set after show(), so it replaces the content the AlertDialog builds
		// when first shown.
		window.setContentView(R.layout.alarm_notice_);
		TextView notice_content = (TextView) window.findViewById(R.id.notice_content);
		TextView alert_titleid = (TextView) window.findViewById(R.id.alert_titleid);
		TextView queding = (TextView) window.findViewById(R.id.queding);
		alert_titleid.setText(remindtype);
		notice_content.setText(notice_contentv);
		queding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					mHandler.sendEmptyMessage(1);
					myDialog.dismiss();
			}
		});

	}
}
