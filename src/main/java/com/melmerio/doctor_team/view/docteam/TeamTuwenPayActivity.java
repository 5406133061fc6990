/*
 * Drives the payment screen for a text consultation with a doctor team, from choosing a payment
 * method to opening the consultation chat. The presenter does the server calls and reports back
 * through the view callbacks, which route the result to the next step. Balance payment first
 * requests the consultation id and then the prepay order. WeChat and Alipay request the prepay
 * order, hand off to the payment SDK, and then request the consultation id. On a zero fee the
 * method list is hidden and the same prepay path runs, using the WeChat type.
 */
package com.melmerio.doctor_team.view.docteam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.doctor_team.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.BalanceChangeEvent;
import com.melmerio.person_comm_library.model.event.ChooseFamilyFinishEvent;
import com.melmerio.person_comm_library.model.yzp.AppApplyDyDoctorTeamBean;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.util.OldDialogUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.chat.MsgAdviseActivity;
import com.melmerio.person_comm_library.view.userinfo.RedEnvelopesActivity;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayFail;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description： 组队图文支付页
 */
public class TeamTuwenPayActivity extends BaseActivity<String,TeamTuwenPayPresenter> implements View.OnClickListener,TeamTuwenPayContract.ITeamTuwenPayView{
    private TextView mTvAllPrice;
    private LinearLayout mPayLL;
    /**
     * Set only on the balance path from the consultation-id response, then passed to the chat
     * screen once the balance prepay order succeeds.
     */
    private String mTopicId;
    private String mApplyId;
    /**
     * Numeric string, unlike the display text in mFee. It is compared with "0" to select free
     * mode, parsed with Double.parseDouble on the pay button, and sent to the presenter as the
     * amount, so it must be a parseable number.
     */
    private String mConsultFee;//支付咨询费用

    private LinearLayout mBalanceLL;
    private LinearLayout mWechatLL;
    private LinearLayout mAlipayLL;
    private TextView mPayBtn;
    private ImageView mBalanceRadioIV;
    private ImageView mWechatRadioIV;
    private ImageView mAlipayRadioIV;
    /**
     * Registered with Constants.APP_ID in initPay and passed to WechatPayUtil.clientPay to launch
     * WeChat.
     */
    private IWXAPI mMsgApi;
    /**
     * Display text for the fee; setPayTypeSelectViews cuts it at "/" and the recharge dialog cuts
     * it at "元".
     */
    private String mFee;

    /**
     * Starts as WeChat to match the WeChat indicator that setPayTypeSelectViews selects. Its int
     * value is sent to the server as a string.
     */
    private int mPayType = TeamPayType.PAY_WECHAT;
    public static final String TAG = "TeamTuwenPayActivity";
    private TextView mBalanceTV;
    private DoctorDetails mDoctorDetails;
    /**
     * Placeholder shown in mBalanceTV when the balance can't be loaded; the pay button checks for
     * it before parsing the balance as a number.
     */
    private String mErrorBalance="--";
    /**
     * Together with isPayFail, lets onResume request the consultation id after the user comes back
     * from WeChat.
     */
    private boolean mIsGoToWechat=false;
    /**
     * Makes only the first failed consultation-id lookup on a non-balance path show a toast and
     * start the polling timer; it is never reset.
     */
    private boolean mIsFirst=true;

    /**
     * Latest prepay response. It is read for the prepay id and order code, and also for error
     * codes and the apply and topic ids.
     */
    private PayTuwenBean mPayTuwenBean;

    /**
     * Polls for the consultation id after payment when the server has not yet produced it.
     */
    private GetApplyIdTimer mGetApplyIdTimer;
    private  TextView mTvDocName ;
    /**
     * Bound to rb_yue and checked by the balance branch of onClick.
     */
    private  RadioButton mAlipayRB ;
    private  RadioButton mWechatRB ;
    private RadioButton mFamilyPayRB;
    private LinearLayout mFamilyPayLL;
    private String mHomeDoctorCardUrl;//家庭医生咨询卡链接

    /**
     * Set when UserInfoActivity is opened so that onResume fetches user info again exactly once.
     */
    private boolean mIsGoToUserInfoActivity;

    private String mDoctorID;
    /**
     * Read from the intent, defaulting to 0, and handed to the presenter through getFamilyCode.
     */
    int familyCode;
    /**
     * Builds the launch intent. initView reads back the DoctorDetails, the doctor id and the
     * family code under these same three keys.
     */
    public static Intent actionToActivity(Context context, DoctorDetails doctorDetails, String doctorID,int family_code) {
        Intent intent = new Intent(context, TeamTuwenPayActivity.class);
        intent.putExtra("linsi_content_1",doctorDetails);
        intent.putExtra("linsi_content_2",doctorID);
        intent.putExtra("linsi_content_3",family_code);
        return intent;
    }

    /**
     * 获取页面title
     * @return
     */
    @Override
    public String getToolBarTitle() {
        return getString(R.string.buy_team_tuwenpay_title);
    }


    @Override
    public int getLayoutId() {
        return R.layout.team_tuwen_pay_activity;
    }

    @Override
    public void initView(View mParentView) {
        // Needed for the WeChat result events and BalanceChangeEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mDoctorID=getIntent().getStringExtra("linsi_content_2");
        // initView dereferences the DoctorDetails and its data right away, so callers must put a
        // non-null value in the intent.
        mDoctorDetails = (DoctorDetails) getIntent().getSerializableExtra("linsi_content_1");
        mConsultFee=mDoctorDetails.getData().getPconsult_fee();
        familyCode=getIntent().getIntExtra("linsi_content_3",0);

        // initUI must run after mDoctorDetails and mConsultFee are set, because it reads the fee
        // text and calls setPayTypeSelectViews. The three requests then fill the card link, the
        // cached user info and the balance.
        initUI();
        initPay();

        getUserPackage();
        getUserInfo();
        getBalanceData();
    }
    @Override
    public void loadSuccess(String str) {

    }
    @Override
    public void loadFail(String error) {

    }
    @Override
    public void initPresenter() {
        mPresenter=new TeamTuwenPayPresenter(this);
    }

    private void getUserPackage() {
       mPresenter.getUserPackage();
    }

    private void initPay() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        mMsgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        mMsgApi.registerApp(Constants.APP_ID);

        // Runs for 10 s with a tick every 2 s, and each tick requests the consultation id again.
        mGetApplyIdTimer = new GetApplyIdTimer(1000 * 10, 1000 * 2);
    }

    /**
     * 微信支付成功回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess event) {
        LogUtil.i(TAG, "微信支付成功回调");
        // Clears a failure flag left by an earlier attempt. The id is requested now only while
        // resumed; otherwise onResume picks it up through mIsGoToWechat.
        isPayFail = false;

        if (mIsResume) {
            doReqGetConsultId();
        }
    }
    /**
     * Blocks the onResume path after a failed or cancelled WeChat payment.
     */
    private boolean isPayFail;

    /**
     * 微信支付失败回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayFail(MsgEventPayFail event) {
        // The flag stops onResume from requesting a consultation id for a payment that did not go
        // through.
        isPayFail = true;
        hideWaitDialog();
    }

    /**
     * 微信支付取消回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayCancel(MsgEventPayCancel event) {
        isPayFail = true;
        hideWaitDialog();
    }
    /**
     * 设置是否支持各种支付按钮
     */
    @SuppressLint("SetTextI18n")
    private void setPayTypeSelectViews() {
        // A "0" fee hides every payment method and the price and relabels the button. The non-zero
        // branch leaves the family-pay row's visibility as it is.
        if (mConsultFee.equals("0")) {
            mWechatLL.setVisibility(View.GONE);
            mFamilyPayLL.setVisibility(View.GONE);
            mAlipayLL.setVisibility(View.GONE);
            mBalanceLL.setVisibility(View.GONE);
            mPayLL.setVisibility(View.GONE);
            mTvAllPrice.setVisibility(View.GONE);
            mPayBtn.setText("确定并问诊");
        } else {
            mWechatLL.setVisibility(View.VISIBLE);
            mAlipayLL.setVisibility(View.VISIBLE);
            mBalanceLL.setVisibility(View.VISIBLE);
            mWechatRadioIV.setSelected(true);
            mPayLL.setVisibility(View.VISIBLE);
            mTvAllPrice.setVisibility(View.VISIBLE);
            mPayBtn.setText("确认支付");
            // Takes the text before the first slash; for a fee text of "30元/次" the price shown is
            // "30元".
            String price = mFee.substring(0, mFee.indexOf("/"));
            mTvAllPrice.setText("实付款：" + price);
        }
    }

    private void initUI() {
        mTvDocName = (TextView) findViewById(R.id.tv_patient_name);//医生姓名
         mTvAllPrice = (TextView) findViewById(R.id.tv_all_price);
         mPayLL = (LinearLayout) findViewById(R.id.ll_pay_layout);//包含支付方式和实付款的layout
         mBalanceLL = (LinearLayout) findViewById(R.id.ll_balance);
         mWechatLL= (LinearLayout) findViewById(R.id.ll_wechat);
         mAlipayLL = (LinearLayout) findViewById(R.id.ll_alipay);
         mWechatRadioIV = (ImageView) findViewById(R.id.img_radio_wechat);
         mAlipayRadioIV = (ImageView) findViewById(R.id.img_radio_alipay);
         mBalanceRadioIV = (ImageView) findViewById(R.id.img_radio_balance);
         mFamilyPayLL = (LinearLayout) findViewById(R.id.ll_family_pay);
         mAlipayRB = (RadioButton) findViewById(R.id.rb_yue);
         mWechatRB = (RadioButton) findViewById(R.id.rb_wechat);
         mFamilyPayRB = (RadioButton) findViewById(R.id.rb_family_pay);
         mPayBtn = (TextView) findViewById(R.id.bt_pay);//去支付按钮
        mBalanceTV = (TextView) findViewById(R.id.tv_balance_money);
        TextView tv_tuwen_money_detail= (TextView) findViewById(R.id.tv_tuwen_money);

        // 图文咨询费用
        mFee=mDoctorDetails.getData().getConsult_fee();
        tv_tuwen_money_detail.setText(mFee);

        mWechatLL.setOnClickListener(this);
        mAlipayLL.setOnClickListener(this);
        mBalanceLL.setOnClickListener(this);
        mAlipayRB.setOnClickListener(this);
        mWechatRB.setOnClickListener(this);
        mFamilyPayRB.setOnClickListener(this);
        mFamilyPayLL.setOnClickListener(this);
        findViewById(R.id.tv_family_detail).setOnClickListener(this);
        findViewById(R.id.rl_wechat).setOnClickListener(this);
        findViewById(R.id.rl_yue).setOnClickListener(this);
        mPayBtn.setOnClickListener(this);

        mTvDocName.setText(mDoctorDetails.getData().getName());
        // Also called again from getUserPackageSuccess, so this method must leave the views
        // consistent each time it runs.
        setPayTypeSelectViews();
    }

    private boolean mIsResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Read by onMsgEventPaySuccess, which requests the consultation id right away only while
        // the screen is in front.
        mIsResume = true;
        if (mIsGoToUserInfoActivity) {
            getUserInfo();
            mIsGoToUserInfoActivity = false;
        }

        // 从微信支付返回到本界面时
        if (mIsGoToWechat && !isPayFail) {
            if (mPayTuwenBean != null && mPayTuwenBean.getData() != null && !TextUtils.isEmpty(mPayTuwenBean.getData().getPrepay_id())) {
                doReqGetConsultId();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending polling so no ticks run against a destroyed activity.
        mGetApplyIdTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // All clicks go through the double-click guard, so fast repeated taps are ignored.
        if (!Tools.isDoubleClick()) {
            int i = v.getId();
            if (i == R.id.patient_message) {
                // Sets the flag so user info is reloaded when this screen resumes.
                IntentUtil.startActivityForResult(this, new Intent(getContext(), UserInfoActivity.class), 0x111);
                mIsGoToUserInfoActivity = true;

            } else if (i == R.id.rl_wechat || i == R.id.rb_wechat || i == R.id.ll_wechat) {
                // Each method branch updates both the RadioButtons and the indicator images so
                // that only one option looks selected.
                mIsGoToWechat = true;
                mAlipayRB.setChecked(false);
                mWechatRB.setChecked(true);
                mFamilyPayRB.setChecked(false);

                mWechatRadioIV.setSelected(true);
                mAlipayRadioIV.setSelected(false);
                mBalanceRadioIV.setSelected(false);
                mPayType = TeamPayType.PAY_WECHAT;

            } else if (i == R.id.rl_yue || i == R.id.rb_yue || i == R.id.ll_balance) {
                // Balance selection checks mAlipayRB, which is the rb_yue button.
                mIsGoToWechat = false;
                mAlipayRB.setChecked(true);
                mWechatRB.setChecked(false);
                mFamilyPayRB.setChecked(false);

                mWechatRadioIV.setSelected(false);
                mAlipayRadioIV.setSelected(false);
                mBalanceRadioIV.setSelected(true);
                mPayType = TeamPayType.PAY_BALANCE;

            } else if (i == R.id.ll_family_pay || i == R.id.rb_family_pay) {
                // Family pay shows no indicator image, and clearing WeChat's flag keeps onResume
                // from requesting a consultation id.
                mIsGoToWechat = false;
                mFamilyPayRB.setChecked(true);
                mWechatRB.setChecked(false);
                mAlipayRB.setChecked(false);

                mWechatRadioIV.setSelected(false);
                mAlipayRadioIV.setSelected(false);
                mBalanceRadioIV.setSelected(false);
                mPayType = TeamPayType.PAY_FAMILY;

            } else if (i == R.id.ll_alipay) {
                // The Alipay row changes only the indicator images, not the RadioButtons.
                mIsGoToWechat = false;
                mPayType = TeamPayType.PAY_ALIPAY;
                mWechatRadioIV.setSelected(false);
                mAlipayRadioIV.setSelected(true);
                mBalanceRadioIV.setSelected(false);

            } else if (i == R.id.bt_pay) {
                // Free consultations are forced to the WeChat type, skip the install check, and
                // reach the final else branch. Family pay also ends there. Every route except
                // balance starts with a prepay request.
                if ("0".equals(mConsultFee)) {
                    mPayType = TeamPayType.PAY_WECHAT;
                }
                // Balance branch example: with a fee of "50" and a balance text of "30.5", 30.5 <
                // 50.0 opens the recharge dialog.
                double money = Double.parseDouble(mConsultFee);
                if (mPayType == TeamPayType.PAY_BALANCE) {//余额支付
                    // The balance text comes from getBalanceSuccess. The "--" placeholder means it
                    // failed to load and must not be parsed.
                    String balanceStr = mBalanceTV.getText().toString().trim();
                    if (balanceStr.equals(mErrorBalance)) {
                        ToastUtil.shortShow("请刷新页面");
                        return;
                    }

                    double balance = Double.parseDouble(balanceStr);
                    if (balance < money) {
                        OldDialogUtil.getCenterMessageDialog(this, "提示",
                                getResources().getString(R.string.balance_insufficient_please_recharge), -1,
                                null, "去充值", new OldDialogUtil.OnClickListener() {
                                    @Override
                                    public void onClickSure() {
                                        hideWaitDialog();
                                        Intent intent = new Intent(TeamTuwenPayActivity.this, BalanceRechargeActivity.class);
                                        Bundle bundle = new Bundle();
                                        // Passes the fee text before "元" to the recharge screen as
                                        // the suggested amount, so mFee must contain that
                                        // character.
                                        String substring = mFee.substring(0, mFee.indexOf("元"));
                                        bundle.putString("linsi_content", substring);
                                        intent.putExtras(bundle);
                                        IntentUtil.startActivity(TeamTuwenPayActivity.this, intent);
                                    }

                                    @Override
                                    public void onClickCancel() {
                                        hideWaitDialog();
                                    }
                                });

                    } else {
                        // Confirming balance payment requests the consultation id first.
                        // getConsultInfoSuccess then stores the ids and requests the prepay order
                        // with the apply id as its record id.
                        OldDialogUtil.getCenterMessageDialog(this, "确认支付", "本次需要支付" + money + "元",
                                -1, null, null, new OldDialogUtil.OnClickListener() {
                                    @Override
                                    public void onClickSure() {
                                        doReqGetConsultId();
                                    }

                                    @Override
                                    public void onClickCancel() {
                                        hideWaitDialog();
                                    }
                                });
                    }

                } else if (mPayType == TeamPayType.PAY_WECHAT && !"0".equals(mConsultFee)) {
                    // WeChat payment can't be launched without the WeChat app, so no order is
                    // created in that case.
                    if (!Tools.isPackageAvailable(this, "com.tencent.mm")) {//检查手机是否安装了微信程序
                        Toast.makeText(this, "您尚末安装微信应用,无法完成支付", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //请求微信支付预支付id
                    doReqGetPrepayId();
                } else if (mPayType == TeamPayType.PAY_ALIPAY && !"0".equals(mConsultFee)) {
                    //请求支付宝支付预支付id
                    doReqGetPrepayId();
                } else {
                    //请求预支付id
                    doReqGetPrepayId();
                }

            } else if (i == R.id.tv_family_detail) {//查看家庭医生卡
                // The card link comes from getUserPackageSuccess; nothing opens until it has
                // loaded.
                if (StringUtil.isEmpty(mHomeDoctorCardUrl)) return;
                Bundle send = new Bundle();
                send.putInt("from", 17);
                send.putString("from_index_packet_url", mHomeDoctorCardUrl);
                Intent intent = new Intent(getContext(), RedEnvelopesActivity.class);
                intent.putExtras(send);
                IntentUtil.startActivity(getContext(), intent);

            }
        }
    }

    /**
     * 刷新金额
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(BalanceChangeEvent resp) {//个人中心余额变化刷新事件
        // Reloads the balance when another screen reports a change, such as after a recharge.
        getBalanceData();
    }

    /**
     * 请求预支付订单
     */
    private void doReqGetPrepayId() {
        // Only balance payment sends the apply id from the earlier consultation-id step as the
        // record id; other types send an empty string.
        String record_id = "";
        if (mPayType == TeamPayType.PAY_BALANCE) {
            record_id = mApplyId;
        }
        // The pay type goes as its int value in string form, for example "1" for WeChat.
        mPresenter.getPrePayId(mDoctorID,mConsultFee,mPayType+"",record_id);
    }

    public void onError( String errMsg) {
        LogUtil.e(TAG, errMsg);
        ToastUtil.longShow(errMsg);
        hideWaitDialog();
    }

    /**
     * 请求问诊id
     */
    public void doReqGetConsultId() {
        // Exceptions here, such as a missing prepay response, are caught and printed, so the
        // caller gets no result and the wait dialog stays as it was.
        try {
            LogUtil.d(TAG, "-----请求问诊id-------");
            String netWorkState = Tools.getNetworkState(this);
            if (netWorkState == null) {
                ToastUtil.shortShow(R.string.net_error_try_again);
                hideWaitDialog();
            } else if (netWorkState != null) {
                String tradeCode = null;
                // Balance payment has no prepay order yet at this point, so it sends a null trade
                // code. Other types send the order code from the prepay response.
                if (mPayType != TeamPayType.PAY_BALANCE) {
                    tradeCode = mPayTuwenBean.getData().getOrder_code();
                }
               mPresenter.getConsultId(mDoctorID,mPayType+"",tradeCode);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求获取用户最新信息
     */
    public void getUserInfo() {
        mPresenter.getUserInfo();
    }

    /**
     * 请求获取账户余额
     */
    public void getBalanceData() {
        mPresenter.getBalance();
    }

    /**
     * 组队后获取问诊id成功
     */
    private void getConsultInfoSuccess(AppApplyDyDoctorTeamBean teamBean) {
        // A null response hides the dialog with a generic message; errcode 0 means the
        // consultation exists.
        if(teamBean!=null){

            if (teamBean.getErrcode() == 0) {

                // Stops polling once the id is known, so later ticks do not start a second
                // consultation.
                mGetApplyIdTimer.cancel();
                LogUtil.d("devuser", teamBean.getApply_id() + "-------:" + teamBean.getTopic_id());
                //余额支付
                if (mPayType == TeamPayType.PAY_BALANCE) {
                    // On the balance path these ids are kept until the prepay order is confirmed
                    // in getPrePayIdSuccess.
                    mApplyId = teamBean.getApply_id();
                    mTopicId = teamBean.getTopic_id();
                    doReqGetPrepayId();

                } else {
                    hideWaitDialog();
                    //微信/支付宝/免支付 支付成功后跳到聊天界面
                    gotoMsgActivity(teamBean.getApply_id(), teamBean.getTopic_id());
                }
            } else {
                // Balance failures are shown at once. Paid routes may still be settling, so they
                // toast once and then poll through the timer.
                if (mPayType == TeamPayType.PAY_BALANCE) {
                    hideWaitDialog();
                    ToastUtil.shortShow(teamBean.getErrmsg());
                } else {
                    // Later failures, including those from timer ticks, are silent; onFinish hides
                    // the dialog if none succeeds.
                    if (mIsFirst) {
                        mIsFirst = false;
                        ToastUtil.shortShow(teamBean.getErrmsg());
                        mGetApplyIdTimer.start();
                    }
                }
            }
        }else {
            hideWaitDialog();
            ToastUtil.shortShow("发起问诊失败");
        }


    }

    /**
     * 刷新问诊单ui
     */
    private void refreshOrderInfo() {
        // Handles the prepay response for every type except balance.
        if (mPayTuwenBean != null) {

            if (mPayTuwenBean.getErrcode() == 0) {

                // A prepay id of "-1" means no external payment is needed, so the flow goes
                // straight to requesting the consultation id.
                if (mPayTuwenBean.getData()!=null&&"-1".equals(mPayTuwenBean.getData().getPrepay_id())) {
                    doReqGetConsultId();

                }else {
                    // Other pay types with a real prepay id get no SDK call here.
                    if (mPayType == TeamPayType.PAY_WECHAT) {
                        sendPayReq();
                    } else if (mPayType == TeamPayType.PAY_ALIPAY) {
                        sendAlipayReq();
                    }
                }

            } else {
                // Errcode 40003 that carries both ids opens the existing consultation instead of
                // showing an error.
                if (mPayTuwenBean.getErrcode() == 40003 && StringUtil.isNotEmpty(mPayTuwenBean.getApply_id()) && StringUtil.isNotEmpty(mPayTuwenBean.getTopic_id())) {
                    hideWaitDialog();
                    gotoMsgActivity(mPayTuwenBean.getApply_id(), mPayTuwenBean.getTopic_id());
                } else {
                    hideWaitDialog();
                    ToastUtil.toastInCenter(mPayTuwenBean.getErrmsg());
                }
            }
        } else {
            ToastUtil.toastInCenter("发起问诊失败");
            hideWaitDialog();
        }

    }



    /**
     * Each tick repeats doReqGetConsultId, and cancel in getConsultInfoSuccess or onDestroy ends
     * it early.
     */
    private class GetApplyIdTimer extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时总时长(毫秒)
         * @param countDownInterval 调用 onTick 的间隔(毫秒)
         */
        public GetApplyIdTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A tick also fires as soon as the timer starts, so the first retry follows the
            // failure immediately.
            doReqGetConsultId();

        }

        @Override
        public void onFinish() {
            // When the window ends without success, only the wait dialog is hidden and no message
            // is shown.
            hideWaitDialog();
        }

    }

    /**
     * 刷新用户信息回调
     * @param data
     */
    private void refreshUserUi(List<UserInfoResp> data) {


            // Only the first entry of the list is used.
            if (data == null || data.size() == 0) return;
            UserInfoResp userInfo = data.get(0);
            // Caches the user app-wide and stores non-empty name and sex under the "_tuwen" keys.
            PersonAppHolder.CacheData.setUserInfoResp(userInfo);
            if (!TextUtils.isEmpty(userInfo.getName())) {
                SharedPreUtil.setString(this, "username_tuwen", userInfo.getName());
            }
            if (!TextUtils.isEmpty(userInfo.getSex())) {
                SharedPreUtil.setString(this, "sex_tuwen", userInfo.getSex());
            }


    }

    /**
     * 支付成功后跳到聊天界面
     * @param applyId
     * @param topic_id
     */
    private void gotoMsgActivity(String applyId, String topic_id) {
        //统计积分任务
        if (!"0".equals(mConsultFee)) {//免费问诊无积分
            // Reports the "inquiry" points task only for paid consultations.
            mPresenter.setIntegral("inquiry");
        }

        // Builds the chat entry from the apply id, the doctor id as uid and the topic id, with
        // state 1. fromPay is set only when the fee is not "0".
        ReceptionListResp.ConsultContent c = new ReceptionListResp.ConsultContent();
        c.setApply_id(applyId);
        c.setUid(mDoctorID);
        c.setId(topic_id);
        c.setState(1);
        if (!"0".equals(mConsultFee)) {
            c.setFromPay(true);
        }
        // Posts a ChooseFamilyFinishEvent before opening the chat, then finishes this screen so
        // going back skips the payment page.
        EventBus.getDefault().post(new ChooseFamilyFinishEvent());
        startActivity(MsgAdviseActivity.actionToActivity(this, c, mDoctorDetails, mDoctorID));
        this.finish();
    }

    /**
     * 发起微信支付请求
     */
    private void sendPayReq() {
        // A prepay id is required to launch WeChat; without it the dialog is hidden and the user
        // is asked to retry.
        if (mPayTuwenBean == null || mPayTuwenBean.getData() == null || TextUtils.isEmpty(mPayTuwenBean.getData().getPrepay_id())) {
            hideWaitDialog();
            ToastUtil.shortShow("订单创建失败，请重试");
            return;
        }
        WechatPayUtil.clientPay(mMsgApi, mPayTuwenBean.getData().getPrepay_id());
        // Marks the WeChat hand-off so onResume can continue the flow when the user returns.
        mIsGoToWechat = true;
        LogUtil.d(TAG, "sendPayReq");
    }

    /**
     * 发起支付宝支付请求
     */
    private void sendAlipayReq() {
        if (mPayTuwenBean == null || mPayTuwenBean.getData() == null || TextUtils.isEmpty(mPayTuwenBean.getData().getPrepay_id())) {
            ToastUtil.shortShow("订单创建失败，请重试");
            hideWaitDialog();
            return;
        }
        LogUtil.d(TAG, "sendPayReq");
        // Alipay reports back through this listener instead of events, and a successful result
        // requests the consultation id directly.
        AlipayUtil.pay(this, mPayTuwenBean.getData().getPrepay_id(), new AlipayUtil.PayResult.OnPayFinishListener() {
            @Override
            public void onPayFinish(boolean isSuccessful) {
                if (isSuccessful) {
                    LogUtil.i(TAG, "支付宝支付成功回调");
                    doReqGetConsultId();
                } else {
                    LogUtil.e(TAG, "支付宝支付失败");
                    hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void getUserPackageSuccess(BaseTResp<PackageInfoResp> data) {
        // Without package data the card link stays empty and the card detail link does nothing.
        if (data == null||data.getData()==null) return;//个人中心获取新用户包信息
        mHomeDoctorCardUrl = data.getData().getHome_doctor_card_url();
        // Refreshes the payment views once the package data has arrived.
        setPayTypeSelectViews();
    }

    @Override
    public void getPrePayIdSuccess(PayTuwenBean result) {
        // Stored before branching because refreshOrderInfo, sendPayReq and doReqGetConsultId all
        // read it.
        mPayTuwenBean=result;
        if (mPayType == TeamPayType.PAY_BALANCE) {
            //余额支付成功后跳转到聊天界面
            if (mPayTuwenBean.getErrcode() == 0)
                gotoMsgActivity(mApplyId, mTopicId);
            // Any server message is shown, even on success, and a balance failure does not hide
            // the wait dialog here.
            if (StringUtil.isNotEmpty(mPayTuwenBean.getErrmsg()))
                ToastUtil.shortShow(mPayTuwenBean.getErrmsg());
        } else {
            refreshOrderInfo();
        }
    }

    @Override
    public void getConsultIdSuccess( AppApplyDyDoctorTeamBean  result) {
        getConsultInfoSuccess(result);
    }

    @Override
    public void getUserInfoSuccess(BaseTResp<List<UserInfoResp>> data) {
        // Unwraps the list and passes it on; empty or null lists are ignored there.
        refreshUserUi(data.getData());
    }

    @Override
    public void getBalanceSuccess(BaseTResp<PackageInfoResp> data) {
        // A failed response shows the placeholder, which blocks balance payment until the balance
        // is reloaded.
        if (data.getErrcode() == 0) {
            PackageInfoResp balanceResp = data.getData();
            mBalanceTV.setText(balanceResp.getBanlance());
        } else {
            ToastUtil.shortShow(data.getErrmsg());
            mBalanceTV.setText(mErrorBalance);
        }
    }



    @Override
    public void getBalanceError() {
        // Network failure also sets the placeholder that the pay button checks.
        mBalanceTV.setText(mErrorBalance);
    }

    @Override
    public int getFamilyCode() {
        // Supplies the value from the launch intent to the presenter's requests.
        return familyCode;
    }

    //支付类型枚举值
    private static class TeamPayType {
        /**
         * Codes sent as the server's pay type: 0 balance, 1 WeChat, 2 Alipay, 5 family pay.
         */
        private static int PAY_WECHAT = 1;
        private static int PAY_ALIPAY = 2;
        private static int PAY_BALANCE = 0;
        private static int PAY_FAMILY = 5;

    }
}
