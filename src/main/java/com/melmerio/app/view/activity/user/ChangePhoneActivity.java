/*
 * Lets a user move the account to a new mobile number after entering the account password, the new
 * number and an SMS code. Tapping the SMS button checks the number's format, refuses the number
 * passed in as curPhone, and then asks the server for a code. A shared YDYTimer keyed by that
 * number reports elapsed seconds through notify to mHandler, which keeps the button disabled for
 * 60 seconds. Submitting validates all three fields and sends the encrypted password, the number
 * and the code. Replies reach serviceSuccess or serviceFailure and are switched on their
 * Operation; on success the new number goes back to the caller and the screen closes.
 */
package com.melmerio.app.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText;
import com.melmerio.person_comm_library.widget.edittext.PasswordsEditText;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.app.common.util.YDYTimer;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.app.view.activity.health.healtharchive.MemberAddActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangePhoneActivity extends BaseUserActivity implements View.OnClickListener, ServiceListener, YDYTimer.TimerTaskListener {

    private View view;
    private Button bt_getsms, bt_submit;
    private PasswordsEditText et_password;
    private EditText et_phone;
    private ClearEditText et_sms;
    private UserServer userServer;
    /**
     * mobileNumber holds the number read by the last SMS tap that passed the format check.
     * toResetPhone sends this field rather than rereading et_phone, so editing the field after
     * requesting a code does not change the number that is submitted.
     */
    private String mobileNumber, password, validateCode, uid, access_token, orignalPhone;
    private TimeCount time;
    private RelativeLayout phone_input_lay;
    /**
     * Shared instance from getInstance. This screen registers and unregisters itself as its
     * listener and restarts its task after each code is sent.
     */
    private YDYTimer oatosTimer = YDYTimer.getInstance();
    /**
     * Set only when the extras carry it; it receives the new number after a successful change.
     */
    private MemberAddActivity frag;
    @Override
    protected View initView() {
        if (getIntent() != null) {
            // getExtras is dereferenced directly, so this screen must be started with extras.
            // curPhone is the account's current number and is used to refuse a change to the same
            // number.
            orignalPhone = getIntent().getExtras().getString("curPhone");
        }
        view = View.inflate(this, R.layout.change_new_phone, null);
        bt_getsms = (Button) view.findViewById(R.id.bt_getsms);
        bt_submit = (Button) view.findViewById(R.id.bt_submit);
        et_password = (PasswordsEditText) view.findViewById(R.id.et_password);
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        et_sms = (ClearEditText) view.findViewById(R.id.et_sms);
        phone_input_lay = (RelativeLayout) view.findViewById(R.id.phone_input_lay);
        et_password.requestFocus();
        setSoftInput();

        bt_getsms.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        time = new TimeCount(60000, 1000);
        userServer = YdyBusinessFactory.create().createUserServer();

        // Swaps the field background between the selected and normal drawables as focus moves.
        // isOriginalPhone and checkPhoneForm also set the wrong or selected drawable after they
        // validate.
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
                } else {
                    et_phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud));
                }
            }
        });

        Bundle arguments =getIntent().getExtras();
        if (arguments != null) {
            // A screen passed as a Serializable extra is kept in frag so setPhone can be called on
            // it once the change succeeds.
            Serializable serializable = arguments.getSerializable("memberAddActivity");
            if (serializable != null && serializable instanceof BaseUserActivity) {
                frag = (MemberAddActivity) serializable;
            }
        }
        et_sms.setHintTextColor(getResources().getColor(R.color.common_hint_color));
        return view;
    }

    @Override
    protected String setTitle() {
        return getString(R.string.change_phone);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bt_getsms:
                // The button is disabled at once so a second tap cannot start another request. It
                // is enabled again when validation fails, the request fails or the server returns
                // a non-zero errcode.
                bt_getsms.setEnabled(false);
                getVerifyCode();
                break;
            case R.id.bt_submit:
                //关闭软键盘
                hideSearchSoftInput(et_phone);
                // The reset request goes out only when the password, mobile and code fields all
                // pass; the keyboard is closed in either case.
                if (checkAllForm()) {
                    toResetPhone();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 修改手机号
     */
    private void toResetPhone() {
        RequestParams requestParams_sms = new RequestParams();
        password = et_password.getText().toString();
        validateCode = et_sms.getText().toString();
        // uid and token come from stored preferences, with an empty string as the default when
        // absent.
        uid = SpTools.getString(this, "key_user_id", "");
        access_token = SpTools.getString(this, "key_access_token", "");
        requestParams_sms.put("uid", uid);
        requestParams_sms.put("access_token", SpTools.getString(this, "key_access_token", ""));
        // The password is encrypted before the params and the list are built, so both carry the
        // encrypted form. If encryption throws, the stack trace is printed and no request is sent,
        // with no message shown to the user.
        try {
            password = AES256Cipher.AES_Encode(password, "AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        requestParams_sms.put("password", password);
        requestParams_sms.put("mobile", mobileNumber);
        requestParams_sms.put("vcode", validateCode);
        requestParams_sms.put("type", "0");
        // The list gathers key=value pairs for the same values and leaves out any that are null or
        // blank after trimming; type=0 is always added. For example, with an empty stored token
        // the list holds uid, mobile, vcode, password and type but no access_token entry, while
        // the params still carry access_token as an empty string.
        List<String> ls_chagephone = new ArrayList<>();
        if (uid != null && !uid.trim().equals("")) {
            ls_chagephone.add("uid=" + uid);
        }
        if (access_token != null && !access_token.trim().equals("")) {
            ls_chagephone.add("access_token=" + access_token);
        }
        if (mobileNumber != null && !mobileNumber.trim().equals("")) {
            ls_chagephone.add("mobile=" + mobileNumber);
        }
        if (validateCode != null && !validateCode.trim().equals("")) {
            ls_chagephone.add("vcode=" + validateCode);
        }
        if (password != null && !password.trim().equals("")) {
            ls_chagephone.add("password=" + password);
        }
        ls_chagephone.add("type=0");
        userServer.resetPhone(requestParams_sms, this, Operation.ResetPhone, ls_chagephone);
    }

    /**
     * 检测表单
     */
    private boolean checkAllForm() {
        boolean valid = true;
        ArrayList<InputValidate> validates = getAllValidates();
        // Validators run in the order password, mobile, code. Only the first failure's error is
        // shown, and the loop stops there.
        for (InputValidate validate : validates) {
            if (validate.notPass()) {
                Tools.toastInCenter(this, validate.getError());
                valid = false;
                break;
            }
        }
        return valid;
    }

    /**
     * 检测所有表单
     */
    private ArrayList<InputValidate> getAllValidates() {
        ArrayList<InputValidate> validates = new ArrayList<InputValidate>();
        validates.add(VerifyTools.validatePassword(this, et_password));
        validates.add(VerifyTools.validateMobile(this, et_phone));
        validates.add(VerifyTools.validateValidateCode(this, et_sms));
        return validates;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        // Whenever the base class calls this, the screen closes, whatever the data or operation.
        finish();
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // The && short-circuits, so isOriginalPhone is not run when the format check fails, and
        // either failure re-enables the button. Only a number that is well formed and differs from
        // curPhone is stored and sent a code.
        if (checkPhoneForm() && !isOriginalPhone()) {
            mobileNumber = et_phone.getText().toString();
            LoadingBar.StartLoading(this);
            sendVertifyCode();
        } else {
            bt_getsms.setEnabled(true);
        }
    }

    private boolean isOriginalPhone() {
        // Assigns mobileNumber even when the number is refused. It returns true and marks the
        // field wrong when the entry equals curPhone.
        mobileNumber = et_phone.getText().toString();
        boolean valid = false;
        if (mobileNumber.equals(orignalPhone)) {
            Tools.toastInCenter(this, getString(R.string.change_phone_tishi));
            et_phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_wrong));
            valid = true;
        } else {
            et_phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
        }
        return valid;
    }

    /**
     * 验证手机号
     */
    private boolean checkPhoneForm() {
        boolean valid = true;
        ArrayList<InputValidate> validates = getPhoneInputValidates();
        // With only the mobile validator in the list, the loop runs once. It sets the wrong
        // drawable on failure and the selected one on success.
        for (InputValidate validate : validates) {
            if (validate.notPass()) {
                Tools.toastInCenter(this, validate.getError());
                et_phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_wrong));
                valid = false;
                break;
            } else {
                et_phone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
            }
        }
        return valid;
    }

    /**
     * 验证手机号是否已经被注册
     */
    private void checkPhoneExist() {
        if (mobileNumber != null) {
            userServer.userExist(mobileNumber, this, Operation.PhoneExist);
        }
    }

    /**
     * 获取验证的校验类
     */
    private ArrayList<InputValidate> getPhoneInputValidates() {
        ArrayList<InputValidate> validates = new ArrayList<InputValidate>();
        validates.add(VerifyTools.validateMobile(this, et_phone));
        return validates;
    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj,
                              Operation operation) {

    }

    @Override
    public void serviceSuccess(Object result, Operation operation,
                               byte[] oauthKey) {
        Gson gson = new Gson();
        String reString = result.toString();
        LoadingBar.CancelLoading();
        // The loading bar is cancelled first so it is dismissed even when the screen is already
        // finishing; in that case no view is touched.
        if (isFinishing()) {
            return;
        }
        switch (operation) {
            case PhoneExist:
                // An errcode of 0 goes on to request a code. Any other errcode re-enables the
                // button and reports the number as already registered.
                BaseBean baseBean = gson.fromJson(reString, BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getErrcode().equals("0")) {
                        sendVertifyCode();
                    } else {
                        bt_getsms.setEnabled(true);
                        Tools.toastInCenter(this, R.string.phone_registered);
                    }
                }
                break;
            case SendVerifyCode:
                baseBean = gson.fromJson(reString, BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getErrcode().equals("0")) {
                        Tools.toastInCenter(this, R.string.phone_verify_code_has_send);
                        // The timer is reset to second 0 and started for this number. Message 0 is
                        // posted at once, so the button shows the full 60-second wait before the
                        // first tick arrives.
                        oatosTimer.setSecond(0);
                        oatosTimer.startTask(mobileNumber);
                        mHandler.sendEmptyMessage(0);
                    } else {
                        Tools.toastInCenter(this, baseBean.getErrmsg());
                        bt_getsms.setEnabled(true);
                    }
                }

                break;
            case ResetPhone:
                baseBean = gson.fromJson(reString, BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getErrcode().equals("0")) {
                        Tools.toastInCenter(this, R.string.reset_phone_success);
                        // frag is told the new number directly, before the result is set and the
                        // screen closes.
                        if (frag != null) {
                            frag.setPhone(mobileNumber);
                        }
                        // the new number for a screen that opened this one for a result
                        setResult(RESULT_OK, new Intent().putExtra("linsi_content_1", mobileNumber));
                        finish();
                    } else {
                        // A failed reset only shows the server message. The entered values stay in
                        // place, so the form can be corrected and submitted again.
                        Tools.toastInCenter(this, baseBean.getErrmsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVertifyCode() {
        // Every code request from this screen sends type 3.
        int type = 3;
        userServer.getVerifyCode(mobileNumber, type, this, Operation.SendVerifyCode);
    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj,
                               Operation operation) {
        LoadingBar.CancelLoading();
        // Only the code requests re-enable the SMS button. A failed reset leaves the form as it
        // is, since submit is never disabled.
        if (operation == Operation.SendVerifyCode || operation == Operation.PhoneExist) {
            bt_getsms.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is keyed by mobileNumber, which is null until a code has been requested.
        // Re-registering here lets notify calls reach this screen again after it returns to the
        // foreground.
        oatosTimer.register(mobileNumber, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused keeps notify calls, and so button updates, from reaching a
        // screen that is not in the foreground.
        oatosTimer.unRegister();
    }


    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what carries the elapsed seconds. From 0 to 59 the button is disabled and shows
            // delayTime minus elapsed, so second 15 shows 45. At 60 or more, or for a negative
            // value, the button is enabled and offers a resend.
            final int second = msg.what;
            if (second >= 0 && second < delayTime) {
                bt_getsms.setText(String.format(getResources().getString(
                        R.string.resend_passcode_delay), (delayTime - second)));
                bt_getsms.setEnabled(false);
                bt_getsms.setTextColor(getResources().getColor(R.color.send_verify_code_color));
            } else if (second >= delayTime) {
                bt_getsms.setEnabled(true);
                bt_getsms.setTextColor(getResources().getColor(R.color.common_green));
                bt_getsms.setText(String.format(getResources().getString(R.string.resend_passcode)));
            } else {
                bt_getsms.setEnabled(true);
                bt_getsms.setTextColor(getResources().getColor(R.color.common_green));
                bt_getsms.setText(String.format(getResources().getString(R.string.resend_passcode)));
            }
            return true;
        }
    });

    /**
     * Length of the resend wait in seconds; the handler compares the elapsed seconds against it.
     */
    private int delayTime = 60;

    @Override
    public void notify(int sec) {
        // Timer callbacks are posted through mHandler, so the button is changed on the thread
        // whose looper mHandler was created on, not on the caller's thread.
        mHandler.sendEmptyMessage(sec);
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);          //参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            bt_getsms.setText(getString(R.string.get_sms));
            bt_getsms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            bt_getsms.setClickable(false);
            bt_getsms.setText(millisUntilFinished / 1000 + getResources().getString(R.string.second));
        }
    }

}
