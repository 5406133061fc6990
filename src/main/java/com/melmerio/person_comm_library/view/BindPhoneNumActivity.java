/*
 * Finishes a third-party login by binding a phone number, using the third-party type, id, token
 * and avatar URL from the launching intent's extras. A code request goes through the presenter,
 * and its reply sets mIsReg. Tapping bind then either checks the code and registers (mIsReg 0) or
 * binds to the existing account (mIsReg 1). After registering, the avatar is downloaded on a
 * worker thread, handed to mHandler on the main thread and uploaded through PickPhoto; both upload
 * outcomes broadcast saveuserinfo and loginsuccess and close the screen. A receiver registered in
 * initView and removed in onDestroy also closes the screen on loginsuccess or perfect_info_done.
 */
package com.melmerio.person_comm_library.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.helper.LoginHelper;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;
import com.melmerio.person_comm_library.util.PickPhoto;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;

/**
 * Acts as the view for BindPhoneNumPresenter, as the click handler for its two buttons and as the
 * listener for the PickPhoto avatar upload.
 */
public class BindPhoneNumActivity extends BaseActivity<String, BindPhoneNumPresenter> implements View.OnClickListener, PickPhoto.OnUploadPHPSuccessListener, BindPhoneNumContract.IBindPhoneNumView {

    /**
     * 获取验证码
     */
    private Button mBtnGetVerifyCode;

    /**
     * 验证码计时器的类
     */
    private CountDownTimer mTimeCount;

    /**
     * 是否继续操作
     */
    private boolean isContinue;

    /**
     * 输入的手机号
     */
    private EditText mEtPhoneNumber;

    /**
     * 输入的验证码
     */
    private EditText mEtVerifyCode;

    /**
     * 第三方登录的类型
     */
    private int mOauthType;

    /**
     * 第三方id
     */
    private String mOauthId;

    /**
     * 用来解析的token
     */
    private String mToken;

    /**
     * 第三方登录头像地址
     */
    private String mUserAvatarUrl;

    /**
     * 0表示未注册
     * 1表示已经注册
     */
    private int mIsReg;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.bind_phone_num);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView(View view) {
        // getExtras() returns null when the intent carries no extras, so the launcher must supply
        // a bundle; a missing key just leaves 0 or null here.
        mOauthType = getIntent().getExtras().getInt("ThirdPartyType");
        mOauthId = getIntent().getExtras().getString("oauth_id");
        mToken = getIntent().getExtras().getString("token");
        mUserAvatarUrl = getIntent().getExtras().getString("user_icon");

        // Lets another part of the app close this screen once the login flow is finished
        // elsewhere.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginsuccess");
        intentFilter.addAction("perfect_info_done");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter);
        }

        initUI();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating mBtnGetVerifyCode after the screen is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        mTimeCount = null;
        // Setting the field to null after unregistering keeps a second pass from unregistering
        // twice, which would throw IllegalArgumentException.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        mPresenter = new BindPhoneNumPresenter(this);
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // Only bt_bind and bt_get_verify_code are wired to onClick here.
        mBtnGetVerifyCode = (Button) findViewById(R.id.bt_get_verify_code);
        mEtPhoneNumber = (EditText) findViewById(R.id.et_phonenumber);
        mEtVerifyCode = (EditText) findViewById(R.id.et_verify_code);

        findViewById(R.id.bt_bind).setOnClickListener(this);
        mBtnGetVerifyCode.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so a double tap cannot send two requests.
        if (Tools.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.bt_bind) {
            //            注册并绑定
            if (StringUtil.isEmpty(mEtVerifyCode.getText().toString().trim())) {
                ToastUtil.shortShow("验证码不能为空,请输入正确的验证码");
            } else {
                //                    验证验证码是否正确
                if (mIsReg == 0) {
                    // mIsReg stays 0 until a code request reports an existing account, so a new
                    // number is checked first and registered only from checkVerifyCodeSuccess.
                    mPresenter.checkVerifyCode(mEtPhoneNumber.getText().toString(), mEtVerifyCode.getText().toString(), TAG);
                } else if (mIsReg == 1) {
                    //                      如果该手机号已经注册，则将第三方和该手机号绑定
                    String phone = mEtPhoneNumber.getText().toString();
                    // Binds at once with no separate code check; country code goes as "0", +mIsReg
                    // + "" becomes "1", invite code is null and the flag is empty.
                    mPresenter.bindExitUser(mOauthId, mOauthType + "", mToken, phone, 0 + "", +mIsReg + "", mEtVerifyCode.getText().toString(), null, "");
                }
            }
        } else if (v.getId() == R.id.bt_get_verify_code) {
            if (VerifyTools.validateMobile(this, mEtPhoneNumber).isPass()) {
                // The timer is built once and reused; it is started only after the server accepts
                // a request, in getVerifyCodeSuccess or its dialog.
                if (mTimeCount == null) {
                    mTimeCount = LoginHelper.getInstance().getVerificationCodeTimer(this, mBtnGetVerifyCode);
                }
                // Type 5 with reg flag 0 is the first request; a reply with is_reg 1 leads to a
                // second request with flag 1.
                int type = 5;
                String phone = mEtPhoneNumber.getText().toString();
                mPresenter.getVerifyCode(phone, type, 0);

            }
        } else if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * 注册并绑定
     */
    private void register() {
        String phone = mEtPhoneNumber.getText().toString();
        // isReg is sent from mIsReg, which is 0 on the path reaching here through
        // checkVerifyCodeSuccess; the reply comes back in registerSuccess.
        mPresenter.register(mOauthId , mOauthType + "", mToken, phone, 0 + "", +mIsReg + "", mEtVerifyCode.getText().toString(), null, "");
    }


    /**
     * 上传用户的图片（通过第三方登录）
     */
    private void postUserIcon() {
        // With no avatar URL this skips the upload and finishes the login as a successful upload would.
        if (mUserAvatarUrl == null || mUserAvatarUrl.length() == 0) {
            OnUploadPHPSuccess();
            return;
        }
        // The download runs off the main thread, and the bitmap returns to the main thread through
        // mHandler because the upload shows a dialog.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Tools.urlToBitmap(mUserAvatarUrl);
                Message msg = Message.obtain();
                // mHandler does not read what, so 11 has no effect on handling.
                msg.what = 11;
                msg.obj = bitmap;
                mHandler.sendMessage(msg);
            }
        }).start();
    }


    /**
     * 同步用户信息回调显示成功
     */
    @Override
    public void OnUploadPHPSuccess() {
        // Ends the login: the wait dialog opened by mHandler is closed before the broadcasts and
        // finish.
        hideWaitDialog();
        // 全局保存用户信息
        sendBroadcast(new Intent("saveuserinfo"));
        // 登录成功
        sendBroadcast(new Intent("loginsuccess"));
        finish();
    }

    /**
     * 同步用户信息回调显示失败
     */
    @Override
    public void OnUploadPHPFail() {
        // Same ending as success, so a failed avatar upload still completes the login.
        hideWaitDialog();
        // 全局保存用户信息
        sendBroadcast(new Intent("saveuserinfo"));
        // 登录成功
        sendBroadcast(new Intent("loginsuccess"));
        finish();
    }

    /**
     * The specific contract callbacks carry this screen's results, so the base callbacks do
     * nothing.
     */
    @Override
    public void loadSuccess(String info) {
        //不做处理
    }

    @Override
    public void loadFail(String msg) {
        //不做处理
    }

    /**
     * 验证码验证成功
     */
    @Override
    public void checkVerifyCodeSuccess() {
        // Reached only after the server accepts the code for a number with mIsReg 0.
        register();
    }

    /**
     * 获取验证码成功
     *
     * @param isReg 是否注册
     */
    @Override
    public void getVerifyCodeSuccess(int isReg) {
        // Stored so the next bind tap picks between register and bindExitUser.
        mIsReg = isReg;
        if (mIsReg == 1) {
            //                显示已经注册
            if (!isContinue) {
                // The first time a number turns out to be registered the user must confirm;
                // confirming requests the code again with flag 1 and sets isContinue so later
                // requests skip this dialog.
                DialogUtil.getCenterMessageDialog(BindPhoneNumActivity.this, "提示", getResources().getColor(R.color.profession_c), "该手机号已注册，继续操作将绑定至当前帐号", "取消", "继续绑定", 0, true, new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        int type = 5;
                        String phone = mEtPhoneNumber.getText().toString();
                        // mTimeCount is non-null here because onClick creates it before the first
                        // request.
                        mTimeCount.start();
                        mPresenter.getVerifyCode(phone, type, 1);
                        isContinue = true;
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
            } else {
                // Already confirmed: request again with flag 1 straight away; the presenter then
                // calls continueSuccess, which shows the same toast a second time.
                int type = 5;
                String phone = mEtPhoneNumber.getText().toString();
                mTimeCount.start();
                mPresenter.getVerifyCode(phone, type, 1);
                ToastUtil.shortShow(R.string.send_smsCode_success);
            }
        } else {
            // New number: the code was sent with the first request, so only the countdown starts.
            ToastUtil.shortShow(R.string.send_smsCode_success);
            mTimeCount.start();
        }
    }

    /**
     * 注册成功
     *
     * @param resultResp
     */
    @Override
    public void registerSuccess(BaseTResp<LoginResultResp> resultResp) {
        // The session is saved before the avatar step because postUserIcon ends by closing the
        // screen.
        LoginHelper.getInstance().saveData(resultResp);
        // 如果有头像
        postUserIcon();
    }

    @Override
    public void continueSuccess() {
        // Reply to a flag-1 code request; the countdown was already started by the caller.
        ToastUtil.shortShow(R.string.send_smsCode_success);
    }

    /**
     * 修改更新UI放入Handler
     */
    private Handler mHandler = new Handler() {
        // The handler is created on the thread that builds the activity, so the dialog and upload
        // run on the UI thread; any message is treated as a downloaded avatar bitmap.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showWaitDialog("正在同步用户信息");
            //上传图像
            PickPhoto ph = new PickPhoto(BindPhoneNumActivity.this, null);
            ph.setOnUploadPHPSuccessListener(BindPhoneNumActivity.this);
            ph.setPicToView((Bitmap) msg.obj);
        }
    };

    /**
     * Any registered action closes the screen; the intent contents are not read.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };


}
