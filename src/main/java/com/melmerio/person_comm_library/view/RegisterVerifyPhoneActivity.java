/*
 * First registration step. The user enters a phone number, capped at 11 characters, and must tick
 * the service agreement box. RegisterVerifyPhonePresenter is then asked to send a code with type
 * 4. loadSuccess forwards the phone to RegisterCheckCheckVerifyCodeActivity, and loadFail shakes
 * the field and shows a message. A link opens the service terms in WebActivity. Like the later
 * steps, the screen finishes on a "perfect_info_done" or "loginsuccess" broadcast or a
 * FinishActivityResp event.
 */
package com.melmerio.person_comm_library.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;

import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.helper.LoginHelper;
import com.melmerio.person_comm_library.model.event.FinishActivityResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：验证手机号码
 */

public class RegisterVerifyPhoneActivity extends com.igoodstore.quicklibrary.comm.base.BaseActivity<String,RegisterVerifyPhonePresenter>  implements View.OnClickListener ,RegisterVerifyPhoneContract.IRegisterVerifyPhoneView {

    private EditText mEtPhone;
    private CheckBox mCbAgree;
    /**
     * Trimmed phone from the latest Next tap, later forwarded to the code screen.
     */
    private String mPhone;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.phone_quick_register);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_register;
    }

    @Override
    public void initView(View view) {
        // Needed for onMsgEventFinish, and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        //注册完成之后广播，让登录界面结束
        if( mPerfectReceiver!=null){
            unregisterReceiver(mPerfectReceiver);
            // Cleared after unregistering, so the null check skips a second unregister.
            mPerfectReceiver=null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadSuccess(String data) {
        Bundle b=new Bundle();
        // Only the phone is passed on; the code screen starts its countdown on arrival.
        b.putString("phone",mPhone);
        IntentUtil.startActivity(getContext(),new Intent(getContext(),
                RegisterCheckCheckVerifyCodeActivity.class).putExtras(b));

        ToastUtil.shortShow(R.string.send_smsCode_success);
    }

    @Override
    public void loadFail(String msg) {
        // Same shake as a local validation failure, with a strength of 5.
        Animation shakeAnimation = LoginHelper.getInstance().shakeAnimation(5);
        mEtPhone.startAnimation(shakeAnimation);
        // The server message is preferred. An empty one falls back to a fixed string.
        if(!TextUtils.isEmpty(msg)) {
            ToastUtil.shortShow(msg);
        }else{
            ToastUtil.shortShow(R.string.send_verification_fail);
        }
    }

    @Override
    public void initPresenter() {
        this.mPresenter=new RegisterVerifyPhonePresenter(this);

    }

    private void initUI(){
        mEtPhone = (EditText) findViewById(R.id.id_phonenumber);
        mCbAgree = (CheckBox) findViewById(R.id.cb_tiaokuan);

        findViewById(R.id.bt_next).setOnClickListener(this);
        findViewById(R.id.tv_tiaokuan).setOnClickListener(this);

        // Caps input at 11 characters only. Format is checked later by VerifyTools.validateMobile.
        InputFilter.LengthFilter lengthfilter = new InputFilter.LengthFilter(11);
        mEtPhone.setFilters(new InputFilter[] { lengthfilter });
        //注册完成之后广播，让登录界面结束
        IntentFilter filter=new IntentFilter();
        filter.addAction("perfect_info_done");//注册完成
        filter.addAction("loginsuccess");//登录成功
        // The receiver is registered here and unregistered in onDestroy.
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            // Unlike the other steps, the receiver is registered in initUI rather than directly in
            // initView.
            registerReceiver(mPerfectReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mPerfectReceiver, filter);
        }


    }

    @Override
    public void onClick(View v) {
        if (!Tools.isDoubleClick()){

            int id = v.getId();
            if (id == R.id.bt_next) {

                // The agreement box is checked before the phone number is read, so an unticked box
                // stops everything.
                if (!mCbAgree.isChecked()) {
                    ToastUtil.shortShow(R.string.need_read_service_protocol);
                    return;
                }

                mPhone = mEtPhone.getText().toString().trim();


                // The result carries both a pass flag and an error text. The error is shown
                // together with the shake.
                if (!VerifyTools.validateMobile(this, mEtPhone).isPass()){ // 不通过校验
                    //给输入框设置动画
                    Animation shakeAnimation = LoginHelper.getInstance().shakeAnimation(5);
                    mEtPhone.startAnimation(shakeAnimation);
                    ToastUtil.shortShow(VerifyTools.validateMobile(this, mEtPhone).getError());
                }else{
                    // Same type the code screen uses for its resend button.
                    int type=4;
                    mPresenter.getVerifyCode(mPhone, type);
                }

            } else if (id == R.id.tv_tiaokuan) {

                loadToWeb();

            }
        }
    }
    private void loadToWeb() {

        // The terms page path is appended to the base service URL.
        String url = ServiceURL.getServiceURL()+"index.php/api/orther_api/service";
        Bundle b = new Bundle();
        // Extra value 2 is passed to WebActivity with the URL.
        b.putInt("from", 2);
        b.putString("url", url);
        IntentUtil.startActivity(getContext(),new Intent(getContext(),
                WebActivity.class).putExtras(b));
    }
    private BroadcastReceiver mPerfectReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Finishes on either filtered action without reading the intent.
            finish();

        }
    };
    /**
     * Posted by RegisterSetPasswordActivity once registration and login succeed. MAIN mode runs
     * finish on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventFinish(FinishActivityResp msg){
        //注册或者登录成功结束
        this.finish();
    }
}
