/*
 * A modal dialog with a progress indicator and one text line that stays open when the user touches
 * outside it; setMessageText replaces that text.
 */
package com.symetia.ecg.axd.lib.collect.controls;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.symetia.ecg.axd.lib.R;

/**
 * 带进度圈的提示框.
 */
public class ProgressNoticeDialog extends Dialog {

    public ProgressNoticeDialog(Context context) {
        super(context, R.style.wr_common_dialog);
        setContentView(R.layout.wr_progress_notice_dialog);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Looks the text view up on every call, so the layout must contain wr_dialog_message.
     */
    public void setMessageText(String message) {
        ((TextView) findViewById(R.id.wr_dialog_message)).setText(message);
    }
}
