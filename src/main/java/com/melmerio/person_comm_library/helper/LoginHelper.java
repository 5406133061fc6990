/*
 * Helpers for login screens, reached through one lazily created shared instance. saveData decodes
 * the encrypted username in a login response, caches the response, remembers the name in shared
 * preferences, then sets the login flag and broadcasts "refresh_list". getVerificationCodeTimer
 * and getTimerHander drive the "get verification code" button through a countdown: the first keeps
 * its count in the shared timeCount field, the second reads elapsed seconds from each message.
 * checkAllForm and checkPhoneForm run InputValidate checks and report only the first failure.
 */
package com.melmerio.person_comm_library.helper;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：登陆相关的帮助类
 */
public class LoginHelper {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LoginHelper sLoginHelper = null;
    /**
     * Seconds left on the verification countdown, shared with every timer this instance creates:
     * each tick decrements it and onFinish puts it back to 60, so a new timer starts from whatever
     * value is current.
     */
    public int timeCount = 60;

    private LoginHelper() {
    }

    /**
     * Synchronized so that two threads calling this for the first time still create only one
     * instance.
     */
    public static synchronized LoginHelper getInstance() {
        if (sLoginHelper == null) {
            sLoginHelper = new LoginHelper();
        }
        return sLoginHelper;
    }

    /**
     * A null response or data, or a decoding failure, is caught here: the stack trace is printed
     * and nothing else happens.
     */
    public void saveData(BaseTResp<LoginResultResp> resultBean) {
        try {
            LoginResultResp loginResultResp = resultBean.getData();
            // The username arrives encrypted. The decoded value replaces it in the response, so
            // the cache and shared preferences both hold the plain name.
            String userName = AES256Cipher.AES_Decode(loginResultResp.getUsername(), "YOUR_AES_KEY");
            loginResultResp.setUsername(userName);
            PersonAppHolder.CacheData.setLoginResp(loginResultResp);
            SharedPreUtil.setString(AppHolder.getApplicationContext(), "key_remember_login_name", userName);
            LogUtil.i("========", userName);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Reached only when decoding and caching succeeded, so the login flag is set and
        // "refresh_list" is broadcast only with cached login data.
        PersonAppHolder.CacheData.setLogi(true);
        AppHolder.getApplicationContext().sendBroadcast(new Intent("refresh_list"));
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    /**
     * The total time is timeCount seconds, read when the timer is created, with one tick per
     * second. The label comes from the decremented field, not from millisUntilFinished: starting
     * at 60, one tick shows 59.
     */
    public CountDownTimer getVerificationCodeTimer(final Context context, final Button getCodeBtn) {
        return new CountDownTimer(timeCount * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                --timeCount;
                // When the count reaches zero, onFinish is called here so the button is restored
                // right away; the timer's own onFinish then only repeats the same reset.
                if (timeCount <= 0) {
                    this.onFinish();
                } else {
                    getCodeBtn.setText(context.getString(R.string.resend_passcode_delay, String.valueOf(timeCount)));
                    getCodeBtn.setEnabled(false);
                    getCodeBtn.setTextColor(context.getResources().getColor(R.color.common_hint_color));
                }
            }

            @Override
            public void onFinish() {
                // This always resets to 60, so a value set with setTimeCount affects only the
                // countdown in progress. For example, after setTimeCount(30), the next timer runs
                // for 30 s and the one after it runs for 60 s.
                timeCount = 60;
                getCodeBtn.setEnabled(true);
                getCodeBtn.setTextColor(context.getResources().getColor(R.color.common_green));
                getCodeBtn.setText(context.getResources().getString(R.string.get_verify_code));
            }
        };
    }


    /**
     * The view moves between 0 and 10 px on the x axis. CycleInterpolator(counts) repeats that
     * movement counts times within 1000 ms, so 5 gives five shakes of 200 ms each.
     */
    public Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Stops at the first failing check and shows only that check's error. An empty list returns
     * true.
     */
    public boolean checkAllForm(List<InputValidate> validates) {
        for (InputValidate validate : validates) {
            if (validate.notPass()) {
                ToastUtil.shortShow(validate.getError());
                return false;
            }
        }
        return true;
    }

    /**
     * Only the mobile-number check runs. A pass marks the field with the "selected" background; a
     * failure shows the error, shakes the field for 5 cycles, sets the "wrong" background and
     * returns false.
     */
    public boolean checkPhoneForm(Context context, EditText phEdt) {
        List<InputValidate> validates = new ArrayList<>();
        validates.add(VerifyTools.validateMobile(context, phEdt));
        for (InputValidate validate : validates) {
            if (!validate.notPass()) {
                phEdt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
            } else {
                ToastUtil.shortShow(validate.getError());
                Animation animation = LoginHelper.getInstance().shakeAnimation(5);
                phEdt.startAnimation(animation);
                phEdt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.editext_input_backgroud_wrong));
                return false;
            }
        }
        return true;
    }
    
    /**
     * 验证码几秒可重新获取计时器
     */
    public Handler getTimerHander(final Context context, final Button getCodeBtn, final int delayTime) {
        // The caller sends messages whose what holds the seconds elapsed; the handler runs on the
        // thread that created it and returns true to mark each message as handled.
        return new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // While what is between 0 and delayTime - 1, the button stays disabled and shows
                // the seconds left. For example, delayTime 60 and what 15 display 45.
                if (msg.what >= 0 && msg.what < delayTime) {
                    getCodeBtn.setText(String.format(context.getResources().getString(R.string.resend_passcode_delay), String.valueOf(delayTime - msg.what)));
                    getCodeBtn.setEnabled(false);
                    getCodeBtn.setTextColor(context.getResources().getColor(R.color.common_hint_color));
                } else if (msg.what >= delayTime) {
                    getCodeBtn.setEnabled(true);
                    getCodeBtn.setTextColor(context.getResources().getColor(R.color.common_green));
                    getCodeBtn.setText(String.format(context.getResources().getString(R.string.resend_passcode)));
                } else {
                    getCodeBtn.setEnabled(true);
                    getCodeBtn.setTextColor(context.getResources().getColor(R.color.common_green));
                    getCodeBtn.setText(String.format(context.getResources().getString(R.string.resend_passcode)));
                }
                return true;
            }
        });
    }
}
