/*
 * Queue screen shown while the user waits for a doctor. It counts up the time spent waiting,
 * connects to the socket server and turns server events into on-screen feedback. onCreate records
 * the start time and starts a one-second ticker whose ticks post WAIT_TIME to LineUp_handler. It
 * then reads the DoctorDetails extra, registers broadcastReceiver for the login, visit and
 * disconnect actions, and calls init_connect, which also hands LineUp_handler to ClientNet. The
 * receiver forwards each broadcast to the handler as a Message code, and all UI changes happen in
 * the handler, which is created on the main thread. onDestroy undoes the receiver, the ticker, the
 * reader window and the connection.
 */
package com.melmerio.app.view.activity.diagnose;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melmerio.app.common.beans.bean.diagnose.DoctorDetails;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;
import com.melmerio.app.common.util.Tools;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.socket.logic.net.ClientNet;

import framework.server.FrameworkWindow;
import framework.server.LogicProcessor;

/**
 * 排队页面
 */
public class LineUpActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.iv_doctor_view)
    RoundImageView ivDoctorView;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_wait_time)
    TextView tvWaitTime;
    //已排多久
    @Bind(R.id.tv_waiting_time)
    TextView tvWaitingTime;
    //取消等待
    @Bind(R.id.bt_cancel_wait)
    TextView btCancelWait;

    /**
     * Clock time in milliseconds when queuing began. Elapsed time is always measured from it.
     */
    private long start_lineup_time = 0;
    private Context context;
    private ClientNet clientNet;
    private FrameworkWindow frameworkWindow;

    /**
     * Message codes understood by LineUp_handler. The handler also reacts to the plain codes 1 and
     * 3.
     */
    public static final int LOGIN_SUCCESS = 0x0006;
    public static final int LOGIN_FAIL = 0x0007;
    public static final int DISCONNECT = 0x0008;
    public static final int STARTVISIT = 0x0009;
    public static final int WAIT_TIME = 10;


    private DoctorDetails doctordetail_v;
    private TimeCount_LineUp timeCount_LineUp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_up);
        ButterKnife.bind(this);
        btCancelWait.setOnClickListener(this);
        context = this;

        start_lineup_time = System.currentTimeMillis();
        // A Long.MAX_VALUE duration makes the countdown run for practical purposes forever, so it
        // works as an endless one-second ticker. The null check prevents starting a second ticker.
        if (timeCount_LineUp == null) {
            timeCount_LineUp = new TimeCount_LineUp(Long.MAX_VALUE, 1000);
            timeCount_LineUp.start();
        }

        // Extras are not null-checked, so the launching Intent must carry a DoctorDetails under
        // "doctordetail_v".
        doctordetail_v = (DoctorDetails) getIntent().getExtras().get("doctordetail_v");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login success");
        intentFilter.addAction("login fail");
        intentFilter.addAction("start visit");
        intentFilter.addAction("disconnect");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

        // The receiver is registered before connecting, so broadcasts sent once the connection
        // starts can be caught.
        init_connect();

    }

    /**
     * Obtains ClientNet through getInstance and connects to the configured socket address, passing
     * LineUp_handler to the call. It then creates a FrameworkWindow whose LogicProcessor calls
     * readMessage. Keeping the window in a field lets onDestroy exit it.
     */
    public void init_connect() {
        clientNet = ClientNet.getInstance(getApplicationContext());
        clientNet.connect(ServiceURL.SOCKET_IP, ServiceURL.SOCKET_PORT, LineUp_handler);
        frameworkWindow = new FrameworkWindow(new LogicProcessor() {
            @Override
            public void run() {
                clientNet.readMessage();
            }
        });
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are matched against the same literal strings registered in onCreate, so
            // renaming one needs both places changed.
            if (intent.getAction().equals("login success")) {
                Message msg = Message.obtain();
                msg.what = LOGIN_SUCCESS;
                // The queue count "waitnum" is boxed into msg.obj as an Integer, or -1 when the
                // extra is absent.
                msg.obj = intent.getIntExtra("waitnum", -1);
                LineUp_handler.sendMessage(msg);
            } else if (intent.getAction().equals("login fail")) {
                Message msg = Message.obtain();
                msg.what = LOGIN_FAIL;
                // The server's error text travels in msg.obj and is appended to the failure toast.
                msg.obj = intent.getStringExtra("error_msg");
                LineUp_handler.sendMessage(msg);
            } else if (intent.getAction().equals("start visit")) {
                LineUp_handler.sendEmptyMessage(STARTVISIT);

            } else if (intent.getAction().equals("disconnect")) {
                LineUp_handler.sendEmptyMessage(DISCONNECT);
            }
        }
    };


    private Handler LineUp_handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            long cur_diagnosetime = 0;
            switch (msg.what) {
                case LineUpActivity.WAIT_TIME:
                    // Elapsed time is recomputed from the clock on each tick rather than counted.
                    // For example, a tick 125000 ms after start passes 125000 to
                    // Tools.getMillisecondTo_minSecond, so a late tick does not skew the label.
                    cur_diagnosetime = System.currentTimeMillis() - start_lineup_time;
                    tvWaitingTime.setText(Tools.getMillisecondTo_minSecond(cur_diagnosetime) + "");
                    break;
                case 1:
                    Toast.makeText(context, "连接成功", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(context, "连接失败", Toast.LENGTH_LONG).show();
                    break;
                case LineUpActivity.LOGIN_SUCCESS:
                    Toast.makeText(context, "登录成功", Toast.LENGTH_LONG).show();
                    break;
                case LineUpActivity.LOGIN_FAIL:
                    Toast.makeText(context, "登录失败 " + msg.obj, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel_wait:

                break;
            default:

                break;

        }
    }


    /**
     * 计时器
     */
    class TimeCount_LineUp extends CountDownTimer {
        /**
         * Both arguments go straight to CountDownTimer. onCreate passes Long.MAX_VALUE and 1000.
         */
        public TimeCount_LineUp(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A tick only posts WAIT_TIME, and the label itself is changed on the handler.
            LineUp_handler.sendEmptyMessage(LineUpActivity.WAIT_TIME);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first means no broadcast reaches a destroyed activity. Cancelling the
        // ticker stops further WAIT_TIME posts, and nulling the fields skips these steps if
        // teardown is repeated.
        unregisterReceiver(broadcastReceiver);
        if (timeCount_LineUp != null) {
            timeCount_LineUp.cancel();
            timeCount_LineUp = null;
        }
        if (frameworkWindow != null) {
            frameworkWindow.exit();
            frameworkWindow = null;
        }
        if (clientNet != null) {
            // The connection is stopped before it is closed.
            clientNet.stop();
            clientNet.close();
        }
    }
}
