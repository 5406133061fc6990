/*
 * Runs the patient's side of a live video consultation. An AnyChat audio/video session carries the
 * call, and a separate socket client (VideoClientNet) carries visit control messages. Setup in
 * initView reads the launch extras, builds the views, registers a broadcast receiver and starts
 * the SDK chain of Connect, Login and EnterRoom. The callbacks of that chain open the doctor's
 * stream once the doctor, whose user id is taken to equal the room id, is seen in the room. Layout
 * swaps, reconnection steps and the elapsed-time label all go through mHandler on the main thread,
 * while timers, socket events and broadcasts post to it or call the dialog methods.
 * mIsAllowConnectAnyChat gates every SDK step, and clearCache plus the stop, offline, failure and
 * maintenance paths release the SDK, receiver, timers and socket client, nulling each one so a
 * repeated teardown skips what is already gone.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.AnyChatTransDataEvent;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownInfo;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTask;
import com.igoodstore.quicklibrary.comm.util.countdown.CountDownTimers;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.core.helper.AnychatHelper.AnychatHelper;
import com.melmerio.core.model.bean.AnyChatCmdBean;
import com.melmerio.core.request.socket.NetListener;
import com.melmerio.person_comm_library.PersonAppHolder;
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

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 在线诊疗
 *
 */
public class VideoAdviseActivity extends BaseActivity<String, VideoAdvisePresenter>
        implements AnyChatBaseEvent, AnyChatTransDataEvent, View.OnClickListener, VideoAdviseContract.IVideoAdviseView {
    private static final String TAG = "VideoAdviseActivity";
    /**
     * Delay between polls of the doctor's stream state in runnable; 200 ms gives five polls a
     * second, and the same delay is used for the first poll scheduled in InitSDK.
     */
    private final int UPDATE_VIDEO_BIT_DELAY_MILLIS = 200;
    /**
     * Set by a tap on the local surface; setVideoSessionIsFull reads it to make the local picture
     * full size instead of toggling minimize, and then clears it again.
     */
    boolean isLocalFullView;

    /**
     * Window in milliseconds, counted from the first broken connection of an outage, during which
     * ANYCHAT_SHOW_RECONNECT keeps waiting; a later message past 10 000 ms cancels the retry timer
     * and shows the failure dialog.
     */
    private static final long RECONNECTION_TIME_COUNT = 10000;
    /**
     * Small picture-in-picture window size and offsets in dp, converted to pixels with
     * ILCommonUtil.dip2px wherever applied; the same four values also size and place the whole
     * session frame when it is minimized.
     */
    private int mSmallWindowHeight = 118;
    private int mSmallWindowWidth = 80;
    private int mSmallWindowTopMargin = 55;
    private int mSmallWindowRightMargin = 14;
    /**
     * Read from the launch extras and replaced after triage; initData needs getData() to be
     * non-null to fill the doctor header, and the feedback screen and renewal request read it too.
     */
    private DoctorDetails mDoctorDetails; // 点击接诊后医生信息
    private FMSDoctorBean mDoctorInfo; // 分诊后的医生信息
    private RelativeLayout mRlTopBar, mRlBottomBar;   //上部工具栏与最下方工具栏
    private RelativeLayout mRlDoctorVoice;  //医生语音图层
    private ImageView mIvAnim;  //动画图层
    private AnimationDrawable mAnimationDrawable;
    private TextView mTvDiagnoseTime;  //在线诊疗时间
    private int mScreenHeight;
    private int mScreenWidth;
    private TextView mIvScaling;//视频缩放
    private TextView mIvSwitchCamera;//前后摄像头切换
    /**
     * Defaults to "3" when the extra is missing; passed as the notice type when the visit nears
     * its end, so "0" offers a paid renewal and any other value shows a notice without buttons.
     */
    private String mPayType;//付款类型
    private int mScalingState = 1;// 1 全屏，0 小窗口
    private int mIsLocalFull = 0;// 1 自己大画面，0 对方大画面
    private VideoPriceResp mVideoPriceResp;//视频费用
    /**
     * Consultation length in seconds; divided by 60 for the end-soon notice and raised by the
     * purchased seconds after a successful renewal.
     */
    private int mVideoTime;//视频看诊时长
    private int mVoiceState = 0;// 0 将视频切换为语音，1 语音切换为视频
    private TextView mTvVoiceTxt;//切换语音与视频文字
    private int mSwitchCameraState = 0; // 0 默认摄像头，1 已切换摄像头
    /**
     * Time of the first broken connection of the current outage; stays 0 until one is recorded,
     * which matters for the timeout check in ANYCHAT_SHOW_RECONNECT.
     */
    private long mReconnectionTime = 0; // 重连时间
    private long mStartDiagnoseTime = 0;  //开始在线诊疗时间
    private SurfaceView mSvRemote, mSvLocal;  //视频view
    private RelativeLayout mRlVoice; //正常的语音图层
    private FrameLayout mFlVideoSession;  //视频总图层
    /**
     * A non-zero value in the extras marks arrival from the queue screen; after login it is
     * overwritten with the user id the SDK returned.
     */
    private int mLocalVid;  //本地视频id
    /**
     * The room id doubles as the doctor's user id: getExtraData sets both fields from one extra,
     * and the room callbacks treat the user whose id equals mRoomId as the doctor.
     */
    private int mRoomId; //房间id
    /**
     * Set to 0 when the doctor leaves the room and back to mRoomId when that user is seen again;
     * the remote renderer and stream controls always address this value.
     */
    private int mUserID; //房间中医生id
    /**
     * These two flags record how far the SDK chain got, so a successful server reconnection
     * resumes with Connect, Login or EnterRoom as needed.
     */
    private boolean mIsConnectAnychat;
    private boolean mIsLoginAnychat;
    private ImageView mTvQuitDiagnose;//结束诊疗
    private ImageView mIvSwitchVoice;//切换语音
    private ImageView mIvMsgConsult;//消息，医生交流
    private ImageView mIvUnreadMsg;//未读消息角标
    private AnyChatCoreSDK mAnychatSDK;
    /**
     * Set while the polled values are positive and reset once they drop to zero or below.
     */
    private Boolean mFirstGetVideoBitrate = false;
    private Boolean mFirstGetAudioBitrate = false;
    private VideoClientNet mVideoClientNet;
    /**
     * When true, clearCache detaches the socket client without stopping it, so it keeps running
     * while this screen hands over to the queue screen after triage.
     */
    private boolean mIsTrigger = false;  //是否被分诊
    private String mPassToken;
    private AudioManager mAudioManager = null;

    private ReconnectionTimer mReconnectionTimer;  //重连服务器倒计时
    // 消息顾问Fragment
    private VideoMsgAdviseFragment mVideoMsgAdviseFragment;
    private NetListener mNetListener;
    /**
     * Exposed through getDocConStatus; set and cleared by the doctor-reconnecting broadcasts.
     */
    public boolean mIsDoctorConnecting = false;  //医生是否在重连接
    public boolean mIsSocketBroken = false;  //socket是否断开
    /**
     * Once set by a quit, a countdown end or a stop dialog button, socket connect and break events
     * no longer start or stop reconnection.
     */
    private boolean mIsStopVisit = false;  //是否停止诊疗
    private View mDocInfo;
    /**
     * True only for the zero-fee visit (key_pay 6 with is_from_net set), which makes initView
     * start the ten-minute countdown.
     */
    private boolean mIsFromNet = false;
    /**
     * Makes the zero-fee one-minute warning appear once per countdown.
     */
    private boolean mIsFirst = true;
    /**
     * Seconds left on the running countdown; a successful renewal adds them to the purchased time
     * it reports to the server.
     */
    private int mCurrentTime;
    private AlertDialog mTipsDiagnose;
    private CountDownTask mCountDownTask;
    /**
     * Taken from extra linsi_content_3, 0 when absent; returned by getFamilyCode and sent with
     * renewal requests.
     */
    int familycode;
    private boolean mIsComeRoom = false;
    private boolean isOffLine = false;  //是否已掉线
    private CircleImageView mCivDocHead;  //医生头像
    private TextView mTvDocName;  //医生名字
    private TextView mTvDocDept;  //医生科室
    private TextView mTvPrescriptionTips;  //开药提示
    /**
     * Used as the SDK login name, and passed to the feedback screen and the prepay request.
     */
    public String mApplyId;

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.diagnose_main;
    }

    @Override
    public void onBeforeSetContentLayout() {

    }

    @Override
    public void initView(View view) {
        mAudioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        mIsDoctorConnecting = false;
        // Start point of the elapsed time that DiagnoseTimer refreshes once a second.
        mStartDiagnoseTime = System.currentTimeMillis();
        getExtraData();
        initView();
        initData();
        addListener();
        InitSDK();
        AnyChatCoreSDK.mCameraHelper.setCameraDisplayOrientation();
        bindRemoteVideo();
        if (mIsFromNet) {           //是0元问诊
            startCountDownNet();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new VideoAdvisePresenter(this);
    }

    @Override
    public void loadSuccess(String result) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void getDoctorDataSuccess(DoctorDetails doctorDetail) {
        if (doctorDetail != null) {
            if (doctorDetail.getErrcode() == 0) {
                mDoctorDetails = doctorDetail;
                mHandler.sendEmptyMessage(ANYCHAT_CONNECT_LINE_UP_LINE_UP);
            } else if (doctorDetail.getErrmsg() != null && !doctorDetail.getErrmsg().trim().equals("")) {
                ToastUtil.shortShow(doctorDetail.getErrmsg());
            }
        }
    }

    @Override
    public void getPrepayIdSuccess(PayTuwenBean tuwenBean) {
        if (tuwenBean != null && tuwenBean.getErrcode() == 0) {
            if (mVideoPriceResp != null && StringUtil.isNotEmpty(mVideoPriceResp.getSecond())) {
                mVideoTime = mVideoTime + Integer.valueOf(mVideoPriceResp.getSecond());
                mVideoClientNet.getFactory().fmsMBean_giveDoctorVisitTime(Integer.valueOf(mVideoPriceResp.getSecond()) + mCurrentTime);  //开始询问
                cancelCountDown();
            }
        } else if (tuwenBean != null && tuwenBean.getErrcode() != 0 && StringUtil.isNotEmpty(tuwenBean.getErrmsg())) {
            showTipsDialog("YU_E_BUZU", "1");
        } else if (tuwenBean != null) {
            ToastUtil.shortShow(tuwenBean.getErrmsg());
        }
    }

    @Override
    public int getFamilyCode() {
        return familycode;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public DoctorDetails getDoctorDetail() {
        return mDoctorDetails;
    }

    /**
     * Last maintenance message shown; showServerMaintenanceDialog skips a message equal to it, and
     * the dialog's confirm resets it to empty so the same text can appear again later.
     */
    private String mServerMsg = "";
    /**
     * Message codes understood by mHandler; they are only internal identifiers for the switch
     * below.
     */
    private final static int ANYCHAT_LYT_FRAME = 1;  //自己画面大
    private final static int ANYCHAT_SMALL_FRAME = 2;  //对方画面大
    private final static int ANYCHAT_CONNECT_LINE_UP_UPDATE_TIME = 3;    //修改在线诊疗时间
    private final static int ANYCHAT_CONNECT_LINE_UP_LINE_UP = 5;  //跳转等候排队界面
    private final static int ANYCHAT_LOCAL_ENLARGE = 11;  //放大自己画面
    private final static int ANYCHAT_SHOW_RECONNECT = 12;    //准备重连服务
    private final static int ANYCHAT_STOP_RECONNECT = 13;   //停止重连计时
    private final static int ANYCHAT_REMOTE_ENLARGE = 21;  //放大对方画面

    /**
     * Overrides dispatchMessage rather than handleMessage, so every message goes straight to this
     * switch. It is built with the no-argument constructor in a field initializer on the main
     * thread, so it uses the main looper and view changes posted by timers and socket listeners
     * run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // Local picture full screen: the remote view becomes the small top-right window,
                // the local view fills the frame, and the children are re-added with local at the
                // bottom so the small remote surface draws above it.
                case ANYCHAT_LYT_FRAME:  //自己画面大
                    FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mSvRemote.getLayoutParams();
                    params1.height = ILCommonUtil.dip2px(getContext(), mSmallWindowHeight);
                    params1.width = ILCommonUtil.dip2px(getContext(), mSmallWindowWidth);
                    params1.topMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowTopMargin);
                    params1.rightMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowRightMargin);
                    params1.gravity = Gravity.TOP | Gravity.RIGHT;
                    mSvRemote.setLayoutParams(params1);
                    FrameLayout.LayoutParams fparams1 = (FrameLayout.LayoutParams) mSvLocal.getLayoutParams();
                    fparams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    fparams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    fparams1.leftMargin = 0;
                    fparams1.topMargin = 0;
                    fparams1.bottomMargin = 0;
                    fparams1.rightMargin = 0;
                    fparams1.gravity = Gravity.TOP | Gravity.RIGHT;
                    mSvLocal.setLayoutParams(fparams1);
                    setSurfaceLocalInBottom();
                    // Keeps the doctor voice layer and its animation in step with the doctor's
                    // media mode after the swap.
                    if (mIsDoctorChangeToVoice) { //医生语音播放
                        mRlDoctorVoice.setVisibility(View.VISIBLE);//医生
                        startVoiceAnim(true);
                    } else {
                        mRlDoctorVoice.setVisibility(View.GONE);
                        startVoiceAnim(false);
                    }
                    // Type 2 re-binds the remote renderer and re-applies the camera choice without
                    // the first-time z-order and format setup.
                    initSurfaceView(2);
                    mIsLocalFull = 1;
                    break;
                // Mirror of the case above: remote picture full, local small. The doctor voice
                // layer is also stretched to fill the frame so that it covers the large remote
                // picture while the doctor is on voice.
                case ANYCHAT_SMALL_FRAME:  //对方画面大
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSvLocal.getLayoutParams();
                    params.height = ILCommonUtil.dip2px(getContext(), mSmallWindowHeight);
                    params.width = ILCommonUtil.dip2px(getContext(), mSmallWindowWidth);
                    params.topMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowTopMargin);
                    params.rightMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowRightMargin);
                    params.gravity = Gravity.TOP | Gravity.RIGHT;
                    mSvLocal.setLayoutParams(params);
                    FrameLayout.LayoutParams fparams2 = (FrameLayout.LayoutParams) mSvRemote.getLayoutParams();
                    fparams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    fparams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    fparams2.gravity = Gravity.TOP | Gravity.RIGHT;
                    fparams2.leftMargin = 0;
                    fparams2.topMargin = 0;
                    fparams2.bottomMargin = 0;
                    fparams2.rightMargin = 0;
                    mSvRemote.setLayoutParams(fparams2);
                    FrameLayout.LayoutParams fparams3 = (FrameLayout.LayoutParams) mRlDoctorVoice.getLayoutParams();
                    fparams3.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    fparams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    fparams3.gravity = Gravity.TOP | Gravity.RIGHT;
                    fparams3.leftMargin = 0;
                    fparams3.topMargin = 0;
                    fparams3.bottomMargin = 0;
                    fparams3.rightMargin = 0;
                    mRlDoctorVoice.setLayoutParams(fparams3);
                    setSurfaceRemoteInBottom();
                    if (mIsDoctorChangeToVoice) {
                        mRlDoctorVoice.setVisibility(View.VISIBLE);//医生
                        startVoiceAnim(true);
                    } else {
                        mRlDoctorVoice.setVisibility(View.GONE);
                        startVoiceAnim(false);
                    }
                    initSurfaceView(2);
                    mIsLocalFull = 0;
                    break;
                case ANYCHAT_CONNECT_LINE_UP_UPDATE_TIME:  //更新诊疗时长
                    // Milliseconds since mStartDiagnoseTime, formatted by Tools for the time
                    // label.
                    long time = System.currentTimeMillis() - mStartDiagnoseTime;
                    mTvDiagnoseTime.setText("" + Tools.getMillisecondTo_minSecond(time));
                    break;
                case ANYCHAT_SHOW_RECONNECT:   //准备重连服务
                    // Only the first broken connection of an outage, with mIsFirstConnect and
                    // mIsNetworkDisconnected both true, records the start time, closes the
                    // doctor's streams, leaves the AnyChat room, blocks further SDK steps and
                    // starts the 2 s retry timer. Later messages in the same outage only check the
                    // elapsed time.
                    try {
                        if (mIsFirstConnect && mIsNetworkDisconnected) {
                            mReconnectionTime = System.currentTimeMillis();
                            if (mReconnectionTimer != null) {
                                mIsFirstConnect = false;
                                // No toast once the offline broadcast has already arrived.
                                if (!isOffLine) {
                                    ToastUtil.longShow(getResources().getString(R.string.connceting_server));  //重新连接服务器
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
                        // Timeout check against the recorded start. connectionFail does not set
                        // mIsNetworkDisconnected, so if it arrives before any break
                        // mReconnectionTime is still 0, the elapsed time is far above 10 000 ms
                        // and the failure dialog appears at once. A break at t=0 followed by
                        // another failure at t=12 s also ends here.
                        if ((System.currentTimeMillis() - mReconnectionTime) < RECONNECTION_TIME_COUNT) {
                            LogUtil.i(TAG, "正在重连服务器...");
                        } else {
                            if (mReconnectionTimer != null) {
                                mReconnectionTimer.cancel();
                            }
                            LogUtil.i(TAG, "重连服务器...超时");
                            showReconnectionFailedDialog();
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mReconnectionTimer != null) {
                            mReconnectionTimer.cancel();
                        }
                    }
                    break;
                // Posted when the socket connects again.
                case ANYCHAT_STOP_RECONNECT:
                    if (mReconnectionTimer != null) {
                        mReconnectionTimer.cancel();
                    }
                    break;
                case ANYCHAT_CONNECT_LINE_UP_LINE_UP:
                    // Reached after a triage result; clearCache releases this screen's session
                    // before the queue screen starts. mDoctorInfo must already hold the triage
                    // data because the waiting count is read from it, and 272 is passed as
                    // key_is_from as it stands.
                    LogUtil.e(TAG, "=======分诊");
                    clearCache();
                    Intent toLineUP = new Intent(VideoAdviseActivity.this, LineUpActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("doctordetail_v", mDoctorDetails);
                    bundle.putInt("key_is_from", 272);
                    bundle.putInt("wait_number", mDoctorInfo.getRoomUsersNum());
                    bundle.putInt("key_roomId", mRoomId);
                    bundle.putString("key_passToken", mPassToken);
                    toLineUP.putExtras(bundle);
                    startActivity(toLineUP);
                    finish();
                    break;
                case ANYCHAT_LOCAL_ENLARGE:
                    // One step of the enlarge animation: grows the local view by 25 px in width
                    // and height from its current measured size, and pins it to the right edge 40
                    // dp from the top.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSvLocal.getLayoutParams();
                    layoutParams.height = mSvLocal.getHeight() + 25;
                    layoutParams.width = mSvLocal.getWidth() + 25;
                    layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                    layoutParams.topMargin = ILCommonUtil.dip2px(getContext(), 40);
                    layoutParams.rightMargin = 0;
                    mSvLocal.setLayoutParams(layoutParams);
                    break;
                case ANYCHAT_REMOTE_ENLARGE:
                    // Same enlarge step for the remote view when it is the small one.
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mSvRemote.getLayoutParams();
                    layoutParams2.height = mSvRemote.getHeight() + 25;
                    layoutParams2.width = mSvRemote.getWidth() + 25;
                    layoutParams2.gravity = Gravity.TOP | Gravity.RIGHT;
                    layoutParams2.topMargin = ILCommonUtil.dip2px(getContext(), 40);
                    layoutParams2.rightMargin = 0;
                    mSvRemote.setLayoutParams(layoutParams2);
                    break;
            }
        }
    };
    /**
     * Holds mIsLocalFull while the window is minimized, because minimizing forces it to 0; the
     * restore path copies it back.
     */
    private int mid = 0;
    /**
     * Reads the launch extras. Defaults are family code 0, key_pay 4, pay type "3" and video time
     * 0; is_from_net is read only when key_pay is 6.
     */
    private void getExtraData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            familycode = bundle.getInt("linsi_content_3", 0);
            mDoctorDetails = (DoctorDetails) bundle.get("doctordetail_v");
            mApplyId = bundle.getString("applyId");
            // Both start as the room id, since the doctor's user id is taken to equal it.
            mUserID = mRoomId = bundle.getInt("Key_room_id");
            mLocalVid = bundle.getInt("Key_local_vid");
            if (mLocalVid != 0) {   //说明是从排队界面跳转过来
                mIsComeRoom = true;
            }
            mPassToken = bundle.getString("key_passToken");
            int netPay = bundle.getInt("key_pay", 4);
            mPayType = bundle.getString("pay_type", "3");
            mVideoPriceResp = (VideoPriceResp) bundle.getSerializable("video_resp");
            mVideoTime = bundle.getInt("video_time", 0);
            if (netPay == 6) {  //说明是0元问诊
                mIsFromNet = bundle.getBoolean("is_from_net", false);
            }

        }
    }


    /**
     * Set by the doctor-stop broadcast and only logged during teardown.
     */
    private boolean isDoctorExit = false;

    /**
     * 切换医生画面或者语音画面
     *
     * @param changeToVoice
     */
    private void isChangeToVoice(boolean changeToVoice) {
        mIvSwitchVoice.setSelected(changeToVoice);
        mTvVoiceTxt.setText(changeToVoice ? getString(R.string.change_video_status) : getString(R.string.change_voice_status));
        if (changeToVoice) {
            mIsDoctorChangeToVoice = true;
            mAnychatSDK.UserCameraControl(mUserID, 0);
            mAnychatSDK.UserSpeakControl(mUserID, 1);
            mAnychatSDK.UserCameraControl(-1, 0);
            mAnychatSDK.UserSpeakControl(-1, 1);
            mSvRemote.setVisibility(View.GONE);
            mSvLocal.setVisibility(View.GONE);
            LogUtil.e("==================statem IsLocalFull", mIsLocalFull + "");
            LogUtil.e("==================statem mScalingState", mScalingState + "");
            if (mIsLocalFull == 1) {  //如果自己画面大
                startVoiceAnim(false);
                mRlDoctorVoice.setVisibility(View.GONE);
                mRlVoice.setVisibility(View.VISIBLE);
            } else {  //如果医生画面大
                mRlDoctorVoice.setVisibility(View.VISIBLE);
                startVoiceAnim(true);
                mRlVoice.setVisibility(View.GONE);
            }
            mIvSwitchCamera.setVisibility(View.GONE);
            mVoiceState = 1;
            if (mVideoClientNet != null)      //医生切换为语音
                mVideoClientNet.getFactory().fmsMBean_changeMedia(mRoomId + "", "", "", "2");
        } else {
            mIsDoctorChangeToVoice = false;
            if (1 == mVoiceState) {
                mSvLocal.setVisibility(View.VISIBLE);
                mSvRemote.setVisibility(View.VISIBLE);
            }
            mVoiceState = 0;
            mIvSwitchCamera.setVisibility(View.VISIBLE);
            mRlDoctorVoice.setVisibility(View.GONE);
            startVoiceAnim(false);
            mRlVoice.setVisibility(View.GONE);
            mAnychatSDK.UserCameraControl(mUserID, 1);
            mAnychatSDK.UserSpeakControl(mUserID, 1);
            mAnychatSDK.UserCameraControl(-1, 1);
            mAnychatSDK.UserSpeakControl(-1, 1);
            bindRemoteVideo();
            if (mVideoClientNet != null)      //医生切换为视频
                mVideoClientNet.getFactory().fmsMBean_changeMedia(mRoomId + "", "", "", "1");
        }
    }

    /**
     * Looks up the views of diagnose_main. The AnimationDrawable is taken from mIvAnim's
     * background after voice_animation is set, so startVoiceAnim can start and stop it.
     */
    private void initView() {
        mDocInfo = findViewById(R.id.ll_doc_info);
        mIvAnim = (ImageView) findViewById(R.id.iv_voice);
        mIvScaling = (TextView) findViewById(R.id.scaling_img);
        mIvSwitchCamera = (TextView) findViewById(R.id.switch_camera_icon);
        mTvDiagnoseTime = (TextView) findViewById(R.id.diagnose_time);
        mTvPrescriptionTips = (TextView) findViewById(R.id.chufang_tishi_tv);
        mTvQuitDiagnose = (ImageView) findViewById(R.id.diagnose_quit_img);
        mIvSwitchVoice = (ImageView) findViewById(R.id.voice_switch_img);
        mIvMsgConsult = (ImageView) findViewById(R.id.ph_advisory);
        mIvUnreadMsg = (ImageView) findViewById(R.id.unread_advisory);
        mRlTopBar = (RelativeLayout) findViewById(R.id.diagnose_topbar);
        mRlBottomBar = (RelativeLayout) findViewById(R.id.diagnose_bottombar);
        mRlDoctorVoice = (RelativeLayout) findViewById(R.id.doc_voice_layout);
        mRlVoice = (RelativeLayout) findViewById(R.id.voice_layout);
        mFlVideoSession = (FrameLayout) findViewById(R.id.video_session);
        mSvRemote = (SurfaceView) findViewById(R.id.surface_remote);
        mSvLocal = (SurfaceView) findViewById(R.id.surface_local);
        mTvVoiceTxt = (TextView) findViewById(R.id.change_voice_status_txt);
        mCivDocHead = (CircleImageView) findViewById(R.id.civ_doc_head);
        mTvDocName = (TextView) findViewById(R.id.tv_doc_name);
        mTvDocDept = (TextView) findViewById(R.id.tv_doc_dept);
        mIvAnim.setBackgroundResource(R.drawable.voice_animation);
        mAnimationDrawable = (AnimationDrawable) mIvAnim.getBackground();
    }

    /**
     * Fills the doctor header, records the screen size used as drag bounds, gets the shared socket
     * client, hooks the reconnection listener to it, registers the broadcast receiver and starts
     * the elapsed-time timer. Timers are created only when null, so a repeated call does not add
     * more of them.
     */
    private void initData() {
        GlideImageLoaderUtil.displayCustomImage(this,
                PersonAppHolder.CacheData.getUserInfoHeadPicUrl(mDoctorDetails.getData().getImages()),
                mCivDocHead, R.drawable.default_head_icon);
        mTvDocName.setText(mDoctorDetails.getData().getName());
        mTvDocDept.setText(mDoctorDetails.getData().getDept_name1());
        mScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
        mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        mPresenter.addMsgAdviseFragment(mVideoMsgAdviseFragment);
        mVideoClientNet = VideoClientNet.getInstance(new PersonVideoHandler());
        if (mReconnectionTimer == null) {
            // Long.MAX_VALUE keeps the timer running until it is cancelled, ticking every 2000 ms.
            mReconnectionTimer = new ReconnectionTimer(Long.MAX_VALUE, 2000);
        }
        mNetListener = new NetListener() {
            @Override
            public void connectionFail() {
                // A failed socket connection feeds the same reconnect message as a broken one,
                // which in practice mostly checks the timeout.
                mHandler.sendEmptyMessage(ANYCHAT_SHOW_RECONNECT);
                LogUtil.i(TAG, "connectionFail");
                mIsSocketBroken = true;
            }

            @Override
            public void connectionSuccess() {
                LogUtil.i(TAG, "socket_connectionSuccess");
                if (!mIsStopVisit) {
                    mHandler.sendEmptyMessage(ANYCHAT_STOP_RECONNECT);
                    reconnect();
                    mIsSocketBroken = false;
                }
            }

            @Override
            public void connectionBroken() {
                LogUtil.i(TAG, "socket_connectionBroken");
                if (!mIsStopVisit) {
                    mIsNetworkDisconnected = true;
                    mIsSocketBroken = true;
                    mHandler.sendEmptyMessage(ANYCHAT_SHOW_RECONNECT);
                }
            }
        };
        mVideoClientNet.addListener(mNetListener);
        registerReceiver();
        if (mScaleTimer == null) {
            // 300 ms in total with a 20 ms interval for the enlarge animation; onFinish then swaps
            // the large and small views.
            mScaleTimer = new ScaleTimer(300, 20);
        }
        if (mDiagnoseTimer == null) {  //诊疗计时
            // Ticks once a second without end, refreshing the elapsed-time label.
            mDiagnoseTimer = new DiagnoseTimer(Long.MAX_VALUE, 1000);
            mDiagnoseTimer.start();
        }
    }

    /**
     * True while the doctor's side is shown as the voice layer; the layout swaps read it to keep
     * that layer visible.
     */
    private boolean mIsDoctorChangeToVoice = false; //医生切换为语音 true

    /**
     * @param start 开始或者暂停语音动画
     */
    private void startVoiceAnim(boolean start) {
        if (start) {
            if (mAnimationDrawable != null && !mAnimationDrawable.isRunning()) {
                mAnimationDrawable.start();
            }
        } else {
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
        }
    }

    /**
     * Gate checked by every SDK callback before logging in, entering the room or opening streams.
     * It is cleared whenever the room is left on purpose and set again when the server
     * reconnection succeeds.
     */
    private boolean mIsAllowConnectAnyChat = true; //是否允许链接anychat

    /**
     * Buttons go to onClick; the touch listeners on the two surfaces swap which picture is large,
     * and the frame's listener drags the minimized window.
     */
    private void addListener() {
        mIvScaling.setOnClickListener(this);
        mIvSwitchCamera.setOnClickListener(this);
        mIvSwitchVoice.setOnClickListener(this);
        mTvQuitDiagnose.setOnClickListener(this);
        mIvMsgConsult.setOnClickListener(this);
        mSvRemote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtil.e("============mSvRemote", mIsLocalFull + "");
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clickRemoteSurfaceView();
                        break;
                }
                boolean bFull;
                if (mScalingState == 0) {
                    checkDoubleClick();
                    bFull = mIsDoubleClick;
                } else {
                    bFull = mIsLocalFull == 1 ? true : false;
                }
                return bFull;
            }

        });
        mSvLocal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtil.e("============mSvLocal", mIsLocalFull + "");
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clickLocalSurfaceView();
                        break;
                }
                return mIsLocalFull == 0 ? true : false;
            }
        });

        mFlVideoSession.setOnTouchListener(new View.OnTouchListener() {
            int startX;
            int startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 手指移动时，计算偏移量
                        int newX = (int) event.getRawX();

                        int newY = (int) event.getRawY();

                        int dx = newX - startX;

                        int dy = newY - startY;
                        if (mScalingState == 1) {

                        } else {
                            int l = mFlVideoSession.getLeft();
                            int r = mFlVideoSession.getRight();
                            int t = mFlVideoSession.getTop();
                            int b = mFlVideoSession.getBottom();

                            // 下面判断移动是否超出屏幕
                            int newt = t + dy;
                            int newb = b + dy;
                            int newl = l + dx;
                            int newr = r + dx;
                            if (newl < 0 || newt < 0 || newr > mScreenWidth || newb > mScreenHeight) {
                                break;
                            }
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFlVideoSession.getLayoutParams();
                            params.setMargins(newl, newt, newr, newb);
                            mFlVideoSession.setLayoutParams(params);
                            // 记录移动后的位置
                            startX = (int) event.getRawX();
                            startY = (int) event.getRawY();

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Always consumes the event so the frame keeps receiving the rest of the gesture.
                return true;
            }
        });

    }

    /**
     * Toggles between full screen and the minimized window; reached from the scaling and message
     * buttons and from a double tap. If the local view was tapped while the remote picture was
     * full, the call makes the local picture full instead.
     */
    public void setVideoSessionIsFull() {
        LogUtil.e("=========setVideoSessionIsFull", isLocalFullView + "");
        if (isLocalFullView && mIsLocalFull == 0) {
            clickLocalSurfaceView();
            isLocalFullView = false;
        } else {
            // Minimize: remember the large side in mid and force remote-large, clear both
            // surfaces' margins, hide the bottom bar, time and camera button, and shrink the frame
            // to the 80 x 118 dp window placed 14 dp from the left and 55 dp from the top.
            if (mScalingState == 1) {
                if (mVoiceState == 0) {
                    mSvLocal.setVisibility(View.VISIBLE);
                    mIvScaling.setVisibility(View.VISIBLE);
                } else {
                    mIvScaling.setVisibility(View.VISIBLE);
                    mSvLocal.setVisibility(View.GONE);
                }
                mSvLocal.setEnabled(false);
                mid = mIsLocalFull;
                mIsLocalFull = 0;
                setLocalAndRemoteMargin();
                mRlBottomBar.setVisibility(View.GONE);
                mIvSwitchCamera.setVisibility(View.GONE);
                mTvDiagnoseTime.setVisibility(View.GONE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFlVideoSession.getLayoutParams();
                params.height = ILCommonUtil.dip2px(getContext(), mSmallWindowHeight);
                params.width = ILCommonUtil.dip2px(getContext(), mSmallWindowWidth);
                params.leftMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowRightMargin);
                params.topMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowTopMargin);
                params.bottomMargin = 0;
                params.rightMargin = 0;
                mFlVideoSession.setLayoutParams(params);
                mIvScaling.setSelected(true);
                mIvScaling.setText("");
                mScalingState = 0;
                mDocInfo.setVisibility(View.INVISIBLE);
            } else {
                if (mVoiceState == 0) {
                    mSvLocal.setVisibility(View.VISIBLE);
                    mIvSwitchCamera.setVisibility(View.VISIBLE);
                    mIvScaling.setVisibility(View.VISIBLE);
                    mIsLocalFull = mid;
                    if (mIsLocalFull == 1) {
                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mSvRemote.getLayoutParams();
                        params1.leftMargin = 0;
                        params1.bottomMargin = 0;
                        params1.topMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowTopMargin);
                        params1.rightMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowRightMargin);
                        mSvRemote.setLayoutParams(params1);
                    } else {
                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mSvLocal.getLayoutParams();
                        params1.leftMargin = 0;
                        params1.bottomMargin = 0;
                        params1.topMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowTopMargin);
                        params1.rightMargin = ILCommonUtil.dip2px(getContext(), mSmallWindowRightMargin);
                        mSvLocal.setLayoutParams(params1);
                    }
                }
                mSvLocal.setEnabled(true);
                mRlBottomBar.setVisibility(View.VISIBLE);
                mTvDiagnoseTime.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFlVideoSession.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.leftMargin = 0;
                params.topMargin = 0;
                params.bottomMargin = 0;
                params.rightMargin = 0;
                mFlVideoSession.setLayoutParams(params);
                mIvScaling.setSelected(false);
                mIvScaling.setText("最小化");
                mScalingState = 1;
                mDocInfo.setVisibility(View.VISIBLE);
            }
            // Both branches re-bind the remote renderer and camera after the surfaces were
            // resized.
            initSurfaceView(2);
        }
    }

    /**
     * Removes the small-window offsets so both surfaces sit flush inside the shrunken frame.
     */
    private void setLocalAndRemoteMargin() {
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mSvRemote.getLayoutParams();
        params1.leftMargin = 0;
        params1.topMargin = 0;
        params1.bottomMargin = 0;
        params1.rightMargin = 0;
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) mSvLocal.getLayoutParams();
        params2.leftMargin = 0;
        params2.topMargin = 0;
        params2.bottomMargin = 0;
        params2.rightMargin = 0;
        mSvRemote.setLayoutParams(params1);
        mSvLocal.setLayoutParams(params2);
    }

    /**
     * Always records the tap so setVideoSessionIsFull can act on it, but swaps only while the
     * remote picture is full.
     */
    private void clickLocalSurfaceView() {
        isLocalFullView = true;
        if (mIsLocalFull == 0) {
            mHandler.sendEmptyMessage(ANYCHAT_LYT_FRAME);
        }
    }

    /**
     * Swaps only while the local picture is full, and clears the recorded local tap.
     */
    private void clickRemoteSurfaceView() {
        if (mIsLocalFull == 1) {
            isLocalFullView = false;
            mHandler.sendEmptyMessage(ANYCHAT_SMALL_FRAME);
        }
    }

    /**
     * Rebuilds the child order with remote first, then the overlays and bars. Each SurfaceView
     * draws in its own window, so setZOrderOnTop rather than child order decides which picture is
     * shown above; here it is the small local one.
     */
    private void setSurfaceRemoteInBottom() {
        mFlVideoSession.removeAllViews();
        mFlVideoSession.addView(mSvRemote);
        mFlVideoSession.addView(mSvLocal);
        mFlVideoSession.addView(mRlVoice);
        mFlVideoSession.addView(mRlDoctorVoice);
        mFlVideoSession.addView(mRlTopBar);
        mFlVideoSession.addView(mRlBottomBar);
        mSvLocal.setZOrderOnTop(true);
        mSvRemote.setZOrderOnTop(false);
    }

    /**
     * Same rebuild with local at the bottom and the small remote surface on top.
     */
    private void setSurfaceLocalInBottom() {
        mFlVideoSession.removeAllViews();
        mFlVideoSession.addView(mSvLocal);
        mFlVideoSession.addView(mSvRemote);
        mFlVideoSession.addView(mRlVoice);
        mFlVideoSession.addView(mRlDoctorVoice);
        mFlVideoSession.addView(mRlTopBar);
        mFlVideoSession.addView(mRlBottomBar);
        mSvLocal.setZOrderOnTop(false);
        mSvRemote.setZOrderOnTop(true);
    }

    /**
     * Patient's own toggle, driven by mVoiceState. Going to voice stops both cameras but keeps the
     * microphones, hides the surfaces and shows the doctor voice layer with its animation, plus
     * the local voice layer when the local picture was large. Going back restores the cameras and
     * re-binds the remote renderer. The new mode is reported as "2" for voice or "1" for video.
     */
    private void switchVoice() {
        mIsDoctorChangeToVoice = false;
        if (0 == mVoiceState) {
            mRlVoice.setVisibility(mIsLocalFull == 0 ? View.GONE : View.VISIBLE);
            mSvRemote.setVisibility(View.GONE);
            mSvLocal.setVisibility(View.GONE);
            mIvSwitchCamera.setVisibility(View.GONE);
            mIvScaling.setVisibility(View.VISIBLE);
            mAnychatSDK.UserCameraControl(mUserID, 0);
            mAnychatSDK.UserSpeakControl(mUserID, 1);
            mAnychatSDK.UserCameraControl(-1, 0);
            mAnychatSDK.UserSpeakControl(-1, 1);
            mVoiceState = 1;
            mIvSwitchVoice.setSelected(true);
            mTvVoiceTxt.setText(getString(R.string.change_video_status));
            mRlDoctorVoice.setVisibility(View.VISIBLE);//医生
            mIsDoctorChangeToVoice = true;
            startVoiceAnim(true);
            if (mVideoClientNet != null)      //患者切换为语音
                mVideoClientNet.getFactory().fmsMBean_changeMedia(mRoomId + "", "", "", "2");
        } else {
            mRlVoice.setVisibility(View.GONE);
            mSvRemote.setVisibility(View.VISIBLE);
            mSvLocal.setVisibility(View.VISIBLE);
            mIvSwitchCamera.setVisibility(View.VISIBLE);
            mIvScaling.setVisibility(View.VISIBLE);
            mVoiceState = 0;
            mIvSwitchVoice.setSelected(false);
            mTvVoiceTxt.setText(getString(R.string.change_voice_status));
            mRlDoctorVoice.setVisibility(View.GONE);
            startVoiceAnim(false);
            mIsDoctorChangeToVoice = false;
            mAnychatSDK.UserCameraControl(mUserID, 1);
            mAnychatSDK.UserSpeakControl(mUserID, 1);
            mAnychatSDK.UserCameraControl(-1, 1);
            mAnychatSDK.UserSpeakControl(-1, 1);
            bindRemoteVideo();
            if (mVideoClientNet != null)      //患者切换为视频
                mVideoClientNet.getFactory().fmsMBean_changeMedia(mRoomId + "", "", "", "1");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.scaling_img || id == R.id.ph_advisory) {  //缩放或消息顾问
            setVideoSessionIsFull();
            mIvUnreadMsg.setVisibility(View.GONE);
            mTvPrescriptionTips.setVisibility(View.GONE);
        } else if (id == R.id.switch_camera_icon) {  //切换摄像头
            // The flag is flipped before switching so initSurfaceView keeps the chosen camera
            // whenever the surfaces are rebuilt.
            if (mSwitchCameraState == 0) {
                mSwitchCameraState = 1;
            } else {
                mSwitchCameraState = 0;
            }
            switchCamera();
        } else if (id == R.id.voice_switch_img) { //开启语音
            switchVoice();
        } else if (id == R.id.diagnose_quit_img) {  //结束诊疗
            showQuitDiagnoseDialog();
        }

    }

    /**
     * With the Java capture driver, CameraHelper switches directly. Otherwise it picks the first
     * enumerated device whose name differs from the current one, stopping and restarting the local
     * camera around the selection; with a single device nothing changes.
     */
    private void switchCamera() {
        // 使用Java采集驱动时由CameraHelper切换
        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
            AnyChatCoreSDK.mCameraHelper.SwitchCamera();
        } else {
            if (null != mAnychatSDK) {
                String[] strVideoCaptures = mAnychatSDK.EnumVideoCapture();
                if (strVideoCaptures != null && strVideoCaptures.length > 0) {
                    // 获取当前选中的设备
                    String temp = mAnychatSDK.GetCurVideoCapture();
                    for (int i = 0; i < strVideoCaptures.length; i++) {
                        // 选择一个和当前设备不同的摄像头
                        if (!temp.equals(strVideoCaptures[i])) {
                            mAnychatSDK.UserCameraControl(-1, 0);
                            mAnychatSDK.SelectVideoCapture(strVideoCaptures[i]);
                            mAnychatSDK.UserCameraControl(-1, 1);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the asynchronous chain: Connect here, then OnAnyChatConnectMessage logs in,
     * OnAnyChatLoginMessage enters the room and OnAnyChatEnterRoomMessage opens the local camera
     * and microphone. The event handlers are set before Connect so those callbacks reach this
     * activity. It also starts the 200 ms stream poll, and resetAnychat calls it again after a
     * delay.
     */
    private void InitSDK() {
        mAnychatSDK = AnyChatCoreSDK.getInstance(this);
        mAnychatSDK.InitSDK(Build.VERSION.SDK_INT, 0);
        mAnychatSDK.SetBaseEvent(this);
        mAnychatSDK.mSensorHelper.InitSensor(this);
        mAnychatSDK.SetTransDataEvent(this);
        AnyChatCoreSDK.mCameraHelper.SetContext(this);
        mAnychatSDK.Connect(ServiceURL.AnyChat_IP, ServiceURL.AnyChat_Port);
        initSurfaceView(1);
        handler.postDelayed(runnable, UPDATE_VIDEO_BIT_DELAY_MILLIS);    //轮询远端
    }

    /**
     * Attaches the renderers and picks the camera that matches mSwitchCameraState. Type 1 is the
     * first call from InitSDK, which also puts the local surface on top with a translucent format;
     * layout changes pass 2.
     */
    public void initSurfaceView(int type) {
        // 使用Java采集驱动时，本地画面由CameraHelper渲染
        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
            mSvLocal.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);
        }

        // 使用Java显示驱动时，绑定远端画面
        if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5 && mAnychatSDK != null) {
            // The remote holder is bound to mUserID, so a call made while the doctor is absent
            // binds user 0.
            int index = mAnychatSDK.mVideoHelper.bindVideo(mSvRemote.getHolder());
            mAnychatSDK.mVideoHelper.SetVideoUser(index, mUserID);
        }

        if (type == 1) {
            mSvLocal.setZOrderOnTop(true);
            mSvLocal.getHolder().setFormat(PixelFormat.TRANSLUCENT);// translucent半透明 transparent透明
        }

        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
            // 切换前后摄像头
            if (AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1) {
                // A state of 1 means the user switched away from the default camera, so the back
                // camera is selected again after the surface is rebuilt.
                if (mSwitchCameraState == 1) {
                    AnyChatCoreSDK.mCameraHelper.SelectVideoCapture(0);
                } else {
                    // 默认选择前置摄像头
                    AnyChatCoreSDK.mCameraHelper.SelectVideoCapture(1);
                }
            }
        } else {
            if (mSwitchCameraState == 1) {
                // Switched only while the default front camera is still in use; the SDK keeps the
                // camera switched to across rebuilds.
                if (null != mAnychatSDK && String.valueOf(mAnychatSDK.GetCurVideoCapture()).indexOf("Front") >= 0) {
                    switchCamera();
                }
            } else {
                if (null != mAnychatSDK) {
                    String[] strVideoCaptures = mAnychatSDK.EnumVideoCapture();
                    String strDevices;
                    if (strVideoCaptures != null && strVideoCaptures.length > 1) {
                        for (int i = 0; i < strVideoCaptures.length; i++) {
                            strDevices = strVideoCaptures[i];
                            if (strDevices.indexOf("Front") >= 0) {
                                mAnychatSDK.SelectVideoCapture(strDevices);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void OnAnyChatConnectMessage(boolean bSuccess) {
        mIsConnectAnychat = bSuccess;
        LogUtil.i(TAG, "OnAnyChatConnectMessage:bSuccess" + bSuccess);
        if (!bSuccess) {
            LogUtil.i("OnAnyChatConnectMessage", "anychat服务器连接失败");
            mAnychatSDK.Connect(ServiceURL.AnyChat_IP, ServiceURL.AnyChat_Port);
        } else {
            if (mAnychatSDK != null && mIsAllowConnectAnyChat) {
                mAnychatSDK.Login(mApplyId, "");
                LogUtil.e(TAG, "OnAnyChatConnectMessage:Login");
            }
        }
    }

    @Override
    public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
        LogUtil.i("------dwRoomId----", "OnAnyChatLoginMessage:dwUserId" + dwUserId + "dwErrorCode:" + dwErrorCode);
        if (dwErrorCode == 0) {
            mIsLoginAnychat = true;
            if (mIsAllowConnectAnyChat) {
                mAnychatSDK.EnterRoom(mRoomId, "");
                mLocalVid = dwUserId;
            }
        } else {
            mIsLoginAnychat = false;
            ToastUtil.shortShow(R.string.login_anychat_fail);
            resetAnychat(mAnychatSDK, mUserID);
        }
    }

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
                    break;
                }
            }
            LogUtil.i("OnAnyChatOnlineUserMessage", users.length + "  users");
            LogUtil.i("OnAnyChatOnlineUserMessage", dwUserNum + "  dwUserNum");
        }
    }

    @Override
    public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
        LogUtil.i("------dwRoomId----", "OnAnyChatUserAtRoomMessage:dwUserId" + dwUserId + "bEnter:" + bEnter);
        try {
            if (!bEnter) {
                if (dwUserId == mUserID) {  //如果是医生离开房间,禁用摄像头与语音
                    LogUtil.i(TAG, "视频通话断开连接");
                    mUserID = 0;
                    if (mAnychatSDK != null) {
                        mAnychatSDK.UserCameraControl(dwUserId, 0);
                        mAnychatSDK.UserSpeakControl(dwUserId, 0);
                    }
                }
            } else {
                if (mIsAllowConnectAnyChat) {//打开摄像头
                    if (dwUserId == mRoomId) {
                        mUserID = dwUserId;
                        mAnychatSDK.UserCameraControl(mUserID, 1);
                        mAnychatSDK.UserSpeakControl(mUserID, 1);
                        bindRemoteVideo();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
        if (mIsAllowConnectAnyChat) {
            resetAnychat(mAnychatSDK, mUserID);
            mIsConnectAnychat = false;
            mIsLoginAnychat = false;
        }
    }

    private void destroyCurActivity() {
        finish();
    }

    @Override
    public void OnAnyChatTransFile(int dwUserid, String FileName,
                                   String TempFilePath, int dwFileLength, int wParam, int lParam,
                                   int dwTaskId) {
    }

    @Override
    public void OnAnyChatTransBuffer(int dwUserid, byte[] lpBuf, int dwLen) {
        String cmd = new String(lpBuf);
        LogUtil.e("VideoAdviseActivity", cmd);
        AnyChatCmdBean anyChatCmdBean = JsonUtil.fromJson(cmd, AnyChatCmdBean.class);
        if (anyChatCmdBean.getCmd() == 1) {  //资源被释放
            if (mAnychatSDK != null) {
                AnychatHelper.CloseVideo(mAnychatSDK, mUserID);
                AnychatHelper.CloseVoice(mAnychatSDK, mUserID);
                mAnychatSDK.mSensorHelper.DestroySensor();
                mAnychatSDK.LeaveRoom(-1);
                mIsAllowConnectAnyChat = false;
                LogUtil.i(TAG, "接收到透明通道消息,退出房间,房间号:" + mUserID);
            }
        }
    }

    @Override
    public void OnAnyChatTransBufferEx(int dwUserid, byte[] lpBuf, int dwLen, int wparam, int lparam, int taskid) {

    }

    @Override
    public void OnAnyChatSDKFilterData(byte[] lpBuf, int dwLen) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        bindRemoteVideo();
    }

    /**
     * Gets the SDK instance again if teardown cleared it. With the Java display driver the remote
     * buffer is fixed at 500 x 500 and bound to mUserID; exceptions are only logged.
     */
    public void bindRemoteVideo() {
        if (null == mAnychatSDK) {
            mAnychatSDK = AnyChatCoreSDK.getInstance(this);
        }

        try {
            if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
                mSvRemote.getHolder().setFixedSize(500, 500);
                int index = mAnychatSDK.mVideoHelper.bindVideo(mSvRemote.getHolder());
                mAnychatSDK.mVideoHelper.SetVideoUser(index, mUserID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Separate from mHandler; it runs the stream poll and the three-second auto-close of notices.
     */
    private Handler handler = new Handler();

    /**
     * Polls the doctor's state every 200 ms. A positive video value sets both surfaces' background
     * to color 0, which is fully transparent, so the video shows through. The repost sits inside
     * the try, so an exception ends the polling; clearCache removes it on teardown.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //获取当前用户的视频相关信息
            try {
                int videoBitrate = mAnychatSDK.QueryUserStateInt(mUserID, 9);
                int audioBitrate = mAnychatSDK.QueryUserStateInt(mUserID, 10);
                if (videoBitrate > 0) {
                    mFirstGetVideoBitrate = true;   //能获取到视频码率
                    mSvRemote.setBackgroundColor(0);
                    mSvLocal.setBackgroundColor(0);
                }
                if (audioBitrate > 0) {
                    mFirstGetAudioBitrate = true;   //能获取到音频码率
                }
                if (mFirstGetVideoBitrate && videoBitrate <= 0) {
                    mFirstGetVideoBitrate = false;
                }
                if (mFirstGetAudioBitrate && audioBitrate <= 0) {
                    mFirstGetAudioBitrate = false;
                }
                // 执行完毕后，延迟200毫秒再次执行
                handler.postDelayed(runnable, UPDATE_VIDEO_BIT_DELAY_MILLIS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Fully transparent background shared by every dialog window so only the custom layout is
     * visible.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);
    private AlertDialog mStopDiagnoseDialog;

    /**
     * Opened by the quit button and the back key. Confirm marks the visit as stopping, tells the
     * server, posts VideoRecordRefresh on EventBus and sets personStop so the stop dialog uses the
     * patient wording, then tears down through showStopDiagnoseDialog.
     */
    public void showQuitDiagnoseDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom layout goes into the window after show(), because AlertDialog installs its
        // own content when it is first shown.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.quit_diagnose);
        TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
        TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIsStopVisit = true;
                if (mVideoClientNet != null) {
                    mVideoClientNet.getFactory().fmsMBean_userStopVisit();
                }
                mVideoMsgAdviseFragment.LAST_TIME = 0;
                dialog.dismiss();
                personStop = true;
                EventBus.getDefault().post(new VideoRecordRefresh());
                showStopDiagnoseDialog();
            }
        });
    }

    /**
     * Chooses the patient or doctor wording in the stop dialog.
     */
    private boolean personStop = false;
    /**
     * Lets the stop dialog appear only once, although the teardown part runs on every call.
     */
    private boolean mIsFirstStopDiagnose = true;

    /**
     * Reached from the quit confirm, the doctor-stop and end-of-visit broadcasts, a countdown end
     * and a reconnection with no doctor. It blocks SDK steps, exits AnyChat, sends the safe exit,
     * detaches and stops the socket client and clears its shared instance, then releases the rest
     * before showing the dialog. The dialog cannot be cancelled, so the patient must choose to
     * leave or go to feedback.
     */
    private void showStopDiagnoseDialog() {
        if (this != null) {
            mIsAllowConnectAnyChat = false;  //不允许进行链接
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
                tvContent.setText(personStop ? getResources().getString(R.string.person_stop_diagnose) : getResources().getString(R.string.doctor_stop_diagnose));
                TextView tvCancel = (TextView) window.findViewById(R.id.cance_id);
                tvCancel.setText(getResources().getString(R.string.doctor_stop_diagnose_cancel));
                TextView tvConfirm = (TextView) window.findViewById(R.id.queding_id);
                tvConfirm.setText(getResources().getString(R.string.doctor_stop_diagnose_queding));
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Leaving also closes the queue screen's floating window if one is still
                        // open.
                        mIsStopVisit = true;
                        if (LineUpActivity.mFrameworkWindow != null) {
                            LineUpActivity.mFrameworkWindow.exit();
                            LineUpActivity.mFrameworkWindow = null;
                        }
                        mVideoMsgAdviseFragment.LAST_TIME = 0;
                        destroyCurActivity();
                        mStopDiagnoseDialog.dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the feedback screen with the doctor and apply id before this
                        // screen finishes.
                        mIsStopVisit = true;
                        mVideoMsgAdviseFragment.LAST_TIME = 0;
                        if (mVideoClientNet != null) {
                            mVideoClientNet.getFactory().fmsMBean_safeExit();
                        }
                        navigateToFeedBack();
                        destroyCurActivity();
                        mStopDiagnoseDialog.dismiss();
                    }
                });
                mStopDiagnoseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == event.KEYCODE_SEARCH) {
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
     * Ends the visit on the server, releases the socket client and session, then shows a
     * single-button notice whose confirm goes back.
     */
    public void showReconnectionFailedDialog() {
        if (mVideoClientNet != null) {
            mVideoClientNet.getFactory().fmsMBean_userStopVisit();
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
            public void onClick(View view) {
                onBackPressed();
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == event.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void navigateToFeedBack() {
        Intent intent = new Intent(this, VideoFeedBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("doctordetail_v", mDoctorDetails);
        LogUtil.i(TAG, "FeedBack applyId:" + mApplyId);
        bundle.putString("applyId", mApplyId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private long mTime;
    private boolean mIsDoubleClick = false;

    /**
     * Treats two calls within 600 ms as a double click. The first call, or one after a longer gap,
     * stores the time; a quick second one hides the keyboard and toggles the window size. Calls at
     * 1000 ms and 1400 ms make a double click, while calls at 1000 ms and 1700 ms only store the
     * new time.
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
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Every control event for this screen arrives as one of the broadcasts registered in
     * registerReceiver, each handled by one branch.
     */
    private BroadcastReceiver DiagnoseBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil.i(TAG, "广播:" + action);
            // Offline: isOffLine suppresses the reconnecting toast, and the dialog explains the
            // reason.
            if (action.equals("video_disconnect")) {
                int disconnectReason = intent.getIntExtra("key_disconnect_reason", 0);
                isOffLine = true;
                showOfflineDialog(disconnectReason);
            } else if (action.equals("video_doctorstop visit")) { // 判断医生是否退出房间
                // The doctor ended the visit: stop every stream, leave, log out and drop the SDK,
                // then show the stop dialog, which uses the doctor wording unless the patient had
                // already quit.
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
                    isDoctorExit = true;  //返回医生退出标记
                    showStopDiagnoseDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (action.equals("video_western recipe")) {
                // The badge and tip appear only at full screen; onClick clears them when the
                // scaling or message button is used.
                if (mScalingState == 1) {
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
            } else if (action.equals("video_drug allergy")) {
                if (mScalingState == 1) {
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                }
            } else if (action.equals("video_case history")) {
                if (mScalingState == 1) {
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                }
            } else if (action.equals("video_diagnose update")) {
                if (mScalingState == 1) {
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                }
            } else if (action.equals("video_receivechat")) {
                if (mScalingState == 1) {
                    mIvUnreadMsg.setVisibility(View.VISIBLE);
                }
            } else if (action.equals("video_doctor_triage")) {
                // Triage to another doctor: mIsTrigger keeps the socket client alive in
                // clearCache, the new doctor and room are stored (a room id that fails to parse
                // keeps the old one), and the details query ends in getDoctorDataSuccess, which
                // moves to the queue screen.
                ToastUtil.shortShow(R.string.video_fenzhen);
                mIsTrigger = true;
                DoctorAcceptTriageEvent doctorAcceptTriageUpdate = (DoctorAcceptTriageEvent) intent.getExtras().get("DoctorAcceptTriageUpdate");
                mDoctorInfo = doctorAcceptTriageUpdate.getTriageDoctorData();
                try {
                    mRoomId = Integer.parseInt(doctorAcceptTriageUpdate.getTriageDoctorData().getBaseInfo().getRoomID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                queryDoctorData(doctorAcceptTriageUpdate.getTriageDoctorData().getBaseInfo().getClientID());
            } else if (action.equals("video_end_diagnose")) {
                // Skipped when a stop dialog is already on screen.
                mVideoMsgAdviseFragment.LAST_TIME = 0;
                if (mStopDiagnoseDialog == null || !mStopDiagnoseDialog.isShowing()) {
                    showStopDiagnoseDialog();
                }
            } else if (intent.getAction().equals("video_key_connect_server_success")) {
                // The server restored the visit: the outage state and retry timer end. Without
                // doctor data the visit is over. Otherwise the SDK resumes from where it stopped:
                // Connect if never connected, Login if connected but not logged in, else
                // EnterRoom. Then the media mode from the reconnect info is applied and a
                // heartbeat is sent.
                LogUtil.i("-----DiagnoseMain----", "onFmsUserReconnectionRes,重连服务器成功");
                mIsFirstConnect = true;
                mIsNetworkDisconnected = false;
                if (mReconnectionTimer != null) {
                    mReconnectionTimer.cancel();
                }
                ToastUtil.shortShow(R.string.reconnect_sucess);

                FMSDoctorBean fmsDoctorBean = (FMSDoctorBean) intent.getSerializableExtra("key_FMSDoctorBean");
                FMSReconnectInfoBean fmsReconnectInfoBean = (FMSReconnectInfoBean) intent.getSerializableExtra("key_FMSReconnectInfoBean");
                /**重连服务器成功后,开启音视频*/
                if (fmsDoctorBean == null) {   //没有医生信息,则走关闭诊疗流程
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
                                mAnychatSDK.Login(mApplyId, "");
                                LogUtil.e(TAG, "===============Login");
                            } else {
                                mAnychatSDK.EnterRoom(mRoomId, "");
                                LogUtil.e(TAG, "===============EnterRoom   mRoomId" + mRoomId);
                            }
                        }
                    }
                }
                String changeType = fmsReconnectInfoBean.getMediaType();
                if (changeType != null) {
                    if (changeType.equals("1")) {
                        isChangeToVoice(false);
                    } else if (changeType.equals("2")) {
                        isChangeToVoice(true);
                    }
                }
                if (mVideoClientNet != null) {
                    mVideoClientNet.sendHeartMessage();
                    LogUtil.i("-----DiagnoseMain----", "重连成功，发送心跳,sendHeartMessage");
                }
            } else if (intent.getAction().equals("video_key_connect_server_fail")) {
                // The server refused the restore: stop retrying, block SDK steps and end the
                // visit.
                LogUtil.i("-----DiagnoseMain----", "onFmsUserReconnectionRes,重连服务器失败");
                if (mReconnectionTimer != null) {
                    mReconnectionTimer.cancel();
                }
                mIsAllowConnectAnyChat = false;
                showReconnectionFailedDialog();
            } else if (intent.getAction().equals("key_change_video_camera")) {
                // The doctor changed media mode: "1" goes back to video, "2" switches to voice.
                String changeType = intent.getStringExtra("key_mediaType");
                if (changeType.equals("1")) {
                    ToastUtil.shortShow(R.string.doc_change_tovideo);
                    isChangeToVoice(false);
                } else if (changeType.equals("2")) {
                    ToastUtil.shortShow(R.string.doc_change_toaudio);
                    isChangeToVoice(true);
                }
            } else if (intent.getAction().equals("key_DoctorReconnectingEvent")) {
                ToastUtil.shortShow(R.string.doc_reconnecting);
                mIsDoctorConnecting = true;
            } else if (intent.getAction().equals("key_DoctorReconnectionUpdate")) {
                // The doctor is back; a heartbeat refreshes the socket session.
                ToastUtil.shortShow(R.string.doc_reconnect_success);
                mIsDoctorConnecting = false;
                if (mVideoClientNet != null) {
                    mVideoClientNet.sendHeartMessage();
                }
            } else if (intent.getAction().equals("com.melmerio.m.offline")) {
                // Signed out elsewhere: release everything and close.
                clearCache();
                finish();
            } else if (intent.getAction().equals("key_server_maintance")) {
                // Empty or missing maintenance messages are ignored.
                String server_msg = intent.getStringExtra("key_server_msg");
                if (server_msg != null && !server_msg.equals("")) {
                    showServerMaintenanceDialog(server_msg);
                }
            } else if (intent.getAction().equals("key_finish_diagnose_main")) {
                finish();
            } else if (intent.getAction().equals("visit_end_soon_event")) {
                // The visit is about to end: the notice shows the length in whole minutes, so
                // mVideoTime 900 gives "15", then a 60 s countdown starts that ends the visit
                // unless a renewal cancels it.
                showTipsDialog(mPayType, "" + mVideoTime / 60);
                startCountDown();
            }
        }
    };

    /**
     * The answer arrives in getDoctorDataSuccess.
     */
    public void queryDoctorData(String member_name) {
        mPresenter.getDoctorData(member_name);
    }

    /**
     * Releases the socket client and session first, then shows a non-cancelable notice for the
     * reason; reasons other than 1, 3 and 5 leave the layout's default text.
     */
    public void showOfflineDialog(int disconnectReason) {     //返回原因
        if (this != null) {
            if (mVideoClientNet != null) {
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
                tvContent.setText(getString(R.string.service_stop));//服务器
            } else if (disconnectReason == 3) {
                tvContent.setText(getString(R.string.patient_out_line));//本人在线情况
            } else if (disconnectReason == 5) {
                tvContent.setText(getString(R.string.doctor_out_line));//医生在线情况
            }
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onBackPressed();
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == event.KEYCODE_SEARCH) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    /**
     * From Android 13 (TIRAMISU) the receiver is registered as not exported, so broadcasts sent by
     * other apps are not delivered to it.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(DiagnoseBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(DiagnoseBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Release used by every exit path and onDestroy: stops polling, exits AnyChat, unregisters the
     * receiver and cancels the three timers, nulling each so a second call skips it. After triage
     * the socket client is only detached, not stopped, so it survives the move to the queue
     * screen. An exception is logged and skips the remaining steps.
     */
    public void clearCache() {
        try {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            AnychatHelper.ExitAnychat(mAnychatSDK, mUserID);
            mAnychatSDK = null;
            if (DiagnoseBroadcastReceiver != null) {
                unregisterReceiver(DiagnoseBroadcastReceiver);
                // Nulled after unregistering, since unregistering the same receiver twice throws
                // IllegalArgumentException.
                DiagnoseBroadcastReceiver = null;

            }
            if (mVideoClientNet != null) {
                mVideoClientNet.removeListener(mNetListener);
                if (!mIsTrigger) {
                    mVideoClientNet.stop();
                    mVideoClientNet = null;
                }
            }
            if (mScaleTimer != null) {
                mScaleTimer.cancel();
                mScaleTimer = null;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCache();
        cancelCountDown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    break;
                //音量减小
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    break;
                case KeyEvent.KEYCODE_BACK:
                    showQuitDiagnoseDialog();
                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }
        return true;

    }

    private DiagnoseTimer mDiagnoseTimer;

    /**
     * Drives the elapsed-time label; with Long.MAX_VALUE as its length it does not reach onFinish
     * while the screen is open.
     */
    private class DiagnoseTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public DiagnoseTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mHandler.sendEmptyMessage(ANYCHAT_CONNECT_LINE_UP_UPDATE_TIME);
        }
    }

    /**
     * Each tick asks the socket client to reconnect after 100 ms, until the timer is cancelled by
     * a connection, a reconnect result, a timeout or clearCache.
     */
    private class ReconnectionTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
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

    private ScaleTimer mScaleTimer;

    /**
     * Short enlarge animation: each tick grows the currently small side by 25 px, and onFinish
     * makes that side the large one.
     */
    private class ScaleTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ScaleTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mIsLocalFull == 0) {
                mHandler.sendEmptyMessage(ANYCHAT_LYT_FRAME);
            } else {
                mHandler.sendEmptyMessage(ANYCHAT_SMALL_FRAME);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mIsLocalFull == 0) {
                mHandler.sendEmptyMessage(ANYCHAT_LOCAL_ENLARGE);
            } else {
                mHandler.sendEmptyMessage(ANYCHAT_REMOTE_ENLARGE);
            }
        }
    }

    /**
     * True until the first broken connection of an outage starts reconnection; set again when the
     * server reconnection succeeds.
     */
    private boolean mIsFirstConnect = true;  //是否是第一次连接断开连接
    /**
     * Set only by connectionBroken, and cleared when reconnection starts or succeeds.
     */
    private boolean mIsNetworkDisconnected = false; //网络是否断开连接

    /**
     * Sends the reconnection request with the cached uid, the pass token from the extras and the
     * protocol string.
     */
    private void reconnect() {
        if (mVideoClientNet != null)
            mVideoClientNet.getFactory()
                    .fmsMBean_userReconnection(PersonAppHolder.CacheData.getUid(),
                            mPassToken, ClientActionFactroy.getProtocol());
    }

    public boolean getDocConStatus() {
        return mIsDoctorConnecting;
    }

    public boolean getSocketStatus() {
        return mIsSocketBroken;
    }

    private AlertDialog mServerMaintenanceDialog;

    /**
     * Releases everything, then shows the message once: the same text is not shown again until
     * confirm resets mServerMsg. One dialog instance is reused and rebuilt on each show.
     */
    public void showServerMaintenanceDialog(String serverMsg) {
        if (this != null) {
            if (mVideoClientNet != null) {
                mVideoClientNet.getFactory().fmsMBean_safeExit();
                mVideoClientNet.removeListener(mNetListener);
                mVideoClientNet.stop();
                EventHandlerManager.getInstance().removeHandler(mVideoClientNet.getOrgHandler());
                mVideoClientNet = null;
                VideoClientNet.instance = null;
            }
            clearCache();
            if (!mServerMsg.equals(serverMsg)) {  //相同的消息不重复弹出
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
                    public void onClick(View view) {
                        mServerMaintenanceDialog.dismiss();
                        mServerMsg = "";
                    }
                });
            }
        }
    }

    /**
     * Diagnostic panel for the local user's SDK state: the values for codes 9 and 10 divided by
     * 1000, network level 0 to 4 as text, resolution, loss rate and connection state 0 to 5. A
     * value outside those ranges leaves its line empty. The refresh button shows the panel and
     * rebuilds the text.
     */
    private void showAnychatInfo() {
        final TextView infotv = (TextView) findViewById(R.id.anychatinfo);
        Button refresh = (Button) findViewById(R.id.refresh);
        String showNetStatus = "";
        infotv.setText("");
        String selfUserStatus = "";
        String videoTrate = "视频码率:" + (mAnychatSDK.QueryUserStateInt(-1, 9) / 1000);
        String audioTrate = "  音频码率:" + (mAnychatSDK.QueryUserStateInt(-1, 10) / 1000);
        int networkStatus = mAnychatSDK.QueryUserStateInt(-1, 12);
        if (networkStatus == 0)
            showNetStatus = "网络状态:良好";
        else if (networkStatus == 1)
            showNetStatus = "网络状态:较好";
        else if (networkStatus == 2)
            showNetStatus = "网络状态:一般";
        else if (networkStatus == 3)
            showNetStatus = "网络状态:较差";
        else if (networkStatus == 4)
            showNetStatus = "网络状态:非常差";
        String videoSize = "分辨率:" + mAnychatSDK.GetUserVideoHeight(-1) + "*"
                + mAnychatSDK.GetUserVideoWidth(-1);

        String packLossRate = "数据丢包率:"
                + mAnychatSDK.QueryUserStateInt(-1, 14);

        int selfUserStatusInt = mAnychatSDK.QueryUserStateInt(-1, 16);
        if (selfUserStatusInt == 0)
            selfUserStatus = "用户当前状态:Unknow";
        else if (selfUserStatusInt == 1)
            selfUserStatus = "用户当前状态:Connected";
        else if (selfUserStatusInt == 2)
            selfUserStatus = "用户当前状态:Logined";
        else if (selfUserStatusInt == 3)
            selfUserStatus = "用户当前状态:In Room";
        else if (selfUserStatusInt == 4)
            selfUserStatus = "用户当前状态:Logouted";
        else if ((selfUserStatusInt == 5))
            selfUserStatus = "用户当前状态:Link Closed";

        String showInfo = videoTrate + "\n" + audioTrate + "\n" + showNetStatus + "\n" + videoSize + "\n" + packLossRate + "\n" + selfUserStatus;
        infotv.setText(showInfo);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infotv.setVisibility(View.VISIBLE);
                showAnychatInfo();
            }
        });
    }


    /**
     * Replaces any visible notice. Type "0" offers a renewal with buttons, and confirm requests
     * payment. "YU_E_BUZU", "6" (the zero-fee warning) and any other type show text without
     * buttons and close after three seconds.
     */
    public void showTipsDialog(String type, String content) {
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
        //余额续费
        if ("0".equals(type)) {
            tvContent.setText(getColorText(R.string.yu_e_pay_tips, content, type));
            line.setVisibility(View.VISIBLE);
            llButton.setVisibility(View.VISIBLE);
        } else if ("YU_E_BUZU".equals(type)) {  //余额不足
            tvContent.setText(getColorText(R.string.video_yu_e_buzu_tips, content, type));
            line.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            cancelDiagnose();
        } else if ("6".equals(type)) {   //0元问诊情况
            tvContent.setText(getColorText(R.string.video_from_net_tips, "10", "1"));
            line.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            cancelDiagnose();
        } else {
            // Other pay types get a fixed notice with "1" as the shown value.
            tvContent.setText(getColorText(R.string.video_other_pay_tips, "1", "1"));
            line.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            cancelDiagnose();
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDiagnose.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {    //选择视频续费
                // Renewal request: the doctor's member name, the price and the family code, with
                // "0" as pay type and the price's seconds as the length.
                getPrepayId(mDoctorDetails.getData().getMember_name(),
                        mVideoPriceResp.getFee(),
                        familycode + "",
                        "0",
                        mVideoPriceResp.getSecond());
                mTipsDiagnose.cancel();
            }
        });

    }

    /**
     * Closes the notice held in mTipsDiagnose three seconds later; the field is read when the
     * delay ends, so if a newer notice replaced it, the newer one is closed.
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
     * Formats the string resource with the arguments and colours the value red. For type "0" the
     * text receives content and "<minutes>分钟/<fee>元"; red covers three characters from the first
     * occurrence of content, plus the text inside the first parentheses. Otherwise red covers
     * content and the next two characters, so content "10" gives a four-character span starting at
     * "10".
     */
    private SpannableStringBuilder getColorText(int res, String content, String type) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        if ("0".equals(type)) {
            String tips = mVideoPriceResp.getMinute() + "分钟/" + mVideoPriceResp.getFee() + "元";
            builder.append(getString(res, content, tips));
            builder.setSpan(colorSpan, builder.toString().indexOf(content), builder.toString().indexOf(content) + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(colorSpan1, builder.toString().indexOf("(") + 1, builder.toString().indexOf(")"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            builder.append(getString(res, content));
            builder.setSpan(colorSpan, builder.toString().indexOf(content), builder.toString().indexOf(content) + content.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * One-minute countdown bound to mTvQuitDiagnose. Each tick stores the seconds left so a
     * renewal can add them; at zero the visit ends as if the patient had quit, without the quit
     * dialog.
     */
    public void startCountDown() {
        // The deadline is elapsedRealtime plus 60 000 ms, ticking every 1000 ms.
        CountDownInfo countDownInfo = new CountDownInfo(1000, CountDownTask.elapsedRealtime() + 60 * 1000);
        mCurrentTime = 0;
        //显示倒计时
        mCountDownTask.until(mTvQuitDiagnose,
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

                        mVideoMsgAdviseFragment.LAST_TIME = 0;
                        ToastUtil.shortShow("您的问诊时间已到");
                        showStopDiagnoseDialog();

                    }
                });
    }

    /**
     * Ten-minute countdown for the zero-fee visit, started from initView. At 60 s left it shows
     * the zero-fee notice once, and at zero it ends the visit the same way as startCountDown.
     */
    public void startCountDownNet() {
        CountDownInfo countDownInfo = new CountDownInfo(1000, CountDownTask.elapsedRealtime() + 600 * 1000);
        mCurrentTime = 0;
        //显示倒计时
        mCountDownTask.until(mTvQuitDiagnose,
                countDownInfo.millis,
                countDownInfo.countDownInterval,
                new CountDownTimers.OnCountDownListener() {

                    @Override
                    public void onTick(View view, long millisUntilFinished) {
                        mCurrentTime = (int) (millisUntilFinished / 1000);
                        // 剩余一分钟时提示一次
                        if (mCurrentTime <= 60 && mIsFirst) {
                            mIsFirst = false;
                            showTipsDialog("6", "10");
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

                        mVideoMsgAdviseFragment.LAST_TIME = 0;
                        ToastUtil.shortShow("您的问诊时间已到");
                        showStopDiagnoseDialog();

                    }
                });
    }

    private void cancelCountDown() {
        if (mCountDownTask != null) {
            mCountDownTask.cancel();
        }
    }

    /**
     * Forwards to the presenter with mApplyId and "1" as the last argument; the result arrives in
     * getPrepayIdSuccess.
     */
    private void getPrepayId(String doctor_id, String fee, String familycode, String pay_type, String consult_time) {
        mPresenter.getPrepayId(doctor_id, fee, pay_type, mApplyId, consult_time, "1");
    }

    {
        // Instance initializer, so the task exists before initView can start a countdown.
        mCountDownTask = CountDownTask.create();
    }

    /**
     * 退出anychat后延时重新初始化
     *
     * @param anychatSDK
     * @param userID
     */
    private void resetAnychat(AnyChatCoreSDK anychatSDK, int userID) {
        // Exits the SDK session, then re-runs InitSDK on the main thread after a two-second RxJava
        // timer; the timer emits once and completes, so onCompleted fires once.
        AnychatHelper.ExitAnychat(anychatSDK, userID);
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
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
}
