/*
 * Lets a user reset a forgotten password by phone: enter a mobile number, request an SMS code,
 * then submit the code together with a new password. Each request goes through UserServer with
 * this activity as the ServiceListener, and serviceSuccess branches on the Operation tag the
 * request was sent with. Once a code is sent, the shared YDYTimer counts elapsed seconds and calls
 * notify. notify posts the count to mHandler, which turns the resend button into a countdown. The
 * timer is registered in onResume and unregistered in onPause, keyed by the phone number.
 */
package com.melmerio.app.view.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.beans.bean.login.ResetPasswordBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText;
import com.melmerio.person_comm_library.widget.edittext.PasswordsEditText;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.ParamTools;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.app.common.util.YDYTimer;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description :找回密码(设置新的密码)
 */
public class SetNewPasswordActivity extends BaseActivity implements View.OnClickListener, ServiceListener, YDYTimer.TimerTaskListener {

    private UserServer userServer;// 用户相关接口

    private TextView back, title;// 返回按钮、标题
    private Button getVerifyCode; //获取验证码按钮
    /**
     * mobileNumber is set when a code is requested and again when the reset is submitted; after
     * toResetPassword, password holds the encrypted text, not what was typed.
     */
    private String mobileNumber, validateCode, password; // 手机号码、验证码、密码
    private PasswordsEditText etPassword; // 放密码
    private EditText etPhoneNumber; // 获得手机号
    private ClearEditText etVerifyCode; // 输入验证验证码
    private Button btFindPassword; // 重新登录
    private RelativeLayout phone_input_lay;

    /**
     * The instance comes from getInstance, so it can outlive this screen; startTask and register
     * both key it by mobileNumber.
     */
    private YDYTimer oatosTimer = YDYTimer.getInstance();
    /**
     * Length of the resend countdown in seconds; handleMessage compares the elapsed seconds
     * against it.
     */
    private int delayTime = 60;
    /**
     * When this is 1, a successful reset clears the login cache and opens LoginActivity; any other
     * value just finishes the screen.
     */
    private int from = -1;//-1:其他界面调用这个界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views are bound later in onStart.
        setContentView(R.layout.set_new_password);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs in onStart, every return to the foreground binds the views again,
        // re-attaches the listeners and refocuses the phone field.
        initUI();
        userServer = YdyBusinessFactory.create().createUserServer();
        if(getIntent()!=null){
            // If the extra is absent, from stays -1.
            from = getIntent().getIntExtra("from",-1);
        }
    }

    private void initUI() {
        back = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);

        getVerifyCode = (Button) findViewById(R.id.id_get_verify_code);// 设置 取验证码按钮
        btFindPassword = (Button) findViewById(R.id.id_findPassword);// 设置 重新登录按钮
        etPhoneNumber = (EditText) findViewById(R.id.id_phonenumber);
        etVerifyCode = (ClearEditText) findViewById(R.id.id_verify_code);// 设置 已发送的验证码
        etPassword = (PasswordsEditText) findViewById(R.id.id_password);
        phone_input_lay = (RelativeLayout) findViewById(R.id.phone_input_lay);

        title.setText(R.string.set_new_password);// 设置 标题
        etPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        back.setOnClickListener(this);
        getVerifyCode.setOnClickListener(this);
        btFindPassword.setOnClickListener(this);

        // The filter drops a typed space; see its definition below.
        etPhoneNumber.setFilters(new InputFilter[] { filter });

        // setSoftInput is called only when isSoftInputShow reports false; onDestroy calls it under
        // the opposite condition.
        if(!isSoftInputShow()){
            setSoftInput();
        }
        etPhoneNumber.requestFocus();
        // The phone field starts with the selected background because it was just given focus; the
        // listener then swaps backgrounds as focus moves.
        etPhoneNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    etPhoneNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
                } else {
                    etPhoneNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud));
                }
            }
        });

        etVerifyCode.setHintTextColor(getResources().getColor(R.color.common_hint_color));// 设置输入验证码提示色
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back: // 返回
                hideSearchSoftInput(etPhoneNumber);
                onBackPressed();
                // The shared timer task is stopped only after onBackPressed, and only when leaving
                // by the back button.
                if (oatosTimer != null) {
                    oatosTimer.stopTask();
                }
                break;

            case R.id.id_get_verify_code:// 获取验证码
                getVerifyCode(); // 获取短信验证码
                break;

            case R.id.id_findPassword:
                hideSearchSoftInput(etPhoneNumber);
                // checkAllForm toasts the first failing field's error and returns false, so
                // nothing is sent.
                if (!checkAllForm()) {
                    return;
                }

                String psd = etPassword.getText().toString();
                // If any of these four password checks returns true, the submit stops here; each
                // check receives the activity as its context.
                if (Tools.isAllNum(psd, SetNewPasswordActivity.this)
                        || Tools.isAllChar(psd, SetNewPasswordActivity.this)
                        || Tools.isAllowHanzi(psd, SetNewPasswordActivity.this)
                        || Tools.isNotNumChar(psd, SetNewPasswordActivity.this))
                    return;

                toResetPassword();
                break;
        }
    }

    /**
     * 执行重新获取密码申请
     */
    private void toResetPassword() {
        // This loading bar is cancelled by the catch below, or by serviceSuccess or serviceFailure
        // once the server replies.
        LoadingBar.StartLoading(this, R.string.reseting_new_password);

        mobileNumber = etPhoneNumber.getText().toString();// 手机号码
        validateCode = etVerifyCode.getText().toString();// 输入的验证码
        password = etPassword.getText().toString();// 输入的密码

        //密码加密
        try {
            // If encryption throws, the loading bar is cancelled and no request is made.
            password=AES256Cipher.AES_Encode(password, "YOUR_PASSWORD_AES_KEY");//密码256aes加密
        }catch (Exception e){
            e.printStackTrace();
            LoadingBar.CancelLoading();
            return;
        }

        ResetPasswordBean resetPasswordBean = new ResetPasswordBean();
        resetPasswordBean.setMobile(mobileNumber);
        resetPasswordBean.setSmscode(validateCode);
        resetPasswordBean.setPassword(password);

        // 签名用的
        List<String> signList = new ArrayList<String>();

        // 是否为空
        if (mobileNumber != null && !mobileNumber.trim().equals(""))
            signList.add("mobile=" + mobileNumber);

        // Blank fields are left out of the signing list. For example, a blank code gives only the
        // mobile and password entries. The password entry holds the encrypted value.
        if (validateCode != null && !validateCode.trim().equals(""))
            signList.add("vcode=" + validateCode);

        if (password != null && !password.trim().equals(""))
            signList.add("password=" + password);

        // The reply arrives in serviceSuccess under FindPassword.
        userServer.findPassword(ParamTools.getFindPasswordParam(resetPasswordBean), this, Operation.FindPassword, signList);
    }

    /**
     * 检测所有表单
     */
    private boolean checkAllForm() {
        // The phone check here only sets the field's background. getAllValidates then runs the
        // phone check again with the code and password checks.
        boolean valiPhone = VerifyTools.validateMobile(this, etPhoneNumber).isPass();
        if (valiPhone) {
            etPhoneNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud));
        } else {
            etPhoneNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_wrong));
        }
        ArrayList<InputValidate> validates = getAllValidates();
        for (InputValidate validate : validates) {
            if (validate.notPass()) {
                Tools.toastInCenter(this, validate.getError());
                return false;
            }
        }
        return true;
    }

    /**
     * 检测所有表单
     */
    private ArrayList<InputValidate> getAllValidates() {
        ArrayList<InputValidate> validates = new ArrayList<InputValidate>();
        // The order phone, code, password decides which error checkAllForm shows first.
        validates.add(VerifyTools.validateMobile(this, etPhoneNumber));
        validates.add(VerifyTools.validateValidateCode(this, etVerifyCode));
        validates.add(VerifyTools.validatePassword(this, etPassword));
        return validates;
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // An invalid number goes to the else branch, which leaves the button enabled and green.
        if (checkPhoneForm()) {
            mobileNumber = etPhoneNumber.getText().toString();
            //如果已经登录,而且通过修改密码的手机号码与当前手机号码不一致，就不给验证
            if (!SpTools.getString(this, "key_user_id", "").equals("")&&!mobileNumber.equals(SpTools.getString(this, "key_user_phone", ""))) {
             // If a user id is stored, meaning someone is logged in, and the typed number differs
             // from the stored key_user_phone, no code is requested. For example, stored number A
             // and typed number B gives this toast and leaves the button unchanged.
             Tools.toastInCenter(this,"手机号码与您账户绑定的号码不匹配，请重新输入");
            } else {
                // The button stays disabled until the SendVerifyCode reply, a failure, or the end
                // of the countdown enables it again.
                getVerifyCode.setEnabled(false);//当前按进后，按钮置灰
                LoadingBar.StartLoading(this);
                getVerifyCode.setTextColor(getResources().getColor(R.color.common_hint_color));
                sendVertifyCode();
            }
        } else {
            getVerifyCode.setTextColor(getResources().getColor(R.color.common_green));
            getVerifyCode.setEnabled(true);
        }
    }

    /**
     * 检测输入的手机号码是否存在
     */
    private void checkPhoneExist() {
        // The PhoneExist reply is handled in serviceSuccess: errcode "0" shows the not-registered
        // message, and any other code goes on to send the verification code.
        if (mobileNumber != null) {
            userServer.userExist(mobileNumber, this, Operation.PhoneExist);
        }
    }

    /**
     * 检查手机格式
     */
    private boolean checkPhoneForm() {
        ArrayList<InputValidate> validates = getPhoneInputValidates();
        for (InputValidate validate : validates) {
            if (validate.notPass()) {
                Tools.toastInCenter(this, validate.getError());
                etPhoneNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_wrong));
                return false;
            }
            // This runs after each passing check; getPhoneInputValidates returns a single check,
            // so it runs once.
            etPhoneNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
        }
        return true;
    }

    /**
     * 检查手机格式
     */
    private ArrayList<InputValidate> getPhoneInputValidates() {
        ArrayList<InputValidate> validates = new ArrayList<InputValidate>();
        validates.add(VerifyTools.validateMobile(this, etPhoneNumber));
        return validates;
    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object result, Operation operation, byte[] original) {
        // The loading bar is cancelled even when the activity is finishing. Each branch below
        // parses the reply as BaseBean, and a null bean leaves the UI as it is.
        LoadingBar.CancelLoading();
        Gson gson = new Gson();
        String reString = result.toString();

        if (isFinishing()) {
            return;
        }

        switch (operation) {
            case PhoneExist://检测出手机号码是否存在

                BaseBean baseBean = gson.fromJson(reString, BaseBean.class);
                if (null != baseBean) {
                    // For PhoneExist, errcode "0" means the number is not registered, so the
                    // button is enabled again and no code is sent.
                    if (baseBean.getErrcode().equals("0")) {

                        Tools.toastInCenter(this, R.string.phone_not_registered);
                        getVerifyCode.setEnabled(true);
                    } else {
                        sendVertifyCode();
                    }
                }

                break;
            case SendVerifyCode://获取验证码
                baseBean = gson.fromJson(reString, BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getErrcode().equals("0")) {

                        Tools.toastInCenter(this, R.string.phone_verify_code_has_send);
                        // The timer is reset to zero and started for this number. Message 0 is
                        // posted at once, so the button shows the full 60 (delayTime minus 0)
                        // before the first tick arrives.
                        oatosTimer.setSecond(0);
                        oatosTimer.startTask(mobileNumber);
                        mHandler.sendEmptyMessage(0);
                    } else {
                        Tools.toastInCenter(this, baseBean.getErrmsg());
                        getVerifyCode.setEnabled(true);
                    }
                }

                break;
            case FindPassword:
                // 重新设置密码
                baseBean = gson.fromJson(reString, BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getErrcode().equals("0")) {
                        Tools.toastInCenter(this,R.string.reset_password_success);
                        if(from == 1){
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putInt("from",7);
                            // The stored user name is put in the bundle before
                            // clearSharePreferenceData blanks it, so LoginActivity receives the
                            // old name along with from=7.
                            bundle.putString("key_user_name",SpTools.getString(this, "key_user_name", ""));
                            clearSharePreferenceData();
                            loadActivityNorm(LoginActivity.class, bundle);
                        }else{
                            finish();
                        }

                        // The countdown is stopped only after a successful reset.
                        if (oatosTimer != null) {
                            oatosTimer.stopTask();
                        }

                    } else {// 有可能账号不存在
                        // A non-zero errcode shows the server's errmsg; the form and the button
                        // keep their state.
                        Tools.toastInCenter(this, baseBean.getErrmsg());
                    }
                }
                break;

        }
    }

    /**
     * 发送获取验证码请求到服务器
     */
    private void sendVertifyCode() {
        int type = 2; // 2.找回密码
        // The reply comes back under SendVerifyCode.
        userServer.getVerifyCode(mobileNumber, type, this, Operation.SendVerifyCode);
    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
        // Every failure, whatever the operation, enables the code button again and shows the same
        // network error.
        LoadingBar.CancelLoading();
        getVerifyCode.setEnabled(true);
        Tools.toast(this, R.string.network_connect_error);
    }

    /**
     * 修改密码后，清除登录缓存
     */
    private void clearSharePreferenceData() {
        // Blanks the user id, token and name, and sets the login flag to false; key_user_phone is
        // left as it is.
        SpTools.setString(SetNewPasswordActivity.this, "key_user_id","");
        SpTools.setString(SetNewPasswordActivity.this, "key_access_token","");
        SpTools.setString(SetNewPasswordActivity.this, "key_user_name","");
        SpTools.setBoolean(SetNewPasswordActivity.this, "key_is_login",false);
    }
    /************************* 验证码延时相关 ***************************/
    @Override
    public void onResume() {
        super.onResume();
        // Registers with the current mobileNumber, which is still null if no code has been
        // requested yet.
        oatosTimer.register(mobileNumber, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        oatosTimer.unRegister();
    }

    @Override
    public void notify(int sec) {
        // 在handler中更新验证码发送按钮状态
        mHandler.sendEmptyMessage(sec);
    }

    /**
     * The handler is built when the field is initialised, on the thread that creates the activity.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            int sec = msg.what;
            // For example, sec 15 shows 45 seconds left and keeps the button disabled. sec 60 or
            // more, or a negative sec, enables the button with the plain resend text.
            if (sec >= 0 && sec < delayTime) {
                getVerifyCode.setText(String.format(getResources().getString(R.string.resend_passcode_delay), (delayTime - sec)));
                getVerifyCode.setEnabled(false);
                getVerifyCode.setTextColor(getResources().getColor(R.color.send_verify_code_color));
            } else if (sec >= delayTime) {
                getVerifyCode.setEnabled(true);
                getVerifyCode.setTextColor(getResources().getColor(R.color.common_green));
                getVerifyCode.setText(String.format(getResources().getString(R.string.resend_passcode)));
            } else {
                getVerifyCode.setEnabled(true);
                getVerifyCode.setTextColor(getResources().getColor(R.color.common_green));
                getVerifyCode.setText(String.format(getResources().getString(R.string.resend_passcode)));
            }
            return true;
        }
    });
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Only a source that is exactly one space is replaced with empty text. Returning null
            // keeps any other input, so a pasted "a b" goes through unchanged.
            return (source.toString().equals(" ")) ? "" : null;
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the isSoftInputShow check in initUI.
        if(isSoftInputShow()){
            setSoftInput();
        }
    }
}
