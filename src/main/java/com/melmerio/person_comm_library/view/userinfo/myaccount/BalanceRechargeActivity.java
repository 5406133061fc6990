/*
 * Balance top-up screen. The user picks a preset amount or enters a custom one in a grid, chooses
 * WeChat Pay or Alipay, and confirms. A valid amount goes through BalanceRechargePresenter to
 * create an order, and the token that comes back in loadSuccess is handed to the matching payment
 * SDK. Alipay reports its result through a callback, while WeChat success arrives as an EventBus
 * event; both end in paySuccess, which notifies listeners and closes the screen. The adapter's
 * selected position is the shared state that decides which amount is charged.
 */
package com.melmerio.person_comm_library.view.userinfo.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.ChargePriceBean;
import com.melmerio.person_comm_library.model.event.BalanceChangeEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.ChargePopupWindow;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 余额充值页面
 */

public class BalanceRechargeActivity extends BaseActivity<String, BalanceRechargePresenter>
        implements BalanceRechargeContract.IBalanceRechargeView, View.OnClickListener {
    /**
     * Pay-type codes held in mPayType. The Alipay code is also sent to the server as a string, so
     * ALIPAY_PLAY goes out as "1".
     */
    private static final int ALIPAY_PLAY = 1;
    private static final int WECHAT_PLAY = 2;
    private ImageView mIvRadioWechat;
    private ImageView mIvRadioAlipay;
    /**
     * Defaults to WeChat, which matches the radio state set in onAfterSetContentLayout.
     */
    private int mPayType = WECHAT_PLAY;
    private TextView mBtnAffirmRecharge;
    private IWXAPI msgApi;
    private RecyclerView mRvChargePrice;
    private List<ChargePriceBean> priceList;
    private BalanceRechargeAdapter mBalanceRechargeAdapter;
    private ChargePopupWindow mChargePopupWindow;
    /**
     * Raw string from the "linsi_content" extra. It stays null when the intent carries no extras.
     */
    private String mBalance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.balance_recharge);
    }

    /**
     * Looks up views and wires the click targets. initPriceData needs mRvChargePrice, so it must
     * run after these lookups.
     */
    private void initUi() {
        mIvRadioWechat = (ImageView) findViewById(R.id.radio_img_wechat);
        mIvRadioAlipay = (ImageView) findViewById(R.id.radio_img_alipay);
        mBtnAffirmRecharge = (TextView) findViewById(R.id.btn_affirm_recharge);
        mRvChargePrice = (RecyclerView) findViewById(R.id.rv_charge_price);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_zfb).setOnClickListener(this);
        findViewById(R.id.btn_affirm_recharge).setOnClickListener(this);
        initPriceData();
    }

    private void initPriceData() {

        // Five fixed entries. The first starts selected, and the last is the custom-amount slot:
        // its position, not its label, is what opens the popup in ItemClick.
        priceList = new ArrayList<>();
        priceList.add(new ChargePriceBean("50", true, false, 0));
        priceList.add(new ChargePriceBean("100", false, false, 1));
        priceList.add(new ChargePriceBean("500", false, false, 2));
        priceList.add(new ChargePriceBean("1000", false, false, 3));
        priceList.add(new ChargePriceBean("其他金额", false, true, 4));

        // Three columns lay the five entries out as a row of three and a row of two.
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        mBalanceRechargeAdapter = new BalanceRechargeAdapter(R.layout.charge_item_layout, priceList, new BalanceRechargeAdapter.OnRecyclerItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                ItemClick(position);
            }
        });
        mRvChargePrice.setLayoutManager(gridManager);
        mRvChargePrice.setFocusableInTouchMode(false);
        mRvChargePrice.requestFocus();
        mRvChargePrice.setAdapter(mBalanceRechargeAdapter);
    }

    //其他金额弹框
    private void ItemClick(final int position) {
        // Only the last grid slot reacts here; taps on preset amounts are handled inside the
        // adapter. The first tap only builds the popup with its confirm listener, and later taps
        // reuse it through showView.
        if (position == priceList.size() - 1) {
            if (mChargePopupWindow == null) {
                mChargePopupWindow = new ChargePopupWindow(this, new ChargePopupWindow.OnConfirmClickListener() {
                    @Override
                    public void onClick(String price) {
                        // On confirm, the custom amount is written into the last entry and the
                        // selection moves there. Example: with "100" (index 1) selected and 300
                        // entered, entry 4 gets price "300" and the flag, entry 1 loses it, both
                        // rows redraw, and the adapter's positions become 4 and 4, so the next
                        // preset tap deselects entry 4.
                        int newPosition = priceList.size() - 1;
                        int oldPosition = mBalanceRechargeAdapter.getNewPosition();
                        mBalanceRechargeAdapter.getData().get(newPosition).setPrice(price);
                        if (newPosition != oldPosition) {
                            mBalanceRechargeAdapter.getData().get(newPosition).setIs_default(true);
                            mBalanceRechargeAdapter.getData().get(oldPosition).setIs_default(false);
                            mBalanceRechargeAdapter.notifyItemChanged(oldPosition);
                        }
                        mBalanceRechargeAdapter.notifyItemChanged(newPosition);
                        mBalanceRechargeAdapter.refreshPosition(newPosition, newPosition);
                    }
                });
            } else {
                mChargePopupWindow.showView();
            }
        }
    }

    @Override
    public void initView(View view) {
        // Registration is paired with the unregister in onDestroy. Without it, the WeChat success
        // event would never reach this activity.
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp(YytAppConfig.WxPlayConstant.APP_ID);

        if (!TextUtils.isEmpty(mBalance))
            try {
                Double.parseDouble(mBalance);
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess msg) {
        // WeChat payment success is delivered as an event on the main thread. It does the same
        // broadcast and finish as the Alipay callback in loadSuccess.
        sendBroadcast(new Intent("change_userinfo_success"));
        paySuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayCancel(MsgEventPayCancel msg) {

    }

    //支付成功
    private void paySuccess() {
        // RESULT_OK tells the caller the top-up went through, and BalanceChangeEvent lets other
        // subscribers refresh the balance before the screen closes.
        mPresenter.setIntegral("rechang");
        setResult(RESULT_OK);
        EventBus.getDefault().post(new BalanceChangeEvent());
        finish();
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        initUi();
        mIvRadioWechat.setSelected(true);
        mIvRadioAlipay.setSelected(false);
        // Extras are optional; without them mBalance stays null and initView skips the parse.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBalance = bundle.getString("linsi_content");
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new BalanceRechargePresenter(this);
    }

    @Override
    public void loadSuccess(String prepayId) {

        // prepayId is the token the presenter pulled from the order response. The branch follows
        // the pay type selected at this moment: WeChat passes the token to its client pay call,
        // and Alipay opens its flow with a finish callback. An unsuccessful Alipay result leaves
        // the screen open with no message.
        if (mPayType == WECHAT_PLAY) {
            WechatPayUtil.clientPay(msgApi, prepayId);
        } else if (mPayType == ALIPAY_PLAY) {
            AlipayUtil.pay(this, prepayId, new AlipayUtil.PayResult.OnPayFinishListener() {
                @Override
                public void onPayFinish(boolean isSuccessful) {
                    if (isSuccessful) {
                        sendBroadcast(new Intent("change_userinfo_success"));
                        paySuccess();
                    }
                }
            });
        }
    }

    @Override
    public void loadFail(String msg) {
        // Shows the text the presenter passes; for a failed request this is the exception message.
        ToastUtil.shortShow(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_wx) {
            mIvRadioWechat.setSelected(true);
            mIvRadioAlipay.setSelected(false);
            mPayType = WECHAT_PLAY;
            // Choosing WeChat when its app package is not installed shows a warning and disables
            // the confirm button. Choosing Alipay always re-enables it.
            if (!Tools.isPackageAvailable(this, "com.tencent.mm")) {
                Toast.makeText(this, getString(R.string.no_wechatpay), Toast.LENGTH_SHORT).show();
                mBtnAffirmRecharge.setClickable(false);
            } else {
                mBtnAffirmRecharge.setClickable(true);
            }

        } else if (i == R.id.ll_zfb) {
            mIvRadioWechat.setSelected(false);
            mIvRadioAlipay.setSelected(true);
            mPayType = ALIPAY_PLAY;
            mBtnAffirmRecharge.setClickable(true);

        } else if (i == R.id.btn_affirm_recharge) {
            // The charged amount is the price of the adapter's current selection: either a preset
            // or the custom value written by the popup.
            String rechargeMoney = mBalanceRechargeAdapter.getData().get(mBalanceRechargeAdapter.getNewPosition()).getPrice();
            // An empty string or a leading dot asks for an amount, zero gives the minimum-amount
            // warning, anything above 100000 gives the maximum warning, and any other value
            // creates an order. Example: "50" parses to 50.0, so the order request receives
            // "50.0".
            if (!TextUtils.isEmpty(rechargeMoney) && !rechargeMoney.startsWith(".")) {
                double money = Double.parseDouble(rechargeMoney);
                if (money == 0) {
                    ToastUtil.shortShow(R.string.min_money);
                } else if (money > 100000.0) {
                    ToastUtil.shortShow(R.string.recharge_money_exceed_max);
                } else {
                    if (mPayType == WECHAT_PLAY) {
                        mPresenter.getWechatOrder(money + "");
                    } else if (mPayType == ALIPAY_PLAY) {
                        mPresenter.getAlipayOrder(money + "", mPayType + "");
                    }
                }
            } else {
                ToastUtil.shortShow(R.string.input_money);
            }

        }
    }


}
