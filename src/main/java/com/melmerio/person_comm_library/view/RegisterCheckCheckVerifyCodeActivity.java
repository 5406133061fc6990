/*
 * Second registration step. It shows the masked phone number from the "phone" extra, starts a
 * resend countdown on the code button, and sends the typed code to
 * RegisterCheckVerifyCodePresenter for checking. When the presenter calls loadSuccess, the phone
 * and code are forwarded as extras to RegisterSetPasswordActivity. The screen finishes itself on a
 * "perfect_info_done" or "loginsuccess" broadcast, or on a FinishActivityResp event from the
 * EventBus. Both listeners are registered in initView and released in onDestroy. The countdown
 * timer is built once and reused by the initial start and the resend button.
 */
package com.melmerio.person_comm_library.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.helper.LoginHelper;
import com.melmerio.person_comm_library.model.event.FinishActivityResp;
import com.melmerio.person_comm_library.util.Tools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：校验验证码
 */

public class RegisterCheckCheckVerifyCodeActivity extends com.igoodstore.quicklibrary.comm.base.BaseActivity<String,RegisterCheckVerifyCodePresenter>
        implements View.OnClickListener,RegisterCheckVerifyCodeContract.IRegisterVerifyCodeView{
    private EditText mEtVerifyCode;
    private CountDownTimer mCountDownTimer;
    private String mPhone;
    /**
     * Holds the trimmed code from the latest Next tap, so loadSuccess forwards the same value that
     * was checked.
     */
    private String mCode;
    private Button mBtnGetVerifyCode;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.fill_verify_code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.verycode_page;
    }

    @Override
    public void initView(View view) {
        // Set by RegisterVerifyPhoneActivity. initUI only fills the masked label when this is not
        // null.
        mPhone=getIntent().getStringExtra("phone");
        // Needed for onMsgEventFinish to receive events, and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        //注册完成之后广播，让登录界面结束
        IntentFilter filter=new IntentFilter();
        filter.addAction("perfect_info_done");//注册完成
        filter.addAction("loginsuccess");//登录成功
        // Either action closes this screen, so it does not stay on the back stack after
        // registration or login. The receiver is unregistered in onDestroy.
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, filter);
        }
        initUI();

    }

    @Override
    public void loadSuccess(String data) {
        // The password screen sends both values again with its register request, so both travel as
        // extras.
        Bundle b=new Bundle();
        b.putString("phone",mPhone);
        b.putString("code",mCode);
        IntentUtil.startActivity(getContext(),new Intent(getContext(),
                RegisterSetPasswordActivity.class).putExtras(b));

    }

    /**
     * Left empty: the shown presenter only calls loadSuccess, and a rejected code shows its own
     * toast.
     */
    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        this.mPresenter=new RegisterCheckVerifyCodePresenter(this);

    }

    private void initUI(){
        mBtnGetVerifyCode = (Button) findViewById(R.id.bt_code);
        mEtVerifyCode = (EditText) findViewById(R.id.et_code);

        if (mPhone != null) {
            TextView tvPhone = (TextView) findViewById(R.id.tv_phone);
            // Keeps the first three digits and everything from index 7 on, with four stars in
            // between; for example 13800001234 becomes 138****1234.
            tvPhone.setText(mPhone.substring(0, 3) + "****"
                    + mPhone.substring(7));
        }

        findViewById(R.id.bt_next).setOnClickListener(this);
        mBtnGetVerifyCode.setOnClickListener(this);


        // The previous screen has just requested a code, so the countdown starts on open. The
        // shared LoginHelper count is set to 60 before the timer is obtained.
        if (mCountDownTimer == null) {
            LoginHelper.getInstance().setTimeCount(60);
            mCountDownTimer = LoginHelper.getInstance().getVerificationCodeTimer(this, mBtnGetVerifyCode);
        }
        mCountDownTimer.start();

    }
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so one tap sends at most one request.
        if (!Tools.isDoubleClick()) {
            if (v.getId() == R.id.bt_next) {
                mCode = mEtVerifyCode.getText().toString().trim();
                // Blank input, after trimming, sends nothing and shows no message.
                if (mCode == null || mCode.length() == 0) {
                } else {
                    // TAG comes from the base activity and is passed through unchanged to the
                    // check request.
                    mPresenter.checkVerifyCode(mPhone, mCode,TAG);
                }
            } else if (v.getId() == R.id.bt_code) {
                 /* 获取验证码 */
                if (mCountDownTimer == null) {
                    LoginHelper.getInstance().setTimeCount(60);
                    mCountDownTimer = LoginHelper.getInstance().getVerificationCodeTimer(this, mBtnGetVerifyCode);
                }
                // Restarts the same timer object rather than building a new one while it already
                // exists.
                mCountDownTimer.start();
                // Same type that RegisterVerifyPhoneActivity sends when requesting the first code.
                int type=4;
                mPresenter.getVerifyCode(mPhone, type);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and puts the singleton's count back to 60 before the screen goes
        // away.
        if (mCountDownTimer != null) {
            LoginHelper.getInstance().setTimeCount(60);
            mCountDownTimer.cancel();
        }
        mCountDownTimer = null;

        //注册完成之后广播，让登录界面结束
        if( mBroadcastReceiver!=null){
            unregisterReceiver(mBroadcastReceiver);
            // Cleared after unregistering, so the null check skips a second unregister.
            mBroadcastReceiver=null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * RegisterSetPasswordActivity posts this after registration and the follow-up login succeed.
     * MAIN mode runs finish on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventFinish(FinishActivityResp msg){
        //注册或者登录成功结束
        this.finish();
    }

    /**
     * Finishes on either filtered action without looking at the intent.
     */
    private BroadcastReceiver mBroadcastReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
}
