/*
 * Shows a network-hospital doctor's profile and drives the two consultations it offers: video
 * consultation and text-and-image consultation. TeamDoctorDetailPresenter calls back through the
 * ITeamDocDetailsView methods, and most callbacks post a what-code to mHandler, so each next step
 * runs from one switch: family lookup, asset query, payment choice, apply id, launch. Shared state
 * is set by click handlers or by initData and read several steps later; this includes
 * mConsultType, mPayType, mDoctorId and mConsultingStatus. For that reason the video branch only
 * proceeds once initData has set mDoctorId. A quick-diagnose mode, chosen by an intent extra,
 * hides the window and starts the video check at once; several dialogs finish the activity when
 * dismissed in that mode. A registered broadcast receiver and an EventBus subscription refresh the
 * page when consult, queue or login state changes elsewhere.
 */
package com.melmerio.person.view.activity.TuWenDiagnose;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.OriginalApplication;
import com.melmerio.core.AppHolder;
import com.melmerio.doctor_team.receiver.FlashBroadcastReceiver;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailContract;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailPresenter;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person.view.activity.user.healthpackage.HealthPackageInfoActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.JavaOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetailData;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.diagnose.NoPayInfo;
import com.melmerio.person_comm_library.model.bean.diagnose.PayInfo;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeCardResp;
import com.melmerio.person_comm_library.model.bean.resp.NetPayResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.RandDocResp;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.YuyueTimeResp;
import com.melmerio.person_comm_library.model.event.AttentionDoctorEvent;
import com.melmerio.person_comm_library.model.event.MsgEventLoginSuccReresh;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.util.JsonUtil;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.util.PermissionUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LineUpActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.chat.MsgAdviseActivity;
import com.melmerio.person_comm_library.view.cmdoc.YuyueCmAdapter;
import com.melmerio.person_comm_library.view.cmdoc.YuyueCmDetailActivity;
import com.melmerio.person_comm_library.view.doctime.DocRecipeTimeActivity;
import com.melmerio.person_comm_library.view.health.BinglibenActivity;
import com.melmerio.person_comm_library.view.plastic.ChangeDailyActivity;
import com.melmerio.person_comm_library.view.plastic.PlasticDailyViewHelper;
import com.melmerio.person_comm_library.view.userinfo.RedEnvelopesActivity;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;
import com.melmerio.person_comm_library.view.videoplay.HealthServiceCardActivity;
import com.melmerio.person_comm_library.view.videoplay.VideoPayActivity;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

import java.net.URISyntaxException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功  能: 网络医院医生详情
 */

public class NetHospitalDoctorDetailsActivity extends BaseActivity<String, TeamDoctorDetailPresenter> implements View.OnClickListener,
        TeamDoctorDetailContract.ITeamDocDetailsView {

    //选择支付方式弹框
    private ImageView mIvPrice, mIvRadioFirst, mIvRadioSecond, mIvRadioThird, mIvHealthServiceCard, mIvFreeExperience;
    /**
     * Rows of the simple pay dialog. Only the balance, member-package and family-package rows are
     * looked up, in showNoPackagePayTypeDialog, and each registers this activity as its click
     * listener.
     */
    private LinearLayout mLlBalance, mLlMemberPackage, mLlFamilyPackage, mLlPayProce, mLlHealthServiceCard, mLlFreeExperience;
    /**
     * Handed to PermissionUtil in the IS_CONSULTING step to ask for camera and audio permission,
     * so it must exist before that message is handled.
     */
    private RxPermissions mRxPermissions;
    /**
     * mTvMemberPackage and mTvFamilyPackage hold counts that the pay_id click reads with
     * Integer.parseInt, so their text must be plain digits. showNoPackagePayTypeDialog sets both
     * to "0".
     */
    private TextView mTvBuy, mTvBalance, mTvMemberPackage, mTvFamilyPackage, mTvLanguage, mTvConfirm, mTvConsumption, mTvConsumptionUnit, mTvConsumptionTip, mTvDoctorName,
            mTvDepartmentName, mTvHospitalName, mTvProfession, mTvDoctorWorkTime, mTvExpert, mTvVideoSingle, mTvCardPrice, mTvMsgConsultPrice, mTvFreeExperienceDetial, mTvCmPrice;
    private TextView mHosBranchName;
    private RandAdapter mAdapter;
    /**
     * Colour 0 is fully transparent ARGB, so windows given this background draw no frame of their
     * own around their custom layouts.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);
    /**
     * The loading view, reload view, scroll view and button bar are switched as a set by
     * startLoading, stopLoading and showReloading, so exactly one of loading, content or reload is
     * visible.
     */
    private View mReloadingView, mFlTitle, mBg, mLoadingView, mMsgConsultIntroductionView, mRecpTime, mRlRecpTime, mVideoConsultView, mDiagnoseBtnView, mViewDaily, mStarSign, mVideoDesc, mOnlineView, mOfflineView, mOnlineTime, mOfflineTime;
    private ListLayout mListLayout;
    private PlasticDailyViewHelper mPlasticDailyViewHelper;     //成型日记辅助类
    private ImageView mIvDoctorAvatar, mIvCollect;
    /**
     * Dialogs kept in fields can be dismissed before a new instance is shown. Dialogs built in
     * local variables are reachable only from their own listeners.
     */
    private AlertDialog mPerfectInfoDialog, mDoctorTriageDialog, mPayTypeDialog, mPermissionTipDialog, mDialog;
    private TextView mTvline, mTvLine1, mTvLine2, mMsgConsultView, mOnlinePrice, mOfflinePrice;
    private ImageView mIvOnlineStatus;
    private NestedScrollView mSvDoctorDetails;
    /**
     * The last successful detail response, from either queryDoctorDataSuccess or
     * queryDoctorNewDataSuccess. Many handler cases dereference it, so they assume a successful
     * load has happened.
     */
    private DoctorDetails mDoctorDetails;
    AlertDialog mInsufficientBalanceDialog;

    /**
     * 0 means the user closed the pay dialog; 1 means the confirm button closed it. The dismiss
     * listener ends quick mode only in the first case and then resets the value to 0.
     */
    private int mClickArea = 0;

    /**
     * What-codes for mHandler. DOCTOR_IS_ONLINE is 12, the same literal that
     * queryDoctorIsOnlineSuccess sends for request type 1, so the two values must stay equal.
     */
    private final int GET_FAMILY_SUCCESS = 1;
    private final int GET_ASSETS = 2;
    private final int HAVE_PACKAGE = 3;
    private final int NO_PACKAGE = 4;
    private final int JUMP_FLASH = 5;
    private final int COLLECT_SUCCESS = 6;
    private final int CANCEL_COLLECT = 7;
    private final int CONSULTING = 8;
    private final int CANCEL_INQUIRY = 81;
    private final int CHANGE_TARIFF = 9;
    private final int CHANGE_TARIFF_TW = 10;
    private final int CHANGE_TARIFF_T = 11;
    private final int DOCTOR_IS_ONLINE = 12;
    private final int IS_CONSULTING = 13;
    private final int GET_MEMBERSHIP_PACKAGES = 100;
    private final int HERMIT_INQUIRY_DOCTOR_IS_ONLINE = 122;
    private final int START_MSG_CONSULT = 133;
    private final int ENTER_WORD_DIAGNOSE = 115;

    /**
     * Payment choice from the pay dialog: -1 none yet, 0 member package, 2 family package, 3
     * balance, 5 service card, 6 free voucher, 12 single paid video. It is sent as text in
     * queryApplyId and in the video launch URI.
     */
    private int mPayType = -1;
    private PayInfo mPayInfo;
    private DoctorDetailData mData;
    private NoPayInfo mNoPayInfo;
    /**
     * mConsultingStatus comes from the detail data. "0" means no consult is open, "1" leads to the
     * one-doctor-at-a-time notice, and any other value is used as the apply id of the ongoing text
     * consult.
     */
    private String mConsultFee, mSinglePrice, mOnlineStatus, mAppOnlineStates, mConsultingStatus, mConsultingDoctor, mConsultingDoctorId, mConsultFeeDescription;
    /**
     * mGetDoctorName is the key sent to queryDoctorData and queryDoctorNewData. It starts empty,
     * is filled from the "doctorname" extra, and START_MSG_CONSULT overwrites it with mDoctorId.
     */
    private String mMyCardCoupons, mApplyId, mDoctorId, mDoctorName, mUserId, mGetDoctorName = "";
    private String mCardPrice, mHomeDoctorCardUrl, mBalance;

    /**
     * mPermissionState selects the permission tip text; only the never-ask-again callback sets it
     * to 3. familyCode is returned by getFamilyCode and forwarded to the queue screen as
     * linsi_content_3.
     */
    private int mPermissionState = 0, familyCode;
    /**
     * Fee shown for balance payment. It defaults to 10 until showNoPackagePayTypeDialog replaces
     * it with the server fee, and CHANGE_TARIFF displays it.
     */
    private int mFee = 10;
    private int mIsSpecialExpert;
    /**
     * -1 means no topic. queryApplyIdSuccess stores any non-zero topic id, and GET_FAMILY_SUCCESS
     * resets the value after its text-consult branch.
     */
    private int mTopicId = -1;

    private ChooseFamilyResp mChooseFamilyResp;
    /**
     * Read from the linsi_data extra and forced true for docType "4" or Chinese-medicine doctors.
     * When true, the service-card button is hidden, the video label reads 免费 (free), the
     * reception-time row is hidden and the pay screen is told so.
     */
    private boolean mIsFromPlastic;
    /**
     * Activity context used for dialogs and for the receiver. initView assigns it before initUI
     * registers the receiver, and onDestroy unregisters through it.
     */
    private Context context;
    //快速问诊
    private int mIsQuickDiagnose = 0;
    /**
     * Counts onResume calls. In quick mode the first resume only increments it; any later resume,
     * such as returning from a launched screen, backs out of the activity.
     */
    private int mIsQuick = 0;
    /**
     * Server flags copied from the detail data and passed to the pay screen. mFamilyCardStatus 0
     * together with pay type 5 shows a prompt to buy a card instead of consulting.
     */
    private int mPackageStatus = 0;
    private int mFamilyCardStatus = 0;
    private int mFreeCard = 0;
    /**
     * 1 when single paid video consultation is open; in that case mSinglePrice holds the fee.
     */
    private int mSingleOpen;

    @Override
    public String getToolBarTitle() {
        return "网络医院" + getString(R.string.diagnose_doctordetails_title) + "-广东省网络医院";
    }

    @Override
    public int getLayoutId() {
        return R.layout.net_hos_doc_detail_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxPermissions = new RxPermissions(this);
        // The status bar starts transparent; initData recolours it once the doctor type is known.
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.transparent), 0);
    }

    @Override
    public void initView(View view) {
        // Paired with unregister in onDestroy; the subscriber method is onMsgEventMaintenance.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (null != intent) {//极速问诊判断
            mIsQuickDiagnose = intent.getIntExtra("isQuickDiagnose", 0);
        }
        // Quick mode makes the window fully transparent and keeps the screen on, so no details
        // page is visible while the flow runs. Assigning flags replaces the window's other flags
        // rather than adding to them.
        if (mIsQuickDiagnose == 1) {//极速问诊
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            wl.alpha = 0.0f;
            window.setAttributes(wl);
        }
        // Both branches set context before initUI, because initUI registers the broadcast receiver
        // through it.
        if (mIsQuickDiagnose == 1) {
            context = this;
            initUI();
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                // Quick mode reads the extras without a null check, so it expects a bundle to be
                // present.
                mGetDoctorName = bundle.getString("doctorname");
                mIsFromPlastic = bundle.getBoolean("linsi_data", false);
                queryDoctorData(mGetDoctorName);//获取详情
            }
        } else if (mIsQuickDiagnose == 0) {
            context = this;
            initUI();
            Bundle bundle = intent.getExtras();
            // Normal mode takes the extras only when mGetDoctorName is still empty and a bundle
            // exists. Without a bundle, the detail query is sent with an empty name.
            if (StringUtil.isEmpty(mGetDoctorName) && bundle != null) {
                mGetDoctorName = bundle.getString("doctorname");
                mIsFromPlastic = bundle.getBoolean("linsi_data", false);
            }
            queryDoctorData(mGetDoctorName);
        }
        // Set from the extra alone; initData may change mTvBuy again once the doctor type is
        // known.
        mTvBuy.setVisibility(mIsFromPlastic ? View.GONE : View.VISIBLE);
        // Started right after the detail query. getUserPackageSuccess stores the balance and
        // coupon URL that the single-pay step and the voucher link read later.
        getUserPackage();//获取用户套餐
        getCardInfo();
    }

    @Override
    public void loadSuccess(String s) {
    }

    @Override
    public void loadFail(String msg) {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: quick mode opens the video screen, returns on the second onResume with mIsQuick
        // equal to 1, and the activity backs out instead of showing its hidden page.
        if (mIsQuick > 0 && mIsQuickDiagnose == 1) {
            this.onBackPressed();
        }
        mIsQuick++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with registerReceiver in initUI; both calls go through the same context field.
        context.unregisterReceiver(broadcastReceiver);
    }

    @SuppressLint("WrongViewCast")
    private void initUI() {
        // Binds the page views by id. The pay-dialog views are bound separately when that dialog's
        // window is built, because they live in the dialog.
        mTvCmPrice = findViewById(R.id.tv_cm_price);
        mStarSign = findViewById(R.id.iv_doctor_sign);
        mVideoDesc = findViewById(R.id.tv_video_desc);
        mOnlineView = findViewById(R.id.ll_online_yuyue);
        mOfflineView = findViewById(R.id.ll_offline_yuyue);
        mOnlineTime = findViewById(R.id.tv_online_time);
        mOfflineTime = findViewById(R.id.tv_offline_time);
        mOnlinePrice = findViewById(R.id.tv_online_price);
        mOfflinePrice = findViewById(R.id.tv_offline_price);
        mTvline = findViewById(R.id.tv_line);
        mTvLine1 = findViewById(R.id.tv_line_1);
        mTvLine2 = findViewById(R.id.tv_line_2);
        mFlTitle = findViewById(R.id.fl_title);
        mBg = findViewById(R.id.view_bg);

        mOfflineTime.setOnClickListener(this);
        mOnlineTime.setOnClickListener(this);
        mIvOnlineStatus = (ImageView) findViewById(R.id.iv_online_status);
        mTvVideoSingle = (TextView) findViewById(R.id.tv_video_single);
        mHosBranchName = (TextView) findViewById(R.id.hos_branchname);
        mTvDoctorWorkTime = (TextView) findViewById(R.id.tv_doc_recp_time); //接诊时间
        mTvDoctorName = (TextView) findViewById(R.id.doctor_name);
        mTvMsgConsultPrice = (TextView) findViewById(R.id.tv_word_price); //图文价格
        mTvDepartmentName = (TextView) findViewById(R.id.departments_nameid);
        mTvProfession = (TextView) findViewById(R.id.profession);
        mTvHospitalName = (TextView) findViewById(R.id.hos_name);
        mTvLanguage = (TextView) findViewById(R.id.language_id);
        mTvExpert = (TextView) findViewById(R.id.expert_id);
        mIvDoctorAvatar = (ImageView) findViewById(R.id.doctor_imgicon);//头像
        mVideoConsultView = findViewById(R.id.online_vz);//视频问诊
        mMsgConsultView = (TextView) findViewById(R.id.word_click); //图文会诊
        mIvCollect = (ImageView) findViewById(R.id.collect_img);//收藏
        mLoadingView = findViewById(R.id.id_loading_lay); /**加载正在显示的view**/
        mSvDoctorDetails = (NestedScrollView) findViewById(R.id.doctor_detail_lay);   /**正常显示的view**/
        mDiagnoseBtnView = findViewById(R.id.diagnose_bt_lay);
        mReloadingView = findViewById(R.id.id_reloading_lay); /**多次加载失败显示的view**/
        mMsgConsultIntroductionView = findViewById(R.id.rl_tuwen_condition);
        mTvBuy = findViewById(R.id.tv_service_info);

        mVideoConsultView.setOnClickListener(this);
        mMsgConsultView.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
        
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The reload button repeats the detail query with the same name; queryDoctorData switches
        // the page back to its loading view first.
        findViewById(R.id.reloading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryDoctorData(mGetDoctorName);
            }
        });
        mRecpTime = findViewById(R.id.ll_recp_time);
        mRlRecpTime = findViewById(R.id.rl_recp_time);
        // Opens the doctor's reception schedule, keyed by the same name used for the detail query.
        mRlRecpTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(NetHospitalDoctorDetailsActivity.this, DocRecipeTimeActivity.actionToActivity(NetHospitalDoctorDetailsActivity.this, mGetDoctorName));
            }
        });
        mIvCollect.setOnClickListener(this);
        //成型日记
        mViewDaily = findViewById(R.id.rl_change_daily);
        mListLayout = (ListLayout) findViewById(R.id.list_layout_daily);
        mPlasticDailyViewHelper = new PlasticDailyViewHelper(this, mListLayout);
        mViewDaily.setOnClickListener(this);
        //广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notice android");
        intentFilter.addAction("admissionssuccess");
        intentFilter.addAction("admissionssuccessexit");
        intentFilter.addAction("refresh_tuwen");
        intentFilter.addAction("refrsh_tuwen");   //图文会话退出时发出
        intentFilter.addAction("loginsuccess");   //登陆成功刷新界面
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void initPresenter() {
        // The presenter receives this view and reports back through the ITeamDocDetailsView
        // callbacks below.
        mPresenter = new TeamDoctorDetailPresenter(this);
    }

    @Override
    public void queryDoctorIsOnlineSuccess(DoctorIsOnlineBean doctorIsOnlineBean, int request_type) {


        // Turns the online flag into a string message. Request type 1 goes to the video check as
        // what 12, DOCTOR_IS_ONLINE; any other type goes to the hermit-inquiry case. Errcode 40014
        // is dropped silently, and other errors show the server text.
        LoadingBar.CancelLoading();
        if (doctorIsOnlineBean != null) {
            if (doctorIsOnlineBean.getErrcode() == 0) {
                Message message1 = Message.obtain();
                message1.obj = "" + doctorIsOnlineBean.getIsonline();
                if (request_type == 1) {
                    message1.what = 12;
                    mHandler.sendMessage(message1);
                } else {
                    message1.what = HERMIT_INQUIRY_DOCTOR_IS_ONLINE;
                    mHandler.sendMessage(message1);
                }

            } else if (doctorIsOnlineBean.getErrcode() == 40014) {
            } else {
                ToastUtil.shortShow(doctorIsOnlineBean.getErrmsg());
            }
        }
    }


    @Override
    public void queryDoctorIsOnlineError() {

    }

    @Override
    public void queryPackageSuccess(HealthPackageBean healthPackageBean) {
        // Stored before posting so the GET_MEMBERSHIP_PACKAGES case can pass it to the package
        // info screen.
        mHealthPackageBean = healthPackageBean;
        mHandler.sendEmptyMessage(GET_MEMBERSHIP_PACKAGES);
    }

    @Override
    public void queryPackageError() {
        // A failed package lookup only ends quick mode.
        exitQuickDiagnose();
    }

    @Override
    public void queryFamilyDataSuccess() {
        // The family data is not read here. The handler step checks the profile again and picks
        // the next request by consult type.
        mHandler.sendEmptyMessage(GET_FAMILY_SUCCESS);
    }

    @Override
    public void queryFamilyDataError() {
        LoadingBar.CancelLoading();
        exitQuickDiagnose();
        ToastUtil.shortShow(R.string.net_error);
    }

    @Override
    public void queryAssetsDataSuccess(String result) {
        LoadingBar.CancelLoading();
        // The response shape is detected from the raw text. JSON containing neither apply_A nor
        // apply_B is parsed as NoPayInfo and opens the simple pay dialog; otherwise it is parsed
        // as PayInfo and the package-aware pay screen opens. Example: a body containing only
        // apply_B still counts as having a package.
        if (!result.contains("apply_A") && !result.contains("apply_B")) {
            mNoPayInfo = JsonUtil.fromJson(result, NoPayInfo.class);
            mHandler.sendEmptyMessage(NO_PACKAGE);
        } else {
            mPayInfo = JsonUtil.fromJson(result, PayInfo.class);
            mHandler.sendEmptyMessage(HAVE_PACKAGE);
        }
    }

    @Override
    public void queryApplyIdSuccess(GetApplyID applyID) {
        // Closing the loading bar is guarded so a failure there cannot stop the apply id from
        // being stored.
        try {
            LoadingBar.CancelLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mApplyId = applyID.getApply_id();
        // A topic id of 0 leaves the previous mTopicId unchanged.
        if (applyID.getTopic_id() != 0) {
            mTopicId = applyID.getTopic_id();
        }
        // Consult type "1" (video) goes to the launch step. Anything else goes to
        // ENTER_WORD_DIAGNOSE, which starts again from the family lookup.
        if (mConsultType.equals("1")) {
            mHandler.sendEmptyMessage(JUMP_FLASH);
        } else {
            mHandler.sendEmptyMessage(ENTER_WORD_DIAGNOSE);
        }
    }

    @Override
    public void collectDoctorSuccess(BaseTResp<Void> baseTResp) {
        if (baseTResp != null) {
            if (baseTResp.getErrcode() == 0) {//成功返回
                // mCollectType 2 means the request was a follow and 1 an unfollow. The handler
                // cases flip the value so the next tap sends the opposite action.
                if (mCollectType == 2) {
                    ToastUtil.longShow("关注医生成功");
                    mHandler.sendEmptyMessage(COLLECT_SUCCESS);
                } else {
                    ToastUtil.longShow("已对医生取消关注");
                    mHandler.sendEmptyMessage(CANCEL_COLLECT);
                }

                //门诊会员关注医生
                EventBus.getDefault().post(new AttentionDoctorEvent(AttentionDoctorEvent.sCommonFavType));
            } else if (baseTResp.getErrcode() == 40014) {//token失效
                // 40014 is treated as an expired token, as in the detail callbacks, and opens the
                // login screen.
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            } else {
                Toast.makeText(context, baseTResp.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        }
        // Re-enabled on every response because onClick disables the icon while a request is
        // pending, which blocks repeated follow requests.
        mIvCollect.setEnabled(true);
    }


    @Override
    public void collectDoctorError() {
        ToastUtil.shortShow(R.string.net_error);
        mIvCollect.setEnabled(true);
    }

    @Override
    public void queryDoctorDataSuccess(DoctorDetails doctorDetails, boolean isClickWork) {
        // Clears both the overlay loading bar and the in-page loading view before checking the
        // result.
        LoadingBar.CancelLoading();
        stopLoading();

        if (null != doctorDetails) {
            if (doctorDetails.getErrcode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("doctordetail_v", doctorDetails);
                mDoctorDetails = doctorDetails;
                // The consulting fields are captured before initData runs, because initData reads
                // mConsultingStatus to label the text-consult button.
                mConsultingStatus = doctorDetails.getData().getConsulting();
                mConsultingDoctor = doctorDetails.getData().getConsulting_doctor();
                mConsultingDoctorId = doctorDetails.getData().getConsulting_doctorid();
                initData(mDoctorDetails);
            } else if (doctorDetails.getErrcode() == 40014) {
                ToastUtil.shortShow(R.string.token_expired);
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            } else {
                // Only a non-blank server message is shown, and only in that case does quick mode
                // end.
                if (doctorDetails.getErrmsg() != null && !doctorDetails.getErrmsg().trim().equals("")) {
                    Toast.makeText(this, doctorDetails.getErrmsg(), Toast.LENGTH_SHORT).show();
                    exitQuickDiagnose();
                }
            }
        }
    }

    @Override
    public void queryDoctorDataError() {
        LoadingBar.CancelLoading();
        // A request failure switches to the reload view, whose button retries with the same name.
        showReloading();
        exitQuickDiagnose();
    }

    @Override
    public void getDoctorWorkTimeSuccess(String teamDoctorWorkTimeBean) {

    }

    @Override
    public void isDocOnlineOnJavaSuccess(JavaOnlineBean javaOnlineBean) {

        LogUtil.e("============JavaOnlineBean", javaOnlineBean.toString());
        // Only ok 1 with data 1 continues to IS_CONSULTING. With any other data value, the toast
        // depends on the isonline value from the last detail load: "1" gives team_live and
        // anything else gives team_doc_not_online. An ok value other than 1 is ignored.
        if (javaOnlineBean.getOk() == 1) {
            if (javaOnlineBean.getData() == 1) {
                mHandler.sendEmptyMessage(IS_CONSULTING);//医生在线弹门诊排队
            } else {
                if (mDoctorDetails.getData().getIsonline().equals("1")) {//直播
                    if (mDoctorDetails.getData().getPrivate_consult() == 1) {
                        ToastUtil.shortShow(R.string.team_live);
                    } else {
                        ToastUtil.shortShow(R.string.team_live);
                    }
                } else {//没有安排时间
                    if (mDoctorDetails.getData().getPrivate_consult() == 1) {
                        ToastUtil.shortShow(R.string.team_doc_not_online);
                    } else {
                        ToastUtil.shortShow(R.string.team_doc_not_online);
                    }
                }
            }
        }
    }

    @Override
    public void queryDoctorNewDataSuccess(DoctorDetails doctorDetails) {

        // Reloads details just before a consult. It refreshes consult and card fields without
        // redrawing the page through initData, then branches on the mConsultType set by the click.
        LoadingBar.CancelLoading();
        stopLoading();

        if (null != doctorDetails) {
            if (doctorDetails.getErrcode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("doctordetail_v", doctorDetails);
                mDoctorDetails = doctorDetails;
                mConsultingStatus = doctorDetails.getData().getConsulting();
                mPackageStatus = mDoctorDetails.getData().getPackage_status();
                mFamilyCardStatus = mDoctorDetails.getData().getFamilycard_status();
                mFreeCard = mDoctorDetails.getData().getUser_voucher();
                // Text consult ("2") checks login again. Video ("1") needs the mDoctorId from an
                // earlier initData and starts the online check with request type 1.
                if (mConsultType.equals("2")) {
                    //图文询检测登陆
                    if (PersonAppHolder.CacheData.isLogin()) {
                        mHandler.sendEmptyMessage(START_MSG_CONSULT);
                    } else {
                        IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                    }
                } else if (mConsultType.equals("1") && null != mDoctorId && !mDoctorId.equals("")) {
                    queryDoctorIsOnline(mDoctorId, 1);
                }

            } else if (doctorDetails.getErrcode() == 40014) {
                ToastUtil.shortShow(R.string.token_expired);
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            } else {
                if (doctorDetails.getErrmsg() != null && !doctorDetails.getErrmsg().trim().equals("")) {
                    Toast.makeText(this, doctorDetails.getErrmsg(), Toast.LENGTH_SHORT).show();

                }
            }
        }
    }


    @Override
    public void getUserPackageSuccess(PackageInfoResp resp) {
        // mBalance is later passed as yu_e to the single video payment screen; the coupon URL is
        // used by the voucher detail link.
        if (resp != null) {
            mHomeDoctorCardUrl = resp.getHome_doctor_card_url();//跳转用
            mMyCardCoupons = resp.getTotal_coupon_url();//跳转用
            mBalance = resp.getBanlance();
            LogUtil.e("=========mBalance", mBalance);
        }
    }

    @Override
    public void getFamilyServiceCardSuccess(HomeCardResp resp) {
    }

    @Override
    public void getRecommendedDoctorsSuccess(List<RandDocResp> list) {
        mAdapter = new RandAdapter(this);
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMsgConsultIdSuccess(TuWenPayTeam tuWenPayTeam) {
        // Handles the text-consult apply result. Errcode 0 opens a new chat with is_new 1. 40003
        // shows the server message and opens the returned apply id with is_new 0. 40008 shows the
        // stop-visit dialog, and any other code only shows its message.
        String consultId = tuWenPayTeam.getApply_id();
        if (tuWenPayTeam.getErrcode() == 0) {
            //进入聊天
            String networkState = Tools.getNetworkState(NetHospitalDoctorDetailsActivity.this);
            if (networkState == null) {
                ToastUtil.shortShow("当前无网络,请稍后再试!");
            } else {
                boolean isSocketLoginSuccess = SharedPreUtil.getBoolean(NetHospitalDoctorDetailsActivity.this, "isSocketLoginSuccess", false);
                if (isSocketLoginSuccess) {
                    //socket发信息
                    ClientNet.getInstance(NetHospitalDoctorDetailsActivity.this)
                            .getFactory()
                            .visitMBean_userSelectDoctor(mDoctorId, consultId, 1);
                    Intent intent = new Intent(NetHospitalDoctorDetailsActivity.this,
                            TuWenDiagnoseMainActivity.class);
                    Bundle wordArg = new Bundle();
                    wordArg.putString("doctor_id", mDoctorId);
                    wordArg.putString("apply_id", consultId);
                    wordArg.putInt("is_new", 1);
                    wordArg.putSerializable("doctordetail_v", mDoctorDetails);
                    intent.putExtras(wordArg);
                    startActivity(intent);
                    // The doctor's image URL is saved in preferences under the apply id. The page
                    // then finishes, so going back from the chat does not return here.
                    SharedPreUtil.setString(NetHospitalDoctorDetailsActivity.this, consultId, ServiceURL.Net_SERVICEURL + mDoctorDetails.getData().getImages());
                    finish();
                } else {
                    ToastUtil.shortShow("网络请求失败,请稍后再试!");
                }
            }
        } else if (tuWenPayTeam.getErrcode() == 40002) {
            ToastUtil.shortShow(tuWenPayTeam.getErrmsg());
        } else if (tuWenPayTeam.getErrcode() == 40003) {
            ToastUtil.shortShow(tuWenPayTeam.getErrmsg());
            String networkState = Tools.getNetworkState(NetHospitalDoctorDetailsActivity.this);
            if (networkState == null) {
                ToastUtil.shortShow("当前无网络,请稍后再试!");
            } else {
                boolean isSocketLoginSuccess = SharedPreUtil.getBoolean(NetHospitalDoctorDetailsActivity.this, "isSocketLoginSuccess", false);
                if (isSocketLoginSuccess) {
                    //socket发信息
                    ClientNet.getInstance(NetHospitalDoctorDetailsActivity.this)
                            .getFactory()
                            .visitMBean_userSelectDoctor(mDoctorId, tuWenPayTeam.getApply_id(), 0);
                    Intent intent = new Intent(NetHospitalDoctorDetailsActivity.this,
                            TuWenDiagnoseMainActivity.class);
                    Bundle wordArg = new Bundle();
                    wordArg.putString("doctor_id", mDoctorId);
                    wordArg.putString("apply_id", tuWenPayTeam.getApply_id());
                    wordArg.putInt("is_new", 0);
                    wordArg.putSerializable("doctordetail_v", mDoctorDetails);
                    intent.putExtras(wordArg);
                    startActivity(intent);
                    SharedPreUtil.setString(NetHospitalDoctorDetailsActivity.this, tuWenPayTeam.getApply_id(), ServiceURL.Net_SERVICEURL + mDoctorDetails.getData().getImages());
                    finish();
                } else {
                    ToastUtil.shortShow("网络请求失败,请稍后再试!");
                }
            }
        } else if (tuWenPayTeam.getErrcode() == 40008) {
            // stopVisit shows the server message together with a button that opens the details
            // page of mConsultingDoctorId.
            stopVisit(tuWenPayTeam.getErrmsg());
        } else {
            ToastUtil.shortShow(tuWenPayTeam.getErrmsg());
        }
    }

    @Override
    public int getFamilyCode() {
        return familyCode;
    }

    /**
     * View holder for one recommended-doctor row, stored as that row's tag.
     */
    private class RandHolder {
        TextView tvDoctorName;
        ImageView ivDoctorAvatar;

    }

    /**
     * List adapter for recommended doctors; each row reuses convertView when one is given.
     */
    private class RandAdapter extends IBaseAdapter<RandDocResp> {
        Context mContext;

        public RandAdapter(Context context) {
            super(context);
            mContext = context;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RandHolder randHolder;

            // A recycled row skips inflation and view lookup. Only the avatar and name are
            // rebound, which is all a row shows.
            if (null == convertView) {
                randHolder = new RandHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.rand_doc_item, parent, false);
                randHolder.ivDoctorAvatar = (ImageView) convertView.findViewById(R.id.img_name);
                randHolder.tvDoctorName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(randHolder);
            } else {
                randHolder = (RandHolder) convertView.getTag();
            }

            RandDocResp data = getList().get(position);
            // The avatar path is turned into a full URL by the cache helper before the image
            // helper loads it.
            GlideImageLoaderUtil.displayDefalutImage(mContext, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(data.getAvatar()), randHolder.ivDoctorAvatar);
            randHolder.tvDoctorName.setText(data.getName());
            return convertView;
        }
    }

    /**
     * Shows only the in-page loading view. The overlay loading bar is cancelled first so the two
     * spinners are not visible together.
     */
    private void startLoading() {
        LoadingBar.CancelLoading();
        mLoadingView.setVisibility(View.VISIBLE);
        mSvDoctorDetails.setVisibility(View.GONE);
        mDiagnoseBtnView.setVisibility(View.GONE);
        mIvCollect.setVisibility(View.GONE);
        mReloadingView.setVisibility(View.GONE);
    }

    /**
     * Content, action buttons and follow icon return together; the reload view stays hidden.
     */
    private void stopLoading() {
        mLoadingView.setVisibility(View.GONE);
        mSvDoctorDetails.setVisibility(View.VISIBLE);
        mDiagnoseBtnView.setVisibility(View.VISIBLE);
        mIvCollect.setVisibility(View.VISIBLE);
        mReloadingView.setVisibility(View.GONE);
    }

    /**
     * Hides the content, the consult buttons and the follow icon, so none of their actions can be
     * used until a reload succeeds.
     */
    private void showReloading() {
        mLoadingView.setVisibility(View.GONE);
        mSvDoctorDetails.setVisibility(View.GONE);
        mDiagnoseBtnView.setVisibility(View.GONE);
        mIvCollect.setVisibility(View.GONE);
        mReloadingView.setVisibility(View.VISIBLE);
    }


    /**
     * Fills the page from a successful response and sets the state the consult flows read later.
     * DocType "4" gets the Chinese-medicine theme, appointment rows and a fee label. Other doctors
     * get the reception time and a video price label, with the theme chosen by the
     * Chinese-medicine flag.
     */
    private void initData(DoctorDetails doctorDetails) {
        mData = doctorDetails.getData();
        // For docType "4", mIsFromPlastic is forced true. Later in this method that makes the
        // video label read free, and the value is passed on to the pay screen.
        if ("4".equals(mData.getDocType().toString().trim()) ) {
            mIsFromPlastic = true;
            StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color), 0);
            mBg.setBackground(getResources().getDrawable(R.drawable.chinese_doc_bg));
            mTvline.setSelected(true);
            mTvLine1.setSelected(true);
            mTvLine2.setSelected(true);
            mFlTitle.setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
            mVideoConsultView.setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));

            mRecpTime.setVisibility(View.GONE);
            mRlRecpTime.setVisibility(View.GONE);
            mTvVideoSingle.setVisibility(View.GONE);

            mVideoDesc.setVisibility(View.VISIBLE);
            mTvBuy.setVisibility(View.GONE);
            mStarSign.setVisibility(View.VISIBLE);
            mTvCmPrice.setVisibility(View.VISIBLE);
            // Example: a vconsult fee of "30" shows "30元/次" (30 yuan per visit), while an empty
            // value or "0" shows 免费 (free).
            if (StringUtil.isNotEmpty(mData.getVconsult_fee()) && !"0".equals(mData.getVconsult_fee())) {
                mTvCmPrice.setText(mData.getVconsult_fee() + "元/次");
            } else {
                mTvCmPrice.setText("免费");
            }
            // The offline and online appointment rows appear independently when their flag is 1,
            // and both show the same bespeak price.
            if (mData.getBespeak_offline() == 1) {
                mOfflineView.setVisibility(View.VISIBLE);
                mOfflinePrice.setText(mData.getBespeak_price() + "元/次");
            } else {
                mOfflineView.setVisibility(View.GONE);
            }
            if (mData.getBespeak_online() == 1) {
                mOnlineView.setVisibility(View.VISIBLE);
                mOnlinePrice.setText(mData.getBespeak_price() + "元/次");
            } else {
                mOnlineView.setVisibility(View.GONE);
            }


        } else {
            // Doctors other than type "4" never show appointment rows. The reception-time row is
            // hidden when mIsFromPlastic was already true from the extra.
            mOfflineView.setVisibility(View.GONE);
            mOnlineView.setVisibility(View.GONE);

            mRecpTime.setVisibility(View.VISIBLE);
            mTvVideoSingle.setVisibility(View.VISIBLE);

            mVideoDesc.setVisibility(View.GONE);
            mStarSign.setVisibility(View.GONE);
            mTvCmPrice.setVisibility(View.GONE);
            mRlRecpTime.setVisibility(mIsFromPlastic ? View.GONE : View.VISIBLE);
            // Here the Chinese-medicine flag only changes the theme; mIsFromPlastic is set for
            // these doctors further down, after the price label is chosen.
            if (mData.getChinese_medicine_doctor() == 1) {
                StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color), 0);
                mBg.setBackground(getResources().getDrawable(R.drawable.chinese_doc_bg));
                mTvline.setSelected(true);
                mTvLine1.setSelected(true);
                mTvLine2.setSelected(true);
                mTvBuy.setVisibility(View.GONE);
                mFlTitle.setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
                mVideoConsultView.setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
            } else {
                StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.doc_detail_green_color), 0);
                mBg.setBackground(getResources().getDrawable(R.mipmap.doc_detail_new_bg));
                mTvline.setSelected(false);
                mTvLine1.setSelected(false);
                mTvLine2.setSelected(false);
                mTvBuy.setVisibility(View.VISIBLE);
                mFlTitle.setBackgroundColor(getResources().getColor(R.color.doc_detail_green_color));
                mVideoConsultView.setBackgroundColor(getResources().getColor(R.color.doc_detail_green_color));
            }
        }

        //图文咨询
        if ("0".equals(mConsultingStatus)) {
            // "0" and "1" both label the button 图文问诊 (text consult). Any other value, which is an
            // apply id, shows 问诊中 (in consultation).
            mMsgConsultView.setText("图文问诊");
        } else {
            if ("1".equals(mConsultingStatus)) {
                mMsgConsultView.setText("图文问诊");
            } else {
                mMsgConsultView.setText("问诊中");
            }
        }
        //初始聚焦
        mSvDoctorDetails.post(new Runnable() {
            @Override
            public void run() {
                mSvDoctorDetails.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });

        //判断单次问诊是否开启
        mSingleOpen = doctorDetails.getData().getSingle_inquiry();
        // With single inquiry open the label shows the fee, for example "25元/次". Otherwise
        // Chinese-medicine doctors show free and other doctors an empty label.
        if (mSingleOpen == 1) {
            mSinglePrice = doctorDetails.getData().getVconsult_fee();
            mTvVideoSingle.setText(mSinglePrice + "元/次");
        } else {
            if (mData.getChinese_medicine_doctor() == 1) {
                mTvVideoSingle.setText("免费");
            } else {
                mTvVideoSingle.setText("");
            }
        }


        // For Chinese-medicine doctors the flag is set only after this label. On the first load
        // their label comes from the single-inquiry branch; later reloads see the flag already
        // true and show free.
        if (mIsFromPlastic) {
            mTvVideoSingle.setText("免费");
        }
        if (mData.getChinese_medicine_doctor() == 1) {
            mIsFromPlastic = true;
        }
        /**医生在线**/
        mOnlineStatus = doctorDetails.getData().getIsonline().trim();
        mAppOnlineStates = doctorDetails.getData().getApp_isonline().trim();
        // isonline "0" shows the online icon whatever the app state is. Otherwise app state "0" is
        // online, "1" is left and "2" is offline, and any other value keeps the current icon.
        if ("0".equals(mOnlineStatus)) {
            mIvOnlineStatus.setImageResource(R.drawable.doc_online_icon);
        } else {
            if ("0".equals(mAppOnlineStates)) {
                mIvOnlineStatus.setImageResource(R.drawable.doc_online_icon);
            } else {
                if ("1".equals(mAppOnlineStates)) {
                    mIvOnlineStatus.setImageResource(R.drawable.doc_left_icon);
                } else {
                    if ("2".equals(mAppOnlineStates)) {
                        mIvOnlineStatus.setImageResource(R.drawable.doc_offline_icon);
                    }
                }
            }
        }
        // These card, package and fee fields feed the pay-type screen and the payment switch in
        // onClick.
        mPackageStatus = doctorDetails.getData().getPackage_status();
        mFamilyCardStatus = doctorDetails.getData().getFamilycard_status();
        mFreeCard = doctorDetails.getData().getUser_voucher();
        mCardPrice = doctorDetails.getData().getFamilycard_price();
        mConsultFee = doctorDetails.getData().getConsult_fee_number();
        mConsultFeeDescription = doctorDetails.getData().getConsult_fee();
        // member_name serves as the doctor id for every later request, socket message and
        // preference key.
        mDoctorId = doctorDetails.getData().getMember_name();//作网络图文使用
        mDoctorName = doctorDetails.getData().getName();
        //视频界面
        if (!PersonAppHolder.CacheData.getIsLineUp().equals("") && SharedPreUtil.getString(NetHospitalDoctorDetailsActivity.this, "doctorID", "").equals(mDoctorId)
                && SharedPreUtil.getString(NetHospitalDoctorDetailsActivity.this, "admissionssuccesszhong", "").equals("")) {
            // When the saved doctorID matches, there are two states. A saved queue URI with no
            // admission marker means queued; no queue URI with an admission marker means admitted.
            // Both hide the video button, and quick mode resumes the queue or the video screen.
            // Otherwise quick mode starts a fresh online check.
            mVideoConsultView.setVisibility(View.GONE);
            if (mIsQuickDiagnose == 1) {
                lineup();//排队;
            }
        } else if (PersonAppHolder.CacheData.getIsLineUp().equals("") && SharedPreUtil.getString(NetHospitalDoctorDetailsActivity.this, "doctorID", "").equals(mDoctorId)
                && !SharedPreUtil.getString(NetHospitalDoctorDetailsActivity.this, "admissionssuccesszhong", "").equals("")) {
            mVideoConsultView.setVisibility(View.GONE);
            if (mIsQuickDiagnose == 1) {
                jumpToFlash();//进入视频界面;
            }
        } else {
            if (mIsQuickDiagnose == 1) {
                videoConsult();
            }
        }
        context = NetHospitalDoctorDetailsActivity.this;
        mTvDoctorName.setText(doctorDetails.getData().getName());

        //科室

        String dept_name11 = doctorDetails.getData().getDept_name1();
        if (!StringUtil.isEmpty(dept_name11) && !dept_name11.equals("")) {
            mTvDepartmentName.setText(dept_name11);
        } else {
            mTvDepartmentName.setVisibility(View.GONE);
        }
        mTvProfession.setText(doctorDetails.getData().getProfession());

        //医院
        if (StringUtil.isNotEmpty(doctorDetails.getData().getBranch_hosname())) {
            //合作医院名称
            mTvHospitalName.setText(doctorDetails.getData().getBranch_hosname());
            // The remark tag appears only alongside a branch hospital name. Without a branch, the
            // main hospital name is shown and the tag stays hidden.
            if (StringUtil.isNotEmpty(doctorDetails.getData().getBranch_remark())) {
                //合作医院标签
                mHosBranchName.setText(doctorDetails.getData().getBranch_remark());
                mHosBranchName.setVisibility(View.VISIBLE);
            } else {
                //合作医院标签隐藏
                mHosBranchName.setVisibility(View.GONE);
            }

        } else {
            //广东省网络医院
            mTvHospitalName.setText(doctorDetails.getData().getHos_name());
            //合作医院标签
            mHosBranchName.setVisibility(View.GONE);
        }
        mTvDoctorWorkTime.setText(doctorDetails.getData().getRota());
        if (StringUtil.isNotEmpty(doctorDetails.getData().getLanguage())) {
            mTvLanguage.setText(doctorDetails.getData().getLanguage());
        } else {
            mTvLanguage.setVisibility(View.GONE);
        }
        mTvExpert.setText(doctorDetails.getData().getExpert().trim());
        //头像
        GlideImageLoaderUtil.displayRoundImageDefalt(this, PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorDetails.getData().getImages()), mIvDoctorAvatar, R.drawable.default_doctor_loading_icon);
        //收藏
        if (doctorDetails.getIs_favorite() == 0) {
            // The initial follow state goes through the same handler cases as a follow response,
            // so mCollectType is primed. For example, not followed leaves 2, and the next tap
            // follows.
            mHandler.sendEmptyMessage(CANCEL_COLLECT);
        } else {
            mHandler.sendEmptyMessage(COLLECT_SUCCESS);
        }
        mIsSpecialExpert = doctorDetails.getData().getIs_expert();


        //图文咨询的开放情况
        if (doctorDetails.getData().getPrivate_consult() == 1) {//开启了图文问诊
            // Text consult is offered only to doctors that are neither docType "4" nor
            // Chinese-medicine; the introduction row and price label end up hidden in every
            // branch.
            if (!"4".equals(mData.getDocType().toString().trim()) && !(mData.getChinese_medicine_doctor() == 1)) {
                mMsgConsultIntroductionView.setVisibility(View.VISIBLE);
                mMsgConsultIntroductionView.setVisibility(View.GONE);
                mTvMsgConsultPrice.setVisibility(View.GONE);
                mMsgConsultView.setVisibility(View.VISIBLE);
            } else {
                mMsgConsultIntroductionView.setVisibility(View.GONE);
                mMsgConsultView.setVisibility(View.GONE);
            }
        } else {
            mMsgConsultIntroductionView.setVisibility(View.GONE);
            mMsgConsultView.setVisibility(View.GONE);
        }
        //成型日记
        if (doctorDetails.getData() != null && doctorDetails.getData().getCase_list() != null) {
            // Case diary rows appear only for a non-empty case list, which is handed to the diary
            // helper to render.
            int casesize = doctorDetails.getData().getCase_list().size();
            if (casesize > 0) {
                mViewDaily.setVisibility(View.VISIBLE);
                mListLayout.setVisibility(View.VISIBLE);
                mPlasticDailyViewHelper.refreshDaily(doctorDetails.getData().getCase_list());
            } else {
                mViewDaily.setVisibility(View.GONE);
                mListLayout.setVisibility(View.GONE);
            }
        } else {
            mViewDaily.setVisibility(View.GONE);
            mListLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Finishes the activity only in quick mode; in normal mode the page stays open. Dialog
     * dismissals and error callbacks call it.
     */
    final void exitQuickDiagnose() {
        if (mIsQuickDiagnose == 1) {
            this.finish();
        }
    }

    /**
     * Says a consult with the saved doctor name is already queued (type 1) or in progress (type
     * 2). Confirm resumes it by parsing the saved intent URI; cancel or dismissal ends quick mode.
     */
    private void showTipDialog(String doctorName, final int type) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.doctor_choose_);
        TextView tvContent = (TextView) window.findViewById(R.id.tv01);
        if (type == 1) {
            tvContent.setText(context.getResources().getString(R.string.lineup_state_tips) + "" + doctorName + "" + context.getResources().getString(R.string.lineup_state_end));
        } else {
            tvContent.setText(context.getResources().getString(R.string.diagnose_state_tips) + "" + doctorName + "" + context.getResources().getString(R.string.diagnose_state_end));
        }
        TextView tvCancel = (TextView) window.findViewById(R.id.quxiao);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding);
        // The dismiss listener also covers back presses and outside taps, so those end quick mode
        // as well.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                exitQuickDiagnose();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (type == 1) {
                    try {
                        // The stored queue value is itself an intent URI. A malformed value is
                        // only logged, and the dialog still closes.
                        Intent i = Intent.parseUri(PersonAppHolder.CacheData.getIsLineUp(), Intent.URI_INTENT_SCHEME);
                        startActivity(i);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Intent i = Intent.parseUri(SharedPreUtil.getString(context, "admissionssuccesszhong_v", ""), Intent.URI_INTENT_SCHEME);
                        startActivity(i);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });
    }

    private void queryDoctorIsOnline(String doctorId, int requestType) {
        mPresenter.queryDoctorIsOnline(doctorId, requestType);
    }

    /**
     * Replaces any open permission dialog and picks the text by mPermissionState; values other
     * than 1 to 3 keep the layout's default text. Confirm opens the system settings screen.
     */
    private void showPermissionTipDialog() {
        if (mPermissionTipDialog != null && mPermissionTipDialog.isShowing()) {
            mPermissionTipDialog.dismiss();
        }
        mPermissionTipDialog = new AlertDialog.Builder(context).create();
        mPermissionTipDialog.show();
        mPermissionTipDialog.setCanceledOnTouchOutside(true);
        Window window = mPermissionTipDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);
        TextView cancelTV = (TextView) window.findViewById(R.id.cance_id);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionTipDialog.dismiss();
            }
        });
        cancelTV.setVisibility(View.VISIBLE);
        TextView contentTV = (TextView) window.findViewById(R.id.tishi_content);
        switch (mPermissionState) {
            case 1:
                contentTV.setText(context.getResources().getString(R.string.permission_tishi01));
                break;
            case 2:
                contentTV.setText(context.getResources().getString(R.string.permission_tishi02));
                break;
            case 3:
                contentTV.setText(context.getResources().getString(R.string.permission_tishi03));
                break;
        }
        TextView confirmTV = (TextView) window.findViewById(R.id.queding_id);
        window.findViewById(R.id.cance_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPermissionTipDialog.dismiss();
            }
        });
        confirmTV.setText("去设置");
        mPermissionTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        // Confirm closes this dialog, and in quick mode the page as well, before opening the app's
        // settings.
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                exitQuickDiagnose();
                mPermissionTipDialog.dismiss();
                SystemManageUtil.getToSettingActivity(NetHospitalDoctorDetailsActivity.this);
            }
        });
    }

    /**
     * Asks for the camera with request code 1 only when the permission is not yet granted.
     */
    private void applyCameraPermission() {
        //检查是否有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    /**
     * Asks for audio recording with request code 2 only when the permission is not yet granted.
     */
    private void applyRecordPermission() {
        //检查是否有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 2);
        }
    }

    private void applyMicroPermission() {
        //检查是否有权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission_group.MICROPHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission_group.MICROPHONE
            }, 3);
        }
    }

    /**
     * One click handler for the page views and for the pay-dialog rows, which register this
     * activity as their listener when the dialog is built.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.backid:
                this.onBackPressed();
                break;
            case R.id.word_click:
                //图文会诊
                if (!Tools.isDoubleClick()) {
                    if (!PersonAppHolder.CacheData.isLogin()) {
                        IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                        return;
                    }
                    if (checkUserInfo()) {
                        mConsultType = "2";
                        queryDoctorNewData();
                    } else {
                        showPerfectInfoDialog();
                    }
                }
                break;
            case R.id.collect_img:
                // An empty access token counts as logged out here, while the other buttons use
                // isLogin.
                if (!PersonAppHolder.CacheData.getAccessToken().equals("")) {
                    collectDoctor();
                    // Disabled until collectDoctorSuccess or collectDoctorError enables it again.
                    mIvCollect.setEnabled(false);
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }

                break;
            case R.id.tv_service_info:
                if (PersonAppHolder.CacheData.isLogin()) {
                    Bundle bundle = new Bundle();
                    // from 17 with the home doctor card URL opens the service card purchase page;
                    // the buy-card prompt in the pay step uses the same pair.
                    bundle.putInt("from", 17);
                    bundle.putString("from_index_packet_url", ServiceURL.HOME_DOCTOR_CARD_URL);
                    Intent intent1 = new Intent(this, HealthServiceCardActivity.class);
                    intent1.putExtras(bundle);
                    IntentUtil.startActivity(this, intent1);
                } else {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }
                break;

            case R.id.online_vz:
                if (!Tools.isDoubleClick()) {
                    if (PersonAppHolder.CacheData.isLogin()) {
                        // The video consult type is stored before the reload, because the reload
                        // callback reads it to start the online check.
                        mConsultType = "1";
                        // ------ talkingdata 录入 ------
                        String event = "网络问诊视频问诊";//事件名称
                        TCAgent.onEvent(this, event);
                        queryDoctorNewData();
                    } else {//未登陆
                        IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                    }
                }

                break;
            // Resumes the saved queue URI, or builds a new launch URI when none is saved.
            case R.id.lineup_id:
                lineup();
                break;
            case R.id.wenzen_id:
                jumpToFlash();
                break;
            case R.id.tv_online_time:
                // Appointment slot list. Type "1" for online or "2" for offline is passed through
                // to the booking detail screen.
                showYuyuePop(mData.getOnline_list(), "1");
                break;
            case R.id.tv_offline_time:
                showYuyuePop(mData.getOffline_list(), "2");
                break;
            case R.id.rl_change_daily:
                //成型日记
                Bundle bundle_daily = new Bundle();
                bundle_daily.putString("linsi_data", mDoctorDetails.getData().getMember_name());
                IntentUtil.startActivity(this, new Intent(this, ChangeDailyActivity.class).putExtras(bundle_daily));
                break;
            // Each pay-row click clears the radios, marks one, sets mPayType and posts a tariff
            // message that rewrites the consumption line. Balance shows mFee in money units; the
            // member and family packages show 1 in their own units.
            case R.id.pay_01:
            case R.id.radioimg_id01:
                clearRadioChecked();
                mIvRadioFirst.setSelected(true);
                mPayType = 3;
                mHandler.sendEmptyMessage(CHANGE_TARIFF);
                break;
            case R.id.pay_02:
            case R.id.radioimg_id02:
                clearRadioChecked();
                mIvRadioSecond.setSelected(true);
                mPayType = 0;
                mHandler.sendEmptyMessage(CHANGE_TARIFF_TW);
                break;
            case R.id.pay_03:
            case R.id.radioimg_id03:
                clearRadioChecked();
                mIvRadioThird.setSelected(true);
                mPayType = 2;
                mHandler.sendEmptyMessage(CHANGE_TARIFF_T);
                break;
            case R.id.pay_price:
            case R.id.radioimg_price:
                clearRadioChecked();
                mIvPrice.setSelected(true);
                // The price, card and voucher rows set their pay type without posting any tariff
                // message.
                mPayType = 12;
                break;
            case R.id.pay_family:
            case R.id.radioimg_family:
                clearRadioChecked();
                mIvHealthServiceCard.setSelected(true);
                mPayType = 5;
                break;
            case R.id.pay_free_card:
            case R.id.radioimg_free_card:
                clearRadioChecked();
                mIvFreeExperience.setSelected(true);
                mPayType = 6;
                break;
            case R.id.tv_free_detail: {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 18);
                bundle.putString("from_index_packet_url", mMyCardCoupons);
                Intent intent1 = new Intent(this, RedEnvelopesActivity.class);
                intent1.putExtras(bundle);
                IntentUtil.startActivity(this, intent1);
                break;
            }
            case R.id.pay_cancel:
                if (null != mPayTypeDialog) {
                    mPayTypeDialog.dismiss();
                }
                break;

            case R.id.pay_id:
                // Confirm requires a choice. Setting mClickArea to 1 before dismissing keeps the
                // dismiss listener from ending quick mode.
                if (mPayType == -1) {
                    ToastUtil.shortShow("选择支付方式");
                } else {
                    if (null != mPayTypeDialog) {
                        mClickArea = 1;
                        mPayTypeDialog.dismiss();
                    }
                    /**购买服务卡**/
                    if (mPayType == 5 && mFamilyCardStatus == 0) {
                        // A service card chosen without owning one leads to the purchase page
                        // offer instead of a consult.
                        DialogUtil.getCenterMessageDialog(NetHospitalDoctorDetailsActivity.this, "温馨提示", getResources().getString(R.string.video_tips_card), 0, "不了,谢谢", "去购买", new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickSure() {
                                Bundle send3 = new Bundle();
                                send3.putInt("from", 17);
                                send3.putString("from_index_packet_url", ServiceURL.HOME_DOCTOR_CARD_URL);
                                Intent intent2 = new Intent(NetHospitalDoctorDetailsActivity.this, HealthServiceCardActivity.class);
                                intent2.putExtras(send3);
                                IntentUtil.startActivity(NetHospitalDoctorDetailsActivity.this, intent2);
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });

                    } else {
                        switch (mPayType) {
                            case 0://会员套餐
                                // The remaining count is parsed from the dialog text. A count of 0
                                // shows the buy-package prompt instead of asking for an apply id.
                                int total = Integer.parseInt(mTvMemberPackage.getText().toString());
                                if (mConsultType.equals("2")) {//图文问诊
                                    if (total > 0) {
                                        getTuWenApplyId(mPayType + "");
                                    } else {//余额0
                                        showInsufficientBalanceDialog(2, false);
                                    }
                                } else if (mConsultType.equals("1")) {//视频
                                    if (total > 0) {
                                        if (!mConsultingStatus.equals("0")) {
                                            queryApplyId("1");
                                        } else {
                                            queryApplyId("1");
                                        }
                                    } else {//余额0
                                        showInsufficientBalanceDialog(2, false);
                                    }
                                }
                                break;
                            case 2://家庭套餐
                                // A family package with a positive count always asks for a video
                                // apply id, whatever the consult type.
                                int total2 = Integer.parseInt(mTvFamilyPackage.getText().toString());
                                if (total2 > 0) {
                                    queryApplyId("1");
                                } else {//余额0
                                    showInsufficientBalanceDialog(2, false);
                                }
                                break;
                            case 3://余额
                                // Balance payment only shows a notice and starts no request.
                                ToastUtil.shortShow(R.string.not_balance_inquiry);
                                break;
                            case 5:
                            case 6:
                                // Card and voucher go straight to the apply step. Text consult
                                // sends the pay type as the amount argument of getMsgConsultId;
                                // video calls queryApplyId.
                                if (mConsultType.equals("2")) {//图文问诊
                                    getTuWenApplyId(mPayType + "");
                                } else if (mConsultType.equals("1")) {//视频
                                    queryApplyId("1");
                                }
                                break;
                            case 12://单次支付视频问诊
                                // Single paid video hands the price, balance, doctor and chosen
                                // family member to the payment screen. mChooseFamilyResp must
                                // already be set, because its id is read here.
                                Bundle bundle = new Bundle();
                                bundle.putString("doctor_id", mDoctorId);
                                bundle.putString("pay_type", "100");
                                bundle.putString("linsi_content", mSinglePrice);
                                bundle.putBoolean("video_pay_from_net", true);
                                bundle.putString("yu_e", mBalance);
                                bundle.putString("doc_name", mDoctorDetails.getData().getName());
                                bundle.putSerializable("doctordetail_v", mDoctorDetails);
                                bundle.putInt("linsi_content_3", mChooseFamilyResp.getId());
                                Intent intent = new Intent(getContext(), VideoPayActivity.class);
                                intent.putExtras(bundle);
                                intent.putExtra("choose_family", mChooseFamilyResp);
                                IntentUtil.startActivity(getContext(), intent);
                                break;
                        }

                    }
                }
                break;
        }
    }

    /****
     * 视频问诊
     **/
    private void videoConsult() {
        // Starts the video online check only when the doctor id is known; quick mode calls this
        // directly from initData.
        if (null != mDoctorId && !mDoctorId.equals("")) {
            queryDoctorIsOnline(mDoctorId, 1);

        }

    }

    private void lineup() {
        // Reuses the saved queue URI when there is one. Otherwise it builds a custom-scheme URI of
        // pipe-separated key:value fields, with the familyID field always empty.
        if (!PersonAppHolder.CacheData.getIsLineUp().equals("")) {//有保存视频跳转专用的URL;
            try {
                Intent i = Intent.parseUri(PersonAppHolder.CacheData.getIsLineUp(), Intent.URI_INTENT_SCHEME);
                startActivity(i);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else { //跳转参数（applyID,原projectcode+，version，mac,，Access_Token,networking）
            try {
                Intent i = Intent.parseUri("ydyonlineair://result=" +
                        "applyId:" + mApplyId + "|" +
                        "doctorID:" + mDoctorId + "|" +
                        "familyID:" + "" + "|" +
                        "userID:" + mUserId + "|" +
                        "paytype:" + mPayType + "|" +
                        "version:" + OriginalApplication.versionName + "|" +
                        "mac:" + YytAppConfig.ReqCommParameter.APP_COMM_MAC + "|" +
                        "access_token:" + PersonAppHolder.CacheData.getAccessToken() + "|" +
                        "network:" + Tools.GetNetworkType(context) + "|" +
                        "isInsertMic:" + Tools.isInsertMic(context) + "|" +
                        "videoType:" + mChoseType, Intent.URI_INTENT_SCHEME);
                startActivity(i);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

    }

    private void jumpToFlash() {
        // Only when an admission marker is saved does it reopen the stored video intent URI;
        // otherwise nothing happens.
        if (!SharedPreUtil.getString(context, "admissionssuccesszhong", "").equals("")) {
            try {
                Intent i = Intent.parseUri(SharedPreUtil.getString(context, "admissionssuccesszhong_v", ""), Intent.URI_INTENT_SCHEME);
                startActivity(i);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Set by queryPackageSuccess and read by the GET_MEMBERSHIP_PACKAGES case.
     */
    private HealthPackageBean mHealthPackageBean;

    /**
     * Only type 2 (package used up) fills in the text and a buy button. Confirm asks the presenter
     * for the package list, which leads to the package info screen.
     */
    private void showInsufficientBalanceDialog(final int type, Boolean isShowTips) {
        if (null != mInsufficientBalanceDialog && mInsufficientBalanceDialog.isShowing()) {
            mInsufficientBalanceDialog.dismiss();
        }
        mInsufficientBalanceDialog = new AlertDialog.Builder(context).create();
        mInsufficientBalanceDialog.show();
        mInsufficientBalanceDialog.setCanceledOnTouchOutside(true);
        Window window = mInsufficientBalanceDialog.getWindow();
        window.setContentView(R.layout.public_alertdialog);
        TextView tipContentTV = (TextView) window.findViewById(R.id.tishi_content);
        TextView cancelTV = (TextView) window.findViewById(R.id.cance_id);
        TextView confirmTv = (TextView) window.findViewById(R.id.queding_id);
        switch (type) {
            case 2:
                tipContentTV.setText(context.getResources().getString(R.string.inadequate_package));
                confirmTv.setText("购买");
                break;
        }
        mInsufficientBalanceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitQuickDiagnose();
                mInsufficientBalanceDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 2:
                        queryPackage();
                        mInsufficientBalanceDialog.dismiss();
                        break;
                }
            }
        });
    }

    final void queryPackage() {
        mPresenter.queryPackage();
    }


    /**
     * Asks whether to install the video plug-in. Both buttons close the dialog, so in quick mode
     * either one leads to finish through the dismiss listener.
     */
    private void showInstallFlashDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.public_alertdialog);
        TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        tvConfirm.setText("安装");
        TextView tvContent = (TextView) window.findViewById(R.id.tishi_content);
        tvContent.setText("视频问诊需要安装插件，是否安装？");
        TextView tvTitle = (TextView) window.findViewById(R.id.alert_titleid);
        tvTitle.setText("视频问诊");
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                exitQuickDiagnose();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Profile completion prompt; confirm opens the user info editor.
     */
    private void showPerfectInfoDialog() {
        if (mPerfectInfoDialog != null && mPerfectInfoDialog.isShowing()) {
            mPerfectInfoDialog.dismiss();
        }
        mPerfectInfoDialog = new AlertDialog.Builder(context).create();
        mPerfectInfoDialog.show();
        mPerfectInfoDialog.setCanceledOnTouchOutside(true);
        Window window = mPerfectInfoDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);
        TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        TextView tvContent = (TextView) window.findViewById(R.id.tishi_content);
        tvContent.setText("问诊前需完善您的个人信息哦");
        mPerfectInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPerfectInfoDialog.dismiss();
                exitQuickDiagnose();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                IntentUtil.startActivity(NetHospitalDoctorDetailsActivity.this.getContext(), new Intent(NetHospitalDoctorDetailsActivity.this.getContext(), UserInfoActivity.class));

                mPerfectInfoDialog.dismiss();
            }
        });
    }

    /**
     * Opens ChooseFamilyActivity rather than a dialog. The package-aware choices are packed into a
     * NetPayResp: the member package count (apply_C) and balance come from PayInfo, and the card,
     * package and single-price state come from initData.
     */
    private void showChoosePayTypeDialog(PayInfo payinfo) {
        NetPayResp netPayResp = new NetPayResp();
        netPayResp.setFamily_card(mFamilyCardStatus);
        netPayResp.setVip_package(mPackageStatus);
        netPayResp.setVideo_single(mSingleOpen);
        netPayResp.setSingle_price(mSinglePrice);
        netPayResp.setFamily_card_price(mCardPrice);
        netPayResp.setVip_num(payinfo.getData().getPackages().getApply_C() + "");
        netPayResp.setPay_type(mPayType);
        netPayResp.setYu_e(payinfo.getData().getBanlance());
        netPayResp.setFrom_plastic(mIsFromPlastic);

        Bundle bundle = new Bundle();
        bundle.putSerializable("linsi_content", netPayResp);
        bundle.putSerializable("linsi_data", mDoctorDetails);
        Intent intent = new Intent(NetHospitalDoctorDetailsActivity.this, ChooseFamilyActivity.class);
        intent.putExtra("linsi_content_3", 2);
        intent.putExtras(bundle);
        IntentUtil.startActivity(this, intent);


    }

    /**
     * Shown when the network type is not "1". Confirm continues to the family lookup anyway, and
     * cancel ends quick mode.
     */
    private void showNetworkTipDialog() {
        final Dialog networkDialog = new AlertDialog.Builder(context).create();
        networkDialog.show();
        networkDialog.setCanceledOnTouchOutside(true);
        Window window = networkDialog.getWindow();
        window.setContentView(R.layout.network_type_view);
        TextView tvCancel = (TextView) window.findViewById(R.id.network_cancel);
        TextView tvConfirm = (TextView) window.findViewById(R.id.network_confirm);
        networkDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                networkDialog.dismiss();
                exitQuickDiagnose();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                networkDialog.dismiss();
                queryFamilyData();
            }
        });
    }

    /**
     * Builds the simple pay dialog for users without packages. The balance comes from NoPayInfo,
     * both package counts are fixed at "0", and the fee is saved to mFee for the balance tariff
     * text. onClick and the tariff handler cases use the view fields bound here, so they need this
     * dialog to exist first.
     */
    private void showNoPackagePayTypeDialog(NoPayInfo nopayinfo) {
        if (mPayTypeDialog != null && mPayTypeDialog.isShowing()) {
            mPayTypeDialog.dismiss();
        }
        mPayTypeDialog = new AlertDialog.Builder(context).create();
        mPayTypeDialog.show();
        mPayTypeDialog.setCanceledOnTouchOutside(true);
        Window window = mPayTypeDialog.getWindow();
        window.setContentView(R.layout.pay_chooselist_);
        mIvRadioFirst = (ImageView) window.findViewById(R.id.radioimg_id01);
        mIvRadioSecond = (ImageView) window.findViewById(R.id.radioimg_id02);
        mIvRadioThird = (ImageView) window.findViewById(R.id.radioimg_id03);
        mLlBalance = (LinearLayout) window.findViewById(R.id.pay_01);
        mLlMemberPackage = (LinearLayout) window.findViewById(R.id.pay_02);
        mLlFamilyPackage = (LinearLayout) window.findViewById(R.id.pay_03);
        mPayTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 0 means the user closed the dialog without confirming.
                if (mClickArea == 0) {
                    exitQuickDiagnose();
                }
                mClickArea = 0;

            }
        });
        mTvConfirm = (TextView) window.findViewById(R.id.pay_id);
        mTvBalance = (TextView) window.findViewById(R.id.money_id01);
        mTvMemberPackage = (TextView) window.findViewById(R.id.money_id02);
        mTvFamilyPackage = (TextView) window.findViewById(R.id.money_id03);
        mTvConsumption = (TextView) window.findViewById(R.id.money_id04);
        mTvConsumptionTip = (TextView) window.findViewById(R.id.tv01);
        mTvConsumptionUnit = (TextView) window.findViewById(R.id.tv02);
        mTvBalance.setText("(¥" + nopayinfo.getData().getBanlance() + ")");
        mFee = nopayinfo.getData().getFee();
        mTvMemberPackage.setText("0");
        mTvFamilyPackage.setText("0");
        mTvConsumption.setText(nopayinfo.getData().getFee() + "");
        mIvRadioFirst.setOnClickListener(this);
        mIvRadioSecond.setOnClickListener(this);
        mIvRadioThird.setOnClickListener(this);
        mLlBalance.setOnClickListener(this);
        mLlMemberPackage.setOnClickListener(this);
        mLlFamilyPackage.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        // Only the member-package row starts selected, while mPayType stays -1 until a row is
        // tapped, so confirming at once asks for a choice.
        mLlMemberPackage.setSelected(true);
    }

    private void clearRadioChecked() {
        mIvRadioFirst.setSelected(false);
        mIvRadioSecond.setSelected(false);
        mIvRadioThird.setSelected(false);
    }

    private void queryFamilyData() {
        // Skipped once the activity is finishing, so a late handler message starts no request for
        // a closing page.
        if (!this.isFinishing()) {
            mPresenter.queryFamilyData();
        }
    }

    private void queryAssetsData() {
        mPresenter.queryAssetsData(mDoctorId);
    }

    /**
     * Sends a fixed "1" as the second argument and the pay type as text; for example, pay type 5
     * becomes "5".
     */
    private void queryApplyId(String type) {
        mPresenter.queryApplyId(mDoctorId, "1", mPayType + "");
    }

    /**
     * Video type written into the launch URIs; nothing in this class changes it from 1.
     */
    private int mChoseType = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //收藏
    private int mCollectType = 2;

    /**
     * 网络医院收藏&取消关注
     */
    private void collectDoctor() {
        mPresenter.collectDoctor(mDoctorId, mCollectType + "", "1");
    }


    /**
     * 弹出跳转提示到首页、病历本
     */
    private void showJumpDialog() {
        // Shown on the "notice android" broadcast. Home closes this page and broadcasts
        // back_first_page. The medical record option uses the receiver's applyId unless it is "0",
        // and falls back to mApplyId in that case.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.jump_page);
        setAlertDialog(window, dialog);
        RelativeLayout rlJumpHome = (RelativeLayout) window.findViewById(R.id.firt_page_id);
        RelativeLayout rlJumpMedicalHistory = (RelativeLayout) window.findViewById(R.id.bingliben_id);
        RelativeLayout rlCancel = (RelativeLayout) window.findViewById(R.id.cance_layout);
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rlJumpHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NetHospitalDoctorDetailsActivity.this.finish();
                //发广播,告诉首页关闭自己
                Intent intent = new Intent("back_first_page");
                sendBroadcast(intent);
                dialog.dismiss();
            }
        });
        rlJumpMedicalHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Bundle applyid = new Bundle();
                if (FlashBroadcastReceiver.applyId.equals("0")) {
                    applyid.putString("applyID", mApplyId);
                } else {
                    applyid.putString("applyID", FlashBroadcastReceiver.applyId);
                }
                IntentUtil.startActivity(NetHospitalDoctorDetailsActivity.this.getContext(),
                        new Intent(NetHospitalDoctorDetailsActivity.this.getContext(), BinglibenActivity.class).putExtras(applyid));
                dialog.dismiss();
                //赋值0不然进网络医院详情页面又会弹窗
                FlashBroadcastReceiver.applyId = "0";
                exitQuickDiagnose();
            }
        });

        // The cancel row's plain dismiss does not fire this listener, which runs on back or
        // outside taps. Only this path resets the shared applyId and ends quick mode.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                //赋值0不然进网络医院详情页面又会弹窗
                FlashBroadcastReceiver.applyId = "0";
                exitQuickDiagnose();
            }
        });
    }


    /**
     * Bottom-sheet look: slide animation, bottom gravity, full width and content height.
     */
    private void setAlertDialog(Window window, AlertDialog alertDialog) {
        window.setWindowAnimations(R.style.alertdialog_style);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * Every detail load goes through here, so the loading view is shown before the request; false
     * is passed as-is to the presenter.
     */
    private void queryDoctorData(String doctorname) {
        startLoading();
        mPresenter.queryDoctorData(doctorname, false);
    }

    /**
     * The amount argument carries the pay type as text; the user id comes from the login cache.
     */
    private void getTuWenApplyId(String amount) {
        mPresenter.getMsgConsultId(mDoctorId, amount, PersonAppHolder.CacheData.getUid(), null, TAG);
    }

    /**
     * 停止访问提示
     *
     * @param str
     */
    private void stopVisit(String str) {
        // Outside taps cannot close this dialog. The second button opens a new details page for
        // the doctor currently being consulted, using mConsultingDoctorId as that page's
        // doctorname extra.
        mDoctorTriageDialog = new AlertDialog.Builder(this).create();
        mDoctorTriageDialog.show();
        mDoctorTriageDialog.setCanceledOnTouchOutside(false);
        Window window = mDoctorTriageDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.video_alertdialog);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        TextView tvViewDetail = (TextView) window.findViewById(R.id.go_to_diagnose);
        TextView tvContentFirst = (TextView) window.findViewById(R.id.tishi_content);
        TextView tvContentSecond = (TextView) window.findViewById(R.id.tishi_two_content);
        tvContentFirst.setText(str);
        tvContentSecond.setVisibility(View.GONE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mDoctorTriageDialog.dismiss();
            }
        });
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                bundle.putString("doctorname", mConsultingDoctorId);
                IntentUtil.startActivity(
                        NetHospitalDoctorDetailsActivity.this.getContext(),
                        new Intent(NetHospitalDoctorDetailsActivity.this.getContext(), NetHospitalDoctorDetailsActivity.class).putExtras(bundle));
                mDoctorTriageDialog.dismiss();
            }
        });
    }

    /**
     * 检查医生是否在线
     */
    private void isDocOnlineOnJava() {
        mPresenter.isDocOnlineOnJava(mDoctorId);
    }

    /**
     * Empty until a consult button sets "1" (video) or "2" (text); later callbacks branch on it.
     */
    private String mConsultType = "";
    public void queryDoctorNewData() {
        // Fetches the details again to get current consult and card status before either consult
        // flow; the result arrives in queryDoctorNewDataSuccess.
        mPresenter.queryDoctorNewData(mGetDoctorName);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventMaintenance(MsgEventLoginSuccReresh event) {
        // A login event refreshes the balance and coupon URLs; the page itself reloads on the
        // loginsuccess broadcast.
        getUserPackage();
    }

    /**
     * 用户套餐查询
     */
    private void getUserPackage() {
        mPresenter.getUserPackage();
    }

    /**
     * 服务卡查询
     */
    private void getCardInfo() {
        mPresenter.getFamilyServiceCardInfo();
    }

    /**
     * 根据科室id获取同科室推荐的信息
     */
    private void getRandDocList(String deptId, String doctorId) {
        mPresenter.getRecommendedDoctors(deptId, doctorId);
    }

    /**
     * Created with the activity on the main thread. Every flow step is a message posted by a
     * callback and run by this switch. dispatchMessage is overridden, so messages are handled here
     * directly rather than through handleMessage.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case GET_FAMILY_SUCCESS:
                    // Checks the profile again. Text consult saves the doctor's profession,
                    // hospital, image and name in preferences under keys prefixed by the doctor
                    // id; video goes to the asset query.
                    if (!checkUserInfo()) {
                        showPerfectInfoDialog();
                    } else {
                        if (mConsultType.equals("2")) {
                            String doctor_id = mDoctorDetails.getData().getMember_name();
                            SharedPreUtil.setString(context, doctor_id + "expert", mDoctorDetails.getData().getProfession());
                            SharedPreUtil.setString(context, doctor_id + "hosptial", mDoctorDetails.getData().getHos_name());
                            SharedPreUtil.setString(context, doctor_id + "images", mDoctorDetails.getData().getImages());
                            SharedPreUtil.setString(context, doctor_id + "name", mDoctorDetails.getData().getName());
                            // "0" means no consult: assets are fetched with the member package as
                            // default pay type. "1" means another doctor is being consulted. Any
                            // other value is the apply id of a chat with this doctor, reopened
                            // with is_new 0.
                            if (mConsultingStatus.equals("0")) {
                                NetHospitalDoctorDetailsActivity.this.mHandler.sendEmptyMessage(GET_ASSETS);
                            } else {
                                if (mConsultingStatus.equals("1")) {
                                    stopVisit("您当前正在问诊" + mConsultingDoctor + "医生,一次只能问诊一位医生");
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("doctordetail_v", mDoctorDetails);
                                    bundle.putString("doctor_id", mDoctorId);
                                    bundle.putString("apply_id", mConsultingStatus + "");
                                    bundle.putInt("is_new", 0);
                                    //确认医生直接跳转
                                    String networkState = Tools.getNetworkState(NetHospitalDoctorDetailsActivity.this);
                                    if (networkState == null) {
                                        ToastUtil.shortShow("当前无网络,请稍后再试!");
                                    } else {
                                        boolean isSocketLoginSuccess = SharedPreUtil.getBoolean(NetHospitalDoctorDetailsActivity.this, "isSocketLoginSuccess", false);
                                        if (isSocketLoginSuccess) {
                                            ClientNet.getInstance(NetHospitalDoctorDetailsActivity.this)
                                                    .getFactory()
                                                    .visitMBean_userSelectDoctor(mDoctorId, mConsultingStatus + "", 0);
                                            IntentUtil.startActivity(NetHospitalDoctorDetailsActivity.this.getContext(),
                                                    new Intent(NetHospitalDoctorDetailsActivity.this.getContext(), TuWenDiagnoseMainActivity.class).putExtras(bundle));
                                        } else {
                                            ToastUtil.shortShow("网络请求失败,请稍后再试!");
                                        }
                                    }
                                }
                            }
                            // The topic id is cleared after each text-consult branch.
                            mTopicId = -1;


                        } else {
                            queryAssetsData();
                        }
                    }
                    break;
                case GET_ASSETS:
                    // The asset step starts with the member package (0) as the default pay type.
                    mPayType = 0;
                    queryAssetsData();
                    break;
                case HAVE_PACKAGE:
                    showChoosePayTypeDialog(mPayInfo);
                    break;
                case NO_PACKAGE:
                    if (mNoPayInfo != null) {
                        showNoPackagePayTypeDialog(mNoPayInfo);
                    }
                    break;
                case JUMP_FLASH:
                    // Two launch routes. When DiagnoseType matches the checked value, the queue
                    // screen gets the apply id and a pay type: 5 and 6 are kept and all others are
                    // sent as 4. Otherwise an external intent URI is built and started.
                    if (PersonConstant.DiagnoseType.equals("anychat")) { //排队页面
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("doctordetail_v", mDoctorDetails);
                        bundle.putSerializable("key_applyId", mApplyId);
                        if (mPayType == 5) {
                            bundle.putInt("key_payType", mPayType);
                        } else if (mPayType == 6) {
                            bundle.putInt("key_payType", mPayType);
                        } else {
                            bundle.putInt("key_payType", 4);
                        }
                        bundle.putString("from", "from_net_diagnose");
                        bundle.putInt("linsi_content_3", familyCode);
                        bundle.putSerializable("choose_family", mChooseFamilyResp);
                        IntentUtil.startActivity(getContext(), new Intent(getContext(), LineUpActivity.class).putExtras(bundle));
                    } else {
                        String jump_flash_url = "ydyonlineair://result=" +
                                "applyId:" + mApplyId + "|" +
                                "doctorID:" + mDoctorId + "|" +
                                "familyID:" + "" + "|" +
                                "userID:" + mUserId + "|" +
                                "paytype:" + mPayType + "|" +
                                "version:" + OriginalApplication.versionName + "|" +
                                "mac:" + YytAppConfig.ReqCommParameter.APP_COMM_MAC + "|" +
                                "access_token:" + PersonAppHolder.CacheData.getAccessToken() + "|" +
                                "network:" + Tools.GetNetworkType(context) + "|" +
                                "isInsertMic:" + Tools.isInsertMic(context) + "|" +
                                "videoType:" + mChoseType + "|" +
                                "pro:" + SharedPreUtil.getProvince(context);
                        Intent i;
                        try {
                            i = Intent.parseUri(jump_flash_url, Intent.URI_INTENT_SCHEME);
                            startActivity(i);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        // Saving the URI, doctor name and id here is what initData and
                        // IS_CONSULTING later read as an active queue for this doctor.
                        PersonAppHolder.CacheData.setIsLineUp(jump_flash_url);
                        SharedPreUtil.setString(context, "doctorname", mDoctorName); //排队或问诊中的医生
                        SharedPreUtil.setString(context, "doctorID", mDoctorId);   //排队或问诊中的医生id
                        SharedPreUtil.setString(context, "admissionssuccesszhong_v", jump_flash_url);
                        mVideoConsultView.setVisibility(View.GONE);
                    }

                    break;
                case COLLECT_SUCCESS:
                    mIvCollect.setSelected(true);
                    mCollectType = 1;
                    break;
                case CANCEL_COLLECT:
                    mIvCollect.setSelected(false);
                    mCollectType = 2;
                    break;
                case CONSULTING:
                    // Admission for this doctor hides the video button; the exit broadcast shows
                    // it again.
                    mVideoConsultView.setVisibility(View.GONE);
                    break;
                case CANCEL_INQUIRY:
                    mVideoConsultView.setVisibility(View.VISIBLE);
                    break;
                case CHANGE_TARIFF:
                    mTvConsumptionTip.setText(context.getResources().getString(R.string.consumerTipsHead));
                    mTvConsumption.setText(mFee + "");
                    mTvConsumptionUnit.setText(context.getResources().getString(R.string.consumerTipsFootMoney));
                    break;
                case CHANGE_TARIFF_TW:
                    mTvConsumptionTip.setText(context.getResources().getString(R.string.consumerTipsHead));
                    mTvConsumption.setText(1 + "");
                    mTvConsumptionUnit.setText(context.getResources().getString(R.string.consumerTipsFootHealth));
                    break;
                case CHANGE_TARIFF_T:
                    mTvConsumptionTip.setText(context.getResources().getString(R.string.consumerTipsHead));
                    mTvConsumption.setText(1 + "");
                    mTvConsumptionUnit.setText(context.getResources().getString(R.string.consumerTipsFootFamily));
                    break;
                // isonline "0", the same value that shows the online icon, runs the second online
                // check. "1" shows the live notice and other values the not-online notice, and
                // quick mode then backs out.
                case DOCTOR_IS_ONLINE:
                    String isonline = (String) msg.obj;
                    if (isonline.trim().equals("0")) {
                        isDocOnlineOnJava();
                    } else {
                        if (isonline.equals("1")) {
                            if (mDoctorDetails.getData().getPrivate_consult() == 1) {
                                ToastUtil.shortShow(R.string.team_live);
                            } else {
                                ToastUtil.shortShow(R.string.team_live);
                            }
                        } else {//没有安排时间
                            if (mDoctorDetails.getData().getPrivate_consult() == 1) {
                                ToastUtil.shortShow(R.string.team_doc_not_online);
                            } else {
                                ToastUtil.shortShow(R.string.team_doc_not_online);
                            }
                        }
                        if (mIsQuickDiagnose == 1) {
                            onBackPressed();
                        }
                    }
                    break;
                case IS_CONSULTING:
                    // Queue route: needs a token and camera plus audio permission. Once granted,
                    // the user id is cached and the family lookup starts, either directly on
                    // network type "1" or after the network prompt. A permanent denial sets state
                    // 3 and shows the settings prompt.
                    if (PersonConstant.DiagnoseType.equals("anychat")) {
                        if (!PersonAppHolder.CacheData.getAccessToken().equals("")) {
                            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                @Override
                                public void onRequestPermissionGranted() {
                                    mPermissionState = 0;
                                    mUserId = PersonAppHolder.CacheData.getUid();
                                    if (Tools.GetNetworkType(context).equals("1")) {
                                        queryFamilyData();
                                    } else {
                                        showNetworkTipDialog();
                                    }
                                }

                                @Override
                                public void onRequestPermissionDenied() {
                                    ToastUtil.shortShow("相关权限被拒绝");
                                    mPermissionState = 0;
                                }

                                @Override
                                public void onRequestPermissionNeverDenied(String permissionsName) {
                                    mPermissionState = 3;
                                    if (mPermissionState != 0) {
                                        showPermissionTipDialog();
                                    }
                                }
                            }, mRxPermissions, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                        } else {
                            IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                        }
                    } else {
                        // External route: with no queue URI and no admission marker it checks the
                        // plug-in, token and network. Otherwise it offers to resume the queued (1)
                        // or admitted (2) session for the saved doctor name.
                        if (PersonAppHolder.CacheData.getIsLineUp().equals("") && SharedPreUtil.getString(NetHospitalDoctorDetailsActivity.this, "admissionssuccesszhong", "").equals("")) {
                            if (Tools.isFlash_Exists(context)) {
                                if (!PersonAppHolder.CacheData.getAccessToken().equals("")) {
                                    mUserId = PersonAppHolder.CacheData.getUid();
                                    if (Tools.GetNetworkType(context).equals("1")) {
                                        queryFamilyData();
                                    } else {
                                        showNetworkTipDialog();
                                    }
                                } else {
                                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                                }
                            } else {
                                showInstallFlashDialog();
                            }
                        } else if (!PersonAppHolder.CacheData.getIsLineUp().equals("")) {
                            showTipDialog(SharedPreUtil.getString(context, "doctorname", ""), 1);
                        } else {
                            showTipDialog(SharedPreUtil.getString(context, "doctorname", ""), 2);
                        }
                    }
                    break;
                case GET_MEMBERSHIP_PACKAGES: {
                    Bundle send = new Bundle();
                    // Opens package info with the list fetched after the buy button in the
                    // insufficient-package dialog.
                    send.putSerializable("package", mHealthPackageBean);
                    send.putString("key_from", "from_doc_detail");
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), HealthPackageInfoActivity.class).putExtras(send));
                    break;
                }
                case HERMIT_INQUIRY_DOCTOR_IS_ONLINE:
                    //隐士医生咨询
                    String hermitIsOnline = (String) msg.obj;
                    if (hermitIsOnline.trim().equals("0")) {
                        //不可咨询
                    } else {
                        //可咨询
                    }

                    break;
                case START_MSG_CONSULT:
                    // With no consult open, the family chooser starts a new text consult.
                    // Otherwise a ConsultContent is filled with the apply id, doctor id and topic
                    // id, and the chat opens directly. mGetDoctorName becomes the doctor id, so
                    // later reloads query by it.
                    if ("0".equals(mConsultingStatus)) {
                        IntentUtil.startActivity(NetHospitalDoctorDetailsActivity.this, ChooseFamilyActivity.actionToActivity(NetHospitalDoctorDetailsActivity.this, mDoctorDetails, mDoctorId, 0, new Bundle()));
                    } else {
                        //直接进入会话界面
                        ReceptionListResp.ConsultContent c = new ReceptionListResp.ConsultContent();
                        c.setApply_id(mConsultingStatus);
                        c.setUid(mDoctorId);
                        c.setId(mDoctorDetails.getData().getTopic_id());
                        c.setState(1);
                        mGetDoctorName = mDoctorId;
                        IntentUtil.startActivity(NetHospitalDoctorDetailsActivity.this, MsgAdviseActivity.actionToActivity(NetHospitalDoctorDetailsActivity.this, c, mDoctorDetails, mDoctorId));
                    }

                    break;
                case ENTER_WORD_DIAGNOSE:
                    // The text route restarts from the family lookup once an apply id arrives.
                    queryFamilyData();
                    break;

            }
        }
    };


    /**
     * Lists appointment slots in a bottom dialog. Picking a slot opens booking details with the
     * doctor fields from mData and the chosen slot, using the branch hospital and its remark when
     * present.
     */
    private void showYuyuePop(List<YuyueTimeResp> time, String type) {
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.setCanceledOnTouchOutside(true);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(mColorDrawable);
        window.setWindowAnimations(R.style.dialog_anim);
        window.setContentView(R.layout.yuyue_date_dialog_layout);
        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.rv_yuyue_time);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        YuyueCmAdapter yuyueCmAdapter = new YuyueCmAdapter(R.layout.yuyue_item_layout, time, new YuyueCmAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, String pai_time, String yuyue_address) {
                Bundle bundle = new Bundle();
                bundle.putString("doc_icon", mData.getImages());
                bundle.putString("doc_name", mData.getName());
                bundle.putString("doc_pro", mData.getProfession());
                bundle.putString("doc_dept", mData.getDept_name1());
                bundle.putString("doc_language", mData.getLanguage());
                bundle.putString("doc_yuyue_type", type);
                bundle.putString("doc_yuyue_price", mData.getBespeak_price());
                bundle.putString("doc_pai_id", id);
                bundle.putString("doc_id", mData.getMember_name());
                bundle.putString("doc_pai_time", pai_time);
                bundle.putString("doc_yuyue_address", yuyue_address);
                if (StringUtil.isNotEmpty(mData.getBranch_hosname())) {
                    bundle.putString("doc_hos", mData.getBranch_hosname());
                    if (StringUtil.isNotEmpty(mData.getBranch_remark())) {
                        bundle.putString("doc_branch", mData.getBranch_remark());
                    }
                } else {
                    bundle.putString("doc_hos", mData.getHos_name());
                }
                IntentUtil.startActivity(NetHospitalDoctorDetailsActivity.this, new Intent(NetHospitalDoctorDetailsActivity.this, YuyueCmDetailActivity.class).putExtras(bundle));
                mDialog.dismiss();
            }
        });
        recyclerView.setAdapter(yuyueCmAdapter);

        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel_dig);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }


    /**
     * 判断是否可以跳转
     */
    private boolean checkUserInfo() {
        // Complete only when the cached user info exists and its name, sex, birthday and telephone
        // are all non-empty. Any missing field returns false, which leads to the profile prompt.
        UserInfoResp resp = PersonAppHolder.CacheData.getUserInfoResp();
        //判空父类
        if (resp == null ||
                StringUtil.isEmpty(resp.getName()) ||
                StringUtil.isEmpty(resp.getSex()) ||
                StringUtil.isEmpty(resp.getBirthday()) ||
                StringUtil.isEmpty(resp.getTelephone())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // admissionssuccess hides the video button only when curdoctorid matches this doctor,
            // but it clears the saved queue URI in every case.
            if (intent.getAction().equals("admissionssuccess")) {
                if (intent.getStringExtra("curdoctorid").equals(mDoctorId)) {
                    mHandler.sendEmptyMessage(CONSULTING);
                }
                PersonAppHolder.CacheData.setIsLineUp("");
            } else if (intent.getAction().equals("admissionssuccessexit")) {
                mHandler.sendEmptyMessage(CANCEL_INQUIRY);
            } else if (intent.getAction().equals("notice android")) {
                showJumpDialog();
            } else if (intent.getAction().equals("refresh_tuwen") || intent.getAction().equals("refrsh_tuwen")) {
                // State "1" labels the text button as in consultation; any other value, or none,
                // resets the label. The page reloads in both cases.
                String state = intent.getStringExtra("state");
                if (StringUtil.isNotEmpty(state) && "1".equals(state)) {
                    mMsgConsultView.setText("问诊中");
                } else {
                    mMsgConsultView.setText("图文问诊");
                }
                //刷新页面
                queryDoctorData(mGetDoctorName);
            } else if (intent.getAction().equals("loginsuccess")) {
                // A login elsewhere reloads the details, so the follow state and consult status
                // reflect the new account.
                queryDoctorData(mGetDoctorName);
            }
        }
    };
}
