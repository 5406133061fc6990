/*
 * Runs a two-party video consultation screen on the AnyChat SDK: a remote and a local SurfaceView
 * inside a draggable FrameLayout, with top, bottom and voice overlays above them. onCreate finds
 * the views, wires the listeners and parses the peer ID. It then opens both users' streams through
 * InitSDK and starts two CountDownTimers. Layout and clock changes go through mHandler messages: 1
 * and 2 swap the big and small views, 11 and 21 grow the small one, and 3 refreshes the elapsed
 * time. Tapping the small view restarts TimeCountx, which grows that view on each tick and swaps
 * it to full size at the end, while a 200 ms Runnable watches the peer's bitrates and the
 * lifecycle and SDK callbacks close, reopen or end the streams.
 */
package com.melmerio.app.view.activity.diagnose;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.melmerio.person_comm_library.util.ILCommonUtil;
import com.melmerio.app.common.util.Tools;
import com.melmerio.m.melmerio.R;

/**
 * Receives AnyChat base events through SetBaseEvent(this) in InitSDK and handles the button clicks
 * in onClick; of the events, only room-presence and link-close do anything.
 */
public class DiagnoseMainActivity extends FragmentActivity implements AnyChatBaseEvent, OnClickListener {

    /**
     * 1 while video_session fills the screen, 0 while it is shrunk to the 360 px corner box; only
     * setVideo_session_isFull changes it.
     */
    private int scaling_biaoshi = 1;// 缩小还原的标识
    /**
     * Written by swap messages 1 and 2, and read by the touch listeners and TimeCountx to decide
     * which surface is currently the small one.
     */
    private int mLocal_isFull = 0;// 是否本地视频是全屏； 0、不是； 1、是

    private ImageView scaling_img;// 缩小和还原的图标按钮
    private ImageView switch_camera_icon;// 摄像头切换图标
    private TextView diagnose_time;// 问诊时间
    private TextView chufang_tishi_tv;// 处方提示
    private ImageView diagnose_quit_img;// 退出当前视频的图标按钮
    private ImageView voice_switch_img;// 语音切换的图标按钮
    private ImageView ph_advisory;// 查看详情的图标
    private ImageView unread_advisory;// 未读咨询的小红点
    private RelativeLayout diagnose_topbar, diagnose_bottombar, voice_layout;// 头和底View控制显示和隐藏
    private FrameLayout video_session;// 视频显示的整体框架

    private SurfaceView surface_remote;// 远程视频
    private SurfaceView surface_local;// 本地视频


    /**
     * Also decides in setVideo_session_isFull and reopenAV whether video surfaces are restored or
     * only audio is reopened.
     */
    private int voice_state = 0;// 0:未点击语音切换，1：点击语音切换
    /**
     * Set once in onCreate; message 3 subtracts it from the current time, so the clock keeps
     * counting through pause and resume.
     */
    private long start_diagnose_time = 0;// 开始当前问诊时间毫秒值

    private Context context;
    /**
     * Read in initData from the default display; the only use of the two sizes is as drag bounds
     * for video_session.
     */
    private int screenWidth;// 屏幕宽
    private int screenHeight;// 屏幕高
    /**
     * Created once in onCreate but started only by a tap on the small surface; cancel() before
     * start() restarts the grow-and-swap from zero.
     */
    private TimeCountx timecountx;// 用于定时切换大小视频
    /**
     * Runs only the bitrate-polling runnable; layout work goes through mHandler instead.
     */
    Handler handler = new Handler();

    /**
     * Shared by grow messages 11 and 21; each tick reads the view's current size, so the growth
     * builds on the previous tick.
     */
    private FrameLayout.LayoutParams fparams;
    private AnyChatCoreSDK anychatSDK;
    /**
     * Checked in OnAnyChatLinkCloseMessage to decide which streams to close before finishing.
     */
    private boolean bOtherVideoOpened = false;// 标记对方视频是否打开，ID = userID
    private boolean bSelfVideoOpened = false;// 标记自己视频是否打开, ID = -1

    /**
     * Created on the main thread, so messages sent from the timers change views on the UI thread;
     * the switch runs in dispatchMessage and codes without a case are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            FrameLayout.LayoutParams temp;
            FrameLayout.LayoutParams params;
            switch (msg.what) {
                // Sent when TimeCountx finishes while local is small: local becomes full screen
                // and remote drops to the 80x118 dp corner box, 40 dp from the top and 14 dp from
                // the right.
                case 1:
                    // 将远程画面显示在右上角小图位置
                    temp = (FrameLayout.LayoutParams) surface_remote.getLayoutParams();
                    temp.height = ILCommonUtil.dip2px(context, 118);
                    temp.width = ILCommonUtil.dip2px(context, 80);
                    temp.topMargin = ILCommonUtil.dip2px(context, 40);
                    temp.rightMargin = ILCommonUtil.dip2px(context, 14);
                    temp.gravity = Gravity.RIGHT | Gravity.TOP;
                    surface_remote.setLayoutParams(temp);
                    // 将本地画面显示在全屏位置
                    params = (FrameLayout.LayoutParams) surface_local.getLayoutParams();
                    // -1 is MATCH_PARENT, so the local surface fills video_session; the margins
                    // are zeroed because the corner box had set them.
                    params.height = -1;
                    params.width = -1;
                    params.topMargin = 0;
                    params.rightMargin = 0;
                    params.gravity = Gravity.RIGHT | Gravity.TOP;
                    surface_local.setLayoutParams(params);
                    //
                    video_session.removeAllViews();
                    video_session.addView(surface_local);
                    video_session.addView(surface_remote);
                    // 将其他View从新控制添加display
                    video_session.addView(voice_layout);
                    video_session.addView(diagnose_topbar);
                    video_session.addView(diagnose_bottombar);
                    //
                    surface_local.setZOrderOnTop(false);
                    surface_remote.setZOrderOnTop(true);
                    //
                    initSurfaceView(2);
                    mLocal_isFull = 1;
                    break;

                // Mirror of case 1, sent when local is full: remote returns to full screen and
                // local becomes the corner box.
                case 2:
                    temp = (FrameLayout.LayoutParams) surface_local.getLayoutParams();
                    temp.height = ILCommonUtil.dip2px(context, 118);
                    temp.width = ILCommonUtil.dip2px(context, 80);
                    temp.topMargin = ILCommonUtil.dip2px(context, 40);
                    temp.rightMargin = ILCommonUtil.dip2px(context, 14);
                    temp.gravity = Gravity.RIGHT | Gravity.TOP;
                    surface_local.setLayoutParams(temp);
                    //
                    params = (FrameLayout.LayoutParams) surface_remote.getLayoutParams();
                    params.height = -1;
                    params.width = -1;
                    params.gravity = Gravity.RIGHT | Gravity.TOP;
                    params.topMargin = 0;
                    params.rightMargin = 0;
                    surface_remote.setLayoutParams(params);
                    //
                    video_session.removeAllViews();
                    video_session.addView(surface_remote);
                    video_session.addView(surface_local);
                    video_session.addView(voice_layout);
                    video_session.addView(diagnose_topbar);
                    video_session.addView(diagnose_bottombar);
                    //
                    surface_local.setZOrderOnTop(true);
                    surface_remote.setZOrderOnTop(false);
                    //
                    initSurfaceView(2);
                    mLocal_isFull = 0;
                    break;
                // Posted each second by Diagnose_TimeCount; for example, 65000 ms since
                // start_diagnose_time is passed to Tools for the displayed text.
                case 3:
                    long cur_diagnosetime = System.currentTimeMillis() - start_diagnose_time;
                    diagnose_time.setText(Tools.getMillisecondTo_minSecond(cur_diagnosetime) + "");
                    break;
                // Posted on each TimeCountx tick while local is small: the local corner view grows
                // by 25 px in width and height and is pinned to the right edge, so ten ticks add
                // 250 px before case 1 swaps it.
                case 11:
                    fparams = (FrameLayout.LayoutParams) surface_local.getLayoutParams();
                    fparams.height = surface_local.getHeight() + 25;
                    fparams.width = surface_local.getWidth() + 25;
                    fparams.gravity = Gravity.RIGHT | Gravity.TOP;
                    fparams.topMargin = ILCommonUtil.dip2px(context, 40);
                    fparams.rightMargin = 0;
                    surface_local.setLayoutParams(fparams);
                    break;
                // Same growth for the remote view when it is the small one, ending in case 2.
                case 21:
                    fparams = (FrameLayout.LayoutParams) surface_remote.getLayoutParams();
                    fparams.height = surface_remote.getHeight() + 25;
                    fparams.width = surface_remote.getWidth() + 25;
                    fparams.gravity = Gravity.RIGHT | Gravity.TOP;
                    fparams.topMargin = ILCommonUtil.dip2px(context, 40);
                    fparams.rightMargin = 0;
                    surface_remote.setLayoutParams(fparams);
                    break;
            }
        }
    };

    private FragmentManager fragmentManager;

    /**
     * Views must exist before initData and addListener use them, and userID must be parsed before
     * InitSDK because initSurfaceView binds the remote surface to it; a missing or non-numeric
     * UserID extra makes parseInt throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.diagnose_main);

        context = this;

        start_diagnose_time = System.currentTimeMillis();

        initView();
        initData();
        addListener();
        // 获取userID
        userID = Integer.parseInt(this.getIntent().getStringExtra("UserID"));

        InitSDK();
        if (timecountx == null) {
            // 300 ms in total with 20 ms ticks: each tick grows the small view and onFinish then
            // swaps the views.
            timecountx = new TimeCountx(300, 20);
        }
        if (diagnose_TimeCount == null) {
            // Long.MAX_VALUE keeps it from finishing in practice, so it acts as a one-second clock
            // that only posts message 3.
            diagnose_TimeCount = new Diagnose_TimeCount(Long.MAX_VALUE, 1000);
            diagnose_TimeCount.start();
        }
    }

    public void initView() {
        scaling_img = (ImageView) findViewById(R.id.scaling_img);
        switch_camera_icon = (ImageView) findViewById(R.id.switch_camera_icon);
        diagnose_time = (TextView) findViewById(R.id.diagnose_time);
        chufang_tishi_tv = (TextView) findViewById(R.id.chufang_tishi_tv);
        diagnose_quit_img = (ImageView) findViewById(R.id.diagnose_quit_img);
        voice_switch_img = (ImageView) findViewById(R.id.voice_switch_img);
        ph_advisory = (ImageView) findViewById(R.id.ph_advisory);
        unread_advisory = (ImageView) findViewById(R.id.unread_advisory);
        diagnose_topbar = (RelativeLayout) findViewById(R.id.diagnose_topbar);
        diagnose_bottombar = (RelativeLayout) findViewById(R.id.diagnose_bottombar);
        voice_layout = (RelativeLayout) findViewById(R.id.voice_layout);
        video_session = (FrameLayout) findViewById(R.id.video_session);


        surface_remote = (SurfaceView) findViewById(R.id.surface_remote);
        surface_local = (SurfaceView) findViewById(R.id.surface_local);
    }

    public void addListener() {
        scaling_img.setOnClickListener(this);
        switch_camera_icon.setOnClickListener(this);
        voice_switch_img.setOnClickListener(this);
        diagnose_quit_img.setOnClickListener(this);
        ph_advisory.setOnClickListener(this);
        // Restarts the grow timer only when remote is the small view, and returns true only then;
        // otherwise the touch is not consumed and goes on to the video_session drag listener.
        surface_remote.setOnTouchListener(new OnTouchListener() {// 接收远程视频触屏事件

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setOntouch_surface_remote();
                        break;
                }
                return mLocal_isFull == 1 ? true : false;
            }
        });
        // Same rule for the local surface, which is the small one while mLocal_isFull is 0.
        surface_local.setOnTouchListener(new OnTouchListener() {// 接收本地视频触屏事件
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setOntouch_surface_local();
                        break;
                }
                return mLocal_isFull == 0 ? true : false;
            }
        });

        // Drags the whole video frame by raw screen coordinates; returning true keeps move events
        // arriving after ACTION_DOWN.
        video_session.setOnTouchListener(new OnTouchListener() {// 整体框架移动事件
            int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        //

                        int dx = x - startX;// 偏移量
                        int dy = y - startY;// 偏移量

                        int l = video_session.getLeft();
                        int r = video_session.getRight();
                        int top = video_session.getTop();
                        int bottom = video_session.getBottom();
                        //
                        int newt = top + dy;
                        int newb = bottom + dy;
                        int newl = l + dx;
                        int newr = r + dx;
                        // 限制拖动范围
                        if (newl < 0 || newt < 0 || newr > screenWidth
                                || newb > screenHeight)
                            break;
                        //
                        video_session.layout(newl, newt, newr, newb);
                        // Resetting the reference point makes the next dx relative to the new
                        // position; layout() moves the frame without changing its layout params,
                        // so a later layout pass can put it back.
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        break;
                }
                return true;
            }
        });
    }

    public void initData() {
        fragmentManager = getSupportFragmentManager();
        // Display size in pixels, matching the raw coordinates the drag listener compares against.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        // Starts the point_translation animation on the unread dot once, at creation.
        Animation translate = AnimationUtils.loadAnimation(this, R.anim.point_translation);
        unread_advisory.startAnimation(translate);
    }

    /**
     * 本地视频触屏事件
     */
    private void setOntouch_surface_local() {
        // cancel then start makes repeated taps begin the 300 ms run again instead of stacking
        // runs.
        if (mLocal_isFull == 0 && timecountx != null) {// 只有本地是小视频才进入
            timecountx.cancel();
            timecountx.start();
        }
    }

    /**
     * 远程视频触屏事件
     */
    private void setOntouch_surface_remote() {
        if (mLocal_isFull == 1 && timecountx != null) {// 只有远程是小视频才进入
            timecountx.cancel();
            timecountx.start();
        }
    }

    /**
     * 设置视频缩小和还原
     */
    private void setVideo_session_isFull() {
        // Shrinks to a 360x360 px box in the bottom-right corner; the local preview is hidden only
        // in video mode, because the voice branch of setVoice_switch has already hidden it.
        if (scaling_biaoshi == 1) {
            if (voice_state == 0) {
                surface_local.setVisibility(View.GONE);// 关闭本地视频
            }
            diagnose_bottombar.setVisibility(View.GONE);// 去掉分享和聊天按钮
            switch_camera_icon.setVisibility(View.GONE);// 去掉切换摄像头开关
            diagnose_time.setVisibility(View.GONE);// 隐藏问诊时间
            // 改变视频框架尺寸
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video_session.getLayoutParams();
            // Sizes are raw pixels, not dp, so the box's physical size varies with screen density.
            params.height = 360;
            params.width = 360;
            params.leftMargin = 0;
            params.topMargin = 0;
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            video_session.setLayoutParams(params);
            //
            scaling_img.setSelected(true);
            scaling_biaoshi = 0;
        } else {// 还原
            // The camera switch is shown again only in video mode, although shrinking hid it in
            // both modes.
            if (voice_state == 0) {
                surface_local.setVisibility(View.VISIBLE);// 打开本地视频
                switch_camera_icon.setVisibility(View.VISIBLE);// 显示切换摄像头开关
            }
            diagnose_bottombar.setVisibility(View.VISIBLE);// 显示分享和聊天按钮
            diagnose_time.setVisibility(View.VISIBLE);// 显示问诊时间
            // 恢复视频框架尺寸
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video_session.getLayoutParams();
            // Width and height become MATCH_PARENT; gravity stays BOTTOM|RIGHT, which has no
            // visible effect once the frame fills its parent.
            params.height = -1;
            params.width = -1;
            params.leftMargin = 0;
            params.topMargin = 0;
            video_session.setLayoutParams(params);
            scaling_img.setSelected(false);
            scaling_biaoshi = 1;
        }
    }

    /**
     * 声音切换 0：未点击状态，1：语音切换
     */
    private void setVoice_switch() {
        // Hides both video surfaces and the camera switch and shows voice_layout, then passes 0 to
        // camera control and 1 to speak control for the peer and for -1, the ID this class uses
        // for the local user.
        if (voice_state == 0) {// 切换语音
            voice_layout.setVisibility(View.VISIBLE);
            surface_remote.setVisibility(View.GONE);
            surface_local.setVisibility(View.GONE);
            switch_camera_icon.setVisibility(View.GONE);
            bOnPaused = true;
            //
            anychatSDK.UserCameraControl(userID, 0);
            anychatSDK.UserSpeakControl(userID, 1);
            anychatSDK.UserCameraControl(-1, 0);
            anychatSDK.UserSpeakControl(-1, 1);
            //
            voice_state = 1;
            voice_switch_img.setSelected(true);
        } else {// 视频切换
            // Restores the surfaces and passes the opposite values to the SDK, then rebinds the
            // remote surface to userID when display option 83 is 5.
            voice_layout.setVisibility(View.GONE);
            surface_remote.setVisibility(View.VISIBLE);
            surface_local.setVisibility(View.VISIBLE);
            switch_camera_icon.setVisibility(View.VISIBLE);
            bOnPaused = false;
            //
            anychatSDK.UserCameraControl(userID, 1);
            anychatSDK.UserSpeakControl(userID, 0);
            anychatSDK.UserCameraControl(-1, 1);
            anychatSDK.UserSpeakControl(-1, 0);
            //
            voice_state = 0;
            voice_switch_img.setSelected(false);
            bindVideo_remote();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scaling_img:// 缩小或者还原
                setVideo_session_isFull();
                break;
            // The advisory icon toggles the same shrink and restore as the scaling button.
            case R.id.ph_advisory:// 缩小或者还原
                setVideo_session_isFull();
                break;
            case R.id.switch_camera_icon:// 摄像头切换
                // 选项95为本地视频采集方式，3为JAVA方式采集
                if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
                    // JAVA方式采集时由CameraHelper切换摄像头
                    AnyChatCoreSDK.mCameraHelper.SwitchCamera();
                } else {
                    // Picks the first capture device whose name differs from the current one,
                    // closes the local camera, selects that device and opens it again; with only
                    // one device the loop finds nothing and no change is made.
                    String[] strVideoCaptures = anychatSDK.EnumVideoCapture();
                    String temp = anychatSDK.GetCurVideoCapture();
                    for (int i = 0; i < strVideoCaptures.length; i++) {
                        if (!temp.equals(strVideoCaptures[i])) {
                            anychatSDK.UserCameraControl(-1, 0);
                            bSelfVideoOpened = false;
                            anychatSDK.SelectVideoCapture(strVideoCaptures[i]);
                            anychatSDK.UserCameraControl(-1, 1);
                            break;
                        }
                    }
                }
                break;
            case R.id.diagnose_quit_img:
                quit_diagnose();
                break;
            case R.id.voice_switch_img:
                setVoice_switch();
                break;
        }

    }

    /**
     * Registers this activity for base events and sets up the sensor and camera helpers, then
     * opens streams through initSurfaceView(1) and starts the 200 ms bitrate poll.
     */
    private void InitSDK() {
        anychatSDK = new AnyChatCoreSDK();
        anychatSDK.SetBaseEvent(this);
        anychatSDK.mSensorHelper.InitSensor(this);
        AnyChatCoreSDK.mCameraHelper.SetContext(this);
        //
        initSurfaceView(1);
        handler.postDelayed(runnable, UPDATEVIDEOBITDELAYMILLIS);
    }

    /**
     * Type 1 is the startup call, which also opens both users' streams; type 2 comes from the swap
     * messages and only renews the surface bindings and the camera choice.
     */
    public void initSurfaceView(int type) {
        // 选项95为本地视频采集方式，3为JAVA方式采集
        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
            surface_local.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);
        }
        // 选项83为视频显示方式，5时需绑定远程画面
        if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
            // Each call binds the remote holder again and points the returned index at userID.
            int index = anychatSDK.mVideoHelper.bindVideo(surface_remote.getHolder());
            anychatSDK.mVideoHelper.SetVideoUser(index, userID);
        }
        if (type == 1) {
            surface_local.setZOrderOnTop(true);
            anychatSDK.UserCameraControl(userID, 1);
            anychatSDK.UserSpeakControl(userID, 0);
            anychatSDK.UserCameraControl(-1, 1);
            anychatSDK.UserSpeakControl(-1, 0);
        }

        // Default capture device: in Java capture mode index 1 is chosen when more than one camera
        // exists; otherwise the first SDK device whose name contains Front is selected, and with
        // one or no device the default is kept.
        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
            if (AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1) {
                // 默认打开前置摄像头
                AnyChatCoreSDK.mCameraHelper.SelectVideoCapture(1);
            }
        } else {
            String[] strVideoCaptures = anychatSDK.EnumVideoCapture();
            if (strVideoCaptures != null && strVideoCaptures.length > 1) {
                // 默认打开前置摄像头
                for (int i = 0; i < strVideoCaptures.length; i++) {
                    String strDevices = strVideoCaptures[i];
                    if (strDevices.indexOf("Front") >= 0) {
                        anychatSDK.SelectVideoCapture(strDevices);
                        return;
                    }
                }
            }
        }

    }

    @Override
    public void OnAnyChatConnectMessage(boolean arg0) {

    }

    @Override
    public void OnAnyChatLoginMessage(int arg0, int arg1) {

    }

    @Override
    public void OnAnyChatEnterRoomMessage(int arg0, int arg1) {

    }

    @Override
    public void OnAnyChatOnlineUserMessage(int arg0, int arg1) {

    }

    /**
     * A peer leaving resets userID to 0, so the next user to enter becomes the new peer; while a
     * peer is set, other users entering are ignored.
     */
    @Override
    public void OnAnyChatUserAtRoomMessage(int dwUserId, boolean bEnter) {
        if (!bEnter) {
            if (dwUserId == userID) {// 判断对方是否离开
                Toast.makeText(context, "对方已离开！", Toast.LENGTH_SHORT).show();
                userID = 0;
                anychatSDK.UserCameraControl(dwUserId, 0);
                anychatSDK.UserSpeakControl(dwUserId, 0);
                bOtherVideoOpened = false;
            }
        } else {
            if (userID == 0) {
                // Binds the remote surface and opens the new user's camera before recording that
                // user as the peer.
                int index = anychatSDK.mVideoHelper.bindVideo(surface_remote.getHolder());
                anychatSDK.mVideoHelper.SetVideoUser(index, dwUserId);

                anychatSDK.UserCameraControl(dwUserId, 1);
                anychatSDK.UserSpeakControl(dwUserId, 0);
                //
                userID = dwUserId;
            }

        }
    }

    @Override
    public void OnAnyChatLinkCloseMessage(int arg0) {
        // When the link closes, each stream whose opened flag is set is closed, and then the
        // activity finishes.
        if (bOtherVideoOpened) {
            anychatSDK.UserCameraControl(userID, 0);
            anychatSDK.UserSpeakControl(userID, 0);
            bOtherVideoOpened = false;
        }

        if (bSelfVideoOpened) {
            anychatSDK.UserCameraControl(-1, 0);
            anychatSDK.UserSpeakControl(-1, 0);
            bSelfVideoOpened = false;
        }

        destroyCurActivity();
    }

    /**
     * 退出当前Activity
     */
    private void destroyCurActivity() {
        finish();
    }

    /**
     * 重新打开自己和对方的音视频
     */
    private void refreshAV() {
        // Makes the same camera and speak calls for both users as the startup call
        // initSurfaceView(1).
        anychatSDK.UserCameraControl(userID, 1);
        anychatSDK.UserSpeakControl(userID, 0);
        anychatSDK.UserCameraControl(-1, 1);
        anychatSDK.UserSpeakControl(-1, 0);
        bOtherVideoOpened = false;
        bSelfVideoOpened = false;
    }

    @Override
    protected void onRestart() {
        // onResume follows onRestart, but the bStreamsClosed check in reopenAV lets only the first
        // of the two calls act.
        super.onRestart();
        reopenAV();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reopenAV();
    }

    /**
     * 重新打开onPause中关闭的音视频，语音模式下只打开音频
     */
    private void reopenAV() {
        // Acts only after onPause closed the streams: video mode rebinds the remote surface and
        // then reopens both users, while voice mode repeats only the speak calls that the voice
        // branch of setVoice_switch makes.
        if (!bStreamsClosed) {
            return;
        }
        bStreamsClosed = false;
        if (voice_state == 0) {
            bindVideo_remote();
            refreshAV();
            bOnPaused = false;
        } else {
            anychatSDK.UserSpeakControl(userID, 1);
            anychatSDK.UserSpeakControl(-1, 1);
        }
    }

    /**
     * 重新绑定远程视频画面
     */
    public void bindVideo_remote() {
        // Called after the remote surface was hidden or paused so that it renders userID again;
        // does nothing unless display option 83 is 5.
        if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
            int index = anychatSDK.mVideoHelper.bindVideo(surface_remote.getHolder());
            anychatSDK.mVideoHelper.SetVideoUser(index, userID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the pending bitrate poll and cancels both timers, so none of them posts more
        // work for this activity.
        handler.removeCallbacks(runnable);

        anychatSDK.mSensorHelper.DestroySensor();
        if (timecountx != null) {
            timecountx.cancel();
            timecountx = null;
        }
        if (diagnose_TimeCount != null) {
            diagnose_TimeCount.cancel();
            diagnose_TimeCount = null;
        }
    }

    @Override
    protected void onPause() {
        // Closes both users' camera and audio while the activity is hidden. onResume reopens
        // them.
        super.onPause();
        // bStreamsClosed tells reopenAV that streams were closed and must be reopened.
        bOnPaused = true;
        bStreamsClosed = true;
        anychatSDK.UserCameraControl(userID, 0);
        anychatSDK.UserSpeakControl(userID, 0);
        anychatSDK.UserCameraControl(-1, 0);
        anychatSDK.UserSpeakControl(-1, 0);
    }

    public void quit_diagnose() {
        // A confirmation dialog with a custom layout: confirm finishes the activity, while cancel
        // or a touch outside only dismisses it.
        final AlertDialog quit_diagnose_dg = new AlertDialog.Builder(context).create();
        quit_diagnose_dg.show();
        quit_diagnose_dg.setCanceledOnTouchOutside(true);
        Window window = quit_diagnose_dg.getWindow();
        // The layout is set after show(), once the dialog has built its window, so AlertDialog's
        // own content setup does not replace it.
        window.setContentView(R.layout.quit_diagnose);
        TextView cance_id = (TextView) window.findViewById(R.id.cance_id);
        TextView queding_id = (TextView) window.findViewById(R.id.queding_id);
        cance_id.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                quit_diagnose_dg.dismiss();
            }
        });
        queding_id.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyCurActivity();
                quit_diagnose_dg.dismiss();
            }
        });
    }

    /**
     * 定时切换大小视频 TimeCount继承CountDownTimer
     */
    class TimeCountx extends CountDownTimer {
        public TimeCountx(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Swaps which view is full: sends 1 while local is small and 2 while local is full.
            if (mLocal_isFull == 0) {
                mHandler.sendEmptyMessage(1);
            } else {
                mHandler.sendEmptyMessage(2);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Grows whichever view is currently small by sending 11 or 21.
            if (mLocal_isFull == 0) {
                mHandler.sendEmptyMessage(11);
            } else {
                mHandler.sendEmptyMessage(21);
            }

        }
    }

    /**
     * Kept so onDestroy can cancel it.
     */
    private Diagnose_TimeCount diagnose_TimeCount;// 诊断时间基准计时器

    class Diagnose_TimeCount extends CountDownTimer {
        public Diagnose_TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Sent every second to refresh the elapsed-time text.
            mHandler.sendEmptyMessage(3);
        }
    }

    /**
     * Peer's user ID from the UserID extra; set to 0 when the peer leaves and replaced by the next
     * user who enters.
     */
    private int userID;
    /**
     * Set true in onPause and in voice mode, and false when video is restored.
     */
    boolean bOnPaused = false;
    private boolean bStreamsClosed = false;// onPause中关闭了音视频，尚未重新打开

    // 定时查询对方音视频码率，判断是否中断
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Reads the peer's video and audio state values into the two bitrate locals; a
                // value above 0 counts as data flowing.
                int videoBitrate = anychatSDK.QueryUserStateInt(userID, 9);
                int audioBitrate = anychatSDK.QueryUserStateInt(userID, 10);
                // A positive video value sets both surfaces' background to color 0, which is
                // transparent, and arms the video-drop warning.
                if (videoBitrate > 0) {
                    mFirstGetVideoBitrate = true;
                    surface_remote.setBackgroundColor(0);
                    surface_local.setBackgroundColor(0);
                }
                if (audioBitrate > 0) {
                    mFirstGetAudioBitrate = true;
                }
                // An armed flag with a value of 0 or less shows one toast and disarms, so the
                // warning repeats only after data has flowed again.
                if (mFirstGetVideoBitrate && videoBitrate <= 0) {
                    Toast.makeText(context, "对方视频中断了!", Toast.LENGTH_SHORT).show();
                    mFirstGetVideoBitrate = false;
                }
                if (mFirstGetAudioBitrate && audioBitrate <= 0) {
                    Toast.makeText(context, "对方音频中断了!", Toast.LENGTH_SHORT).show();
                    mFirstGetAudioBitrate = false;
                }
                // Rescheduling sits inside the try, so an exception skips it and polling stops;
                // onDestroy removes any pending callback.
                handler.postDelayed(runnable, UPDATEVIDEOBITDELAYMILLIS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Poll interval in ms, used by InitSDK for the first run and by the runnable for each later
     * run.
     */
    private final int UPDATEVIDEOBITDELAYMILLIS = 200;

    /**
     * True once the peer's video bitrate has been positive since the last drop warning; the audio
     * flag works the same way.
     */
    private Boolean mFirstGetVideoBitrate = false;
    private Boolean mFirstGetAudioBitrate = false;

}
