/*
 * Final registration step. It checks a password and its confirmation, then encrypts the account
 * name ("u" plus the phone) and the password with AES256Cipher. These go, with the phone and the
 * code from the previous screen, to RegisterSetPasswordPresenter, which registers and then logs
 * in. On success, loadSuccess caches the login data and marks the user logged in. It then
 * broadcasts "refresh_list" and "loginsuccess" and posts FinishActivityResp so the earlier
 * registration screens close. Finally it finishes itself.
 */
package com.melmerio.person_comm_library.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.model.event.FinishActivityResp;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;
import com.melmerio.person_comm_library.widget.edittext.PasswordsEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * describe：设置密码
 */

public class RegisterSetPasswordActivity extends com.igoodstore.quicklibrary.comm.base.BaseActivity<LoginResultResp,RegisterSetPasswordPresenter>
        implements View.OnClickListener,RegisterSetPasswordContract.IRegisterSetPasswordView{

    private PasswordsEditText mEtPassword;
    private PasswordsEditText mEtConfirmPw;
    private String mPhone;
    private String mPassword;
    private String mConfirmPw;
    /**
     * The code accepted on the previous screen, sent again with the register request.
     */
    private String mVerifyCode;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.set_password);
    }

    @Override
    public int getLayoutId() {
        return  R.layout.register_password_page;
    }

    @Override
    public void initView(View view) {
        // Both extras are filled by RegisterCheckCheckVerifyCodeActivity.loadSuccess.
        mPhone = getIntent().getStringExtra("phone");
        // 接收验证码
        mVerifyCode = getIntent().getStringExtra("code");
        //注册完成之后广播，让登录界面结束
        IntentFilter filter=new IntentFilter();
        filter.addAction("perfect_info_done");//注册完成
        filter.addAction("loginsuccess");//登录成功
        // This screen sends "loginsuccess" itself in loadSuccess, so its own receiver also
        // finishes it.
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, filter);
        }

        initUI();
    }

    @Override
    public void loadSuccess(LoginResultResp loginResultResp) {

        // Caching runs before the broadcast and the event, so the stored login is in place when
        // other screens react.
        saveData(loginResultResp);
        //发送登录成功广播
        sendBroadcast(new Intent("loginsuccess"));
        // The phone screen and the code screen subscribe to this event and finish on it.
        EventBus.getDefault().post(new FinishActivityResp());
        this.finish();
    }

    /**
     * Left empty: the shown presenter only calls loadSuccess, and a failed register shows its own
     * toast.
     */
    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {

        mPresenter=new RegisterSetPasswordPresenter(this);
    }

    private void initUI(){
        mEtPassword = (PasswordsEditText) findViewById(R.id.id_password);
        mEtConfirmPw = (PasswordsEditText) findViewById(R.id.id_confirm_password);
        findViewById(R.id.bt_next).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (!Tools.isDoubleClick()) {
            // Checks run in order and stop at the first failure, each with its own toast: empty,
            // length, empty confirmation, mismatch, then the letter rule.
            mPassword = mEtPassword.getText().toString().trim();
            mConfirmPw = mEtConfirmPw.getText().toString().trim();
            if (mPassword.length() == 0) {
                ToastUtil.shortShow(R.string.password_cannot_null);
            } else if (mPassword.length() < 6||mPassword.length() > 20) {
                ToastUtil.shortShow(R.string.input_valid_pwd);
            } else if (StringUtil.isEmpty(mConfirmPw)) {
                ToastUtil.shortShow(R.string.input_confirm_pwd);
            } else if (!mPassword.equals(mConfirmPw)) {
                ToastUtil.shortShow(R.string.pwd_err);
            } else {
                // 密码至少包含一个字母
                String regex = ".*[a-zA-Z]+.*";
                Matcher m = Pattern.compile(regex).matcher(mPassword);
                if (!m.matches()) {
                    ToastUtil.shortShow(R.string.input_valid_pwd);
                } else {
                    register();
                }
            }
        }
    }

    private void register() {
        // If encoding throws, the stack trace is printed and the values stay as initialized here.
        String username = "", password ="";
        try {
            // The "u" prefix matches the name that saveData stores as the remembered login name.
            username = AES256Cipher.AES_Encode("u" + mPhone, "YOUR_AES256_KEY");
            password = AES256Cipher.AES_Encode(mPassword, "YOUR_AES256_KEY");
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Fixed type sent with every register request from this screen.
        int registerType=1;
        mPresenter.register(username, password, mPhone, mVerifyCode,registerType,TAG );
    }
    private void saveData(LoginResultResp resultBean) {
        try {
            // The server returns the username encrypted, and it is decoded before caching. If
            // decoding throws, the cache, the remembered name and the logged-in flag below are
            // all skipped.
            resultBean.setUsername(AES256Cipher.AES_Decode(resultBean
                    .getUsername(), "YOUR_AES256_KEY"));
            // Caches the decoded login, then remembers "u" plus the phone as the login name in
            // shared preferences.
            PersonAppHolder.CacheData.setLoginResp(resultBean);
            SharedPreUtil.setString(this, "key_remember_login_name",  "u"+mPhone);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Reached only when decoding and caching did not throw. Marks the user logged in and
        // broadcasts "refresh_list".
        PersonAppHolder.CacheData.setLogi(true);
        sendBroadcast(new Intent("refresh_list"));

    }

    @Override
    protected void onDestroy() {
        //注册完成之后广播，让登录界面结束
        if( mBroadcastReceiver!=null){
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver=null;
        }
        // Cancels any LoadingBar still shown when the screen goes away.
        LoadingBar.CancelLoading();
        super.onDestroy();
    }

    /**
     * Also receives this screen's own "loginsuccess" broadcast. It finishes without reading the
     * intent.
     */
    private BroadcastReceiver mBroadcastReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
}
