/*
 * Shows one doctor's profile and starts a text or video consultation with that doctor. Lifecycle
 * methods ask the presenter for the doctor's details, online status and working time. The
 * presenter's callbacks store each result in fields and then either render the views through
 * initData or post a message code to mHandler, which runs the next step of the consultation flow.
 * A broadcast receiver is registered in initUI and removed in onDestroy; it reacts to consultation
 * and login events sent elsewhere in the app. When the intent carries isQuickDiagnose = 1, the
 * window is made invisible, the video flow starts straight away, and the dialogs' cancel and
 * dismiss handlers finish the activity.
 */
package com.melmerio.doctor_team.view.docteam;

import android.Manifest;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.core.AppHolder;
import com.melmerio.doctor_team.R;
import com.melmerio.doctor_team.receiver.FlashBroadcastReceiver;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.JavaOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.diagnose.NoPayInfo;
import com.melmerio.person_comm_library.model.bean.diagnose.PayInfo;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CunDoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.EvaluateResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeCardResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.RandDocResp;
import com.melmerio.person_comm_library.model.bean.resp.ReceptionListResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.event.AttentionDoctorEvent;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.util.JsonUtil;
import com.melmerio.person_comm_library.util.JudgeServerCodeUtil;
import com.melmerio.person_comm_library.util.PermissionUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LineUpActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.chat.MsgAdviseActivity;
import com.melmerio.person_comm_library.view.doctime.DocRecipeTimeActivity;
import com.melmerio.person_comm_library.view.health.BinglibenActivity;
import com.melmerio.person_comm_library.view.plastic.PlasticDailyViewHelper;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic arguments bind BaseActivity to a String result type and to
 * TeamDoctorDetailPresenter. The class is the click listener both for its own page views and for
 * the views inside the pay dialogs it builds. It also implements the contract's view interface,
 * whose Success and Error callbacks below receive the presenter's replies.
 */
public class TeamDoctorDetailActivity extends BaseActivity<String, TeamDoctorDetailPresenter> implements View.OnClickListener, TeamDoctorDetailContract.ITeamDocDetailsView {

    /**
     * Kept as a field so that a newer insufficient-package dialog can first dismiss one that is
     * still showing, and so the click handlers inside it can dismiss it.
     */
    AlertDialog insufficientBalanceDialog;
    private Context context;

    /**
     * Message codes for mHandler. dispatchMessage switches on them, so every value must stay
     * distinct from the others.
     */
    private final int GET_FAMILY_SUCCESS = 1;
    private final int GET_ASSETS = 2;
    private final int HAVE_PACKAGE = 3;
    private final int NO_PACKAGE = 4;
    private final int JUMP_FLASH = 5;
    private final int COLLECT_SUCCESS = 6;
    private final int CANCEL_COLLECT = 7;
    private final int INQUIRING = 8;
    private final int CANCEL_INQUIRY = 81;
    private final int CHANGE_TARIFF = 9;
    private final int CHANGE_TARIFF_TW = 10;
    private final int CHANGE_TARIFF_T = 11;
    private final int DOCTOR_IS_ONLINE = 12;
    private final int IS_DIAGNOSE = 13;
    private final int GET_MEMBERSHIP_PACKAGES = 100;
    private final int HERMIT_INQUIRY_DOCTOR_IS_LINEUP = 122;
    private final int START_TUWEN = 133;
    private final int ENTER_WORD_DIAGNOSE = 115;
    /**
     * Chooses which text the permission tip dialog shows (1, 2 or 3). The permission callbacks
     * reset it to 0, or set it to 3 when a permission can no longer be requested.
     */
    private int mPermission = 0;
    private TextView mTvScore, mTvNum;
    private View mRlEvaluate;
    private RecyclerView mRvUserEvaluate;
    /**
     * Starts as an empty list bound to the adapter. initData replaces it with the server's comment
     * list and passes the new list through setNewData.
     */
    private List<EvaluateResp> mEvaluateRespList;
    private UserEvaluateAdapter mUserEvaluateAdapter;
    private DoctorDetails mDoctorDetails;
    /**
     * The doctor identifier used in presenter calls, collected and online queries and shared
     * preference keys. initData fills it from the details' member_name, so it stays empty until
     * the first detail reply arrives.
     */
    private String mDoctorID;
    private String mDoctorName;
    /**
     * The identifier taken from the intent extra "doctorname". It is passed to queryDoctorData,
     * queryDoctorNewData, getDoctorWorkTime and the schedule screen. START_TUWEN overwrites it
     * with mDoctorID.
     */
    private String mGetDoctorName;
    /**
     * Filled from the cached uid just before a video consultation and written into the
     * consultation URI.
     */
    private String mUserID;
    private String mQrCode;
    private String mApplyId;
    /**
     * Trimmed isonline value from the latest details. For doctor type "5" it chooses the status
     * icon.
     */
    private String mOnlineStatus;
    /**
     * Balance text passed on to the family chooser. It is set from the assets reply, or to "0.00"
     * when no balance is present or the fee is "0".
     */
    private String mMyBalance;
    //增加根据状态实现快速问诊、视频、图文
    private int isQuickDiagnose = 0;
    /**
     * Counts onResume calls. The first resume only raises it to 1; any later resume in quick mode
     * backs out of the activity.
     */
    private int isQuick = 0;
    /**
     * Time of the last accepted video button tap. It holds back further taps for 3 seconds on top
     * of the general double-click check.
     */
    private long mDiagnoseClickTime = 0;
    private String mDocType; //医生类型
    /**
     * Payment type handed to the family chooser. GET_ASSETS sets it to "3" when the fee is "0",
     * and the assets reply sets it to "1". The price is added to the bundle only when the value is
     * not "3".
     */
    private String mVideoConsultPayType = "3";
    /**
     * Fully transparent drawable (colour 0) used as the window background of some dialogs, so that
     * only their own layout is visible.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);
    private TextView mDoctorWorkTimeTV, mDoctorNameTV, mProfessionTV, mHospitalNameTV, mExpertTV, mMsgDiagnoseLL, mConsumptionTipTV, mConsumptionUnitTV, mTvHosDept;
    private LinearLayout mMemberPackageLL, mFamilyPackageLL, mMsgDiagnoseDescriptionRL, mVideoDiagnoseDescriptionRL, mBalanceLL;
    private TextView mConsumptionTV, mMemberPackageTV;
    private ImageView mRadioFirstIV, mRadioSecondIV, mRadioThirdIV;
    private TextView mMsgDiagnoseFeeTV, mVideoConsultFeeTV, mBalanceTV, mFamilyPackageTV;
    private ImageView mDoctorAvatarIV;
    private TextView mConfirmTV;
    private AlertDialog mPayTypeDialog;
    private TextView mVideoDiagnoseLL;
    private ImageView mCollectIV;
    private View mDiagnoseBtnView, mViewLine;
    private View mLoadingView;
    private View mDoctorDetailView;
    private View mReloadingView;
    /**
     * Fee values copied from the details in initData and forwarded in the bundle for the video
     * consultation. mTuWenConsultFee also decides in GET_ASSETS whether the assets request is
     * skipped.
     */
    private String mConsultFeeNumber;
    private String mTuWenConsultFee;
    /**
     * After queryAssetsDataSuccess exactly one of these two is non-null; which one depends on the
     * shape of the reply.
     */
    private PayInfo payinfo;
    private NoPayInfo nopayinfo;
    private AlertDialog mPerfectInfoDialog;
    private AlertDialog mPermissionTipDialog;
    /**
     * Consultation topic id forwarded to the family chooser. -1 means none: it is set from a
     * non-zero apply-id reply and reset to -1 after each jump.
     */
    private int topic_id = -1;
    Dialog mNetworkTypeDialog;
    private String mDiagnoseType = "";//1 视频问诊，2 图文问诊
    /**
     * Sent unchanged by collectDoctor. While it is 2, a successful reply is reported as a follow
     * and COLLECT_SUCCESS switches it to 1. While it is 1, success is reported as an unfollow and
     * CANCEL_COLLECT switches it back to 2.
     */
    private int mCollectType = 2;//关注(1)取消关注(2)
    /**
     * Package reply stored in queryPackageSuccess so the GET_MEMBERSHIP_PACKAGES step can put it
     * into the extras of the package screen.
     */
    private HealthPackageBean mHealthPackageBean = null;
    private View mViewDaily;
    private ListLayout mListLayout;
    private PlasticDailyViewHelper mPlasticDailyViewHelper;

    private boolean mFromPlastic;//从整形入口进入

    /**
     * Created in onCreate because RxPermissions needs the activity. IS_DIAGNOSE passes it to
     * PermissionUtil for the camera and audio request.
     */
    private RxPermissions mRxPermissions;

    private View mViewTimeTitle;
    private View mRlRecptime;
    private TextView mTvLiNE1, mTvLiNE2, mTvLiNE;
    private View mBg;
    private View mFlTitle;
    private ImageView mIvOnlineStatus;
    /**
     * Read from the "is_expert" extra in initView and overwritten from the details in initData.
     */
    private int isExpert;

    @Override
    public String getToolBarTitle() {
        // The mFromPlastic flag, set in onCreate from the "linsi_data" extra, chooses between the
        // two title strings.
        return mFromPlastic ? "医疗美容医生详情" : "专科专家医生详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.team_doc_detail_new_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxPermissions = new RxPermissions(this);
        // getBooleanExtra returns false when the extra is missing, so the standard title is used
        // by default.
        mFromPlastic = getIntent().getBooleanExtra("linsi_data", false);
    }

    @Override
    public void initView(View view) {
        // Reads the launch mode from the intent. In quick mode the details and working time are
        // requested here at once; in normal mode only the identifier is read, and onStart does the
        // loading.
        Intent intent = getIntent();
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.doc_detail_green_color), 0);
        if (null != intent) {
            isQuickDiagnose = intent.getIntExtra("isQuickDiagnose", 0);
            if (null != intent.getExtras()) {
                // Bundle.getInt returns 0 when "is_expert" is absent.
                isExpert = intent.getExtras().getInt("is_expert");
            }
        }

        //设置透明栏
        if (isQuickDiagnose == 1) {
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Assigning the flags field replaces all existing window flags with keep-screen-on
            // only. An alpha of 0 makes the whole window invisible, so only later dialogs or
            // launched screens are seen.
            wl.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            wl.alpha = 0.0f; //这句就是设置窗口里崆件的透明度的．０.０全透明．１.０不透明．
            window.setAttributes(wl);
        }

        if (isQuickDiagnose == 1) {
            // context must be set before initUI, because initUI registers the broadcast receiver
            // on it.
            context = this;
            initUI();
            if (intent != null) {
                mGetDoctorName = intent.getExtras().getString("doctorname");

                // Quick mode loads the details here because onStart loads them only when
                // isQuickDiagnose is 0.
                queryDoctorData(mGetDoctorName, false);

                // 查询医生出诊时间
                getDoctorWorkTime(mGetDoctorName);
            }
        }
        if (isQuickDiagnose == 0) {
            context = this;
            initUI();
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                // The name is filled only while it is still empty, so a value already present is
                // not replaced by the extra.
                if (StringUtil.isEmpty(mGetDoctorName) && null != bundle) {
                    mGetDoctorName = bundle.getString("doctorname");
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Normal mode reloads the details every time the activity becomes visible again. This
        // refreshes the follow state and consultation status after returning from a consultation
        // or login screen.
        if (0 == isQuickDiagnose) {
            queryDoctorData(mGetDoctorName, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In quick mode the activity exists only to launch the video flow. Example: the first
        // onResume sees isQuick 0 and stays, raising it to 1; after a launched screen returns,
        // onResume sees 1 and calls onBackPressed.
        if (isQuick > 0) {
            if (isQuickDiagnose == 1) {
                onBackPressed();
            }
        }
        isQuick++;
        // Requires a non-empty access token and a known doctor id, which exists only after a
        // detail reply. Request type 0 makes the reply go to HERMIT_INQUIRY_DOCTOR_IS_LINEUP
        // instead of the video path.
        if (!PersonAppHolder.CacheData.getAccessToken().equals("") && StringUtil.isNotEmpty(mDoctorID)) {
            queryDoctorIsOnline(mDoctorID, 0);
        }

        // 查询医生出诊时间
        getDoctorWorkTime(mGetDoctorName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through the same context field that initUI used for registration.
        context.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, so its replies come back through the
        // contract callbacks below.
        mPresenter = new TeamDoctorDetailPresenter(this);
    }

    /**
     * Binds the page views, sets up the reviews list and registers the broadcast receiver. Every
     * presenter callback touches these fields, so this must run before any request is sent, and
     * context must already be set.
     */
    private void initUI() {
        mTvScore = findViewById(R.id.tv_star_score);
        mFlTitle = findViewById(R.id.fl_title);
        mTvLiNE = findViewById(R.id.tv_line);
        mTvLiNE1 = findViewById(R.id.tv_line_1);
        mTvLiNE2 = findViewById(R.id.tv_line_2);
        mBg = findViewById(R.id.view_bg);
        mIvOnlineStatus = findViewById(R.id.iv_online_status);
        mTvHosDept = (TextView) findViewById(R.id.hos_dept);
        mViewLine = findViewById(R.id.line_recp);
        mCollectIV = (ImageView) findViewById(R.id.collect_img);
        mDoctorWorkTimeTV = (TextView) findViewById(R.id.tv_doc_recp_time);
        mDoctorNameTV = (TextView) findViewById(R.id.doctor_name);
        mMsgDiagnoseFeeTV = (TextView) findViewById(R.id.tv_word_price);
        mProfessionTV = (TextView) findViewById(R.id.profession);
        mHospitalNameTV = (TextView) findViewById(R.id.hos_name);
        mExpertTV = (TextView) findViewById(R.id.expert_id);
        mDoctorAvatarIV = (ImageView) findViewById(R.id.doctor_imgicon);
        mVideoDiagnoseLL = (TextView) findViewById(R.id.online_vz);
        mMsgDiagnoseLL = (TextView) findViewById(R.id.word_click);
        mLoadingView = findViewById(R.id.id_loading_lay);
        mDoctorDetailView = findViewById(R.id.doctor_detail_lay);
        mDiagnoseBtnView = findViewById(R.id.diagnose_bt_lay);
        mReloadingView = findViewById(R.id.id_reloading_lay);
        mMsgDiagnoseDescriptionRL = (LinearLayout) findViewById(R.id.rl_tuwen_condition);
        mVideoDiagnoseDescriptionRL = (LinearLayout) findViewById(R.id.rl_video_condition);
        mVideoConsultFeeTV = (TextView) findViewById(R.id.video_consult_fee);
        mTvHosDept = (TextView) findViewById(R.id.hos_dept);
        mVideoDiagnoseLL.setOnClickListener(this);
        mMsgDiagnoseLL.setOnClickListener(this);
        mCollectIV.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // The reload button repeats the detail request. queryDoctorData switches to the loading
        // view first.
        findViewById(R.id.reloading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryDoctorData(mGetDoctorName, false);
            }
        });

        mViewTimeTitle = findViewById(R.id.ll_recipe_time);
        mRlRecptime = findViewById(R.id.rl_recp_time);
        // Opens the doctor's schedule screen for the same identifier used for the detail request.
        mRlRecptime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(TeamDoctorDetailActivity.this, DocRecipeTimeActivity.actionToActivity(TeamDoctorDetailActivity.this,mGetDoctorName));
            }
        });
        mViewDaily = findViewById(R.id.rl_change_daily);
        mListLayout = (ListLayout) findViewById(R.id.list_layout_daily);
        mPlasticDailyViewHelper = new PlasticDailyViewHelper(this, mListLayout);
        mViewDaily.setOnClickListener(this);
        // 评价
        mRlEvaluate = findViewById(R.id.rl_evaluate);
        mTvNum = findViewById(R.id.tv_evaluate_num);
        mRvUserEvaluate = findViewById(R.id.rv_evaluate_num);
        // Vertical list with over-scroll glow turned off. The adapter starts on an empty list and
        // later gets the server comments through setNewData.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvUserEvaluate.setLayoutManager(manager);
        mRvUserEvaluate.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mEvaluateRespList = new ArrayList<>();
        mUserEvaluateAdapter = new UserEvaluateAdapter(R.layout.team_evaluate_item, mEvaluateRespList);
        mRvUserEvaluate.setAdapter(mUserEvaluateAdapter);

        // Actions this screen listens for: consultation admitted or ended, a prompt to show the
        // jump sheet, a text consultation refresh, and login success.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notice android");
        intentFilter.addAction("admissionssuccess");
        intentFilter.addAction("admissionssuccessexit");
        intentFilter.addAction("refrsh_tuwen");
        //增加登录成功广播
        intentFilter.addAction("loginsuccess");
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Each branch compares the action string. Admission events only change the visibility of the
     * video button, while refresh and login events reload the details.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("admissionssuccess")) {
                // The video button is hidden only when the admitted doctor id matches this page,
                // but the cached queue state is cleared for any admission.
                if (intent.getStringExtra("curdoctorid").equals(mDoctorID)) {
                    mHandler.sendEmptyMessage(INQUIRING);
                }
                //清空存储lineup状态
                PersonAppHolder.CacheData.setIsLineUp("");
            } else if (intent.getAction().equals("admissionssuccessexit")) {
                mHandler.sendEmptyMessage(CANCEL_INQUIRY);
            } else if (intent.getAction().equals("notice android")) {
                // Offers the bottom sheet to go home or open the medical record of the
                // consultation.
                showJumpDialog();
            } else if (intent.getAction().equals("refrsh_tuwen")) {//增加刷新图文状态
                String state =  intent.getStringExtra("state");
                // State "1" shows the in-consultation label and any other value the default label.
                // The reload that follows resets the label again from the fresh consulting value
                // in initData.
                if("1".equals(state)){
                    mMsgDiagnoseLL.setText("问诊中");
                }else{
                    mMsgDiagnoseLL.setText("图文问诊");
                }
                queryDoctorData(mGetDoctorName,false);
            }else if (intent.getAction().equals("loginsuccess")){
                // After login, reload so the follow and consultation state match the new account.
                queryDoctorData(mGetDoctorName,false);
            }
        }
    };

    /**
     * The three view states keep exactly one of loading, content and reload visible.
     * queryDoctorData calls startLoading, the success callback calls stopLoading, and the error
     * callback calls showReloading.
     */
    private void startLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mDoctorDetailView.setVisibility(View.GONE);
        mDiagnoseBtnView.setVisibility(View.GONE);
        mReloadingView.setVisibility(View.GONE);
    }

    private void stopLoading() {
        mLoadingView.setVisibility(View.GONE);
        mDoctorDetailView.setVisibility(View.VISIBLE);
        mDiagnoseBtnView.setVisibility(View.VISIBLE);
        mReloadingView.setVisibility(View.GONE);
    }

    private void showReloading() {
        mLoadingView.setVisibility(View.GONE);
        mDoctorDetailView.setVisibility(View.GONE);
        mDiagnoseBtnView.setVisibility(View.GONE);
        mReloadingView.setVisibility(View.VISIBLE);
    }

    // 跳转到选择家庭成员界面进行视频问诊
    private void jumpToVideoDiagnosePay() {
        // Preference keys are the doctor id plus a suffix, e.g. "<id>expert" and "<id>name", so
        // data for several doctors can coexist. The image value is stored as a full address with
        // the service base prepended.
        final String doctor_id = mDoctorDetails.getData().getMember_name();
        SharedPreUtil.setString(context, doctor_id + "expert", mDoctorDetails.getData().getProfession());
        SharedPreUtil.setString(context, doctor_id + "hosptial", mDoctorDetails.getData().getHos_name());
        SharedPreUtil.setString(context, doctor_id + "images", ServiceURL.Net_SERVICEURL + mDoctorDetails.getData().getImages());
        SharedPreUtil.setString(context, doctor_id + "name", mDoctorDetails.getData().getName());
        //增加携带家庭使用状态跳转
        //增加跳转携带家庭诊间信息
        Bundle wordArg = new Bundle();
        wordArg.putString("doctor_img", mDoctorDetails.getData().getImages());
        wordArg.putString("topic_id", "" + topic_id);
        wordArg.putString("doctor_name", mDoctorDetails.getData().getName());
        wordArg.putString("doctor_id", mDoctorID);
        wordArg.putString("tv_tuwen_money", mTuWenConsultFee);//传图文价格
        wordArg.putString("consult_fee_number", mConsultFeeNumber);
        wordArg.putSerializable("doctordetail_v", mDoctorDetails);//传医生视频
        wordArg.putString("pay_type",mVideoConsultPayType);
        wordArg.putString("yu_e",mMyBalance);
        // The price is cut at the first "元". Example: "30元" becomes "30". For pay type "3" nothing
        // is added.
        if(StringUtil.isNotEmpty(mVideoFee) && !"3".equals(mVideoConsultPayType)){
            wordArg.putString("linsi_content",mVideoFee.substring(0,mVideoFee.indexOf("元")));
        }
        // Type 1 and an empty doctor id tell the chooser this is the video path. START_TUWEN uses
        // type 0 and the real details for text consultations.
        IntentUtil.startActivity(getContext(),ChooseFamilyActivity.actionToActivity(getContext(),new DoctorDetails(),"",1,wordArg));
        // Reset so that a topic id from this consultation is not forwarded with a later one.
        topic_id = -1;
    }

    /**
     * The details' consulting value. "0" means no open text consultation; any other value is used
     * as the apply id when START_TUWEN reopens the conversation.
     */
    private String mConsultStatus;

    /**
     * Renders one detail reply onto the page, stores the fee and id fields that the later payment
     * steps read, and in quick mode picks the next step from the cached queue state. The caller
     * must set mDoctorDetails and mConsultStatus first, because this method and changeRecpStyle
     * read them.
     */
    private void initData(DoctorDetails doctorDetails, boolean isClickWork) {
        mDocType = doctorDetails.getData().getDoc_type();
        // A value of 1 switches the status bar, header background, title bar and divider lines to
        // the alternate colour scheme; any other value restores the default scheme.
        if (doctorDetails.getData().getChinese_medicine_doctor() == 1) {//中药师
            StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color), 0);
            mBg.setBackground(getResources().getDrawable(R.drawable.chinese_doc_bg));
            mTvLiNE.setSelected(true);
            mTvLiNE1.setSelected(true);
            mTvLiNE2.setSelected(true);
            mFlTitle.setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
        } else {//一般医生
            StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.doc_detail_green_color), 0);
            mBg.setBackground(getResources().getDrawable(R.mipmap.doc_detail_new_bg));
            mTvLiNE.setSelected(false);
            mTvLiNE1.setSelected(false);
            mTvLiNE2.setSelected(false);
            mFlTitle.setBackgroundColor(getResources().getColor(R.color.doc_detail_green_color));
        }
        if ("0".equals(mConsultStatus)) {
            mMsgDiagnoseLL.setText("图文问诊");
        } else {
            mMsgDiagnoseLL.setText("问诊中");
        }

        // When true, the text consultation opens right after rendering, through the handler.
        if (isClickWork) {
            mHandler.sendEmptyMessage(START_TUWEN);
        }

        mOnlineStatus = doctorDetails.getData().getIsonline().trim();
        mConsultFeeNumber = doctorDetails.getData().getConsult_fee_number();
        mTuWenConsultFee = doctorDetails.getData().getVconsult_fee();
        mDoctorID = doctorDetails.getData().getMember_name();
        mDoctorName = doctorDetails.getData().getName();
        //视频费用
        mVideoFee = doctorDetails.getData().getConsult_fee_video();
        mVideoConsultFeeTV.setText(mVideoFee);
        //科室为空时隐藏
        if (StringUtil.isNotEmpty(doctorDetails.getData().getDept_name1())) {
            mTvHosDept.setText(doctorDetails.getData().getDept_name1());
        } else {
            mTvHosDept.setText("");
            mTvHosDept.setVisibility(View.GONE);
        }
        // The whole button bar is hidden only when neither video nor text consultation is offered.
        if (doctorDetails.getData().getVideo_consult() == 0 && doctorDetails.getData().getPrivate_consult() == 0) {
            mDiagnoseBtnView.setVisibility(View.GONE);
        } else {
            mDiagnoseBtnView.setVisibility(View.VISIBLE);
        }
        if (doctorDetails.getData().getVideo_consult() == 0) {
            mVideoDiagnoseLL.setVisibility(View.GONE);
            mVideoDiagnoseDescriptionRL.setVisibility(View.GONE);
        } else {
            mVideoDiagnoseDescriptionRL.setVisibility(View.VISIBLE);
            // The third argument 2 styles this as the video button; its look depends on whether
            // text consultation is also offered.
            changeRecpStyle(mVideoDiagnoseLL, doctorDetails.getData().getPrivate_consult(), 2);
            mVideoDiagnoseLL.setVisibility(View.VISIBLE);
        }
        // Three cases. First: a queue URI is cached, the stored doctor is this one and there is no
        // admitted marker, so the user is queueing here; quick mode reopens the queue. Second: no
        // queue, same doctor, admitted marker set, so a consultation is running; quick mode
        // reopens it. Otherwise quick mode starts the video flow.
        if (!PersonAppHolder.CacheData.getIsLineUp().equals("") && SharedPreUtil.getString(this, "doctorID", "").equals(mDoctorID)
                && SharedPreUtil.getString(this, "admissionssuccesszhong", "").equals("")) {
            mVideoDiagnoseLL.setVisibility(View.GONE);
            //快速问诊时直接进入排队
            if (isQuickDiagnose == 1) {
                lineup();
            }
        } else if (PersonAppHolder.CacheData.getIsLineUp().equals("") && SharedPreUtil.getString(this, "doctorID", "").equals(mDoctorID)
                && !SharedPreUtil.getString(this, "admissionssuccesszhong", "").equals("")) {
            mVideoDiagnoseLL.setVisibility(View.GONE);
            if (isQuickDiagnose == 1) {
                jumpToFlash();
            }
        } else {
            //如果快问界面显示就直接视频问诊
            if (isQuickDiagnose == 1) {
                videoDiagnose();
            }
        }
        if (!doctorDetails.getData().getIsonline().trim().equals("0")) {
        }
        context = this;
        mDoctorNameTV.setText(doctorDetails.getData().getName());
        if (StringUtil.isNotEmpty(doctorDetails.getData().getProfession())) {
            mProfessionTV.setText(doctorDetails.getData().getProfession());
            mProfessionTV.setVisibility(View.VISIBLE);
        } else {
            mProfessionTV.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(doctorDetails.getData().getHos_name())) {
            mHospitalNameTV.setText(doctorDetails.getData().getHos_name());
            mHospitalNameTV.setVisibility(View.VISIBLE);
        } else {
            mHospitalNameTV.setVisibility(View.GONE);
        }
        // Trimmed before the check, so a value of only spaces hides the expertise view.
        if (StringUtil.isNotEmpty(doctorDetails.getData().getExpert().trim())) {
            mExpertTV.setText(doctorDetails.getData().getExpert().trim());
        } else {
            mExpertTV.setVisibility(View.GONE);
        }
        // The image path is turned into a full address by the cache helper and shown rounded, with
        // a default icon while loading or on failure.
        GlideImageLoaderUtil.displayRoundImageDefalt(getContext(), PersonAppHolder.CacheData.getUserInfoHeadPicUrl(doctorDetails.getData().getImages()), mDoctorAvatarIV, R.mipmap.cunyi_icon);
        // Routed through the handler so that mCollectType is set on the same path used by follow
        // and unfollow replies.
        if (doctorDetails.getIs_favorite() == 0) {
            mHandler.sendEmptyMessage(CANCEL_COLLECT);
        } else {
            mHandler.sendEmptyMessage(COLLECT_SUCCESS);
        }
        isExpert = doctorDetails.getData().getIs_expert();
        //图文问诊
        if (doctorDetails.getData().getPrivate_consult() == 1) {
            mMsgDiagnoseDescriptionRL.setVisibility(View.VISIBLE);
            mMsgDiagnoseFeeTV.setText(doctorDetails.getData().getConsult_fee());
            changeRecpStyle(mMsgDiagnoseLL, doctorDetails.getData().getVideo_consult(), 1);
            mMsgDiagnoseLL.setVisibility(View.VISIBLE);

        } else {
            mMsgDiagnoseDescriptionRL.setVisibility(View.GONE);
            mMsgDiagnoseLL.setVisibility(View.GONE);
        }
        mDoctorWorkTimeTV.setText(doctorDetails.getData().getRota());
        // The cases section is shown only for a non-empty list; a null list or null data hides it
        // the same way.
        if (doctorDetails.getData() != null && doctorDetails.getData().getCase_list() != null) {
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

        //美容医生显示在线状态和评分，评分为0或空则不显示
        if (doctorDetails.getData() != null && StringUtil.isNotEmpty(doctorDetails.getData().getIs_plastic()) && StringUtil.isNotEmpty(mDocType)) {
            // Type "5" shows a status icon: "0" shows doc_online_icon, "1" shows doc_left_icon,
            // and anything else shows doc_offline_icon. The score is hidden when it is empty or
            // exactly "0".
            if ("5".equals(mDocType)) {
                mIvOnlineStatus.setVisibility(View.VISIBLE);
                if ("0".equals(mOnlineStatus)) {
                    mIvOnlineStatus.setImageResource(R.drawable.doc_online_icon);
                } else if ("1".equals(mOnlineStatus)) {
                    mIvOnlineStatus.setImageResource(R.drawable.doc_left_icon);
                } else {
                    mIvOnlineStatus.setImageResource(R.drawable.doc_offline_icon);
                }

                //美容医生显示评分
                if (StringUtil.isNotEmpty(doctorDetails.getData().getComment_avg()) && !"0".equals(doctorDetails.getData().getComment_avg())) {
                    // setTextSize adds ".0" when needed and shrinks the digits after the point.
                    mTvScore.setText(setTextSize(doctorDetails.getData().getComment_avg()));
                    mTvScore.setVisibility(View.VISIBLE);
                } else {
                    mTvScore.setVisibility(View.GONE);
                }
            } else {
                mIvOnlineStatus.setVisibility(View.INVISIBLE);
                mTvScore.setVisibility(View.GONE);
            }
        } else {
            mIvOnlineStatus.setVisibility(View.INVISIBLE);
        }
        // 评价数据显示
        if (doctorDetails.getData().getComment_list() != null && doctorDetails.getData().getComment_total() > 0 && "5".equals(mDocType)) {
            mRlEvaluate.setVisibility(View.VISIBLE);
            mEvaluateRespList = doctorDetails.getData().getComment_list();
            mTvNum.setText("患者评价（" + doctorDetails.getData().getComment_total() + "）");
            mUserEvaluateAdapter.setNewData(mEvaluateRespList);
        } else {
            mRlEvaluate.setVisibility(View.GONE);
            mRvUserEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * Only quick mode closes the activity. The dialogs call this on cancel or dismiss so that the
     * invisible window does not stay behind with nothing shown.
     */
    private void exitQuickDiagnose() {
        if (isQuickDiagnose == 1) {
            finish();
        }
    }

    /**
     * Type 1 describes a running queue and its confirm button reopens the cached queue URI. Any
     * other type describes a running consultation and reopens the URI stored under
     * "admissionssuccesszhong_v". Both buttons dismiss the dialog, and its dismiss listener then
     * runs exitQuickDiagnose.
     */
    private void showLineUpDialog(String doctorName, int type) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.doctor_choose_);
        TextView contentTV = (TextView) window.findViewById(R.id.tv01);
        //判断状态
        if (type == 1) {
            contentTV.setText(context.getResources().getString(R.string.lineup_state_tips) + doctorName +
                    context.getResources().getString(R.string.lineup_state_end));
        } else {
            contentTV.setText(context.getResources().getString(R.string.diagnose_state_tips) + doctorName +
                    context.getResources().getString(R.string.diagnose_state_end));
        }
        TextView cancelTV = (TextView) window.findViewById(R.id.quxiao);
        TextView confirmTV = (TextView) window.findViewById(R.id.queding);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                exitQuickDiagnose();
            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    try {
                        // Parsed with the intent URI scheme. A malformed string only prints a
                        // stack trace and no screen is started.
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

    /**
     * The request type is returned with the reply: 1 leads to the video path and any other value
     * to the lineup message.
     */
    private void queryDoctorIsOnline(String doctorId, int requestType) {
        mPresenter.queryDoctorIsOnline(doctorId,requestType);
    }

    // 显示权限提醒
    private void showPermissionTipDialog() {
        // Any tip dialog still showing is dismissed first, so only one is on screen.
        if (null != mPermissionTipDialog && mPermissionTipDialog.isShowing()) {
            mPermissionTipDialog.dismiss();
        }
        mPermissionTipDialog = new AlertDialog.Builder(context).create();
        mPermissionTipDialog.show();
        mPermissionTipDialog.setCanceledOnTouchOutside(true);
        final Window window = mPermissionTipDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);
        TextView cancelTV = (TextView) window.findViewById(R.id.cance_id);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPermissionTipDialog.dismiss();
            }
        });
        cancelTV.setVisibility(View.VISIBLE);
        TextView contentTV = (TextView) window.findViewById(R.id.tishi_content);
        // Values other than 1, 2 or 3 leave the layout's default text unchanged.
        switch (mPermission) {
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
        // Leaves quick mode first, then opens the system settings page for this app so the user
        // can grant the permission.
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitQuickDiagnose();
                mPermissionTipDialog.dismiss();
                SystemManageUtil.getToSettingActivity(TeamDoctorDetailActivity.this);
            }
        });
    }

    // 申请摄像头权限
    private void applyCameraPermission() {
        // The request is made only while the permission is missing. The number 1 is the request
        // code the system sends back with the result.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    // 申请录制权限
    private void applyRecordPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 2);
        }
    }

    // 申请麦克风权限
    private void applyMicroPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission_group.MICROPHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission_group.MICROPHONE}, 3);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both the page buttons and the pay dialog rows, radios and confirm button, all of
        // which use this activity as their listener.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.word_click) {
            // Ignores a tap that Tools reports as a double click.
            if (Tools.isDoubleClick()) {
                return;
            }
            if (!PersonAppHolder.CacheData.isLogin()) {
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            } else {
                // 加入TalkingData监测
                TCAgent.onEvent(this, "5".equals(mDocType) ? "医疗美容图文问诊" : "专科专家图文问诊");
                // A complete profile is needed before consulting. The details are then fetched
                // again so the shown price can be checked against the server before the
                // consultation starts.
                if (checkUserInfo()) {
                    mDiagnoseType = "2";
                    queryDoctorNewData();
                } else {
                    showPerfectInfoDialog();
                }
            }
        } else if (id == R.id.online_vz) {
            if (Tools.isDoubleClick()) {
                return;
            }
            if (!PersonAppHolder.CacheData.isLogin()) {
                IntentUtil.startActivity(getContext(), new Intent(this, LoginActivity.class));
            } else {
                // 加入TalkingData监测
                TCAgent.onEvent(this, "5".equals(mDocType) ? "医疗美容视频问诊" : "专科专家视频问诊");
                // doctor_flag 1 means this doctor is not taking consultations. Otherwise taps are
                // spaced at least 3000 ms apart. Example: a tap at 10000 is accepted, a tap at
                // 12500 is ignored (2500 < 3000), and a tap at 13100 is accepted.
                if (mDoctorDetails.getData().getDoctor_flag() == 1) {
                    ToastUtil.shortShow(R.string.this_team_doctor_is_no_service);
                } else {
                    mDiagnoseType = "1";
                    if (System.currentTimeMillis() - mDiagnoseClickTime < 3000) {
                        return;
                    } else {
                        mDiagnoseClickTime = System.currentTimeMillis();
                        queryDoctorNewData();
                    }
                }
            }
        } else if (id == R.id.lineup_id) {
            lineup();

        } else if (id == R.id.collect_img) {
            // The icon is disabled until the reply arrives so a second request cannot be sent;
            // both collect callbacks enable it again.
            if (!PersonAppHolder.CacheData.getAccessToken().equals("")) {
                collectDoctor();
                mCollectIV.setEnabled(false);
            } else {
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            }
        } else if (id == R.id.radioimg_id01 || id == R.id.pay_01) {
            clearRadio();
            mRadioFirstIV.setSelected(true);
            pay_type = 3;
            mHandler.sendEmptyMessage(CHANGE_TARIFF);
        } else if (id == R.id.radioimg_id02 || id == R.id.pay_02) {
            clearRadio();
            mRadioSecondIV.setSelected(true);
            pay_type = 0;
            mHandler.sendEmptyMessage(CHANGE_TARIFF_TW);
        } else if (id == R.id.radioimg_id03 || id == R.id.pay_03) {
            clearRadio();
            mRadioThirdIV.setSelected(true);
            pay_type = 2;
            mHandler.sendEmptyMessage(CHANGE_TARIFF_T);
        } else if (id == R.id.pay_id) {
            // mClickArea is set to 1 before dismissing, so the dismiss listener keeps quick mode
            // open; the listener then resets it to 0.
            if (null != mPayTypeDialog) {
                mClickArea = 1;
                mPayTypeDialog.dismiss();
            }
            switch (pay_type) {
                case 0:
                    // The count is read back from the dialog text. Example: "2" parses to 2 > 0,
                    // so an apply id for a video consultation is requested; "0" opens the purchase
                    // prompt instead.
                    int total = Integer.parseInt(mMemberPackageTV.getText().toString());
                    if (total > 0) {
                        queryApplyId("1");
                    } else {
                        showInsufficientBalanceDialog(2);
                    }
                    break;
                case 2:
                    int familyTotal = Integer.parseInt(mFamilyPackageTV.getText().toString());
                    if (familyTotal > 0) {
                        queryApplyId("1");
                    } else {
                        showInsufficientBalanceDialog(2);
                    }
                    break;
                case 3:
                    ToastUtil.shortShow(R.string.not_balance_inquiry);
                    break;
            }
        }
    }

    /**
     * Starts the video path with an online check; nothing happens until the details have supplied
     * a doctor id.
     */
    private void videoDiagnose() {
        if (StringUtil.isNotEmpty(mDoctorID)) {
            queryDoctorIsOnline(mDoctorID, 1);
        }
    }

    private void lineup() {
        // A cached queue URI is reopened as it is. Otherwise a custom-scheme URI is built from the
        // current apply id, doctor and user ids, pay type, device address, token, network type,
        // microphone state and video type.
        if (!PersonAppHolder.CacheData.getIsLineUp().equals("")) {
            try {
                Intent i = Intent.parseUri(PersonAppHolder.CacheData.getIsLineUp(), Intent.URI_INTENT_SCHEME);
                startActivity(i);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Intent i = Intent.parseUri("ydyonlineair://result=applyId:" + mApplyId + "|doctorID:" + mDoctorID + "|familyID:|userID:" + mUserID + "|paytype:" + pay_type + "|version:|mac:" + YytAppConfig.ReqCommParameter.APP_COMM_MAC + "|access_token:" + PersonAppHolder.CacheData.getAccessToken() + "|network:" + Tools.GetNetworkType(context) + "|isInsertMic:" + Tools.isInsertMic(context) + "|videoType:" + mChooseDiagnoseType, Intent.URI_INTENT_SCHEME);
                startActivity(i);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    private void jumpToFlash() {
        // Reopens the stored consultation URI only when the admitted marker is non-empty.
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
     * Only type 2 sets a message and a button label. Confirm requests the package list, which
     * opens the purchase screen on success; cancel leaves quick mode.
     */
    private void showInsufficientBalanceDialog(final int type) {
        if (null != insufficientBalanceDialog && insufficientBalanceDialog.isShowing()) {
            insufficientBalanceDialog.dismiss();
        }
        insufficientBalanceDialog = new AlertDialog.Builder(context).create();
        insufficientBalanceDialog.show();
        insufficientBalanceDialog.setCanceledOnTouchOutside(true);
        final Window window = insufficientBalanceDialog.getWindow();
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
        insufficientBalanceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitQuickDiagnose();
                insufficientBalanceDialog.dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 2:
                        queryPackage();
                        insufficientBalanceDialog.dismiss();
                        break;
                }
            }
        });
    }

    private void queryPackage() {
        mPresenter.queryPackage();
    }

    /**
     * The install button only dismisses the dialog, and the dismiss listener then leaves quick
     * mode.
     */
    private void showInstallFlashDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.public_alertdialog);
        TextView cancelTV = (TextView) window.findViewById(R.id.cance_id);
        TextView confirmTV = (TextView) window.findViewById(R.id.queding_id);
        confirmTV.setText("安装");
        TextView contentTV = (TextView) window.findViewById(R.id.tishi_content);
        contentTV.setText("视频问诊需要安装插件，是否安装？");
        TextView titleTV = (TextView) window.findViewById(R.id.alert_titleid);
        titleTV.setText("视频问诊");
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                exitQuickDiagnose();
            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirm opens the profile screen before dismissing, and the dismiss listener then closes
     * quick mode.
     */
    private void showPerfectInfoDialog() {
        if (null != mPerfectInfoDialog && mPerfectInfoDialog.isShowing()) {
            mPerfectInfoDialog.dismiss();
        }
        mPerfectInfoDialog = new AlertDialog.Builder(context).create();
        mPerfectInfoDialog.show();
        mPerfectInfoDialog.setCanceledOnTouchOutside(true);
        final Window window = mPerfectInfoDialog.getWindow();
        window.setContentView(R.layout.public_alertdialog);
        window.setBackgroundDrawable(mColorDrawable);
        TextView cancelTV = (TextView) window.findViewById(R.id.cance_id);
        TextView confirmTV = (TextView) window.findViewById(R.id.queding_id);
        TextView contentTV = (TextView) window.findViewById(R.id.tishi_content);
        contentTV.setText("需要完善信息后才能问诊！");
        mPerfectInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPerfectInfoDialog.dismiss();
                exitQuickDiagnose();
            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(getContext(), new Intent(getContext(), UserInfoActivity.class));
                mPerfectInfoDialog.dismiss();
            }
        });
    }

    //点击支付按钮关闭弹窗时为1，此时不退出快速问诊
    private int mClickArea = 0;
    /**
     * Selected payment option: 0 member package, 2 family package, 3 balance. GET_ASSETS resets it
     * to 0 to match the member radio that the package dialog preselects.
     */
    private int pay_type = 0;
    private int pay_total = 10;//默认十元

    /**
     * The balance radio and row start disabled, so only a package can be chosen; the member radio
     * is preselected. The member and family counts come from apply_C and apply_B, and the confirm
     * handler parses them back as integers.
     */
    private void showPackagePayTypDialog(PayInfo payinfo) {
        if (mPayTypeDialog != null && mPayTypeDialog.isShowing()) {
            mPayTypeDialog.dismiss();
        }
        mPayTypeDialog = new AlertDialog.Builder(context).create();
        mPayTypeDialog.show();
        mPayTypeDialog.setCanceledOnTouchOutside(true);
        final Window window = mPayTypeDialog.getWindow();
        window.setContentView(R.layout.pay_chooselist_);
        mRadioFirstIV = (ImageView) window.findViewById(R.id.radioimg_id01);
        //初始不可点击
        mRadioFirstIV.setEnabled(false);
        mRadioSecondIV = (ImageView) window.findViewById(R.id.radioimg_id02);
        mRadioThirdIV = (ImageView) window.findViewById(R.id.radioimg_id03);
        mBalanceLL = (LinearLayout) window.findViewById(R.id.pay_01);
        //初始不可点击
        mBalanceLL.setEnabled(false);
        mMemberPackageLL = (LinearLayout) window.findViewById(R.id.pay_02);
        mFamilyPackageLL = (LinearLayout) window.findViewById(R.id.pay_03);
        // mClickArea is reset on every dismissal, so only the dismissal caused by the pay button
        // keeps quick mode open.
        mPayTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mClickArea == 0) {
                    exitQuickDiagnose();
                }
                mClickArea = 0;
            }
        });
        mConfirmTV = (TextView) window.findViewById(R.id.pay_id);
        mBalanceTV = (TextView) window.findViewById(R.id.money_id01);
        mMemberPackageTV = (TextView) window.findViewById(R.id.money_id02);
        mFamilyPackageTV = (TextView) window.findViewById(R.id.money_id03);
        mConsumptionTV = (TextView) window.findViewById(R.id.money_id04);
        mConsumptionTipTV = (TextView) window.findViewById(R.id.tv01);
        mConsumptionUnitTV = (TextView) window.findViewById(R.id.tv02);
        mBalanceTV.setText("¥" + payinfo.getData().getBanlance());
        // The fee replaces the default 10 and is shown when the balance option is chosen.
        pay_total = payinfo.getData().getFee();
        mMemberPackageTV.setText(String.valueOf(payinfo.getData().getPackages().getApply_C()));
        mFamilyPackageTV.setText(String.valueOf(payinfo.getData().getPackages().getApply_B()));
        mRadioFirstIV.setOnClickListener(this);
        mRadioSecondIV.setOnClickListener(this);
        mRadioThirdIV.setOnClickListener(this);
        mBalanceLL.setOnClickListener(this);
        mMemberPackageLL.setOnClickListener(this);
        mFamilyPackageLL.setOnClickListener(this);
        mConfirmTV.setOnClickListener(this);
        mRadioSecondIV.setSelected(true);
    }

    // 显示非WiFi网络询问框
    private void showNetworkTypeDialog() {
        if (null != mNetworkTypeDialog && mNetworkTypeDialog.isShowing()) {
            mNetworkTypeDialog.dismiss();
        }
        mNetworkTypeDialog = new AlertDialog.Builder(context).create();
        mNetworkTypeDialog.show();
        mNetworkTypeDialog.setCanceledOnTouchOutside(true);
        final Window window = mNetworkTypeDialog.getWindow();
        window.setContentView(R.layout.network_type_view);
        TextView network_cancel = (TextView) window.findViewById(R.id.network_cancel);
        TextView network_confirm = (TextView) window.findViewById(R.id.network_confirm);
        mNetworkTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                exitQuickDiagnose();
            }
        });
        network_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetworkTypeDialog.dismiss();
                exitQuickDiagnose();
            }
        });
        // Continuing on a non-WiFi network moves on to the family data step, the same one the WiFi
        // path calls directly.
        network_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetworkTypeDialog.dismiss();
                queryFamilyData();
            }
        });
    }

    /**
     * Both package counts are set to "0", so confirming with a package option always leads to the
     * insufficient-package prompt. The cost line shows the fee, and the member row, not its radio,
     * is marked selected.
     */
    private void showNoPackagePayTypeDialog(NoPayInfo nopayinfo) {
        if (mPayTypeDialog != null && mPayTypeDialog.isShowing()) {
            mPayTypeDialog.dismiss();
        }
        mPayTypeDialog = new AlertDialog.Builder(context).create();
        mPayTypeDialog.show();
        mPayTypeDialog.setCanceledOnTouchOutside(true);
        final Window window = mPayTypeDialog.getWindow();
        window.setContentView(R.layout.pay_chooselist_);
        mRadioFirstIV = (ImageView) window.findViewById(R.id.radioimg_id01);
        mRadioSecondIV = (ImageView) window.findViewById(R.id.radioimg_id02);
        mRadioThirdIV = (ImageView) window.findViewById(R.id.radioimg_id03);
        mBalanceLL = (LinearLayout) window.findViewById(R.id.pay_01);
        mMemberPackageLL = (LinearLayout) window.findViewById(R.id.pay_02);
        mFamilyPackageLL = (LinearLayout) window.findViewById(R.id.pay_03);
        mPayTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mClickArea == 0) {
                    exitQuickDiagnose();
                }
                mClickArea = 0;
            }
        });
        mConfirmTV = (TextView) window.findViewById(R.id.pay_id);
        mBalanceTV = (TextView) window.findViewById(R.id.money_id01);
        mMemberPackageTV = (TextView) window.findViewById(R.id.money_id02);
        mFamilyPackageTV = (TextView) window.findViewById(R.id.money_id03);
        mConsumptionTV = (TextView) window.findViewById(R.id.money_id04);
        mConsumptionTipTV = (TextView) window.findViewById(R.id.tv01);
        mConsumptionUnitTV = (TextView) window.findViewById(R.id.tv02);
        mBalanceTV.setText("(¥" + nopayinfo.getData().getBanlance() + ")");
        pay_total = nopayinfo.getData().getFee();
        mMemberPackageTV.setText("0");
        mFamilyPackageTV.setText("0");
        mConsumptionTV.setText("" + nopayinfo.getData().getFee());
        mRadioFirstIV.setOnClickListener(this);
        mRadioSecondIV.setOnClickListener(this);
        mRadioThirdIV.setOnClickListener(this);
        mBalanceLL.setOnClickListener(this);
        mMemberPackageLL.setOnClickListener(this);
        mFamilyPackageLL.setOnClickListener(this);
        mConfirmTV.setOnClickListener(this);
        mMemberPackageLL.setSelected(true);
    }

    /**
     * Works on the radios of the most recently built pay dialog, so it can run only after one of
     * the two dialog builders.
     */
    private void clearRadio() {
        mRadioFirstIV.setSelected(false);
        mRadioSecondIV.setSelected(false);
        mRadioThirdIV.setSelected(false);
    }

    public void queryFamilyData() {
        mPresenter.queryFamilyData();
    }

    /**
     * Skipped until the details have supplied a doctor id; the reply goes to
     * queryAssetsDataSuccess.
     */
    private void queryAssetsData() {
        if (StringUtil.isNotEmpty(mDoctorID)) {
            mPresenter.queryAssetsData(mDoctorID);
        }
    }

    //获取选择诊断类型时候使用
    private void queryApplyId(String type) {
        // The type is stored before the request so that queryApplyIdSuccess can route the reply:
        // "1" goes to the video queue and anything else to the text path.
        mDiagnoseType = type;
        if (StringUtil.isNotEmpty(mDoctorID)) {
            mPresenter.queryApplyId(mDoctorID, type, null);
        }
    }

    public void collectDoctor() {
        // Sends the current mCollectType as text, together with the favourite type defined on
        // AttentionDoctorEvent.
        mPresenter.collectDoctor(mDoctorID, "" + mCollectType, "" + AttentionDoctorEvent.sScanCodeFavType);
    }

    /**
     * Bottom sheet shown after a consultation notice. Home finishes the page and broadcasts
     * "back_first_page". The record option uses the receiver's applyId unless it holds the "0"
     * marker, in which case mApplyId is used, then puts the marker back. Cancelling also restores
     * the marker.
     */
    private void showJumpDialog() {
        final AlertDialog myDialog = new AlertDialog.Builder(context).create();
        myDialog.show();
        myDialog.setCanceledOnTouchOutside(true);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.jump_page);
        setAlertDialog(window, myDialog);
        RelativeLayout jumpHomeRL = (RelativeLayout) window.findViewById(R.id.firt_page_id);
        RelativeLayout jumpMedicalHistoryRL = (RelativeLayout) window.findViewById(R.id.bingliben_id);
        RelativeLayout cancelRL = (RelativeLayout) window.findViewById(R.id.cance_layout);
        cancelRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        jumpHomeRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent("back_first_page");
                sendBroadcast(intent);
                myDialog.dismiss();
            }
        });
        jumpMedicalHistoryRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle applyId = new Bundle();
                if (FlashBroadcastReceiver.applyId.equals("0")) {
                    applyId.putString("applyID", mApplyId);
                } else {
                    applyId.putString("applyID", FlashBroadcastReceiver.applyId);
                }
                Intent intent = new Intent(getContext(), BinglibenActivity.class);
                intent.putExtras(applyId);
                IntentUtil.startActivity(getContext(), intent);
                myDialog.dismiss();
                FlashBroadcastReceiver.applyId = "0";
                exitQuickDiagnose();
            }
        });
        myDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                FlashBroadcastReceiver.applyId = "0";
                exitQuickDiagnose();
            }
        });
    }

    /**
     * Anchors the dialog to the bottom at full width and content height with the given animation.
     * It is called after show, when the dialog window and its attributes exist.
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
     * The parameter receives the intent identifier, not necessarily mDoctorID. The loading view
     * stays up until one of the two detail callbacks switches it.
     */
    private void queryDoctorData(String doctorId, boolean isClickWork) {
        startLoading();
        mPresenter.queryDoctorData(doctorId,isClickWork);
    }

    private void getDoctorWorkTime(String doctorID) {
        mPresenter.getDoctorWorkTime(doctorID);
    }


    /**
     * 通过Java客户端查询医生是否在线
     */
    private void isDocOnlineOnJava() {
        if (StringUtil.isNotEmpty(mDoctorID)) {
            mPresenter.isDocOnlineOnJava(mDoctorID);
        }
    }

    /**
     * Fetches the details again without the loading view. Its reply checks the price and service
     * state before a consultation starts.
     */
    private void queryDoctorNewData() {
        mPresenter.queryDoctorNewData(mGetDoctorName);
    }


    @Override
    public void queryDoctorIsOnlineSuccess(DoctorIsOnlineBean doctorIsOnlineBean, int requst_type) {
        // A null reply is ignored. Error code 40014 produces no toast here; any other non-zero
        // code shows the server message.
        if (null != doctorIsOnlineBean) {
            if (doctorIsOnlineBean.getErrcode() == 0) {
                Message message = Message.obtain();
                // The online value is converted to a String because both handler cases cast
                // msg.obj to String.
                message.obj = doctorIsOnlineBean.getIsonline() + "";
                if (requst_type == 1) {//视频
                    message.what = DOCTOR_IS_ONLINE;
                    mHandler.sendMessage(message);
                } else {
                    message.what = HERMIT_INQUIRY_DOCTOR_IS_LINEUP;
                    mHandler.sendMessage(message);
                }
            } else if (doctorIsOnlineBean.getErrcode() != 40014) {
                Toast.makeText(context, doctorIsOnlineBean.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void queryDoctorIsOnlineError() {
        ToastUtil.shortShow(R.string.net_error);
    }

    @Override
    public void queryPackageSuccess(HealthPackageBean healthPackageBean) {
        // 验证数据
        JudgeServerCodeUtil.judgeServerCode(healthPackageBean.getErrcode(), healthPackageBean.getErrmsg());
        this.mHealthPackageBean = healthPackageBean;
        if (mHealthPackageBean.getErrcode() == 0) {
            mHandler.sendEmptyMessage(GET_MEMBERSHIP_PACKAGES);
        } else {
            exitQuickDiagnose();
        }
    }

    @Override
    public void queryPackageError() {
        exitQuickDiagnose();
        ToastUtil.shortShow(R.string.net_error);
    }

    @Override
    public void queryFamilyDataSuccess() {
        // The handler step checks the profile again before choosing the text or video branch.
        mHandler.sendEmptyMessage(GET_FAMILY_SUCCESS);
    }

    @Override
    public void queryFamilyDataError() {
        this.exitQuickDiagnose();
        ToastUtil.shortShow(R.string.net_error);
    }

    @Override
    public void queryAssetsDataSuccess(String result) {
        // The reply shape is chosen by searching the raw JSON text: a reply containing "apply_A"
        // or "apply_B" is parsed as PayInfo, anything else as NoPayInfo.
        if (result.contains("apply_A") || result.contains("apply_B")) {
            payinfo = JsonUtil.fromJson(result, PayInfo.class);
            nopayinfo = null;
        } else {
            payinfo = null;
            nopayinfo = JsonUtil.fromJson(result.toString(), NoPayInfo.class);
        }
        // The balance is taken from whichever bean was parsed, falling back to "0.00". Pay type
        // "1" is then set before the jump so the price is forwarded.
        if (null!=payinfo&&StringUtil.isNotEmpty(payinfo.getData().getBanlance())) {
            mMyBalance = payinfo.getData().getBanlance();
        } else if (null!= nopayinfo &&StringUtil.isNotEmpty(nopayinfo.getData().getBanlance())) {
            mMyBalance = nopayinfo.getData().getBanlance();
        } else {
            mMyBalance = "0.00";
        }
        mVideoConsultPayType = "1";
        jumpToVideoDiagnosePay();
    }


    @Override
    public void queryApplyIdSuccess(GetApplyID applyID) {
        mApplyId = applyID.getApply_id();
        // A topic id of 0 keeps the previous value, so only a real id replaces -1 or an earlier
        // one.
        if (applyID.getTopic_id() != 0) {
            topic_id = applyID.getTopic_id();
        }
        if (mDiagnoseType.equals("1")) {
            mHandler.sendEmptyMessage(JUMP_FLASH);
        } else {//图文
            mHandler.sendEmptyMessage(ENTER_WORD_DIAGNOSE);
        }
    }

    @Override
    public void collectDoctorSuccess(BaseTResp<Void> baseTResp) {
        if (null != baseTResp) {
            if (baseTResp.getErrcode() == 0) {
                // The toast uses mCollectType before the handler flips it. Because
                // sendEmptyMessage only queues the message, the CunDoctorResp event below still
                // carries the old value. Example: from 2, this shows the follow toast and posts
                // is_fav 2, and the handler then sets 1.
                if (mCollectType == 2) {
                    ToastUtil.longShow("关注医生成功");
                    mHandler.sendEmptyMessage(COLLECT_SUCCESS);
                } else {
                    ToastUtil.longShow("已对医生取消关注");
                    mHandler.sendEmptyMessage(CANCEL_COLLECT);
                }
                EventBus.getDefault().post(new AttentionDoctorEvent(AttentionDoctorEvent.sScanCodeFavType));

                CunDoctorResp cunDoctorResp = new CunDoctorResp();
                cunDoctorResp.setDoc_id(mDoctorID);
                cunDoctorResp.setIs_fav(mCollectType);
                EventBus.getDefault().post(cunDoctorResp);

            } else if (baseTResp.getErrcode() == 40014) {
                // 40014 is handled like an expired login and opens the login screen.
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            } else {
                Toast.makeText(context, baseTResp.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after every reply, including a null one, so the icon can be tapped again.
        mCollectIV.setEnabled(true);
    }

    @Override
    public void collectDoctorError() {
        ToastUtil.shortShow(R.string.net_error);
        mCollectIV.setEnabled(true);
    }

    @Override
    public void queryDoctorDataSuccess(DoctorDetails doctorDetails, boolean isClickWork) {
        // The content view is shown before the error code is checked, so the page is visible even
        // when the reply reports an error.
        stopLoading();
        if (null != doctorDetails) {
            if (doctorDetails.getErrcode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("doctordetail_v", doctorDetails);
                // Both fields are stored before initData, which reads mConsultStatus for the label
                // and reads mDoctorDetails through changeRecpStyle.
                mDoctorDetails = doctorDetails;
                mConsultStatus = doctorDetails.getData().getConsulting();
                initData(mDoctorDetails, isClickWork);
            } else if (doctorDetails.getErrcode() == 40014) {
                ToastUtil.shortShow(R.string.token_expired);
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            } else if (doctorDetails.getErrmsg() != null && !doctorDetails.getErrmsg().trim().equals("")) {
                Toast.makeText(this, doctorDetails.getErrmsg(), Toast.LENGTH_SHORT).show();
                exitQuickDiagnose();
            }
        }
    }

    @Override
    public void queryDoctorDataError() {
        showReloading();
        this.exitQuickDiagnose();
    }

    @Override
    public void getDoctorWorkTimeSuccess(String teamDoctorWorkTimeBean) {
        // This overwrites the rota text set by initData, so whichever reply arrives last decides
        // what is shown.
        mDoctorWorkTimeTV.setText(teamDoctorWorkTimeBean);
    }

    @Override
    public void isDocOnlineOnJavaSuccess(JavaOnlineBean javaOnlineBean) {
        // Only ok 1 with data 1 continues to the video consultation. The other cases choose a
        // toast from the details' isonline value ("1" is one message, anything else the not-online
        // message) and from whether text consultation is offered. A reply with ok other than 1 is
        // silent.
        if (javaOnlineBean.getOk() == 1) {//查询成功
            if (javaOnlineBean.getData() == 1) {//在线
                mHandler.sendEmptyMessage(IS_DIAGNOSE);
            } else {
                if (mDoctorDetails.getData().getIsonline().equals("1")) {
                    // 判断是否是私人医生
                    if (mDoctorDetails.getData().getPrivate_consult() == 1) {
                        ToastUtil.shortShow(R.string.live_tips);
                    } else {
                        ToastUtil.shortShow(R.string.team_live);
                    }
                } else {
                    // 判断是否是私人医生
                    if (mDoctorDetails.getData().getPrivate_consult() == 1) {
                        ToastUtil.shortShow(R.string.not_online_tips);
                    } else {
                        ToastUtil.shortShow(R.string.team_doc_not_online);
                    }
                }
            }
        }
    }

    /**
     * Before a consultation, the fee currently shown is compared with the fresh one. Example: the
     * page shows "20元" and the server now returns "25元", so a toast appears and the page reloads;
     * if they are equal the flow continues. An empty shown fee skips the check.
     */
    @Override
    public void queryDoctorNewDataSuccess(DoctorDetails doctorDetail) {
        if (null != doctorDetail) {
            if (doctorDetail.getErrcode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("doctordetail_v", doctorDetail);
                mDoctorDetails = doctorDetail;
                mConsultStatus = doctorDetail.getData().getConsulting();
                if (mDoctorDetails.getData().getDoctor_flag() == 1) {
                    ToastUtil.shortShow(R.string.this_team_doctor_is_no_service);
                } else {
                    // Text path ("2") opens the consultation through START_TUWEN; video path ("1")
                    // goes on to the online check with request type 1.
                    if (mDiagnoseType.equals("2")) {
                        if (PersonAppHolder.CacheData.isLogin()) {
                            String consult_free = mMsgDiagnoseFeeTV.getText().toString().trim();
                            if(StringUtil.isNotEmpty(consult_free) && !consult_free.equals(doctorDetail.getData().getConsult_fee())) {
                                ToastUtil.shortShow("医生接诊价格已修改，请重新问诊");
                                queryDoctorData(mGetDoctorName, false);
                            }else{
                                mHandler.sendEmptyMessage(START_TUWEN);
                            }
                        } else {
                            IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                        }
                    } else if (mDiagnoseType.equals("1")) {
                        if (!PersonAppHolder.CacheData.isLogin()) {
                            IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                        } else {
                            String consult_free_video = mVideoConsultFeeTV.getText().toString().trim();
                            if(StringUtil.isNotEmpty(consult_free_video) && !consult_free_video.equals(doctorDetail.getData().getConsult_fee_video())) {
                                ToastUtil.shortShow("医生接诊价格已修改，请重新问诊");
                                queryDoctorData(mGetDoctorName, false);
                            }else{
                                if(StringUtil.isNotEmpty(mDoctorID)){
                                    queryDoctorIsOnline(mDoctorID, 1);
                                }
                            }
                        }
                    }
                }
            } else if (doctorDetail.getErrcode() == 40014) {
                ToastUtil.shortShow(R.string.token_expired);
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            } else if (doctorDetail.getErrmsg() != null && !doctorDetail.getErrmsg().trim().equals("")) {
                Toast.makeText(this, doctorDetail.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getUserPackageSuccess(PackageInfoResp resp) {

    }

    @Override
    public void getFamilyServiceCardSuccess(HomeCardResp resp) {

    }

    @Override
    public void getRecommendedDoctorsSuccess(List<RandDocResp> list) {

    }

    @Override
    public void getMsgConsultIdSuccess(TuWenPayTeam tuWenPayTeam) {

    }

    @Override
    public int getFamilyCode() {
        return 0;
    }

    @Override
    public boolean hasToolBar() {
        // The page draws its own title area with a back button instead of the base toolbar.
        return false;
    }

    /**
     * isHas is whether the other consultation type is also offered. When both are offered, the
     * text button (type 1) gets a white background with coloured text, the video button is filled,
     * and the divider shows. With one option the button is filled with white text and the divider
     * is hidden. The colour depends on chinese_medicine_doctor.
     */
    private void changeRecpStyle(TextView textView, int isHas, int type) {
        if (isHas == 1) {
            if (mDoctorDetails.getData().getChinese_medicine_doctor() == 1) {
                if (type == 1) {
                    textView.setTextColor(context.getResources().getColor(R.color.chinese_medicine_color));
                    textView.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    textView.setBackgroundColor(context.getResources().getColor(R.color.chinese_medicine_color));
                }
            } else {
                if (type == 1) {
                    textView.setTextColor(context.getResources().getColor(R.color.subTitletxt));
                    textView.setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    textView.setBackgroundColor(context.getResources().getColor(R.color.subTitletxt));
                }
            }
            mViewLine.setVisibility(View.VISIBLE);
        } else {
            if (mDoctorDetails.getData().getChinese_medicine_doctor() == 1) {
                textView.setBackgroundColor(context.getResources().getColor(R.color.chinese_medicine_color));
            } else {
                textView.setBackgroundColor(context.getResources().getColor(R.color.subTitletxt));
            }
            textView.setTextColor(context.getResources().getColor(R.color.white));
            mViewLine.setVisibility(View.GONE);
        }
    }

    /**
     * The profile counts as complete only when the cached user info exists and name, sex, birthday
     * and telephone are all non-empty.
     */
    private boolean checkUserInfo() {
        UserInfoResp userInfoResp = PersonAppHolder.CacheData.getUserInfoResp();
        if (userInfoResp != null && !StringUtil.isEmpty(userInfoResp.getName()) && !StringUtil.isEmpty(userInfoResp.getSex()) && !StringUtil.isEmpty(userInfoResp.getBirthday()) && !StringUtil.isEmpty(userInfoResp.getTelephone())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Video fee text from the details. It is shown on the page, compared in the price check, and
     * cut at "元" for the family chooser.
     */
    private String mVideoFee;


    // 处理问诊流程、支付方式切换和关注状态等消息
    Handler mHandler = new Handler() {
        // dispatchMessage is overridden directly, so every message sent to this handler runs this
        // switch on the thread that created the handler.
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                case GET_FAMILY_SUCCESS:
                    if (!checkUserInfo()) {
                        showPerfectInfoDialog();
                    } else {
                        // Type "2" opens the text consultation. Any other type goes on to the
                        // payment step for video.
                        if (mDiagnoseType.equals("2")) {
                            mHandler.sendEmptyMessage(START_TUWEN);
                        } else {
                            //请求信息
                            mHandler.sendEmptyMessage(GET_ASSETS);
                        }
                    }
                    break;
                case GET_ASSETS:
                    pay_type = 0;
                    // A fee of "0" skips the assets request and goes straight to the chooser with
                    // pay type "3" and a zero balance.
                    if ("0".equals(mTuWenConsultFee)) {//表示为线下
                        mVideoConsultPayType = "3";
                        mMyBalance = "0.00";
                        jumpToVideoDiagnosePay();
                    } else {
                        queryAssetsData();
                    }
                    break;
                case HAVE_PACKAGE:
                    showPackagePayTypDialog(payinfo);
                    break;
                case NO_PACKAGE:
                    showNoPackagePayTypeDialog(nopayinfo);
                    break;
                case JUMP_FLASH:
                    if ("anychat".equals("anychat")) {
                        // Opens the queue screen with the details, the apply id and a source tag,
                        // so that screen knows the request came from this page.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("doctordetail_v", mDoctorDetails);
                        bundle.putSerializable("key_applyId", mApplyId);
                        bundle.putString("from", "from_doc_team_diagnose");
                        Intent intent = new Intent(TeamDoctorDetailActivity.this, LineUpActivity.class);
                        intent.putExtras(bundle);
                        IntentUtil.startActivity(getContext(), intent);
                    } else {
                        String jump_flash_url = "ydyonlineair://result=applyId:" + mApplyId + "|doctorID:" + mDoctorID + "|familyID:|userID:" + mUserID + "|paytype:" + pay_type + "|version:|mac:" + YytAppConfig.ReqCommParameter.APP_COMM_MAC + "|access_token:" + PersonAppHolder.CacheData.getAccessToken() + "|network:" + Tools.GetNetworkType(context) + "|isInsertMic:" + Tools.isInsertMic(context) + "|videoType:" + mChooseDiagnoseType + "|pro:" + SharedPreUtil.getProvince(context);
                        try {
                            Intent i = Intent.parseUri(jump_flash_url, Intent.URI_INTENT_SCHEME);
                            startActivity(i);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        PersonAppHolder.CacheData.setIsLineUp(jump_flash_url);
                        SharedPreUtil.setString(context, "doctorname", mDoctorName);
                        SharedPreUtil.setString(context, "doctorID", mDoctorID);
                        SharedPreUtil.setString(context, "admissionssuccesszhong_v", jump_flash_url);
                        mVideoDiagnoseLL.setVisibility(View.GONE);
                    }
                    break;
                case CHANGE_TARIFF:
                    // The balance option shows pay_total as money (e.g. fee 30 shows "30"). Both
                    // package options show "1" with the matching package unit.
                    mConsumptionTipTV.setText(context.getResources().getString(R.string.consumerTipsHead));
                    mConsumptionTV.setText(pay_total + "");
                    mConsumptionUnitTV.setText(context.getResources().getString(R.string.consumerTipsFootMoney));
                    break;

                case CHANGE_TARIFF_TW:
                    mConsumptionTipTV.setText(context.getResources().getString(R.string.consumerTipsHead));
                    mConsumptionTV.setText("1");
                    mConsumptionUnitTV.setText(context.getResources().getString(R.string.consumerTipsFootHealth));
                    break;

                case CHANGE_TARIFF_T:
                    mConsumptionTipTV.setText(context.getResources().getString(R.string.consumerTipsHead));
                    mConsumptionTV.setText("1");
                    mConsumptionUnitTV.setText(context.getResources().getString(R.string.consumerTipsFootFamily));
                    break;
                case DOCTOR_IS_ONLINE:
                    String isOnline = (String) msg.obj;
                    // "0" leads to a second check through isDocOnlineOnJava. "1" and any other
                    // value show a toast whose text also depends on whether text consultation is
                    // offered, and in quick mode the activity then backs out.
                    if (isOnline.trim().equals("0")) {
                        isDocOnlineOnJava();
                    } else {
                        if (isOnline.equals("1")) {
                            if (mDoctorDetails.getData().getPrivate_consult() == 1) {
                                ToastUtil.shortShow(R.string.live_tips);
                            } else {
                                ToastUtil.shortShow(R.string.team_live);
                            }
                        } else {
                            if (mDoctorDetails.getData().getPrivate_consult() == 1) {
                                ToastUtil.shortShow(R.string.not_online_tips);
                            } else {
                                ToastUtil.shortShow(R.string.team_doc_not_online);
                            }
                        }
                        if (isQuickDiagnose == 1) {
                            onBackPressed();
                        }
                    }
                    break;
                case COLLECT_SUCCESS:
                    mCollectIV.setSelected(true);
                    mCollectType = 1;
                    break;
                case CANCEL_COLLECT:
                    mCollectIV.setSelected(false);
                    mCollectType = 2;
                    break;
                case INQUIRING:
                    mVideoDiagnoseLL.setVisibility(View.GONE);
                    break;
                case CANCEL_INQUIRY:
                    mVideoDiagnoseLL.setVisibility(View.VISIBLE);
                    break;
                // The package screen is started by class name, so the string must match an
                // activity declared in the installed app.
                case GET_MEMBERSHIP_PACKAGES:
                    Bundle send = new Bundle();
                    send.putSerializable("package", mHealthPackageBean);
                    Intent intent = new Intent();
                    intent.setClassName(TeamDoctorDetailActivity.this, "com.melmerio.person.view.activity.user.healthpackage.HealthPackageInfoActivity");
                    intent.putExtras(send);
                    IntentUtil.startActivity(TeamDoctorDetailActivity.this, intent);
                    break;
                case ENTER_WORD_DIAGNOSE:
                    // The family data reply leads to GET_FAMILY_SUCCESS, which with type "2"
                    // reaches START_TUWEN.
                    queryFamilyData();
                    break;
                case HERMIT_INQUIRY_DOCTOR_IS_LINEUP:
                    String hermitIsOnline = (String) msg.obj;
                    if (!hermitIsOnline.trim().equals("0")) {

                    }
                    break;
                case START_TUWEN:
                    // For an open consultation, mConsultStatus is used as the apply id and the
                    // doctor id as uid. mGetDoctorName is switched to the doctor id, so later
                    // reloads query by that id.
                    if ("0".equals(mConsultStatus)) {//没问诊
                        IntentUtil.startActivity(TeamDoctorDetailActivity.this, ChooseFamilyActivity.actionToActivity(TeamDoctorDetailActivity.this, mDoctorDetails,
                            mDoctorID, 0, new Bundle()));
                    } else {
                        ReceptionListResp.ConsultContent c = new ReceptionListResp.ConsultContent();
                        c.setApply_id(mConsultStatus);
                        c.setUid(mDoctorID);
                        c.setId(mDoctorDetails.getData().getTopic_id());
                        c.setState(1);
                        mGetDoctorName = mDoctorID;
                        IntentUtil.startActivity(TeamDoctorDetailActivity.this,MsgAdviseActivity.actionToActivity(TeamDoctorDetailActivity.this,c,mDoctorDetails,mDoctorID));
                    }
                    break;
                case IS_DIAGNOSE://直接问诊
                    if ("anychat".equals("anychat")) {
                        // Needs a token. Camera and audio are requested together: once granted,
                        // WiFi (network type "1") continues to family data unless the activity is
                        // finishing, and other networks ask for confirmation first. A permission
                        // that can no longer be requested opens the settings tip.
                        if (!PersonAppHolder.CacheData.getAccessToken().equals("")) {
                            // 请求动态权限
                            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                        @Override
                                        public void onRequestPermissionGranted() {
                                            mPermission = 0;
                                            mUserID = PersonAppHolder.CacheData.getUid();
                                            if (Tools.GetNetworkType(context).equals("1")) {// wifi
                                                if (!isFinishing()) {
                                                    queryFamilyData();
                                                }
                                            } else {//4G or others
                                                showNetworkTypeDialog();
                                            }
                                        }

                                        @Override
                                        public void onRequestPermissionDenied() {
                                            ToastUtil.shortShow("相关权限被拒绝");
                                            mPermission = 0;
                                        }

                                        @Override
                                        public void onRequestPermissionNeverDenied(String deniedPermission) {
                                            mPermission = 3;
                                            if (mPermission != 0) {
                                                showPermissionTipDialog();
                                            }
                                        }
                                    }, mRxPermissions,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO);
                        } else {
                            IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                        }
                    } else {
                        if (PersonAppHolder.CacheData.getIsLineUp().equals("") && SharedPreUtil.getString(context, "admissionssuccesszhong", "").equals("")) {
                            if (Tools.isFlash_Exists(context)) {//px
                                if (!PersonAppHolder.CacheData.getAccessToken().equals("")) {
                                    mUserID = PersonAppHolder.CacheData.getUid();
                                    if (Tools.GetNetworkType(context).equals("1")) {// wifi
                                        queryFamilyData();
                                    } else {//4G or others
                                        showNetworkTypeDialog();
                                    }
                                } else {
                                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                                }
                            } else {
                                showInstallFlashDialog();
                            }
                        } else {
                            if (!PersonAppHolder.CacheData.getIsLineUp().equals("")) {
                                showLineUpDialog(SharedPreUtil.getString(context, "doctorname", ""), 1);
                            } else {
                                showLineUpDialog(SharedPreUtil.getString(context, "doctorname", ""), 2);
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Written into the consultation URI as its videoType field.
     */
    int mChooseDiagnoseType = 1;

    /**
     * Makes sure the score has a decimal part, then sets the digits after the point to 30 pixels.
     * Example: "4.8" keeps "4." at normal size and shows "8" small; "5" becomes "5.0" with a small
     * "0".
     */
    private CharSequence setTextSize(String str) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(str);
        if (!str.contains(".")) {
            sb.append(".0");
        }
        int point_index = sb.toString().indexOf(".");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(30);
        sb.setSpan(absoluteSizeSpan, point_index + 1, sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return sb;
    }
}
