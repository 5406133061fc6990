/*
 * Shows a dialog pinned to the bottom of the screen with its own digit keypad for entering a whole
 * amount of at most five digits, and passes the entered digits as a string to an
 * OnConfirmClickListener. Every key goes through the single onClick handler, which edits mSb. The
 * EditText only mirrors mSb, and a TextWatcher on it reads mSb to clear the hint and to enable
 * confirm. Confirm acts only while it is selected, which needs a non-empty entry that does not
 * start with '0'. The constructor builds and shows the dialog once, and showView reopens it with
 * an empty entry.
 */
package com.melmerio.person_comm_library.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;

public class ChargePopupWindow implements View.OnClickListener {

    private AlertDialog mDialog;

    private TextView mTvConfirm;
    private EditText mEditText;

    /**
     * Hint shown while the entry is empty; it is display text only, and the limits come from min5
     * and the leading-zero checks.
     */
    private String hintTxt = "1-99999";

    /**
     * Digits typed so far and the value handed to the listener; the EditText is rewritten from it
     * after each change and is never read back.
     */
    private StringBuilder mSb = new StringBuilder();

    public interface OnConfirmClickListener{
        void onClick(String text);
    }

    OnConfirmClickListener mOnConfirmClickListener;

    public ChargePopupWindow(Activity activity,OnConfirmClickListener onConfirmClickListener){
        mOnConfirmClickListener = onConfirmClickListener;
        // With a null or finishing activity no dialog is built and mDialog stays null, so showView
        // returns at once; the listener is still stored.
        if (activity == null || activity.isFinishing()){
            return;
        }

        mDialog = new AlertDialog.Builder(activity).create();
        Window window = mDialog.getWindow();
        // show() runs before the window is sized, made transparent, pinned to the bottom and given
        // its layout, so these settings are applied to the window as shown.
        mDialog.show();

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_anim_style);
        window.setContentView(R.layout.charge_pop_window_layout);

        mTvConfirm = (TextView) window.findViewById(R.id.tv_confirm);

        View tv_cancel = window.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

        View rl_charge_back = window.findViewById(R.id.rl_charge_back);
        rl_charge_back.setOnClickListener(this);

        View tx_0 = window.findViewById(R.id.tx_0);
        tx_0.setOnClickListener(this);

        View tx_1 = window.findViewById(R.id.tx_1);
        tx_1.setOnClickListener(this);

        View tx_2 = window.findViewById(R.id.tx_2);
        tx_2.setOnClickListener(this);

        View tx_3 = window.findViewById(R.id.tx_3);
        tx_3.setOnClickListener(this);

        View tx_4 = window.findViewById(R.id.tx_4);
        tx_4.setOnClickListener(this);

        View tx_5 = window.findViewById(R.id.tx_5);
        tx_5.setOnClickListener(this);

        View tx_6 = window.findViewById(R.id.tx_6);
        tx_6.setOnClickListener(this);

        View tx_7 = window.findViewById(R.id.tx_7);
        tx_7.setOnClickListener(this);

        View tx_8 = window.findViewById(R.id.tx_8);
        tx_8.setOnClickListener(this);

        View tx_9 = window.findViewById(R.id.tx_9);
        tx_9.setOnClickListener(this);

        mTvConfirm.setOnClickListener(this);

        mEditText = (EditText) window.findViewById(R.id.edt_charge_price);
        // The watcher reads mSb rather than the Editable; each setText here follows the mSb
        // update, so it sees the new digits.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mSb.length() > 0) {
                    mEditText.setHint("");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only ever turns confirm on; onClick and showView turn it off. Example: "0"
                // leaves it off, "10" turns it on.
                if (mSb.length() > 0 && mSb.indexOf("0") != 0 && !mTvConfirm.isSelected()){
                    mTvConfirm.setSelected(true);
                }
            }
        });
        mTvConfirm.setSelected(false);
    }

    public void showView(){
        if (mDialog == null){
            return;
        }
        if (!mDialog.isShowing()){
            mDialog.show();
        }
        // Starts a fresh entry on each reopen, since cancel clears only the EditText and confirm
        // leaves mSb unchanged.
        mSb = new StringBuilder();
        mTvConfirm.setSelected(false);
        mEditText.setHint(hintTxt);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            mEditText.setText("");
            mDialog.dismiss();

        } else if (i == R.id.tv_confirm) {
            // An unselected confirm ignores the tap, so an empty entry or one starting with '0' is
            // never delivered.
            if (mTvConfirm.isSelected()) {
                mEditText.setText("");
                mOnConfirmClickListener.onClick(mSb.toString());
                mDialog.dismiss();

            }

        } else if (i == R.id.rl_charge_back) {
            // Backspace drops the last digit; when that empties the entry the hint returns and
            // confirm is turned off, because the watcher never deselects.
            if (mSb.length() > 0) {
                mSb.deleteCharAt(mSb.length() - 1);
                mEditText.setText(mSb.toString());
                if (mSb.length() == 0){
                    mEditText.setHint(hintTxt);
                    mTvConfirm.setSelected(false);
                }
            }

        }else {
            if (mSb.length() <= 5) {

                // '0' is accepted anywhere, including first; once the entry starts with '0' the
                // other digits are refused, so only zeros can follow.
                if (i == R.id.tx_0) {
                    if (min5(mSb.length())) {
                        mSb.append("0");
                        mEditText.setText(mSb.toString());
                    }

                } else if (i == R.id.tx_1) {
                    // Digits 1 to 9 are appended only to an empty entry or one not starting with
                    // '0'. Example: "1" then 2 gives "12"; "0" then 2 stays "0".
                    if ((mSb.length() == 0 || ((mSb.length() > 0) && (mSb.indexOf("0") != 0)))) {
                        if (min5(mSb.length())) {
                            mSb.append("1");
                            mEditText.setText(mSb.toString());
                        }
                    }

                } else if (i == R.id.tx_2) {
                    if ((mSb.length() == 0 || ((mSb.length() > 0) && (mSb.indexOf("0") != 0)))) {
                        if (min5(mSb.length())) {
                            mSb.append("2");
                            mEditText.setText(mSb.toString());
                        }
                    }

                } else if (i == R.id.tx_3) {
                    if ((mSb.length() == 0 || ((mSb.length() > 0) && (mSb.indexOf("0") != 0)))) {
                        if (min5(mSb.length())) {
                            mSb.append("3");
                            mEditText.setText(mSb.toString());
                        }
                    }

                } else if (i == R.id.tx_4) {
                    if ((mSb.length() == 0 || ((mSb.length() > 0) && (mSb.indexOf("0") != 0)))) {
                        if (min5(mSb.length())) {
                            mSb.append("4");
                            mEditText.setText(mSb.toString());
                        }
                    }

                } else if (i == R.id.tx_5) {
                    if ((mSb.length() == 0 || ((mSb.length() > 0) && (mSb.indexOf("0") != 0)))) {
                        if (min5(mSb.length())) {
                            mSb.append("5");
                            mEditText.setText(mSb.toString());
                        }
                    }

                } else if (i == R.id.tx_6) {
                    if ((mSb.length() == 0 || ((mSb.length() > 0) && (mSb.indexOf("0") != 0)))) {
                        if (min5(mSb.length())) {
                            mSb.append("6");
                            mEditText.setText(mSb.toString());
                        }
                    }

                } else if (i == R.id.tx_7) {
                    if ((mSb.length() == 0 || ((mSb.length() > 0) && (mSb.indexOf("0") != 0)))) {
                        if (min5(mSb.length())) {
                            mSb.append("7");
                            mEditText.setText(mSb.toString());
                        }
                    }

                } else if (i == R.id.tx_8) {
                    if ((mSb.length() == 0 || ((mSb.length() > 0) && (mSb.indexOf("0") != 0)))) {
                        if (min5(mSb.length())) {
                            mSb.append("8");
                            mEditText.setText(mSb.toString());
                        }
                    }

                } else if (i == R.id.tx_9) {
                    if ((mSb.length() == 0 || ((mSb.length() > 0) && (mSb.indexOf("0") != 0)))) {
                        if (min5(mSb.length())) {
                            mSb.append("9");
                            mEditText.setText(mSb.toString());
                        }
                    }

                }
            }
        }
    }

    /**
     * length最大输入5位数
     */
    private boolean min5(int length){
        // Refuses a digit once five are entered, so the entry tops out at 99999. Example: "12345"
        // plus 6 shows the toast and stays "12345".
        if (length >= 5){
            ToastUtil.shortShow("输入金额不能大于99999元");
            return false;
        }else {
            return true;
        }
    }
}
