/*
 * Runs a checkout screen for the recipes tied to one apply ID. It loads the recipe list, the
 * user's saved delivery address and the account balance. The user ticks recipes, picks online or
 * on-delivery payment and an invoice option, and the total is recomputed on each tick against the
 * server's free-delivery threshold. Submission goes from the buy button through the optional
 * payment chooser to commitAddress, which first saves the address if it differs from the loaded
 * one, then payRecipe and doReqOrdersAdd, whose reply starts Alipay or WeChat Pay or jumps
 * straight to the result screen. Payment outcomes come back through the Alipay callback or
 * main-thread EventBus events; each outcome broadcasts a refresh with the pay state and opens
 * BuyChufangSuccessActivity, finishing this screen.
 */
package com.melmerio.person_comm_library.view.health;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.support.OptionsPickerView;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.ChufangResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.EditUserAddressResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.TreeLevelAddressResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.model.yzp.ChufangBeanv2;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.LoadingCountDownBar;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.ViewUtil;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.view.BaseActivity;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayFail;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Keeps all checkout state in fields shared by click listeners and network callbacks. The Rx
 * subscribers observe on the main thread, so their writes run on the UI thread alongside the click
 * handlers.
 */
public class BuyChufangDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = BuyChufangDetailActivity.class.getSimpleName();
    protected TextView back;
    protected TextView title;
    private TextView tv_time;
    private TextView tv_amount;
    private TextView tv_drug_price;
    private TextView tv_delivery_charge;
    private TextView tv_delivery_charge_detial;
    private ChufangBeanv2 mChufangBeanv2;
    private LinearLayout lv_nearby_drugstore;
    private RadioButton rdoBtn_pay_online;
    private RadioButton rdoBtn_pay_arrived;
    private RadioButton no_fapiao;
    private RadioButton have_fapiao;
    private EditText edtTxt_fapiao;
    private EditText mEdtname;
    private EditText mEdtPhone;
    private EditText mEdtaddress;
    private Button btn_buy_1;
    private LinearLayout ll_fapiao;
    /**
     * Payment code sent with the order: WX_PAY, ALIPAY_PAY or BALANCE_PAY from the chooser, or "4"
     * built from payment_type for pay on delivery. The ordersAdd reply reads it to pick the
     * payment step.
     */
    private String pay_type;
    /**
     * Comes from the "applyID" extra and keys the recipe list request, the order request and the
     * refresh broadcast.
     */
    private String apply_id;
    private LinearLayout ll_scr_root;
    //运费
    private String send_fee = "";
    /**
     * String extra. Only the value "0" makes doReqChufangDetail request list type "0"; null or any
     * other value requests type "1".
     */
    private String isFromTuWenDoctorTeam;
    private int is_invoiced = 0;//是否需要发票 0：不需要，1：需要
    /**
     * Starts at 2, matching the online radio button, and becomes 4 after the on-delivery one is
     * tapped. The buy button opens the payment chooser for any value but 4.
     */
    private int payment_type = 2;
    //配送费
    private String sendPay = "";
    /**
     * Address ID from getAddress, replaced by the ID that EditUserAddress returns. It stays empty
     * when the user has no saved address.
     */
    private String mAddressId = "";
    private BingliResp.Chufang mChufang;//处方数据（统一处方数据）

    private View mRlRegion;//地域
    private TextView mTvRegion;//地域
    /**
     * Built in initData as a single-branch tree, so the picker handler can write into index 0 at
     * every level without an empty list.
     */
    private TreeLevelAddressResp mAddressResp;

    private List<TreeLevelAddressResp> mResps;//地域数据
    /**
     * Set from the last loadAddressSuccess call; true means mResps holds a usable region list.
     */
    private boolean mIsReqAddress;//是否已请求过地址信息
    /**
     * These province, city and area values are the ones loaded by getAddress. commitAddress
     * compares the mNew* picks against them to decide whether the address must be saved again.
     */
    private String mProvinceName;//省
    private String mCityName;//市
    private String mRegionName;
    private String mProvinceCode;//省
    private String mCityCode;//市
    private String mRegionCode;
    private Object mRegionData;
    /**
     * Comma-joined codes of the ticked recipes, with a trailing comma. It is rebuilt on each buy
     * tap, and payRecipe strips the last character before sending.
     */
    private String mRecipes;

    /**
     * Payment chooser. commitAddress cancels it on every outcome, so the on-delivery path creates
     * a plain dialog first to give that cancel an object.
     */
    private AlertDialog mMPayDialog;

    /**
     * Countdown dialog shown after a successful Alipay or EventBus success; its dismissal moves on
     * to the result screen.
     */
    private LoadingCountDownBar mLoadingCountDownBar;
    /**
     * At most one of these three flags is true. Each chooser row clears the other two and toggles
     * its own, so a second tap on the same row leaves none selected.
     */
    private boolean wxSelect;//微信
    private boolean aliSelect;//支付宝
    private boolean balSelect;//余额
    private ImageView mIvWX;
    private ImageView mIvAli;
    private ImageView mIvBalance;
    private String mMyBalance;
    /**
     * Balance text from getBalance, or "0.00" on error or a non-zero errcode. The chooser shows
     * it, and the balance path parses it to compare against mTotalFee.
     */
    private String myBalance;
    private static final String ALIPAY_PAY = "3";
    private static final String WX_PAY = "2";
    private static final String BALANCE_PAY = "5";
    /**
     * Created with a null app ID; sendPayReq hands this instance to WechatPayUtil.
     */
    private IWXAPI msgApi;
    /**
     * Reply of the last ordersAdd request. Every payment outcome handler reads the order code from
     * it, so those handlers depend on an order having been added first.
     */
    private BaseTResp<PayTuwenResp> mPayTuwenBean;
    private StringBuffer sb;
    private CustomProgressDialog mWaitDialog;
    /**
     * Region picked in the address dialog. getAddress seeds these as copies of the loaded values,
     * and the picker overwrites them.
     */
    private String mNewRegionName;
    private String mNewCityCode;
    private String mNewProvinceCode;
    private String mNewRegionCode;
    private String mNewCityName;
    private String mNewProvinceName;
    /**
     * Amount due as last computed by refreshData. The balance check compares against it, and it is
     * passed to the recharge screen as text.
     */
    private double mTotalFee;
    /**
     * Name, phone and detail address as loaded by getAddress; they take part in the change test in
     * commitAddress.
     */
    private String mOldName;
    private String mOldPhone;
    private String mOldAddress;
    /**
     * Sent as "payState" in the refresh broadcast. Each outcome sets it before tellArchivesRefresh
     * runs.
     */
    private boolean paySuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData attaches listeners to the views that
        // initView binds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prescription_purchase_activity);
        initView();
        initData();
    }

    /**
     * Reads the intent extras and binds the views. Without extras, apply_id, isFromTuWenDoctorTeam
     * and mChufang stay null, and the recipe request then goes out with a null apply ID.
     */
    protected void initView() {
        mLoadingCountDownBar = new LoadingCountDownBar();
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            apply_id = arguments.getString("applyID");
            send_fee = arguments.getString("send_fee");
            isFromTuWenDoctorTeam = arguments.getString("isFromTuWenDoctorTeam");
            mChufang = (BingliResp.Chufang) arguments.getSerializable("linsi_content");
        }
        back = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        tv_delivery_charge = (TextView) findViewById(R.id.tv_delivery_charge);
        tv_delivery_charge_detial = (TextView) findViewById(R.id.tv_delivery_charge_detial);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        lv_nearby_drugstore = (LinearLayout) findViewById(R.id.lv_nearby_drugstore);
        ll_scr_root = (LinearLayout) findViewById(R.id.ll_scr_root);
        ll_fapiao = (LinearLayout) findViewById(R.id.ll_fapiao);
        mEdtname = (EditText) findViewById(R.id.edtTxt_name);
        mEdtPhone = (EditText) findViewById(R.id.edtTxt_phone);
        mEdtaddress = (EditText) findViewById(R.id.edtTxt_location);
        edtTxt_fapiao = (EditText) findViewById(R.id.edtTxt_fapiao);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_drug_price = (TextView) findViewById(R.id.tv_drug_price);
        tv_time = (TextView) findViewById(R.id.tv_time);
        // The order time shown is the moment the screen was built, not a server time.
        tv_time.setText(Tools.getMillisecondToDate_hms(System.currentTimeMillis()));
        rdoBtn_pay_online = (RadioButton) findViewById(R.id.rdoBtn_pay_online);
        rdoBtn_pay_arrived = (RadioButton) findViewById(R.id.rdoBtn_pay_arrived);
        no_fapiao = (RadioButton) findViewById(R.id.no_fapiao);
        have_fapiao = (RadioButton) findViewById(R.id.have_fapiao);

        btn_buy_1 = (Button) findViewById(R.id.btn_buy_1);
        // The invoice title row starts hidden to match is_invoiced 0; the invoice radio buttons
        // toggle it later.
        ll_fapiao.setVisibility(View.GONE);

        mRlRegion = findViewById(R.id.rl_region);
        mTvRegion = (TextView) findViewById(R.id.tv_region);
        mRlRegion.setOnClickListener(this);

        // Shown while region data loads and hidden in loadAddressSuccess or in getRegionData's
        // error handler.
        mWaitDialog = DialogUtil.getWaitDialog(this);
        // Tapping a field shows its cursor again. getAddress hides the cursor on each field it
        // fills with a non-empty saved value.
        mEdtname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtname.setCursorVisible(true);
            }
        });
        mEdtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtPhone.setCursorVisible(true);
            }
        });
        mEdtaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdtaddress.setCursorVisible(true);
            }
        });
    }

    /**
     * Sets the title and listeners and starts the saved-address request. The recipe list and
     * balance load in onResume instead, which the platform calls after onCreate.
     */
    protected void initData() {
        title.setText(getString(R.string.buy_chufang_yao));
        // One province holding one city holding one area, so the picker handler's get(0) calls at
        // each level find an element.
        mAddressResp = new TreeLevelAddressResp();
        TreeLevelAddressResp.SubDistBean subDistBean = new TreeLevelAddressResp.SubDistBean();
        mAddressResp.getSub_dist().add(subDistBean);
        TreeLevelAddressResp.TreeLevelDistBean treeLevelDistBean = new TreeLevelAddressResp.TreeLevelDistBean();
        subDistBean.getSub_dist().add(treeLevelDistBean);

        findViewById(R.id.btn_buy_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去支付
                if (!Tools.isDoubleClick()) {
                    // The buy button checks prescriptions and the invoice title first, then opens
                    // the payment chooser, or goes straight on for pay on delivery. Address checks
                    // come later, in commitAddress.
                    mRecipes = getCheckChufangv2Data();
                    // An empty string means no recipe is ticked or the list has not loaded.
                    if (TextUtils.isEmpty(mRecipes)) {
                        ToastUtil.shortShow(R.string.input_chu_fang);
                    } else {
                        // The invoice title is required only while its row is visible, that is,
                        // after the "have invoice" radio button was tapped.
                        if (ll_fapiao.getVisibility() == View.VISIBLE) {
                            if (edtTxt_fapiao.getText().toString().equals("")) {
                                ToastUtil.shortShow(R.string.input_your_fapiao);
                                return;
                            }
                        }
                        // Pay on delivery skips the chooser and goes straight to commitAddress
                        // with pay_type "4".
                        if (payment_type == 4) {
                            if (mMPayDialog == null) {
                                mMPayDialog = new AlertDialog.Builder(BuyChufangDetailActivity.this).create();
                            }
                            pay_type = payment_type + "";
                            commitAddress();
                        } else {
                            selectedPayMode();
                        }
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                onBackPressed();
            }
        });

        // Tapping empty space in the root layout hides the soft keyboard.
        ll_scr_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchSoftInput(ll_scr_root);
            }
        });
        rdoBtn_pay_online.setOnClickListener(this);
        rdoBtn_pay_arrived.setOnClickListener(this);
        no_fapiao.setOnClickListener(this);
        have_fapiao.setOnClickListener(this);

        // Fills the contact fields and region text from the first saved address, if there is one.
        getAddress();
    }

    /**
     * Subscribed through the EventBus registration in onResume. The countdown dialog is shown
     * first, and its dismissal sends payState true and opens the result screen with isPayOnline
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess msg) {
        mLoadingCountDownBar.StartLoading(this, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The countdown task is cancelled before the loading state is cleared, so it does
                // not keep running after this screen finishes.
                mLoadingCountDownBar.mCountDownTask.cancel();
                mLoadingCountDownBar.CancelLoading();
                paySuccess = true;
                tellArchivesRefresh();
                buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayFail(MsgEventPayFail msg) {
        // Clearing isGoToWechat stops a later onResume from querying the order status again.
        // finish() inside buySuccToDetail does not end this method, so the broadcast below still
        // goes out.
        isGoToWechat = false;
        buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
        paySuccess = false;
        tellArchivesRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayCancel(MsgEventPayCancel msg) {
        isGoToWechat = false;
        buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
        paySuccess = false;
        tellArchivesRefresh();
        // A cancel also closes the chooser and any loading dialog left on screen.
        mMPayDialog.dismiss();
        mLoadingCountDownBar.CancelLoading();
    }

    /**
     * Builds a fresh chooser each time, dismissing a showing one first so two never stack. The
     * window content is set after show(), so the AlertDialog's own layout, installed when it is
     * first shown, does not replace it. The selection flags are fields, so they carry over between
     * openings.
     */
    private void selectedPayMode() {
        if (mMPayDialog != null && mMPayDialog.isShowing()) {
            mMPayDialog.dismiss();
        }
        mMPayDialog = new AlertDialog.Builder(this).create();
        mMPayDialog.show();
        mMPayDialog.setCanceledOnTouchOutside(false);
        Window window = mMPayDialog.getWindow();
        window.setContentView(R.layout.video_pay_diagnose_layout);
        mIvWX = (ImageView) window.findViewById(R.id.iv_wx_pay_select);
        mIvAli = (ImageView) window.findViewById(R.id.iv_ali_pay_select);
        mIvBalance = (ImageView) window.findViewById(R.id.iv_balance_pay_select);
        TextView tvComfirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tvBalance = (TextView) window.findViewById(R.id.tv_balance);
        // A null or empty balance is shown and stored as 0.00, so the parse in the confirm handler
        // gets a number.
        if (!TextUtils.isEmpty(myBalance)) {
            tvBalance.setText(myBalance + "元");
        } else {
            tvBalance.setText("0.00元");
            myBalance = "0.00";
        }
        // Going to recharge unregisters from EventBus and clears isRegisterReceiver, so onResume
        // registers again on return and reloads the balance. The total is passed as the
        // "linsi_content" extra.
        window.findViewById(R.id.rl_balance_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMPayDialog.cancel();
                Bundle bundle = new Bundle();
                bundle.putString("linsi_content", mTotalFee + "");
                EventBus.getDefault().unregister(BuyChufangDetailActivity.this);
                isRegisterReceiver = false;
                loadActivityNorm(BalanceRechargeActivity.class, bundle);
            }
        });
        // The rows and the icons below share the same toggle logic, so tapping either one has the
        // same effect.
        window.findViewById(R.id.rl_wx_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxSelect = !wxSelect;
                aliSelect = false;
                balSelect = false;
                UpDataUi();
            }
        });
        window.findViewById(R.id.rl_ali_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxSelect = false;
                aliSelect = !aliSelect;
                balSelect = false;
                UpDataUi();
            }
        });
        window.findViewById(R.id.rl_balance_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxSelect = false;
                aliSelect = false;
                balSelect = !balSelect;
                UpDataUi();
            }
        });
        mIvWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxSelect = !wxSelect;
                aliSelect = false;
                balSelect = false;
                UpDataUi();
            }
        });
        mIvAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxSelect = false;
                aliSelect = !aliSelect;
                balSelect = false;
                UpDataUi();
            }
        });
        mIvBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxSelect = false;
                aliSelect = false;
                balSelect = !balSelect;
                UpDataUi();
            }
        });
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the single selected flag to a payment code. Example: balance "12.50" and
                // mTotalFee 15.0 give 12.5 < 15.0, so a recharge toast appears and no order is
                // made. With no flag set, only the choose-a-method toast appears.
                if (wxSelect || aliSelect || balSelect) {
                    if (wxSelect && !aliSelect && !balSelect) {
                        pay_type = WX_PAY;
                        // WeChat needs its app installed. isGoToWechat tells the next onResume to
                        // check the order status when the user returns from WeChat.
                        if (!SystemManageUtil.isAppInstall(BuyChufangDetailActivity.this, "com.tencent.mm")) {
                            ToastUtil.shortShow("尚未安装微信,请先下载");
                            return;
                        }
                        isGoToWechat = true;
                    } else if (!wxSelect && aliSelect && !balSelect) {
                        pay_type = ALIPAY_PAY;
                        isGoToWechat = false;
                    } else if (!wxSelect && !aliSelect && balSelect) {
                        pay_type = BALANCE_PAY;
                        isGoToWechat = false;
                        double balance = Double.parseDouble(myBalance);
                        if (balance < mTotalFee) {
                            ToastUtil.shortShow(R.string.balance_insufficient_please_recharge);
                            return;
                        }
                    }
                    commitAddress();
                } else {
                    ToastUtil.shortShow("请选择支付方式");
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMPayDialog.cancel();
            }
        });
    }

    /**
     * Drops the trailing comma from mRecipes; for example "R1,R2," becomes "R1,R2". This needs a
     * non-empty mRecipes, which the buy handler ensures before any path reaches this method.
     */
    private void payRecipe() {
        mRecipes = mRecipes.substring(0, mRecipes.length() - 1);
        doReqOrdersAdd(mRecipes, is_invoiced, pay_type);
    }

    /**
     * Mirrors the three flags onto the icons' selected state, which the layout uses to draw the
     * tick.
     */
    private void UpDataUi() {
        mIvWX.setSelected(wxSelect);
        mIvAli.setSelected(aliSelect);
        mIvBalance.setSelected(balSelect);
    }

    /**
     * Fetches the account balance into myBalance. Any failure leaves "0.00", so the chooser never
     * shows an empty amount from this request.
     */
    public void getBalance() {
        HttpFactory.getUserApi().getUserPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> data) {
                        if (data.getErrcode() == 0) {
                            PackageInfoResp bean = data.getData();
                            myBalance = bean.getBanlance();
                        } else {
                            myBalance = "0.00";
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        myBalance = "0.00";
                    }
                });
    }

    /**
     * Handles the payment-mode and invoice radio buttons and the region row. The button label set
     * here is what the ordersAdd reply later compares to choose between paying and finishing the
     * order.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rdoBtn_pay_online) {
            if (Tools.isDoubleClick()) {
                return;
            }
            btn_buy_1.setText("确认支付");
            payment_type = 2;
        } else if (id == R.id.rdoBtn_pay_arrived) {
            if (Tools.isDoubleClick()) {
                return;
            }
            btn_buy_1.setText("提交订单");
            payment_type = 4;
        } else if (id == R.id.no_fapiao) {
            ll_fapiao.setVisibility(View.GONE);
            is_invoiced = 0;
        } else if (id == R.id.have_fapiao) {
            ll_fapiao.setVisibility(View.VISIBLE);
            is_invoiced = 1;
        } else if (id == R.id.rl_region) {
            if (Tools.isDoubleClick()) {
                return;
            }
            // The wait dialog is hidden again by loadAddressSuccess or by getRegionData's error
            // handler.
            mWaitDialog.show();
            if (mIsReqAddress) {
                loadAddressSuccess(mResps);
            } else {
                getRegionData();
            }
        }
    }

    /**
     * Sends a plain broadcast with action "refrsh_archive" carrying apply_id and paySuccess.
     */
    private void tellArchivesRefresh() {
        Intent intent = new Intent("refrsh_archive");
        intent.putExtra("key_archive_applyId", apply_id);
        intent.putExtra("payState", paySuccess);
        sendBroadcast(intent);
    }

    /**
     * Keeps onResume from registering with EventBus more than once. The recharge path resets it
     * after unregistering.
     */
    public boolean isRegisterReceiver = false;

    /**
     * Runs on first show and on each return from payment or recharge. It closes leftover dialogs
     * and reloads the recipe list and balance, so the totals and the balance reflect the server
     * after a top-up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isRegisterReceiver) {
            isRegisterReceiver = true;
            EventBus.getDefault().register(this);
        }
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
        if (mMPayDialog != null && mMPayDialog.isShowing()) {
            mMPayDialog.dismiss();
        }
        mLoadingCountDownBar.CancelLoading();
        doReqChufangDetail();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The wait dialog is dismissed so it is not left attached to a destroyed window.
        mWaitDialog.dismiss();
    }

    //购买成功跳转详情页。
    private void buySuccToDetail(String order_code, Boolean isPayOnline) {
        Bundle bundle = new Bundle();
        bundle.putString("order_code", order_code);
        bundle.putString("applyID", apply_id);
        bundle.putBoolean("is_need_goon_pay", false);
        bundle.putBoolean("isFirstJump", true);
        bundle.putBoolean("isPayOnline", isPayOnline);
        loadActivityNorm(BuyChufangSuccessActivity.class, bundle);
        finish();
    }


    /**
     * Requests the recipe list with type "0" when the extra isFromTuWenDoctorTeam is "0", and "1"
     * otherwise, including when it is null.
     */
    private void doReqChufangDetail() {
        String type;
        if (isFromTuWenDoctorTeam == null) {
            type = "1";
        } else {
            if (isFromTuWenDoctorTeam.equals("0")) {
                type = "0";
            } else {
                type = "1";
            }
        }
        HttpFactory.getHealthApi()
                .getRecipeList(apply_id, type, "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<ChufangBeanv2>() {
                    @Override
                    public void onNext(ChufangBeanv2 chufangBeanv2) {
                        mChufangBeanv2 = chufangBeanv2;
                        if (mChufangBeanv2 != null && mChufangBeanv2.getErrcode() == 0) {
                            // After returning from WeChat, httpChuFang queries the order status
                            // for mChufang before the list is redrawn.
                            if (isGoToWechat) {
                                httpChuFang(mChufang);
                            }
                            initReciptListData();
                            refreshData();
                        }
                    }
                });
        // The balance request runs alongside the recipe request, not after it.
        getBalance();
    }

    /**
     * Set when WeChat Pay is confirmed and cleared for the other methods and by the fail and
     * cancel events.
     */
    private boolean isGoToWechat = false;

    /**
     * Checks the contact fields again, then reads the region text and detail address, which are
     * joined without a separator, and posts the order. The recipe list must have loaded, because
     * its free-delivery threshold is sent with the order.
     */
    private void doReqOrdersAdd(String recipes, int is_invoiced, final String payment_type) {
        String accept_name = mEdtname.getText().toString();
        if (TextUtils.isEmpty(accept_name)) {
            ToastUtil.shortShow(R.string.input_your_name);
            return;
        } else {
            if (!Tools.isName(accept_name)) {
                ToastUtil.shortShow(R.string.your_name_error);
                return;
            }
        }
        String phone = mEdtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shortShow(R.string.input_your_phone);
            return;
        } else {
            if (!Tools.isPhoneNumberValid(phone)) {
                ToastUtil.shortShow(R.string.your_phone_error);
                return;
            }
        }

        String region = mTvRegion.getText().toString().trim();
        if (TextUtils.isEmpty(region) || region.equals(getString(R.string.please_select))) {
            ToastUtil.shortShow(R.string.input_your_area);
            return;
        }
        String address = mEdtaddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.shortShow(R.string.input_your_Detail_address);
            return;
        }

        // The invoice title is sent only when is_invoiced is 1; otherwise an empty string goes.
        String invoiced_title = "";
        if (is_invoiced == 1) {
            invoiced_title = edtTxt_fapiao.getText().toString();
        }

        HttpFactory.getHealthApi()
                .ordersAdd(apply_id, Constants.DrugStore_Id, is_invoiced + "", payment_type, mChufangBeanv2.getFree_fee(), "2", recipes, accept_name, phone, sendPay, region + address, invoiced_title, mAddressId, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PayTuwenResp>>() {
                    @Override
                    public void onNext(final BaseTResp<PayTuwenResp> payTuwenRespBaseTResp) {
                        mPayTuwenBean = payTuwenRespBaseTResp;
                        // The button label set in onClick decides the branch. The online label
                        // leads to a payment step, and the on-delivery label ends with a success
                        // toast.
                        if (btn_buy_1.getText().equals("确认支付")) {
                            if (pay_type.equals(ALIPAY_PAY)) {
                                sendAliPay();
                            } else if (pay_type.equals(WX_PAY)) {
                                sendPayReq(mPayTuwenBean);
                            } else if (pay_type.equals(BALANCE_PAY)) {
                                // Balance payment needs no outside app, so the order reply is
                                // taken as paid at once.
                                paySuccess = true;
                                tellArchivesRefresh();
                                buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
                            }
                        } else if (btn_buy_1.getText().equals("提交订单")) {
                            buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), false);
                            paySuccess = true;
                            tellArchivesRefresh();
                            ToastUtil.shortShow(R.string.ding_dan_success);
                        }
                    }
                });
    }

    /**
     * 微信支付
     *
     * @param resp
     */
    private void sendPayReq(BaseTResp<PayTuwenResp> resp) {
        WechatPayUtil.clientPay(msgApi, resp.getData().getPrepay_id());
    }

    /**
     * 支付宝支付
     */
    private void sendAliPay() {
        // On success, the countdown dialog runs and its dismissal reports payState true. On
        // failure, the result screen opens at once with payState false.
        AlipayUtil.pay(this, mPayTuwenBean.getData().getPrepay_id(), new AlipayUtil.PayResult.OnPayFinishListener() {
            @Override
            public void onPayFinish(boolean isSuccessful) {
                if (isSuccessful) {
                    mLoadingCountDownBar.StartLoading(BuyChufangDetailActivity.this, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            mLoadingCountDownBar.mCountDownTask.cancel();
                            mLoadingCountDownBar.CancelLoading();
                            paySuccess = true;
                            tellArchivesRefresh();
                            buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
                        }
                    });
                } else {
                    paySuccess = false;
                    buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
                    tellArchivesRefresh();
                }
            }
        });
    }

    /**
     * Sums the totals of the ticked recipes and adds the send fee unless delivery is free.
     * Example: ticked totals 30.5 and 20 give 50.5. With free_fee "99" and send_fee "10", 50.5 <
     * 99, so the amount is 60.5 and sendPay is "10". With free_fee "40", the amount is 50.5 and
     * sendPay is "0".
     */
    private void refreshData() {
        // With no list or no recipes, the amounts are cleared and mTotalFee is 0, while sendPay
        // keeps its previous value.
        if (mChufangBeanv2 == null || mChufangBeanv2.getData() == null || mChufangBeanv2.getData().size() == 0) {
            tv_amount.setText("");
            mTotalFee = 0;
            tv_drug_price.setText("");
            return;
        }
        float total = 0;
        for (int i = 0; i < mChufangBeanv2.getData().size(); i++) {
            if (mChufangBeanv2.getData().get(i).isChecked()) {
                // Each running sum goes through Tools.getFloatNum, and the summed recipe totals
                // are parsed from server strings.
                total = Tools.getFloatNum(Float.parseFloat(mChufangBeanv2.getData().get(i).getTotal()) + total);
            }
        }
        double free_price = Double.parseDouble(Tools.getNumber(Double.parseDouble(mChufangBeanv2.getFree_fee())));
        double total_price = Double.parseDouble(Tools.getNumber(Double.parseDouble(total + "")));
        double send_fee = Double.parseDouble(Tools.getNumber(Double.parseDouble(mChufangBeanv2.getSend_fee() + "")));
        // A free-fee value of zero means no threshold applies, so delivery is shown as free.
        if (mChufangBeanv2.getFree_fee().equals("0") || mChufangBeanv2.getFree_fee().equals("0.00") || mChufangBeanv2.getFree_fee().equals("0.00")) { //没有限免，不需要考虑配送。
            tv_amount.setText("  " + total + "元");
            mTotalFee = total;
            tv_drug_price.setText("  " + total + "元");
            tv_delivery_charge.setText("  0元");
            tv_delivery_charge_detial.setText("");
            sendPay = 0 + "";
        } else {
            if (total_price >= free_price) {
                tv_amount.setText("  " + total + "元");//达到限免，不考虑运费。
                mTotalFee = total;
                tv_drug_price.setText("  " + total + "元");
                tv_delivery_charge.setText("  0元");
                tv_delivery_charge_detial.setText("");
                sendPay = 0 + "";
            } else if (total_price < free_price) { //未达到限免，需要考虑运费。
                tv_amount.setText("  " + Tools.getDoubleNum(total_price + send_fee) + "元");
                mTotalFee = Tools.getDoubleNum(total_price + send_fee);
                tv_drug_price.setText("  " + total + "元");
                tv_delivery_charge.setText("  " + mChufangBeanv2.getSend_fee() + "元");
                sendPay = mChufangBeanv2.getSend_fee();
                tv_delivery_charge_detial.setText("");
            }
        }
    }

    /**
     * Rebuilds one row per recipe, each with its drug lines inside. Removing all views first means
     * a reload from onResume replaces the rows instead of adding duplicates.
     */
    private void initReciptListData() {

        if (mChufangBeanv2 == null || mChufangBeanv2.getData() == null) {
            return;
        }


        lv_nearby_drugstore.removeAllViews();
        for (int j = 0; j < mChufangBeanv2.getData().size(); j++) {
            final ArchivesHolder holder = new ArchivesHolder();
            ChufangBeanv2.DataBean chufangv2Data = mChufangBeanv2.getData().get(j);
            View convertView = View.inflate(this, R.layout.prescription_list_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.chk_select);
            holder.tv_prescription_number = (TextView) convertView.findViewById(R.id.tv_prescription_number);
            holder.ll_prescription_detail = (LinearLayout) convertView.findViewById(R.id.ll_prescription_detail);
            holder.ll_prescription_item = convertView.findViewById(R.id.ll_prescription_item);
            convertView.setTag(holder);
            // The tag holds the row index, so the change listener updates the matching bean in
            // mChufangBeanv2.
            holder.checkBox.setTag(j);
            holder.tv_prescription_number.setText("处方编号" + chufangv2Data.getRecipe_code());
            holder.ll_prescription_detail.removeAllViews();
            if (chufangv2Data.getDrugs() != null) {
                for (int i = 0; i < chufangv2Data.getDrugs().size(); i++) {
                    View view = View.inflate(this, R.layout.drug_list_item, null);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
                    TextView tv_per_price = (TextView) view.findViewById(R.id.tv_per_price);
                    TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);

                    tv_name.setText(chufangv2Data.getDrugs().get(i).getDrug_name());
                    tv_count.setText(chufangv2Data.getDrugs().get(i).getBuy_count() + chufangv2Data.getDrugs().get(i).getBuy_unit());//购买数量
                    tv_per_price.setText(chufangv2Data.getDrugs().get(i).getPrice() + "元/" + chufangv2Data.getDrugs().get(i).getBuy_unit());//价格
                    tv_unit.setText(chufangv2Data.getDrugs().get(i).getSpecification());
                    holder.ll_prescription_detail.addView(view);
                }
            }
            // Tapping a recipe header toggles its drug list and swaps the arrow drawable to match.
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
            // A tick writes the state back to the bean, then recomputes the totals.
            // getCheckChufangv2Data later reads these flags.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mChufangBeanv2 != null && mChufangBeanv2.getData() != null) {
                        mChufangBeanv2.getData().get((Integer) buttonView.getTag()).setChecked(isChecked);
                    }
                    refreshData();
                }
            });
            lv_nearby_drugstore.addView(convertView);
        }
    }

    /**
     * Holds one recipe row's views, so the row's listeners can reach its checkbox, header and drug
     * list.
     */
    private static class ArchivesHolder {
        public CheckBox checkBox;
        public TextView tv_prescription_number;
        public LinearLayout ll_prescription_detail;
        public View ll_prescription_item;
    }

    /**
     * Returns the ticked recipe codes, each followed by a comma; for example, ticked "A" and "C"
     * give "A,C,". It shows a toast and returns "" when no list is loaded, and returns "" without
     * a toast when none is ticked.
     */
    private String getCheckChufangv2Data() {
        StringBuffer sb = new StringBuffer();
        if (mChufangBeanv2 == null || mChufangBeanv2.getData() == null || mChufangBeanv2.getData().size() == 0) {
            ToastUtil.shortShow(R.string.input_chu_fang);
            return "";
        }
        for (int i = 0; i < mChufangBeanv2.getData().size(); i++) {
            if (mChufangBeanv2.getData().get(i).isChecked()) {
                sb.append(mChufangBeanv2.getData().get(i).getRecipe_code()).append(",");
            }
        }
        return sb.toString();
    }

    //请求地域数据
    public void getRegionData() {
        HttpFactory.getHealthApi().getRegionData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<TreeLevelAddressResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<TreeLevelAddressResp>> listBaseTResp) {
                        loadAddressSuccess(listBaseTResp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mWaitDialog.hide();
                    }
                });
    }

    //加载地域数据
    public void loadAddressSuccess(List<TreeLevelAddressResp> resp) {
        // After the first successful request the list is reused from mResps, so later region taps
        // skip the network call.
        mIsReqAddress = resp != null;
        if (resp != null) {
            mResps = YytDialogUtil.showAddressDialog(this, resp, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {

                    // The picked indexes fill the mNew* province, city and area names and codes
                    // and update the region text. The loaded values stay as they are for the
                    // change test in commitAddress.
                    mNewProvinceName = mResps.get(options1).getDist_name();
                    mNewProvinceCode = mResps.get(options1).getDist_code();
                    mAddressResp.setDist_name(mProvinceName);
                    mAddressResp.setDist_code(mProvinceCode);

                    mNewCityName = mResps.get(options1).getSub_dist().get(option2).getDist_name();
                    mNewCityCode = mResps.get(options1).getSub_dist().get(option2).getDist_code();
                    mAddressResp.getSub_dist().get(0).setDist_code(mCityCode);
                    mAddressResp.getSub_dist().get(0).setDist_name(mCityName);
                    mAddressResp.getSub_dist().get(0).getSub_dist().get(0).setDist_code(mResps.get(options1).getSub_dist().get(option2).getSub_dist().get(options3).getDist_code());

                    mNewRegionName = mResps.get(options1).getSub_dist().get(option2).getSub_dist().get(options3).getDist_name();
                    mNewRegionCode = mResps.get(options1).getSub_dist().get(option2).getSub_dist().get(options3).getDist_code();
                    mAddressResp.getSub_dist().get(0).getSub_dist().get(0).setDist_name(mRegionName);
                    setTreeAddress(mNewProvinceName, mNewCityName, mNewRegionName);
                }
            });
        }
        // The wait dialog is hidden even when resp is null, in which case no picker opens.
        mWaitDialog.hide();
    }

    /**
     * Checks that the region, detail address, name and phone are filled and valid, cancelling the
     * chooser on failure. It then either saves a changed address and places the order from the
     * save callback, or places the order at once.
     */
    private void commitAddress() {
        String phone = mEdtPhone.getText().toString().trim();
        String region = mTvRegion.getText().toString().trim();
        String detailAddress = mEdtaddress.getText().toString().trim();
        String name = mEdtname.getText().toString().trim();
        if (TextUtils.isEmpty(region) || region.equals(getString(R.string.please_select)) || TextUtils.isEmpty(detailAddress) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            ToastUtil.shortShow("请填写配送信息");
            mMPayDialog.cancel();
            return;
        }
        if (!Tools.isName(name)) {
            mMPayDialog.cancel();
            ToastUtil.shortShow(R.string.your_name_error);
            return;
        }
        if (!Tools.isPhoneNumberValid(phone)) {
            ToastUtil.shortShow(R.string.your_phone_error);
            mMPayDialog.cancel();
            return;
        }
        // Any difference in the picked region names, detail address, phone or name triggers
        // EditUserAddress with is_default_address "1" and the current mAddressId.
        if (!(mNewProvinceName.equals(mProvinceName) && mNewCityName.equals(mCityName) && mNewRegionName.equals(mRegionName) && detailAddress.equals(mOldAddress) && phone.equals(mOldPhone) && name.equals(mOldName))) {
            final String accept_name = name;
            final String realm_code = mNewProvinceCode;
            final String city_code = mNewCityCode;
            final String area = mNewRegionCode;
            final String address = detailAddress;
            final String mobile = phone;
            final String is_default_address = "1";
            final String address_id = mAddressId;

            HttpFactory.getHealthApi()
                    .EditUserAddress(accept_name, realm_code, city_code, area, address, mobile, is_default_address, address_id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<BaseTResp<EditUserAddressResp>>() {
                        @Override
                        public void onNext(BaseTResp<EditUserAddressResp> editUserAddressRespBaseTResp) {
                            if (editUserAddressRespBaseTResp.getErrcode() == 0) {
                                // The returned ID replaces mAddressId before payRecipe, so the
                                // order carries the newly saved address.
                                mAddressId = (editUserAddressRespBaseTResp.getData().getAddress_id()) + "";
                                payRecipe();
                                mMPayDialog.cancel();
                            } else {
                                // A non-zero errcode or a request error leaves the order unplaced,
                                // and the server message is shown.
                                mMPayDialog.cancel();
                                ToastUtil.shortShow(editUserAddressRespBaseTResp.getErrmsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mMPayDialog.cancel();
                        }
                    });
        } else {
            payRecipe();
            mMPayDialog.cancel();
        }
    }

    //获取地址信息。
    public void getAddress() {
        HttpFactory.getHealthApi().getUserAddressData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<UserAddressResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<UserAddressResp>> listBaseTResp) {
                        if (listBaseTResp != null && listBaseTResp.getErrcode() == 0) {
                            // Only the first address returned is used.
                            if (listBaseTResp.getData().size() > 0) {
                                UserAddressResp userAddressResp = listBaseTResp.getData().get(0);
                                mProvinceName = userAddressResp.getProvince_name();
                                mProvinceCode = userAddressResp.getProvince();
                                mCityName = userAddressResp.getCity_name();
                                mCityCode = userAddressResp.getCity();
                                mRegionName = userAddressResp.getArea_name();
                                mRegionCode = userAddressResp.getArea();

                                mNewProvinceName = mProvinceName;
                                mNewProvinceCode = mProvinceCode;
                                mNewCityCode = mCityCode;
                                mNewCityName = mCityName;
                                mNewRegionCode = mRegionCode;
                                mNewRegionName = mRegionName;

                                setTreeAddress(mProvinceName, mCityName, mRegionName);
                                mAddressId = userAddressResp.getAddress_id();
                                mOldPhone = userAddressResp.getMobile();
                                mEdtPhone.setText(mOldPhone);
                                if (StringUtil.isNotEmpty(mOldPhone))
                                    mEdtPhone.setCursorVisible(false);

                                mOldName = userAddressResp.getAccept_name();
                                mEdtname.setText(mOldName);
                                if (StringUtil.isNotEmpty(mOldName))
                                    mEdtname.setCursorVisible(false);

                                mOldAddress = userAddressResp.getAddress();
                                mEdtaddress.setText(mOldAddress);
                                if (StringUtil.isNotEmpty(mOldAddress))
                                    mEdtaddress.setCursorVisible(false);
                            }
                        } else {
                            ToastUtil.longShow(listBaseTResp.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    //展示地域
    private void setTreeAddress(String provinceName, String cityName, String regionName) {
        mTvRegion.setText(provinceName + cityName + regionName);
    }

    /**
     * 根据处方编号和处方类型请求处方信息
     *
     * @param info
     */
    public void httpChuFang(BingliResp.Chufang info) {
        String recipe_code = info.getRecipe_code();
        String type = info.getType();
        HttpFactory.getHealthApi().httpChuFang(recipe_code, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<ChufangResp>>() {
                    @Override
                    public void onNext(BaseTResp<ChufangResp> chufangRespBaseTResp) {
                        if (chufangRespBaseTResp != null && chufangRespBaseTResp.getData() != null && chufangRespBaseTResp.getData().getOrder_status() == 1) {
                            paySuccess = true;
                            tellArchivesRefresh();
                            buySuccToDetail(mPayTuwenBean.getData().getOrder_code(), true);
                        }
                    }
                });
    }
}
