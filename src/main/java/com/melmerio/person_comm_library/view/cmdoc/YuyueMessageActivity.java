/*
 * Shows one appointment's details. It reads the appointment id from the launching intent, asks the
 * presenter for the detail, and fills the doctor, patient, time and price views and a log list
 * from the result. The parsed state and the video and refund flags from that result decide which
 * of the cancel and confirm buttons appear and what a tap on them does. Cancel, refund, payment
 * and video consultation either call the presenter or open another screen. A cancel success or a
 * refresh event from the event bus loads the detail again and redraws everything.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.resp.RefreshYuyueDetailEvent;
import com.melmerio.person_comm_library.model.bean.resp.YuyueDetailResp;
import com.melmerio.person_comm_library.util.DateUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.view.LineUpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuyueMessageActivity extends BaseActivity<String, YuyueMessagePresenter> implements YuyueMessageContract.IYuyueMessageView, View.OnClickListener{

    /**
     * Appointment id taken from the intent extra doc_bespeak_id; every presenter call about this
     * appointment and every screen opened from here receives it.
     */
    private String mBespeak_id;
    /**
     * Latest detail response, set in getDetailSuccess and read later by the click handlers and the
     * video flow for the doctor id, type, fee and patient fields.
     */
    private YuyueDetailResp mYuyueDetail;
    private ImageView ivDoctorState;
    private CircleImageView ivDoctorIcon;
    private TextView tvDocName;
    private TextView tvDocPro;
    private TextView tvDept;
    private TextView tvHos;
    private TextView tvHosBranchname;
    private TextView tvLanguage;
    private TextView tvYuyueId;
    private TextView tvYuyueType;
    private TextView tvYuyueRecipeTime;
    private TextView tvAddTime;
    private TextView tvYuyueName;
    private TextView tvWenzhenName;
    private TextView tvYuyueSex;
    private TextView tvYuyueIdcard;
    private TextView tvYuyueBirth;
    private TextView tvYuyueAge;
    private TextView tvYuyuePhone;
    private TextView tvYuyueGuomin;
    private TextView tvYuyueJibing;
    private TextView tvYuyuePrice;
    private TextView tvPriceDesc;
    private TextView tvComfirmYuyue;
    private TextView tvCancelYuyue;
    private TextView tvStatusDesc;
    private YuyueMessageAdapter mYuyueMessageAdapter;
    private RecyclerView rlvMsgList;
    private TextView tvMsgTxt;
    private ImageView ivCmArrow;
    /**
     * Collapsible block of extra information, hidden at start and toggled by taps on the
     * rl_msg_open row.
     */
    private View llOpen;
    private RelativeLayout llPriceAdd;
    private RelativeLayout rlMsgOpen;
    private View mViewAddress;
    private TextView mTvAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tints the status bar with the same color that initView gives the title bar.
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color),0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yuyue_msg_activity;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.yuyue_detail_message_title);
    }

    @Override
    public void initView(View view) {
        // Registered before the first load so a refresh event posted while this screen lives
        // reloads the detail; onDestroy removes the registration.
        EventBus.getDefault().register(this);

        mBespeak_id = getIntent().getStringExtra("doc_bespeak_id");
        mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));

        ivDoctorIcon = (CircleImageView) findViewById(R.id.iv_doctor_icon);
        ivDoctorState = (ImageView) findViewById(R.id.iv_doctor_state);
        tvDocName = (TextView) findViewById(R.id.tv_doc_name);
        tvDocPro = (TextView) findViewById(R.id.tv_doc_pro);
        tvDept = (TextView) findViewById(R.id.tv_dept);
        tvHos = (TextView) findViewById(R.id.tv_hos);
        tvHosBranchname = (TextView) findViewById(R.id.tv_hos_branchname);//分院名
        tvLanguage = (TextView) findViewById(R.id.tv_language);
        tvYuyueId = (TextView) findViewById(R.id.tv_yuyue_id);
        tvYuyueType = (TextView) findViewById(R.id.tv_yuyue_type);
        tvYuyueRecipeTime = (TextView) findViewById(R.id.tv_yuyue_recipe_time);
        tvAddTime = (TextView) findViewById(R.id.tv_add_time);
        tvYuyueName = (TextView) findViewById(R.id.tv_yuyue_name);
        tvWenzhenName = (TextView) findViewById(R.id.tv_wenzhen_name);
        rlMsgOpen = (RelativeLayout) findViewById(R.id.rl_msg_open);
        tvMsgTxt = (TextView) findViewById(R.id.tv_msg_txt);
        ivCmArrow = (ImageView) findViewById(R.id.iv_cm_arrow);
        tvYuyueSex = (TextView) findViewById(R.id.tv_yuyue_sex);
        tvYuyueIdcard = (TextView) findViewById(R.id.tv_yuyue_idcard);
        tvYuyueBirth = (TextView) findViewById(R.id.tv_yuyue_birth);
        tvYuyueAge = (TextView) findViewById(R.id.tv_yuyue_age);
        tvYuyuePhone = (TextView) findViewById(R.id.tv_yuyue_phone);
        tvYuyueGuomin = (TextView) findViewById(R.id.tv_yuyue_guomin);
        tvYuyueJibing = (TextView) findViewById(R.id.tv_yuyue_jibing);
        rlvMsgList = (RecyclerView) findViewById(R.id.rlv_msg_list);
        llPriceAdd = (RelativeLayout) findViewById(R.id.ll_price_add);
        tvPriceDesc = (TextView) findViewById(R.id.tv_price_desc);
        tvYuyuePrice = (TextView) findViewById(R.id.tv_yuyue_price);
        tvComfirmYuyue = (TextView) findViewById(R.id.tv_comfirm_yuyue);
        tvCancelYuyue = (TextView) findViewById(R.id.tv_cancel_yuyue);
        tvStatusDesc = (TextView) findViewById(R.id.tv_status_desc);
        mViewAddress = findViewById(R.id.ll_address);
        mTvAddress = (TextView) findViewById(R.id.tv_yuyue_address);
        llOpen = findViewById(R.id.ll_open);
        // Starts collapsed, which matches isOpen starting as false.
        llOpen.setVisibility(View.GONE);

        tvMsgTxt.setText("展开信息");

        rlMsgOpen.setOnClickListener(this);
        tvCancelYuyue.setOnClickListener(this);
        tvComfirmYuyue.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvMsgList.setLayoutManager(manager);
        rlvMsgList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter starts with an empty list; getDetailSuccess replaces its data once the
        // detail arrives.
        mYuyueMessageAdapter = new YuyueMessageAdapter(R.layout.yuyue_detail_item, new ArrayList<YuyueDetailResp.LogListBean>());
        rlvMsgList.setAdapter(mYuyueMessageAdapter);

        // Starts the load; the views are filled only when the presenter calls back
        // getDetailSuccess.
        mPresenter.getBeSpeakDetail(mBespeak_id);
    }

    /**
     * Whether llOpen is expanded; flipped after each toggle so the next tap reverses it.
     */
    boolean isOpen = false;

    @Override
    public void onClick(View v) {

        // Drops a tap that Tools.isDoubleClick reports as a repeat, so a quick second tap does not
        // start the same action twice.
        if (Tools.isDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.rl_msg_open) {//展开信息
            if (isOpen) {
                llOpen.setVisibility(View.GONE);
                ivCmArrow.setSelected(false);
                tvMsgTxt.setText(getString(R.string.yuyue_open_msg));
            } else {
                llOpen.setVisibility(View.VISIBLE);
                ivCmArrow.setSelected(true);
                tvMsgTxt.setText(getString(R.string.yuyue_hide_msg));
            }
            isOpen = !isOpen;
        } else if (id == R.id.tv_cancel_yuyue) {//取消预约
            // Asks for confirmation first; only onClickSure acts, and onClickCancel does nothing.
            YytDialogUtil.getCenterMessageDialog(this, getString(R.string.tip_title), getString(R.string.yuyue_if_cancel), 0,
                    new DialogUtil.OnClickListener() {
                        @Override
                        public void onClickSure() {
                            // In state 0 the appointment is cancelled through the presenter, and
                            // cancleSuccess then reloads the detail; in any other state cancelling
                            // goes through YuyueCancelActivity with type 0.
                            if (mStatus == 0) {
                                mPresenter.addCancel(mBespeak_id);
                            } else { //去取消预约页面
                                Intent intentC = new Intent(YuyueMessageActivity.this, YuyueCancelActivity.class);
                                intentC.putExtra("doc_bespeak_id", mBespeak_id);
                                intentC.putExtra("doc_yuyue_type", 0);
                                IntentUtil.startActivity(YuyueMessageActivity.this, intentC);
                            }
                        }

                        @Override
                        public void onClickCancel() {}
                    });
        } else if (id == R.id.tv_comfirm_yuyue) {
            /**确定预约*/
            if (mStatus == 0) {
                // State 0: opens the payment screen with the appointment id, its type and the
                // advance fee from the loaded detail.
                Intent intent = new Intent(this, CmVideoPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("doc_bespeak_id", mBespeak_id);
                bundle.putString("doc_yuyue_type", mYuyueDetail.getBespeak_type());
                bundle.putString("doc_yuyue_price", mYuyueDetail.getAdvance_fee());
                intent.putExtras(bundle);
                IntentUtil.startActivity(this, intent);
            } else if (mStatus == 2 && mCan_video == 1 && "1".equals(mYuyueDetail.getBespeak_type())) {//进视频问诊
                // Video consultation runs as a chain of callbacks: doctor data, then the online
                // check, then an apply id, then LineUpActivity.
                mPresenter.queryDoctorNewData(mYuyueDetail.getDoctor_id());
            } else if (mStatus == 3 && mCan_refund == 1) {//申请退款
                // Refund uses the same screen as cancelling but passes type 1 instead of 0.
                Intent intentC = new Intent(YuyueMessageActivity.this, YuyueCancelActivity.class);
                intentC.putExtra("doc_bespeak_id", mBespeak_id);
                intentC.putExtra("doc_yuyue_type", 1);
                IntentUtil.startActivity(YuyueMessageActivity.this, intentC);
            }
        }
    }


    @Override
    public void initPresenter() {
        mPresenter = new YuyueMessagePresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    /**
     * Copied from the latest detail in getDetailSuccess; onClick branches on them, so its actions
     * follow the state last shown.
     */
    private int mStatus;
    private int mCan_video;
    private int mCan_refund; //是否可以申请退款，1是可以申请退款，0为不可以申请退款

    @Override
    public void getDetailSuccess(YuyueDetailResp yuyueDetailResp) {

        mYuyueDetail = yuyueDetailResp;

        // The doctor image URL goes through PersonAppHolder.CacheData first, with a default doctor
        // icon as placeholder.
        GlideImageLoaderUtil.displayRoundImageDefalt(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(yuyueDetailResp.getImages_url()), ivDoctorIcon, R.drawable.default_doctor_loading_icon);
        tvYuyuePrice.setText(yuyueDetailResp.getAdvance_fee() + "元");
        tvDocPro.setText(yuyueDetailResp.getProfession());
        tvDept.setText(yuyueDetailResp.getDept_name());
        tvDocName.setText(yuyueDetailResp.getDoctor_name());
        tvYuyueId.setText(yuyueDetailResp.getId());
        tvYuyueSex.setText(yuyueDetailResp.getSex());
        // Type 1 is shown as online and hides the address row; any other type is shown as offline
        // with its address.
        if ("1".equals(yuyueDetailResp.getBespeak_type())) {
            tvYuyueType.setText(getString(R.string.star_doc_online));
            mViewAddress.setVisibility(View.GONE);
        } else {
            tvYuyueType.setText(getString(R.string.star_doc_offline));
            mViewAddress.setVisibility(View.VISIBLE);
            mTvAddress.setText(yuyueDetailResp.getTadress());
        }
        // begin_date is treated as seconds: appending three zeros makes milliseconds, so
        // 1600000000 becomes 1600000000000 for the Date constructor.
        Date date = new Date(Long.parseLong(yuyueDetailResp.getBegin_date() + "000"));
        // Joins the formatted date, the weekday from getWeekOfDate and the begin-end time range,
        // separated by two spaces.
        tvYuyueRecipeTime.setText(DateUtil.formatDate(date) + "  "+ getWeekOfDate(date) + "  " + yuyueDetailResp.getBegin_time() + "-" + yuyueDetailResp.getEnd_time());
        tvAddTime.setText(yuyueDetailResp.getAdd_time());

        tvWenzhenName.setText(yuyueDetailResp.getName());
        tvYuyueIdcard.setText(yuyueDetailResp.getCrid_code());
        tvYuyueBirth.setText(yuyueDetailResp.getBirth_date());
        tvYuyuePhone.setText(yuyueDetailResp.getTelephone());
        tvYuyueGuomin.setText(yuyueDetailResp.getYp_allergic());
        // An empty illness text is replaced by a fixed placeholder sentence.
        tvYuyueJibing.setText(StringUtil.isEmpty(yuyueDetailResp.getIllness()) ? "暂无疾病描述" : yuyueDetailResp.getIllness());
        tvYuyueAge.setText(yuyueDetailResp.getAge());

        // A branch hospital name, when present, replaces the main hospital name, and its remark is
        // shown only when it is also non-empty; otherwise the main name is shown and the remark
        // row hidden.
        if (StringUtil.isNotEmpty(yuyueDetailResp.getBranch_hosname())) {
            tvHos.setText(yuyueDetailResp.getBranch_hosname());
            if (StringUtil.isNotEmpty(yuyueDetailResp.getBranch_remark())) {
                tvHosBranchname.setText(yuyueDetailResp.getBranch_remark());
                tvHosBranchname.setVisibility(View.VISIBLE);
            } else {
                tvHosBranchname.setVisibility(View.GONE);
            }
        } else {
            tvHos.setText(yuyueDetailResp.getHos_name());
            tvHosBranchname.setVisibility(View.GONE);
        }

        // The language row is shown with a prefix only when a language is given.
        if (StringUtil.isNotEmpty(yuyueDetailResp.getLanguage())) {
            tvLanguage.setText("语言：" + yuyueDetailResp.getLanguage());
            tvLanguage.setVisibility(View.VISIBLE);
        } else {
            tvLanguage.setVisibility(View.GONE);
        }

        // The state arrives as a string and is parsed to an int; the branches below cover 0
        // through 8 and leave the buttons untouched for any other value.
        mStatus = Integer.valueOf(yuyueDetailResp.getState());
        mCan_video = yuyueDetailResp.getCan_video();
        mCan_refund = yuyueDetailResp.getCan_refund();
        if (mStatus == 0) {//待付款
            tvCancelYuyue.setVisibility(View.VISIBLE);
            tvComfirmYuyue.setVisibility(View.VISIBLE);
            tvStatusDesc.setVisibility(View.GONE);
            tvCancelYuyue.setText("取消预约");
        } else if (mStatus == 1) {//待接诊
            tvCancelYuyue.setVisibility(View.VISIBLE);
            tvComfirmYuyue.setVisibility(View.GONE);
            tvStatusDesc.setVisibility(View.GONE);
            tvCancelYuyue.setText("取消预约");
        } else if (mStatus == 2) {//已接诊
            // In state 2 the video flag decides: with it, an online appointment (type 1) gets a
            // video consultation button and an offline one shows a highlighted status text;
            // without it, only cancel stays available.
            if (mCan_video == 1) {
                tvCancelYuyue.setVisibility(View.GONE);
                if ("1".equals(yuyueDetailResp.getBespeak_type())) {
                    tvComfirmYuyue.setText("视频问诊");
                    tvComfirmYuyue.setVisibility(View.VISIBLE);
                    tvStatusDesc.setVisibility(View.GONE);
                } else {
                    tvComfirmYuyue.setVisibility(View.GONE);//确认预约
                    tvStatusDesc.setText("待就诊");
                    tvStatusDesc.setVisibility(View.VISIBLE);
                    tvStatusDesc.setSelected(true);
                }
                tvComfirmYuyue.setBackgroundColor(AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color));
            } else {
                tvCancelYuyue.setVisibility(View.VISIBLE);
                tvComfirmYuyue.setVisibility(View.GONE);
                tvCancelYuyue.setText("取消预约");
                tvStatusDesc.setVisibility(View.GONE);
            }

        } else if (mStatus == 3) {//已完成
            // In state 3 the refund flag turns the confirm button into a refund button; without it
            // only a finished status text is shown.
            if (mCan_refund == 1) {
                tvCancelYuyue.setVisibility(View.GONE);//取消预约
                tvComfirmYuyue.setVisibility(View.VISIBLE);
                tvStatusDesc.setVisibility(View.GONE);
                tvComfirmYuyue.setText("申请退款");
                tvComfirmYuyue.setBackgroundColor(AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color));
            } else {
                tvCancelYuyue.setVisibility(View.GONE);
                tvComfirmYuyue.setVisibility(View.GONE);
                tvStatusDesc.setText("已完成");
                tvStatusDesc.setVisibility(View.VISIBLE);
            }
            // Clears the highlight that the offline branch of state 2 sets, since the same view is
            // reused across reloads.
            tvStatusDesc.setSelected(false);
        } else if (mStatus == 4) {//已取消
            tvCancelYuyue.setVisibility(View.GONE);
            tvComfirmYuyue.setVisibility(View.GONE);
            tvStatusDesc.setVisibility(View.VISIBLE);
            tvStatusDesc.setText("已取消");
        } else if (mStatus == 5) {//已失效
            tvCancelYuyue.setVisibility(View.GONE);
            tvComfirmYuyue.setVisibility(View.GONE);
            tvStatusDesc.setVisibility(View.VISIBLE);
            tvStatusDesc.setText("已失效");
            tvStatusDesc.setSelected(false);
        } else if (mStatus == 6) {//退款中
            tvCancelYuyue.setVisibility(View.GONE);
            tvComfirmYuyue.setVisibility(View.GONE);
            tvStatusDesc.setVisibility(View.VISIBLE);
            tvStatusDesc.setText("退款中");
            tvStatusDesc.setSelected(false);
        } else if (mStatus == 7) {//已退款
            tvCancelYuyue.setVisibility(View.GONE);
            tvComfirmYuyue.setVisibility(View.GONE);
            tvStatusDesc.setVisibility(View.VISIBLE);
            tvStatusDesc.setText("已退款");
            tvStatusDesc.setSelected(false);
        } else if (mStatus == 8) {//退款失败
            tvCancelYuyue.setVisibility(View.GONE);
            tvComfirmYuyue.setVisibility(View.GONE);
            tvStatusDesc.setVisibility(View.VISIBLE);
            tvStatusDesc.setText("退款失败");
            tvStatusDesc.setSelected(false);
        }

        // A null or empty log list still replaces the adapter data with a new empty list, so
        // entries from an earlier load do not stay on screen.
        List<YuyueDetailResp.LogListBean> listBeans = yuyueDetailResp.getLog_list();
        if (listBeans != null && listBeans.size() > 0) { //有数据加载进来，没数据加载空集合
            mYuyueMessageAdapter.setNewData(listBeans);
        } else {
            mYuyueMessageAdapter.setNewData(new ArrayList<YuyueDetailResp.LogListBean>());
        }
    }

    @Override
    public void queryDoctorIsOnlineSuccess(DoctorIsOnlineBean doctorIsOnlineBean) {
        // An online value of 0 continues by requesting an apply id; any other value shows a toast
        // and ends the flow.
        int online = doctorIsOnlineBean.getIsonline();
        if (online == 0) {
            // Arguments follow the contract order: doctor id, register_speciality 1, pay_type 7,
            // appointment id.
            mPresenter.queryApplyId(mYuyueDetail.getDoctor_id(), "1", "7", mBespeak_id);
        } else {
            ToastUtil.shortShow("该医生暂时不在线，无法进行视频问诊");
        }
    }

    /**
     * Doctor data saved by queryDoctorNewDataSuccess and passed on in getQIdSuccess; it is set
     * earlier in the same chain, before the online check.
     */
    private DoctorDetails mDoctorDetails1;
    @Override
    public void getQIdSuccess(GetApplyID getApplyID) {

        // Builds the patient record for LineUpActivity from the loaded detail, with id 0.
        ChooseFamilyResp chooseFamilyResp = new ChooseFamilyResp();
        Bundle bundle = new Bundle();
        bundle.putSerializable("doctordetail_v", mDoctorDetails1);
        bundle.putSerializable("key_applyId", getApplyID.getApply_id());
        // Pay type 7 matches the pay_type string sent to queryApplyId.
        bundle.putInt("key_payType", 7);
        bundle.putBoolean("doc_yuyue_from_list", true);

        bundle.putString("from", "from_net_diagnose");
        bundle.putInt("linsi_content_3", 0);

        Intent intent = new Intent(getContext(), LineUpActivity.class);
        chooseFamilyResp.setId(0);
        chooseFamilyResp.setAge(mYuyueDetail.getAge());
        chooseFamilyResp.setBirthday(mYuyueDetail.getBirth_date());
        chooseFamilyResp.setSex(mYuyueDetail.getSex());
        chooseFamilyResp.setName(mYuyueDetail.getName());
        chooseFamilyResp.setYp_all(mYuyueDetail.getYp_allergic());

        bundle.putSerializable("choose_family", chooseFamilyResp);
        intent.putExtras(bundle);
        IntentUtil.startActivity(getContext(), intent);
        // Finishes this screen once LineUpActivity is started.
        finish();
    }


    @Override
    public void queryDoctorNewDataSuccess(DoctorDetails doctorDetails) {
        // Must be stored before the online check starts, since getQIdSuccess reads it at the end
        // of the chain.
        mDoctorDetails1 = doctorDetails;
        mPresenter.confrimDoctorOnline(mYuyueDetail.getDoctor_id());

    }

    @Override
    public void cancleSuccess() {
        ToastUtil.shortShow("取消预约成功~");
        // Loads the detail again so the buttons, status text and log list show the new state.
        mPresenter.getBeSpeakDetail(mBespeak_id);
    }

    //根据日期取得星期几
    static String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
     * weekOfDays, which starts at Sunday; Wednesday gives 4, index 3, the fourth entry. A null
     * date leaves the calendar at the current time.
     */
    public static String getWeekOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekOfDays[w];
    }

    /**
     * Runs on the main thread, so the reload starts from there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventRefresh(RefreshYuyueDetailEvent msg){
        mPresenter.getBeSpeakDetail(mBespeak_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first so unregistering is skipped when initView never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
