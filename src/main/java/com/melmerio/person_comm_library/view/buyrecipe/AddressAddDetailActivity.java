/*
 * Provides a form screen for adding or editing a delivery address. An optional UserAddressResp
 * extra prefills the fields, and a three-level region picker fills the province, city and area
 * names and codes. Tapping save validates the inputs in checkInfo and passes a new UserAddressResp
 * to the presenter. The presenter's editAddressSuccess callback posts RefreshAddressEvent and
 * closes the screen. Region data is fetched on the first tap of the region row and kept for later
 * taps. When the screen is opened from the detail flow, onDestroy posts RefreshRecipeAddressEvent,
 * which carries whether a save succeeded.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.support.OptionsPickerView;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.TreeLevelAddressResp;
import com.melmerio.person_comm_library.model.bean.resp.UserAddressResp;
import com.melmerio.person_comm_library.model.event.RefreshAddressEvent;
import com.melmerio.person_comm_library.model.event.RefreshRecipeAddressEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.widget.MSwitchView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 添加地址详情
 */
public class AddressAddDetailActivity extends BaseActivity<UserAddressResp, AddressAddDetailPresenter> implements AddressAddDetailContract.IAddressAddDetailView, View.OnClickListener {
    /**
     * Names and codes below are filled by the region picker (the codes also by an edited address);
     * the shown text in mTvAddress is what checkInfo validates.
     */
    private EditText mEdRecpName;
    private String mNewCityCode;
    private String mNewRegionName;
    private String mNewProvinceName;
    private String mNewCityName;
    private String mNewRegionCode;
    private String mUserName;
    private EditText mEdDetail;
    private String mUserPhone;
    private String mUserDetailAddress;
    private EditText mEdPhone;
    private List<TreeLevelAddressResp> mResps;
    private String mNewProvinceCode;
    private String mRegion;
    private TextView mTvAddress;
    private MSwitchView mSwitchView;
    private RelativeLayout mRlAddressC;
    /**
     * This stays empty unless an address extra supplies an id, and the value is sent unchanged in
     * the save request.
     */
    private String address_id = "";

    /**
     * This is set only by editAddressSuccess, so the event posted in onDestroy reports whether
     * this screen saved an address.
     */
    private boolean mIsClick;
    private boolean mIsFromDetail;
    /**
     * This becomes true once a non-null region list has arrived, so later taps reopen the picker
     * without a new request.
     */
    private boolean mIsReqAddress;

    @Override
    public int getLayoutId() {
        return R.layout.recipe_address_chos_activity;
    }

    /**
     * The two extra keys here must match the ones read in initData. Passing a null address opens a
     * blank form.
     */
    public static Intent actionToActivity(Context context, UserAddressResp userAddressResps, boolean isfromDetail) {
        Intent intent = new Intent(context, AddressAddDetailActivity.class);
        intent.putExtra("linsi_content", userAddressResps);
        intent.putExtra("linsi_content_1", isfromDetail);

        return intent;
    }

    @Override
    public void initView(View view) {
        // initUi has to run first, because initData writes into the views that initUi looks up.
        initUi();
        initData();
    }

    private void initUi() {
        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(this);

        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mEdRecpName = (EditText) findViewById(R.id.ed_recp_name);
        mEdPhone = (EditText) findViewById(R.id.ed_phone);
        mRlAddressC = (RelativeLayout) findViewById(R.id.rl_address_choose);
        mEdDetail = (EditText) findViewById(R.id.ed_address_detail);
        mSwitchView = (MSwitchView) findViewById(R.id.msv);

        // Input is capped at 15 characters for the name and 11 for the phone, before checkInfo
        // runs any other check.
        mEdRecpName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        mEdPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // The switch starts off, and initData may turn it on for an address whose default flag is
        // set.
        mSwitchView.setSwitchStatus(false);
        mRlAddressC.setOnClickListener(this);
    }

    private void initData() {
        mIsFromDetail = getIntent().getBooleanExtra("linsi_content_1", false);

        UserAddressResp userAddressResps = (UserAddressResp) getIntent().getSerializableExtra("linsi_content");
        if (userAddressResps != null) {
            mEdRecpName.setText(userAddressResps.getAccept_name());
            mEdPhone.setText(userAddressResps.getMobile());
            mEdDetail.setText(userAddressResps.getAddress());
            mTvAddress.setText(userAddressResps.getProvince_name() + userAddressResps.getCity_name() + userAddressResps.getArea_name());
            address_id = userAddressResps.getAddress_id();
            mNewProvinceCode = userAddressResps.getProvince();
            mNewCityCode = userAddressResps.getCity();
            mNewRegionCode = userAddressResps.getArea();

            // The string "1" marks the default address, and the background drawable changes
            // together with the switch state.
            if (userAddressResps.getIs_default().equals("1")) {
                mSwitchView.setSwitchStatus(true);
                mSwitchView.setBackgroundResource(R.drawable.switch_bg);
            } else {
                mSwitchView.setSwitchStatus(false);
                mSwitchView.setBackgroundResource(R.drawable.switch_bg02);
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new AddressAddDetailPresenter(this);
    }

    @Override
    public void loadSuccess(UserAddressResp userAddressResp) {

    }

    @Override
    public void loadFail(String strHint) {

    }

    @Override
    public String getToolBarTitle() {
        return "收货地址";
    }

    @Override
    public void onClick(View v) {
        // One listener handles both the title-bar save container and the region row, and tells
        // them apart by view id.
        int id = v.getId();
        if (id == R.id.ly_title_bar_right) {
            // checkInfo also stores the trimmed field values that the setters below read, so it
            // must run before they do.
            if (checkInfo()) {
                UserAddressResp userAddressResp = new UserAddressResp();
                userAddressResp.setAccept_name(mUserName);
                userAddressResp.setMobile(mUserPhone);
                userAddressResp.setAddress(mUserDetailAddress);
                // The switch state is encoded as "1" or "0", the same values initData checks when
                // prefilling.
                userAddressResp.setIs_default(mSwitchView.getSwitchStatus() ? "1" : "0");
                userAddressResp.setProvince(mNewProvinceCode);
                userAddressResp.setCity(mNewCityCode);
                userAddressResp.setArea(mNewRegionCode);
                userAddressResp.setAddress_id(address_id);

                SystemManageUtil.hideForcedSoftInput(this, mTitleHeaderBar.getRightViewContainer());
                mPresenter.editAddress(userAddressResp);
            }
        } else if (id == R.id.rl_address_choose) {
            if (!Tools.isDoubleClick()) {
                SystemManageUtil.hideForcedSoftInput(this, mRlAddressC);
                // Once data is cached, the picker is rebuilt from mResps, the list returned by the
                // previous dialog, instead of requesting it again.
                if (mIsReqAddress) {
                    loadAddressSuccess(mResps);
                } else {
                    mPresenter.getRegionData();
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast and
     * returns false. Empty fields or an unchanged placeholder region are checked first, then the
     * name format, then the phone, then length. For example, a 61-character detail address passes
     * the earlier checks but fails the length limit.
     */
    private boolean checkInfo() {
        boolean result = false;
        mUserName = mEdRecpName.getText().toString().trim();
        mUserPhone = mEdPhone.getText().toString().trim();
        mUserDetailAddress = mEdDetail.getText().toString().trim();
        mRegion = mTvAddress.getText().toString().trim();

        if (StringUtil.isEmpty(mRegion) || mRegion.equals(getString(R.string.please_select)) || StringUtil.isEmpty(mUserDetailAddress) || StringUtil.isEmpty(mUserName) || StringUtil.isEmpty(mUserPhone)) {
            ToastUtil.shortShow("请填写完整的配送信息");
        } else if (!Tools.isName(mUserName)) {
            ToastUtil.shortShow(R.string.your_name_error);
        } else if (!Tools.isPhoneNumberValid(mUserPhone)) {
            ToastUtil.shortShow(R.string.your_phone_error);
        } else if (mUserDetailAddress.length() > 60) {
            ToastUtil.shortShow("详细地址信息不得多于60个字符");
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public void editAddressSuccess() {
        ToastUtil.shortShow("保存地址成功");
        // The flag is set before finish(), so the onDestroy that follows reports a successful
        // save.
        mIsClick = true;
        EventBus.getDefault().post(new RefreshAddressEvent());
        finish();
    }

    @Override
    public void loadAddressSuccess(List<TreeLevelAddressResp> resp) {
        // A null list leaves the flag false, so the next tap on the region row fetches the data
        // again.
        mIsReqAddress = resp != null;

        if (resp != null) {
            // The listener indexes into mResps, which holds the list returned by the dialog, not
            // the raw response. options1, options2 and options3 select a province, a city in its
            // sub_dist, and an area in that city's sub_dist. For example, (0, 1, 2) reads
            // mResps[0], then its sub_dist[1], then that entry's sub_dist[2].
            mResps = YytDialogUtil.showAddressDialog(this, resp, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    mNewProvinceName = mResps.get(options1).getDist_name();
                    mNewProvinceCode = mResps.get(options1).getDist_code();
                    mNewCityName = mResps.get(options1).getSub_dist().get(options2).getDist_name();
                    mNewCityCode = mResps.get(options1).getSub_dist().get(options2).getDist_code();
                    mNewRegionName = mResps.get(options1).getSub_dist().get(options2).getSub_dist().get(options3).getDist_name();
                    mNewRegionCode = mResps.get(options1).getSub_dist().get(options2).getSub_dist().get(options3).getDist_code();
                    setTreeAddress(mNewProvinceName, mNewCityName, mNewRegionName);
                }
            });
        }
    }

    /**
     * 设置选中的城市信息
     */
    private void setTreeAddress(String province, String city, String county) {
        // The names are joined with no separator, matching the way initData builds the same text
        // from an existing address.
        mTvAddress.setText(province + city + county);
        mTvAddress.setTextColor(getResources().getColor(R.color.day_textColor));
    }

    @Override
    protected void onDestroy() {
        // The event is posted only when the screen was opened from the detail flow. It is sent
        // before super.onDestroy().
        if (mIsFromDetail) {
            RefreshRecipeAddressEvent refreshRecipeAddressEvent = new RefreshRecipeAddressEvent();
            refreshRecipeAddressEvent.setClick(mIsClick);
            EventBus.getDefault().post(refreshRecipeAddressEvent);
        }
        super.onDestroy();
    }
}
