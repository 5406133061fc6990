/*
 * Drives the pay-and-consult screen for an image-text consultation with a doctor, where the user
 * pays by account balance or by WeChat, or skips payment when the fee label marks it free. The pay
 * button starts a two-step server exchange through NetHospitalMsgPayPresenter, whose callbacks
 * come back to this activity. The balance path creates the consultation first and then the fee
 * order. The WeChat path creates the fee order, hands the prepay id to WeChat, and creates the
 * consultation once a MsgEventPaySuccess event arrives. mConsultId, mOrderCode and mPayType carry
 * state between those callbacks, and a successful outcome opens TuWenDiagnoseMainActivity and
 * finishes this screen.
 */
package com.melmerio.person.view.activity.TuWenDiagnose;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.GetUserMoney;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.chat.MsgAdviseActivity;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图文问诊支付页面
 */
public class NetHospitalMsgPayActivity extends BaseActivity<String, NetHospitalMsgPayPresenter> implements View.OnClickListener, NetHospitalMsgPayContract.INetHospitalMsgPayView {


    private TextView tvName, tvBalance;
    private RadioButton rbBalance, rbWechat;
    private Button btnPay;
    /**
     * Gates the pay button: it becomes false when WeChat is chosen but its package is missing, and
     * true again when balance is chosen or when WeChat is present.
     */
    private boolean mIsCanPay = true;
    private String mDoctorID;
    private String mConsultFee;
    private String mConsultFeeDescription;
    /**
     * Filled from the fee-order response and handed to WeChat by sendPayReq.
     */
    private String mPrePayID;
    private IWXAPI msgApi;//微信支付相关
    /**
     * Order code from the fee-order response; getConsultId(1) sends it after WeChat reports
     * payment, so it must be set before that event arrives.
     */
    private String mOrderCode;
    private DoctorDetails mDoctorDetails;
    private int mPayType = 4;//2则为微信，4则为余额
    /**
     * Apply id from the consultation response; it starts empty, and the balance path must set it
     * before getPrepayId(0) sends it.
     */
    private String mConsultId = "";
    /**
     * Color 0 is fully transparent, so the dialog layout shows its own background instead of the
     * default dialog frame.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);

    @Override
    public String getToolBarTitle() {
        return getString(R.string.tuwen_diagnose_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuwen_pay;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy, so payment events reach
        // onMsgEventPaySuccess only while this screen exists.
        EventBus.getDefault().register(this);
        // getExtras() must be non-null: the caller has to supply doctor_id, consult_fee_number,
        // tv_tuwen_money and doctordetail_v, the last one as a DoctorDetails.
        this.mDoctorID = getIntent().getExtras().getString("doctor_id");
        this.mConsultFee = getIntent().getExtras().getString("consult_fee_number");//传到服务器去的费用
        this.mConsultFeeDescription = getIntent().getExtras().getString("tv_tuwen_money");//显示的费用
        this.mDoctorDetails = (DoctorDetails) getIntent().getExtras().get("doctordetail_v");
        // The app id must be registered before sendPayReq hands a prepay id to this API.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constants.APP_ID);
        initUI();
    }


    @Override
    public void loadSuccess(String result) {

    }

    @Override
    public void loadFail(String msg) {
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new NetHospitalMsgPayPresenter(this);
    }

    /**
     * Fires after WeChat payment completes; only at this point is the consultation created, with
     * paytype 1 and the order code saved by getPrepayIdSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess msg) {
        getConsultId(1);
    }

    private void initUI() {
        tvName = (TextView) findViewById(R.id.name);
        tvBalance = (TextView) findViewById(R.id.tv_user_money);
        rbBalance = (RadioButton) findViewById(R.id.rb_yue);
        rbWechat = (RadioButton) findViewById(R.id.rb_wechat);
        btnPay = (Button) findViewById(R.id.bt_pay);
        TextView consultFee = (TextView) findViewById(R.id.tv_tuwen_money);
        consultFee.setText(mConsultFeeDescription);
        TextView payType = (TextView) findViewById(R.id.pay_style);
        LinearLayout llBalance = (LinearLayout) findViewById(R.id.ll_yue);
        LinearLayout llWechat = (LinearLayout) findViewById(R.id.ll_wx);
        // The free label hides the payment-method rows and relabels the button; this check needs
        // the tv_tuwen_money extra to be non-null.
        if (mConsultFeeDescription.equals("免费")) {
            payType.setVisibility(View.GONE);
            llBalance.setVisibility(View.GONE);
            llWechat.setVisibility(View.GONE);
            btnPay.setText("确定并问诊");
        } else {
            payType.setVisibility(View.VISIBLE);
            llBalance.setVisibility(View.VISIBLE);
            llWechat.setVisibility(View.VISIBLE);
            btnPay.setText("支付并问诊");
        }
        rbWechat.setOnClickListener(this);
        rbBalance.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        findViewById(R.id.rl_wechat).setOnClickListener(this);
        findViewById(R.id.rl_yue).setOnClickListener(this);
        findViewById(R.id.patient_message).setOnClickListener(this);//完善就诊人
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so edits made in UserInfoActivity and any balance
        // change are shown again.
        getUserInfo();//获得用户信息
        getUserMoney();//用户余额
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Any click first resets both radio buttons to clickable, and then the matching case
        // updates the checks, mPayType and the pay button.
        rbWechat.setClickable(true);
        rbBalance.setClickable(true);
        switch (v.getId()) {
            case R.id.rl_wechat:
            case R.id.rb_wechat:
                rbWechat.setChecked(true);
                rbBalance.setChecked(false);
                // WeChat counts as usable only when its package is installed; otherwise the pay
                // button stays disabled until balance is picked.
                if (Tools.isPackageAvailable(this, "com.tencent.mm")) {
                    mIsCanPay = true;
                } else {
                    ToastUtil.shortShow("您尚末安装微信应用,无法完成支付");
                    mIsCanPay = false;
                }
                btnPay.setEnabled(mIsCanPay);
                mPayType = 2;//调用微信支付
                break;
            case R.id.patient_message:
                IntentUtil.startActivityForResult(this, new Intent(getContext(), UserInfoActivity.class), 0x111);//完善就诊人
                break;
            case R.id.rl_yue:
            case R.id.rb_yue:
                rbBalance.setChecked(true);
                rbWechat.setChecked(false);
                mIsCanPay = true;
                btnPay.setEnabled(mIsCanPay);
                mPayType = 4;//余额支付
                break;
            case R.id.bt_pay://支付并问诊
                // A null description, "0" or the free label skips payment entirely and opens
                // MsgAdviseActivity without creating an order here.
                if (mConsultFeeDescription == null || mConsultFeeDescription.equals("0") || mConsultFeeDescription.equals("免费")) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), MsgAdviseActivity.class));
                } else {
                    if (mPayType == 2) {//调用微信支付
                        if (Tools.isPackageAvailable(this, "com.tencent.mm")) {
                            // The WeChat path starts with the fee order; the consultation is
                            // created later, from onMsgEventPaySuccess.
                            getPrepayId(1);
                        } else {
                            ToastUtil.shortShow("您尚末安装微信应用,无法完成支付");
                        }
                    } else if (mPayType == 4) {
                        // The balance path starts with the consultation and an empty order code;
                        // its response then triggers getPrepayId(0).
                        getConsultId(0);
                    }
                }
                break;
        }
    }

    @Override
    public void getConsultIdSuccess(TuWenPayTeam consultId) {
        // Stored before errcode is checked, so that getPrepayId(0) can send this apply id on
        // success.
        mConsultId = consultId.getApply_id();
        if (consultId.getErrcode() == 0) {
            // Second step of the balance path: the fee order is requested with the apply id just
            // stored.
            if (mPayType == 4) {//余额支付
                getPrepayId(0);
            } else if (mPayType == 2) {
                ToastUtil.shortShow("微信支付成功");
                ClientNet.getInstance(this).getFactory().visitMBean_userSelectDoctor(mDoctorID, mConsultId, 1);//1为付费成功
                Intent intent = new Intent(this, TuWenDiagnoseMainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("doctor_id", mDoctorID);
                bundle.putString("apply_id", consultId.getApply_id());
                bundle.putInt("is_new", 1);
                bundle.putSerializable("doctordetail_v", mDoctorDetails);
                intent.putExtras(bundle);
                startActivity(intent);
                SharedPreUtil.setString(this, mConsultId, ServiceURL.Net_SERVICEURL + mDoctorDetails.getData().getImages());//存储sp
                finish();
            }
        } else if (consultId.getErrcode() == 40002) {
            ToastUtil.shortShow(consultId.getErrmsg());
        } else if (consultId.getErrcode() == 40003) {
            ToastUtil.shortShow(consultId.getErrmsg());
            ClientNet.getInstance(this).getFactory().visitMBean_userSelectDoctor(mDoctorID, consultId.getApply_id(), 0);//0为付费不成功
            Intent intent = new Intent(this, TuWenDiagnoseMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("doctor_id", mDoctorID);
            bundle.putString("apply_id", consultId.getApply_id());
            bundle.putInt("is_new", 0);
            bundle.putSerializable("doctordetail_v", mDoctorDetails);
            intent.putExtras(bundle);
            startActivity(intent);
            SharedPreUtil.setString(this, consultId.getApply_id(), ServiceURL.Net_SERVICEURL + mDoctorDetails.getData().getImages());//存储sp
            finish();
        } else if (consultId.getErrcode() == 40004) {
            ToastUtil.shortShow(consultId.getErrmsg());
        } else if (consultId.getErrcode() == 40008) {
            // This code shows a blocking dialog whose only button leaves the screen.
            stopVisit(consultId.getErrmsg());
        } else {
            ToastUtil.shortShow(consultId.getErrmsg());
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoResp bean0) {
        // Each field is saved only when it is non-empty; a null field would throw on equals, so
        // the server must send empty strings instead.
        if (!bean0.getName().equals("")) {
            tvName.setText(bean0.getName());
            SharedPreUtil.setString(this, "username_tuwen", bean0.getName());
        }
        if (!bean0.getSex().equals("")) {
            SharedPreUtil.setString(this, "sex_tuwen", bean0.getSex());
        }
        if (!bean0.getBirthday().equals("")) {
            // The age is derived from the birthday by Tools.getAge and cached as a string under
            // age_tuwen.
            String age = Tools.getAge(bean0.getBirthday());
            SharedPreUtil.setString(this, "age_tuwen", age);
        }
    }

    @Override
    public void getPrepayIdSuccess(PayTuwenBean result) {
        // On success both the order code and the prepay id are kept; mPayType decides which one is
        // used next.
        if (result.getErrcode() == 0) {
            mOrderCode = result.getData().getOrder_code();
            mPrePayID = result.getData().getPrepay_id();
            // Re-enables the button and launches WeChat with the prepay id; the flow resumes in
            // onMsgEventPaySuccess.
            if (mPayType == 2) {
                btnPay.setEnabled(true);
                sendPayReq();//启动微信支付
            } else if (mPayType == 4) {//余额支付
                // The balance path ends here, and the toast text depends on whether the fee label
                // is free.
                if (mConsultFeeDescription.equals("免费")) {
                    ToastUtil.shortShow("发起问诊成功");
                } else {
                    ToastUtil.shortShow("余额支付成功");
                }
                ClientNet.getInstance(this).getFactory().visitMBean_userSelectDoctor(mDoctorID, mConsultId, 1);//1为付费成功
                Intent intent = new Intent(this, TuWenDiagnoseMainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("doctor_id", mDoctorID);
                bundle.putString("apply_id", mConsultId);
                bundle.putInt("is_new", 1);
                bundle.putSerializable("doctordetail_v", mDoctorDetails);
                intent.putExtras(bundle);
                startActivity(intent);
                // The stored key is the consultation apply id, and the value is the doctor's full image URL.
                SharedPreUtil.setString(this, mConsultId, ServiceURL.Net_SERVICEURL + mDoctorDetails.getData().getImages());//存储sp
                finish();
            }
        } else if (result.getErrcode() == 40003) {
            ToastUtil.shortShow(result.getErrmsg());
            ClientNet.getInstance(this).getFactory().visitMBean_userSelectDoctor(mDoctorID, result.getApply_id(), 0);//0为付费不成功
            Intent intent = new Intent(this, TuWenDiagnoseMainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("doctor_id", mDoctorID);
            bundle.putString("apply_id", result.getApply_id());
            bundle.putInt("is_new", 0);
            bundle.putSerializable("doctordetail_v", mDoctorDetails);
            intent.putExtras(bundle);
            startActivity(intent);
            SharedPreUtil.setString(this, result.getApply_id(), ServiceURL.Net_SERVICEURL + mDoctorDetails.getData().getImages());//存储sp
            finish();
        } else if (result.getErrcode() == 40008) {
            stopVisit(result.getErrmsg());
        } else if (mConsultFeeDescription.equals("免费")) {
            ToastUtil.shortShow("发起问诊失败");
        } else {
            ToastUtil.shortShow(result.getErrmsg());
        }
    }

    @Override
    public void getBalanceSuccess(GetUserMoney result) {
        String balance = result.getBanlance();
        // The balance string from the server is shown as received after a fixed prefix character,
        // with no number formatting.
        tvBalance.setText("\uffe5" + balance);
    }

    /**
     * paytype 1 sends the saved order code (the WeChat path, after payment) and any other value
     * sends an empty one; for example, getConsultId(0) on the balance path sends "".
     */
    public void getConsultId(int paytype) {
        String orderCode = "";
        if (paytype == 1) {
            orderCode = mOrderCode;
        } else {
            orderCode = "";
        }
        // The uid from the cached user data goes in the family_code position.
        mPresenter.getConsultId(mDoctorID, "" + paytype, PersonAppHolder.CacheData.getUid(), orderCode, TAG);
    }

    public void getUserInfo() {
        mPresenter.getUserInfo();
    }

    /**
     * 调起微信支付
     */
    private void sendPayReq() {
        WechatPayUtil.clientPay(msgApi, mPrePayID);
    }

    /**
     * 获取订单号
     */
    private void getPrepayId(int paytype) {
        // The type sent is always "APP", and the fee is the consult_fee_number extra rather than
        // the displayed text; on the WeChat path mConsultId is still empty at this point.
        mPresenter.getPrepayId(mDoctorID, mConsultFee, "APP", "" + paytype, mConsultId, TAG);
    }

    /**
     * 查询账户余额
     */
    public void getUserMoney() {
        mPresenter.getBalance();
    }

    /**
     * 停止咨询提示
     */
    public void stopVisit(String msg) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        // The dialog cannot be closed by touching outside it; only the confirm view dismisses it.
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        // The content is set after show(), so the dialog's own layout, which is installed when the
        // dialog is first shown, does not replace video_alertdialog.
        window.setContentView(R.layout.video_alertdialog);
        TextView queding = (TextView) window.findViewById(R.id.queding_id);
        TextView msgOne = (TextView) window.findViewById(R.id.tishi_content);
        TextView msgTwo = (TextView) window.findViewById(R.id.tishi_two_content);
        msgOne.setText(msg);
        msgTwo.setVisibility(View.GONE);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Dismissing the dialog is followed by onBackPressed, which leaves the pay screen.
                onBackPressed();
            }
        });
    }

}
