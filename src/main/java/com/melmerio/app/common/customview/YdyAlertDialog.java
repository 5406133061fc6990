/*
 * Alert dialog that ignores the layout id passed to setContentView(int) and always shows
 * ydy_alertdialog_view. Its protected constructor limits creation to subclasses and this package.
 */
package com.melmerio.app.common.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;

public class YdyAlertDialog extends AlertDialog {
	
	private TextView tips;
	private TextView contents;
	private TextView cancel;
	private TextView confirm;

	protected YdyAlertDialog(Context context) {
		super(context);
	}

	@Override
	public void setContentView(int view) {
		super.setContentView(R.layout.ydy_alertdialog_view);
	}

}
