/*
 * Shows a patient waiting in a video-consultation queue and keeps them connected to the queue
 * server through the shared VideoClientNet socket client. initView reads the launch extras and the
 * cached user info, then initConnect registers a broadcast receiver, opens the socket and creates
 * the timers. Server replies arrive as broadcasts, and the receiver converts most of them into
 * messages for LineUpHandler, which updates the screen and drives login, waiting counts,
 * reconnection and the hand-off to the video screen. After a connect (message 1) the activity logs
 * in with an FMSUserBean, and a 10-second watchdog backs out if no reply comes. A dropped link
 * (message 12) opens a 60-second reconnect window. Exit paths such as cancel, login failure,
 * reconnect failure and maintenance call clearCache to tear the socket client down.
 */
package com.melmerio.person_comm_library.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bairuitech.anychat.AnyChatCoreSDK;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.melmerio.core.AppHolder;
import com.melmerio.core.event.SocketConnectTimeoutEvent;
import com.melmerio.core.request.socket.FrameworkWindow;
import com.melmerio.core.request.socket.LogicProcessor;
import com.melmerio.core.request.socket.NetListener;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.VideoPriceResp;
import com.melmerio.person_comm_library.model.event.ChooseFamilyFinishEvent;
import com.melmerio.person_comm_library.request.socket.PersonVideoHandler;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.person_comm_library.util.StatusBarUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.person_pharmacy_library.support.javavisit.VideoClientNet;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.ClientActionFactroy;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.EventHandlerManager;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.StartVisitEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSBaseInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * DoctorDetails is the type the presenter delivers, through loadSuccess, after queryDoctorData
 * asks it for a doctor's details.
 */
public class LineUpActivity extends BaseActivity<DoctorDetails, LineUpPresenter> implements View.OnClickListener, LineUpContract.ILineUpContractView {

    /**
     * The same 60 000 ms value sets the length of ReconnectionTimer and is the cutoff that message
     * 12 checks before it calls reconnectionFailed.
     */
    private static final long RECONNECTION_TIME_COUNT = 60000;// 60秒
    /**
     * connectionFail and connectionBroken set this. Message 12 opens a reconnect window only while
     * this flag and mIsFirstConnect are both true, and clears it when it does.
     */
    private boolean mIsNetworkDisconnected = false;
    /**
     * Only the first disconnect message of a burst starts the reconnect window. Message 12 clears
     * this flag, and the "video_key_connect_server_success" broadcast sets it back so that a later
     * drop opens a fresh window.
     */
    private boolean mIsFirstConnect = true;
    /**
     * Once true, a later connectionSuccess sends a reconnection request carrying passToken through
     * setToReconnect instead of posting message 1, which would start a fresh login.
     */
    private boolean mIsReconnectToServer = false;
    /**
     * Clock time at which message 12 opened the current reconnect window. Each later message 12
     * measures the elapsed time from here.
     */
    private long mReconnectionTime = 0;
    private View mWainlayout;
    private TextView mTvDocDept, mTvWaitNum;
    private ImageButton mIbBack;
    private RoundImageView ivDoctorView;
    private TextView tvDoctorName, tvWaitTime, tvWaitingTime;
    private TextView btCancelWait;
    private DoctorDetails mDoctorDetail;
    private ChooseFamilyResp mChooseFamilyResp;
    /**
     * These are the message codes LineUpHandler handles. Codes 1 (connected) and 12 (connection
     * lost) are used as bare literals next to them.
     */
    public static final int LOGIN_SUCCESS = 6;
    public static final int LOGIN_FAIL = 7;
    public static final int START_VISIT = 9;
    public static final int WAIT_TIME = 10;
    public static final int TRIAGE_PATIENT = 11;
    public static final int UPDATE_WAITING_NUM = 18;
    /**
     * Because this field is static, it outlives any single activity instance. clearCache exits the
     * window and nulls it.
     */
    public static FrameworkWindow mFrameworkWindow;
    /**
     * Created with Long.MAX_VALUE milliseconds and a 1-second interval, so it ticks about once a
     * second for as long as the screen lives. Each tick posts WAIT_TIME.
     */
    private LineUpTimer mLineUpTimer;
    /**
     * Set when initConnect runs. WAIT_TIME subtracts it from the current time to show how long the
     * user has waited.
     */
    private long mStartLineupTime = 0;
    private Context context;
    private VideoClientNet mClientNet;
    private String mApplyId;
    private String mDoctorId;
    private String mApplyDoctorId;
    /**
     * Runs for 20 s after a triage request arrives. If the user has not answered by then, onFinish
     * accepts the triage on the user's behalf.
     */
    private DoctorTriageTimer mDoctorTriageTimer;
    /**
     * Started right after the login frame is sent and cancelled by "video_login_success". If it
     * runs out, the activity tears the socket down and leaves.
     */
    private SocketLoginCallBackTimer mSocketLoginCallBackTimer;
    private ReconnectionTimer mReconnectionTimer;
    /**
     * The "video_start_visit" broadcast stores the event here before it posts START_VISIT.
     * START_VISIT reads it and treats a null value as a failed visit.
     */
    private StartVisitEvent receiveVisitUpdate;
    /**
     * Holds whichever dialog was shown last, either the triage prompt or the stopVisit notice. The
     * doctor-cancel broadcast and DoctorTriageTimer dismiss it through this field.
     */
    private AlertDialog mDoctorTriageDialog;

    /**
     * When this is 272, initSocket does not connect, passToken comes from the extras, and the wait
     * estimate is shown at once from "wait_number".
     */
    private int mKeyIsFrom;
    private int mWaitingNumber;
    /**
     * When this is above zero, START_VISIT sends it to the server. It is also passed on to the
     * video screen as "video_time".
     */
    private int mVideoTime;
    private VideoPriceResp mVideoPriceResp;
    private int mFamilycode;
    private String mPayType;
    private String mFromStr = "";
    /**
     * Set when the user confirms the cancel dialog. From then on the NetListener callbacks post
     * neither a login nor a reconnect message.
     */
    private boolean mIsCancelLineUp = false;
    /**
     * Defaults to 4. It is sent as the login pay type and forwarded as "key_pay", and the value 6
     * also adds "is_from_net" to the hand-off bundle.
     */
    private int mKeyPayType = 4;
    /**
     * Filled from the extras when key_is_from is 272, or from "video_login_success".
     * setToReconnect sends it, and loadToMainDiagnose forwards it.
     */
    private String passToken;
    private CustomProgressDialog mWaitDialog;
    /**
     * Set by the "video_disconnect" broadcast. While it is true, message 12 does not show the
     * waiting dialog.
     */
    private boolean isOfflineDoc;
    private AlertDialog mServerMaintenanceDialog;
    /**
     * Comes from the extras, "video_login_success" or an accepted triage. It is forwarded as
     * "Key_room_id" and keeps its old value when parsing fails.
     */
    private int mRoomId;
    public AnyChatCoreSDK anyChatSDK;
    /**
     * Filled by START_VISIT from the event's vId, or on reconnect from the doctor's room phone. It
     * is sent to the video screen as "UserID".
     */
    private String vid = "";
    private DoctorAcceptTriageEvent mDoctorAcceptTriageUpdate;
    private FMSBaseInfoBean mDoctorInfo;
    /**
     * Parsed from the cached "userinfo" JSON. Message 1 reads entry 0 of this list and skips the
     * whole login when the list is null.
     */
    private List<UserInfoResp> mUserInfoBean;
    /**
     * Read from "doc_yuyue_from_list". When true, the login bean is marked with
     * setBespeakApply(1).
     */
    private boolean mIsCmDoctor;


    @Override
    public int getLayoutId() {
        return R.layout.line_up;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public void initView(View view) {
        mWainlayout = findViewById(R.id.ll_wait_num);
        mTvWaitNum = (TextView) findViewById(R.id.tv_wait_num);
        mTvDocDept = (TextView) findViewById(R.id.tv_doctor_dept);
        mIbBack = (ImageButton) findViewById(R.id.ib_title);
        ivDoctorView = (RoundImageView) findViewById(R.id.iv_doctor_view);
        tvDoctorName = (TextView) findViewById(R.id.tv_doctor_name);
        tvWaitTime = (TextView) findViewById(R.id.tv_wait_time);
        tvWaitingTime = (TextView) findViewById(R.id.tv_waiting_time);
        btCancelWait = (TextView) findViewById(R.id.bt_cancel_wait);
        btCancelWait.setOnClickListener(this);
        mIbBack.setOnClickListener(this);
        context = this;
        // The extras must include "doctordetail_v", because mDoctorId is read from it a few lines
        // down. Any other missing int extra falls back to 0 or to its stated default.
        Bundle bundle = getIntent().getExtras();
        mDoctorDetail = (DoctorDetails) bundle.getSerializable("doctordetail_v");
        mIsCmDoctor = bundle.getBoolean("doc_yuyue_from_list", false);
        mFamilycode = bundle.getInt("linsi_content_3", 0);
        mChooseFamilyResp = (ChooseFamilyResp) bundle.getSerializable("choose_family");
        mKeyIsFrom = bundle.getInt("key_is_from");
        mWaitingNumber = bundle.getInt("wait_number");
        mRoomId = bundle.getInt("key_roomId");
        mApplyId = bundle.getString("key_applyId");
        mKeyPayType = bundle.getInt("key_payType", 4);
        mFromStr = bundle.getString("from");
        mVideoTime = bundle.getInt("video_time", 0);
        mVideoPriceResp = (VideoPriceResp) bundle.get("video_resp");
        mPayType = bundle.getString("pay_type");
        mDoctorId = mDoctorDetail.getData().getMember_name();
        mWaitDialog = DialogUtil.getWaitDialog(this);
        mWaitDialog.setMessage(getString(R.string.connceting_server));
        mWaitDialog.setCanceledOnTouchOutside(false);
        // Only this launch mode brings a pass token with it. In the other modes passToken stays
        // unset until "video_login_success" supplies one.
        if (mKeyIsFrom == 272) {
            passToken = bundle.getString("key_passToken");
        }
        // "userinfo" is the user's info as JSON, kept after a login (WorkMainPresent.getUserInfo)
        // and by UserInfoActivity.
        @SuppressWarnings("unchecked") BaseTResp<List<UserInfoResp>> resp = new Gson().fromJson(
                SharedPreUtil.getString(this, "userinfo", ""),
                new TypeToken<BaseTResp<List<UserInfoResp>>>() {
                }.getType());
        // From here on, only the data list is kept. Message 1 reads its first entry for the
        // address, mobile, job and allergy fields.
        mUserInfoBean = resp.getData();
        LogUtil.e(TAG, mDoctorId);
        LogUtil.e(TAG, PersonAppHolder.CacheData.getUid());
        // initConnect registers the receiver and sets up the socket before addListener fills in
        // the doctor card. InitSDK then starts the AnyChat SDK once.
        initConnect();
        addListener();
        InitSDK();

        StatusBarUtil.setColor(this, getResources().getColor(R.color.day_colorPrimary), 100);
    }


    @Override
    public void loadSuccess(DoctorDetails doctorDetails) {
        // This is the presenter's reply to queryDoctorData after a triage switch. The refresh goes
        // through the handler, so TRIAGE_PATIENT redraws the card for the new doctor.
        mDoctorDetail = doctorDetails;
        LineUpHandler.sendEmptyMessage(TRIAGE_PATIENT);

    }


    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new LineUpPresenter(this);
    }

    /**
     * Registers the receiver before initSocket connects, so that login replies sent as broadcasts
     * have a listener. It then creates each timer only if it is still null, so calling it again
     * does not duplicate them.
     */
    public void initConnect() {
        registerReceiver();// 注册广播
        initSocket();// 初始化socket参数
        if (mKeyIsFrom == 272) {
            // No connect is made in this mode, so the estimate comes from the launch extra.
            // VideoMsgAdviseFragment.LAST_TIME is also reset to 0.
            tvWaitTime.setText(Tools.getWaitingTime(mWaitingNumber) + "");
            VideoMsgAdviseFragment.LAST_TIME = 0;
        }

        mStartLineupTime = System.currentTimeMillis();

        if (mLineUpTimer == null) {
            // Long.MAX_VALUE milliseconds means the countdown never ends in practice, so this acts
            // as a one-second repeating tick.
            mLineUpTimer = new LineUpTimer(Long.MAX_VALUE, 1000);
            mLineUpTimer.start();
        }

        if (mDoctorTriageTimer == null) {
            mDoctorTriageTimer = new DoctorTriageTimer(20000, 1000);
        }

        if (mReconnectionTimer == null) {
            // Over 60 s at 3 s intervals there are about 20 ticks. Each tick retries the
            // connection when a network is present, and onFinish makes one last attempt.
            mReconnectionTimer = new ReconnectionTimer(
                    RECONNECTION_TIME_COUNT, 3000);
        }

        if (mSocketLoginCallBackTimer == null) {
            mSocketLoginCallBackTimer = new SocketLoginCallBackTimer(10000, 1000);
        }

        Tools.setTranslucent(this);
        // From API 19, the back button's top padding is the status bar height plus half of 48 dp
        // in pixels, converted back with px2dip. For example, at density 3 with a 75 px bar this
        // gives 75 + 72 = 147 px, about 49.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            int statusbarHeight = Tools.getStatusBar_Height(this);
            int btnPadding = statusbarHeight + ILCommonUtil.dip2px(this, 48) / 2;
            mIbBack.setPadding(0, ILCommonUtil.px2dip(this, btnPadding), 0, 0);
        }

    }

    public void initSocket() {
        // The client is built with a PersonVideoHandler. On a normal launch, connect receives
        // LineUpHandler, and the listener below turns link events into messages 1 and 12.
        mClientNet = VideoClientNet.getInstance(new PersonVideoHandler());
        if (mKeyIsFrom != 272) {
            mClientNet.connect(ServiceURL.SOCKET_IP,
                    ServiceURL.SOCKET_PORT_VIDEO, LineUpHandler);
        }
        // Each callback only sets flags and posts a handler message, so the UI work happens in
        // LineUpHandler.
        mNetListener = new NetListener() {
            public void connectionFail() {
                // 连接失败
                LogUtil.i(TAG, "LineUpActivity---connectionFail");
                mIsNetworkDisconnected = true;

                // After the user confirms cancel, a failing link is ignored instead of opening a
                // reconnect window.
                if (!mIsCancelLineUp) {
                    LineUpHandler.sendEmptyMessage(12);
                }
            }

            public void connectionSuccess() {
                // 连接成功
                LogUtil.i(TAG, "LineUpActivity---connectionSuccess");
                // Stops the 3-second retries as soon as any connect succeeds.
                if (mReconnectionTimer != null) {
                    mReconnectionTimer.cancel();
                }

                if (!mIsCancelLineUp) {
                    // If an earlier drop set mIsReconnectToServer, this resumes the queued session
                    // with the token. Otherwise message 1 performs the first login.
                    if (mIsReconnectToServer) {
                        setToReconnect();
                    } else {
                        LineUpHandler.sendEmptyMessage(1);
                    }
                }
            }

            public void connectionBroken() {
                // 网络中断
                LogUtil.i(TAG, "LineUpActivity---connectionBroken");
                mIsNetworkDisconnected = true;
                if (!mIsCancelLineUp) {
                    LineUpHandler.sendEmptyMessage(12);
                }
            }
        };
        mClientNet.addListener(mNetListener);

        // The LogicProcessor reads pending socket messages. It checks mClientNet for null because
        // clearCache can null the client while the window still exists.
        mFrameworkWindow = new FrameworkWindow(new LogicProcessor() {
            public void run() {
                if (mClientNet != null) {
                    mClientNet.readMessage();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_cancel_wait) {
            cancelLineup();
        } else if (id == R.id.ib_title) {
            // The socket is torn down before leaving, so navigating back does not keep the queue
            // session alive.
            clearCache();
            onBackPressed();
        }
    }

    public void cancelLineup() {

        // The dialog is shown first, and then its window gets the custom layout and transparent
        // background. The tishi_content, cance_id and queding_id views are looked up in that
        // layout.
        final android.app.AlertDialog cancelLineupDialog = new android.app.AlertDialog.Builder(context).create();
        cancelLineupDialog.show();
        cancelLineupDialog.setCanceledOnTouchOutside(false);
        Window window = cancelLineupDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);
        TextView tvContent = (TextView) window.findViewById(R.id.tishi_content);
        tvContent.setText(context.getResources().getString(R.string.cance_lineup));
        TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
        tvCancel.setText("取消");
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        tvConfirm.setText("确定");
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                cancelLineupDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Tells subscribers that the family-choice flow is finished before the queue is
                // left.
                EventBus.getDefault().post(new ChooseFamilyFinishEvent());
                // Set before the stop frames are sent so that any link callbacks they cause stay
                // silent.
                mIsCancelLineUp = true;
                // clearCache may already have nulled the client, so a fresh instance is fetched to
                // send the stop frames.
                if (mClientNet == null) {
                    mClientNet = VideoClientNet
                            .getInstance(new PersonVideoHandler());
                }

                if (mClientNet != null) {
                    // Sends stop-lineup, then safe-exit 100 ms later, then stops the client and
                    // finishes the activity.
                    mClientNet.getFactory().fmsMBean_userStopLineUp();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mClientNet.getFactory().fmsMBean_safeExit();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mClientNet.stop();
                    finish();
                }
                // clearCache then removes the listener, closes the client and resets the shared
                // VideoClientNet instance.
                clearCache();
                cancelLineupDialog.dismiss();
            }
        });
    }

    /**
     * Compares each action string in turn. Login, wait count and visit results become handler
     * messages, while triage, reconnect, cancel and maintenance actions are handled here directly.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("video_login_success")) {

                // The wait count is boxed into msg.obj and defaults to -1 when the extra is
                // missing. LOGIN_SUCCESS unboxes it.
                Message msg = Message.obtain();
                msg.what = LOGIN_SUCCESS;
                msg.obj = intent.getIntExtra("waitnum", -1);

                String roomIdStr = intent.getStringExtra("key_roomId");
                passToken = intent.getStringExtra("key_passToken");
                LogUtil.d("-------roomId-------", roomIdStr);
                try {
                    // A missing or non-numeric room ID throws here, is caught, and leaves mRoomId
                    // unchanged.
                    mRoomId = Integer.parseInt(roomIdStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LineUpHandler.sendMessage(msg);

                // A login reply arrived, so the 10-second watchdog must not fire.
                if (mSocketLoginCallBackTimer != null) {
                    mSocketLoginCallBackTimer.cancel();
                }
            } else if (intent.getAction().equals(
                    "video_update_waitnum")) {
                Message msg = Message.obtain();
                msg.what = UPDATE_WAITING_NUM;
                msg.obj = intent.getIntExtra("waitnum", -1);
                LineUpHandler.sendMessage(msg);
            } else if (intent.getAction().equals(
                    "video_login_fail")) {// 登陆失败

                Message msg = Message.obtain();
                msg.what = LOGIN_FAIL;
                msg.obj = intent.getStringExtra("error_msg");
                LineUpHandler.sendMessage(msg);
            } else if (intent.getAction().equals(
                    "video_start_visit")) { // 接诊更新

                Message msg = Message.obtain();
                msg.what = START_VISIT;
                // The event travels in a field rather than in the message. The handler reads
                // receiveVisitUpdate when it runs.
                receiveVisitUpdate = (StartVisitEvent) intent.getExtras().get(
                        "ReceiveVisitUpdate");
                LineUpHandler.sendMessage(msg);
            } else if (intent
                    .getAction()
                    .equals("video_lineup_doctor_triage_request")) {// 用户排队，医生分诊请求

                try {
                    intent.getStringExtra("applyMsg");
                    // Keeps the requesting doctor's ID for the accept or reject call, then shows
                    // the prompt.
                    mApplyDoctorId = intent.getStringExtra("key_applyDoctorId");
                    doctorTriageDg();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If the user does not answer within 20 s, DoctorTriageTimer.onFinish accepts the
                // triage and closes the prompt.
                mDoctorTriageTimer.start();
            } else if (intent
                    .getAction()
                    .equals("video_doctor_triage")) {// 用户等待，医生接受分诊

                try {

                    ToastUtil.shortShow(R.string.line_up_fenzhen_success);
                    // Keeps the whole event because TRIAGE_PATIENT later reads its room user
                    // count. The new doctor's base info and room ID are stored too.
                    mDoctorAcceptTriageUpdate = (DoctorAcceptTriageEvent) intent
                            .getExtras().get("DoctorAcceptTriageUpdate");
                    mDoctorInfo = mDoctorAcceptTriageUpdate.getTriageDoctorData().getBaseInfo();
                    mRoomId = Integer.parseInt(mDoctorAcceptTriageUpdate.getTriageDoctorData().getBaseInfo().getRoomID());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Asks the presenter for the new doctor's details by client ID. loadSuccess then
                // posts TRIAGE_PATIENT.
                queryDoctorData(mDoctorInfo.getClientID());
            } else if (intent.getAction().equals("video_disconnect")) {//非法登录
                // Defaults to 0. showIllegalOutDialog has text for reasons 1, 3 and 5 only, and
                // any other value keeps the layout's own text.
                int reason = intent.getIntExtra("key_disconnect_reason", 0);
                isOfflineDoc = true;
                showIllegalOutDialog(reason);
            } else if (intent.getAction().equals("video_key_connect_server_success")) {// 重连服务器成功
                LogUtil.i("-----LineUpActivity----", "onFmsUserReconnectionRes,重连服务器成功");
                // Resets the flags so the next drop opens a fresh 60-second window, and keeps
                // mIsReconnectToServer true so later connects resume the session.
                mIsFirstConnect = true;
                mIsNetworkDisconnected = false;
                mIsReconnectToServer = true;
                mReconnectionTimer.cancel();
                mWaitDialog.dismiss();
                ToastUtil.shortShow(R.string.reconnect_sucess);
                boolean isContain = false;
                FMSDoctorBean mFMSDoctorBean = (FMSDoctorBean) intent.getSerializableExtra("key_FMSDoctorBean");
                List<FMSUserBean> mUserList = null;
                // A missing doctor bean only shows a toast. The user stays on this screen.
                if (mFMSDoctorBean == null) {
                    ToastUtil.shortShow(R.string.reconnect_sucess_doc_quit);
                } else {
                    // Looks for the user's own uid among the waiting clients. For example, with
                    // waiting clients A and B and own uid C, isContain stays false and the visit
                    // opens using the doctor's room phone. A null list gives the same result.
                    mUserList = (List<FMSUserBean>) intent.getExtras().get("key_waiting_person_list");
                    if (mUserList != null) {
                        for (int i = 0; i < mUserList.size(); i++) {
                            if (mUserList.get(i).getBaseInfo().getClientID().equals(PersonAppHolder.CacheData.getUid())) {
                                isContain = true;
                                break;
                            }
                        }
                    }

                    if (!isContain) {// 已不在排队列表中，进入问诊
                        vid = mFMSDoctorBean.getRoomPhone();
                        loadToMainDiagnose();
                    }

                    // After a reconnect with a doctor present, a heartbeat is sent at once.
                    if (mClientNet != null) {
                        mClientNet.sendHeartMessage();
                    }
                }


            } else if (intent.getAction().equals("video_key_connect_server_fail")) { // 重连服务器失败
                LogUtil.i("-----LineUpActivity----", "onFmsUserReconnectionRes,重连服务器失败");
                // Stops any further retries before showing the timeout dialog.
                if (mReconnectionTimer != null) {
                    mReconnectionTimer.cancel();
                }
                reconnectionFailed();
            } else if (intent.getAction().equals("video_cancel_lineup")) {// 用户取消排队成功
                ToastUtil.shortShow(R.string.cancel_lineup_success);
                // Whether the cancel succeeded or failed, the activity sends safe-exit, tears down
                // and goes back. The failure branch also checks getFactory for null.
                if (mClientNet != null) {
                    mClientNet.getFactory().fmsMBean_safeExit();
                }

                clearCache();
                onBackPressed();
            } else if (intent.getAction().equals("video_cancel_lineup_fail")) {// 用户取消排队失败
                ToastUtil.shortShow(R.string.cancel_lineup_fail);
                if (mClientNet != null && mClientNet.getFactory() != null) {
                    mClientNet.getFactory().fmsMBean_safeExit();
                }

                clearCache();
                onBackPressed();
            } else if (intent.getAction().equals("video_doc_cancel_trigger")) {// 医生端取消分诊
                // The doctor withdrew the request, so the prompt closes and the 20-second
                // auto-accept stops.
                if (mDoctorTriageDialog != null
                        && mDoctorTriageDialog.isShowing()) {
                    mDoctorTriageDialog.dismiss();
                }

                if (mDoctorTriageTimer != null) {
                    mDoctorTriageTimer.cancel();
                }
            } else if (intent.getAction().equals("com.melmerio.m.offline")) {// 退出登录广播
            } else if (intent.getAction().equals("key_DoctorReconnectingEvent")) {
                ToastUtil.shortShow(R.string.doc_reconnecting);
            } else if (intent.getAction().equals("key_DoctorReconnectionUpdate")) {
                ToastUtil.shortShow(R.string.doc_reconnect_success);
                // Once the doctor is back, a heartbeat is sent straight away.
                if (mClientNet != null) {
                    mClientNet.sendHeartMessage();
                }
            } else if (intent.getAction().equals("key_server_maintance")) {// 服务器维护
                String server_msg = intent.getStringExtra("key_server_msg");
                // Null or empty maintenance messages are ignored.
                if (server_msg != null && !server_msg.equals("")) {
                    maintenanceServer(server_msg);
                }
            } else if (intent.getAction().equals("video_login_token_undate")) {
            }
        }
    };
    /**
     * Fully transparent colour 0. Every custom dialog here uses it as its window background so
     * that only the inflated layout is visible.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);
    /**
     * Holds the maintenance text shown last. An identical repeat does not show the dialog again
     * until confirm resets this to "".
     */
    private String buffer_server_msg = "";

    /**
     * Exits the read loop first, then detaches the listener so link callbacks from stop and close
     * no longer reach this screen. Both the field and VideoClientNet.instance are nulled, so later
     * code that fetches a client goes through getInstance again.
     */
    public void clearCache() {

        if (mFrameworkWindow != null) {
            mFrameworkWindow.exit();
            mFrameworkWindow = null;
        }

        if (mClientNet != null) {
            mClientNet.removeListener(mNetListener);
            mClientNet.stop();
            mClientNet.getFactory().fmsMBean_userStopLineUp();
            mClientNet.close();
            // Also unregisters the client's original handler from EventHandlerManager before the
            // references are dropped.
            EventHandlerManager.getInstance().removeHandler(mClientNet.getOrgHandler());
            mClientNet = null;
            VideoClientNet.instance = null;
        }
    }

    NetListener mNetListener;
    /**
     * Created on the main thread as a field, so every case runs on the UI thread. Broadcasts, link
     * callbacks and timers all reach the screen through here.
     */
    private Handler LineUpHandler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                // Cancels retries, then sends the version as "versionName.protocol", then the
                // login, which only happens when cached user info exists.
                case 1:// 连接服务器成功
                    LogUtil.i(TAG, "LineUpActivity---连接成功");
                    if (mReconnectionTimer != null) {
                        mReconnectionTimer.cancel();
                        mIsNetworkDisconnected = false;
                    }

                    if (mClientNet != null) {
                        mClientNet.getFactory().fmsMBean_version(AppHolder.getVersionName() + "." + ClientActionFactroy.getProtocol());// 发送当前的版本号
                    }
                    //排队信息
                    if (mUserInfoBean != null) {
                        // The chosen family member from mChooseFamilyResp supplies the name, sex,
                        // age and birthday. Entry 0 of the cached account list supplies the
                        // address, mobile, marriage, job and ID code.
                        UserInfoResp userinforesp = mUserInfoBean.get(0);
                        FMSUserBean fu = new FMSUserBean();
                        FMSBaseInfoBean fb = new FMSBaseInfoBean();
                        fb.setClientID(PersonAppHolder.CacheData.getUid());
                        UserInfoResp info = PersonAppHolder.CacheData.getUserInfoResp();
                        if (info != null) {
                            info.getName();
                        }
                        fb.setClientName(mChooseFamilyResp.getName());
                        // The isCMM flag is set only when chinese_medicine_doctor is 1. Otherwise
                        // the bean keeps its default.
                        if (mDoctorDetail.getData().getChinese_medicine_doctor() == 1) {
                            fb.setIsCMM(1);
                        }

                        fb.setSex(mChooseFamilyResp.getSex());
                        fb.setClientType(1);// 客户端类型
                        fb.setRunType("mobilePersonal");
                        if (mIsCmDoctor) {
                            fu.setBespeakApply(1);
                        }
                        // Starts with the cached account's raw icon. If the list entry has an
                        // icon, the resolved URL set further down replaces it.
                        fu.setUserHeadPic(PersonAppHolder.CacheData.getUserInfoResp().getIcon());
                        fu.setBaseInfo(fb);
                        fu.setAge(mChooseFamilyResp.getAge());
                        fu.setBrithDate(mChooseFamilyResp.getBirthday());
                        fu.setDrugstoreAddress(userinforesp.getAddress());
                        fu.setDrugstorePhone(userinforesp.getMobile());
                        fu.setIsMarriage(userinforesp.getMarriage());
                        fu.setVisitMemberAdress(userinforesp.getAddress());
                        if (StringUtil.isNotEmpty(userinforesp.getCensus_address())) {
                            fu.setCensusAddress(userinforesp.getCensus_address());
                        } else {
                            fu.setCensusAddress("");
                        }

                        fu.setVisitPhone(userinforesp.getMobile());
                        fu.setVisitTime(Tools.getMillisecondToDate_hms(System.currentTimeMillis()));// 就诊时间
                        // Id 0 (a booking's patient) selects the extra fields of the chosen entry.
                        if (mChooseFamilyResp.getId() == 0) {
                            // The family entry's own allergy text wins. If it is empty, the
                            // account's allergy is used instead, and any other id sends "".
                            if (StringUtil.isNotEmpty(mChooseFamilyResp.getYp_all())) {
                                fu.setYpAllergic(mChooseFamilyResp.getYp_all());
                            } else {
                                fu.setYpAllergic(userinforesp.getAllergic());
                            }
                        } else {
                            fu.setYpAllergic("");
                        }

                        fu.setSourceNote("Android个人");
                        fu.setApplyID(mApplyId);
                        fu.setPaytype(mKeyPayType);

                        if (StringUtil.isNotEmpty(userinforesp.getJob_type())) {
                            fu.setJobType(userinforesp.getJob_type());
                        } else {
                            fu.setJobType("");
                        }
                        fu.setCrideCode(userinforesp.getCrid_code());
                        // Weight follows the same rule as allergy: the entry's weight, otherwise
                        // the account's, and "" for any other id.
                        if (mChooseFamilyResp.getId() == 0) {
                            if (StringUtil.isNotEmpty(mChooseFamilyResp.getWeight())) {
                                fu.setWeight(mChooseFamilyResp.getWeight());
                            } else {
                                fu.setWeight(userinforesp.getWeight());
                            }
                        } else {
                            fu.setWeight("");
                        }

                        fu.setAccessToken(PersonAppHolder.CacheData.getAccessToken());
                        fu.setCridCode(userinforesp.getCrid_code());
                        fu.setVisitMemberAdress(userinforesp.getAddress());

                        if (userinforesp.getIcon() != null
                                && !(userinforesp.getIcon().equals(""))) {
                            fu.setUserHeadPic(PersonAppHolder.CacheData.getUserInfoHeadPicUrl(userinforesp.getIcon()));
                        }
                        // Only "from_doc_team_diagnose" marks the request as a doctor-team visit
                        // (1). Every other source sends 0.
                        if (mFromStr.equals("from_net_diagnose")) {
                            fu.setIsDoctorTeam(0);
                        } else if (mFromStr.equals("from_doc_team_diagnose")) {
                            fu.setIsDoctorTeam(1);
                        } else {
                            fu.setIsDoctorTeam(0);
                        }
                        if (mClientNet != null) {
                            // The login names the target doctor by member_name. The watchdog
                            // starts right after, and "video_login_success" must cancel it within
                            // 10 s.
                            mClientNet.getFactory().fmsMBean_userLogin(mDoctorDetail.getData().getMember_name(), fu);
                        }
                        mSocketLoginCallBackTimer.start();
                    }
                    break;
                case LOGIN_SUCCESS:
                    LogUtil.i(TAG, "LineUpActivi---登录成功...");
                    if (mClientNet != null) {
                        // Starts the heartbeat as soon as the server accepts the login.
                        mClientNet.sendHeartMessage();
                    }

                    // The row shows n − 1. For example, 3 shows 2 with the row visible, while 1 or
                    // the default -1 hides the row.
                    int msg_waiting_person = (Integer) msg.obj;
                    tvWaitTime.setText(Tools.getWaitingTime(msg_waiting_person) + "");
                    if (msg_waiting_person > 1) {
                        mWainlayout.setVisibility(View.VISIBLE);
                        mTvWaitNum.setText(msg_waiting_person - 1 + "");
                    } else {
                        mWainlayout.setVisibility(View.GONE);
                    }
                    break;
                case LOGIN_FAIL:
                    if (msg.obj != null) {
                        // That exact server text goes to stopVisit. Any other text, or a null text
                        // that is appended as "null", shows a toast, tears down and leaves.
                        if (msg.obj.equals("问诊中不可重复登录")) {
                            stopVisit();// 停止排队
                        } else {
                            ToastUtil.shortShow(getResources().getString(R.string.login_socket_fail) + msg.obj);
                            clearCache();
                            onBackPressed();
                        }
                    } else {
                        ToastUtil.shortShow(getResources().getString(R.string.login_socket_fail) + msg.obj);
                        clearCache();
                        onBackPressed();
                    }
                    break;
                case START_VISIT: // 接诊
                    if (receiveVisitUpdate != null) {
                        // The consultation length is sent to the doctor only when one was bought,
                        // that is, when mVideoTime is above 0.
                        if (mVideoTime > 0) {
                            LogUtil.d(TAG, "dispatchMessage22: " + mVideoTime);
                            if (mClientNet != null) {
                                mClientNet.getFactory().fmsMBean_giveDoctorVisitTime(mVideoTime);
                            }
                        }

                        LogUtil.d(TAG, "dispatchMessage11: " + mVideoTime);

                        // Takes the visit's vId and apply ID from the event, then hands off to the
                        // video screen.
                        vid = receiveVisitUpdate.getvId();
                        mApplyId = receiveVisitUpdate.getApplyID();
                        ToastUtil.shortShow(R.string.doc_jiezhen);
                        LogUtil.d(TAG, "receiveVisitUpdate" + mApplyId);
                        loadToMainDiagnose();
                    } else {
                        ToastUtil.shortShow(getResources().getString(R.string.doc_jiezhen_fail) + " " + msg.obj);
                        clearCache();
                        onBackPressed();
                    }
                    break;
                case WAIT_TIME:
                    // Skipped while the activity is finishing. Otherwise the elapsed time since
                    // initConnect is formatted as minutes and seconds.
                    if (!isFinishing()) {
                        long waitTime = System.currentTimeMillis() - mStartLineupTime;
                        tvWaitingTime.setText("您已等待 "
                                + Tools.getMillisecondTo_minSecond(waitTime));
                    }
                    break;
                case TRIAGE_PATIENT: // 分诊

                    // Reached after a triage switch. The card is redrawn for the new doctor and
                    // the estimate uses the new room's user count.
                    mDoctorId = mDoctorDetail.getData().getMember_name();
                    if (mDoctorDetail != null) {
                        GlideImageLoaderUtil.displayDefalutImage(getContext(),
                                PersonAppHolder.CacheData.getUserInfoHeadPicUrl(mDoctorDetail.getData().getImages()), ivDoctorView);
                        tvDoctorName.setText(mDoctorDetail.getData().getName());
                        if (StringUtil.isNotEmpty(mDoctorDetail.getData().getDept_name1())) {
                            mTvDocDept.setText(mDoctorDetail.getData().getDept_name1());
                            mTvDocDept.setVisibility(View.VISIBLE);
                        } else {
                            mTvDocDept.setVisibility(View.GONE);
                        }
                    }
                    mWaitingNumber = mDoctorAcceptTriageUpdate.getTriageDoctorData().getRoomUsersNum();
                    tvWaitTime.setText(Tools.getWaitingTime(mWaitingNumber) + "");
                    break;
                case 12:// 网络断开
                    // The first 12 of a burst records the start time, flips the flags, shows the
                    // waiting dialog (unless the user was disconnected by the server) and starts
                    // ReconnectionTimer.
                    if (mIsFirstConnect && mIsNetworkDisconnected) {
                        mReconnectionTime = System.currentTimeMillis();
                        if (mReconnectionTimer != null) {
                            mIsFirstConnect = false;
                            mIsReconnectToServer = true;
                            mIsNetworkDisconnected = false;
                            if (!isOfflineDoc) {
                                mWaitDialog.show();
                            }

                            mReconnectionTimer.start();
                        }
                    }

                    // Checked on every message 12. For example, a drop at t = 0 only logs, while
                    // another 12 arriving at t ≥ 60 s cancels the retries and calls
                    // reconnectionFailed.
                    if (System.currentTimeMillis() - mReconnectionTime >= RECONNECTION_TIME_COUNT) {
                        if (mReconnectionTimer != null) {
                            mReconnectionTimer.cancel();
                        }
                        reconnectionFailed();
                    } else {
                        LogUtil.i(TAG, "LineUpActivity---正在重连服务器...");
                    }
                    break;
                case UPDATE_WAITING_NUM:
                    // The row uses the same n − 1 rule as LOGIN_SUCCESS. A toast appears for any
                    // count except exactly 1, so 3 and -1 both show it.
                    int updateWaitingNumber = (Integer) msg.obj;
                    tvWaitTime.setText(Tools.getWaitingTime(updateWaitingNumber) + "");

                    if (updateWaitingNumber > 1) {
                        mWainlayout.setVisibility(View.VISIBLE);
                        mTvWaitNum.setText(updateWaitingNumber - 1 + "");
                    } else {
                        mWainlayout.setVisibility(View.GONE);
                    }

                    if (updateWaitingNumber != 1) {
                        ToastUtil.shortShow(R.string.update_lineup_time);
                    }

                    break;
            }
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key and never calls super, so Activity's default key-down
        // handling is bypassed. Leaving goes through the back and cancel buttons.
        return false;
    }

    /**
     * 显示医生信息并设置点击监听
     */
    public void addListener() {

        if (mDoctorDetail != null) {
            // Falls back to the mipmap default image while the doctor's picture loads or fails.
            GlideImageLoaderUtil.displayHasDefalutImage(getContext(),
                    PersonAppHolder.CacheData.getUserInfoHeadPicUrl(mDoctorDetail.getData().getImages()), ivDoctorView, R.mipmap.cunyi_icon);

            tvDoctorName.setText(mDoctorDetail.getData().getName());
            if (StringUtil.isNotEmpty(mDoctorDetail.getData().getDept_name1())) {
                mTvDocDept.setText(mDoctorDetail.getData().getDept_name1());
                mTvDocDept.setVisibility(View.VISIBLE);
            } else {
                mTvDocDept.setVisibility(View.GONE);
            }
        }

        mIbBack.setOnClickListener(this);
        btCancelWait.setOnClickListener(this);
    }


    private void setToReconnect() {
        if (mClientNet != null) {
            // Identifies the user by uid and token. The outcome is expected back as one of the
            // reconnect broadcasts handled in the receiver.
            mClientNet.getFactory().fmsMBean_userReconnection(
                    PersonAppHolder.CacheData.getUid(), passToken,
                    ClientActionFactroy.getProtocol());
        }
    }


    public void registerReceiver() {
        // Lists the 17 actions the receiver compares. An action missing from this filter is never
        // delivered, even if the receiver has a branch for it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("video_login_success");
        intentFilter.addAction("video_update_waitnum");
        intentFilter.addAction("video_login_fail");
        intentFilter.addAction("video_start_visit");
        intentFilter.addAction("video_disconnect");
        intentFilter.addAction("video_doctor_triage");
        intentFilter.addAction("video_lineup_doctor_triage_request");
        intentFilter.addAction("video_key_connect_server_success");
        intentFilter.addAction("video_key_connect_server_fail");
        intentFilter.addAction("video_cancel_lineup");
        intentFilter.addAction("video_cancel_lineup_fail");
        intentFilter.addAction("com.melmerio.m.offline");
        intentFilter.addAction("video_doc_cancel_trigger");
        intentFilter.addAction("key_DoctorReconnectingEvent");
        intentFilter.addAction("key_DoctorReconnectionUpdate");
        intentFilter.addAction("key_server_maintance");
        intentFilter.addAction("video_login_token_undate");
        // From API 33 the exported flag is passed. RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver is always unregistered here because registerReceiver ran in initConnect.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (mLineUpTimer != null) {
            mLineUpTimer.cancel();
            mLineUpTimer = null;
        }
        if (mClientNet != null) {
            // Only detaches the listener. Closing the socket is done by clearCache on the exit
            // paths.
            mClientNet.removeListener(mNetListener);
        }
        if (mDoctorTriageTimer != null) {
            mDoctorTriageTimer.cancel();
            mDoctorTriageTimer = null;
        }
        if (mReconnectionTimer != null) {
            mReconnectionTimer.cancel();
            mReconnectionTimer = null;
        }
        if (mSocketLoginCallBackTimer != null) {
            // The login watchdog is cancelled but kept, unlike the other timers, which are also
            // nulled.
            mSocketLoginCallBackTimer.cancel();
        }
    }

    public void doctorTriageDg() {

        // A tap outside dismisses the prompt without sending anything, and the 20-second timer
        // then auto-accepts.
        mDoctorTriageDialog = new android.app.AlertDialog.Builder(context).create();
        mDoctorTriageDialog.show();
        mDoctorTriageDialog.setCanceledOnTouchOutside(true);
        Window window = mDoctorTriageDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);
        TextView tvContent = (TextView) window.findViewById(R.id.tishi_content);
        tvContent.setText(context.getResources().getString(R.string.doctor_triage_str));

        TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The client is fetched again if clearCache nulled it. Reject and accept both name
                // the current doctor and the requesting doctor.
                if (mClientNet == null) {
                    mClientNet = VideoClientNet
                            .getInstance(new PersonVideoHandler());
                }
                mClientNet.getFactory().fmsMBean_rejectApplyTriageFromUser(mDoctorId, mApplyDoctorId);
                mDoctorTriageDialog.dismiss();
                mDoctorTriageTimer.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mClientNet == null) {
                    mClientNet = VideoClientNet
                            .getInstance(new PersonVideoHandler());
                }
                mClientNet.getFactory().fmsMBean_acceptTriageFromUser(mDoctorId, mApplyDoctorId);
                mDoctorTriageDialog.dismiss();
                mDoctorTriageTimer.cancel();
            }
        });
    }

    public void stopVisit() {
        // clearCache runs first, so the confirm handler's client check decides whether the accept
        // frame can be sent.
        clearCache();//清除排队缓存
        mDoctorTriageDialog = new android.app.AlertDialog.Builder(context).create();
        mDoctorTriageDialog.show();
        mDoctorTriageDialog.setCanceledOnTouchOutside(false);
        Window window = mDoctorTriageDialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        // Uses the video_alertdialog layout, and only its confirm view is wired. Tapping confirm
        // also stops the triage timer and leaves.
        window.setContentView(R.layout.video_alertdialog);

        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mClientNet != null) {
                    mClientNet.getFactory().fmsMBean_acceptTriageFromUser(mDoctorId, mApplyDoctorId);
                }
                mDoctorTriageDialog.dismiss();
                mDoctorTriageTimer.cancel();
                onBackPressed();
            }
        });
    }

    public void maintenanceServer(String server_msg) {
        // The socket is torn down on every maintenance notice, even when the text repeats. For
        // example, "A" then "A" only tears down, while "A" then "B" shows the dialog again with B.
        clearCache();

        if (!buffer_server_msg.equals(server_msg)) {
            buffer_server_msg = server_msg;
            // The dialog is created once and reused. A showing instance is dismissed before it is
            // shown again with the new text.
            if (mServerMaintenanceDialog == null) {
                mServerMaintenanceDialog = new android.app.AlertDialog.Builder(context).create();
            }

            if (mServerMaintenanceDialog.isShowing()) {
                mServerMaintenanceDialog.dismiss();
            }

            mServerMaintenanceDialog.show();
            mServerMaintenanceDialog.setCanceledOnTouchOutside(false);
            // Cannot be dismissed by touch or Back. Confirm clears the stored text and finishes
            // the activity.
            mServerMaintenanceDialog.setCancelable(false);
            Window window = mServerMaintenanceDialog.getWindow();
            window.setBackgroundDrawable(mColorDrawable);
            window.setContentView(R.layout.public_alertdialog);

            TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
            TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
            TextView tvContent = (TextView) window.findViewById(R.id.tishi_content);
            tvContent.setText(server_msg);
            tvCancel.setVisibility(View.GONE);

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mServerMaintenanceDialog.dismiss();
                    buffer_server_msg = "";
                    finish();
                }
            });


        }
    }

    public void reconnectionFailed() {
        // Hides the reconnecting dialog and drops the socket before telling the user to queue
        // again.
        mWaitDialog.dismiss();
        clearCache();

        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);

        TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        TextView tvContent = (TextView) window.findViewById(R.id.tishi_content);
        tvContent.setText("抱歉，您已重连超时，请重新排队问诊");
        tvCancel.setVisibility(View.GONE);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                dialog.dismiss();
            }
        });

        // Consumes the search key while the dialog is up and passes every other key through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });

    }

    public void queryDoctorData(String member_name) {
        // The reply arrives through loadSuccess, which posts TRIAGE_PATIENT, or through loadFail,
        // which does nothing.
        mPresenter.getDoctorDataInfo(member_name);
    }


    private void InitSDK() {
        // Initializes the AnyChat SDK at most once per activity instance, passing the platform API
        // level and 0.
        if (anyChatSDK == null) {
            anyChatSDK = AnyChatCoreSDK.getInstance(this);
            anyChatSDK.InitSDK(android.os.Build.VERSION.SDK_INT, 0);
        }
    }


    /**
     * 开始问诊
     */
    private void loadToMainDiagnose() {
        // Runs only while the activity is not finishing. Exceptions are printed and swallowed, so
        // a failed hand-off leaves the user on this screen.
        try {
            if (!isFinishing()) {
                try {
                    EventBus.getDefault().post(new ChooseFamilyFinishEvent());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Concatenating with "" turns a null vid into the text "null".
                    bundle.putString("UserID", "" + vid);
                    bundle.putString("applyId", mApplyId);
                    bundle.putString("key_passToken", passToken);
                    bundle.putSerializable("doctordetail_v", mDoctorDetail);
                    bundle.putInt("Key_room_id", mRoomId);
                    LogUtil.d(TAG, "OnAnyChatOnlineUserMessage mRoomId:" + mRoomId);
                    bundle.putString("pay_type", mPayType);
                    bundle.putInt("key_pay", mKeyPayType);
                    bundle.putSerializable("video_resp", mVideoPriceResp);
                    bundle.putInt("video_time", mVideoTime);
                    bundle.putString("username", mChooseFamilyResp.getName());
                    // Pay type 6 adds the is_from_net flag. All other pay types leave it out.
                    if (mKeyPayType == 6) {
                        bundle.putBoolean("is_from_net", true);
                    }
                    bundle.putInt("linsi_content_3", mFamilycode);
                    intent.putExtras(bundle);
                    LogUtil.d(TAG, "loadToMainDiagnose applyId:" + mApplyId);
                    // 只记录键名，避免把 passToken 写进日志
                    LogUtil.e(TAG, bundle.keySet().toString());
                    LogUtil.e("==============", "START_VISIT" + mFamilycode);
                    // A doc_type of "5" opens ThirdVideoAdviseActivity, and every other value,
                    // null included, opens VideoAdviseActivity. The call back then closes this
                    // screen.
                    if ("5".equals(mDoctorDetail.getData().getDoc_type())) {
                        intent.setClass(this, ThirdVideoAdviseActivity.class);
                    } else {
                        intent.setClass(this, VideoAdviseActivity.class);
                    }
                    startActivity(intent);
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showIllegalOutDialog(int disconnectReason) {
        // Sends safe-exit and hides any reconnect dialog before clearCache drops the client.
        if (mClientNet != null) {
            mClientNet.getFactory().fmsMBean_safeExit();
        }

        if (mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
        clearCache();

        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.video_illegaldialog);

        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        TextView tvContent = (TextView) window.findViewById(R.id.tishi_two_content);

        // For example, reason 3 shows the patient_out_line text, while reason 0 keeps the layout's
        // own text.
        if (disconnectReason == 1) {
            tvContent.setText(getString(R.string.service_stop));
        } else if (disconnectReason == 3) {
            tvContent.setText(getString(R.string.patient_out_line));
        } else if (disconnectReason == 5) {
            tvContent.setText(getString(R.string.doctor_out_line));
        }


        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                onBackPressed();
            }
        });

        // As with the reconnect dialog, only the search key is swallowed. Touch and Back cannot
        // dismiss the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Only its tick matters, posting WAIT_TIME. onFinish is effectively never reached.
     */
    private class LineUpTimer extends CountDownTimer {

        public LineUpTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LineUpHandler.sendEmptyMessage(WAIT_TIME);
        }
    }

    private class DoctorTriageTimer extends CountDownTimer {

        public DoctorTriageTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Auto-accepts the pending triage and closes the prompt. When the client was already
         * nulled, only the prompt closes.
         */
        @Override
        public void onFinish() {
            if (mClientNet != null) {
                mClientNet.getFactory().fmsMBean_acceptTriageFromUser(mDoctorId,
                        mApplyDoctorId);
            }

            if (mDoctorTriageDialog != null) {
                mDoctorTriageDialog.dismiss();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    private class SocketLoginCallBackTimer extends CountDownTimer {

        public SocketLoginCallBackTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * No login reply came within 10 s, so the activity tears down, shows a toast and leaves.
         * Errors are swallowed.
         */
        @Override
        public void onFinish() {
            try {
                clearCache();
                ToastUtil.shortShow(R.string.login_socket_callback_fail);
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    private class ReconnectionTimer extends CountDownTimer {

        public ReconnectionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The last attempt in the window does not check the network. The ticks before it retry
            // only when getNetworkState returns a non-empty type.
            if (!isFinishing()) {
                if (mClientNet == null) {
                    mClientNet = VideoClientNet
                            .getInstance(new PersonVideoHandler());
                }
                mClientNet.reconnect();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every 3 s during the window, it fetches a client again if needed and retries while a
            // network is present. connectionSuccess cancels this timer.
            if (!isFinishing()) {
                if (mClientNet == null) {
                    mClientNet = VideoClientNet
                            .getInstance(new PersonVideoHandler());
                }
                String netWorkType = Tools.getNetworkState(LineUpActivity.this);
                if (StringUtil.isNotEmpty(netWorkType)) {
                    mClientNet.reconnect();
                }
            }
        }

    }

    /**
     * Delivered on the main thread. A socket connect timeout shows a toast, tears the client down
     * and finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketConnectTimeoutEvent(SocketConnectTimeoutEvent msg) {
        ToastUtil.longShow("连接服务器超时");
        clearCache();
        finish();
    }
}
