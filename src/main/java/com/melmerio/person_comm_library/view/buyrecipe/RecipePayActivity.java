/*
 * Lets the user pay for a prescription order with WeChat Pay, Alipay or account balance. initData
 * reads a RecipeBean from the intent and asks the presenter for the balance, and the user then
 * picks a channel. goPay chooses among four presenter calls using mIsFromNor, isFromERecipe and
 * mIsCM. The presenter answers through orderAddSuccess, which either starts the chosen channel or,
 * for balance, finishes at once. Outcomes arrive through the Alipay callback or EventBus pay
 * events. Each outcome sends a refresh broadcast, then opens BuyRecipeSuccessActivity or returns a
 * result to the caller.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PersonRecipeResp;
import com.melmerio.person_comm_library.model.bean.RecipeBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.model.event.BuyChufangEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayFail;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecipePayActivity extends BaseActivity<String, RecipePayPresenter> implements RecipePayContract.IRecipePayView, View.OnClickListener {

    private ImageView mIvWxSelect, mIvAliSelect, mIvBalanceSelect;
    private TextView mTvPrice, mTvPay, mTvYu, mTvGoCharge;
    private RelativeLayout mRlWxPay, mRlAliPay, mRlBalancePay;
    private int mIsFry;
    private String pay_type;
    /**
     * A copy of pay_type taken at submit time. The user can change the selection while the order
     * request is pending.
     */
    private String mSubmittedPayType;
    private UserAddressResp user;
    private String sendFee;
    private double totalFee;
    private String mSeller_id;
    private IWXAPI msgApi;
    private String mFryFee;
    private String myBalance;
    private String apply_id;
    private String recipe_code;
    private String mRecipe_type;
    private boolean mIsCM;
    private PersonRecipeResp mPersonRecipeResp;
    private String send_type;
    private String send_fee = "";
    /**
     * Chooses the outcome path: true leads to the success screen, false leads to setResult and
     * finish.
     */
    private boolean mIsFromNor;
    /**
     * Set as soon as an order is submitted on the normal path, not when payment succeeds.
     * onDestroy posts BuyChufangEvent when it is true.
     */
    private boolean mIsPaied;
    private boolean isFromERecipe;

    private String WX_F2F_PAY = "1"; //支付类型：1微信支付；3支付宝支付
    private String ALI_F2F_PAY = "3";
    private String BALANCE_F2F_PAY = "7"; // 余额支付
    /**
     * The code sent to f2fOrderAdd on the e-recipe path. Every selection sets it together with
     * pay_type.
     */
    private String f2f_pay_type = WX_F2F_PAY;

    private static final String WX_PAY = "1";
    private static final String ALIPAY_PAY = "3";
    private static final String BALANCE_PAY = "7";
    private BaseTResp<PayTuwenResp> mPayTuwenBean;
    boolean paySuccess;
    /**
     * Cleared when the recharge screen is opened, so onResume knows to register again.
     */
    public boolean isRegisterReceiver = false;
    /**
     * Comes from the intent only when not on the normal path, or is replaced through setOrderCode.
     * buySuccess returns it.
     */
    private String order_code = "";


    @Override
    protected void onResume() {
        // The isRegistered check keeps this from registering a second time after initView has
        // already registered on first start.
        if (!isRegisterReceiver) {
            isRegisterReceiver = true;
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.chufang_pay_activity;
    }

    @Override
    public void initView(View view) {
        // The subscription has to be live before a WeChat payment returns, because that outcome
        // arrives only as the EventBus events below.
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        mRlWxPay = (RelativeLayout) findViewById(R.id.rl_wx_pay);
        mRlAliPay = (RelativeLayout) findViewById(R.id.rl_ali_pay);
        mRlBalancePay = (RelativeLayout) findViewById(R.id.rl_balance_pay);

        mIvWxSelect = (ImageView) findViewById(R.id.iv_wx_pay_select);
        mIvAliSelect = (ImageView) findViewById(R.id.iv_ali_pay_select);
        mIvBalanceSelect = (ImageView) findViewById(R.id.iv_balance_pay_select);

        mTvPrice = (TextView) findViewById(R.id.tv_all_price);
        mTvPay = (TextView) findViewById(R.id.bt_pay);
        mTvYu = (TextView) findViewById(R.id.tv_yue);
        mTvGoCharge = (TextView) findViewById(R.id.tv_go_charge);

        mRlWxPay.setOnClickListener(this);
        mRlAliPay.setOnClickListener(this);
        mRlBalancePay.setOnClickListener(this);

        mTvPay.setOnClickListener(this);
        mTvGoCharge.setOnClickListener(this);
        // WeChat is selected by default, so pay_type is never null when goPay runs.
        mIvWxSelect.setSelected(true);
        pay_type = WX_PAY;
        f2f_pay_type = WX_F2F_PAY;
        initData();
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        // The intent must carry a RecipeBean under "linsi_content". Without it, the cast or the
        // getters that follow throw.
        RecipeBean recipeBean = (RecipeBean) extras.getSerializable("linsi_content");
        // 中药
        mIsCM = recipeBean.isIs_from_cm();
        isFromERecipe = recipeBean.isIs_from_f2f();
        user = recipeBean.getUseraddress();
        recipe_code = recipeBean.getRecipe_code();

        send_fee = recipeBean.getSend_fee();
        send_type = recipeBean.getSend_type();
        sendFee = recipeBean.getSendfee();
        totalFee = recipeBean.getTotal_fee();
        mSeller_id = recipeBean.getSeller_id();
        apply_id = recipeBean.getApply_id();
        mRecipe_type = recipeBean.getRecipe_type();
        mPersonRecipeResp = recipeBean.getPersonrecipe();
        mIsFromNor = recipeBean.isIs_from_normal();
        mIsFry = recipeBean.getIs_fry();
        mFryFee = recipeBean.getFry_fee();
        mTvPrice.setText("实付款：" + totalFee + "元");
        if (!mIsFromNor) {
            order_code = recipeBean.getOrdercode();
        }
        // The balance arrives later in getBalanceSuccess or getBalanceFail. Until then, myBalance
        // stays null.
        mPresenter.getUserBalance();
    }

    @Override
    public String getToolBarTitle() {
        return "选择支付方式";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, as long as an order was submitted on the normal path,
        // whatever the payment outcome.
        if (mIsPaied) {
            BuyChufangEvent buyChufangEven = new BuyChufangEvent();
            EventBus.getDefault().post(buyChufangEven);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new RecipePayPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {
    }

    @Override
    public void loadFail(String msg) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks that Tools.isDoubleClick reports as repeats are ignored for every button.
        if (!Tools.isDoubleClick()) {
            if (id == R.id.rl_wx_pay) {
                mIvWxSelect.setSelected(true);
                mIvAliSelect.setSelected(false);
                mIvBalanceSelect.setSelected(false);
                pay_type = WX_PAY;
                f2f_pay_type = WX_F2F_PAY;
            } else if (id == R.id.rl_ali_pay) {
                mIvWxSelect.setSelected(false);
                mIvAliSelect.setSelected(true);
                mIvBalanceSelect.setSelected(false);
                pay_type = ALIPAY_PAY;
                f2f_pay_type = ALI_F2F_PAY;
            } else if (id == R.id.rl_balance_pay) {

                mIvWxSelect.setSelected(false);
                mIvAliSelect.setSelected(false);
                mIvBalanceSelect.setSelected(true);
                pay_type = BALANCE_PAY;
                f2f_pay_type = BALANCE_F2F_PAY;
            } else if (id == R.id.bt_pay) {
                goPay();

            } else if (id == R.id.tv_go_charge) {
                Bundle bundle = new Bundle();
                bundle.putString("linsi_content", totalFee + "");
                // EventBus is unregistered while the recharge screen is in front, and onResume
                // registers it again when this screen returns.
                EventBus.getDefault().unregister(this);
                isRegisterReceiver = false;
                // Request code 12 ties this launch to the balance reload in onActivityResult.
                IntentUtil.startActivityForResult(this, new Intent(this, BalanceRechargeActivity.class).putExtras(bundle), 12);

            }
        }
    }

    private void goPay() {
        // A balance not yet loaded (null) is refused. After a failed fetch it is "0.00", so any
        // positive total is refused.
        if (BALANCE_PAY.equals(pay_type) && (myBalance == null || Double.parseDouble(myBalance) < totalFee)) {
            // For example, a balance of "30.00" against a total of 45.0 shows this toast, and
            // nothing is submitted.
            ToastUtil.shortShow(R.string.balance_insufficient_please_recharge);
        } else {
            mSubmittedPayType = pay_type;
            if (mIsFromNor) {
                mIsPaied = true;
                if (isFromERecipe) {
                    //购买电子处方
                    if (user == null) {
                        // Without an address, the e-recipe order is sent with empty address, id,
                        // name and phone.
                        mPresenter.f2fOrderAdd(apply_id, f2f_pay_type, recipe_code, "", "", "", "");
                    } else {
                        // The address is sent as province, city, area and street joined with no
                        // separators.
                        mPresenter.f2fOrderAdd(apply_id, f2f_pay_type, recipe_code, user.getProvince_name() + user.getCity_name() + user.getArea_name() + user.getAddress(), user.getAddress_id(), user.getAccept_name(), user.getMobile());
                    }
                } else {
                    if (mIsCM) {
                        // On the normal path, Chinese-medicine orders include the send fee and the
                        // fry flag and fry fee read from the bean.
                        mPresenter.chineseMedicineAdd(apply_id, Constants.DrugStore_Id, recipe_code, send_type, pay_type, user.getAddress_id(), user.getAccept_name(), user.getMobile(), user.getProvince_name() + user.getCity_name() + user.getArea_name() + user.getAddress(), send_fee + "", mIsFry, mFryFee);
                    } else {
                        mPresenter.orderAdd(apply_id, Constants.DrugStore_Id, pay_type, totalFee + "", send_type, recipe_code, user.getAccept_name(), user.getMobile(), sendFee + "", user.getProvince_name() + user.getCity_name() + user.getArea_name() + user.getAddress(), user.getAddress_id(), mSeller_id);
                    }
                }
            } else {
                if (isFromERecipe) {
                    // Off the normal path, the e-recipe order is sent without any address fields.
                    mPresenter.f2fOrderAdd(apply_id, f2f_pay_type, recipe_code, "", "", "", "");
                } else {
                    if (mIsCM) {
                        mPresenter.chineseMedicineAdd(apply_id, Constants.DrugStore_Id, recipe_code, "", pay_type, "", "", "", "", send_fee, mIsFry, mFryFee);
                    } else {
                        // For an existing non-e-recipe Western order, balance payment submits a
                        // full order. Other channels only change the pay type of the order already
                        // named by order_code.
                        if (pay_type.equals(BALANCE_PAY)) {
                            mPresenter.orderAdd(apply_id, Constants.DrugStore_Id, pay_type, totalFee + "", send_type, recipe_code, user.getAccept_name(), user.getMobile(), sendFee, user.getAddress(), user.getAddress_id(), mSeller_id);
                        } else {
                            mPresenter.upDateOrderPayType(order_code, pay_type);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取余额
     *
     * @param balance
     */
    @Override
    public void getBalanceSuccess(String balance) {
        myBalance = balance;
        // The balance text is shown as given, with "元" appended.
        mTvYu.setText(myBalance + "元");
    }

    @Override
    public void getBalanceFail() {
        // A failed fetch leaves no label update. The balance check in goPay then treats the
        // balance as zero.
        myBalance = "0.00";
    }

    @Override
    public void orderAddSuccess(BaseTResp<PayTuwenResp> payTuwenResp) {
        // Stored because the Alipay callback and the EventBus handlers read the order code and
        // prepay id from it later.
        mPayTuwenBean = payTuwenResp;
        // The pay type recorded when the order was submitted decides the channel.
        if (ALIPAY_PAY.equals(mSubmittedPayType)) {
            sendAliPay();
        } else if (WX_PAY.equals(mSubmittedPayType)) {
            LogUtil.e("=============", payTuwenResp.getData().toString());
            sendPayReq(payTuwenResp);
        } else if (BALANCE_PAY.equals(mSubmittedPayType)) {
            // Balance payment has no outside step, so a successful order already counts as paid.
            paySuccess = true;
            tellArchivesRefresh();
            if (mIsFromNor) {
                buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
            } else {
                buySuccess();            //购买成功
            }
        }
    }

    @Override
    public void setOrderCode(String orderCode) {
        // Lets the presenter supply the order code that buySuccess returns and that
        // upDateOrderPayType uses.
        order_code = orderCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful recharge the balance is fetched again, so goPay checks the new
        // amount.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            mPresenter.getUserBalance();
        }
    }

    private void sendAliPay() {
        //支付宝支付
        AlipayUtil.pay(this, mPayTuwenBean.getData().getPrepay_id(), new AlipayUtil.PayResult.OnPayFinishListener() {

            @Override
            public void onPayFinish(boolean isSuccessful) {
                // Alipay reports success or failure straight to this callback, without EventBus.
                if (isSuccessful) {
                    paySuccess = true;
                    tellArchivesRefresh();
                    if (mIsFromNor) {
                        buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
                    } else {
                        buySuccess();            //购买成功
                    }
                } else {
                    // A failed payment still sends the refresh broadcast. Only the normal path
                    // leaves for the success screen; otherwise this screen stays open.
                    paySuccess = false;
                    tellArchivesRefresh();
                    if (mIsFromNor) {
                        buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
                    }

                }

            }
        });
    }

    /**
     * Only starts the WeChat client with the prepay id. The result comes back as one of the pay
     * events below.
     */
    private void sendPayReq(BaseTResp<PayTuwenResp> bean) {
        //微信支付
        WechatPayUtil.clientPay(msgApi, bean.getData().getPrepay_id());
    }

    /**
     * The handlers run on the main thread. On the normal path they read mPayTuwenBean, so they
     * rely on orderAddSuccess having stored it first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess event) {
        paySuccess = true;
        tellArchivesRefresh();
        if (mIsFromNor) {
            buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
        } else {
            buySuccess();            //购买成功
        }

    }

    /**
     * Same as a failed Alipay payment: the broadcast reports false, and only the normal path moves
     * on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayFail(MsgEventPayFail event) {
        paySuccess = false;
        tellArchivesRefresh();
        if (mIsFromNor) {
            buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayCancel(MsgEventPayCancel event) {
        // A cancellation is handled exactly like a failure.
        paySuccess = false;
        tellArchivesRefresh();
        if (mIsFromNor) {
            buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
        }

    }

    /**
     * 购买成功，进入处方详情
     *
     * @param order_code
     * @param isPayOnline
     */
    private void buySuccToDetail(String order_code, Boolean isPayOnline) {
        Bundle bundle = new Bundle();
        bundle.putString("order_code", order_code);
        bundle.putString("applyID", apply_id);
        bundle.putBoolean("from_erecipe", isFromERecipe);
        if (isFromERecipe) {
            // Only the e-recipe flow passes the PersonRecipeResp from the bean to the next screen.
            bundle.putSerializable("f2f_user", mPersonRecipeResp);
        }
        bundle.putBoolean("is_chinese_medicine", mIsCM);
        bundle.putString("recipe_type", mRecipe_type);
        IntentUtil.startActivity(this, new Intent(this, BuyRecipeSuccessActivity.class).putExtras(bundle));
        // This screen finishes, so the success screen replaces it.
        finish();
    }

    private void tellArchivesRefresh() {
        // The broadcast carries the apply id and paySuccess. Callers must set paySuccess before
        // calling this.
        Intent intent = new Intent("refrsh_archive");
        intent.putExtra("key_archive_applyId", apply_id);
        intent.putExtra("payState", paySuccess);
        if (isFromERecipe) {
            // For the e-recipe flow, the recipe code is read from mPersonRecipeResp, which must be
            // present in the bean.
            intent.putExtra("f2f_recipe_code", mPersonRecipeResp.getRecipe_code());
        }
        sendBroadcast(intent);
    }

    /**
     * 购买成功
     */
    private void buySuccess() {
        Intent intent = new Intent();
        // The order code is returned under the key "1" with RESULT_OK.
        intent.putExtra("1", order_code);
        setResult(RESULT_OK, intent);
        finish();
    }



}
