/*
 * Lets the user choose WeChat or Alipay for a booking payment, asks the presenter to create the
 * order, and passes the returned prepay id to the matching pay SDK. initView reads the booking id,
 * type and price from the intent extras and sets WeChat as the default choice. onClick either
 * switches the choice or sends payCase, and the presenter answers through paySuccess. The screen
 * closes in one of two ways: through the Alipay listener, or when a MsgEventPaySuccess is posted
 * on EventBus. Both paths post RefreshYuyueDetailEvent before calling finish. The activity
 * registers on EventBus in initView and unregisters in onDestroy.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.AppHolder;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.RefreshYuyueDetailEvent;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayFail;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付方式选择
 */
public class CmVideoPayActivity extends BaseActivity<String, CmVideoPayPresenter> implements CmVideoPayContract.ICmVideoPayView, View.OnClickListener {

    /**
     * Sent as pay_type when Alipay is chosen, and compared in paySuccess to pick AlipayUtil.
     */
    private String Alipay = "ALIPAY";
    /**
     * Sent as pay_type for WeChat, and also the default choice set in initView.
     */
    private String WxPay = "APP";
    private View mViewAli;
    private View mViewWx;
    private IWXAPI mMsgApi;
    /**
     * Current choice, changed by tapping a payment row; it starts as WxPay.
     */
    private String pay_type;
    private String mRequestedPayType;
    private ImageView mIvAli;
    private ImageView mIvWx;
    private TextView mTvConfirm;
    /**
     * Booking id from the "doc_bespeak_id" extra, sent with payCase; it is an empty string when
     * the extra is absent.
     */
    private String mBespeak_id;
    private TextView mTvYuyueType;
    private TextView mTvPrice;
    private TextView mTvFee;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cm_case_pay_activity;
    }

    @Override
    public String getToolBarTitle() {
        return "支付方式选择";
    }

    @Override
    public void initView(View view) {
        mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
        // Without this registration the @Subscribe handlers below never receive pay results;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        // 将该app注册到微信
        mMsgApi = WXAPIFactory.createWXAPI(this, null);
        // mMsgApi is later passed to WechatPayUtil.clientPay, so it is registered here before any
        // WeChat payment can start.
        mMsgApi.registerApp(Constants.APP_ID);

        mTvYuyueType = (TextView) findViewById(R.id.tv_yuyue_type);
        mTvPrice = (TextView) findViewById(R.id.tv_yuyue_price);
        // 支付方式
        mViewWx = findViewById(R.id.rl_wx_pay);
        mViewAli = findViewById(R.id.rl_ali_pay);
        mIvWx = (ImageView) findViewById(R.id.iv_wx_pay_select);
        mIvAli = (ImageView) findViewById(R.id.iv_ali_pay_select);
        mTvConfirm = (TextView) findViewById(R.id.tv_comfirm_pay);
        mTvFee = (TextView) findViewById(R.id.tv_yuyue_fee);

        mViewWx.setOnClickListener(this);
        mViewAli.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        // Marks the WeChat icon to match the pay_type default on the next line, so the screen and
        // the state agree before any tap.
        mIvWx.setSelected(true);
        pay_type = WxPay;
        Bundle bundle = getIntent().getExtras();
        mBespeak_id = bundle.getString("doc_bespeak_id", "");
        String yuyue_typy = bundle.getString("doc_yuyue_type", "");
        String doc_yuyue_price = bundle.getString("doc_yuyue_price", "");
        // Only "1" shows the online label; any other value, including the empty default, shows the
        // offline label.
        if ("1".equals(yuyue_typy)) {
            mTvYuyueType.setText("线上预约");
        } else {
            mTvYuyueType.setText("线下预约");
        }
        // Price and fee both show the same extra with a yuan suffix, so "88" becomes "88元".
        mTvPrice.setText(doc_yuyue_price + "元");
        mTvFee.setText(doc_yuyue_price + "元");
    }

    @Override
    public void initPresenter() {
        mPresenter = new CmVideoPayPresenter(this);
    }

    @Override
    public void loadSuccess(String result) {
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View view) {
        // Taps that Tools.isDoubleClick treats as double clicks are ignored, so a quick double tap
        // on confirm does not send two payCase requests.
        if (!Tools.isDoubleClick()) {
            int id = view.getId();
            if (id == R.id.rl_ali_pay) {
                pay_type = Alipay;
                mIvAli.setSelected(true);
                mIvWx.setSelected(false);
            } else if (id == R.id.rl_wx_pay) {
                pay_type = WxPay;
                mIvAli.setSelected(false);
                mIvWx.setSelected(true);
            } else if (id == R.id.tv_comfirm_pay) {
                // Copies the choice at confirm time; paySuccess reads this copy, not pay_type.
                mRequestedPayType = pay_type;
                mPresenter.payCase(mBespeak_id, pay_type);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess msg) {
        LogUtil.i(TAG, "微信支付成功回调");
        // Lets other subscribers reload the booking before this screen closes.
        EventBus.getDefault().post(new RefreshYuyueDetailEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayFail(MsgEventPayFail msg) {
        LogUtil.e(TAG, "微信支付失败回调");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking first keeps unregister from running on an activity that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayCancel(MsgEventPayCancel msg) {
    }

    /**
     * mRequestedPayType holds the type sent in payCase, so later selection changes do not affect it.
     */
    @Override
    public void paySuccess(final PayTuwenBean payTuwenBean) {
        // 根据不同的支付方式调起支付
        if (Alipay.equals(mRequestedPayType)) {
            // Only a successful Alipay result refreshes the booking and closes the screen; a
            // failed result leaves the screen open.
            AlipayUtil.pay(this, payTuwenBean.getData().getPrepay_id(), new AlipayUtil.PayResult.OnPayFinishListener() {
                @Override
                public void onPayFinish(boolean isSuccessful) {
                    if (isSuccessful) {
                        EventBus.getDefault().post(new RefreshYuyueDetailEvent());
                        finish();
                    }
                }
            });
        } else if (WxPay.equals(mRequestedPayType)) {//微信支付
            // WeChat gives no callback at this point, so this screen closes only when a
            // MsgEventPaySuccess is posted on EventBus.
            WechatPayUtil.clientPay(mMsgApi, payTuwenBean.getData().getPrepay_id());
        }
    }

}
