/*
 * A yes/no dialog with a title and a message, using a theme chosen by the caller. Unlike
 * SelfDialogs, its setters write straight into the views and keep no state apart from the two
 * listeners. Those listeners are read when a button is clicked, so a null listener makes that
 * button do nothing.
 */
package com.symetia.ecg.axd.lib.collect.controls;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetia.ecg.axd.lib.R;

/**
 * 标题 + 内容 + 是/否 两个按钮的对话框.
 */
public class TitleContentYesNoDialog extends Dialog {
    /**
     * Both listeners are null until set; the click handlers check for null before calling them.
     */
    private onYesOnclickListener yesListener;
    private onNoOnclickListener noListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public TitleContentYesNoDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.wr_title_content_dialog);
        setCanceledOnTouchOutside(false);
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
                if (noListener != null) {
                    noListener.onNoClick();
                }
            }
        });
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.wr_dialog_title)).setText(title);
    }

    public void setMessageText(String message) {
        ((TextView) findViewById(R.id.wr_dialog_message)).setText(message);
    }

    /**
     * A null or empty text leaves the layout's label, but the listener is replaced either way,
     * even with null.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        if (text != null && text.length() != 0) {
            ((Button) findViewById(R.id.wr_dialog_yes)).setText(text);
        }
        this.yesListener = listener;
    }

    /**
     * Same rule as the yes button: the label changes only for non-empty text, and the listener is
     * always replaced.
     */
    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        if (text != null && text.length() != 0) {
            ((Button) findViewById(R.id.wr_dialog_no)).setText(text);
        }
        this.noListener = listener;
    }
}
