/*
 * Manual test screen for the socket client. The user types a server address and port, connects,
 * logs in, chats and cancels queuing, and server events appear as toasts or in the receive_info
 * label. onCreate inflates the test layout, finds and wires the widgets in initView, and registers
 * broadcastReceiver for nine actions. The receiver turns each action into a numeric code, plus a
 * payload where there is one, and sends it to android_handler, which updates the UI. onClick
 * drives ClientNet: every button except connect is ignored until a client exists, and connecting
 * also sends a heartbeat and starts a FrameworkWindow that reads messages. The event field is
 * shared between the receiver and the handler.
 */
package com.melmerio.app.view.activity.diagnose;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlaRo.ClientActionFactroy;
import com.common.events.DoctorTriageUserEvent;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.socket.logic.net.ClientNet;

import framework.server.FrameworkWindow;
import framework.server.LogicProcessor;

public class MainActivity extends Activity implements View.OnClickListener {

    private LinearLayout login_layout;
    private Button connect_id, login_c,msg_send,cancel_queue;
    private Button accepted_triage,refusal_triage;
    private EditText ip_etv, port_etv, room_id, doctor_id;
    private EditText et_msg;
    private TextView receive_info;
    private RelativeLayout msg_layout;
    /**
     * Stays null until the connect button is pressed, and onClick relies on that to ignore the
     * other buttons.
     */
    ClientNet clientNet;
    /**
     * Set by the receiver on "doctor triage" and read by the handler's case 14, so it always holds
     * the latest triage event received.
     */
    DoctorTriageUserEvent event;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);

        context = this;
        initView();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("login success");
        intentFilter.addAction("login fail");
        intentFilter.addAction("send success");
        intentFilter.addAction("send fail");
        intentFilter.addAction("start visit");
        intentFilter.addAction("disconnect");
        intentFilter.addAction("receivechat");
        intentFilter.addAction("doctorstop visit");
        intentFilter.addAction("doctor triage");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

    }


    /**
     * Named codes for login. The handler uses plain numbers for the other events: 1, 3 and 8 to
     * 14.
     */
    public static final int LOGIN_SUCCESS = 0x0006;
    public static final int LOGIN_FAIL = 0x0007;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("login success")) {
                android_handler.sendEmptyMessage(LOGIN_SUCCESS);

            } else if (intent.getAction().equals("login fail")) {
                android_handler.sendEmptyMessage(LOGIN_FAIL);

            } else if (intent.getAction().equals("send success")) {
                android_handler.sendEmptyMessage(8);

            } else if (intent.getAction().equals("send fail")) {
                android_handler.sendEmptyMessage(9);

            } else if (intent.getAction().equals("start visit")) {
                android_handler.sendEmptyMessage(11);

            } else if (intent.getAction().equals("disconnect")) {
                android_handler.sendEmptyMessage(12);

            } else if (intent.getAction().equals("receivechat")) {
                // Chat text from the "receivemsg" extra rides in msg.obj under code 10.
                Message msg = Message.obtain();
                msg.what = 10;
                msg.obj = intent.getStringExtra("receivemsg");
                android_handler.sendMessage(msg);

            } else if(intent.getAction().equals("doctorstop visit")){
                Message msg = Message.obtain();
                msg.what = 13;
                // The id of the doctor who ended the visit is passed as msg.obj under code 13.
                msg.obj = intent.getStringExtra("doctorid");
                android_handler.sendMessage(msg);

            } else if(intent.getAction().equals("doctor triage")){
                // Code 14 is sent only for a non-null event, so case 14 can read event without
                // checking it.
                event = (DoctorTriageUserEvent) intent.getSerializableExtra("doctortriageuserevent");
                if(event!= null){
                    android_handler.sendEmptyMessage(14);

                }

            }
        }
    };

    /**
     * android代码
     */
    Handler android_handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MainActivity.LOGIN_SUCCESS:
                    Toast.makeText(context, "登录成功", Toast.LENGTH_LONG).show();
                    break;
                case MainActivity.LOGIN_FAIL:
                    Toast.makeText(context, "登录失败 " + msg.obj, Toast.LENGTH_LONG).show();
                    break;
                case 8:
                    Toast.makeText(context, "发送成功", Toast.LENGTH_LONG).show();

                    break;
                case 9:
                    Toast.makeText(context, "发送失败", Toast.LENGTH_LONG).show();
                    break;
                case 12:
                    Toast.makeText(context, "下线通知", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    Toast.makeText(context, "连接成功", Toast.LENGTH_LONG).show();
                    ClientActionFactroy factory=clientNet.getFactory();
                    factory.visitMBean_version("10.0.0."+clientNet.getFactory().getProtocol());//客户端提交版本信息
                    break;
                case 10:
                    //聊天
                    receive_info.setText("医生端："+msg.obj);
                    break;
                case 3:
                    Toast.makeText(context, "连接失败", Toast.LENGTH_LONG).show();
                    break;
                case 11:
                    //开始问诊
                    receive_info.setText("医生端：接诊成功");
                    break;

                case 13:
                    //医生结束问诊
                    receive_info.setText("医生结束问诊提示：doctorid = " +msg.obj );
                    break;
                case 14:
                    //医生分诊时数据
                    receive_info.setText("医生分诊时数据：applyid = " + event.getApplyID()+" --分诊医生： "+event.getTriageDoctorData() );
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client only if one was created, then unregisters the receiver added in
        // onCreate.
        if (clientNet != null) {
            clientNet.stop();
        }
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Finds the input fields and labels, and makes this activity the click listener for six
     * buttons: connect, login, send, cancel queue and both triage buttons.
     */
    private void initView() {
        ip_etv = (EditText) findViewById(R.id.ip_etv);
        port_etv = (EditText) findViewById(R.id.port_etv);
        room_id = (EditText) findViewById(R.id.room_id);
        doctor_id = (EditText) findViewById(R.id.doctor_id);
        receive_info = (TextView) findViewById(R.id.receive_info);
        connect_id = (Button) findViewById(R.id.connect_id);
        login_c = (Button) findViewById(R.id.login_c);

        connect_id.setOnClickListener(this);
        login_c.setOnClickListener(this);
        msg_send = (Button) findViewById(R.id.msg_send);
        cancel_queue = (Button) findViewById(R.id.cancel_queue);
        accepted_triage= (Button) findViewById(R.id.accepted_triage);
        refusal_triage= (Button) findViewById(R.id.refusal_triage);
        accepted_triage.setOnClickListener(this);
        refusal_triage.setOnClickListener(this);
        cancel_queue.setOnClickListener(this);
        msg_send.setOnClickListener(this);
        et_msg= (EditText) findViewById(R.id.et_msg);
        login_layout = (LinearLayout) findViewById(R.id.login_layout);
        msg_layout = (RelativeLayout) findViewById(R.id.msg_layout);
    }

    @Override
    public void onClick(View v) {
        // Before a client exists, only the connect button gets through. Without this check the
        // other cases would call methods on a null clientNet.
        if (v.getId() != R.id.connect_id && clientNet == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.connect_id://连接服务器
                // clientNet is assigned before the port is parsed. A port such as "" or "80a"
                // shows the failure toast and leaves the switch without connecting, yet still lets
                // later clicks pass the guard.
                clientNet = ClientNet.getInstance(getApplicationContext());
                int port;
                try {
                    port = Integer.parseInt(port_etv.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "连接失败", Toast.LENGTH_LONG).show();
                    break;
                }
                clientNet.connect(ip_etv.getText().toString(), port, android_handler);
                // interval_time is stamped just before the first heartbeat, and again after login.
                clientNet.interval_time = System.currentTimeMillis(); 
                clientNet.sendHeartMessage();
                // The window runs a LogicProcessor that reads incoming messages through clientNet.
                new FrameworkWindow(new LogicProcessor() {
                    @Override
                    public void run() {
                        clientNet.readMessage();
                    }
                });
                break;
            case R.id.login_c://登录
                //doctorid,applyid,imgpath,username
                clientNet.getFactory().visitMBean_userLogin(doctor_id.getText().toString(), "15100600028004618",null,null);
                clientNet.interval_time = System.currentTimeMillis();
                break;
            case R.id.msg_send://发送消息
                // Sends the typed chat text.
                clientNet.getFactory().visitMBean_chat(et_msg.getText().toString());
                //TODO:并且添加到界面显示列表中

                break;
            case R.id.cancel_queue://取消等待排队
                // Asks the server to take this user out of the queue.
                clientNet.getFactory().visitMBean_userStopLineUp();
                break;

        }
    }

}
