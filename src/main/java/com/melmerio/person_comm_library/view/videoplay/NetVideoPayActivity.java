/*
 * Lets the user choose how to pay for a video consultation: a VIP allowance, a single purchase or
 * a card. initView registers on the EventBus, binds the three option rows and calls initData.
 * initData reads NetPayResp and DoctorDetails from the intent extras to decide which rows show and
 * which option starts selected. Tapping next does one of three things: offers to buy the card when
 * it is unavailable, opens VideoPayActivity for a single payment, or asks the presenter for an
 * apply id. getQIdSuccess then opens LineUpActivity and finishes. EventBus events can mark the
 * card usable or close the screen, and onDestroy unregisters.
 */
package com.melmerio.person_comm_library.view.videoplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.resp.NetPayResp;
import com.melmerio.person_comm_library.model.event.ChooseFamilyFinishEvent;
import com.melmerio.person_comm_library.model.event.FinishNetPayEvent;
import com.melmerio.person_comm_library.model.event.FreeCardRefreshEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LineUpActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetVideoPayActivity extends BaseActivity<String, NetVideoPayPresenter> implements NetVideoPayContract.INetVideoPayView, View.OnClickListener {

    private View mNext, mRlVip, mRlSinglePay, mRlCardPay;
    private ImageView mIvVipSelect, mIvSingleSelect, mIvCardSelect;
    private TextView mTvVipNum, mTvSinglePrice, mTvCardInfo;
    private NetPayResp mNetPayResp;
    private ChooseFamilyResp mChooseFamilyResp;
    private DoctorDetails mDoctorDetails;
    /**
     * Availability flags copied from NetPayResp, where 1 means the option can be used.
     * mCard_status can later be raised to 1 by onMsgEventCard.
     */
    private int mVip_status, mSingle_status, mCard_status;
    // 0: vip次数, 12: 单次购买, 5: 基共卡
    int pay_type;

    @Override
    public int getLayoutId() {
        return R.layout.net_pay_type_layout;
    }

    @Override
    public String getToolBarTitle() {
        return "支付问诊费用";
    }

    @Override
    public void initView(View v) {
        // Both @Subscribe methods depend on this registration, which onDestroy undoes.
        EventBus.getDefault().register(this);
        mNext = findViewById(R.id.tv_next);
        mRlVip = findViewById(R.id.rl_vip);
        mRlSinglePay = findViewById(R.id.rl_single_pay);
        mRlCardPay = findViewById(R.id.rl_card_pay);
        mIvVipSelect = (ImageView) findViewById(R.id.iv_vip_select);
        mIvSingleSelect = (ImageView) findViewById(R.id.iv_single_select);
        mIvCardSelect = (ImageView) findViewById(R.id.iv_card_select);
        mTvVipNum = (TextView) findViewById(R.id.tv_vip_num);
        mTvSinglePrice = (TextView) findViewById(R.id.tv_video_single_price);
        mTvCardInfo = (TextView) findViewById(R.id.tv_card_info);
        mNext.setOnClickListener(this);
        mRlVip.setOnClickListener(this);
        mRlSinglePay.setOnClickListener(this);
        mRlCardPay.setOnClickListener(this);
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        mNetPayResp = (NetPayResp) bundle.getSerializable("linsi_content");
        mDoctorDetails = (DoctorDetails) bundle.getSerializable("linsi_data");
        // When no NetPayResp is passed, all flags and pay_type keep their default 0, so the VIP
        // icon ends up selected.
        if (mNetPayResp != null) {
            mVip_status = mNetPayResp.getVip_package();
            mSingle_status = mNetPayResp.getVideo_single();
            mCard_status = mNetPayResp.getFamily_card();
            mChooseFamilyResp = mNetPayResp.getChooseFamilyResp();
            if (mVip_status == 1) {//vip次数
                mRlVip.setVisibility(View.VISIBLE);
                mTvVipNum.setText("（" + "剩余" + mNetPayResp.getVip_num() + "次）");
            } else mRlVip.setVisibility(View.GONE);
            if (mSingle_status == 1) {//单次
                mRlSinglePay.setVisibility(View.VISIBLE);
                mTvSinglePrice.setText("（" + mNetPayResp.getSingle_price() + "元/次）");
            } else mRlSinglePay.setVisibility(View.GONE);
            //基共卡价格
            mTvCardInfo.setText("（" + mNetPayResp.getFamily_card_price() + "元/年 不限次数问诊）");
            // Preference order is VIP, then single, then card. For example, vip_package 0 with
            // video_single 1 gives pay_type 12. The card is the fallback even when family_card is
            // 0; onClick then offers to buy it.
            if (mVip_status == 1)
                pay_type = 0;//vip
            else if (mSingle_status == 1) {
                pay_type = 12;
            } else {
                pay_type = 5;
            }
        }
        UpdateSelect();
    }

    /**
     * Exactly one icon is selected. Any pay_type other than 0 or 5 selects the single-purchase
     * icon.
     */
    private void UpdateSelect() {
        if (pay_type == 0) {
            mIvVipSelect.setSelected(true);
            mIvCardSelect.setSelected(false);
            mIvSingleSelect.setSelected(false);
        } else if (pay_type == 5) {
            mIvVipSelect.setSelected(false);
            mIvCardSelect.setSelected(true);
            mIvSingleSelect.setSelected(false);
        } else {
            mIvVipSelect.setSelected(false);
            mIvCardSelect.setSelected(false);
            mIvSingleSelect.setSelected(true);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new NetVideoPayPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    //查询申请问诊权限id成功
    @Override
    public void getQIdSuccess(GetApplyID getApplyID) {

        //跳排队页面
        Bundle bundle = new Bundle();
        // Only pay_type 0 or 5 reaches here, because 12 goes to VideoPayActivity instead. The card
        // keeps 5 as key_payType, and the VIP case is sent on as 4.
        bundle.putSerializable("doctordetail_v", mDoctorDetails);
        bundle.putSerializable("key_applyId", getApplyID.getApply_id());
        bundle.putInt("key_payType", pay_type == 5 ?
                pay_type : 4);
        bundle.putString("from", "from_net_diagnose");
        bundle.putInt("linsi_content_3", mChooseFamilyResp.getId());
        bundle.putSerializable("choose_family", mChooseFamilyResp);
        IntentUtil.startActivity(getContext(),
                new Intent(getContext(), LineUpActivity.class).putExtras(bundle));
        // Posts the same event that onMsgEventFinish posts, before this screen closes.
        EventBus.getDefault().post(new ChooseFamilyFinishEvent());
        finish();
    }

    @Override
    public String getFamiltCode() {
        // Sent by the presenter with the apply id request. It is the chosen family member's id, or
        // the logged-in user's uid when no family member was passed.
        return mChooseFamilyResp != null ? mChooseFamilyResp.getId() + "" :
                PersonAppHolder.CacheData.getLoginResp().getUid() + "";
    }

    @Override
    public void onClick(View v) {
        // Applies to all four clickable views, so quick repeated taps on next do not start the
        // same flow twice.
        if (Tools.isDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.tv_next) {

            // The card is selected but not held. Cancel leaves the user on this screen. After a
            // successful purchase, a FreeCardRefreshEvent sets mCard_status to 1, so the next tap
            // falls through to the presenter branch.
            if (pay_type == 5 && mCard_status == 0) {
                //基共卡不可用，去购买
                DialogUtil.getCenterMessageDialog(this, "温馨提示", getResources().getString(R.string.video_tips_card), 0, "不了,谢谢", "去购买", new DialogUtil.OnClickListener() {
                    @Override
                    public void onClickSure() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", 17);
                        bundle.putString("from_index_packet_url", ServiceURL.HOME_DOCTOR_CARD_URL);
                        Intent intent = new Intent(NetVideoPayActivity.this, HealthServiceCardActivity.class);
                        intent.putExtras(bundle);
                        IntentUtil.startActivity(NetVideoPayActivity.this, intent);
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });

            } else if (pay_type == 12) {

                //跳单次视频支付页面
                Bundle bundle = new Bundle();
                // The doctor's member_name is what serves as the id here; the same value is sent
                // to queryApplyId in the other branch.
                bundle.putString("doctor_id", mDoctorDetails.getData().getMember_name()); //视频医生ID
                bundle.putString("pay_type", "100");
                bundle.putString("linsi_content", mNetPayResp.getSingle_price());//价格
                bundle.putBoolean("video_pay_from_net", true);
                bundle.putString("yu_e",mNetPayResp.getYu_e());//个人账户余额
                bundle.putString("doc_name", mDoctorDetails.getData().getName());
                bundle.putSerializable("doctordetail_v", mDoctorDetails);
                bundle.putInt("linsi_content_3", mChooseFamilyResp.getId());
                Intent intent = new Intent(getContext(), VideoPayActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("choose_family", mChooseFamilyResp);
                IntentUtil.startActivity(getContext(), intent);

            } else {
                // Reached for VIP, or for the card once mCard_status is nonzero. "1" fills the
                // mSpecialStatus argument, and pay_type goes as its decimal string, "0" or "5".
                mPresenter.queryApplyId(mDoctorDetails.getData().getMember_name(), "1", pay_type + "");
            }
        } else if (id == R.id.rl_vip) {
            pay_type = 0;//vip次数
            UpdateSelect();
        } else if (id == R.id.rl_single_pay) {
            pay_type = 12;//单次购买
            UpdateSelect();
        } else if (id == R.id.rl_card_pay) {
            pay_type = 5;//基共卡
            UpdateSelect();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//这个注释用于接收发送来的数据
    public void onMsgEventCard(FreeCardRefreshEvent event) {
        //成功基共卡
        if (event.isPay_success()) {
            // Only a successful payment changes the flag; otherwise the previous status stays.
            mCard_status = 1; //基共卡可用
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventFinish(FinishNetPayEvent event) {
        // Another screen in the payment flow can close this one by posting FinishNetPayEvent,
        // which also relays the ChooseFamilyFinishEvent.
        EventBus.getDefault().post(new ChooseFamilyFinishEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
