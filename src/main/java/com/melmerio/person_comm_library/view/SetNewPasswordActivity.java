/*
 * Drives the screen where a user resets a password by phone. The phone, code and password fields
 * are checked locally, then SetNewPasswordPresenter requests an SMS code and submits the reset.
 * The presenter reports back through the view callbacks, which restart the resend countdown, open
 * a check dialog and retry, or finish the screen according to the "from" extra. A shared YDYTimer
 * counts seconds and, while the screen is resumed, forwards each tick through notify to a handler
 * built in initUI for the code button. checkCode is the one piece of state the presenter reads: it
 * is empty by default, holds a marker only after the check dialog passes, and is cleared by the
 * next successful code request.
 */
package com.melmerio.person_comm_library.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.helper.LoginHelper;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.util.YDYTimer;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText;
import com.melmerio.person_comm_library.widget.edittext.PasswordsEditText;

/**
 * @desc 设置新密码界面
 */
public class SetNewPasswordActivity
        extends BaseActivity<String, SetNewPasswordPresenter>
        implements
        View.OnClickListener, YDYTimer.TimerTaskListener,
        SetNewPasswordContract.ISetNewPasswordView {

    private Button mBtnGetVerifyCode;//获取验证码按钮

    private EditText mEtPhoneNumber;
    private ClearEditText mEtVerifyCode;
    private PasswordsEditText mEtPassword;
    /**
     * Built in initUI by LoginHelper from the code button and mDelayTime; getVerifyCodeSuccess and
     * notify both send to it, so initUI must run before either of them.
     */
    private Handler mHandler;
    /**
     * Taken from the field when a code is requested and again on reset; it keys the timer task and
     * registration, and is null until the first request.
     */
    private String mPhoneNumber;
    /**
     * Shared YDYTimer instance; this screen starts, stops, registers and unregisters it from its
     * lifecycle and callbacks.
     */
    private YDYTimer mTimer = YDYTimer.getInstance();
    private int mDelayTime = 60; //设置60秒后可以重新发送
    /**
     * Read from the "from" extra; 1 and 2 choose special endings in findPasswordSuccess, while -1
     * (no extra) or any other value only finishes.
     */
    private int mFrom = -1;

    /**
     * Length caps applied in initUI: 11 for the phone, 4 for the code, 20 for the password;
     * LengthFilter drops input past the cap, so a 12th phone digit is not accepted.
     */
    private InputFilter mFilterFirst = new InputFilter.LengthFilter(11);
    private InputFilter mFilterNext = new InputFilter.LengthFilter(4);
    private InputFilter mFilterLast = new InputFilter.LengthFilter(20);

    private ImageView mIvCheck;//验证图片
    private EditText mEdtPicCheck;//编辑手机号验证码
    /**
     * Sent with each code request through getCheckImgTxt; set to "check_success" only when the
     * check dialog passes, and reset to empty after a sent code or a new failure.
     */
    private String checkCode = "";
    /**
     * Phone of the latest allowed code request; loadCheckImg prefers it over the current field
     * text.
     */
    private String mUserPhone;


    @Override
    public String getToolBarTitle() {
        return getString(R.string.set_new_password);
    }



    @Override
    public int getLayoutId() {
        return R.layout.set_new_password;
    }

    @Override
    public void initView(View view) {
        // A missing extra keeps -1, which findPasswordSuccess treats as the plain finish case.
        if (getIntent() != null) {
            mFrom = getIntent().getIntExtra("from", -1);
        }


        initUI();
    }

    @Override
    public void loadSuccess(String data) {

    }

    @Override
    public void loadFail(String message) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new SetNewPasswordPresenter(this);
    }

    @Override
    public void getVerifyCodeSuccess() {
        // Clears the dialog marker so later requests do not reuse it.
        checkCode = "";
        ToastUtil.shortShow(R.string.phone_verify_code_has_send);
        // Restarts the countdown from zero for this phone and pushes 0 to the handler at once,
        // ahead of the first timer tick.
        mTimer.setSecond(0);
        mTimer.startTask(mPhoneNumber);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void getVerifyCodeError() {
        // Restores the colour and enabled state that getVerifyCode changed before the request.
        mBtnGetVerifyCode.setTextColor(getResources().getColor(R.color.common_green));
        mBtnGetVerifyCode.setEnabled(true);
    }

    @Override
    public void findPasswordSuccess() {
        ToastUtil.shortShow(R.string.reset_password_success);

        // 1 finishes and clears cached login data; 2 clears login data, opens LoginActivity and
        // sends the offline and reset broadcasts before finishing; anything else only finishes.
        // The timer is stopped afterwards in every case.
        if (mFrom == 1) {
            finish();
            //更换用户名
            Bundle bundle = new Bundle();
            bundle.putInt("from", 7);
            bundle.putString("key_user_name", PersonAppHolder.CacheData.getUserName());
            clearSharePreferenceData();
        } else if (mFrom == 2) {
            //清除登录数据，跳转到登录界面并发出下线广播
            clearSharePreferenceData();
            IntentUtil.startActivity(this, new Intent(this, LoginActivity.class));
            Intent message = new Intent();
            message.setAction("com.melmerio.m.offline");
            Intent changeAction = new Intent();
            changeAction.setAction("reset_pwd_success");
            sendBroadcast(message);
            sendBroadcast(changeAction);
            finish();
        } else {
            finish();
        }
        if (mTimer != null) {
            mTimer.stopTask();
        }
    }

    @Override
    public void findPasswordError() {
        mEtVerifyCode.setShakeAnimation();
    }

    @Override
    public String getCheckImgTxt() {
        return checkCode;
    }


    @Override
    public void getSmsFail() {
        checkCode = "";
            // When the check passes, the marker is set and the code request is repeated, so the
            // presenter sends the marker through getCheckImgTxt.
            YytDialogUtil.getCheckDiagnose(this, true, new YytDialogUtil.OnCheckListener() {
                @Override
                public void onCheckSuccess() {
                    checkCode = "check_success";
                    getVerifyCode();
                }
            });
    }

    /**
     * Binds the views, length caps and listeners; the phone field starts focused with the selected
     * background, and its focus listener switches between the selected and normal drawables.
     */
    private void initUI() {
        mIvCheck = (ImageView) findViewById(R.id.iv_check);
        mEdtPicCheck = (EditText) findViewById(R.id.id_pic_check);

        mBtnGetVerifyCode = (Button) findViewById(R.id.id_get_verify_code);
        mEtPhoneNumber = (EditText) findViewById(R.id.id_phonenumber);
        mEtVerifyCode = (ClearEditText) findViewById(R.id.id_verify_code);
        mEtPassword = (PasswordsEditText) findViewById(R.id.id_password);
        //手机号码输入控制
        mEtPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);

        //获取验证码按钮
        mBtnGetVerifyCode.setOnClickListener(this);
        //完成找回密码
        findViewById(R.id.id_findPassword).setOnClickListener(this);

        mEtPhoneNumber.setFilters(new InputFilter[]{mFilterFirst});
        mEtVerifyCode.setFilters(new InputFilter[]{mFilterNext});
        mEtPassword.setFilters(new InputFilter[]{mFilterLast});

        mEtPhoneNumber.requestFocus();
        mEtPhoneNumber.setBackgroundDrawable(getResources().
                getDrawable(R.drawable.editext_input_backgroud_selected));
        mEtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEtPhoneNumber.setBackgroundDrawable(SetNewPasswordActivity.this.getResources().
                            getDrawable(R.drawable.editext_input_backgroud_selected));
                } else {
                    mEtPhoneNumber.setBackgroundDrawable(SetNewPasswordActivity.this.getResources().
                            getDrawable(R.drawable.editext_input_backgroud));
                }
            }
        });
        //标题栏
        mTitleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(SetNewPasswordActivity.this);
                onBackPressed();
                // Ends the countdown task when leaving through the title bar back button.
                if (mTimer != null) {
                    mTimer.stopTask();
                }
            }
        });
        mEtVerifyCode.setHintTextColor(getResources().getColor(R.color.common_hint_color));
        // Needs mBtnGetVerifyCode found above; the 60-second delay is handed to the handler here.
        mHandler = LoginHelper.getInstance().getTimerHander(this, mBtnGetVerifyCode, mDelayTime);
        findViewById(R.id.tv_recycler).setOnClickListener(this);

        mEtVerifyCode.setClearVisiable(false);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.id_get_verify_code) {
            getVerifyCode();

        } else if (i == R.id.id_findPassword) {
            CommonUtils.hideKeyboard(this);
            //查看表单是否已经都填写好了
            if (checkAllForm()) {
                // Each Tools or StringUtil check below that returns true shakes the password field
                // and returns before resetPassword; they run in this order and the first match
                // stops the submit.
                String newPwd = mEtPassword.getText().toString();
                if (Tools.isAllNum(newPwd, this)) {
                    mEtPassword.setShakeAnimation();
                    return;
                }
                if (Tools.isAllChar(newPwd, this)) {
                    mEtPassword.setShakeAnimation();
                    return;
                }

                if (Tools.isAllowHanzi(newPwd, this)) {
                    mEtPassword.setShakeAnimation();
                    return;
                }

                if (Tools.isNotNumChar(newPwd, this)) {
                    mEtPassword.setShakeAnimation();
                    return;
                }

                // 非法字符
                if (StringUtil.isHasEnglishChar(newPwd)) {
                    mEtPassword.setShakeAnimation();
                    return;
                }
                // 重置密码
                resetPassword();
            }
        } else if (i == R.id.tv_recycler) {
            // Reloads the check image on each tap.
            loadCheckImg();

        }
    }

    /**
     * Reads all three fields again at submit time; the password goes through AES256Cipher before
     * being passed to the presenter with TAG.
     */
    private void resetPassword() {
        mPhoneNumber = mEtPhoneNumber.getText().toString();
        String newPassword = mEtPassword.getText().toString();
        String newValidateCode = mEtVerifyCode.getText().toString();
        try {
            newPassword = AES256Cipher.AES_Encode(newPassword, "AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.findPassword(mPhoneNumber, newValidateCode, newPassword, TAG);
    }


    /**
     * Returns true only when phone, code and password all pass VerifyTools in that order; the
     * first failure toasts its error, shakes its field and returns false.
     */
    private boolean checkAllForm() {
        boolean result = false;
        // This first phone check only picks the normal or wrong background; the toast and shake
        // come from the check that follows.
        InputValidate inputValidate = VerifyTools.validateMobile(this, mEtPhoneNumber);
        if (inputValidate.isPass()) {
            mEtPhoneNumber.setBackgroundDrawable(getResources().
                    getDrawable(R.drawable.editext_input_backgroud));
        } else {
            mEtPhoneNumber.setBackgroundDrawable(getResources().
                    getDrawable(R.drawable.editext_input_backgroud_wrong));
        }
        InputValidate inputValidatePhone = VerifyTools.validateMobile(this, mEtPhoneNumber);
        if (inputValidatePhone.notPass()) {
            ToastUtil.shortShow(inputValidatePhone.getError());
            Animation shakeA = LoginHelper.getInstance().shakeAnimation(5);
            mEtPhoneNumber.startAnimation(shakeA);
            return result;
        }
        // 验证码检查
        InputValidate ValidateCodeValidate = VerifyTools.validateValidateCode(this, mEtVerifyCode);
        if (ValidateCodeValidate.notPass()) {
            ToastUtil.shortShow(ValidateCodeValidate.getError());
            mEtVerifyCode.setShakeAnimation();
            return result;
        }

        // 密码检查
        InputValidate passwordValidate = VerifyTools.validatePassword(this, mEtPassword);
        if (passwordValidate.notPass()) {
            ToastUtil.shortShow(passwordValidate.getError());
            mEtPassword.setShakeAnimation();
            return result;
        }
        result = true;
        return result;
    }

    private void getVerifyCode() {
        // When checkPhoneForm rejects the field, no request is sent and the button is re-enabled
        // in the else branch.
        if (LoginHelper.getInstance().checkPhoneForm(this, mEtPhoneNumber)) {
            mPhoneNumber = mEtPhoneNumber.getText().toString();
            // With a non-empty cached uid, the number must equal the stored key_user_phone. For
            // example, if the stored phone ends in 1234 and the typed one ends in 5678, the
            // mismatch toast shows and nothing is sent.
            if (!PersonAppHolder.CacheData.getUid().equals("") && !mPhoneNumber.equals(SharedPreUtil.getString(this, "key_user_phone", ""))) {
                ToastUtil.shortShow("手机号码与您账户绑定的号码不匹配，请重新输入");
            } else {
                mUserPhone = mEtPhoneNumber.getText().toString().trim();
                // The button stays disabled during the request; getVerifyCodeError re-enables it
                // on failure.
                mBtnGetVerifyCode.setEnabled(false);
                mBtnGetVerifyCode.setTextColor(getResources().getColor(R.color.common_hint_color));
                // Type 2 is passed through to the code request.
                mPresenter.getVerifyCode(mPhoneNumber, 2);
            }
        } else {
            mBtnGetVerifyCode.setTextColor(getResources().getColor(R.color.common_green));
            mBtnGetVerifyCode.setEnabled(true);
        }
    }

    /**
     * 清除登录数据
     */
    private void clearSharePreferenceData() {
        PersonAppHolder.CacheData.setLoginResp(null);
        PersonAppHolder.CacheData.setLogi(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers under the last requested phone so ticks reach notify while the screen is
        // visible; before any request that key is null.
        mTimer.register(mPhoneNumber, this);

    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering stops ticks from reaching this screen while it is paused.
        mTimer.unRegister();
    }

    @Override
    public void notify(int sec) {
        // Forwards each tick's second value to the countdown handler.
        mHandler.sendEmptyMessage(sec);
    }


    /**
     * 加载验证图片
     */
    private void loadCheckImg() {
        // For example, after a request for a given number, the image URL is CHECK_IMG_URL plus
        // that number even if the field was edited since. Memory and disk caching are skipped, so
        // every load fetches a fresh image.
        String phone = mUserPhone != null ? mUserPhone : mEtPhoneNumber.getText().toString().trim();
        Glide
                .with(this)
                .load(ServiceURL.CHECK_IMG_URL + phone)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mIvCheck);
    }
}
