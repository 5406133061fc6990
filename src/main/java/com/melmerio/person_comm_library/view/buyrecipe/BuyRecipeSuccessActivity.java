/*
 * Shows one placed medicine order and drives its next step, which is either paying or confirming
 * receipt. initView fills the views and reads the order code, apply id and flags from the intent
 * extras, then asks the presenter for the order detail and the user balance. The presenter answers
 * through getOrderSuccess, which stores the order and runs initOrderData to fill the fields and
 * pick the bottom button's action. The button opens RecipePayActivity for an unpaid order or a
 * confirm-receipt dialog for a shipped one. Payment outcomes set paySuccess and broadcast
 * "refrsh_archive" with the apply id.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PersonRecipeResp;
import com.melmerio.person_comm_library.model.bean.RecipeBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.DoctorTeamOrderResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.util.Tools;

/**
 * 描述：下单后的页面
 */
public class BuyRecipeSuccessActivity extends BaseActivity<DoctorTeamOrderResp, BuyRecipeSuccessPresenter>
        implements BuyRecipeSuccessContract.IBuyRecipeSuccessView, View.OnClickListener {

    /**
     * Created in initData with a null app id; sendPayReq hands it to WechatPayUtil with the prepay
     * id.
     */
    private IWXAPI msgApi;
    private static final String WE_CHAT_PAY = "2";//微信支付
    private static final String ALIPAY_PAY = "3";//支付宝支付
    private static final String BALANCE_PAY = "5";//余额支付
    /**
     * Copied from each fetched order in getOrderSuccess and given to the presenter through
     * getPayType; it stays empty until the first order arrives.
     */
    private String pay_type = "";
    /**
     * Starts as the "order_code" extra and is replaced by the code the pay screen returns; every
     * refreshOrder call queries with it.
     */
    private String order_code;
    private String applyID;
    /**
     * Set by the balance callbacks; a failed balance request leaves it at "0.00".
     */
    private String myBalance;

    private Button btnComfirm;
    private String order_status = "0";
    /**
     * These are compared with DoctorTeamOrderResp.getStatus(). "2" and "4" both mean awaiting
     * receipt. The completed code "3" is STATUS_SUCCESS, declared after initOrderData.
     */
    String STATUS_WAIT_PAY = "0";       //待付款
    String STATUS_WAIT_SEND = "1";      //待发货
    String STATUS_WAIT_RECPT1 = "2";     //待收货
    String STATUS_WAIT_RECPT2 = "4";     //待收货
    private boolean isGoToWechat;
    private boolean isRegisterReceiver;

    private TextView tvPayStatus;
    private TextView tvSendStatus;

    private TextView tvUserName;
    private TextView tvUserBedNum;
    private TextView tvUserPhone;
    private TextView tvUserAddress;

    private ListLayout llRecipeList;

    private TextView tvOrderNumber;
    private TextView tvOrderTime;

    private TextView tvSendWay;
    private TextView tvZitiPlace;

    private TextView tvOpenInvoice;
    private TextView tvInvoiceTitle;

    private TextView tvDrugPrice;
    private TextView tvSendPrice;
    private TextView tvAllPrice;

    private TextView tvSuggestion;

    private LinearLayout llBottom;
    /**
     * Renders the order's recipes into llRecipeList. It is built after the extras are read so that
     * it receives the mIsCM flag.
     */
    private BuySuccessViewHelper mBuySuccessHelper;
    private boolean mIsCM;

    /**
     * Set only when the "from_erecipe" extra is true; it supplies the bed number and a fallback
     * address in initOrderData.
     */
    private PersonRecipeResp mPersonRecipeResp;
    private String mRecipe_type;
    private ImageView mIvWX;          //微信支付 ImageView
    private ImageView mIvAli;         //支付宝支付 ImageView
    private ImageView mIvBalance;         //余额支付 ImageView
    private boolean wxSelect;
    private boolean aliSelect;
    private boolean balSelect;
    /**
     * Sent as the "payState" extra by tellArchivesRefresh, so it must be assigned before that
     * call.
     */
    boolean paySuccess;      //是否支付成功

    private String WX_F2F_PAY = "APP";
    private String ALI_F2F_PAY = "ALIPAY";
    private String BALANCE_F2F_PAY = "APP_BALANCE";
    private String f2f_pay_type = "APP";
    View viewJianzhu;
    TextView tvJianPrice;
    /**
     * Decoction fee, which stays 0.00 unless is_fry is "1". It is added to the displayed total but
     * not to mTotalFee.
     */
    private double mFry_free;
    private AlertDialog doctor_triage_dg;
    /**
     * The latest fetched order, null until getOrderSuccess runs; onClick and selectedPayMode read
     * it without a check, so they rely on the order having loaded.
     */
    DoctorTeamOrderResp mChufangBeanv2;
    /**
     * Order fee plus shipping fee, rounded by Tools.getDoubleNum; it excludes the decoction fee.
     */
    double mTotalFee = 0.00;
    private AlertDialog mMPayDialog;
    /**
     * A color-0 (fully transparent) drawable shared by both dialogs as their window background, so
     * only the custom layouts are visible.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);
    //回购处方
    Boolean isERecipe = false;

    @Override
    public int getLayoutId() {
        return R.layout.buy_recipe_success_activity;
    }

    @Override
    public void initView(View view) {
        // initUi must run first because the data callbacks write into the views it looks up.
        initUi();
        initData();
    }

    //初始化所有视图
    private void initUi() {
        tvPayStatus = findViewById(R.id.tv_pay_status);
        tvSendStatus = findViewById(R.id.tv_send_status);

        tvUserName = findViewById(R.id.tv_user_name);
        tvUserBedNum = findViewById(R.id.tv_user_bed_number);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        tvUserAddress = findViewById(R.id.tv_user_address);

        llRecipeList = findViewById(R.id.ll_recipe_list);

        tvOrderNumber = findViewById(R.id.tv_order_number);
        tvOrderTime = findViewById(R.id.tv_order_time);

        tvSendWay = findViewById(R.id.tv_send_way);
        tvZitiPlace = findViewById(R.id.tv_ziti_place);

        tvOpenInvoice = findViewById(R.id.tv_open_invoice);
        tvInvoiceTitle = findViewById(R.id.tv_invoice_title);

        tvDrugPrice = findViewById(R.id.tv_drug_price);
        tvSendPrice = findViewById(R.id.tv_send_price);
        tvAllPrice = findViewById(R.id.tv_all_price);

        tvSuggestion = findViewById(R.id.tv_suggestion);

        llBottom = findViewById(R.id.ll_bottom);
        btnComfirm = findViewById(R.id.btn_comfirm);
        viewJianzhu = findViewById(R.id.rl_jianzhu_price);
        tvJianPrice = findViewById(R.id.tv_jianzhu_price);
        btnComfirm.setOnClickListener(this);
    }


    private void initData() {
        msgApi = WXAPIFactory.createWXAPI(this, null);

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            order_code = arguments.getString("order_code");
            applyID = arguments.getString("applyID");
            //回购处方
            isERecipe = arguments.getBoolean("from_erecipe");
            if (isERecipe) {
                mPersonRecipeResp = (PersonRecipeResp) arguments.getSerializable("f2f_user");
            }
            mIsCM = arguments.getBoolean("is_chinese_medicine");
            // Defaults to "" when absent; it is forwarded to the view helper and the pay screen.
            mRecipe_type = arguments.getString("recipe_type", "");
        }
        mBuySuccessHelper = new BuySuccessViewHelper(this, llRecipeList, mIsCM);

        // Both requests are issued at once with no ordering between them; the order result comes
        // back through getOrderSuccess and the balance through getBalanceSuccess or
        // getBalanceFail.
        mPresenter.getOrderDetail(order_code, getType());

        mPresenter.getUserBalance();
        // The right button's container is made visible only in initOrderData for paid
        // Chinese-medicine orders; the click routes to onClick through the ToolsBar_right id.
        mTitleHeaderBar.getRightButton().setText("处理进度");
        mTitleHeaderBar.getRightButton().setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new BuyRecipeSuccessPresenter(this);
    }


    @Override
    public void loadSuccess(DoctorTeamOrderResp bean) {
    }

    @Override
    public void loadFail(String msgerror) {

    }

    //查询的订单信息
    @Override
    public void getOrderSuccess(DoctorTeamOrderResp doctorTeamOrderResp) {
        // Runs on the first load and again on every refreshOrder, so the whole detail view is
        // rebuilt from the newest order each time.
        mChufangBeanv2 = doctorTeamOrderResp;
        pay_type = mChufangBeanv2.getPayment_type();
        initOrderData();
    }

    @Override
    public void getSellerSuccess(String resp) {
        // Shows the seller text as the pickup place and reveals the row, which initOrderData may
        // otherwise hide.
        tvZitiPlace.setText("自提地点：" + resp);
        tvZitiPlace.setVisibility(View.VISIBLE);
    }

    //余额
    @Override
    public void getBalanceSuccess(String balance) {
        myBalance = balance;
    }

    @Override
    public void getBalanceFail() {
        myBalance = "0.00";
    }

    @Override
    public String getOrderCode() {
        return order_code;
    }

    @Override
    public void setOrderCode(String orderCode) {
        this.order_code = orderCode;
    }

    @Override
    public String getPayType() {
        return pay_type;
    }

    //微信
    @Override
    public void sendPayReq(BaseTResp<PayTuwenResp> resp) {
        // Only launches the client payment with the prepay id; nothing here refreshes the order
        // afterwards.
        WechatPayUtil.clientPay(msgApi, resp.getData().getPrepay_id());
    }

    //支付宝
    @Override
    public void sendAliPay(String appInfo) {
        // Both outcomes refresh the order and broadcast the result with the matching paySuccess
        // value; only success also hides the confirm button.
        AlipayUtil.pay(this, appInfo, new AlipayUtil.PayResult.OnPayFinishListener() {
            @Override
            public void onPayFinish(boolean isSuccessful) {
                if (isSuccessful) {
                    btnComfirm.setVisibility(View.GONE);
                    paySuccess = true;
                    refreshOrder();
                    tellArchivesRefresh();
                } else {
                    paySuccess = false;
                    refreshOrder();
                    tellArchivesRefresh();

                }
            }
        });
    }

    @Override
    public String getApplyId() {
        return applyID;
    }

    //确认收货成功
    @Override
    public void getGoodsSuccess() {
        // Reloads the order so that the status moves past awaiting receipt and the bottom button
        // updates.
        refreshOrder();
    }

    @Override
    public void payBalanceSuccess() {
        // Unlike the Alipay path, this marks success and broadcasts without refreshing the order.
        ToastUtil.shortShow("支付成功");
        // 数据传递
        paySuccess = true;
        tellArchivesRefresh();
        btnComfirm.setVisibility(View.GONE);
    }

    @Override
    public void payBalanceFail() {
        paySuccess = false;
    }

    @Override
    public String getType() {
        // Passed as the type argument of every getOrderDetail call, so repurchase orders are
        // always queried as "f2f".
        return isERecipe ? "f2f" : "";
    }

    private void tellArchivesRefresh() {
        // The broadcast carries the apply id under "key_archive_applyId" and paySuccess under
        // "payState".
        Intent intentBroadcast = new Intent("refrsh_archive");
        intentBroadcast.putExtra("key_archive_applyId", applyID);
        intentBroadcast.putExtra("payState", paySuccess);
        sendBroadcast(intentBroadcast);
    }

    //处理显示订单内容
    private void initOrderData() {
        // The decoction row shows only when is_fry is exactly "1". For example, fry_free "5" is
        // shown as "5元" and stored as 5.0 after a round trip through Tools.getNumber.
        if (StringUtil.isNotEmpty(mChufangBeanv2.getIs_fry()) && "1".equals(mChufangBeanv2.getIs_fry())) {
            viewJianzhu.setVisibility(View.VISIBLE);
            tvJianPrice.setText(mChufangBeanv2.getFry_free() + "元");
            mFry_free = Double.valueOf(Tools.getNumber(Double.valueOf(mChufangBeanv2.getFry_free())));
        } else {
            viewJianzhu.setVisibility(View.GONE);
            mFry_free = 0.00;
        }
        tvUserPhone.setText(mChufangBeanv2.getSend_phone());   //手机号
        tvOrderNumber.setText("订单编号：" + mChufangBeanv2.getOrder_code());            //订单编号
        tvOrderTime.setText("下单时间：" + mChufangBeanv2.getCreate_time());               //下单时间
        //姓名
        if (StringUtil.isNotEmpty(mChufangBeanv2.getSend_name())) {
            tvUserName.setText(mChufangBeanv2.getSend_name());
        } else {
            // When the order has no recipient name, the cached user's name is used, or the login
            // name if that name is empty.
            tvUserName.setText(StringUtil.isNotEmpty(PersonAppHolder.CacheData.getUserInfoResp().getName()) ? PersonAppHolder.CacheData.getUserInfoResp().getName() : PersonAppHolder.CacheData.getUserInfoResp().getLogin_name());
        }
        //地址
        if (StringUtil.isNotEmpty(mChufangBeanv2.getSend_address())) {
            tvUserAddress.setText(mChufangBeanv2.getSend_address());
        }
        //医馆过来的回购订单
        if (isERecipe && mPersonRecipeResp != null) {
            if (StringUtil.isNotEmpty(mPersonRecipeResp.getBed_number())) {
                tvUserBedNum.setText("床位号：" + mPersonRecipeResp.getBed_number());         //床位号
                tvUserBedNum.setVisibility(View.VISIBLE);
            } else {
                //无床位号则不显示
                tvUserBedNum.setVisibility(View.GONE);
            }

            //地址
            if (StringUtil.isNotEmpty(mPersonRecipeResp.getUser_address())) {
                if (StringUtil.isNotEmpty(mChufangBeanv2.getSend_address())) {
                    tvUserAddress.setText(mChufangBeanv2.getSend_address());
                } else {
                    tvUserAddress.setText(mPersonRecipeResp.getUser_address());
                }
            } else {
                if (StringUtil.isEmpty(mChufangBeanv2.getSend_address())) {
                    tvUserAddress.setVisibility(View.GONE);
                }
            }
        }

        // send_type "2" is courier delivery. Repurchase orders show the delivery party only when
        // pickup_site is set. Other send types read as courier for repurchase orders and as store
        // pickup otherwise.
        if ("2".equals(mChufangBeanv2.getSend_type())) {
            if (isERecipe) {
                //邮寄
                if (StringUtil.isNotEmpty(mChufangBeanv2.getPickup_site())) {
                    tvZitiPlace.setText("配送方：" + mChufangBeanv2.getPickup_site());           //配送方
                    tvSendWay.setText("快递配送");                                         //配送方式
                    tvZitiPlace.setVisibility(View.VISIBLE);
                }
            } else {
                tvSendWay.setText("快递配送");                                         //配送方式
                tvZitiPlace.setVisibility(View.GONE);
            }
        } else {
            if (isERecipe) {
                //邮寄
                tvSendWay.setText("快递配送");                                         //配送方式
            } else {
                //自提
                tvSendWay.setText("门店自提");                                         //配送方式
            }
        }

        //发票是否开启
        String ck = mChufangBeanv2.getIs_invoiced();
        // Only "0" and "1" are handled; any other value leaves both texts as the layout set them.
        if (ck.equals("0")) {
            tvOpenInvoice.setText("否");
            tvInvoiceTitle.setText("无");
        } else if (ck.equals("1")) {
            tvOpenInvoice.setText("是");
            tvInvoiceTitle.setText(mChufangBeanv2.getInvoiced_title());
        }

        //价格
        double order_price = Double.parseDouble(Tools.getNumber(Double.parseDouble(mChufangBeanv2.getOrder_fee())));
        double send_price = Double.parseDouble(Tools.getNumber(Double.parseDouble(mChufangBeanv2.getSend_fee())));
        tvDrugPrice.setText(order_price + "元");
        tvSendPrice.setText(send_price + "元");
        mTotalFee = Tools.getDoubleNum(order_price + send_price);
        tvAllPrice.setText(Tools.getDoubleNum(order_price + send_price + mFry_free) + "元");

        // Html.fromHtml renders the font tag, so the hotline number appears in green inside the
        // sentence.
        String htmlStr = "对订单有任何疑问，请拨打<font color='#19c471'>" + "000-00000000" + "</font>联系客服";

        tvSuggestion.setText(Html.fromHtml(htmlStr));

        // tvPayStatus's selected state records "paid" and is read later for the progress button
        // and in onClick. Statuses outside the four branches leave the views unchanged.
        order_status = mChufangBeanv2.getStatus();
        if (STATUS_WAIT_PAY.equals(order_status)) {
            tvPayStatus.setSelected(false);
            tvPayStatus.setText(getString(R.string.wait_pay));
            tvPayStatus.setTextColor(getResources().getColor(R.color.day_infoTextColor));
            tvSendStatus.setText("");
            llBottom.setVisibility(View.VISIBLE);
            btnComfirm.setText("继续付款");
        } else if (STATUS_WAIT_SEND.equals(order_status)) {
            tvPayStatus.setSelected(true);
            tvPayStatus.setText("付款成功");
            // Courier orders wait to be shipped; pickup orders wait for stock preparation.
            if (mChufangBeanv2.getSend_type().equals("2")) {
                tvSendStatus.setText(getString(R.string.wait_deliver));
            } else {
                tvSendStatus.setText("待备货中");
            }
            tvPayStatus.setTextColor(getResources().getColor(R.color.title_green_backgroud));
            llBottom.setVisibility(View.GONE);
        } else if (STATUS_WAIT_RECPT1.equals(order_status) || STATUS_WAIT_RECPT2.equals(order_status)) {
            // The reminder dialog opens every time an order in this state loads, including after
            // each refresh.
            hintGetGoods();
            tvPayStatus.setSelected(true);
            tvPayStatus.setText("付款成功");
            tvPayStatus.setTextColor(getResources().getColor(R.color.title_green_backgroud));
            if (mChufangBeanv2.getSend_type().equals("2")) {
                tvSendStatus.setText(getString(R.string.wait_goods));
            } else {
                tvSendStatus.setText("待自提");
            }
            llBottom.setVisibility(View.VISIBLE);
            btnComfirm.setText("确认收货");
        } else if (STATUS_SUCCESS.equals(order_status)) {
            tvPayStatus.setSelected(true);
            tvPayStatus.setText("付款成功");
            tvPayStatus.setTextColor(getResources().getColor(R.color.title_green_backgroud));
            tvSendStatus.setText("已完成");
            llBottom.setVisibility(View.GONE);
        }
        // The progress entry appears only for paid Chinese-medicine orders whose order_type is not
        // "13"; nothing here hides it again.
        if (tvPayStatus.isSelected()) {
            //付款后显示处理进度
            if (mIsCM && !"13".equals(mChufangBeanv2.getOrder_type())) {
                mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
            }
        }

        mBuySuccessHelper.refreshData(mChufangBeanv2, mRecipe_type);
    }

    /**
     * Instance field initializers run before initView, so declaring this after its use in
     * initOrderData is harmless.
     */
    String STATUS_SUCCESS = "3";     //完成

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_comfirm) {
            // The action follows the stored order status rather than the button text; for other
            // statuses a click does nothing.
            if (STATUS_WAIT_PAY.equals(mChufangBeanv2.getStatus())) {
                selectedPayMode();
            } else if (STATUS_WAIT_RECPT1.equals(mChufangBeanv2.getStatus()) || STATUS_WAIT_RECPT2.equals(mChufangBeanv2.getStatus())) {
                //确认收货
                ensureGetGoods();
            }
        } else if (i == com.igoodstore.quicklibrary.R.id.ToolsBar_right) {
            // Opens the progress screen with the first recipe's code, only when the order is paid
            // and that code is non-empty.
            if (tvPayStatus.isSelected() && StringUtil.isNotEmpty(mChufangBeanv2.getRecipe_list().get(0).getRecipe_code())) {
                IntentUtil.startActivity(BuyRecipeSuccessActivity.this, new Intent(BuyRecipeSuccessActivity.this,
                        RecipeProcessProgressActivity.class).putExtra("linsi_content", mChufangBeanv2.getRecipe_list().get(0).getRecipe_code()));
            }
        }
    }

    /**
     * Copies the unpaid order into a RecipeBean so that RecipePayActivity can pay it again without
     * a new order. The screen is launched with request code 11.
     */
    private void selectedPayMode() {
        Bundle bundle = new Bundle();
        RecipeBean recipeBean = new RecipeBean();
        recipeBean.setIs_from_f2f(isERecipe);
        recipeBean.setIs_from_cm(mIsCM);
        recipeBean.setApply_id(applyID);
        //处方CODE
        recipeBean.setRecipe_code(mChufangBeanv2.getRecipe_list().get(0).getRecipe_code());
        recipeBean.setSend_fee(mChufangBeanv2.getSend_fee());
        recipeBean.setSendfee(mChufangBeanv2.getSend_fee());
        recipeBean.setSend_type(mChufangBeanv2.getSend_type());
        // Parsed with Double.valueOf, so total_fee must be a numeric string here.
        recipeBean.setTotal_fee(Double.valueOf(mChufangBeanv2.getTotal_fee()));
        recipeBean.setSeller_id(mChufangBeanv2.getSeller_id());
        recipeBean.setRecipe_type(mRecipe_type);
        recipeBean.setIs_from_normal(false);

        recipeBean.setOrdercode(mChufangBeanv2.getOrder_code());
        // Mirrors initOrderData's test: is_fry "1" maps to 1 and anything else to 0. A missing fry
        // fee is sent as "0.00".
        recipeBean.setIs_fry(StringUtil.isNotEmpty(mChufangBeanv2.getIs_fry()) && "1".equals(mChufangBeanv2.getIs_fry()) ? 1 : 0);
        recipeBean.setFry_fee(StringUtil.isNotEmpty(mChufangBeanv2.getFry_free()) ? mChufangBeanv2.getFry_free() : "0.00");

        // Rebuilds the delivery address from the order's own fields so the pay screen reuses the
        // original recipient.
        UserAddressResp addressResp = new UserAddressResp();
        addressResp.setAccept_name(mChufangBeanv2.getSend_name());        //收货人
        addressResp.setAddress_id(mChufangBeanv2.getAddress_id());
        addressResp.setMobile(mChufangBeanv2.getSend_phone());
        addressResp.setAddress(mChufangBeanv2.getAddress());
        recipeBean.setUseraddress(addressResp);

        bundle.putSerializable("linsi_content", recipeBean);
        IntentUtil.startActivityForResult(this, new Intent(this, RecipePayActivity.class).putExtras(bundle), 11);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /************充值或者提现成功后执行更新***********/
        if (requestCode == 13) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.getUserBalance();
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                //付款界面返回
                if (data != null) {
                    String order = data.getStringExtra("1");
                    setOrderCode(order);
                    // The button is hidden right away, before the refreshed order arrives and
                    // resets the bottom area.
                    btnComfirm.setVisibility(View.GONE);
                    refreshOrder();
                }
            }
        }
    }

    //刷新订单
    void refreshOrder() {
        // Uses the current order code and getType, so a code returned by the pay screen and the
        // "f2f" type both apply.
        mPresenter.getOrderDetail(getOrderCode(), getType());
    }

    @Override
    public String getToolBarTitle() {
        return "订单详情";
    }

    /**
     * 提示确认收货
     */
    public void hintGetGoods() {
        // Each call builds a new dialog into the shared doctor_triage_dg field, replacing the
        // reference to any earlier one.
        doctor_triage_dg = new AlertDialog.Builder(this).create();
        doctor_triage_dg.show();
        doctor_triage_dg.setCanceledOnTouchOutside(false);
        Window window = doctor_triage_dg.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        // The custom layout is set on the window after show(), and the content view ids are looked
        // up from that window.
        window.setContentView(R.layout.hint_alertdialog);

        TextView queding_id = (TextView) window.findViewById(R.id.queding_id);

        queding_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                doctor_triage_dg.dismiss();
            }
        });
    }

    /**
     * 二次确认收货
     */
    public void ensureGetGoods() {
        doctor_triage_dg = new AlertDialog.Builder(this).create();
        doctor_triage_dg.show();
        doctor_triage_dg.setCanceledOnTouchOutside(false);
        Window window = doctor_triage_dg.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.hint_again_alertdialog);

        TextView queding_id = (TextView) window.findViewById(R.id.queding_id);
        TextView queding_id_cancel = (TextView) window.findViewById(R.id.queding_id_cancel);
        queding_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 确认收货
                if (isERecipe) {
                    mPresenter.getF2FGoods();
                } else {
                    mPresenter.getGoods();
                }
                doctor_triage_dg.dismiss();
            }
        });
        queding_id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                doctor_triage_dg.dismiss();
            }
        });
    }
}
