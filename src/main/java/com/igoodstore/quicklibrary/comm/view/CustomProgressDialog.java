package com.igoodstore.quicklibrary.comm.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.R;

/**
 * 等待框：转圈加一行提示文字（文字为空时隐藏）
 */
public class CustomProgressDialog extends Dialog {

    private TextView mMessageView;

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.comm_progress_dialog);
        mMessageView = (TextView) findViewById(R.id.comm_progress_message);
        setMessage(null);
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
