/*
 * Lets a logged-in user change the password. The old and new fields are checked locally, then both
 * values are AES-encoded and posted to the reset endpoint through the base class's doHttpRequest,
 * and the reply is parsed into a UserBaseBean. onClick runs veryInput, then an equality check,
 * then character-class checks, and only then calls doNet. On errcode 0 the stored session is
 * wiped, logout broadcasts are sent and the login screen opens with the saved user name. Any other
 * code shows the server message with its code.
 */
package com.melmerio.app.view.activity.user.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.edittext.PasswordsEditText;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.app.view.activity.login.SetNewPasswordActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：修改密码
 */
public class ResetPasswordActivity extends BaseUserActivity implements View.OnClickListener {

    public static final String FROM_RESET_PASSWORD = "from_reset_password";

    private PasswordsEditText et_old_password;
    private PasswordsEditText et_new_password;
    private TextView tv_findpassword;
    private View bt_submit;

    private View view;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_resetpassword, null);

        et_old_password = (PasswordsEditText) view.findViewById(R.id.et_old_password);
        et_new_password = (PasswordsEditText) view.findViewById(R.id.et_new_password);
        tv_findpassword = (TextView) view.findViewById(R.id.tv_findpassword);
        bt_submit = view.findViewById(R.id.bt_submit);

        bt_submit.setOnClickListener(this);
        tv_findpassword.setOnClickListener(this);

        // Focus goes to the old-password field before setSoftInput, so typing starts in the first
        // field.
        et_old_password.requestFocus();
        setSoftInput();

        return view;
    }

    @Override
    protected String setTitle() {
        return getString(R.string.reset_password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                // The checks stop at the first failure, in this order: field validity in
                // veryInput, then identical old and new passwords, then the character-class
                // helpers.
                if (veryInput()) {
                    if (Tools.editTextEqString(et_old_password, et_new_password)) {
                        Tools.toastInCenter(this, getString(R.string.no_newpassword));
                        return;
                    } else {
                        String oldpwd = et_old_password.getText().toString();
                        String newpwd = et_new_password.getText().toString();
                        // Both passwords must pass every helper; a single true from any helper on
                        // either value returns without a request or a toast from this method. The
                        // context is passed to each helper. For example, an all-digit new password
                        // such as 123456 stops at isAllNum(newpwd).
                        if (Tools.isAllNum(oldpwd, this) || Tools.isAllNum(newpwd, this) ||
                                Tools.isAllChar(oldpwd, this) || Tools.isAllChar(newpwd, this) ||
                                Tools.isAllowHanzi(oldpwd, this) || Tools.isAllowHanzi(newpwd, this) ||
                                Tools.isNotNumChar(oldpwd, this) || Tools.isNotNumChar(newpwd, this)){
                            return;
                        }

                        doNet();
                    }
                }
                break;
            case R.id.tv_findpassword:
                Bundle bundle = new Bundle();
                // The forgot-password link opens SetNewPasswordActivity with the extra "from" set
                // to 1.
                bundle.putInt("from", 1);
                loadActivityNorm(SetNewPasswordActivity.class,bundle);
                break;
        }
    }

    /***
     * 请求网络参数
     */
    private void doNet() {

        // The same fields are built twice: RequestParams is the POST body, and ls holds
        // "key=value" strings that are passed alongside it to doHttpRequest. A field added to one
        // must be added to the other. When nothing is stored, uid defaults to "0" and the token to
        // "".
        RequestParams params = new RequestParams();
        params.add("uid", SpTools.getString(ResetPasswordActivity.this, "key_user_id","0"));
        params.add("access_token", SpTools.getString(ResetPasswordActivity.this, "key_access_token", ""));
        String new_password = null;
        String old_password = null;
        try {
            // Both passwords are trimmed before encoding, which matches the trimmed length check
            // in veryInput.
            new_password = AES256Cipher.AES_Encode(et_new_password.getText().toString().trim(), "YOUR_AES256_KEY");
            old_password = AES256Cipher.AES_Encode(et_old_password.getText().toString().trim(),"YOUR_AES256_KEY");

        } catch (Exception e) {
            e.printStackTrace();
        }

        params.add("new_password", new_password);
        params.add("old_password", old_password);

        List<String> ls = new ArrayList<String>();
        ls.add("uid" + "=" + SpTools.getString(ResetPasswordActivity.this, "key_user_id", "0"));
        ls.add("access_token" + "=" + SpTools.getString(ResetPasswordActivity.this, "key_access_token", ""));
        ls.add("new_password" + "=" + new_password);
        ls.add("old_password" + "=" + old_password);
        doHttpRequest(UserServer.USER_RESET_PASSWORD, params, HttpUtils.HttpMethod.POST, Operation.Reset_Password, ls, 2);
    }

    /***
     * 检测合法性
     */
    private boolean veryInput() {
        // The old password is checked only for a trimmed length of at least 6, and the new one
        // through VerifyTools.validatePassword. The first failing field shakes, takes focus and
        // shows a toast. The new password is validated up front even when the old one fails, but
        // its error is shown only if the old one passes.
        boolean isVery = false;
        InputValidate new_validate = VerifyTools.validatePassword(ResetPasswordActivity.this, et_new_password);
        if (et_old_password.getText().toString().trim().length() < 6) {
            et_old_password.setShakeAnimation();
            et_old_password.requestFocus();
            Toast.makeText(this, getString(R.string.input_correct_oldpassword), Toast.LENGTH_SHORT).show();
        } else if (!new_validate.isPass()) {
            et_new_password.setShakeAnimation();
            et_new_password.requestFocus();
            Toast.makeText(this, new_validate.getError().toString(), Toast.LENGTH_SHORT).show();
        } else  {
            isVery = true;
        }

        return isVery;
    }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        UserBaseBean baseBean = mGson.fromJson(returnJson, UserBaseBean.class);
        return baseBean;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        UserBaseBean baseBean = (UserBaseBean) data;

        // The user name is put into the bundle before clearSharePreferenceData empties it; doing
        // these the other way round would pass "" to the login screen.
        if (baseBean.getErrcode() == 0) {
            Toast.makeText(this, getString(R.string.reset_success_login), Toast.LENGTH_SHORT).show();
            Bundle bundle = new Bundle();
            bundle.putInt("from", 6);
            bundle.putString("key_user_name", SpTools.getString(ResetPasswordActivity.this, "key_user_name", ""));
            // The stored session is cleared first. Then "reset_pwd_success" and "loginout" are
            // broadcast, LoginActivity opens with from = 6 and the previous user name, and finish
            // removes this screen.
            clearSharePreferenceData();
            sendBroadcast(new Intent("reset_pwd_success"));
            sendBroadcast(new Intent("loginout"));

            loadActivityNorm(LoginActivity.class, bundle);
            finish();
        } else {
            // Non-zero codes show the server message followed by the numeric code.
            Toast.makeText(this, baseBean.getErrmsg() + ",错误码：" + baseBean.getErrcode(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected boolean isAccess() {
        return false;
    }

    /***
     * 清除sp用户信息
     */
    private void clearSharePreferenceData() {
        // Resets the id, token and name to empty strings and sets the login flag to false, which
        // leaves the user logged out locally.
        SpTools.setString(this, "key_user_id", "");
        SpTools.setString(this, "key_access_token", "");
        SpTools.setString(this, "key_user_name", "");
        SpTools.setBoolean(this, "key_is_login", false);
    }
}
