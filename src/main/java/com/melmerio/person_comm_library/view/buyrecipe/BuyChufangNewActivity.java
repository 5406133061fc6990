/*
 * Screen where the user checks one or more prescriptions, picks an address and a delivery method,
 * can add a decoction fee, and then goes on to payment. initView registers for EventBus, binds the
 * views and reads the launch extras. initData then asks the presenter for the address, the recipe
 * list and the balance, and the presenter answers through the get*Success/Fail callbacks. A price
 * listener on RecipeListViewHelper calls updataPrice whenever the checked recipes change. Address
 * and delivery changes made on other screens come back as EventBus events. The confirm button
 * checks the shared state (user, send_type, the fees) and passes it in a RecipeBean to
 * RecipePayActivity.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.helper.UiHandler;
import com.melmerio.person_comm_library.model.bean.PersonRecipeResp;
import com.melmerio.person_comm_library.model.bean.RecipeBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.BingliResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.PayTuwenResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.NearStoreDetailResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.model.event.BuyChufangEvent;
import com.melmerio.person_comm_library.model.event.RefreshRecipeAddressEvent;
import com.melmerio.person_comm_library.model.event.RefreshSendWayEvent;
import com.melmerio.person_comm_library.model.yzp.ChufangBeanv2;
import com.melmerio.person_comm_library.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view half of the contract; the presenter created in initPresenter reports its results back
 * through the overridden callback methods below.
 */
public class BuyChufangNewActivity extends BaseActivity<String, BuyChufangNewPresenter> implements BuyChufangNewContract.IBuyChufangView, View.OnClickListener {

    private RelativeLayout rlUserInfo;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvUserAddress;
    private ImageView ivArrow;
    private ImageView ivSendArrow;
    private ListLayout llRecipeList;
    private TextView tvRecpWay;
    private TextView tvRecpAddress;
    private TextView tvDrugPrice;
    private TextView tvSendPrice;
    private LinearLayout diagnoseBtLay;
    private TextView tvPayComfirm;
    /**
     * Raw send fee string from the launch extras, passed on unchanged to the payment bean; the
     * sendFee used in price sums comes from the server recipe list instead.
     */
    private String send_fee = "";
    private TextView tvAdd;
    /**
     * Drug price of the checked recipes only, rounded; set in updataPrice.
     */
    private double totalFee = 0.00;
    private double sendFee = 0.00;
    private BingliResp.Chufang mChufang;
    private TextView tvAllPrice;
    private String apply_id;
    private RelativeLayout rlSendWay;
    private String isFromTuWenDoctorTeam;
    private String mType;
    /**
     * Address loaded through getUserAddress; null means none is on file, and the click handler and
     * checkInfo then send the user to add one.
     */
    UserAddressResp user = null;
    String send_type = "2";// 1为自提，2为快递 默认快递
    private BaseTResp<PayTuwenResp> mPayTuwenBean;
    private UserAddressResp mUserAddress;
    private RecipeListViewHelper mRecipeHelper;
    private NearStoreDetailResp mNearStoreResp;
    private boolean balSelect;
    private boolean aliSelect;
    private boolean wxSelect;
    private String myBalance;
    private String pay_type;
    private AlertDialog mMPayDialog;
    private String mSeller_id;
    private boolean isGoToWechat = false;
    private String WX_F2F_PAY = "APP";
    private String ALI_F2F_PAY = "ALIPAY";
    private String BALANCE_F2F_PAY = "APP_BALANCE";
    private String f2f_pay_type = "APP";
    private static final String WX_PAY = "2";
    private static final String ALIPAY_PAY = "3";
    private static final String BALANCE_PAY = "5";
    private PersonRecipeResp mPersonRecipeResp;
    boolean paySuccess;//是否支付成功
    /**
     * position and changePosition are taken from RefreshRecipeAddressEvent and handed back to the
     * presenter through getAddressPosition and getChangePosition.
     */
    int position = 0;//选取地址 position
    int changePosition = 0;// 改变地址 position
    private double fleeFee;
    private TextView mBedNumber;
    private boolean isFromERecipe;
    private boolean mIsCM;
    private String mRecipe_type;
    private LinearLayout mLinearLayout;
    /**
     * width and ivWidth are used together to work out how many divider images fit across the
     * screen.
     */
    int width;//屏幕宽度
    int ivWidth;//初始化图片宽度
    /**
     * Handler for the divider-count message; handleMessage fetches the activity through getWeak
     * and does nothing if it is gone or finishing.
     */
    private UiMyHandler mUiMyHandler = new UiMyHandler(this);
    private ChufangBeanv2 mChufangBeanv2;
    private String mRecipe_type1;
    private String mRecipe_resource;
    private boolean mIsFry;
    /**
     * Fee offered for decoction (day count times 2.5); it is copied into mJianFee only when the
     * ll_man row is chosen, otherwise mJianFee stays 0.
     */
    private double mCurrentJianFree;
    private View mLlChoose;
    private ImageView mIvMAN;
    private ImageView mIvWomen;
    private Double mJianFee = 0.0;
    private int mRecipe_size;
    private TextView mTvJianPrice;

    private View mRlJianFee;
    private TextView mTvMan;
    private TextView mTvWomen;
    /**
     * Drug plus send fee without the decoction fee; selectedPayMode adds the current mJianFee when
     * it builds the order.
     */
    private double mTotalFee;

    @Override
    public int getLayoutId() {
        return R.layout.buy_recipe_new_activity;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy, so the address, send-way and finish
        // events arrive only while the screen exists.
        EventBus.getDefault().register(this);
        initUi();
        initData();

    }

    private void initUi() {
        ivArrow = (ImageView) findViewById(R.id.iv_address_arrow);
        ivSendArrow = (ImageView) findViewById(R.id.iv_arrow);
        rlUserInfo = (RelativeLayout) findViewById(R.id.rl_user_info);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        tvUserPhone = (TextView) findViewById(R.id.tv_user_phone);
        tvUserAddress = (TextView) findViewById(R.id.tv_user_address);
        llRecipeList = (ListLayout) findViewById(R.id.ll_recipe_list);
        tvRecpWay = (TextView) findViewById(R.id.tv_recp_way);
        tvRecpAddress = (TextView) findViewById(R.id.tv_recp_address);
        tvDrugPrice = (TextView) findViewById(R.id.tv_drug_price);
        tvSendPrice = (TextView) findViewById(R.id.tv_send_price);
        diagnoseBtLay = (LinearLayout) findViewById(R.id.diagnose_bt_lay);
        tvPayComfirm = (TextView) findViewById(R.id.tv_pay_comfirm);
        tvAdd = (TextView) findViewById(R.id.tv_add_address);
        tvAllPrice = (TextView) findViewById(R.id.tv_all_price);
        rlSendWay = (RelativeLayout) findViewById(R.id.rl_send_way);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_line);
        mBedNumber = (TextView) findViewById(R.id.tv_user_bed_number);

        mLlChoose = findViewById(R.id.ll_jianzhu_choose);
        mRlJianFee = findViewById(R.id.rl_jianzhu_fee);
        mTvJianPrice = (TextView) findViewById(R.id.tv_jianzhu_price);

        View llMan = findViewById(R.id.ll_man);
        View llWomen = findViewById(R.id.ll_women);
        mIvMAN = (ImageView) findViewById(R.id.iv_man_check);
        mIvWomen = (ImageView) findViewById(R.id.tv_women_check);
        mTvMan = (TextView) findViewById(R.id.tv_man_txt);
        mTvWomen = (TextView) findViewById(R.id.tv_women_txt);

        // Starts with the ll_women row selected, which matches the defaults mIsFry false and
        // mJianFee 0.
        mIvWomen.setSelected(true);
        mTvWomen.setSelected(true);

        llMan.setOnClickListener(this);
        llWomen.setOnClickListener(this);

        tvPayComfirm.setOnClickListener(this);
    }

    /**
     * Adds one divider image so its real width can be measured after layout, then the handler
     * fills the row with as many copies as fit.
     */
    private void initImageView() {
        width = Tools.displayW(this);
        final ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.line_recipe);
        mLinearLayout.addView(image);
        ViewTreeObserver vto2 = mLinearLayout.getViewTreeObserver();

        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the row is rebuilt once, not again on every later
                // layout pass.
                mLinearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ivWidth = image.getWidth();
                Message message = new Message();
                message.what = 1;
                // Integer division, so partial copies are dropped; for example a 1080 px screen
                // with a 40 px image gives 27.
                message.obj = (width / ivWidth);
                mUiMyHandler.sendMessage(message);
            }
        });
    }

    /**
     * Reads the launch extras, picks the request type, wires the recipe list helper and starts the
     * presenter requests.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            apply_id = bundle.getString("applyID");
            send_fee = bundle.getString("send_fee");
            isFromTuWenDoctorTeam = bundle.getString("isFromTuWenDoctorTeam");
            mChufang = (BingliResp.Chufang) bundle.getSerializable("linsi_content");
            isFromERecipe = bundle.getBoolean("from_erecipe", false);
            mIsCM = bundle.getBoolean("is_chinese_medicine", false);
            mRecipe_type = bundle.getString("recipe_type", "");
        }

        if (StringUtil.isNotEmpty(isFromTuWenDoctorTeam) && isFromTuWenDoctorTeam.equals("0")) {
            mType = "0";
        } else {
            mType = "1";
        }
        // The helper calls refreshPrice with the recipe data whenever prices need redrawing, which
        // keeps totalFee in step with the list.
        mRecipeHelper = new RecipeListViewHelper(this, llRecipeList, new RecipeListViewHelper.RecipePriceListener() {
            @Override
            public void refreshPrice(ChufangBeanv2.DataBean resp) {
                updataPrice(resp);
            }
        });
        if (isFromERecipe) {
            mType = "20";
        }

        rlSendWay.setOnClickListener(this);
        rlUserInfo.setOnClickListener(this);
        // E-recipe orders show the patient details from the "f2f_user" extra; other orders show
        // the user's own saved address.
        if (isFromERecipe) {
            mPresenter.getUserF2fAddress();
            mPersonRecipeResp = (PersonRecipeResp) bundle.getSerializable("f2f_user");
            fromF2FRecipe();
        } else {
            mPresenter.getUserAddress(false, "");
        }

        if (mIsCM) {
            ivSendArrow.setVisibility(View.GONE);
        }

        // The last argument is "2" for Chinese medicine and "1" otherwise.
        mPresenter.getRecipeList(apply_id, mType, mChufang.getRecipe_code(), mIsCM ? "2" : "1");
        mPresenter.getUserBalance();
        initImageView();
    }

    @Override
    public void initPresenter() {
        mPresenter = new BuyChufangNewPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String s) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no address the add-address screen opens; otherwise the address list opens with the
        // current position, and the choice comes back as RefreshRecipeAddressEvent.
        if (id == R.id.rl_user_info) { // 用户信息
            if (isFromERecipe) {
                if (mUserAddress == null) {
                    IntentUtil.startActivity(BuyChufangNewActivity.this, AddressAddDetailActivity.actionToActivity(BuyChufangNewActivity.this, null, true));
                } else {
                    Intent intent = new Intent(BuyChufangNewActivity.this, AcceptAddressListActivity.class);
                    intent.putExtra("linsi_content", position);
                    IntentUtil.startActivity(this, intent);
                }
            } else {
                if (user == null) {
                    IntentUtil.startActivity(BuyChufangNewActivity.this, AddressAddDetailActivity.actionToActivity(BuyChufangNewActivity.this, null, true));
                } else {
                    Intent intent = new Intent(BuyChufangNewActivity.this, AcceptAddressListActivity.class);
                    intent.putExtra("linsi_content", position);
                    IntentUtil.startActivity(this, intent);
                }
            }
        } else if (id == R.id.rl_send_way) { // 配送方式
            // The tap is ignored on a double click and for Chinese medicine or e-recipe orders,
            // where delivery stays express and the arrow is hidden.
            if (Tools.isDoubleClick() || mIsCM || isFromERecipe) {
            } else {
                if (user == null) {
                    ToastUtil.shortShow("请先完善收货地址");
                } else {
                    // Codes joined with "&" are passed to SendWayActivity; an empty string means
                    // no recipe is checked.
                    String code = getRecipeCode(true);
                    if (StringUtil.isEmpty(code)) {
                        ToastUtil.shortShow("请先选择处方单");
                    } else {
                        IntentUtil.startActivity(this, SendWayActivity.actionToActivity(BuyChufangNewActivity.this, "1".equals(send_type), user.getAddress_id(), code));
                    }
                }
            }
        } else if (id == R.id.tv_pay_comfirm) { // 确定支付
            if (Tools.isDoubleClick()) {
            } else {
                if (checkInfo()) {
                    selectedPayMode();
                }
            }
        } else if (id == R.id.ll_man) {
            // Turns decoction on; for example with drug 30.0, send 8.0 and a 7-day recipe (fee
            // 17.5), the total shows 55.5.
            mIsFry = true;
            mJianFee = mCurrentJianFree;
            mIvMAN.setSelected(true);
            mTvMan.setSelected(true);
            mIvWomen.setSelected(false);
            mTvWomen.setSelected(false);
            mRlJianFee.setVisibility(View.VISIBLE);
            mTvJianPrice.setText(Tools.getNumber(mJianFee) + "元");
            tvAllPrice.setText("实付款：" + Tools.getDoubleNum(totalFee + sendFee + mJianFee) + "元");
        } else if (id == R.id.ll_women) {
            // Turns decoction off and drops its fee from the shown total.
            mIsFry = false;
            mIvMAN.setSelected(false);
            mTvMan.setSelected(false);
            mIvWomen.setSelected(true);
            mTvWomen.setSelected(true);
            mRlJianFee.setVisibility(View.GONE);
            mJianFee = 0.0;
            tvAllPrice.setText("实付款：" + Tools.getDoubleNum(totalFee + sendFee) + "元");
        }
    }

    /**
     * Called both on first load and after the user picks another address from the list.
     */
    @Override
    public void getUserAddressSuccess(UserAddressResp response) {
        // 选中地址操作
        if (user != null) {
            // If the new address text differs from the current one, delivery falls back to express
            // so a store pickup chosen for the old address is not kept.
            if (!user.getAddress().equals(response.getAddress())) {
                send_type = "2";// 1为自提，2为快递 默认快递
                tvRecpAddress.setVisibility(View.GONE);
                tvRecpWay.setText("快递配送");
            }
        }
        UserAddressResp userAddressResp = response;
        user = userAddressResp;
        mUserAddress = userAddressResp;
        String address = userAddressResp.getProvince_name() + userAddressResp.getCity_name() + userAddressResp
                .getArea_name() + userAddressResp.getAddress();

        tvUserName.setText(userAddressResp.getAccept_name());
        tvUserPhone.setText(userAddressResp.getMobile());
        tvUserAddress.setText(address);
        tvUserAddress.setVisibility(View.VISIBLE);
        tvAdd.setVisibility(View.GONE);
    }

    /**
     * For e-recipes the user's address is stored but not shown, since the display comes from the
     * patient data; it only decides between the add and list screens on tap.
     */
    @Override
    public void getUserF2fAddressSuccess(UserAddressResp response) {
        mUserAddress = response;
    }

    /**
     * Fills the header from the patient record and fixes delivery to express; an empty address or
     * bed number hides that row.
     */
    private void fromF2FRecipe() {
        send_type = "2";// 1为自提，2为快递 默认快递
        tvRecpAddress.setVisibility(View.GONE);
        tvRecpWay.setText("快递配送");
        tvUserName.setText(mPersonRecipeResp.getUser_name());
        tvUserPhone.setText(mPersonRecipeResp.getUser_phone());
        if (StringUtil.isNotEmpty(mPersonRecipeResp.getUser_address())) {
            tvUserAddress.setText(mPersonRecipeResp.getUser_address());
            tvUserAddress.setVisibility(View.VISIBLE);
        } else {
            tvUserAddress.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(mPersonRecipeResp.getBed_number())) {
            mBedNumber.setText("床位号：" + mPersonRecipeResp.getBed_number());
            mBedNumber.setVisibility(View.VISIBLE);
        } else {
            mBedNumber.setVisibility(View.GONE);
        }
        ivSendArrow.setVisibility(View.GONE);
    }

    /**
     * Clearing user makes the header show the add-address prompt, and checkInfo blocks payment
     * until an address exists.
     */
    @Override
    public void getUserAddressFail() {
        user = null;

        tvUserName.setText("");
        tvUserPhone.setText("");
        tvUserAddress.setText("");
        tvUserAddress.setVisibility(View.GONE);
        tvAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the list and derives the send fee and the recipe type and source; type and source are
     * taken from the first item only, and only when a send fee is present.
     */
    @Override
    public void getRecipeListSuccess(ChufangBeanv2 resp) {
        mChufangBeanv2 = resp;
        if (mChufangBeanv2 != null) {
            if (StringUtil.isNotEmpty(mChufangBeanv2.getSend_fee())) {
                // Rounds the fee by formatting it with Tools.getNumber and parsing the text back
                // to a double.
                sendFee = Double.parseDouble(Tools.getNumber(Double.parseDouble(mChufangBeanv2.getSend_fee() + "")));
                mRecipe_type1 = resp.getData().get(0).getType();
                mRecipe_resource = resp.getData().get(0).getRecipe_source();
            }
        }

        // Decoction is offered only when both type and source are "2"; a day count of 7 then gives
        // 7 × 2.5 = 17.5.
        if (StringUtil.isNotEmpty(mRecipe_type1) && "2".equals(mRecipe_type1) && StringUtil.isNotEmpty(mRecipe_resource) && "2".equals(mRecipe_resource)) {
            mLlChoose.setVisibility(View.VISIBLE);
            resp.getData().get(0).getDrugs();
            mRecipe_size = Integer.valueOf(resp.getData().get(0).getDay_count());
            double start_price = 2.5;
            mCurrentJianFree = mRecipe_size * start_price;
        } else {
            mLlChoose.setVisibility(View.GONE);
            mRlJianFee.setVisibility(View.GONE);
        }
        // Gives the list to the helper, whose price listener then drives updataPrice.
        mRecipeHelper.refreshData(resp, mRecipe_type);
    }

    @Override
    public void getRecipeListFail() {
        // A failed load still refreshes the helper, with null data, so the list area is redrawn.
        mRecipeHelper.refreshData(null, mRecipe_type);
    }

    @Override
    public void getBalanceSuccess(String balance) {
        // The balance is kept as text; on failure it becomes "0.00", and it is asked for again
        // when request 12 returns RESULT_OK.
        myBalance = balance;
    }

    @Override
    public void getBalanceFail() {
        myBalance = "0.00";
    }

    @Override
    public void orderAddSuccess(BaseTResp<PayTuwenResp> response) {

    }

    @Override
    public int getAddressPosition() {
        return position;
    }

    @Override
    public int getChangePosition() {
        return changePosition;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.buy_chufang_yao);
    }

    /**
     * 更新钱
     */
    private void updataPrice(ChufangBeanv2.DataBean resp) {
        // Example: recipe price "30" with sendFee 8.0 and no decoction gives a shown total of 38.0
        // and mTotalFee 38.0.
        totalFee = Tools.getDoubleNum(Tools.getDoubleNum(Double.parseDouble(resp.getRecipe_price())));
        tvDrugPrice.setText(totalFee + "元");
        tvSendPrice.setText(sendFee + "元");
        tvAllPrice.setText("实付款：" + Tools.getDoubleNum(totalFee + sendFee + mJianFee) + "元");
        mTotalFee = Tools.getDoubleNum(totalFee + sendFee);
        // Calls the send-way handler directly with pickup off, so every price refresh also sets
        // delivery back to express.
        RefreshSendWayEvent sendWayEvent = new RefreshSendWayEvent();
        sendWayEvent.setZiti(false);
        onDoRefreshSendway(sendWayEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The check keeps unregister from running for an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    //刷新选中地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoRefreshAddress(RefreshRecipeAddressEvent resp) {
        position = resp.getPosition();
        changePosition = resp.getChange();
        if (isFromERecipe) {
            if (resp.isClick()) {
                mPresenter.getUserAddress(true, resp.getName());
            }
        } else {
            if (resp.isClick()) {
                mPresenter.getUserAddress(true, resp.getName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(BuyChufangEvent resp) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoRefreshSendway(RefreshSendWayEvent resp) {
        mNearStoreResp = new NearStoreDetailResp();
        if (resp.isZiti()) {
            mNearStoreResp = resp.getNearStoreDetailResp();
            send_type = "1";
            tvRecpWay.setText("门店自提");
            tvRecpAddress.setText(resp.getNearStoreDetailResp().getTrue_name());
            tvRecpAddress.setVisibility(View.VISIBLE);
        } else {
            send_type = "2";
            tvRecpAddress.setVisibility(View.GONE);
            tvRecpWay.setText("快递配送");
        }
    }

    /**
     * 检查信息
     */
    private boolean checkInfo() {
        if (isFromERecipe && StringUtil.isEmpty(tvUserAddress.getText().toString().trim())) {
            ToastUtil.shortShow("请先完善收货地址");
        } else if (!isFromERecipe && user == null) {
            ToastUtil.shortShow("请先完善收货地址");
        } else if (mChufangBeanv2 == null) {
            ToastUtil.shortShow("请先选择处方单");
        } else {
            String code = getRecipeCode(false);
            if (StringUtil.isEmpty(code)) {
                ToastUtil.shortShow("请先选择处方单");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the codes of the checked items, with "&" when islianjie is true and "," otherwise;
     * checked A and C give "A&C" or "A,C", and no adapter or nothing checked gives "".
     */
    private String getRecipeCode(boolean islianjie) {
        List<ChufangBeanv2.DataBean> mRecipeLists = new ArrayList<>();
        if (llRecipeList != null && llRecipeList.getAdapter() != null) {
            if (llRecipeList.getAdapter().getData() != null) {
                mRecipeLists = llRecipeList.getAdapter().getData();
            }
        }
        StringBuilder sb = new StringBuilder();
        if (mRecipeLists != null) {
            for (int i = 0; i < mRecipeLists.size(); i++) {
                if (mRecipeLists.get(i).isChecked()) {
                    if (sb.length() > 0) {
                        if (islianjie) {
                            sb.append("&").append(mRecipeLists.get(i).getRecipe_code());
                        } else {
                            sb.append(",").append(mRecipeLists.get(i).getRecipe_code());
                        }
                    } else {
                        sb.append(mRecipeLists.get(i).getRecipe_code());
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * 选中支付方式
     */
    private void selectedPayMode() {
        if (mNearStoreResp != null && StringUtil.isNotEmpty(mNearStoreResp.getSeller_id())) {
            mSeller_id = mNearStoreResp.getSeller_id();
        } else {
            mSeller_id = "";
        }
        Bundle b = new Bundle();
        RecipeBean recipeBean = new RecipeBean();
        recipeBean.setIs_from_f2f(isFromERecipe);
        recipeBean.setIs_from_cm(mIsCM);
        recipeBean.setApply_id(apply_id);
        recipeBean.setRecipe_code(getRecipeCode(false));
        recipeBean.setSend_fee(send_fee);
        recipeBean.setSendfee(sendFee + "");
        recipeBean.setSend_type(send_type);
        // The total includes the decoction fee only if it is selected; mTotalFee 38.0 plus 17.5
        // gives 55.5.
        recipeBean.setTotal_fee(Tools.getDoubleNum(mTotalFee + mJianFee));
        recipeBean.setSeller_id(mSeller_id);
        recipeBean.setRecipe_type(mRecipe_type);
        recipeBean.setIs_from_normal(true);
        recipeBean.setIs_fry(mIsFry ? 1 : 0);
        // The decoction fee is sent formatted as text, alongside is_fry as 1 or 0.
        recipeBean.setFry_fee(Tools.getNumber(mJianFee));
        if (user != null) {
            recipeBean.setUseraddress(user);
        } else {
            recipeBean.setUseraddress(null);
        }
        if (mPersonRecipeResp != null) {
            recipeBean.setPersonrecipe(mPersonRecipeResp);
        } else {
            recipeBean.setPersonrecipe(null);
        }
        b.putSerializable("linsi_content", recipeBean);
        IntentUtil.startActivity(this, new Intent(this, RecipePayActivity.class).putExtras(b));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 12 is handled, and only a RESULT_OK result reloads the balance.
        switch (requestCode) {
            case 12:
                if (resultCode == RESULT_OK) {
                    mPresenter.getUserBalance();
                }
                break;
        }
    }

    private static class UiMyHandler extends UiHandler<BuyChufangNewActivity> {
        public UiMyHandler(BuyChufangNewActivity obj) {
            super(obj);
        }

        @Override
        public void handleMessage(Message msg) {
            final BuyChufangNewActivity activity = getWeak();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // The message holds the count from initImageView; the measuring image is
                    // removed and replaced by that many copies, centred.
                    int tt = (int) msg.obj;
                    activity.mLinearLayout.removeAllViews();
                    for (int i = 0; i < tt; i++) {
                        ImageView im = new ImageView(activity);
                        im.setImageResource(R.drawable.line_recipe);
                        activity.mLinearLayout.addView(im);
                    }
                    activity.mLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    break;
                default:
                    break;
            }
        }
    }
}
