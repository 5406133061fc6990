/*
 * Lets the user enter a new phone number, request an SMS code for it, and submit the number with
 * the code to rebind the account phone. The get-code button goes through getVerifyCode, which
 * rejects a badly formed or unchanged number before calling the presenter. The presenter's success
 * callback starts the YDYTimer countdown, whose ticks go to the Handler from LoginHelper. The
 * submit button validates both fields and calls resetPhone, and resetPhoneSuccess updates the
 * cached user info and preferences and returns the number to the caller. mPhoneNumber is shared
 * state: the code-request path sets it, and onResume and resetPhone read it.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.helper.LoginHelper;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.util.YDYTimer;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText;

import java.util.ArrayList;

public class ChangePhoneActivity extends BaseActivity<String, ChangePhonePresenter> implements View.OnClickListener, YDYTimer.TimerTaskListener, ChangePhoneContract.IChangePhoneView {

    private EditText mEtPhone;
    private ClearEditText mEtVerifyCode;

    private String mPhoneNumber;
    private String mOriginalPhone;
    /**
     * Shared timer instance; it reports remaining seconds through notify while this screen is
     * registered.
     */
    private YDYTimer mTimer = YDYTimer.getInstance();
    /**
     * Created in initView with the get-code button and delayTime; notify and getVerifyCodeSuccess
     * post messages to it, with the message's what field holding the second count.
     */
    private Handler mHandler;

    private Button mBtnGetVerifyCode;
    private TextView mTvHidePhone;

    /**
     * Countdown length in seconds, handed to LoginHelper when the handler is built.
     */
    private int delayTime = 60;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.change_phone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_new_phone;
    }

    @Override
    public void initView(View view) {
        if (getIntent() != null) {
            mOriginalPhone = getIntent().getExtras().getString("curPhone");
            // An empty or missing "curPhone" means no number is bound yet, so the title switches
            // to the binding wording.
            if (StringUtil.isEmpty(mOriginalPhone)) {
                mTitleHeaderBar.setTitle("绑定手机号码");
            }
        }

        mBtnGetVerifyCode = (Button) view.findViewById(R.id.bt_getsms);
        mEtPhone = (EditText) view.findViewById(R.id.et_phone);
        mEtVerifyCode = (ClearEditText) view.findViewById(R.id.et_sms);

        mBtnGetVerifyCode.setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);

        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEtPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
                } else {
                    mEtPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud));
                }
            }
        });
        mEtVerifyCode.setHintTextColor(getResources().getColor(R.color.common_hint_color));

        // Must exist before any code request can succeed, since getVerifyCodeSuccess and notify
        // post to it without a null check.
        mHandler = LoginHelper.getInstance().getTimerHander(this, mBtnGetVerifyCode, delayTime);
        mTvHidePhone = (TextView)findViewById(R.id.tv_hide_phone);
        // Shows the cached account phone masked by hideMobilePhone4; the line is hidden when no
        // phone is cached.
        if(StringUtil.isNotEmpty(PersonAppHolder.CacheData.getUserInfoResp().getTelephone())) {

            mTvHidePhone.setText(getResources().getString(R.string.hide_phone_txt, hideMobilePhone4(PersonAppHolder.CacheData.getUserInfoResp().getTelephone())));
        }else{
            mTvHidePhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers under the current number, which stays null until a code has been requested.
        // onPause unregisters, so timer ticks only arrive while the screen is in front.
        mTimer.register(mPhoneNumber, this);

    }

    @Override
    public void onPause() {
        super.onPause();
        mTimer.unRegister();
    }

    @Override
    public void loadSuccess(String result) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new ChangePhonePresenter(this);
    }

    /**
     * Restarts the countdown from zero for the number the code was sent to, then posts 0 to the
     * handler so the button display starts counting.
     */
    @Override
    public void getVerifyCodeSuccess() {
        mTimer.setSecond(0);
        mTimer.startTask(mPhoneNumber);
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void getVerifyCodeError() {
        mBtnGetVerifyCode.setEnabled(true);
    }

    public void resetPhoneSuccess() {
        // The cache gets the submitted number trimmed, while the result extra carries it untrimmed.
        PersonAppHolder.CacheData.getUserInfoResp().setTelephone(mPhoneNumber.trim());
        // the account's phone as the password screen checks it
        SharedPreUtil.putString("key_user_phone", mPhoneNumber.trim());
        ToastUtil.shortShow(R.string.fix_success);
        Intent data = new Intent();
        data.putExtra("linsi_content_1", mPhoneNumber);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_getsms) {// 获取验证码
            // Disabled at once so repeated taps cannot send duplicate requests; the early return
            // in getVerifyCode or getVerifyCodeError turns it back on.
            mBtnGetVerifyCode.setEnabled(false);
            getVerifyCode();
        } else if (id == R.id.bt_submit) {

            CommonUtils.hideKeyboard(this);
            // Both validators from getAllValidates must pass; otherwise nothing is sent.
            if (LoginHelper.getInstance().checkAllForm(getAllValidates())) {
                resetPhone();
            }
        }
    }

    /**
     * 设置用户新手机号
     */
    private void resetPhone() {
        String validateCode = mEtVerifyCode.getText().toString();
        // If a code was requested, mPhoneNumber already holds the number it was sent to, and the
        // field's current text is not read again. Only when it is empty is the field used.
        if (StringUtil.isEmpty(mPhoneNumber)) {
            mPhoneNumber = mEtPhone.getText().toString();
        }

        // The password is passed as an empty string and the type as a fixed "0".
        mPresenter.resetPhone("", mPhoneNumber,
                validateCode, "0");
    }

    /**
     * 得到所有的验证
     */
    private ArrayList<InputValidate> getAllValidates() {
        ArrayList<InputValidate> ins = new ArrayList<InputValidate>();
        ins.add(VerifyTools.validateMobile(this, mEtPhone));
        ins.add(VerifyTools.validateValidateCode(this, mEtVerifyCode));
        return ins;
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // isOriginalPhone runs only when the format check passes, because of short-circuiting. On
        // either failure the button is re-enabled and no request is made.
        if (!LoginHelper.getInstance().checkPhoneForm(this, mEtPhone) || isOriginalPhone()) {
            mBtnGetVerifyCode.setEnabled(true);
            return;
        }

        mPhoneNumber = mEtPhone.getText().toString();
        int type = 3;//修改手机号码的验证码
        mPresenter.getVerifyCode(mPhoneNumber,type);
    }

    /**
     * 判断是否为原始手机号
     */
    private boolean isOriginalPhone() {
        // Also stores the field's text in mPhoneNumber as a side effect. The comparison is an
        // exact string match, and a null mOriginalPhone never matches.
        boolean bool = false;
        mPhoneNumber = mEtPhone.getText().toString();
        if (mPhoneNumber.equals(mOriginalPhone)) {
            bool = true;
            ToastUtil.shortShow(R.string.change_phone_tishi);
            mEtPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_wrong));
        } else {
            mEtPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_selected));
        }
        return bool;
    }

    @Override
    public void notify(int sec) {
        mHandler.sendEmptyMessage(sec);
    }

    /**
     * 手机号码隐藏中四位
     *
     * @param mobile_phone
     *            手机号码
     */
    private String hideMobilePhone4(String mobile_phone) {
        // Only 11-character input is masked, keeping the first three and last four characters, so
        // "12345678901" becomes "123****8901". Any other length returns the fixed error text
        // instead.
        if (mobile_phone.length() != 11) {
            return "手机号码不正确";
        }

        String changeString;

        changeString = mobile_phone.substring(0, 3);
        changeString += "****";
        changeString += mobile_phone.substring(7, 11);
        return changeString;
    }
}
