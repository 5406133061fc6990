/*
 * Runs the patient side of a video consultation. AnyChat carries audio and video between the local
 * camera, the remote peer whose user id equals the room id, and an optional third participant,
 * each drawn on its own SurfaceView, while VideoClientNet carries the session signalling.
 * initView(View) reads the launch extras, wires the views, starts the elapsed-time timer,
 * registers the broadcast receiver and calls InitSDK; the AnyChat callbacks then run connect,
 * login and enter room, and bind each user's video. Broadcasts and socket listener events drive
 * media switches, transfers, the triage hand-off, reconnection and the end of the visit, mostly
 * through mHandler and the receiver. Shared fields such as mUserID, mOtherID, mRoomId,
 * mCurrentSurfaceView, mScalingState and mVoiceState record who is in the room and how the three
 * surfaces are arranged, and teardown goes through clearCache.
 */
package com.melmerio.person_comm_library.view;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCameraHelper;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatTransDataEvent;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownInfo;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTimers;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.core.helper.AnychatHelper.AnychatHelper;
import com.melmerio.core.model.bean.AnyChatCmdBean;
import com.melmerio.core.request.socket.NetListener;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.VideoPriceResp;
import com.melmerio.person_comm_library.model.event.VideoRecordRefresh;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.request.socket.PersonVideoHandler;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_pharmacy_library.support.javavisit.VideoClientNet;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.ClientActionFactroy;
import com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.EventHandlerManager;
import com.melmerio.person_pharmacy_library.support.javavisit.common.events.DoctorAcceptTriageEvent;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSReconnectInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements both AnyChat event interfaces, so the SDK calls back into this instance once InitSDK
 * registers it with SetBaseEvent and SetTransDataEvent. It is also the click listener for the
 * toolbar buttons and the view side of the video-advice contract, with ThirdVideoAdvisePresenter
 * delivering doctor details and top-up payment results.
 */
public class ThirdVideoAdviseActivity extends com.igoodstore.quicklibrary.comm.base.BaseActivity<String, ThirdVideoAdvisePresenter> implements
        AnyChatBaseEvent, AnyChatTransDataEvent, View.OnClickListener, VideoAdviseContract.IVideoAdviseView {

    private static final String TAG = "ThirdVideoAdviseActivity";

    /**
     * The loop starts in InitSDK and stops when clearCache removes it, or on the first exception
     * inside the runnable.
     */
    private final int UPDATE_VIDEO_BIT_DELAY_MILLIS = 200; // 每200毫秒检测一次视频码率
    /**
     * Message code handled by mHandler. DiagnoseTimer sends it every second to refresh the
     * elapsed-time label, so it must stay distinct from the other codes mHandler switches on: 5,
     * 12 and 13.
     */
    public static final int UPDATE_TIME = 3;

    private AnyChatCoreSDK mAnychatSDK;
    private ImageView mIvSwitchVoice;
    private TextView mIvSwitchCamera;
    private ImageView mTvQuitDiagnose; //退出问诊
    private RelativeLayout mRlBottomBar;
    private RelativeLayout mRlTopBar;
    private int mScalingState = 1; //0:全屏模式，1:小屏模式
    private int mIsLocalFull = 0; // 加入判断变量，是否本地视频全屏
    private int mVoiceState = 0; // 加入判断变量，是否语音模式
    private ImageView mIvMsgConsult; //图文咨询
    private ImageView mIvUnreadMsg; //图文咨询红点
    private TextView mTvPrescriptionTips; // 图文的红点文字
    private RelativeLayout mRlDoctorVoice;
    private RelativeLayout mRlVoice;
    private TextView mTvVoiceTxt; //切换语音视频的文本信息
    private ImageView mIvAnim;
    private TextView mIvScaling;   //全屏非全屏切换
    private boolean isLocalFullView; // 用于判断手机显示视频是本地视频还是远程视频
    /**
     * Window in which repeated socket-failure messages count as still reconnecting. With
     * mReconnectionTime set at the first break, a failure 4 s later only logs, while one 11 s
     * later cancels ReconnectionTimer and shows the failed dialog.
     */
    private static final long RECONNECTION_TIME_COUNT = 10000;//重连计时
    /**
     * Gates the one-time start of a reconnection round in mHandler case 12. It is cleared there
     * and set again when the server-reconnect-success broadcast arrives, so a later break can
     * start a new round.
     */
    private boolean mIsFirstConnect = true; //第一次连接socket标志
    private FrameLayout mFlVideoSession;
    private SurfaceView mSvRemote;
    private SurfaceView mSvLocal;
    private SurfaceView mSvOther;
    private int mSwitchCameraState = 0; // 0 第一个摄像头，1第二个摄像头
    private FrameLayout mLocalFl;
    private FrameLayout mOtherFl;
    private FrameLayout mRemoteFl;
    private int mSmallWindowHeight = 118; //小窗口的默认高度，单位dp
    private int mSmallWindowWidth = 80; //小窗口的默认宽度，单位dp
    private int mSmallWindowTopMargin = 55;//小窗口距离顶部保持住55
    private int mSmallWindowRightMargin = 14; //小窗口距离右边保持14


    private AnimationDrawable mAnimationDrawable;
    private TextView mTvDiagnoseTime;
    private View mDocInfo;
    private View mTransDocInfo;
    private CircleImageView mCivDocHead;
    private TextView mTvDocName;
    private TextView mTvDocDept;

    private CircleImageView mCivTranserHead;
    private TextView mTvTransName;


    private DoctorDetails mDoctorDetails;
    public String mApplyId;//问诊申请id
    /**
     * AnyChat id of the remote peer. getExtraData starts it equal to mRoomId, the room-presence
     * callbacks set it back to mRoomId when that user is present, and it is zeroed when that user
     * leaves. The bitrate poll, refreshAV and bindRemoteVideo all act on this id.
     */
    private int mUserID;

    /**
     * Wall-clock start of the current reconnection round, and 0 until one starts. If case 12
     * arrives with no round started, more than 10 s has already passed since 0, so it goes
     * straight to the failed dialog.
     */
    private long mReconnectionTime = 0;
    private long mStartDiagnoseTime = 0;//开始问诊的时间

    private boolean mIsNetworkDisconnected;
    private DiagnoseTimer mDiagnoseTimer;
    /**
     * Each flag becomes true once the peer's bitrate is seen above zero and false when it drops
     * back, so it tracks whether that stream is currently arriving. Both are only ever assigned
     * true or false, never null.
     */
    private Boolean mFirstGetVideoBitrate = false;
    private Boolean mFirstGetAudioBitrate = false;
    /**
     * AnyChat room entered after login. The triage broadcast can replace it with the new doctor's
     * room id, which message 5 then passes to LineUpActivity.
     */
    private int mRoomId;
    int familycode;
    /**
     * While set, clearCache leaves the socket client running, so the queue screen opened for the
     * triaged doctor still has it.
     */
    private boolean mIsTrigger = false;//二次分诊
    private String mPassToken;
    private FMSDoctorBean mDoctorInfo;
    private int mScreenHeight;
    private int mScreenWidth;
    private AudioManager mAudioManager = null;
    private ReconnectionTimer mReconnectionTimer;
    public boolean mIsDoctorConnecting = false; //医生重连标志
    public boolean mIsSocketBroken = false;
    private boolean mIsStopVisit = false; // 标志位 true 表示已结束问诊
    private boolean mIsFromNet;
    private boolean mIsFirst = true;
    private boolean mIsComeRoom = false;
    private boolean isOffLine = false;
    private boolean isDoctorExit = false; //医生离开有个按钮的dialog
    private String mPayType;
    private VideoPriceResp mVideoPriceResp;
    private boolean mIsAllowConnectAnyChat = true; //连接服务器失败后，是否允许连接Anychat服务器
    private boolean personStop = false;
    /**
     * AnyChat id of the third user in the room, meaning any user whose id is not mRoomId; it is 0
     * until one appears. Camera control, refreshAV and bindOtherVideo use it, and switchVoice
     * sends its voice and video commands to it.
     */
    private int mOtherID;
    /**
     * Guards setSurfaceBottom against re-entry while it is moving views between frames.
     */
    private boolean mIsChangeSurfaceView = false;
    private String mUserName;
    /**
     * Purchased consultation length in seconds. The end-soon tip shows it as whole minutes, e.g.
     * 900 becomes "15", and a successful top-up adds the package's seconds to it.
     */
    private int mVideoTime;
    /**
     * Seconds left on the running end-of-visit countdown. Each tick rewrites it and each countdown
     * start resets it to 0. A top-up reports it to the server added to the purchased seconds.
     */
    private int mCurrentTime;
    private VideoClientNet mVideoClientNet;
    private NetListener mNetListener;
    private VideoMsgAdviseFragment mVideoMsgAdviseFragment;
    /**
     * Kept so the end-visit broadcast can check whether the ended dialog is already showing before
     * opening another.
     */
    private AlertDialog mStopDiagnoseDialog;

    /**
     * 转接界面的变量
     **/
    /***********转接**********************/
    private boolean isTranserCome = false;


    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnose_main_third;
    }

    @Override
    public void onBeforeSetContentLayout() {

    }

    /**
     * Order matters here. The extras must be read before initData, which needs mDoctorDetails, and
     * the views must exist before the listeners and InitSDK, which configures the surfaces.
     * mStartDiagnoseTime is taken here, so the elapsed-time label counts from the moment the
     * screen starts. The ten-minute countdown runs only when the launch extras flag the visit as
     * coming from the net.
     */
    @Override
    public void initView(View view) {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mIsDoctorConnecting = false;
        mStartDiagnoseTime = System.currentTimeMillis();
        getExtraData();
        initView();
        initData();
        addListener();
        InitSDK();
        // Applies the camera display orientation after InitSDK has given the camera helper this
        // activity as its context.
        AnyChatCoreSDK.mCameraHelper.setCameraDisplayOrientation();

        bindRemoteVideo();

        if (mIsFromNet) {
            startCountDownNet();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new ThirdVideoAdvisePresenter(this);
    }

    @Override
    public void loadSuccess(String data) {

    }

    @Override
    public void loadFail(String msg) {

    }

    /**
     * The presenter calls this after the triage broadcast asks for the new doctor's details. Only
     * errcode 0 stores the details and sends message 5, which tears down and opens the queue
     * screen. Other codes show errmsg when it is not blank, and a null response is ignored.
     */
    @Override
    public void getDoctorDataSuccess(DoctorDetails doctorDetail) {
        if (doctorDetail != null) {
            if (doctorDetail.getErrcode() == 0) {
                mDoctorDetails = doctorDetail;
                mHandler.sendEmptyMessage(5);
            } else if (doctorDetail.getErrmsg() != null && !doctorDetail.getErrmsg().trim().equals("")) {
                ToastUtil.shortShow(doctorDetail.getErrmsg());
            }
        }
    }

    /**
     * Handles the result of a top-up started from the confirm button of the tips dialog.
     */
    @Override
    public void getPrepayIdSuccess(PayTuwenBean tuwenBean) {
        if (tuwenBean != null && tuwenBean.getErrcode() == 0) {//续诊币购买成功
            if (mVideoPriceResp != null && StringUtil.isNotEmpty(mVideoPriceResp.getSecond())) {
                // Extends the visit by the package's seconds and tells the server the total left.
                // For example, mVideoTime 600 with second "300" becomes 900, and with 42 s left on
                // the countdown the server is sent 342. The pending one-minute countdown is then
                // cancelled.
                mVideoTime = mVideoTime + Integer.valueOf(mVideoPriceResp.getSecond());
                mVideoClientNet.getFactory().fmsMBean_giveDoctorVisitTime(Integer.valueOf(mVideoPriceResp.getSecond()) + mCurrentTime);
                cancelCountDown();
            }

        } else if (tuwenBean != null && tuwenBean.getErrcode() != 0 && StringUtil.isNotEmpty(tuwenBean.getErrmsg())) {
            // A failure that carries a message opens the buttonless balance-too-low tip, which
            // closes itself after 3 s. A failure without a message only toasts that empty message.
            showTipsDialog("YU_E_BUZU", "1");
        } else if (tuwenBean != null) {
            ToastUtil.shortShow(tuwenBean.getErrmsg());
        }
    }

    /**
     * Family code from the launch extras, 0 when the extra is absent; the tips dialog also sends
     * it with a top-up.
     */
    @Override
    public int getFamilyCode() {
        return familycode;
    }

    public DoctorDetails getDoctorDetail() {
        return mDoctorDetails;
    }

    /**
     * Copies the launch extras into fields. mUserID and mRoomId start equal because the remote
     * peer's AnyChat id is the room id. The pay type defaults to "3", and the user name is the
     * prefix 用户 followed by the username extra, or the bare prefix if there is none. is_from_net
     * is read only when key_pay is 6, and that flag is what enables the ten-minute countdown.
     */
    private void getExtraData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            familycode = bundle.getInt("linsi_content_3", 0);
            //拿到doctor的信息
            mDoctorDetails = (DoctorDetails) bundle.get("doctordetail_v");
            mApplyId = bundle.getString("applyId");
            mUserID = mRoomId = bundle.getInt("Key_room_id");
            mPassToken = bundle.getString("key_passToken");
            int netPay = bundle.getInt("key_pay", 4);
            mPayType = bundle.getString("pay_type", "3");
            mVideoPriceResp = (VideoPriceResp) bundle.getSerializable("video_resp");
            mVideoTime = bundle.getInt("video_time", 0);
            mUserName = "用户" + bundle.getString("username", "");
            if (netPay == 6) {
                mIsFromNet = bundle.getBoolean("is_from_net", false);
            }
        }
    }

    /**
     * Looks up every view in the third-diagnosis layout. The voice animation must be set as
     * mIvAnim's background before the AnimationDrawable is read back from it. mCurrentSurfaceView
     * starts as the remote surface, which is the arrangement setSurfaceBottom first swaps from.
     */
    private void initView() {

        /*******转接*******/
        mTransDocInfo = findViewById(R.id.ll_trans_doc_info);
        mCivTranserHead = (CircleImageView) findViewById(R.id.civ_trans_doc_head);
        mTvTransName = (TextView) findViewById(R.id.tv_trans_doc_name);
        mDocInfo = findViewById(R.id.ll_doc_info); //医生的信息显示
        mIvAnim = (ImageView) findViewById(R.id.iv_voice); //语音转换
        mIvScaling = (TextView) findViewById(R.id.scaling_img);//切换全屏
        mIvSwitchCamera = (TextView) findViewById(R.id.switch_camera_icon);//切换相机
        mTvDiagnoseTime = (TextView) findViewById(R.id.diagnose_time); //显示问诊时间
        mTvPrescriptionTips = (TextView) findViewById(R.id.chufang_tishi_tv); // 图文的红点文字
        mTvQuitDiagnose = (ImageView) findViewById(R.id.diagnose_quit_img); //退出问诊
        mIvSwitchVoice = (ImageView) findViewById(R.id.voice_switch_img); //切换语音
        mIvMsgConsult = (ImageView) findViewById(R.id.ph_advisory); //图文咨询
        mIvUnreadMsg = (ImageView) findViewById(R.id.unread_advisory); //未读消息红点
        mRlTopBar = (RelativeLayout) findViewById(R.id.diagnose_topbar);
        mRlBottomBar = (RelativeLayout) findViewById(R.id.diagnose_bottombar);
        mRlDoctorVoice = (RelativeLayout) findViewById(R.id.doc_voice_layout);
        mRlVoice = (RelativeLayout) findViewById(R.id.voice_layout);
        mFlVideoSession = (FrameLayout) findViewById(R.id.video_session);
        mSvRemote = (SurfaceView) findViewById(R.id.surface_remote);
        mSvLocal = (SurfaceView) findViewById(R.id.surface_local);
        mSvOther = (SurfaceView) findViewById(R.id.surface_other);
        mTvVoiceTxt = (TextView) findViewById(R.id.change_voice_status_txt);
        mCivDocHead = (CircleImageView) findViewById(R.id.civ_doc_head);
        mTvDocName = (TextView) findViewById(R.id.tv_doc_name);
        mTvDocDept = (TextView) findViewById(R.id.tv_doc_dept);
        mIvAnim.setBackgroundResource(R.drawable.voice_animation);

        mOtherFl = (FrameLayout) findViewById(R.id.other_fl);

        mLocalFl = (FrameLayout) findViewById(R.id.local_fl);
        mRemoteFl = (FrameLayout) findViewById(R.id.remote_fl);
        mAnimationDrawable = (AnimationDrawable) mIvAnim.getBackground();
        mCurrentSurfaceView = mSvRemote;

    }

    /**
     * A tap on any surface in full-screen mode (state 0) toggles back to normal mode. In normal
     * mode the tap swaps that surface into the big frame, and tapping the surface that is already
     * big does nothing because setSurfaceBottom returns early.
     */
    private void addListener() {
        mIvScaling.setOnClickListener(this);
        mIvSwitchCamera.setOnClickListener(this);
        mIvSwitchVoice.setOnClickListener(this);
        mTvQuitDiagnose.setOnClickListener(this);
        mIvMsgConsult.setOnClickListener(this);
        mSvLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScalingState == 0) {
                    //全屏将大窗口给小窗口，切换一下全屏和非全屏
                    setVideoSessionIsFull();
                } else {
                    setSurfaceBottom(mSvLocal);
                }
            }
        });
        mSvRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScalingState == 0) {
                    //全屏将大窗口给小窗口，切换一下全屏和非全屏
                    setVideoSessionIsFull();
                } else {
                    setSurfaceBottom(mSvRemote);
                }
            }
        });
        mSvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScalingState == 0) {
                    //全屏将大窗口给小窗口，切换一下全屏和非全屏
                    setVideoSessionIsFull();
                } else {
                    setSurfaceBottom(mSvOther);
                }
            }
        });
    }

    /**
     * Requires mDoctorDetails from the extras. It fills the doctor header, records the screen
     * size, attaches the message fragment through the presenter, gets the shared VideoClientNet
     * and wires its socket listener, registers the receiver, and starts the one-second
     * DiagnoseTimer. Both timers are created only when their fields are null.
     */
    private void initData() {
        GlideImageLoaderUtil.displayCustomImage(this,
                PersonAppHolder.CacheData.getUserInfoHeadPicUrl(mDoctorDetails.getData().getImages()), mCivDocHead, R.drawable.default_head_icon);
        //咨询页面需要的数据
        mTvDocName.setText(mDoctorDetails.getData().getName());
        mTvDocDept.setText(mDoctorDetails.getData().getDept_name1());
        //获取屏幕宽高
        mScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
        mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();

        //图文咨询的fragment
        mPresenter.addMsgAdviseFragment(mVideoMsgAdviseFragment);

        // Shared socket client. Teardown paths null VideoClientNet.instance as well as this field.
        mVideoClientNet = VideoClientNet.getInstance(new PersonVideoHandler());
        if (mReconnectionTimer == null) {
            // Long.MAX_VALUE makes this countdown effectively endless. Once the first socket break
            // starts it, it ticks every 2 s, and each tick asks the client to reconnect.
            mReconnectionTimer = new ReconnectionTimer(Long.MAX_VALUE, 2000);
        }
        mNetListener = new NetListener() {
            // A failed connect marks the socket broken and sends message 12 without setting
            // mIsNetworkDisconnected. It therefore cannot start a reconnection round by itself and
            // only counts against a round already running.
            @Override
            public void connectionFail() {
                mHandler.sendEmptyMessage(12);
                LogUtil.i(TAG, "connectionFail");
                mIsSocketBroken = true;
            }

            // After the visit has ended this does nothing. Otherwise message 13 stops the
            // reconnect timer, the server is asked to resume this user's session, and the broken
            // flag is cleared.
            @Override
            public void connectionSuccess() {
                LogUtil.i(TAG, "socket_connectionSuccess");
                if (!mIsStopVisit) {
                    mHandler.sendEmptyMessage(13);
                    reconnect();
                    mIsSocketBroken = false;
                }
            }

            // Setting mIsNetworkDisconnected before sending message 12 is what lets case 12 start
            // a reconnection round on the first break.
            @Override
            public void connectionBroken() {
                LogUtil.i(TAG, "socket_connectionBroken");
                if (!mIsStopVisit) {
                    mIsNetworkDisconnected = true;
                    mIsSocketBroken = true;
                    mHandler.sendEmptyMessage(12);
                }
            }
        };
        mVideoClientNet.addListener(mNetListener);
        registerReceiver();
        if (mDiagnoseTimer == null) {
            // A 1 s interval over Long.MAX_VALUE keeps UPDATE_TIME flowing for as long as the
            // screen lives; clearCache cancels it.
            mDiagnoseTimer = new DiagnoseTimer(Long.MAX_VALUE, 1000);
            mDiagnoseTimer.start();
        }
    }

    /**
     * Starts or stops the big voice animation. It checks isRunning first, so a repeated start or
     * stop is skipped.
     */
    private void startVoiceAnim(boolean operation) {
        if (operation) {
            if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        } else {
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
        }
    }

    @Override
    public void OnAnyChatTransFile(int dwUserid, String FileName, String TempFilePath, int dwFileLength, int wParam, int lParam, int dwTaskId) {

    }

    /**
     * Receives small JSON commands over AnyChat's transparent channel, in the same AnyChatCmdBean
     * shape that switchVoice sends with TransBuffer. The bytes are decoded with the platform
     * default charset.
     */
    @Override
    public void OnAnyChatTransBuffer(int dwUserid, byte[] lpBuf, int dwLen) {
        String cmd = new String(lpBuf);
        LogUtil.e(TAG, cmd);
        AnyChatCmdBean anyChatCmdBean = JsonUtil.fromJson(cmd, AnyChatCmdBean.class);
        // Command 1 closes the remote peer's video and voice, leaves the room and clears
        // mIsAllowConnectAnyChat. The connect, login and enter-room callbacks then stop
        // re-entering until a server reconnect sets the flag again.
        if (anyChatCmdBean.getCmd() == 1) {
            if (mAnychatSDK != null) {
                AnychatHelper.CloseVideo(mAnychatSDK, mUserID);
                AnychatHelper.CloseVoice(mAnychatSDK, mUserID);
                mAnychatSDK.mSensorHelper.DestroySensor();
                mAnychatSDK.LeaveRoom(-1);
                mIsAllowConnectAnyChat = false;
                LogUtil.i(TAG, "接收到透明通道消息,退出房间,房间号:" + mUserID);
            }
        }

        // Commands 2 and 3 come from a participant switching to voice and back, as switchVoice
        // sends them. The voice picture goes over the third user's surface, at the large size when
        // that surface is currently the big one.
        if (anyChatCmdBean.getCmd() == 2) {
            if (mSvOther == mCurrentSurfaceView) {
                addVoiceImg(mSvOther, true);
            } else {
                addVoiceImg(mSvOther, false);
            }
        }

        if (anyChatCmdBean.getCmd() == 3) {
            removeVoiceImg(mSvOther);
        }
    }

    /**
     * 添加声音图片到相应的FrameLayout
     **/
    public void addVoiceImg(View targetView, boolean isBigImage) {
        // Appends an animated voice ImageView as the last child of targetView's parent;
        // removeVoiceImg depends on it being last. Over a big surface the image is 100 dp with a
        // 70 dp top margin, and over a small one it is 70 dp with a 30 dp top margin; bottom
        // margin is 40 dp and side margins 20 dp in both cases. Because the params are cast to
        // FrameLayout's, the parent must be a FrameLayout.
        mSvOther.setBackgroundResource(R.drawable.wait_bg);
        ViewGroup parent = (ViewGroup) targetView.getParent();
        ImageView img = new ImageView(AppHolder.getApplicationContext());
        img.setId(R.id.imageView2);
        parent.addView(img);
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) img.getLayoutParams();
        fl.gravity = Gravity.CENTER;
        if (isBigImage) {
            fl.width = SystemManageUtil.dip2px(AppHolder.getApplicationContext(), 100);
            fl.height = SystemManageUtil.dip2px(AppHolder.getApplicationContext(), 100);
            fl.topMargin = SystemManageUtil.dip2px(AppHolder.getApplicationContext(), 70);
        } else {
            fl.width = SystemManageUtil.dip2px(AppHolder.getApplicationContext(), 70);
            fl.height = SystemManageUtil.dip2px(AppHolder.getApplicationContext(), 70);
            fl.topMargin = SystemManageUtil.dip2px(AppHolder.getApplicationContext(), 30);
        }
        fl.bottomMargin = SystemManageUtil.dip2px(AppHolder.getApplicationContext(), 40);
        fl.leftMargin = SystemManageUtil.dip2px(AppHolder.getApplicationContext(), 20);
        fl.rightMargin = SystemManageUtil.dip2px(AppHolder.getApplicationContext(), 20);
        img.setBackgroundResource(R.drawable.voice_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getBackground();
        animationDrawable.start();
        hasVoiceImg = true;
    }

    /**从目标的FrameLayout中移除声音图片**/
    public void removeVoiceImg(View targetView) {
        // Removes only the last child of targetView's parent, and only when it is an ImageView
        // whose background is an AnimationDrawable, so other children stay in place if no picture
        // was added. The shared flag is cleared either way.
        hasVoiceImg = false;
        mSvOther.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup parent = (ViewGroup) targetView.getParent();
        View view = parent.getChildAt(parent.getChildCount() - 1);
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (imageView.getBackground() instanceof AnimationDrawable) {
                parent.removeView(view);
            }
        }
    }

    private boolean hasVoiceImg;

    /**是否有声音图片**/
    public boolean hasVoiceImg(View targetView) {
        // Answers from the single activity-wide flag, whatever view is passed in.
        return hasVoiceImg;
    }

    @Override
    public void OnAnyChatTransBufferEx(int dwUserid, byte[] lpBuf, int dwLen, int wparam, int lparam, int taskid) {

    }

    @Override
    public void OnAnyChatSDKFilterData(byte[] lpBuf, int dwLen) {

    }

    /**
     * 切换窗口
     **/

    private SurfaceView mCurrentSurfaceView;

    /**
     * Swaps src with the current big surface. The old big surface shrinks to the 80×118 dp small
     * size and takes src's place in its small frame, while src fills mRemoteFl. A voice picture
     * over mSvOther is lifted off first and put back afterwards, sized for mSvOther's new role.
     */
    private void setSurfaceBottom(SurfaceView src) {

        if (src == mCurrentSurfaceView || mIsChangeSurfaceView) {
            return;
        }

        mIsChangeSurfaceView = true;
        boolean hasVoiceImg = false;
        if (hasVoiceImg(mSvOther)) {
            removeVoiceImg(mSvOther);
            hasVoiceImg = true;
        }

        // 将Current缩小，将src放大
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mCurrentSurfaceView.getLayoutParams();
        params1.height = ILCommonUtil.dip2px(getContext(), mSmallWindowHeight);
        params1.width = ILCommonUtil.dip2px(getContext(), mSmallWindowWidth);
        mCurrentSurfaceView.setLayoutParams(params1);
        FrameLayout.LayoutParams fparams1 = (FrameLayout.LayoutParams) src.getLayoutParams();
        fparams1.height = FrameLayout.LayoutParams.MATCH_PARENT;
        fparams1.width = FrameLayout.LayoutParams.MATCH_PARENT;
        src.setLayoutParams(fparams1);

        mRemoteFl.removeView(mCurrentSurfaceView);
        ViewGroup srcParent = (ViewGroup) src.getParent();
        srcParent.removeView(src);

        // With src removed, the name label is the frame's first child. Once the outgoing surface
        // is inserted at index 0, the label becomes child 1, which is the index the other methods
        // use. It gets the outgoing user's name, and -1 stands for the local user here.
        TextView textView = (TextView) srcParent.getChildAt(0);
        int id = -1;
        if (mCurrentSurfaceView == mSvOther) {
            id = mOtherID;
        } else if (mCurrentSurfaceView == mSvRemote) {
            id = mUserID;
        } else if (mCurrentSurfaceView == mSvLocal) {
            id = -1;
        }
        textView.setText(mAnychatSDK.GetUserName(id));
        mRemoteFl.addView(src, 0);
        srcParent.addView(mCurrentSurfaceView, 0);

        // Z-order decides which SurfaceView draws over which. The big surface goes underneath, and
        // both small ones are placed on top as media overlays: the outgoing surface, and the third
        // surface found by removing src and the current surface from the list of three.
        src.setZOrderOnTop(false);
        mCurrentSurfaceView.setZOrderOnTop(true);
        mCurrentSurfaceView.setZOrderMediaOverlay(true);

        List<SurfaceView> surfaceViews = new ArrayList<>();
        surfaceViews.add(mSvLocal);
        surfaceViews.add(mSvRemote);
        surfaceViews.add(mSvOther);
        surfaceViews.remove(src);
        surfaceViews.remove(mCurrentSurfaceView);
        SurfaceView svOther = surfaceViews.get(0);
        svOther.setZOrderOnTop(true);
        svOther.setZOrderMediaOverlay(true);

        // Rebinds the remote and third holders to their users now that the views have moved. Type
        // 2 skips the first-time local setup.
        initSurfaceView(2);
        mCurrentSurfaceView = src;
        if (hasVoiceImg) {
            addVoiceImg(mSvOther, mCurrentSurfaceView == mSvOther ? true : false);
        }

        mIsChangeSurfaceView = false;
    }

    /**
     * 处理控件的显示和隐藏，是否为全屏模式
     **/
    public void setVideoSessionIsFull() {

        // Toggles between normal mode (state 1) and full-screen mode (state 0). Entering full
        // screen hides the bars and doctor info, moves the remote and third surfaces into the
        // inner containers of the small frames, makes the local surface fill mRemoteFl, and hides
        // mFlVideoSession. Leaving restores the controls and swaps the remote surface back in as
        // the big one.
        LogUtil.e("=========setVideoSessionIsFull", "" + isLocalFullView);
        if (mScalingState == 1) {//是小屏幕，关闭背景灰色等
            mRlBottomBar.setVisibility(View.GONE);
            mIvSwitchCamera.setVisibility(View.GONE);

            mTvDiagnoseTime.setVisibility(View.GONE);
            mScalingState = 0;
            mDocInfo.setVisibility(View.INVISIBLE);
            mTransDocInfo.setVisibility(View.GONE);

            // The first child of each small frame is a container that holds its surface at index
            // 0. Each surface is detached before being re-added elsewhere, because adding a view
            // that still has a parent throws.
            if (mSvOther.getParent() != null) {
                ((ViewGroup) (mOtherFl.getChildAt(0))).removeViewAt(0);
            }

            if (mSvLocal.getParent() != null) {
                ((ViewGroup) (mLocalFl.getChildAt(0))).removeViewAt(0);
            }


            mRemoteFl.removeAllViews();

            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mSvRemote.getLayoutParams();
            params1.height = SystemManageUtil.dip2px(getContext(), mSmallWindowHeight);
            params1.width = SystemManageUtil.dip2px(getContext(), mSmallWindowWidth);
            mSvRemote.setLayoutParams(params1);

            FrameLayout.LayoutParams params11 = (FrameLayout.LayoutParams) mSvOther.getLayoutParams();
            params11.height = SystemManageUtil.dip2px(getContext(), mSmallWindowHeight);
            params11.width = SystemManageUtil.dip2px(getContext(), mSmallWindowWidth);
            mSvOther.setLayoutParams(params11);

            FrameLayout.LayoutParams fparams1 = (FrameLayout.LayoutParams) mSvLocal.getLayoutParams();
            fparams1.height = FrameLayout.LayoutParams.MATCH_PARENT;
            fparams1.width = FrameLayout.LayoutParams.MATCH_PARENT;
            mSvLocal.setLayoutParams(fparams1);


            // The local surface is re-added to mRemoteFl 500 ms later, and only if it still has no
            // parent by then, so it is never added twice.
            mRemoteFl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSvLocal.getParent() == null) {
                        mRemoteFl.addView(mSvLocal);
                    }

                }
            }, 500);

            mSvOther.setZOrderOnTop(true);
            mSvOther.setZOrderMediaOverlay(true);
            ((ViewGroup) (mLocalFl.getChildAt(0))).addView(mSvRemote, 0);
            ((ViewGroup) (mOtherFl.getChildAt(0))).addView(mSvOther, 0);
            mFlVideoSession.setVisibility(View.GONE);

            mSvLocal.setZOrderOnTop(false);
            mSvLocal.setZOrderMediaOverlay(false);

            mSvRemote.setZOrderOnTop(true);
            mSvRemote.setZOrderMediaOverlay(true);

            // Any exception from the third frame's label lookup is swallowed, so entering full
            // screen still completes when that lookup fails.
            try {
                ((TextView) ((ViewGroup) (mOtherFl.getChildAt(0))).getChildAt(1)).setText(mAnychatSDK.GetUserName(mOtherID));
            } catch (Exception e) {
            }

            ((TextView) ((ViewGroup) (mLocalFl.getChildAt(0))).getChildAt(1)).setText(mAnychatSDK.GetUserName(mUserID));
            // The local surface is now the big one, so later taps and swaps treat it as the
            // current surface.
            mCurrentSurfaceView = mSvLocal;

            refreshAV();
            bindRemoteVideo();
            bindOtherVideo();
        } else {
            // Leaving full screen shows the transferred doctor's info only while a transfer is
            // active, then swaps the remote surface back to big. Camera and mic are re-enabled and
            // the holders rebound because the surfaces moved.
            mRlBottomBar.setVisibility(View.VISIBLE);
            mTvDiagnoseTime.setVisibility(View.VISIBLE);
            mIvSwitchCamera.setVisibility(View.VISIBLE);
            mIvScaling.setSelected(false);
            mIvScaling.setText("最小化");
            mScalingState = 1;
            mDocInfo.setVisibility(View.VISIBLE);
            mTransDocInfo.setVisibility(isTranserCome ? View.VISIBLE : View.GONE);
            mFlVideoSession.setVisibility(View.VISIBLE);
            setSurfaceBottom(mSvRemote);
            refreshAV();
            bindOtherVideo();
            bindRemoteVideo();
            bindVideoLocal();

        }
    }

    private void setLocalMargin() {
        View parent = (View) mSvLocal.getParent();
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) parent.getLayoutParams();
        params2.leftMargin = 0;
        params2.topMargin = 0;
        params2.bottomMargin = 0;
        params2.rightMargin = 0;
        parent.setLayoutParams(params2);
    }

    private void resetLocalMargin() {
        View parent = (View) mSvLocal.getParent();
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) parent.getLayoutParams();
        params2.height = ILCommonUtil.dip2px(getContext(), mSmallWindowHeight);
        params2.width = ILCommonUtil.dip2px(getContext(), mSmallWindowWidth);
        params2.topMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowTopMargin);
        params2.rightMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowRightMargin);
        parent.setLayoutParams(params2);
    }

    /**
     * 控制视频 正在语音通话
     **/
    private void isChangeToVoice(boolean changeToVoice) {
        // Applies a media mode decided elsewhere, by the doctor's camera-change broadcast or on
        // reconnect, so unlike switchVoice it sends no command to the third user. Voice mode turns
        // off all three cameras, hides the three frames, and shows the doctor voice panel with its
        // animation unless mIsLocalFull is 1. Video mode shows the frames again, the third one
        // only during a transfer. Both report the mode to the server as "2" for voice or "1" for
        // video.
        mIvSwitchVoice.setSelected(changeToVoice);
        mTvVoiceTxt.setText(changeToVoice ? getString(R.string.change_video_status) : getString(R.string.change_voice_status));
        if (changeToVoice) {
            //选项语音时，关闭摄像头，将画面改成一个语音的图片
            mAnychatSDK.UserCameraControl(mUserID, 0);
            mAnychatSDK.UserCameraControl(-1, 0);
            mAnychatSDK.UserCameraControl(mOtherID, 0);
            mRemoteFl.setVisibility(View.GONE);
            mLocalFl.setVisibility(View.GONE);
            mOtherFl.setVisibility(View.GONE);

            LogUtil.e("==================statem IsLocalFull", "" + mIsLocalFull);
            LogUtil.e("==================statem mScalingState", "" + mScalingState);
            if (mIsLocalFull == 1) {
                startVoiceAnim(false);
                mRlDoctorVoice.setVisibility(View.GONE);
                mRlVoice.setVisibility(View.VISIBLE);
            } else {
                mRlDoctorVoice.setVisibility(View.VISIBLE);
                startVoiceAnim(true);
                mRlVoice.setVisibility(View.GONE);
            }
            mIvSwitchCamera.setVisibility(View.GONE);
            mVoiceState = 1;
            if (mVideoClientNet != null) {
                mVideoClientNet.getFactory().fmsMBean_changeMedia("" + mRoomId, "", "", "2");
            }

        } else {
            mRemoteFl.setVisibility(View.VISIBLE);
            mLocalFl.setVisibility(View.VISIBLE);
            if (isTranserCome) {
                mOtherFl.setVisibility(View.VISIBLE);
            }

            mVoiceState = 0;
            mIvSwitchCamera.setVisibility(View.VISIBLE);
            mRlDoctorVoice.setVisibility(View.GONE);
            startVoiceAnim(false);
            mRlVoice.setVisibility(View.GONE);
            bindRemoteVideo();
            bindOtherVideo();
            refreshAV();

            if (mVideoClientNet != null) {
                mVideoClientNet.getFactory().fmsMBean_changeMedia("" + mRoomId, "", "", "1");
            }
        }

    }

    /**
     * Toggles on the user's tap, chosen by mVoiceState: 0 goes to voice and 1 returns to video. It
     * sets cameras for self, remote and third with UserCameraControl, sends command 2 or 3 to the
     * third user so their screen shows or removes the voice picture, and reports media type "2" or
     * "1" to the server.
     */
    private void switchVoice() {
        if (mVoiceState == 0) {//语音通话
            mRlVoice.setVisibility(mIsLocalFull == 0 ? View.GONE : View.VISIBLE);
            mLocalFl.setVisibility(View.GONE);
            mOtherFl.setVisibility(View.GONE);
            mIvSwitchCamera.setVisibility(View.GONE);
            mIvScaling.setVisibility(View.VISIBLE);
            mAnychatSDK.UserCameraControl(mUserID, 0);
            mAnychatSDK.UserCameraControl(-1, 0);
            mAnychatSDK.UserCameraControl(mOtherID, 0);
            mVoiceState = 1;  //禁止视频
            mIvSwitchVoice.setSelected(true);
            mTvVoiceTxt.setText( getString(R.string.change_video_status));
            mRlDoctorVoice.setVisibility(mIsLocalFull == 0 ? View.VISIBLE : View.GONE);
            startVoiceAnim(mIsLocalFull == 0 ? true : false); //开启动画效果

            AnyChatCmdBean accb = new AnyChatCmdBean();
            accb.setCmd(2);
            String json = JsonUtil.toJson(accb);
            mAnychatSDK.TransBuffer(mOtherID, json.getBytes(), json.length());

            if (mVideoClientNet != null) {
                mVideoClientNet.getFactory().fmsMBean_changeMedia("" + mRoomId, "", "", "2");
            }
        } else {//视频通话
            mRlVoice.setVisibility(View.GONE);
            mLocalFl.setVisibility(View.VISIBLE);
            if (isTranserCome) {
                mOtherFl.setVisibility(View.VISIBLE);
            }
            mIvSwitchCamera.setVisibility(View.VISIBLE);
            mIvScaling.setVisibility(View.VISIBLE);
            mAnychatSDK.UserCameraControl(mUserID, 1);
            mAnychatSDK.UserCameraControl(-1, 1);
            mAnychatSDK.UserCameraControl(mOtherID, 1);
            mVoiceState = 0;  //开启视频
            mIvSwitchVoice.setSelected(false);
            mTvVoiceTxt.setText( getString(R.string.change_voice_status));

            bindRemoteVideo();
            refreshAV();

            mRlDoctorVoice.setVisibility(View.GONE);
            mRemoteFl.setVisibility(View.VISIBLE);
            mLocalFl.setVisibility(View.VISIBLE);
            if (isTranserCome) {
                mOtherFl.setVisibility(View.VISIBLE);
            }
            startVoiceAnim(false);

            AnyChatCmdBean accb = new AnyChatCmdBean();
            accb.setCmd(3);
            String json = JsonUtil.toJson(accb);
            mAnychatSDK.TransBuffer(mOtherID, json.getBytes(), json.length());

            if (mVideoClientNet != null) {
                mVideoClientNet.getFactory().fmsMBean_changeMedia("" + mRoomId, "", "", "1");
            }
        }

    }

    @Override
    public void onClick(View view) {
        // The scaling button and the advisory button both toggle full screen and hide the unread
        // dot and the prescription tip. The camera button flips mSwitchCameraState between 0 and 1
        // before switching, so initSurfaceView later reselects the same camera.
        int id = view.getId();
        if (id == R.id.scaling_img || id == R.id.ph_advisory) {
            setVideoSessionIsFull();
            mIvUnreadMsg.setVisibility(View.GONE);
            mTvPrescriptionTips.setVisibility(View.GONE);
        } else if (id == R.id.switch_camera_icon) { // 相机切换
            if (mSwitchCameraState == 0) {
                mSwitchCameraState = 1;
            } else {
                mSwitchCameraState = 0;
            }
            switchCamera();
        } else if (id == R.id.voice_switch_img) {
            switchVoice();
        } else if (id == R.id.diagnose_quit_img) {
            showQuitDiagnoseDialog();
        }
    }


    /**
     * In external-capture mode the camera helper switches by itself. Otherwise this moves to the
     * first enumerated device that is not the current one, closing and reopening the local camera
     * around the selection. For example, with devices Front and Back and Front current, Back is
     * chosen. An empty device list or a missing SDK does nothing.
     */
    private void switchCamera() {

        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) { //主动采集外部数据
            AnyChatCoreSDK.mCameraHelper.SwitchCamera();
        } else { //SDK采集数据

            if (mAnychatSDK == null) {
                return;
            }

            String[] strVideoCaptures = mAnychatSDK.EnumVideoCapture();
            if (strVideoCaptures == null || strVideoCaptures.length <= 0) {
                return;
            }
            String temp = mAnychatSDK.GetCurVideoCapture();
            for (int i = 0; i < strVideoCaptures.length; i++) {
                if (!temp.equals(strVideoCaptures[i])) {
                    mAnychatSDK.UserCameraControl(-1, 0);//关闭本地视频
                    mAnychatSDK.SelectVideoCapture(strVideoCaptures[i]);
                    mAnychatSDK.UserCameraControl(-1, 1);//打开本地视频
                    break;
                }
            }
        }
    }

    /**
     * Registers this activity for base and transparent-data events, starts the sensor helper,
     * gives the camera helper this context, and starts the connect that leads to
     * OnAnyChatConnectMessage. It then sets up the surfaces and starts the bitrate poll.
     * resetAnychat calls it again after exiting the SDK, which restarts the whole connect chain.
     */
    private void InitSDK() {
        mAnychatSDK = AnyChatCoreSDK.getInstance(this);
        mAnychatSDK.InitSDK(Build.VERSION.SDK_INT, 0);
        mAnychatSDK.SetBaseEvent(this);
        mAnychatSDK.mSensorHelper.InitSensor(this);
        mAnychatSDK.SetTransDataEvent(this);
        AnyChatCoreSDK.mCameraHelper.SetContext(this);
        //服务器IP地址、端口号
        mAnychatSDK.Connect(ServiceURL.AnyChat_IP, ServiceURL.AnyChat_Port);
        initSurfaceView(1);
        handler.postDelayed(runnable, UPDATE_VIDEO_BIT_DELAY_MILLIS);// 开始Timer
        if (AppHolder.isIsDebugYyt()) {

        }
    }

    /**
     * 初始化数据
     * type:
     * 1: 登录视频，初始化
     * 2：切换窗口后重新绑定
     **/

    public void initSurfaceView(int type) {
        // Under OpenGL rendering the remote and other holders are rebound to mUserID and mOtherID,
        // and camera and mic are turned on for all three users. Type 1 also puts the local surface
        // on top, translucent, and labels it. With several cameras, state 1 keeps the back camera.
        // Otherwise SDK capture picks the first device whose name contains "Front". Fewer than two
        // devices leaves the current choice.
        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
            // In external-capture mode the camera helper is added as the local holder's callback,
            // so it is told when that surface is created, changed or destroyed.
            mSvLocal.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);
        }

        if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
            if (mAnychatSDK != null) {
                int index = mAnychatSDK.mVideoHelper.bindVideo(mSvRemote.getHolder());
                mAnychatSDK.mVideoHelper.SetVideoUser(index, mUserID);

                index = mAnychatSDK.mVideoHelper.bindVideo(mSvOther.getHolder());
                mAnychatSDK.mVideoHelper.SetVideoUser(index, mOtherID);

                mAnychatSDK.UserCameraControl(-1, 1);
                mAnychatSDK.UserSpeakControl(-1, 1);
                mAnychatSDK.UserCameraControl(mOtherID, 1);
                mAnychatSDK.UserSpeakControl(mOtherID, 1);
                mAnychatSDK.UserCameraControl(mUserID, 1);
                mAnychatSDK.UserSpeakControl(mUserID, 1);
            }
        }

        if (type == 1) {
            mSvLocal.setZOrderOnTop(true);
            mSvLocal.setZOrderMediaOverlay(true);
            mSvLocal.getHolder().setFormat(PixelFormat.TRANSLUCENT);

            mSvOther.setZOrderOnTop(true);
            mSvOther.setZOrderMediaOverlay(true);
            ViewGroup srcParent = (ViewGroup) mSvLocal.getParent();
            TextView textView = (TextView) srcParent.getChildAt(1);
            textView.setText(mUserName);
        }

        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {

            if (AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1) {
                if (mSwitchCameraState == 1) {
                    AnyChatCoreSDK.mCameraHelper.SelectVideoCapture(0);
                } else {
                    AnyChatCameraHelper mCameraHelper = AnyChatCoreSDK.mCameraHelper;
                    mCameraHelper.SelectVideoCapture(1);
                }
            }

        } else if (mSwitchCameraState == 1) {
            // Switched only while the default front camera is still in use; the SDK keeps the
            // camera switched to across rebuilds.
            if (mAnychatSDK != null && String.valueOf(mAnychatSDK.GetCurVideoCapture()).indexOf("Front") >= 0) {
                switchCamera();
            }
        } else {
            if (mAnychatSDK == null)
                return;

            String[] strVideoCaptures = mAnychatSDK.EnumVideoCapture(); //枚举所有视频采集设备
            if (strVideoCaptures == null || strVideoCaptures.length <= 1)
                return;

            for (int i = 0; i < strVideoCaptures.length; i++) {
                String strDevices = strVideoCaptures[i];
                if (strDevices.indexOf("Front") >= 0) { //前置摄像头
                    mAnychatSDK.SelectVideoCapture(strDevices);
                    // 选择指定的视频采集设备（参数为枚举到的视频采集设备名称）
                    // 仅使用SDK内置采集时可用，使用外部采集时不能用
                    break;
                }
            }
        }
    }

    /**
     * Records the connect state so the reconnect broadcast can resume from the right step. A
     * failed connect retries at once. A successful one logs in under mUserName unless a shutdown
     * path has cleared mIsAllowConnectAnyChat.
     */
    @Override
    public void OnAnyChatConnectMessage(boolean bSuccess) {
        mIsConnectAnychat = bSuccess;
        LogUtil.i(TAG, "OnAnyChatConnectMessage:bSuccess" + bSuccess);
        if (!bSuccess) {
            LogUtil.i("OnAnyChatConnectMessage", "anychat服务器连接失败");
            mAnychatSDK.Connect(ServiceURL.AnyChat_IP, ServiceURL.AnyChat_Port);
        } else if (mAnychatSDK != null && mIsAllowConnectAnyChat) {
            mAnychatSDK.Login(mUserName, "");
            LogUtil.e(TAG, "OnAnyChatConnectMessage:Login");
        }
    }

    /**
     * A successful login enters mRoomId unless re-entry is blocked. A failed login toasts and
     * resets, which re-runs InitSDK 2 s later.
     */
    @Override
    public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
        LogUtil.i("------dwRoomId----", "OnAnyChatLoginMessage:dwUserId" + dwUserId + "dwErrorCode:" + dwErrorCode);
        if (dwErrorCode == 0) {
            mIsLoginAnychat = true;
            if (mIsAllowConnectAnyChat) {
                mAnychatSDK.EnterRoom(mRoomId, "");
            }
        } else {
            mIsLoginAnychat = false;
            ToastUtil.shortShow(R.string.login_anychat_fail);
            resetAnychat(mAnychatSDK, mUserID);
        }
    }

    /**
     * Entering the room turns on the local camera and mic. Remote users' media is opened as they
     * appear in the online-user and user-at-room callbacks. Any enter error resets the SDK.
     */
    @Override
    public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
        LogUtil.i("------dwRoomId----", "OnAnyChatEnterRoomMessage:dwRoomId:" + dwRoomId);
        LogUtil.i(TAG, "OnAnyChatEnterRoomMessage:dwRoomId:" + dwRoomId);
        LogUtil.i(TAG, "OnAnyChatEnterRoomMessage:dwErrorCode:" + dwErrorCode);
        LogUtil.i(TAG, "OnAnyChatEnterRoomMessage:mIsAllowConnectAnyChat:" + mIsAllowConnectAnyChat);
        if (mIsAllowConnectAnyChat) {
            if (dwErrorCode == 0) {
                mAnychatSDK.UserCameraControl(-1, 1);
                mAnychatSDK.UserSpeakControl(-1, 1);
            } else {
                resetAnychat(mAnychatSDK, mUserID);
            }
        }
    }

    /**
     * Runs only when someone besides this user is present. A listed user equal to mRoomId is taken
     * as the remote peer; every other id becomes mOtherID, gets its camera and mic opened, and has
     * its label and frame shown. For example, with users {room, X}, mUserID stays the room id and
     * mOtherID becomes X.
     */
    @Override
    public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {
        LogUtil.i("------dwRoomId----", "OnAnyChatOnlineUserMessage:dwUserNum房间人数" + dwUserNum + "dwRoomId:" + dwRoomId);
        if (mIsAllowConnectAnyChat && dwUserNum > 1) {
            int[] users = mAnychatSDK.GetRoomOnlineUsers(dwRoomId);
            for (int i = 0; i < users.length; i++) {
                if (users[i] == mRoomId) {
                    mUserID = mRoomId;
                    mAnychatSDK.UserCameraControl(mUserID, 1);
                    mAnychatSDK.UserSpeakControl(mUserID, 1);
                    bindRemoteVideo();
                } else {
                    mOtherID = users[i];
                    mAnychatSDK.UserCameraControl(mOtherID, 1);
                    mAnychatSDK.UserSpeakControl(mOtherID, 1);
                    bindOtherVideo();
                    ViewGroup srcParent = (ViewGroup) mSvOther.getParent();
                    TextView textView = (TextView) srcParent.getChildAt(1);
                    textView.setText(mAnychatSDK.GetUserName(users[i]));
                    mSvOther.setVisibility(View.VISIBLE);
                    srcParent.setVisibility(View.VISIBLE);
                    mOtherFl.setVisibility(View.VISIBLE);
                }
            }
            LogUtil.i("OnAnyChatOnlineUserMessage", users.length + "  users");
            LogUtil.i("OnAnyChatOnlineUserMessage", dwUserNum + "  dwUserNum");
        }
    }

    /**
     * Handles one user entering or leaving the room. The whole body is wrapped, so a failed view
     * lookup only prints its stack trace.
     */
    @Override
    public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
        LogUtil.i("------dwRoomId----", "OnAnyChatUserAtRoomMessage:dwUserId" + dwUserId + "bEnter:" + bEnter);
        try {
            if (!bEnter) {
                // When the remote peer leaves, mUserID is zeroed so polling and refreshAV stop
                // addressing it. The big surface is left as it is.
                if (dwUserId == mUserID) {
                    LogUtil.i(TAG, "视频通话断开连接");
                    mUserID = 0;
                    if (mAnychatSDK != null) {
                        mAnychatSDK.UserCameraControl(dwUserId, 0);
                        mAnychatSDK.UserSpeakControl(dwUserId, 0);
                    }
                } else if (mAnychatSDK != null) {
                    // Any other user who leaves is taken to be the third user. Their media is
                    // closed, and their frame and the transferred doctor's info are hidden.
                    mAnychatSDK.UserCameraControl(dwUserId, 0);
                    mAnychatSDK.UserSpeakControl(dwUserId, 0);
                    mOtherFl.setVisibility(View.GONE);
                    mTransDocInfo.setVisibility(View.GONE);
                    ViewGroup srcParent = (ViewGroup) mSvOther.getParent();
                    // If mSvOther sits directly in mOtherFl, that frame is just cleared and
                    // hidden. Otherwise the surfaces have been rearranged, so the default layout
                    // is rebuilt: remote full size in mRemoteFl, local small in mLocalFl's
                    // container, and the third surface detached.
                    if (srcParent == mOtherFl) {
                        ((TextView) srcParent.getChildAt(1)).setText("");
                        mSvOther.setVisibility(View.GONE);
                        srcParent.setVisibility(View.GONE);
                    } else {
                        // 转接医生离开时，恢复远程视频为大窗口
                        ((ViewGroup) (mLocalFl.getChildAt(0))).removeViewAt(0);
                        ((ViewGroup) (mOtherFl.getChildAt(0))).removeViewAt(0);
                        mRemoteFl.removeAllViews();

                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mSvRemote.getLayoutParams();
                        params1.height = FrameLayout.LayoutParams.MATCH_PARENT;
                        params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        mSvRemote.setLayoutParams(params1);

                        FrameLayout.LayoutParams params11 = (FrameLayout.LayoutParams) mSvOther.getLayoutParams();
                        params11.height = SystemManageUtil.dip2px(getContext(), mSmallWindowHeight);
                        params11.width = SystemManageUtil.dip2px(getContext(), mSmallWindowWidth);
                        mSvOther.setLayoutParams(params11);

                        FrameLayout.LayoutParams fparams1 = (FrameLayout.LayoutParams) mSvLocal.getLayoutParams();
                        fparams1.height = SystemManageUtil.dip2px(getContext(), mSmallWindowHeight);
                        fparams1.width = SystemManageUtil.dip2px(getContext(), mSmallWindowWidth);
                        mSvLocal.setLayoutParams(fparams1);

                        mRemoteFl.addView(mSvRemote);
                        ((ViewGroup) (mLocalFl.getChildAt(0))).addView(mSvLocal, 0);
                        ((ViewGroup) (mOtherFl.getChildAt(0))).removeView(mSvOther);
                        mSvOther.setVisibility(View.GONE);
                        ((ViewGroup) (mOtherFl.getChildAt(0))).setVisibility(View.GONE);

                        mSvRemote.setZOrderOnTop(false);
                        mSvLocal.setZOrderOnTop(true);
                        mSvLocal.setZOrderMediaOverlay(true);
                        ((TextView) ((ViewGroup) (mLocalFl.getChildAt(0))).getChildAt(1)).setText(mAnychatSDK.GetUserName(-1));

                        refreshAV();
                        bindRemoteVideo();
                        bindVideoLocal();
                        mCurrentSurfaceView = mSvRemote;
                    }
                    isTranserCome = false;
                    if (hasVoiceImg(mSvOther)) {
                        removeVoiceImg(mSvOther);
                    }
                    LogUtil.e("testVideo", "leaveRoom");
                }
            } else if (mIsAllowConnectAnyChat) {
                // An entering user equal to mRoomId is the remote peer again and is rebound. Any
                // other user becomes the third user, whose surface is moved to index 0 of the
                // third frame's container with its label at index 1. The frame is shown only in
                // video mode, although the surface and container are made visible either way.
                if (dwUserId == mRoomId) {
                    mUserID = dwUserId;
                    mAnychatSDK.UserCameraControl(mUserID, 1);
                    mAnychatSDK.UserSpeakControl(mUserID, 1);
                    bindRemoteVideo();
                    refreshAV();
                } else {
                    mOtherID = dwUserId;
                    mAnychatSDK.UserCameraControl(mOtherID, 1);
                    mAnychatSDK.UserSpeakControl(mOtherID, 1);
                    mSvOther.setZOrderOnTop(true);
                    mSvOther.setZOrderMediaOverlay(true);
                    if (mVoiceState == 0) {
                        mOtherFl.setVisibility(View.VISIBLE);
                    }
                    refreshAV();
                    ViewGroup srcParent = (ViewGroup) mOtherFl.getChildAt(0);
                    mSvOther.setVisibility(View.VISIBLE);
                    srcParent.removeView(mSvOther);
                    srcParent.addView(mSvOther, 0);
                    TextView textView = (TextView) srcParent.getChildAt(1);
                    textView.setText(mAnychatSDK.GetUserName(mOtherID));
                    mSvOther.setVisibility(View.VISIBLE);
                    srcParent.setVisibility(View.VISIBLE);
                    bindOtherVideo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A dropped link resets the SDK and clears both flags, so the reconnect broadcast starts again
     * from Connect. Nothing happens once re-entry has been blocked.
     */
    @Override
    public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
        if (mIsAllowConnectAnyChat) {
            resetAnychat(mAnychatSDK, mUserID);
            mIsConnectAnychat = false;
            mIsLoginAnychat = false;
        }
    }

    /**
     * Asks before ending the visit. Confirming marks the visit stopped so socket callbacks are
     * ignored, tells the server the user ended it, resets the message fragment's LAST_TIME, and
     * posts a VideoRecordRefresh event. With personStop set, it then opens the ended dialog worded
     * for a user stop.
     */
    public void showQuitDiagnoseDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.quit_diagnose);
        TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mIsStopVisit = true;
                if (mVideoClientNet != null) {
                    mVideoClientNet.getFactory().fmsMBean_userStopVisit();
                }
                VideoMsgAdviseFragment.LAST_TIME = 0;
                dialog.dismiss();
                personStop = true;
                EventBus.getDefault().post(new VideoRecordRefresh());
                showStopDiagnoseDialog();
            }
        });

    }

    /**
     * Tears everything down before showing the ended dialog. AnyChat is exited, and the socket
     * client is sent fmsMBean_safeExit, stopped, unhooked and dropped together with its static
     * instance; then clearCache runs. The dialog is built only on the first call, so a doctor
     * stop, an end broadcast and a finished countdown arriving together show a single dialog.
     */
    private void showStopDiagnoseDialog() {
        if (this != null) {
            mIsAllowConnectAnyChat = false;
            AnychatHelper.ExitAnychat(mAnychatSDK, mUserID);
            if (mVideoClientNet != null) {
                LogUtil.e(TAG, isDoctorExit + "");
                mVideoClientNet.getFactory().fmsMBean_safeExit();

                mVideoClientNet.removeListener(mNetListener);
                mVideoClientNet.stop();
                EventHandlerManager.getInstance().removeHandler(mVideoClientNet.getOrgHandler());
                mVideoClientNet = null;
                VideoClientNet.instance = null;
            }
            clearCache();

            if (mIsFirstStopDiagnose) {
                mIsFirstStopDiagnose = false;
                if (mStopDiagnoseDialog != null && mStopDiagnoseDialog.isShowing()) {
                    mStopDiagnoseDialog.dismiss();
                }

                mStopDiagnoseDialog = new AlertDialog.Builder(this).create();
                mStopDiagnoseDialog.show();
                mStopDiagnoseDialog.setCanceledOnTouchOutside(false);
                mStopDiagnoseDialog.setCancelable(false);
                Window window = mStopDiagnoseDialog.getWindow();
                window.setBackgroundDrawable(mColorDrawable);
                window.setContentView(R.layout.public_alertdialog);
                TextView tvContent = (TextView) window.findViewById(R.id.tishi_content);
                // personStop selects the user-ended or doctor-ended wording.
                tvContent.setText(personStop ? getResources().getString(R.string.person_stop_diagnose) : getResources().getString(R.string.doctor_stop_diagnose));
                TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
                tvCancel.setText(getResources().getString(R.string.doctor_stop_diagnose_cancel));
                TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
                tvConfirm.setText(getResources().getString(R.string.doctor_stop_diagnose_queding));
                // Cancel also closes the queue screen's floating window if it exists, then
                // finishes. Confirm opens the feedback screen with the doctor and applyId, then
                // finishes.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        mIsStopVisit = true;

                        if (LineUpActivity.mFrameworkWindow != null) {
                            LineUpActivity.mFrameworkWindow.exit();
                            LineUpActivity.mFrameworkWindow = null;
                        }
                        VideoMsgAdviseFragment.LAST_TIME = 0;
                        destroyCurActivity();
                        mStopDiagnoseDialog.dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        mIsStopVisit = true;
                        VideoMsgAdviseFragment.LAST_TIME = 0;
                        if (mVideoClientNet != null) {
                            mVideoClientNet.getFactory().fmsMBean_safeExit();
                        }
                        navigateToFeedBack();
                        destroyCurActivity();
                        mStopDiagnoseDialog.dismiss();
                    }
                });
                // The dialog is not cancellable. Key code 84 is consumed here, and all other keys
                // get default handling.
                mStopDiagnoseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == 84) {
                            return true;
                        } else {
                            return false;
                        }

                    }
                });
            }
        }
    }

    /**
     * 显示连接不上服务器的dialog
     */
    public void showReconnectionFailedDialog() {
        // Reached when reconnecting times out or the server reports that reconnection failed. It
        // stops the visit on the server, tears down the socket client and runs clearCache, then
        // shows a non-cancellable message whose only button calls onBackPressed.
        if (mVideoClientNet != null) {
            mVideoClientNet.getFactory().fmsMBean_userStopVisit();
            //退出客户端
            mVideoClientNet.getFactory().fmsMBean_safeExit();

            mVideoClientNet.removeListener(mNetListener);
            mVideoClientNet.stop();
            EventHandlerManager.getInstance().removeHandler(mVideoClientNet.getOrgHandler());
            mVideoClientNet = null;
            VideoClientNet.instance = null;
        }
        clearCache();
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);
        TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        TextView tvContent = (TextView) window.findViewById(R.id.tishi_content);
        tvContent.setText("抱歉，连接服务器失败");
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == 84) {
                    return true;
                } else {
                    return false;
                }

            }
        });
    }

    /**
     * Releases everything the visit holds. The bitrate poll is removed before mAnychatSDK is
     * nulled because the poll dereferences it. The receiver is unregistered once and its field
     * nulled, so later calls skip it. During triage the socket client keeps running for the queue
     * screen. The whole body shares one try block, so an exception skips the remaining steps.
     */
    public void clearCache() {
        try {
            if (handler != null)
                handler.removeCallbacks(runnable); // 终止刷新视频帧率的Handler
            AnychatHelper.ExitAnychat(mAnychatSDK, mUserID);
            mAnychatSDK = null;
            if (DiagnoseBroadcastReceiver != null) {
                unregisterReceiver(DiagnoseBroadcastReceiver);
                DiagnoseBroadcastReceiver = null;
            }
            if (mVideoClientNet != null) {
                mVideoClientNet.removeListener(mNetListener);
                if (!mIsTrigger) {
                    mVideoClientNet.stop();
                    mVideoClientNet = null;
                }
            }
            if (mDiagnoseTimer != null) {
                mDiagnoseTimer.cancel();
                mDiagnoseTimer = null;
            }
            if (mReconnectionTimer != null) {
                mReconnectionTimer.cancel();
                mReconnectionTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the doctor and applyId to the feedback screen under the same keys this activity reads
     * from its own extras.
     */
    public void navigateToFeedBack() {
        Intent intent = new Intent(this, VideoFeedBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("doctordetail_v", mDoctorDetails);
        LogUtil.i(TAG, "FeedBack applyId:" + mApplyId);
        bundle.putString("applyId", mApplyId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private ColorDrawable mColorDrawable = new ColorDrawable(0);

    private boolean mIsFirstStopDiagnose = true;

    /**
     * 连续点击两次
     */
    private boolean mIsDoubleClick = false;
    private long mTime;

    /**
     * Treats two calls within 600 ms as a double tap, which hides the keyboard and toggles full
     * screen. mTime is updated only on a single tap, so with calls at 1000, 1400 and 1500 ms both
     * later calls count as doubles, while a call at 1700 after 1000 starts a new window.
     */
    public void checkDoubleClick() {
        if (System.currentTimeMillis() - mTime > 600) {
            mTime = System.currentTimeMillis();
            mIsDoubleClick = false;
        } else {
            hideSearchSoftInput(mTvDiagnoseTime);
            mIsDoubleClick = true;
            setVideoSessionIsFull();
        }
    }

    protected void hideSearchSoftInput(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void destroyCurActivity() {
        finish();
    }

    /**
     * Coming back from another activity re-enables camera and mic and rebinds the remote and third
     * holders, because a SurfaceView's surface is destroyed while the activity is stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshAV();
        bindRemoteVideo();
        bindOtherVideo();
    }

    /**
     * 绑本地视频
     */
    public void bindVideoLocal() {
        // Fetches the SDK singleton again if clearCache dropped it. Only external capture needs
        // the local holder wired to the camera helper.
        LogUtil.w(TAG, "bindVideoLocal");
        if (mAnychatSDK == null) {
            mAnychatSDK = AnyChatCoreSDK.getInstance(this);
        }
        try {
            if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) { //主动采集
                mSvLocal.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 绑定远程视频
     */
    public void bindRemoteVideo() {
        // Under OpenGL rendering the remote holder gets a fixed 500×500 buffer, is bound to a
        // video-helper slot, and that slot is assigned to mUserID. Other render modes need no
        // binding here. Any exception is caught and printed.
        if (mAnychatSDK == null) {
            mAnychatSDK = AnyChatCoreSDK.getInstance(this);
        }

        try {
            if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) { //OpenGL绘制
                mSvRemote.getHolder().setFixedSize(500, 500);
                int index = mAnychatSDK.mVideoHelper.bindVideo(mSvRemote.getHolder());
                mAnychatSDK.mVideoHelper.SetVideoUser(index, mUserID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same binding for the third surface and mOtherID; while mOtherID is still 0, the slot is
     * assigned to id 0.
     */
    public void bindOtherVideo() {
        if (mAnychatSDK == null) {
            mAnychatSDK = AnyChatCoreSDK.getInstance(this);
        }

        try {
            if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) { //OpenGL绘制
                mSvOther.getHolder().setFixedSize(500, 500);
                int index = mAnychatSDK.mVideoHelper.bindVideo(mSvOther.getHolder());
                mAnychatSDK.mVideoHelper.SetVideoUser(index, mOtherID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clearCache may already have run from a teardown path; its null checks skip what is already
     * released. Unsubscribing the pending reset stops InitSDK from running after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCache();
        cancelCountDown();//取消问诊结束的倒计时
        if (mResetSubscription != null) {
            mResetSubscription.unsubscribe();
        }
    }

    // 接收设备广播并处理
    private BroadcastReceiver DiagnoseBroadcastReceiver = new BroadcastReceiver() {
        // Dispatches every action registered in registerReceiver. The unread-dot actions mark the
        // dot only while mScalingState is 1, so full screen never shows it.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil.i(TAG, "广播:" + action);

            // A disconnect marks the user offline, which later suppresses the connecting-to-server
            // toast, and shows the reason dialog. Reason 0 is used when the extra is missing.
            if (action.equals("video_disconnect")) {
                int disconnectReason = intent.getIntExtra("key_disconnect_reason", 0);
                isOffLine = true;
                showOfflineDialog(disconnectReason);
            } else if (action.equals("video_doctorstop visit")) {
                // A doctor stop closes the camera and mic for both sides, leaves the room and logs
                // out before the ended dialog appears. Nulling mAnychatSDK makes later AnyChat
                // calls skip it or fetch the singleton again.
                try {
                    if (mAnychatSDK != null) {
                        mAnychatSDK.UserCameraControl(mUserID, 0);
                        mAnychatSDK.UserSpeakControl(mUserID, 0);
                        mAnychatSDK.UserCameraControl(-1, 0);
                        mAnychatSDK.UserSpeakControl(-1, 0);
                        mAnychatSDK.mSensorHelper.DestroySensor();
                        mAnychatSDK.LeaveRoom(-1);
                        mAnychatSDK.Logout();

                        mAnychatSDK = null;
                    }
                    isDoctorExit = true;
                    showStopDiagnoseDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (action.equals("video_western recipe")) {
                if (mScalingState == 1) {//全屏情况不修改红点
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                    mTvPrescriptionTips.setVisibility(View.VISIBLE);
                    mTvPrescriptionTips.setText(context.getResources().getString(R.string.western_str));
                }
            } else if (action.equals("video_herbs recipe")) {
                if (mScalingState == 1) {
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                    mTvPrescriptionTips.setVisibility(View.VISIBLE);
                    mTvPrescriptionTips.setText(context.getResources().getString(R.string.herbs_str));
                }
            } else if (action.equals("video_health guidance")) {
                if (mScalingState == 1) {
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                    mTvPrescriptionTips.setVisibility(View.VISIBLE);
                    mTvPrescriptionTips.setText(context.getResources().getString(R.string.health_guidance));
                }
            } else if (action.equals("video_check list")) {
                if (mScalingState == 1) {
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                    mTvPrescriptionTips.setVisibility(View.VISIBLE);
                    mTvPrescriptionTips.setText("医生开了检查项目");
                }
            } else if (action.equals("video_drug allergy") || action.equals("video_case history") ||
                    action.equals("video_diagnose update")) { //问诊单消息广播
                if (mScalingState == 1) {
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                }
            } else if (action.equals("video_receivechat")) {
                if (mScalingState == 1) {
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                }
            } else if (action.equals("video_doctor_triage")) {//收到分诊信息
                ToastUtil.shortShow(R.string.video_fenzhen);
                // mIsTrigger keeps the socket client alive through clearCache. A room id that does
                // not parse leaves mRoomId unchanged. The doctor lookup returns in
                // getDoctorDataSuccess, whose message 5 moves the user to the queue screen.
                mIsTrigger = true;
                DoctorAcceptTriageEvent doctorAcceptTriageUpdate =
                        (DoctorAcceptTriageEvent) intent.getExtras().get("DoctorAcceptTriageUpdate");
                mDoctorInfo = doctorAcceptTriageUpdate.getTriageDoctorData();
                try {
                    mRoomId = Integer.parseInt(doctorAcceptTriageUpdate.getTriageDoctorData().getBaseInfo().getRoomID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                queryDoctorData(doctorAcceptTriageUpdate.getTriageDoctorData().getBaseInfo().getClientID());
            } else if (action.equals("video_end_diagnose")) {
                VideoMsgAdviseFragment.LAST_TIME = 0;
                // Shows the ended dialog only if one is not already showing.
                if (mStopDiagnoseDialog == null || !mStopDiagnoseDialog.isShowing()) {
                    showStopDiagnoseDialog();
                }
            } else if (intent.getAction().equals("video_key_connect_server_success")) {
                LogUtil.i("-----DiagnoseMain----", "onFmsUserReconnectionRes,重连服务器成功");
                // Server reconnection succeeded. The flags are reset so a later break can start a
                // new round, and the reconnect timer stops. If the reply has no doctor, the visit
                // ends. Otherwise AnyChat resumes from the step it reached: Connect if not
                // connected, Login if connected but not logged in, or else EnterRoom. The media
                // mode from the reply is reapplied and a heartbeat is sent.
                mIsFirstConnect = true;
                mIsNetworkDisconnected = false;
                if (mReconnectionTimer != null) {
                    mReconnectionTimer.cancel();
                }

                ToastUtil.shortShow(R.string.reconnect_sucess);
                //重连成功
                FMSDoctorBean fmsDoctorBean = (FMSDoctorBean) intent.getSerializableExtra("key_FMSDoctorBean");
                FMSReconnectInfoBean fmsReconnectInfoBean = (FMSReconnectInfoBean) intent.getSerializableExtra("key_FMSReconnectInfoBean");
                if (fmsDoctorBean == null) {
                    //重连成功无医生
                    showStopDiagnoseDialog();
                    return;
                } else {
                    if (mAnychatSDK != null) {
                        LogUtil.e(TAG, "===============重连成功打开音视频");
                        mIsAllowConnectAnyChat = true;
                        if (!mIsConnectAnychat) {
                            mAnychatSDK.Connect(ServiceURL.AnyChat_IP, ServiceURL.AnyChat_Port);
                            LogUtil.e(TAG, "===============Connect");
                        } else {
                            if (!mIsLoginAnychat) {
                                mAnychatSDK.Login(mUserName, "");
                                LogUtil.e(TAG, "===============Login");
                            } else {
                                mAnychatSDK.EnterRoom(mRoomId, "");
                                LogUtil.e(TAG, "===============EnterRoom   mRoomId" + mRoomId);
                            }
                        }
                    }
                }
                String mediaType = fmsReconnectInfoBean.getMediaType();
                if (mediaType != null) {
                    if (mediaType.equals("1")) {
                        isChangeToVoice(false);
                    } else if (mediaType.equals("2")) {
                        isChangeToVoice(true);
                    }
                }

                //发送心跳
                if (mVideoClientNet != null) {
                    mVideoClientNet.sendHeartMessage();
                    LogUtil.i("-----DiagnoseMain----", "重连成功，发送心跳,sendHeartMessage");
                }
            } else if (intent.getAction().equals("video_key_connect_server_fail")) { //重连服务器失败
                LogUtil.i("-----DiagnoseMain----", "onFmsUserReconnectionRes,重连服务器失败");
                if (mReconnectionTimer != null) {
                    mReconnectionTimer.cancel();
                }

                // Reconnection failed. AnyChat re-entry is blocked before the failed dialog tears
                // the session down.
                mIsAllowConnectAnyChat = false;
                showReconnectionFailedDialog();
            } else if (intent.getAction().equals("key_change_video_camera")) {
                String mediaType = intent.getStringExtra("key_mediaType");
                // The doctor's media switch uses "1" for video and "2" for voice, the same codes
                // this activity sends with fmsMBean_changeMedia.
                if (mediaType.equals("1")) {
                    ToastUtil.shortShow(R.string.doc_change_tovideo);
                    isChangeToVoice(false);

                } else if (mediaType.equals("2")) {
                    ToastUtil.shortShow(R.string.doc_change_toaudio);
                    isChangeToVoice(true);
                }
            } else if (intent.getAction().equals("key_DoctorReconnectingEvent")) {
                // These two actions set and clear the flag returned by getDocConStatus. When the
                // doctor reconnects, a heartbeat is sent at once.
                ToastUtil.shortShow(R.string.doc_reconnecting);
                mIsDoctorConnecting = true;
            } else if (intent.getAction().equals("key_DoctorReconnectionUpdate")) {
                ToastUtil.shortShow(R.string.doc_reconnect_success);
                mIsDoctorConnecting = false;
                if (mVideoClientNet != null) {
                    mVideoClientNet.sendHeartMessage();
                }
            } else if (intent.getAction().equals("com.melmerio.m.offline")) {
                // A forced offline releases everything and closes the screen without a dialog.
                clearCache();
                finish();
            } else if (intent.getAction().equals("key_server_maintance")) {
                String server_msg = intent.getStringExtra("key_server_msg");
                if (server_msg != null && !server_msg.equals("")) {
                    showServerMaintenanceDialog(server_msg);
                }
            } else if (intent.getAction().equals("key_finish_diagnose_main")) {
                finish();
            } else if (intent.getAction().equals("visit_end_soon_event")) {
                // The end-soon tip shows the purchased minutes, e.g. mVideoTime 1800 gives "30",
                // and offers a top-up only when mPayType is "0". A one-minute countdown starts at
                // the same time and ends the visit unless a top-up cancels it.
                showTipsDialog(mPayType, (mVideoTime / 60) + "");
                startCountDown();
            } else if (intent.getAction().equals(PersonConstant.VIDEO_TRANSER_COME_ROOM)) {
              String transer_head = intent.getStringExtra(PersonConstant.VIDEO_TRANSER_HEAD);
                String transer_name = intent.getStringExtra(PersonConstant.VIDEO_TRANSER_NAME);
                // Marks a transfer as active, so leaving full screen or voice mode shows the third
                // frame and the transferred doctor's info again, and fills in the transferred
                // doctor's name and avatar.
                isTranserCome = true;
                mTransDocInfo.setVisibility(View.VISIBLE);
                mTvTransName.setText(transer_name);
                GlideImageLoaderUtil.displayCustomImage(ThirdVideoAdviseActivity.this,
                        PersonAppHolder.CacheData.getUserInfoHeadPicUrl(transer_head), mCivTranserHead, R.drawable.default_head_icon);
            }

        }
    };

    /**
     * Builds the filter for every action onReceive handles; clearCache unregisters the receiver.
     */
    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("video_receivechat");
        intentFilter.addAction("video_doctorstop visit");
        intentFilter.addAction("video_disconnect");
        intentFilter.addAction("video_doctor_triage");
        intentFilter.addAction("video_drug allergy");
        intentFilter.addAction("video_case history");
        intentFilter.addAction("video_diagnose update");
        intentFilter.addAction("video_check list");
        intentFilter.addAction("video_health guidance");
        intentFilter.addAction("video_western recipe");
        intentFilter.addAction("video_herbs recipe");
        intentFilter.addAction("video_invalid recipe western");
        intentFilter.addAction("video_invalid recipe herbs");
        intentFilter.addAction("video_end_diagnose");
        intentFilter.addAction("video_key_connect_server_success");
        intentFilter.addAction("video_key_connect_server_fail");
        intentFilter.addAction("key_change_video_camera");
        intentFilter.addAction("com.melmerio.m.offline");
        intentFilter.addAction("key_DoctorReconnectingEvent");
        intentFilter.addAction("key_DoctorReconnectionUpdate");
        intentFilter.addAction("key_server_maintance");
        intentFilter.addAction("key_finish_diagnose_main");
        intentFilter.addAction("visit_end_soon_event");
        intentFilter.addAction(PersonConstant.VIDEO_TRANSER_COME_ROOM);
        // Android 13 and later require an exported flag for receivers registered at runtime.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app and the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(DiagnoseBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(DiagnoseBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Asks the presenter for the triaged doctor's details by client id; the answer arrives in
     * getDoctorDataSuccess.
     */
    public void queryDoctorData( String member_name) {
        mPresenter.getDoctorData(member_name);
    }


    /**
     * 异地登录或者服务关闭
     */
    public void showOfflineDialog(int disconnectReason) {
        // Ends the session after a remote logout or a service shutdown. The socket client is
        // exited and dropped, clearCache runs, and then a non-cancellable dialog shows the reason.
        // Reasons 1, 3 and 5 each set their own message; any other value leaves the layout's
        // default text. Confirm dismisses the dialog and calls onBackPressed.
        if (this != null) {

            if (mVideoClientNet != null) {
                //退出客户端
                mVideoClientNet.getFactory().fmsMBean_safeExit();
                mVideoClientNet.removeListener(mNetListener);
                mVideoClientNet.stop();
                EventHandlerManager.getInstance().removeHandler(mVideoClientNet.getOrgHandler());
                mVideoClientNet = null;
                VideoClientNet.instance = null;
            }
            clearCache();

            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(mColorDrawable);
            window.setContentView(R.layout.video_illegaldialog);
            TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
            TextView tvContent = (TextView) window.findViewById(R.id.tishi_two_content);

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

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == 84) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Back first pops the fragment back stack if it has entries; otherwise it asks to quit rather
     * than finishing. The volume keys adjust the music stream with the system volume UI and a
     * sound. Only other keys reach default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    showQuitDiagnoseDialog();
                    break;
                case KeyEvent.KEYCODE_VOLUME_UP:
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    break;
                default:
                    result = super.onKeyDown(keyCode, event);
                    break;
            }
        }

        return result;
    }


    // 重连
    private void reconnect() {
        // Asks the server to resume this user's session with the cached uid, the pass token from
        // the extras and the client protocol. The socket listener calls it on every successful
        // connect.
        if (mVideoClientNet != null) {
            mVideoClientNet.getFactory().fmsMBean_userReconnection(PersonAppHolder.CacheData.getUid(), mPassToken, ClientActionFactroy.getProtocol());
        }
    }

    /**
     * 维护界面
     */
    private AlertDialog mServerMaintenanceDialog;
    private String mServerMsg = "";

    /**
     * Tears the session down, then shows the server's message. A message equal to the last one
     * shown is skipped, so repeats of the same broadcast keep the dialog already open. Confirming
     * clears mServerMsg, so the same text can be shown again later. One dialog instance is created
     * and reused.
     */
    public void showServerMaintenanceDialog(final String serverMsg) {
        if (this != null) {

            if (mVideoClientNet != null) {
                //退出客户端
                mVideoClientNet.getFactory().fmsMBean_safeExit();
                mVideoClientNet.removeListener(mNetListener);
                mVideoClientNet.stop();
                EventHandlerManager.getInstance().removeHandler(mVideoClientNet.getOrgHandler());
                mVideoClientNet = null;
                VideoClientNet.instance = null;
            }
            clearCache();

            if (mServerMsg.equals(serverMsg)) {
                return;
            }

            mServerMsg = serverMsg;

            if (mServerMaintenanceDialog == null) {
                mServerMaintenanceDialog = new AlertDialog.Builder(this).create();
            }
            if (mServerMaintenanceDialog.isShowing()) {
                mServerMaintenanceDialog.dismiss();
            }
            mServerMaintenanceDialog.show();
            mServerMaintenanceDialog.setCanceledOnTouchOutside(false);
            mServerMaintenanceDialog.setCancelable(false);
            Window window = mServerMaintenanceDialog.getWindow();
            window.setBackgroundDrawable(mColorDrawable);
            window.setContentView(R.layout.public_alertdialog);
            TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
            TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
            TextView tvContent = (TextView) window.findViewById(R.id.tishi_content);
            tvContent.setText(serverMsg);
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mServerMaintenanceDialog.dismiss();
                    mServerMsg = "";
                }
            });
        }
    }

    private void showAnychatInfo() {
        final TextView infotv = (TextView) findViewById(R.id.anychatinfo);
        Button refresh = (Button) findViewById(R.id.refresh);

        String showNetStatus = "", selfUserStatus = "";

        infotv.setText("");
        String videoTrate = "视频码率:" + mAnychatSDK.QueryUserStateInt(-1, 9) / 1000;
        String audioTrate = "  音频码率:" + mAnychatSDK.QueryUserStateInt(-1, 10) / 1000;

        int NetWorkStatus = mAnychatSDK.QueryUserStateInt(-1, 12);
        if (NetWorkStatus == 0) {
            showNetStatus = "网络状态:良好";
        } else if (NetWorkStatus == 1) {
            showNetStatus = "网络状态:较好";
        } else if (NetWorkStatus == 2) {
            showNetStatus = "网络状态:一般";
        } else if (NetWorkStatus == 3) {
            showNetStatus = "网络状态:较差";
        } else if (NetWorkStatus == 4) {
            showNetStatus = "网络状态:非常差";
        }

        String videoSize = "分辨率:" + mAnychatSDK.GetUserVideoHeight(-1) + "*" + mAnychatSDK.GetUserVideoWidth(-1);
        String PackLossRate = "数据丢包率:" + mAnychatSDK.QueryUserStateInt(-1, 14);

        int UserStatus = mAnychatSDK.QueryUserStateInt(-1, 16);
        if (UserStatus == 0) {
            selfUserStatus = "用户当前状态:Unknow";
        } else if (UserStatus == 1) {
            selfUserStatus = "用户当前状态:Connected";
        } else if (UserStatus == 2) {
            selfUserStatus = "用户当前状态:Logined";
        } else if (UserStatus == 3) {
            selfUserStatus = "用户当前状态:In Room";
        } else if (UserStatus == 4) {
            selfUserStatus = "用户当前状态:Logouted";
        } else if (UserStatus == 5) {
            selfUserStatus = "用户当前状态:Link Closed";
        }

        String infoshow = videoTrate + "\n"
                + audioTrate + "\n"
                + showNetStatus + "\n"
                + videoSize + "\n"
                + PackLossRate + "\n"
                + selfUserStatus + "\n"
                + "room:" + mRoomId;

        infotv.setText(infoshow);
        /******************Refresh ******************/
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infotv.setVisibility(View.VISIBLE);
                showAnychatInfo();
            }
        });
    }


    private AlertDialog mTipsDiagnose;

    /**
     * Replaces any tip that is open. Type "0" shows a top-up offer with both buttons. "YU_E_BUZU",
     * "6" and any other type show a message without buttons that closes itself after 3 s. Only "0"
     * and "YU_E_BUZU" use content; "6" always fills in "10" and the others "1".
     */
    public void showTipsDialog(String type, String content) { //type 0:一般充值提示    YU_E_BUZU:余额不足的提示    else:其他的提示
        if (mTipsDiagnose != null && mTipsDiagnose.isShowing()) {
            mTipsDiagnose.dismiss();
        }
        mTipsDiagnose = new AlertDialog.Builder(this).create();
        mTipsDiagnose.show();
        mTipsDiagnose.setCanceledOnTouchOutside(false);
        Window window = mTipsDiagnose.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.video_dialog_alert_layout);

        TextView tvContent = (TextView) window.findViewById(R.id.tv_contents);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) window.findViewById(R.id.tv_confirm);
        View line = window.findViewById(R.id.foot_line);
        LinearLayout llButton = (LinearLayout) window.findViewById(R.id.ll_button);

        if ("0".equals(type)) {
            tvContent.setText(getColorText(R.string.yu_e_pay_tips, content, type));
            line.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.VISIBLE);
        } else if ("YU_E_BUZU".equals(type)) {
            tvContent.setText(getColorText(R.string.video_yu_e_buzu_tips, content, type));
            line.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            cancelDiagnose();
        } else if ("6".equals(type)) {
            tvContent.setText(getColorText(R.string.video_from_net_tips, "10", "1"));
            line.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            cancelDiagnose();
        } else {
            tvContent.setText(getColorText(R.string.video_other_pay_tips, "1", "1"));
            line.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            cancelDiagnose();
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipsDiagnose.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm buys one more package at the price from the extras; the result comes
                // back in getPrepayIdSuccess.
                getPrepayId(mDoctorDetails.getData().getMember_name(), mVideoPriceResp.getFee(), familycode + "", "0",
                        mVideoPriceResp.getSecond());
                mTipsDiagnose.cancel();
            }
        });
    }

    /**
     * Cancels mTipsDiagnose after 3 s. The field is read when the runnable runs, so if another tip
     * has replaced it by then, the newer tip is the one cancelled.
     */
    private void cancelDiagnose() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTipsDiagnose.cancel();
            }
        }, 3000);
    }

    /**
     * 返回格式化文字
     *
     * @param resId 文字资源id
     */
    private SpannableStringBuilder getColorText(int resId, String time, String type) {
        // Colours part of the formatted resource string red. For type "0" the first span starts at
        // the first occurrence of time and covers three characters, e.g. time "15" covers both
        // digits and the next character; a second span covers the text inside the first pair of
        // parentheses. Other types colour time.length() + 2 characters, e.g. "10" gives four. If
        // time is not found, indexOf returns -1 and setSpan throws.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        if ("0".equals(type)) {
            String tips = mVideoPriceResp.getMinute() + "分钟/" + mVideoPriceResp.getFee() + "元";
            builder.append(getString(resId, time, tips));
            builder.setSpan(colorSpan, builder.toString().indexOf(time), builder.toString().indexOf(time) + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(colorSpan1, builder.toString().indexOf("(") + 1, builder.toString().indexOf(")"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        } else {
            builder.append(getString(resId, time));
            builder.setSpan(colorSpan, builder.toString().indexOf(time), builder.toString().indexOf(time) + time.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * One task object serves both countdowns, and cancelCountDown stops whichever is running.
     */
    private CountDownTask mCountDownTask = CountDownTask.create();

    /**
     * 结束问诊倒计时的开始
     */
    public void startCountDown() {
        // Runs a 60 s countdown with 1 s ticks, attached to the quit button view. Each tick stores
        // the whole seconds left, e.g. 42,600 ms gives 42. When it finishes, it marks the visit
        // stopped, closes the tip, tells the server and shows the ended dialog.
        CountDownInfo countDownInfo = new CountDownInfo(1000, CountDownTask.elapsedRealtime()
                + 60 * 1000);
        mCurrentTime = 0;
        mCountDownTask
                .until(
                        mTvQuitDiagnose,
                        countDownInfo.millis,
                        countDownInfo.countDownInterval,
                        new CountDownTimers.OnCountDownListener() {
                            @Override
                            public void onTick(View view, long millisUntilFinished) {
                                mCurrentTime = (int) (millisUntilFinished / 1000);
                            }

                            @Override
                            public void onFinish(View view) {
                                mIsStopVisit = true;
                                if (mTipsDiagnose != null && mTipsDiagnose.isShowing()) {
                                    mTipsDiagnose.dismiss();
                                }
                                if (mVideoClientNet != null) {
                                    mVideoClientNet.getFactory().fmsMBean_userStopVisit();
                                }
                                VideoMsgAdviseFragment.LAST_TIME = 0;
                                ToastUtil.shortShow("您的问诊时间已到");
                                showStopDiagnoseDialog();
                            }
                        });
    }

    /**
     * 结束问诊倒计时的开始
     */
    public void startCountDownNet() {
        // Ten-minute version for net visits. The first tick at or below 60 s left shows the type
        // "6" tip, and mIsFirst keeps it to a single time; e.g. with ticks at 61 s and then 60 s,
        // the tip appears at 60.
        CountDownInfo countDownInfo = new CountDownInfo(1000, CountDownTask.elapsedRealtime()
                + 10 * 60 * 1000);
        mCurrentTime = 0;
        mCountDownTask
                .until(
                        mTvQuitDiagnose,
                        countDownInfo.millis,
                        countDownInfo.countDownInterval,
                        new CountDownTimers.OnCountDownListener() {
                            @Override
                            public void onTick(View view, long millisUntilFinished) {
                                mCurrentTime = (int) (millisUntilFinished / 1000);
                                if (mCurrentTime <= 60 * 1) {
                                    if (mIsFirst) {
                                        mIsFirst = false;
                                        showTipsDialog("6", "10");
                                    }
                                }
                            }

                            @Override
                            public void onFinish(View view) {
                                mIsStopVisit = true;
                                if (mTipsDiagnose != null && mTipsDiagnose.isShowing()) {
                                    mTipsDiagnose.dismiss();
                                }
                                if (mVideoClientNet != null) {
                                    mVideoClientNet.getFactory().fmsMBean_userStopVisit();
                                }
                                VideoMsgAdviseFragment.LAST_TIME = 0;
                                ToastUtil.shortShow("您的问诊时间已到");
                                showStopDiagnoseDialog();
                            }
                        });
    }

    /**
     * Used after a successful top-up and in onDestroy, so no countdown finishes against a closed
     * screen.
     */
    private void cancelCountDown() {
        if (mCountDownTask != null) {
            mCountDownTask.cancel();
        }
    }


    /**
     * Forwards the purchase to the presenter with pay type "0", this visit's applyId and "1" as
     * the last argument.
     */
    private void getPrepayId(String doctor_id, String fee, String familycode, String pay_type, String consult_time) {
        mPresenter.getPrepayId(doctor_id, fee, pay_type, mApplyId, consult_time, "1");
    }

    /**
     * Exits AnyChat, then re-runs InitSDK on the main thread after 2 s. The subscription is kept
     * so onDestroy can cancel a pending re-init.
     */
    private void resetAnychat(final AnyChatCoreSDK anychatSDK, int userID) {
        AnychatHelper.ExitAnychat(anychatSDK, userID);
        mResetSubscription = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        InitSDK();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    /**
     * ************************************定时检测视频帧率**********************************************************************
     */
    private Handler handler = new Handler();
    /**
     * Polls the remote peer's video and audio bitrate. The first positive video reading clears the
     * backgrounds of the remote and local surfaces, and the flags follow whether each stream is
     * above zero. It reschedules itself only at the end of the try, so an exception ends the loop.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            try {
                int videoBitrate = mAnychatSDK.QueryUserStateInt(mUserID, 9);
                int audioBitrate = mAnychatSDK.QueryUserStateInt(mUserID, 10);
                if (videoBitrate > 0) {
                    mFirstGetVideoBitrate = true;
                    mSvRemote.setBackgroundColor(Color.TRANSPARENT);
                    mSvLocal.setBackgroundColor(Color.TRANSPARENT);
                }
                if (audioBitrate > 0) {
                    mFirstGetAudioBitrate = true;
                }

                if (mFirstGetVideoBitrate && videoBitrate <= 0) {
                    mFirstGetVideoBitrate = false;
                }

                if (mFirstGetAudioBitrate && audioBitrate <= 0) {
                    mFirstGetAudioBitrate = false;
                }
                handler.postDelayed(runnable, UPDATE_VIDEO_BIT_DELAY_MILLIS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Record how far the AnyChat chain has got, so the reconnect-success broadcast can resume from
     * Connect, Login or EnterRoom as needed.
     */
    private boolean mIsLoginAnychat;
    private boolean mIsConnectAnychat;
    private Subscription mResetSubscription;

    public int getRoomId() {
        return mRoomId;
    }

    /**
     * Report the doctor-reconnecting and socket-broken states, which the receiver and the socket
     * listener keep current.
     */
    public boolean getDocConStatus() {
        return mIsDoctorConnecting;
    }

    public boolean getSocketStatus() {
        return mIsSocketBroken;
    }


    /**
     * Drives only the elapsed-time label. onFinish is empty because a Long.MAX_VALUE countdown
     * does not run out in practice.
     */
    private class DiagnoseTimer extends CountDownTimer {
        public DiagnoseTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mHandler.sendEmptyMessage(UPDATE_TIME);
        }
    }

    /**
     * Each 2 s tick posts a reconnect attempt 100 ms later on a new Handler bound to the ticking
     * thread's looper.
     */
    private class ReconnectionTimer extends CountDownTimer {
        public ReconnectionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    mVideoClientNet.reconnect();
                }
            }, 100);
        }
    }

    /**
     * Turns on camera and mic for self (-1), the remote peer and the third user; while mOtherID is
     * still 0, that last pair of calls targets id 0.
     */
    public void refreshAV() {
        if (mAnychatSDK != null) {
            mAnychatSDK.UserCameraControl(-1, 1);
            mAnychatSDK.UserSpeakControl(-1, 1);
            mAnychatSDK.UserCameraControl(mUserID, 1);
            mAnychatSDK.UserSpeakControl(mUserID, 1);
            mAnychatSDK.UserCameraControl(mOtherID, 1);
            mAnychatSDK.UserSpeakControl(mOtherID, 1);
        }
    }

    /**
     * Dispatcher for timer and socket messages: UPDATE_TIME refreshes the label, 12 runs the
     * reconnection round, 13 stops the reconnect timer, and 5 moves to the queue screen.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIME:
                    // Elapsed time is measured from mStartDiagnoseTime, set in initView, and
                    // formatted by Tools.
                    long millisecond = System.currentTimeMillis() - mStartDiagnoseTime;
                    mTvDiagnoseTime.setText(Tools.getMillisecondTo_minSecond(millisecond) + "");
                    break;
                case 12: // socket连接失败或断开
                    try {
                        // Only the first break of a round, while mIsNetworkDisconnected is set,
                        // records the start time, tells the user, closes AnyChat and blocks its
                        // re-entry, and starts ReconnectionTimer. The toast is skipped after an
                        // offline notice.
                        if (mIsFirstConnect && mIsNetworkDisconnected) {
                            mReconnectionTime = System.currentTimeMillis();
                            if (mReconnectionTimer != null) {
                                mIsFirstConnect = false;
                                if (!isOffLine) {
                                    ToastUtil.longShow(getResources().getString(R.string.connceting_server));
                                }
                                mIsNetworkDisconnected = false;
                                if (mAnychatSDK != null) {
                                    AnychatHelper.CloseVideo(mAnychatSDK, mUserID);
                                    AnychatHelper.CloseVoice(mAnychatSDK, mUserID);
                                    mAnychatSDK.mSensorHelper.DestroySensor();
                                    mAnychatSDK.LeaveRoom(-1);
                                    mIsAllowConnectAnyChat = false;
                                }
                                mReconnectionTimer.start();
                            }
                        }
                        // Within 10 s of the round's start, further failures only log. After that
                        // the round is abandoned and the failed dialog is shown.
                        if (System.currentTimeMillis() - mReconnectionTime < RECONNECTION_TIME_COUNT) {
                            LogUtil.i(TAG, "正在重连服务器...");
                            return;
                        }
                        if (mReconnectionTimer != null) {
                            mReconnectionTimer.cancel();
                        }
                        LogUtil.i(TAG, "重连服务器...超时");
                        showReconnectionFailedDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                case 13: // socket连接成功
                    if (mReconnectionTimer != null) {
                        mReconnectionTimer.cancel();
                    }
                    break;
                case 5: // 分诊
                    LogUtil.e(TAG, "=======分诊");
                    // clearCache keeps the socket client here because mIsTrigger is set. The queue
                    // screen receives the doctor, the number waiting from the triage data, the new
                    // room and the pass token.
                    clearCache();
                    Intent toLineUP = new Intent(ThirdVideoAdviseActivity.this, LineUpActivity.class); //跳到排队界面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("doctordetail_v", mDoctorDetails);
                    bundle.putInt("key_is_from", 272);
                    bundle.putInt("wait_number", mDoctorInfo.getRoomUsersNum()); // 添加用户排队的个数
                    bundle.putInt("key_roomId", mRoomId);
                    bundle.putString("key_passToken", mPassToken);
                    toLineUP.putExtras(bundle);
                    startActivity(toLineUP);
                    finish();
                    break;

            }


        }
    };
}
