/*
 * A configurable dialog that keeps its title, three content lines, button texts, listeners and
 * type in fields. refresh writes all of them to the views after every setter and again in
 * onCreate, so setters may be called in any order, before or after show. The click handlers are
 * attached once in the constructor and read the listener fields at click time, so a listener set
 * later still takes effect. Whether the no button appears is fixed by the constructor flag.
 */
package com.symetia.ecg.axd.lib.collect.controls;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.symetia.ecg.axd.lib.R;

/**
 * 通用对话框: a title, up to three lines of content and a yes button; with twoButtons also a no
 * button. It also holds the user basic info group that the holter start dialog fills.
 */
public class SelfDialogs extends Dialog {
    private boolean twoButtons;
    private CharSequence titleText;
    /**
     * Index 0 and 1 are the two content lines and index 2 is the message, matching lineIds in
     * refresh; all start false, so every line is hidden until setContent.
     */
    private boolean[] contentShown = new boolean[3];
    private String[] contentText = new String[3];
    private String yesText, noText;
    private onYesOnclickListener yesListener;
    private onNoOnclickListener noListener;
    /**
     * Only the value 1 turns the yes button red; every other value, including the default 0, gives
     * blue #3F8FE8.
     */
    private int dialogType;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public SelfDialogs(Context context, boolean twoButtons) {
        super(context, R.style.Wr_MyDialog);
        this.twoButtons = twoButtons;
        setContentView(R.layout.wr_self_dialog);
        setCanceledOnTouchOutside(false);
        // With no listener set, a click does nothing and the dialog stays open, since dismissing
        // is left to the listener.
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
        // The first refresh hides the title and all three lines, because they are still null or
        // false.
        refresh();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.titleText = title;
        refresh();
    }

    /**
     * Each flag shows its text line; the third line is the message.
     */
    public void setContent(boolean showFirst, String first, boolean showSecond, String second, boolean showMessage, String message) {
        contentShown[0] = showFirst;
        contentText[0] = first;
        contentShown[1] = showSecond;
        contentText[1] = second;
        contentShown[2] = showMessage;
        contentText[2] = message;
        refresh();
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        this.yesText = text;
        this.yesListener = listener;
        refresh();
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        this.noText = text;
        this.noListener = listener;
        refresh();
    }

    /**
     * 1: the yes button confirms a leaving action and is shown in red.
     */
    public void setDialogType(int type) {
        this.dialogType = type;
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored state again when the dialog is first created for display.
        refresh();
    }

    private void refresh() {
        TextView title = (TextView) findViewById(R.id.wr_dialog_title);
        title.setText(titleText);
        // A null or empty title hides the title view so that it takes no space.
        title.setVisibility(titleText == null || titleText.length() == 0 ? View.GONE : View.VISIBLE);
        int[] lineIds = {R.id.wr_dialog_content_1, R.id.wr_dialog_content_2, R.id.wr_dialog_message};
        for (int i = 0; i < lineIds.length; i++) {
            TextView line = (TextView) findViewById(lineIds[i]);
            line.setText(contentText[i]);
            line.setVisibility(contentShown[i] ? View.VISIBLE : View.GONE);
        }
        Button yes = (Button) findViewById(R.id.wr_dialog_yes);
        // A null or empty text keeps the label from the layout instead of clearing it.
        if (yesText != null && yesText.length() != 0) {
            yes.setText(yesText);
        }
        // The colour is set on every refresh, so switching the type back to something other than 1
        // restores blue.
        yes.setTextColor(dialogType == 1 ? Color.RED : Color.parseColor("#3F8FE8"));
        Button no = (Button) findViewById(R.id.wr_dialog_no);
        if (noText != null && noText.length() != 0) {
            no.setText(noText);
        }
        // With twoButtons false the no button stays hidden even after setNoOnclickListener stores
        // a listener.
        no.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
    }
}
