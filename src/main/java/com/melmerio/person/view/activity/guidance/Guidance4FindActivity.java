/*
 * Shows a one-screen guide whose finish button closes it and broadcasts the GUIDE_FIND action;
 * back is kept from the default handling.
 */
package com.melmerio.person.view.activity.guidance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.melmerio.m.melmerio.R;

public class Guidance4FindActivity extends Activity implements View.OnClickListener {

	private View button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 请求无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title request above has to come before setContentView, or Android throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_find);
		button = findViewById(R.id.bt_finish);
		button.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		// finish only schedules closing, so the broadcast below is still sent.
		finish();
		
		Intent intent = new Intent();
		intent.setAction("GUIDE_FIND");
		sendBroadcast(intent);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back skips Activity's default handling, which would close the screen; other keys still
		// reach it.
		if(keyCode == KeyEvent.KEYCODE_BACK)
			return false;
		return super.onKeyDown(keyCode, event);
	}

}
