/*
 * Shows the prompt dialog during a voice recording and switches it between states: recording with
 * a volume bar, release to cancel, too short, a remaining-seconds label, and time up.
 * showRecordingDialog creates the dialog. Every state method after it does nothing unless that
 * dialog is showing, and dimissDialog ends it.
 */
package com.melmerio.person_comm_library.widget.audiobutton;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melmerio.person_comm_library.R;

/**
 * 录音时的提示框: 录音中(音量条)、松开取消、时间过短、剩余秒数、时间已到
 */
public class DialogManager {
    private Context mContext;
    private Dialog mDialog;
    private ImageView mIcon;
    private ProgressBar mVoice;
    private TextView mLabel;

    public DialogManager(Context context) {
        mContext = context;
    }

    public void showRecordingDialog() {
        // A new Dialog and view are made on each call, so the view fields always refer to the
        // latest dialog.
        mDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recorder, null);
        mDialog.setContentView(view);
        mIcon = (ImageView) view.findViewById(R.id.recorder_dialog_icon);
        mVoice = (ProgressBar) view.findViewById(R.id.recorder_dialog_voice);
        mLabel = (TextView) view.findViewById(R.id.recorder_dialog_label);
        mDialog.show();
        // The dialog starts in the recording state with the volume bar visible.
        recording();
    }

    /**
     * This check guards every state change, so calls made before showRecordingDialog or after
     * dimissDialog do nothing.
     */
    private boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void recording() {
        if (isShowing()) {
            mIcon.setImageResource(android.R.drawable.ic_btn_speak_now);
            mVoice.setVisibility(View.VISIBLE);
            mLabel.setText(R.string.recorder_swipe_up_cancel);
        }
    }

    public void wantToCancel() {
        if (isShowing()) {
            mIcon.setImageResource(android.R.drawable.ic_menu_revert);
            mVoice.setVisibility(View.GONE);
            mLabel.setText(R.string.recorder_release_cancel);
        }
    }

    public void tooShort() {
        if (isShowing()) {
            mIcon.setImageResource(android.R.drawable.ic_dialog_alert);
            mVoice.setVisibility(View.GONE);
            mLabel.setText(R.string.recorder_too_short);
        }
    }

    /**
     * 剩余秒数提示
     */
    public void timeTip(String seconds) {
        if (isShowing()) {
            // Only the label changes; the icon and volume bar of the current state are left as
            // they are.
            mLabel.setText(mContext.getString(R.string.recorder_time_tip, seconds));
        }
    }

    public void timeUp() {
        if (isShowing()) {
            mIcon.setImageResource(android.R.drawable.ic_dialog_alert);
            mVoice.setVisibility(View.GONE);
            mLabel.setText(R.string.recorder_time_up);
        }
    }

    /**
     * level: 1到12
     */
    public void updateVoiceLevel(int level) {
        if (isShowing()) {
            // The range of valid levels comes from the ProgressBar's maximum in the dialog layout.
            mVoice.setProgress(level);
        }
    }

    public void dimissDialog() {
        if (isShowing()) {
            mDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so later state calls are
        // ignored until the dialog is shown again.
        mDialog = null;
    }
}
