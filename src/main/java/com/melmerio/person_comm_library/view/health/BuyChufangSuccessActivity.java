/*
 * Shows one prescription drug order loaded from the server by order code: its prices, delivery or
 * pickup details, invoice, status and a collapsible drug list for each prescription. From the
 * bottom button the user can go on to pay or confirm receipt. getOrder is the hub: it runs on
 * create and again after every payment outcome (EventBus events, the Alipay callback, returning
 * from WeChat in onResume, balance payment) and after receipt is confirmed; its result drives
 * initData and initReciptListData. Balance payment goes through payBalance; WeChat and Alipay
 * first save the pay type with upDateOrderPayType, then fetch a prepay id in getPrepayId and pass
 * it to the matching SDK helper.
 */
package com.melmerio.person_comm_library.view.health;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.encryption.MD5Util;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.BasicNameValuePair;
import com.melmerio.person_comm_library.model.bean.healthinfo.DoctorTeamOrderResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.event.BalanceChangeEvent;
import com.melmerio.person_comm_library.model.event.UpDateOrderTypeResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.util.LoadingCountDownBar;
import com.melmerio.person_comm_library.util.OldDialogUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.ViewUtil;
import com.melmerio.person_comm_library.view.BaseActivity;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayFail;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The bottom button's text also acts as its mode: onClick compares it against labels that initData
 * sets from the order status, so the two must change together.
 */
public class BuyChufangSuccessActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = BuyChufangSuccessActivity.class.getSimpleName();
    protected TextView back;
    protected TextView title;
    /**
     * Read from the launching intent; sent with the receipt confirmation and in the archive
     * refresh broadcast.
     */
    private String applyID = "";
    private ColorDrawable mColorDrawable;
    private AlertDialog doctor_triage_dg;

    private IWXAPI msgApi;
    private StringBuffer sb;
    private PayReq req;
    /**
     * These three flags are read from the launching intent in onCreate and are false when the
     * extra is missing.
     */
    private boolean is_need_goon_pay;
    private boolean isFirstJump;
    private boolean isPayOnline;
    private long lastTime;
    /**
     * Current order code; the balance payment and prepay responses replace it with the code they
     * return, so later refreshes load that order.
     */
    private String order_code;
    /**
     * Last order loaded without an error code; null until the first getOrder succeeds. The pay
     * button only reads "继续付款" after initData has run, so payBalance sees a loaded order.
     */
    DoctorTeamOrderResp mChufangBeanv2;
    TextView tvAmount;
    TextView tvCode;
    private TextView tv_order_state, tv_drug_price, tv_delivery_charge, tv_delivery_charge_detial, tv_fapiao, tv_fapiao_top;
    TextView tvTime;
    TextView tvTargetName;
    TextView tvTargetPhone;
    TextView tvTargetAddress;
    TextView tvDeliveryDrugstore;
    TextView tvDeliveryPhone;
    TextView tvDeliveryCharge;
    private TextView tv_tip, order_code_detial;
    Button btPay;
    LinearLayout llPeisong;
    LinearLayout ziqu;
    /**
     * At most one of these three is true: each row handler clears the other two and toggles its
     * own, so tapping the chosen row again clears all three.
     */
    private boolean wxSelect;
    private boolean aliSelect;
    private boolean balSelect;
    /**
     * Set when WeChat is chosen so onResume reloads the order on return from WeChat; cleared by
     * the fail and cancel events and by choosing another method.
     */
    private boolean isGoWx = false;
    /**
     * Tracks EventBus registration. It is cleared when leaving for the recharge screen, so
     * onResume registers again and reloads the balance.
     */
    public boolean isRegisterReceiver = false;
    private CustomProgressDialog mWaitDialog;
    private LayoutInflater inflater;
    private LinearLayout ll_pay_success;
    private LinearLayout lv_nearby_drugstore;
    private TextView tv_state;
    private View view_order_delivery;
    private View view_order_delivery_ziqu;
    /**
     * Pay type codes sent to the server; initData compares the order's payment_type with the same
     * codes.
     */
    private static final String ALIPAY_PAY    = "3";
    private static final String WE_CHAT_PAY   = "2";
    private static final String BALANCE_PAY = "5";

    private AlertDialog mMPayDialog;
    private ImageView mIvWX;
    private ImageView mIvAli;
    private ImageView mIvBalance;
    /**
     * Set by the dialog choice and overwritten by the server's payment_type on every successful
     * getOrder.
     */
    private String pay_type = "";
    private BaseTResp<PayTuwenResp> mPayTuwenBean;

    /**
     * Amount due, set in initData; compared with the balance and passed to the recharge screen.
     */
    private double mTotalFee = 0;
    /**
     * Balance as a decimal string. It is parsed with Double.parseDouble when payment is confirmed,
     * so failures fall back to "0.00" rather than an empty value.
     */
    private String myBalance;

    /**
     * Views of one inflated prescription row, stored as that row's tag and captured by its click
     * listener.
     */
    private static class ArchivesHolder {
        public CheckBox checkBox;
        public TextView tv_prescription_number;
        public LinearLayout ll_prescription_detail;
        public View ll_prescription_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_activity);
        // Fully transparent drawable used as the window background of the receipt dialogs.
        mColorDrawable = new ColorDrawable(0);
        initView();

        mWaitDialog = DialogUtil.getWaitDialog(this);

        inflater = LayoutInflater.from(this);
        //微信支付
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constants.APP_ID);

        title.setText(getResources().getString(R.string.buy_chufang_yao));
        // Both delivery sections and the success panel stay hidden until initData decides from the
        // loaded order.
        view_order_delivery.setVisibility(View.GONE);
        view_order_delivery_ziqu.setVisibility(View.GONE);
        ll_pay_success.setVisibility(View.GONE);

        Bundle arguments = getIntent().getExtras();

        // Without extras every field keeps its default, so order_code stays null when getOrder
        // runs.
        if (arguments != null) {
            order_code = arguments.getString("order_code");
            applyID = arguments.getString("applyID");
            is_need_goon_pay = arguments.getBoolean("is_need_goon_pay");
            isFirstJump = arguments.getBoolean("isFirstJump");
            isPayOnline = arguments.getBoolean("isPayOnline");
        }

        // The EventBus registration and the balance fetch happen in onResume, which runs after
        // this.
        getOrder(order_code);
    }
    /**
     * The refresh waits until the countdown loading bar is dismissed; its listener cancels the
     * countdown task, then reloads the order and notifies archives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(final MsgEventPaySuccess msg) {
        LoadingCountDownBar.StartLoading(BuyChufangSuccessActivity.this, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                LoadingCountDownBar.mCountDownTask.cancel();
                getOrder(order_code);
                tellArchivesRefresh();
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayFail(MsgEventPayFail msg) {
        // Clearing isGoWx stops onResume from reloading again now that this event has already
        // refreshed the order.
        isGoWx = false;
        getOrder(order_code);
        tellArchivesRefresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayCancel(MsgEventPayCancel msg) {
        isGoWx = false;
        getOrder(order_code);
        tellArchivesRefresh();
    }

    /**
     * Broadcast with action "refrsh_archive" carrying applyID under "key_archive_applyId"; any
     * receiver for that action is registered elsewhere.
     */
    private void tellArchivesRefresh() {
        Intent intent = new Intent("refrsh_archive");
        intent.putExtra("key_archive_applyId", applyID);
        sendBroadcast(intent);
    }

    private void initView() {
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        tv_fapiao = (TextView) findViewById(R.id.tv_fapiao);
        tv_drug_price = (TextView) findViewById(R.id.tv_drug_price);
        tv_delivery_charge = (TextView) findViewById(R.id.tv_delivery_charge);
        tv_delivery_charge_detial = (TextView) findViewById(R.id.tv_delivery_charge_detial);
        tv_fapiao_top = (TextView) findViewById(R.id.tv_fapiao_top);
        back = (TextView) findViewById(R.id.back);
        order_code_detial = (TextView) findViewById(R.id.tv_code);
        title = (TextView) findViewById(R.id.title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvCode = (TextView) findViewById(R.id.tv_code);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tvTargetName = (TextView) findViewById(R.id.tv_target_name);
        tvTargetPhone = (TextView) findViewById(R.id.tv_target_phone);
        tvTargetAddress = (TextView) findViewById(R.id.tv_target_address);
        tv_order_state = (TextView) findViewById(R.id.tv_order_state);
        lv_nearby_drugstore = (LinearLayout) findViewById(R.id.lv_nearby_drugstore);

        tv_state = (TextView) findViewById(R.id.tv_state);
        btPay = (Button) findViewById(R.id.bt_pay);
        llPeisong = (LinearLayout) findViewById(R.id.ll_peisong);
        ll_pay_success = (LinearLayout) findViewById(R.id.ll_pay_success);
        view_order_delivery = findViewById(R.id.view_order_delivery);
        view_order_delivery_ziqu = findViewById(R.id.view_order_delivery_ziqu);

        ziqu = (LinearLayout)findViewById(R.id.ziqu);

        back.setOnClickListener(this);
        btPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the labels "继续付款" (continue payment) and "确认收货" (confirm receipt) do anything;
        // other labels such as the completed one are ignored.
        if (id == R.id.bt_pay) {
            if (btPay.getText().equals("继续付款")) {
                selectedPayMode();
            } else if (btPay.getText().equals("确认收货")) {
                ensureGetGoods();
            }
        } else if (id == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * Builds a new payment dialog on each call, dismissing any one still showing. The selection
     * flags are not reset, so the previous choice stays.
     */
    private void selectedPayMode() {
        if (mMPayDialog != null && mMPayDialog.isShowing())
            mMPayDialog.dismiss();

        mMPayDialog = new AlertDialog.Builder(this).create();
        mMPayDialog.show();
        mMPayDialog.setCanceledOnTouchOutside(false);
        Window window = mMPayDialog.getWindow();
        window.setContentView(R.layout.video_pay_diagnose_layout);

        mIvWX = (ImageView)  window.findViewById(R.id.iv_wx_pay_select);
        mIvAli = (ImageView)  window.findViewById(R.id.iv_ali_pay_select);
        mIvBalance = (ImageView)  window.findViewById(R.id.iv_balance_pay_select);
        TextView tvComfirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tvBalance = (TextView)window.findViewById(R.id.tv_balance);
        // An unknown balance is shown and stored as "0.00" so the later parseDouble has a number
        // to read.
        if (!TextUtils.isEmpty(myBalance)) {
            tvBalance.setText(myBalance + "元");
        } else {
            tvBalance.setText("0.00元");
            myBalance = "0.00";
        }

        // Recharge row: passes the amount due as a string (12.5 becomes "12.5") and unregisters
        // from EventBus with the flag cleared, so onResume registers again and reloads the balance
        // on return.
        window.findViewById(R.id.rl_balance_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMPayDialog.cancel();
                Bundle bundle = new Bundle();
                bundle.putString("linsi_content",mTotalFee + "");
                EventBus.getDefault().unregister(BuyChufangSuccessActivity.this);
                isRegisterReceiver = false;
                loadActivityNorm(BalanceRechargeActivity.class, bundle);
            }
        });

        // The row and its icon (further down) share the same toggle logic; each clears the other
        // two flags.
        window.findViewById(R.id.rl_wx_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = !wxSelect;
                aliSelect = false;
                balSelect = false;
                UpDataUi();
            }
        });
        window.findViewById(R.id.rl_ali_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = false;
                aliSelect = !aliSelect;
                balSelect = false;
                UpDataUi();
            }
        });

        window.findViewById(R.id.rl_balance_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = false;
                aliSelect = false;
                balSelect = !balSelect;
                UpDataUi();
            }
        });

        mIvWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = !wxSelect;
                aliSelect = false;
                balSelect = false;
                UpDataUi();
            }
        });

        mIvAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = false;
                aliSelect = !aliSelect;
                balSelect = false;
                UpDataUi();
            }
        });

        mIvBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxSelect = false;
                aliSelect = false;
                balSelect = !balSelect;
                UpDataUi();
            }
        });

        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the toast shows and the dialog stays open.
                if (!wxSelect && !aliSelect &&!balSelect) {
                    ToastUtil.shortShow("请选择支付方式");
                } else {

                    if (wxSelect && !aliSelect && !balSelect) {

                        pay_type = WE_CHAT_PAY;
                        // Only a toast is shown here; the flow goes on to set isGoWx and update
                        // the pay type.
                        if (!SystemManageUtil.isAppInstall(BuyChufangSuccessActivity.this, "com.tencent.mm")) {
                            ToastUtil.shortShow("尚未安装微信,请先下载");
                        }

                        isGoWx = true;
                    } else if (!wxSelect && aliSelect && !balSelect) {
                        isGoWx = false;
                        pay_type = ALIPAY_PAY;
                    } else if (!wxSelect && !aliSelect && balSelect) {
                        isGoWx = false;
                        pay_type = BALANCE_PAY;

                        // Example: balance "10.00" with 12.5 due shows the recharge toast and
                        // returns with the dialog still open; "20.00" goes on.
                        if (Double.parseDouble(myBalance) < mTotalFee) {
                            ToastUtil.shortShow(R.string.balance_insufficient_please_recharge);
                            return;
                        }
                    }
                    // The dialog closes only after the chosen method passes its checks.
                    mMPayDialog.cancel();

                    // Balance payment creates the order through ordersAdd; WeChat and Alipay
                    // update the pay type of the existing order_code first.
                    if (pay_type.equals(BALANCE_PAY)) {
                        payBalance();
                    } else {
                        upDateOrderPayType();
                    }
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMPayDialog.cancel();
            }
        });
    }

    /**
     * Posted after a recharge; the wait dialog is cancelled by getBalance on both success and
     * failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceRechargeSuccess(BalanceChangeEvent event){
        mWaitDialog.show();
        getBalance();
    }

    /**
     * Asks for confirmation showing the amount due. On confirm it submits the loaded order's apply
     * id, invoice, delivery and address fields with pay type "5" and the comma-joined prescription
     * codes. Success swaps in the returned order code and reloads; an error code shows the server
     * message.
     */
    private void payBalance() {
        OldDialogUtil.getCenterMessageDialog(this,
                "确认支付",
                "本次需要支付" + mTotalFee + "元",
                -1, null, null, new OldDialogUtil.OnClickListener() {
            @Override
            public void onClickSure() {
                LoadingBar.StartLoading(BuyChufangSuccessActivity.this);
                String recipes = getRecipes();
                HttpFactory.getHealthApi()
                        .ordersAdd(mChufangBeanv2.getApply_id() , Constants.DrugStore_Id,
                                mChufangBeanv2.getIs_invoiced(), "5",
                                mChufangBeanv2.getFlee_fee(), mChufangBeanv2.getSend_type(),
                                recipes,mChufangBeanv2.getSend_name(), mChufangBeanv2.getSend_phone(),mChufangBeanv2.getSend_fee()
                                , mChufangBeanv2.getAddress(), mChufangBeanv2.getInvoiced_title(),mChufangBeanv2.getAddress_id(), "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                            @Override
                            public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                                LoadingBar.CancelLoading();
                                if (payTuwenRespBaseTResp.getErrcode() == 0) {
                                    order_code = payTuwenRespBaseTResp.getData().getOrder_code();
                                    getOrder(order_code);
                                    tellArchivesRefresh();
                                } else {
                                    ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LoadingBar.CancelLoading();
                            }
                        });
            }

            @Override
            public void onClickCancel() {
            }
        });
    }

    /**
     * Joins the prescription codes with commas, then removes the trailing comma: codes A1 and B2
     * give "A1,B2," and then "A1,B2". The substring step needs at least one prescription.
     */
    private String getRecipes() {
        StringBuffer sb = new StringBuffer();

        for (int i = 0 ; i < mChufangBeanv2.getRecipe_list().size() ; i++) {
            sb.append(mChufangBeanv2.getRecipe_list().get(i).getRecipe_code());
            sb.append(",");
        }

        String recipes = sb.toString();
        recipes = recipes.substring(0, recipes.length() - 1);
        return recipes;
    }

    /**
     * Saves the chosen pay type on the server for order_code; only a zero error code moves on to
     * fetching the prepay id.
     */
    private void upDateOrderPayType() {
        HttpFactory.getHealthApi().upDateOrderPayType(order_code, pay_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<UpDateOrderTypeResp>>() {
                    @Override
                    public void onNext(BaseTResp<UpDateOrderTypeResp> upDateOrderTypeRespBaseTResp) {
                        if (upDateOrderTypeRespBaseTResp.errcode == 0) {
                            getPrepayId();
                        } else {
                            ToastUtil.shortShow(upDateOrderTypeRespBaseTResp.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Stores the balance string from the user package; a non-zero error code or a failed request
     * leaves "0.00". The wait dialog is cancelled either way.
     */
    public void getBalance() {
        HttpFactory.getUserApi().getUserPackage().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> data) {
                        mWaitDialog.cancel();
                        if(data.getErrcode() == 0){
                            PackageInfoResp bean = data.getData();

                            myBalance = bean.getBanlance();
                        } else {
                            myBalance = "0.00";
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mWaitDialog.cancel();
                        myBalance = "0.00";
                    }
                });
    }

    /**
     * Mirrors the three flags onto the icons' selected state, which drives their checked look.
     */
    private void UpDataUi() {
        mIvWX.setSelected(wxSelect);
        mIvAli.setSelected(aliSelect);
        mIvBalance.setSelected(balSelect);
    }

    /**
     * Confirms receipt of order_code and applyID. A null network state means no connection and
     * only a toast. On success the button is locked as "已完成" (completed) and the order is
     * reloaded.
     */
    private void getGoods() {
        String network_state = Tools.getNetworkState(this);
        if (network_state == null) {
            ToastUtil.shortShow("当前无网络,请稍后再试!");
        } else {
            LoadingBar.StartLoading(this);
            HttpFactory.getHealthApi().getGoods(order_code, applyID,"")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<Void>>() {
                        @Override
                        public void onNext(BaseTResp<Void> voidBaseTResp) {
                            LoadingBar.CancelLoading();
                            if (voidBaseTResp != null) {
                                if (voidBaseTResp.getErrcode() == 0) {
                                    btPay.setText("已完成");
                                    btPay.setEnabled(false);
                                    ToastUtil.shortShow(R.string.confirm_goods_success);
                                    getOrder(order_code);
                                } else {
                                    ToastUtil.shortShow(voidBaseTResp.getErrmsg());
                                }

                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LoadingBar.CancelLoading();
                        }
                    });
        }
    }

    /**
     * Asks the server for payment data. Pay type "2" is sent as "APP"; any other value as
     * "ALIPAY", which is only reached with Alipay chosen because balance payment never comes here.
     */
    private void getPrepayId() {
        String network_state = Tools.getNetworkState(this);
        if (network_state == null) {
            ToastUtil.shortShow("当前无网络,请稍后再试!");
        } else {
            LoadingBar.StartLoading(this);
            String pay_tyle =  pay_type.equals("2") ? "APP" : "ALIPAY";

            HttpFactory.getHealthApi().getPrepayId(order_code, pay_tyle)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                        @Override
                        public void onNext(BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                            LoadingBar.CancelLoading();
                            if (payTuwenRespBaseTResp != null) {
                                if (payTuwenRespBaseTResp.getErrcode() == 0) {
                                    order_code = payTuwenRespBaseTResp.getData().getOrder_code();
                                    // For WeChat the prepay id goes to WechatPayUtil; for Alipay
                                    // the same field is passed as the order string to AlipayUtil.
                                    if (pay_type.equals("2")) {
                                        sendPayReq(payTuwenRespBaseTResp);
                                    } else {
                                        sendAliPay(payTuwenRespBaseTResp.getData().getPrepay_id());
                                    }

                                } else {
                                    ToastUtil.shortShow(payTuwenRespBaseTResp.getErrmsg());
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LoadingBar.CancelLoading();
                        }
                    });
        }
    }

    /**
     * The parameter shadows the field of the same name. The loading bar starts in onStart and is
     * cancelled on both the next and error paths.
     */
    private void getOrder(String order_code) {
        String network_state = Tools.getNetworkState(this);
        if (network_state == null) {
            ToastUtil.shortShow("当前无网络,请稍后再试!");
        } else {
            HttpFactory.getHealthApi()
                    .getDoctorTeamOrder(order_code, "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<DoctorTeamOrderResp>>() {
                        @Override
                        public void onStart() {
                            LoadingBar.StartLoading(BuyChufangSuccessActivity.this);
                        }
                        @Override
                        public void onNext(BaseTResp<DoctorTeamOrderResp> doctorTeamOrderRespBaseTResp) {
                            LoadingBar.CancelLoading();
                            if (doctorTeamOrderRespBaseTResp != null) {
                                if (doctorTeamOrderRespBaseTResp.getErrcode() == 0){
                                    mChufangBeanv2 = doctorTeamOrderRespBaseTResp.getData();
                                    // The server's payment type replaces any earlier dialog choice
                                    // until the user picks again.
                                    pay_type = mChufangBeanv2.getPayment_type();
                                    initData(doctorTeamOrderRespBaseTResp);
                                    initReciptListData();
                                } else {
                                    ToastUtil.shortShow(doctorTeamOrderRespBaseTResp.getErrmsg());
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LoadingBar.CancelLoading();
                        }
                    });
        }
    }

    /**
     * Fills the screen from the loaded order. send_type "1" shows the pickup section and "2" the
     * delivery section; other values leave both as they were.
     */
    private void initData(BaseTResp<DoctorTeamOrderResp> doctorTeamOrderBean) {

        String sendType = doctorTeamOrderBean.getData().getSend_type();
        if (sendType.equals("1")) {
            view_order_delivery.setVisibility(View.GONE);
            view_order_delivery_ziqu.setVisibility(View.VISIBLE);
        } else if (sendType.equals("2")) {
            view_order_delivery.setVisibility(View.VISIBLE);
            view_order_delivery_ziqu.setVisibility(View.GONE);
        }

        String tipStr = "请您等待药品的送达，若有疑问，请拨打<font color='red'>000-00000000</font>联系客服";
        tv_tip.setText(Html.fromHtml(tipStr));

        order_code_detial.setText(order_code);
        String remitPrice = doctorTeamOrderBean.getData().getFlee_fee() ;
        String drugPrice = doctorTeamOrderBean.getData().getOrder_fee();
        String freight = doctorTeamOrderBean.getData().getSend_fee();
        // Each amount is parsed, passed through Tools.getNumber and parsed again before being
        // compared; a non-numeric fee string throws here.
        double remitPriceFee = Double.parseDouble(Tools.getNumber(Double.parseDouble(remitPrice)));
        double drugPriceFee = Double.parseDouble(Tools.getNumber(Double.parseDouble(drugPrice)));
        double freightFee = Double.parseDouble(Tools.getNumber(Double.parseDouble(freight)));

        // flee_fee works as a threshold: when it is zero, or the drug price reaches it, delivery
        // is shown as 0 and the drug price is the total. A zero written as "0.000" misses this
        // test but, since the drug price is at least 0, gets the same result in the else branch.
        if (remitPrice.equals("0") || remitPrice.equals("0.0") || remitPrice.equals("0.00")) {
            tvAmount.setText("  " + drugPrice + "元");
            mTotalFee = Double.parseDouble(drugPrice);
            tv_drug_price.setText("  " + drugPrice + "元");
            tv_delivery_charge.setText("  " + 0 + "元");
            tv_delivery_charge_detial.setText("  ");
        }
        else {
            if (drugPriceFee >= remitPriceFee) {
                tvAmount.setText("  " + drugPrice + "元");
                mTotalFee = Double.parseDouble(drugPrice);
                tv_drug_price.setText("  " + drugPrice + "元");
                tv_delivery_charge.setText("  " + 0 + "元");
                tv_delivery_charge_detial.setText("");
            } else if (drugPriceFee < remitPriceFee) {
                tvAmount.setText("  " + Tools.getDoubleNum(drugPriceFee + freightFee) + "元");
                mTotalFee = (drugPriceFee + freightFee);
                tv_drug_price.setText("  " + drugPrice + "元");
                tv_delivery_charge.setText("  " + mChufangBeanv2.getSend_fee() + "元");
                tv_delivery_charge_detial.setText("");
            }
        }

        tvTime.setText(doctorTeamOrderBean.getData().getCreate_time());
        tvCode.setText(doctorTeamOrderBean.getData().getOrder_code());
        tvTargetName.setText(doctorTeamOrderBean.getData().getSend_name());
        tvTargetPhone.setText(doctorTeamOrderBean.getData().getSend_phone());
        tvTargetAddress.setText(doctorTeamOrderBean.getData().getSend_address());

        String isInvoice = doctorTeamOrderBean.getData().getIs_invoiced();
        if (isInvoice.equals("0")) {
            tv_fapiao.setText("否");
            tv_fapiao_top.setText("无");
        } else if (isInvoice.equals("1")){
            tv_fapiao.setText("是");
            tv_fapiao_top.setText(doctorTeamOrderBean.getData().getInvoiced_title());
        }

        String orderState = doctorTeamOrderBean.getData().getStatus();
        String payStyle = doctorTeamOrderBean.getData().getPayment_type();
        // Status "0" awaits payment, "1" awaits shipment (button hidden and disabled), "2" or "4"
        // awaits receipt, "3" is completed. Payment types "2", "0", "5" and "3" show paid; "4"
        // shows ordered.
        if (orderState.equals("0")) {
            tv_state.setText("待付款");
            ll_pay_success.setVisibility(View.GONE);
            btPay.setText("继续付款");
            btPay.setVisibility(View.VISIBLE);
        } else if (orderState.equals("1")) {
            tv_state.setText("待发货");
            if (payStyle.equals("2") || payStyle.equals("0") || payStyle.equals("5") || payStyle.equals("3")) {
                tv_order_state.setText("付款成功");
            } else if (payStyle.equals("4")) {
                tv_order_state.setText("下单成功");
            }
            ll_pay_success.setVisibility(View.VISIBLE);
            btPay.setVisibility(View.GONE);
            btPay.setText("待发货");
            btPay.setTextColor(getResources().getColor(R.color.cannot_click));
            btPay.setEnabled(false);
        } else if (orderState.equals("2") || orderState.equals("4")) {
            // The hint dialog opens on every load with this status, so each refresh while awaiting
            // receipt shows it again.
            hintGetGoods();
            tv_state.setText("待收货");
            if (payStyle.equals("2") || payStyle.equals("0") || payStyle.equals("5") || payStyle.equals("3")) {
                tv_order_state.setText("付款成功");
            } else if (payStyle.equals("4")) {
                tv_order_state.setText("下单成功");
            }
            ll_pay_success.setVisibility(View.VISIBLE);
            btPay.setVisibility(View.VISIBLE);
            btPay.setText("确认收货");
        }
        else if (orderState.equals("3")) {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText("已完成");
            if (payStyle.equals("2") || payStyle.equals("0") || payStyle.equals("5") || payStyle.equals("3")) {
                tv_order_state.setText("付款成功");
            } else if (payStyle.equals("4")) {
                tv_order_state.setText("下单成功");
            }
            ll_pay_success.setVisibility(View.VISIBLE);
            btPay.setVisibility(View.VISIBLE);
            btPay.setText("已完成");
            btPay.setTextColor(getResources().getColor(R.color.cannot_click));
            btPay.setEnabled(false);
        }
    }

    /**
     * Rebuilds the prescription list from scratch on each load, inflating one row per prescription
     * and one line per drug inside it.
     */
    private void initReciptListData() {
        if (mChufangBeanv2 != null && mChufangBeanv2.getRecipe_list() != null) {
            lv_nearby_drugstore.removeAllViews();
            for (int j = 0; j < mChufangBeanv2.getRecipe_list().size(); j++) {
                final ArchivesHolder holder = new ArchivesHolder();
                final DoctorTeamOrderResp.RecipeListBean  chufangv2Data = mChufangBeanv2.getRecipe_list().get(j);

                View convertView = View.inflate(this, R.layout.prescription_list_detail_item, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.chk_select);
                holder.tv_prescription_number = (TextView) convertView.findViewById(R.id.tv_prescription_number);
                holder.ll_prescription_detail = (LinearLayout) convertView.findViewById(R.id.ll_prescription_detail);
                holder.ll_prescription_item = convertView.findViewById(R.id.ll_prescription_item);
                // The checkbox is hidden here; it only carries the row position as its tag.
                holder.checkBox.setVisibility(View.GONE);
                convertView.setTag(holder);
                holder.checkBox.setTag(j);
                holder.tv_prescription_number.setText("处方编号" + chufangv2Data.getRecipe_code());

                holder.ll_prescription_detail.removeAllViews();

                if (chufangv2Data.getDrugs() != null) {
                    for (int i = 0; i < chufangv2Data.getDrugs().size(); i++) {
                        View view = View.inflate(this, R.layout.drug_list_detail_item, null);
                        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
                        TextView tv_per_price = (TextView) view.findViewById(R.id.tv_per_price);
                        TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);
                        // Drug lines are numbered from 1, e.g. "1、" before the first drug name.
                        tv_name.setText((i + 1) + "、" + chufangv2Data.getDrugs().get(i).getDrug_name());
                        tv_count.setText(chufangv2Data.getDrugs().get(i).getDrug_qty()  + chufangv2Data.getDrugs().get(i).getDrug_unit());
                        tv_per_price.setText(chufangv2Data.getDrugs().get(i).getDrug_price() + "元/" + chufangv2Data.getDrugs().get(i).getDrug_unit());
                        tv_unit.setText(chufangv2Data.getDrugs().get(i).getSpecification());
                        holder.ll_prescription_detail.addView(view);
                    }
                }
                // Tapping a prescription header toggles its drug lines and swaps the right arrow
                // between the down and up icons.
                holder.ll_prescription_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.ll_prescription_detail.getVisibility() == View.VISIBLE) {
                            holder.ll_prescription_detail.setVisibility(View.GONE);
                            ViewUtil.setTextViewDrawable(ViewUtil.DRAWABLE_RIGHT, holder.tv_prescription_number, getResources().getDrawable(R.drawable.down));
                        } else {
                            holder.ll_prescription_detail.setVisibility(View.VISIBLE);
                            ViewUtil.setTextViewDrawable(ViewUtil.DRAWABLE_RIGHT, holder.tv_prescription_number, getResources().getDrawable(R.drawable.up));
                        }
                    }
                });
                lv_nearby_drugstore.addView(convertView);
            }
        }
    }

    /**
     * Only hands the prepay id to WechatPayUtil; the outcome arrives later through the EventBus
     * pay events or the onResume reload driven by isGoWx.
     */
    private void sendPayReq(BaseTResp<PayTuwenResp> bean) {
        WechatPayUtil.clientPay(msgApi, bean.getData().getPrepay_id());
    }

    /**
     * Success goes through the same countdown-then-refresh path as the WeChat success event;
     * failure reloads and notifies at once.
     */
    private void sendAliPay(String payOrderStr) {
        AlipayUtil.pay(this, payOrderStr, new AlipayUtil.PayResult.OnPayFinishListener() {
            @Override
            public void onPayFinish(boolean isSuccessful) {
                if (isSuccessful) {
                    LoadingCountDownBar.StartLoading(BuyChufangSuccessActivity.this, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            LoadingCountDownBar.mCountDownTask.cancel();
                            getOrder(order_code);
                            tellArchivesRefresh();
                        }
                    });
                } else {
                    getOrder(order_code);
                    tellArchivesRefresh();
                }
            }
        });
    }

    /**
     * Fills the existing req object from constants and the response, then signs the six fields in
     * the order added, which is alphabetical by key. The text built in sb is kept for debugging.
     */
    private void genPayReq(BaseTResp<PayTuwenResp> bean) {
        mPayTuwenBean = bean;
        sb = new StringBuffer();

        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getPrepay_id())) {

            req.appId = Constants.APP_ID;
            req.partnerId = Constants.MCH_ID;
            req.prepayId = bean.getData().getPrepay_id();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = bean.getData().getNonce_str();
            req.timeStamp = String.valueOf(genTimeStamp());

            List<BasicNameValuePair> signParams = new LinkedList<BasicNameValuePair>();
            signParams.add(new BasicNameValuePair("appid", req.appId));
            signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
            signParams.add(new BasicNameValuePair("package", req.packageValue));
            signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
            signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
            signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

            req.sign = genAppSign(signParams);
            sb.append("sign\n" + req.sign + "\n\n");
        }
    }
    /**
     * Seconds since the epoch; integer division drops the milliseconds, so 5250 ms becomes 5.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Uppercase is not applied: the nonce is the MD5 digest of a random integer from 0 to 9999
     * written in decimal.
     */
    private String genNonceStr() {
        Random random = new Random();
        return MD5Util.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Builds "appid=…&noncestr=…&…&timestamp=…&key=" plus the API key in list order, then returns
     * its MD5 digest in uppercase. The local sb shadows the field, so this.sb is used for the
     * debug text and must already be created by genPayReq.
     */
    private String genAppSign(List<BasicNameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(Constants.API_KEY);

        this.sb.append("sign str\n" + sb.toString() + "\n\n");
        String appSign = MD5Util.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        LogUtil.e("orion", appSign);
        return appSign;
    }

    /**
     * Formats a millisecond time with the given pattern in the default time zone.
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    /**
     * Treats the string as seconds: "60" becomes 60000 ms, formatted as "yyyy-MM-dd HH:mm:ss" in
     * the default time zone. Non-numeric input, or a value outside the int range, throws
     * NumberFormatException.
     */
    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        @SuppressWarnings("unused")
        long lcc = Long.valueOf(time);
        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }

    /**
     * Information dialog with a single confirm button that only closes it; it reuses the
     * doctor_triage_dg field.
     */
    public void hintGetGoods() {

        doctor_triage_dg = new AlertDialog.Builder(this).create();
        doctor_triage_dg.show();
        doctor_triage_dg.setCanceledOnTouchOutside(false);
        Window window = doctor_triage_dg.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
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
     * Two-button receipt confirmation: confirm starts getGoods, then closes the dialog; cancel
     * only closes it.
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
                getGoods();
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


    @Override
    protected void onResume() {
        super.onResume();
        // Registration and the balance fetch happen once per registration, so they run on first
        // resume and again after returning from the recharge screen.
        if (!isRegisterReceiver) {
            isRegisterReceiver = true;
            EventBus.getDefault().register(this);
            getBalance();
        }
        // Runs on every resume while WeChat is the pending method, picking up the result after
        // WeChat returns to this screen.
        if (isGoWx) {
            getOrder(order_code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWaitDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
