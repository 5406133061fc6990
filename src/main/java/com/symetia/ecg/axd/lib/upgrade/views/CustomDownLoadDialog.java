/*
 * Builds a non-cancellable progress dialog whose yes button, no button, divider and progress bar
 * are each shown or hidden by the constructor's flags. The caller then sets the message text and
 * the yes action.
 */
package com.symetia.ecg.axd.lib.upgrade.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetia.ecg.axd.lib.R;

/**
 * 下载/升级进度对话框: a message, optionally a yes button, a no button and the progress bar
 * (wr_download_processBar) that the upgrader moves.
 */
public class CustomDownLoadDialog extends Dialog {
    /**
     * Set by setYesOnclickListener. While it is null, a tap on yes does nothing.
     */
    private onYesOnclickListener yesListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public CustomDownLoadDialog(Activity activity, boolean showYes, boolean showNo, boolean showProgress) {
        super(activity, R.style.Wr_MyDialog);
        setContentView(R.layout.wr_download_dialog);
        // Neither an outside touch nor the back key closes the dialog, so it goes away only
        // through the no button or the caller's own code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.wr_dialog_yes).setVisibility(showYes ? View.VISIBLE : View.GONE);
        findViewById(R.id.wr_dialog_no).setVisibility(showNo ? View.VISIBLE : View.GONE);
        // The divider above the buttons is shown when at least one button is, e.g. showYes false
        // with showNo true still shows it.
        findViewById(R.id.wr_extra_split_download_line_3).setVisibility(showYes || showNo ? View.VISIBLE : View.GONE);
        findViewById(R.id.wr_download_processBar).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        // The yes tap only calls the listener and does not dismiss the dialog; the listener must
        // close it if needed.
        findViewById(R.id.wr_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null) {
                    yesListener.onYesClick();
                }
            }
        });
        findViewById(R.id.wr_dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.wr_dialog_message)).setText(message);
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        // A null or empty label keeps the layout's own button text, and the listener is stored
        // either way.
        if (text != null && text.length() != 0) {
            ((Button) findViewById(R.id.wr_dialog_yes)).setText(text);
        }
        this.yesListener = listener;
    }
}
