/*
 * Lets a signed-in user change the password. initView wires the two PasswordsEditText fields and
 * the buttons. onClick runs local checks, and doNet encrypts both values and hands them to
 * ResetPasswordPresenter, which calls back loadSuccess when the server accepts. On success the
 * cached login is cleared, "reset_pwd_success" and "loginout" broadcasts are sent, and
 * LoginActivity opens with the user name. The forgotten-password link opens SetNewPasswordActivity
 * instead.
 */
package com.melmerio.person.view.activity.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.SetNewPasswordActivity;
import com.melmerio.person_comm_library.widget.edittext.PasswordsEditText;

public class ResetPasswordActivity extends BaseActivity<String, ResetPasswordPresenter>
        implements View.OnClickListener, ResetPasswordContract.IResetPasswordView {
    private PasswordsEditText mEtNewPassword;
    private PasswordsEditText mEtOldPassword;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.reset_password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_resetpassword;
    }

    @Override
    public void initView(View view) {
        mEtOldPassword = (PasswordsEditText) findViewById(R.id.et_old_password);
        mEtNewPassword = (PasswordsEditText) findViewById(R.id.et_new_password);
        findViewById(R.id.bt_submit).setOnClickListener(this);
        findViewById(R.id.tv_findpassword).setOnClickListener(this);

        // Focus goes to the old-password field and the soft keyboard is toggled so typing can
        // start at once; toggleSoftInput flips the current keyboard state rather than forcing it
        // open.
        mEtOldPassword.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void loadSuccess(String s) {
        Toast.makeText(ResetPasswordActivity.this, getString(R.string.reset_success_login), Toast.LENGTH_SHORT).show();
        Bundle bundle = new Bundle();
        bundle.putInt("from", 6);
        // The user name is read before clearSharePreferenceData runs, so it is captured before the
        // cached login data is cleared.
        bundle.putString("key_user_name", PersonAppHolder.CacheData.getUserName());
        clearSharePreferenceData();

        // SettingActivity registers for "reset_pwd_success" and finishes when it arrives, so the
        // settings screen does not stay under the login page.
        sendBroadcast(new Intent("reset_pwd_success"));//通知 所页面finish
        sendBroadcast(new Intent("loginout"));

        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtras(bundle);
        IntentUtil.startActivity(getContext(), intent);
        finish();
    }
    @Override
    public void loadFail(String msg) {
    }

    @Override
    public void initPresenter() {
        mPresenter = new ResetPasswordPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit://确认
                // Submission passes three gates in order: veryInput for length and format, a check
                // that the two fields differ, and eight Tools checks that must all return false
                // before doNet sends anything.
                if (veryInput()) {
                    // When Tools.editTextEqString matches the two fields, the no_newpassword toast
                    // is shown and no request is made.
                    if (Tools.editTextEqString(mEtOldPassword, mEtNewPassword)) {
                        ToastUtil.shortShow(R.string.no_newpassword);
                    } else {
                        String oldPwd = mEtOldPassword.getText().toString();
                        String newPwd = mEtNewPassword.getText().toString();
                        // These checks see the untrimmed text, while doNet trims before encoding.
                        if (!Tools.isAllNum(oldPwd, this) && !Tools.isAllNum(newPwd, this)
                                && !Tools.isAllChar(oldPwd, this) && !Tools.isAllChar(newPwd, this)
                                && !Tools.isAllowHanzi(oldPwd, this) && !Tools.isAllowHanzi(newPwd, this)
                                && !Tools.isNotNumChar(oldPwd, this) && !Tools.isNotNumChar(newPwd, this)) {
                            doNet();
                        }
                    }
                }

                break;
            case R.id.tv_findpassword://找回密码
                // This path passes "from" = 1 to SetNewPasswordActivity; SettingActivity opens the
                // same screen with 2.
                int from = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                Intent intent = new Intent(getContext(), SetNewPasswordActivity.class);
                intent.putExtras(bundle);
                IntentUtil.startActivity(getContext(), intent);
                break;
        }

    }


    /**
     * Encrypts the trimmed new and old passwords with AES256Cipher.AES_Encode under a fixed key
     * and passes them new first, matching resetPassword(passwordNew, passwordOld).
     */
    private void doNet() {
        String new_password = null, old_password = null;
        try {
            new_password = AES256Cipher.AES_Encode(mEtNewPassword.getText().toString().trim(), "YOUR_AES_KEY_PLACEHOLDER");
            old_password = AES256Cipher.AES_Encode(mEtOldPassword.getText().toString().trim(), "YOUR_AES_KEY_PLACEHOLDER");

        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.resetPassword(new_password, old_password);
    }

    /**
     * Returns true only when the trimmed old password has at least 6 characters, the new one is
     * non-blank, and VerifyTools.validatePassword passes; it stops at the first failure. Example:
     * old "  abc12 " trims to 5 characters, so the old field shakes, takes focus and gets the
     * wrong-input background, and the new field is not examined.
     */
    private boolean veryInput() {
        boolean flage = false;
        if (mEtOldPassword.getText().toString().trim().length() < 6) {
            mEtOldPassword.setShakeAnimation();
            mEtOldPassword.requestFocus();
            ToastUtil.shortShow(getString(R.string.input_correct_oldpassword));
            mEtOldPassword.setBackgroundDrawable(getResources().getDrawable(R.drawable.editext_input_backgroud_wrong));
        } else if (StringUtil.isEmpty(mEtNewPassword.getText().toString().trim())) {
            ToastUtil.shortShow(getString(R.string.please_input_new));
        } else {
            InputValidate new_validate = VerifyTools.validatePassword(this, mEtNewPassword);
            if (!new_validate.isPass()) {
                mEtNewPassword.setShakeAnimation();
                mEtNewPassword.requestFocus();
                // The validator's own error text is shown rather than a fixed string resource.
                Toast.makeText(ResetPasswordActivity.this, new_validate.getError().toString(), Toast.LENGTH_SHORT).show();
            } else {
                flage = true;
            }
        }
        return flage;
    }


    /**
     * Drops the cached login response and marks the user as logged out before LoginActivity is
     * opened.
     */
    private void clearSharePreferenceData() {
        PersonAppHolder.CacheData.setLoginResp(null);
        PersonAppHolder.CacheData.setLogi(false);
    }
}
