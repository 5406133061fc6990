/*
 * Runs a text-and-image consultation screen: it reads doctor and apply identifiers from the
 * launching Intent, clears the stored notification for that consultation, places one chat fragment
 * in R.id.diagnose_contents and requests the first page of the doctor's message list. A
 * main-thread Handler and a CountDownTimer react to reconnect states sent as message codes 12, 13
 * and 14. A broadcast receiver reacts to named session actions such as a consultation ending or a
 * triage update. Dialog methods let the user quit or stop the session; confirming opens
 * FeedBackActivity with the apply and doctor ids and finishes this activity, while the stop
 * dialog's other button also tears down the shared ClientNet.
 */
package com.melmerio.person.view.activity.TuWenDiagnose;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.bairuitech.anychat.AnyChatCoreSDK;
import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.request.socket.NetListener;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person.view.activity.diagnose.FeedBackActivity;
import com.melmerio.person.view.fragment.TuWenWordDiagnoseFragment;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import com.melmerio.person_comm_library.model.valueObject.SimpleDoctorBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.api.OkHttpApi;
import com.melmerio.person_comm_library.request.http.callback.YListStringCallback;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.EventHandlerManager;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorAcceptTriageUpdate;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.util.NotifyUtil;
import com.melmerio.person_comm_library.util.YytBusExceptionUtil;
import com.melmerio.person_comm_library.view.LineUpActivity;

import okhttp3.Call;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;

public class TuWenDiagnoseMainActivity extends FragmentActivity implements View.OnClickListener  {
    /**
     * Consultation id from the "apply_id" extra. It keys the stored notification id, goes to the
     * chat fragment as "applyId_tu_wen" and to the feedback screen as "apply_id_tuwen".
     */
    public String applyId;
    private Context context;
    private ClientNet clientNet;
    private String doctor_id;
    private String doctor_name;
    private String doctor_icon;
    /**
     * Read from the "is_new" extra by unboxing an Integer, so the launching Intent must carry that
     * key.
     */
    private int is_New;
    private int roomId, userID;
    private int scaling_biaoshi = 1;
    /**
     * Every use is null-checked, so timer starts and cancels from the handler and receiver only
     * take effect once a timer has been assigned.
     */
    private ReconnectionTimer mReconnectionTimer;
    /**
     * A 10,000 ms window for message 14: if a disconnect was stamped at t, a 14 at t+4000 shows
     * the reconnecting toast, and a 14 at t+12000 shows failure and cancels the timer.
     */
    private static final long RECONNECTION_TIME_COUNT = 10 * 1000;
    private AnyChatCoreSDK anychatSDK;
    private FragmentManager fragmentManager;
    private TuWenWordDiagnoseFragment mWordDiagnoseActivity;
    private NetListener mNetListener;
    /**
     * Holds 0 until the first code 12. A code 14 that arrives before any 12 therefore lands in the
     * failure branch, because the current time minus 0 is far past 10 s.
     */
    private long reconnection_time = 0;
    /**
     * Keeps the action of the most recent broadcast handled by Diagnose_broadcastReceiver.
     */
    private String mAction;
    private DoctorAcceptTriageUpdate mDoctorAcceptTriageUpdate;

    private SimpleDoctorBean doctorInfo;
    private DoctorDetails doctordetail_v;

    private long start_diagnose_time = 0;
    boolean bOnPaused = false;

    private boolean bSelfVideoOpened = false; // 自己视频打开状态
    private boolean bOtherVideoOpened = false; // 对方视频打开状态

    /**
     * Boxed flags set to true when a positive bitrate is read and back to false when a later read
     * is zero or below.
     */
    private Boolean mFirstGetVideoBitrate = false;
    private Boolean mFirstGetAudioBitrate = false;
    /**
     * Delay in milliseconds between bitrate polls in runnable.
     */
    private final int UPDATEVIDEOBITDELAYMILLIS = 200; // 更新界面的周期

    private boolean isConnectAnychat = false;

    /**
     * Switches on msg.what and handles codes 12, 13 and 14; any other code passes through with no
     * action.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 12:
                    // 开始重连服务器
                    ToastUtil.shortShow("网络断开 ");
                    // The disconnect time is stamped before the timer starts so that code 14
                    // measures its 10 s window from this moment.
                    reconnection_time = System.currentTimeMillis();
                    if (mReconnectionTimer != null) {
                        mReconnectionTimer.start();
                    }
                    break;
                case 13:
                    // 重连成功
                    if (mReconnectionTimer != null){
                        mReconnectionTimer.cancel();
                    }
                    ToastUtil.shortShow("重连成功");
                    // Calls visitMBean_connectHand on the factory of clientNet without a null
                    // check, so clientNet must be set whenever code 13 arrives.
                    clientNet.getFactory().visitMBean_connectHand();
                    break;
                case 14:
                    if (System.currentTimeMillis() - reconnection_time < RECONNECTION_TIME_COUNT) {
                        ToastUtil.shortShow("重连中... " );
                    } else {
                        ToastUtil.shortShow("重连失败");
                        if (mReconnectionTimer != null){
                            mReconnectionTimer.cancel();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * A plain Handler kept apart from mHandler, used only to reschedule the bitrate poll.
     */
    Handler handler = new Handler();

    // 周期性查询对方的视频、音频码率
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                int videoBitrate = anychatSDK.QueryUserStateInt(userID, 9);
                int audioBitrate = anychatSDK.QueryUserStateInt(userID, 10);
                if (videoBitrate > 0) {
                    mFirstGetVideoBitrate = true;
                }
                if (audioBitrate > 0) {
                    mFirstGetAudioBitrate = true;
                }
                // Handles a drop after a positive reading. For example, a read of 120 sets the
                // flag, and a later read of 0 clears it again.
                if (mFirstGetVideoBitrate && videoBitrate <= 0) {
                    mFirstGetVideoBitrate = false;
                }
                if (mFirstGetAudioBitrate && audioBitrate <= 0) {
                    mFirstGetAudioBitrate = false;
                }
                handler.postDelayed(runnable, UPDATEVIDEOBITDELAYMILLIS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.tuwen_diagnose_main);

        context = this;
        // getExtras and the bundle reads below assume the launching Intent carries an extras
        // bundle; without one the next line throws.
        Bundle bundle = getIntent().getExtras();
        doctordetail_v = (DoctorDetails) bundle.get("doctordetail_v");
        // The chat opened from ClientNet's notifications carries no "doctordetail_v", only the
        // doctor's id, name and icon; the code below falls back to those.
        String topic_id = doctordetail_v == null ? null : doctordetail_v.getData().getTopic_id();
        doctor_id = (String) bundle.get("doctor_id");
        this.applyId = (String) bundle.get("apply_id");
        doctor_icon = (String) bundle.get("key_doc_icon");
        doctor_name = (String) bundle.get("key_doc_name");
        is_New = (Integer) bundle.get("is_new");
        start_diagnose_time = System.currentTimeMillis();
        int notifyId=0;
        try {
            // The notification id is stored as a string under "notify" plus applyId. A missing
            // value defaults to "0", and a value that fails to parse also leaves notifyId at 0.
            notifyId = Integer.parseInt(SharedPreUtil.getString(TuWenDiagnoseMainActivity.this,"notify"+applyId,"0"));
        }catch (Exception e){
            e.printStackTrace();
        }
        clearNotify(notifyId);
        initData();
        // Requests page 1 with 20 entries per page for the doctor from the "doctor_id" extra.
        getMsgAdviseList(1, 20);
    }

    public String getApplyIds(){
        return applyId;
    }
    public int getIsNew() {
        return is_New;
    }

    public String getDoctorIds() {
        return doctor_id;
    }

    /**
     * Server-provided details take priority. The "key_doc_name" extra is used only when no
     * DoctorDetails object is held.
     */
    public String getDoctorName() {
        if (null != doctordetail_v) {
            return doctordetail_v.getData().getName();
        } else {
            return doctor_name;
        }
    }

    public void initData() {
        fragmentManager = getSupportFragmentManager();
        setTabSelection();
    }

    /**
     * On the first call it creates the fragment with its arguments and adds it. On later calls it
     * replaces the arguments on the existing instance and shows it again.
     */
    private void setTabSelection() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (mWordDiagnoseActivity == null) {
            mWordDiagnoseActivity = new TuWenWordDiagnoseFragment();
            Bundle bundle1 = new Bundle();
            if (null != doctordetail_v) {
                // The topic id is passed to a new fragment only when server details exist, and
                // only on creation.
                mWordDiagnoseActivity.setTopic(doctordetail_v.getData().getTopic_id());
                bundle1.putString("doc_name", doctordetail_v.getData().getName());
                // The icon URL is built by prefixing ServiceURL.Net_SERVICEURL to the image path
                // from the details. The "key_doc_icon" extra in the else branch is passed as-is.
                bundle1.putString("doc_icon", ServiceURL.Net_SERVICEURL + doctordetail_v.getData().getImages());
                bundle1.putString("applyId_tu_wen", applyId);
            } else {
                bundle1.putString("doc_name", doctor_name);
                bundle1.putString("doc_icon", doctor_icon);
                bundle1.putString("applyId_tu_wen", applyId);
            }
            mWordDiagnoseActivity.setArguments(bundle1);
            transaction.add(R.id.diagnose_contents, mWordDiagnoseActivity);
        } else {
            Bundle bundle1 = new Bundle();
            if (null != doctordetail_v) {
                bundle1.putString("doc_name", doctordetail_v.getData().getName());
                bundle1.putString("doc_icon", ServiceURL.Net_SERVICEURL + doctordetail_v.getData().getImages());
                bundle1.putString("applyId_tu_wen", applyId);
            } else {
                bundle1.putString("doc_name", doctor_name);
                bundle1.putString("doc_icon", doctor_icon);
                bundle1.putString("applyId_tu_wen", applyId);
            }
            mWordDiagnoseActivity.setArguments(bundle1);
            transaction.show(mWordDiagnoseActivity);
        }
        // The transaction is not added to the back stack, so the back key leaves the activity
        // instead of undoing this add.
        transaction.commit();
    }

    /**
     * Hides the fragment first, so a later show in the same transaction is the visible state when
     * it commits.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mWordDiagnoseActivity != null) {
            transaction.hide(mWordDiagnoseActivity);
        }
    }

    /**
     * No view ids are handled, so every click falls to the default branch.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * 销业当前activity
     */
    @SuppressLint("NewApi")
    public void destroyCurActivity() {
        this.finish();
    }

    @SuppressWarnings("deprecation")
    protected void onRestart() {
        super.onRestart();
        // Clears the paused flag when the activity comes back from the stopped state.
        bOnPaused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls clearCache, whose body is empty.
        clearCache();
    }

    public void clearCache() {

    }

    private ColorDrawable mColorDrawable = new ColorDrawable(Color.TRANSPARENT);

    /**
     * Builds the quit confirmation dialog. The layout is set on the dialog window after show(), so
     * quit_diagnose replaces the default AlertDialog content. The transparent background drawable
     * lets the layout's own shape show.
     */
    public void quitDiagnose() {

        final AlertDialog quit_diagnose_dg = new AlertDialog.Builder(context).create();
        quit_diagnose_dg.show();
        quit_diagnose_dg.setCanceledOnTouchOutside(false);
        Window window = quit_diagnose_dg.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.quit_diagnose);
        TextView cance_id = (TextView) window.findViewById(R.id.cance_id);
        TextView queding_id = (TextView) window.findViewById(R.id.queding_id);
        cance_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quit_diagnose_dg.dismiss();
            }
        });

        queding_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The feedback screen is started from this activity's context before finish, so it
                // opens as this screen closes.
                FeedBack();
                destroyCurActivity();
                if (mWordDiagnoseActivity == null) {
                    mWordDiagnoseActivity = new TuWenWordDiagnoseFragment();
                }

                quit_diagnose_dg.dismiss();
            }
        });
    }

    /**
     * Shows the doctor-stopped dialog. The cancel-labelled button tears down the connection and
     * finishes without feedback, while the confirm-labelled button opens feedback and finishes,
     * leaving the connection in place.
     */
    @SuppressLint("NewApi")
    public void stop_diagnose() {

        final AlertDialog stop_diagnose_dg = new AlertDialog.Builder(context).create();
        stop_diagnose_dg.show();
        stop_diagnose_dg.setCanceledOnTouchOutside(false);
        Window window = stop_diagnose_dg.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);
        TextView tishi_content = (TextView) window.findViewById(R.id.tishi_content);
        tishi_content.setText(context.getResources().getString(R.string.doctor_stop_diagnose));
        TextView cance_id = (TextView) window.findViewById(R.id.cance_id);
        cance_id.setText(context.getResources().getString(R.string.doctor_stop_diagnose_cancel));
        TextView queding_id = (TextView) window.findViewById(R.id.queding_id);
        queding_id.setText(context.getResources().getString(R.string.doctor_stop_diagnose_queding));
        cance_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Exits the static floating window held by LineUpActivity and clears the reference
                // so it is not exited twice.
                if (LineUpActivity.mFrameworkWindow != null) {
                    LineUpActivity.mFrameworkWindow.exit();
                    LineUpActivity.mFrameworkWindow = null;
                }

                // Sends the safe-exit request while the connection is still open. It then removes
                // this screen's listener, stops and closes ClientNet, unregisters its handler from
                // EventHandlerManager and clears both the field and the static ClientNet.instance.
                if (clientNet != null) {
                    clientNet.getFactory().visitMBean_safeExit();
                    clientNet.removeListener(mNetListener);
                    clientNet.stop();
                    clientNet.close();
                    EventHandlerManager.getInstance().removeHandler(clientNet.getOrgHandler());
                    clientNet = null;
                    ClientNet.instance = null;
                }
                if (mWordDiagnoseActivity == null) {
                    mWordDiagnoseActivity = new TuWenWordDiagnoseFragment();
                }
                destroyCurActivity();
                stop_diagnose_dg.dismiss();
            }
        });

        queding_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordDiagnoseActivity == null) {
                    mWordDiagnoseActivity = new TuWenWordDiagnoseFragment();
                }
                FeedBack();
                destroyCurActivity();
                stop_diagnose_dg.dismiss();
            }
        });
    }

    /**
     * The dialog is neither cancelable nor closed by outside touches, and its cancel button is
     * hidden, so the single confirm button is the only way out.
     */
    @SuppressLint("NewApi")
    public void reconnection_fail() {

        final AlertDialog reconnection_fail_dg = new AlertDialog.Builder(context).create();
        reconnection_fail_dg.show();
        reconnection_fail_dg.setCanceledOnTouchOutside(false);
        reconnection_fail_dg.setCancelable(false);
        Window window = reconnection_fail_dg.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.public_alertdialog);
        TextView cance_id = (TextView) window.findViewById(R.id.cance_id);
        TextView queding_id = (TextView) window.findViewById(R.id.queding_id);
        TextView tishi_content = (TextView) window.findViewById(R.id.tishi_content);
        tishi_content.setText("抱歉，连接服务器失败");
        cance_id.setVisibility(View.GONE);
        queding_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCache();

                if (clientNet != null) {
                    // Unlike stop_diagnose, this path leaves the listener and EventHandlerManager
                    // registration in place and does not clear ClientNet.instance.
                    clientNet.getFactory().visitMBean_safeExit();
                    clientNet.stop();
                    clientNet.close();
                    clientNet = null;
                }
                // No fragment transaction here adds back-stack entries, so onBackPressed finishes
                // the activity.
                onBackPressed();

                reconnection_fail_dg.dismiss();

            }
        });
    }

    /**
     * Opens FeedBackActivity with the consultation and doctor ids under the keys "apply_id_tuwen"
     * and "doctor_id_tuwen".
     */
    public void FeedBack() {
        Intent intent = new Intent(TuWenDiagnoseMainActivity.this, FeedBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("apply_id_tuwen", applyId);
        bundle.putString("doctor_id_tuwen", doctor_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 定时器类，负责重连
     */
    class ReconnectionTimer extends CountDownTimer {

        public ReconnectionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Dereferences clientNet without a check, so ticks need a live ClientNet.
            clientNet.reconnect();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity directly. It skips onBackPressed and the quit dialog.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;

        }
        // Returns true for back so the event counts as consumed. Other keys go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Subscribes Diagnose_broadcastReceiver to sixteen action names. The two "invalid recipe"
     * actions have no branch in the receiver, so those broadcasts cause no action.
     */
    public void register_Receiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("receivechat");
        intentFilter.addAction("doctorstop visit");
        intentFilter.addAction("disconnect");
        intentFilter.addAction("doctor triage");
        intentFilter.addAction("drug allergy");
        intentFilter.addAction("case history");
        intentFilter.addAction("diagnose update");
        intentFilter.addAction("check list");
        intentFilter.addAction("health guidance");
        intentFilter.addAction("western recipe");
        intentFilter.addAction("herbs recipe");
        intentFilter.addAction("invalid recipe western");
        intentFilter.addAction("invalid recipe herbs");
        intentFilter.addAction("end_diagnose");
        intentFilter.addAction("key_connect_server_success");
        intentFilter.addAction("key_connect_server_fail");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(Diagnose_broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(Diagnose_broadcastReceiver, intentFilter);
        }
    }

    private BroadcastReceiver Diagnose_broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Assumes every delivered Intent has a non-null action, since equals is called on it
            // directly.
            mAction = intent.getAction();
            if (mAction.equals("disconnect")) {
                // 断开连接 网络原因或其他原因
                ToastUtil.shortShow("连接断开");
            } else if (mAction.equals("doctorstop visit")) {

            } else if (mAction.equals("western recipe")) {
                // 西药回复单
                if (scaling_biaoshi == 1) {
                }
            } else if (mAction.equals("herbs recipe")) {
                // 中药回复单
                if (scaling_biaoshi == 1) {
                }
            } else if (mAction.equals("health guidance")) {
                // 健康指导
                if (scaling_biaoshi == 1) {
                }
            } else if (mAction.equals("check list")) {
                // 检验单
                if (scaling_biaoshi == 1) {
                }
            } else if (mAction.equals("drug allergy") || mAction.equals("case history") || mAction.equals("diagnose update")) {
                // 点击沟通函，获取指定信息（过敏药，病症）

                if (scaling_biaoshi == 1) {
                }

            } else if (mAction.equals("receivechat")) {
                // 聊天界面
                if (scaling_biaoshi == 1) {
                }
            } else if (mAction.equals("doctor triage")) {
                ToastUtil.shortShow("视频时候，分诊成功");
                // Expects the extras to hold a DoctorAcceptTriageUpdate under that key. Its doctor
                // info is kept in doctorInfo, and the doctor id starts a details query.
                mDoctorAcceptTriageUpdate = (DoctorAcceptTriageUpdate) intent.getExtras().get("DoctorAcceptTriageUpdate");
                doctorInfo = mDoctorAcceptTriageUpdate.getDoctorInfo();
                queryDoctorData(mDoctorAcceptTriageUpdate.getDoctorInfo().getDoctorId());
            }else if(mAction.equals("end_diagnose")){
                //医生结束诊断

                if (mWordDiagnoseActivity == null) {
                    mWordDiagnoseActivity = new TuWenWordDiagnoseFragment();
                }

                // Same ending as the confirm buttons: open feedback, then finish.
                FeedBack();
                destroyCurActivity();
            } else if (intent.getAction().equals("key_connect_server_success")) {
                // A success broadcast cancels pending reconnect ticks.
                if (mReconnectionTimer != null){
                    mReconnectionTimer.cancel();
                }
                ToastUtil.shortShow("重连成功");
            } else if (intent.getAction().equals("key_connect_server_fail")) {
                ToastUtil.shortShow("重连失败");
                if (mReconnectionTimer != null){
                    // CountDownTimer.start restarts the countdown from its full length, so each
                    // failure broadcast gives a fresh run of reconnect attempts.
                    mReconnectionTimer.start();
                }
            }
        }
    };
    /**
     * queryDoctorData:(查询医生信息). <br/>
     */
    public void queryDoctorData(String member_name) {
        HttpFactory.getCommonApi().getDoctorDetails(member_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<DoctorDetails>() {

                    @Override
                    public void onStart() {
                        LoadingBar.StartLoading(TuWenDiagnoseMainActivity.this);
                    }

                    @Override
                    public void onNext(DoctorDetails doctorDetail) {
                        LoadingBar.CancelLoading();
                        // A null result only hides the loading bar and leaves doctordetail_v
                        // unchanged.
                        if (doctorDetail != null) {
                            if (doctorDetail.getErrcode() == 0) {
                                doctordetail_v = doctorDetail;
                                mHandler.sendEmptyMessage(5);
                            } else {
                                if (doctorDetail.getErrmsg() != null && !doctorDetail.getErrmsg().trim().equals("")) {
                                    Toast.makeText(context, doctorDetail.getErrmsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are silent apart from hiding the loading bar.
                        LoadingBar.CancelLoading();
                    }
                });
    }

    /**
     * 清除通知
     *
     * @param notifid
     */
    private void clearNotify(final int notifid) {
        // Clears the notification with this id, which is 0 when no id was stored for the
        // consultation.
        new NotifyUtil(context, notifid).clear();
    }
    /**
     * 获取咨讯列表
     */
    public void getMsgAdviseList(int page, int pagesize) {
        // Both the network and the cache callbacks parse the body with Gson into
        // MsgAdviseListResp. Only the network path toasts a non-zero errcode; a non-zero errcode
        // from cache is ignored.
        OkHttpApi.chatMore(getDoctorIds(), page, pagesize, new YListStringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                MsgAdviseListResp msgListResp = new Gson().fromJson(s, MsgAdviseListResp.class);
                if (msgListResp.getErrcode() == 0) {
                    if (msgListResp.getData() != null && msgListResp.getData().size() != 0){
                        String topic = msgListResp.getTopic_id();
                        // Reads the first userinfo entry whenever data is non-empty, so a response
                        // with data but an empty userinfo list throws here.
                        MsgAdviseListResp.MsgAdviseUserInfo msgadviseurse = msgListResp.getUserinfo().get(0);
                    }
                } else {
                    ToastUtil.shortShow(msgListResp.getErrmsg());
                }
            }


            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                // Network failures show a generic message through YytBusExceptionUtil with no
                // exception passed in.
                YytBusExceptionUtil.showExceptionMsg(null);
            }

            @Override
            public void onCacheSuccess(String s, Call call) {
                super.onCacheSuccess(s, call);
                MsgAdviseListResp msgListResp = new Gson().fromJson(s, MsgAdviseListResp.class);
                if (msgListResp.getErrcode() == 0) {
                    if (msgListResp.getData() != null && msgListResp.getData().size() != 0){
                        String topic = msgListResp.getTopic_id();
                        MsgAdviseListResp.MsgAdviseUserInfo msgadviseurse = msgListResp.getUserinfo().get(0);
                    }
                }
            }

            @Override
            public void onCacheError(okhttp3.Call call, Exception e) {
                super.onCacheError(call, e);
                // Cache failures go through the superclass handler and then show the same generic
                // message as network errors.
                YytBusExceptionUtil.showExceptionMsg(null);
            }
        });
    }
}
