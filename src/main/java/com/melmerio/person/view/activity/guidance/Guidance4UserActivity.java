/*
 * Shows a one-screen guide that only its finish button closes, without any broadcast.
 */
package com.melmerio.person.view.activity.guidance;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.melmerio.m.melmerio.R;

public class Guidance4UserActivity extends Activity implements View.OnClickListener {

	private View button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 请求无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title request above has to come before setContentView, or Android throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_user);
		button = findViewById(R.id.bt_finish);
		button.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		finish();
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
