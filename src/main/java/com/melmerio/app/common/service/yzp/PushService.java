/*
 * Keeps an MQTT connection to the push broker open for as long as the service runs, and turns each
 * pushed payload into local records, package-scoped broadcasts and status-bar notifications. init
 * builds the client and its connect options. A single-thread scheduler then checks the connection
 * every five seconds and calls connect, and each successful connect posts code 2 so the handler
 * subscribes to the per-device chat topic and the shared broadcast topic. The MQTT callback drops
 * repeated payloads by their MD5, chooses a handler code from the topic and the payload's systype,
 * and passes the raw text to the main-thread handler. The handler parses the text with PushParser,
 * writes rows through the DB controllers, broadcasts, notifies and reports the pid back through
 * notiService. A CountDownTimer that ticks every five minutes empties the duplicate-hash list and
 * the group-info cache that getGroupInfo fills.
 */
package com.melmerio.app.common.service.yzp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.YDYApplication;
import com.melmerio.app.common.beans.yzp.HistoryMsgListBean;
import com.melmerio.app.common.beans.yzp.InfoSimpleBean;
import com.melmerio.app.common.beans.yzp.QunInfoBean;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.app.common.beans.yzp.SystemMsgBean;
import com.melmerio.app.common.beans.yzp.ZhushouBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.db.QunmsgDBController;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.app.common.db.SystemMsgListDBController;
import com.melmerio.app.common.db.ZhushouListDBController;
import com.melmerio.app.common.util.MD5Util;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.app.view.activity.common.HealthReportPustActivity;
import com.melmerio.app.view.activity.health.healthinfo.HistoryInfoActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthPhotoActivity;
import com.melmerio.app.view.activity.health.lifestyle.LifeStyleActivity;
import com.melmerio.app.view.activity.index.healthadvise.AdviseMsgActivity;
import com.melmerio.app.view.activity.index.healthadvise.GuwenMsgActivity;
import com.melmerio.app.view.activity.message.OfflineActivity;
import com.melmerio.app.view.activity.message.PushNewsActivity;
import com.melmerio.app.view.activity.message.QunMsgActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * A started-only service: onBind returns null, so other components reach it only through
 * actionStart, actionPing and actionStop, which wrap startService and stopService.
 */
public class PushService extends Service {

    /**
     * Connection settings that init fills from ServiceURL; host is the broker address and the port
     * joined with a colon.
     */
    private String host;
    private String userName;
    private String passWord;
    /**
     * The two subscribed topics. myTopic_info is the broadcast topic shared by every client and
     * myTopic_chat is the per-device topic; messageArrived routes each payload by comparing
     * topicName with these two.
     */
    private String myTopic_info;
    private String myTopic_chat;
    /**
     * Built once in init and reused by every connect attempt, so its clean-session, timeout and
     * keep-alive settings apply to each reconnect.
     */
    private MqttConnectOptions options;
    /**
     * Main-thread handler created in onCreate. The MQTT callback, the connect worker and the HTTP
     * callbacks all post to it, so its branches run one message at a time.
     */
    private Handler handler;
    /**
     * Group details keyed by gid. getGroupInfo fills it after a successful lookup and handler code
     * 9 reads it. It is null until the first lookup and is set back to null on every TimeCountx
     * tick, so an entry lasts about five minutes at most.
     */
    private HashMap<String, QunInfoBean.QunDetail> bufferedQunInfo;

    /**
     * Created once in init and then used by the connect worker thread, the reconnect task and the
     * handler's subscribe step.
     */
    private MqttClient client;
    /**
     * Single-thread executor that runs the reconnect check; startReconnect creates it and
     * onDestroy shuts it down.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Set to the service itself in onCreate and used as the Context for notification intents and
     * SpTools lookups.
     */
    private Context context;
    /**
     * Handler message codes. Besides these named codes, the handler also uses literal ones: 2
     * subscribe after connect, 3 connect failed, 7 news push waiting for getInfoList, 8 targeted
     * health-assistant broadcast, 9 group message waiting for group info, 10 ended consultation,
     * and 82 personal health-assistant push.
     */
    private static final int MSG_ARRIVE = 11;
    private static final int Adviser_Chat = 12;
    private static final int INFO_ARRIVE = 22;
    private static final int OFFINE = 33;
    private static final int TEAM_CHAT = 44;
    private static final int GROUPCHAT = 55;
    private static final int Health_Solutions = 66;
    private static final int Health_Report = 77;
    private static final int Read_Health_Report = 177;
    private static final int Medical_History_Reminds = 99;
    private static final int Lifestyle_Reminds = 199;

    /**
     * Fixed texts stored as the message-list summary for the lifestyle (LifeCon) and
     * medical-history (MedCon) reminders. The pushed content of those reminders goes to the
     * system-message table.
     */
    private final String LifeCon = "您好，您的生活方式信息还未完善，为了您的健康以及能详细地为您的健康做计划，希望您尽快完善。";
    private final String MedCon = "您好，您的病史信息还未完善，为了您的健康以及能详细地为您的健康做计划，希望您尽快完善。";


    /**
     * If the service is already running, another startService call does not run onCreate again, so
     * repeated calls never create a second client, scheduler or timer.
     */
    public static void actionStart(Context ctx) {
        Intent i = new Intent(ctx, PushService.class);
        ctx.startService(i);
    }

    /**
     * Stopping the service leads to onDestroy, which cancels the timer, stops the reconnect task
     * and disconnects the client.
     */
    public static void actionStop(Context ctx) {
        Intent i = new Intent(ctx, PushService.class);
        ctx.stopService(i);
    }

    /**
     * Does exactly what actionStart does. The class has no onStartCommand override, so a ping only
     * makes sure the service is running; it does not force a reconnect.
     */
    public static void actionPing(Context ctx) {
        Intent i = new Intent(ctx, PushService.class);
        ctx.startService(i);
    }

    /**
     * Ids of news items whose follow flag is 1. getInfoList replaces the list on each successful
     * fetch whose data is non-empty.
     */
    private ArrayList<String> infos;

    /**
     * Order matters here. The handler and the MQTT callback must exist before init hands the
     * callback to the client, and init must finish before startReconnect, whose task reads client
     * at once with no initial delay.
     */
    @Override
    public void onCreate() {

        // With Long.MAX_VALUE as the total time and 1000*60*5 = 300000 ms as the interval, this
        // timer never finishes in practice. It works as a repeating five-minute tick that clears
        // the duplicate list and the group cache.
        if (timecountx == null) {
            timecountx = new TimeCountx(Long.MAX_VALUE, 1000 * 60 * 5);
        }

        // onFinish has an empty body in TimeCountx, so this call does nothing; start is what
        // begins the ticks.
        if (timecountx != null) {
            timecountx.onFinish();
            timecountx.start();
        }
        context = this;
        mNotifMan = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A Handler built without a Looper argument binds to the thread that runs onCreate, the
        // main thread, so all parsing, DB writes, broadcasts and notifications below run there and
        // not on the MQTT callback thread. Most branches treat msg.obj as the raw JSON payload and
        // read only the first element of getData.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code 2 is posted by connect after client.connect succeeds. Because the session
                // is clean, the broker keeps no subscriptions between connections, so both topics
                // are subscribed again at QoS 1 after every connect.
                if (msg.what == 2) {
                    try {
                        client.subscribe(myTopic_chat, 1);
                        client.subscribe(myTopic_info, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (msg.what == 3) {

                } else if (msg.what == MSG_ARRIVE) {

                    // Point-to-point doctor reply. The raw payload is rebroadcast as msg_arrived
                    // together with its topic id so an open chat screen can add it; the message is
                    // then logged, shown in a notification and acknowledged.
                    String s = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);
                    Intent intent = new Intent();
                    intent.setAction("msg_arrived");
                    intent.setPackage(getPackageName());
                    intent.putExtra("new_msg", s);
                    intent.putExtra("new_msg_rece_topic_id", parser.getData().get(0).getTopic_id());
                    sendBroadcast(intent);
                    writeLog("免费咨询:" + System.currentTimeMillis() + "--"
                            + parser.getData().get(0).getContent());
                    NOTIF_TITLE = "全科医生回复了一条消息 ";
                    String tishi = parser.getData().get(0).getContent();
                    // Link content is reduced to its anchor text. For <a herf="x">Hi</a>,
                    // lastIndexOf of the double quote points at the quote before >, and +2 skips
                    // that quote and the >, so the substring up to </a> is "Hi".
                    if (tishi.contains("herf")) {
                        tishi = tishi.substring(tishi.lastIndexOf("\"") + 2,
                                tishi.lastIndexOf("</a>"));
                    }
                    // Request code 0 with FLAG_UPDATE_CURRENT means a later notification aimed at
                    // the same activity replaces the extras, such as topic_id, in the
                    // PendingIntent that was already handed out.
                    intent_msg = new Intent(context, AdviseMsgActivity.class);
                    intent_msg.putExtra("topic_id", parser.getData().get(0).getTopic_id());
                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Notification id 0 is shared with the other chat, news, assistant, group and
                    // offline notifications, so each new one replaces the previous one in the
                    // status bar.
                    showNotification(tishi, pi, 0);
                    // Acknowledges the push pid to the server; notiService skips null, empty and
                    // "0" pids.
                    notiService(parser.getPid());
                } else if (msg.what == Adviser_Chat) {

                    // Adviser chat follows the same flow as MSG_ARRIVE. The difference is that the
                    // adviser_chat broadcast carries no topic id, and the notification opens
                    // GuwenMsgActivity with topic_id and with the sender uid as advise_id.
                    String s = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);
                    Intent intent = new Intent();
                    intent.setAction("adviser_chat");
                    intent.setPackage(getPackageName());
                    intent.putExtra("new_msg", s);
                    sendBroadcast(intent);
                    writeLog("健康顾问:" + System.currentTimeMillis() + "--"
                            + parser.getData().get(0).getContent());

                    NOTIF_TITLE = "健康顾问回复了一条消息 ";

                    String tishi = parser.getData().get(0).getContent();
                    if (tishi.contains("herf")) {
                        tishi = tishi.substring(tishi.lastIndexOf("\"") + 2,
                                tishi.lastIndexOf("</a>"));
                    }

                    intent_msg = new Intent(context, GuwenMsgActivity.class);
                    intent_msg.putExtra("topic_id",
                            parser.getData().get(0).getTopic_id());
                    intent_msg.putExtra("advise_id", parser.getData().get(0)
                            .getUid());
                    pi = PendingIntent.getActivity(context, 0, intent_msg,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(tishi, pi, 0);
                    notiService(parser.getPid());
                } else if (msg.what == TEAM_CHAT) {
                    // Expert-team message. It is stored in the message list under the gid
                    // "team_chat" plus team_id, with sender and team details taken from
                    // getHm().get(0) and not from getMembers.
                    String s = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);
                    writeLog("专家团队:" + System.currentTimeMillis() + "--"
                            + parser.getData().get(0).getContent());
                    // The DB controllers are fetched lazily because their fields start null; every
                    // branch that writes checks for null first.
                    if (mShowMsgListDBController == null)
                        mShowMsgListDBController = ShowMsgListDBController
                                .getInstance(getApplicationContext());
                    // The unread count is read before the write and stored as the old value plus
                    // one. For example, 2 unread becomes 3 for this team's row.
                    int old_count = mShowMsgListDBController
                            .getUnreadCount("team_chat"
                                    + parser.getHm().get(0).getTeam_id());

                    ShowMsgBean smb = new ShowMsgBean();
                    smb.setContent(parser.getData().get(0).getContent());
                    smb.setCtime(""
                            + System.currentTimeMillis() / 1000);
                    smb.setCount((old_count + 1));
                    smb.setGid("team_chat"
                            + parser.getHm().get(0).getTeam_id());
                    smb.setGicon(parser.getHm().get(0).getTeam_icon());
                    smb.setGname(parser.getHm().get(0).getTeam_name());
                    smb.setPid(parser.getPid());
                    smb.setId(parser.getData().get(0).getId());

                    smb.setUser_image(parser.getHm().get(0).getIcon());
                    smb.setNickname(parser.getHm().get(0).getUsername());
                    smb.setUid(parser.getHm().get(0).getUid());
                    smb.setTeam_id(parser.getData().get(0).getTopic_id());

                    // Remembers the first topic id seen for this user and team under the key
                    // topic_id#uid#team_id. Later messages never overwrite it, because the write
                    // happens only while the stored value is the empty string.
                    String uid = SpTools.getString(context, "key_user_id", "");
                    String topic_id = SpTools
                            .getString(
                                    context,
                                    "topic_id#" + uid + "#"
                                            + parser.getHm().get(0).getTeam_id(),
                                    "");
                    if (topic_id.equals("")) {
                        SpTools.setString(
                                context,
                                "topic_id#" + uid + "#"
                                        + parser.getHm().get(0).getTeam_id(),
                                parser.getData().get(0).getTopic_id());
                    }

                    mShowMsgListDBController.writeOne2DB(smb);

                    Intent intent = new Intent();
                    intent.setAction("team_msg_arrived");
                    intent.setPackage(getPackageName());
                    intent.putExtra("team_new_msg", s);
                    sendBroadcast(intent);

                    NOTIF_TITLE = "来自:专家团队("
                            + parser.getHm().get(0).getUsername() + ")的回复";
                    String tishi = parser.getData().get(0).getContent();
                    // Team notifications open MainActivity with flags 0 and no extras, not a
                    // team-specific screen.
                    pi = PendingIntent.getActivity(context, 0,
                            new Intent(context, MainActivity.class), 0);
                    showNotification(tishi, pi, 0);
                    notiService(parser.getPid());

                } else if (msg.what == INFO_ARRIVE) {
                    // News push. It arrives here only after getInfoList has completed
                    // successfully, and a null body ends the branch before the final new_notify
                    // broadcast.
                    String s = (String) msg.obj;
                    if (s == null)
                        return;
                    HistoryMsgListBean parser = PushParser
                            .ArrivedMsgParser(s);
                    NOTIF_TITLE = "最新资讯";
                    String noti_msg = parser.getData().get(0).getInfo_title();
                    Intent intent = new Intent(context, PushNewsActivity.class);
                    // The link is SERVICEURL plus the item path, with the current time in
                    // milliseconds appended directly to the string with no separator.
                    intent.putExtra("url", ServiceURL.SERVICEURL
                            + parser.getData().get(0).getUrl()
                            + System.currentTimeMillis());
                    // This local pi shadows the field, so this branch leaves the shared pi as it
                    // was.
                    PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(noti_msg, pi, 0);

                    ShowMsgBean smb = new ShowMsgBean();
                    smb.setContent(noti_msg);
                    smb.setCtime(""
                            + System.currentTimeMillis() / 1000);
                    // All news rows share the fixed gid newsPush, so they gather under one list
                    // entry whose unread count grows by one per push.
                    smb.setGid("newsPush");
                    smb.setCount(ShowMsgListDBController.getInstance(PushService.this)
                            .getUnreadCount("newsPush") + 1);
                    smb.setPid(parser.getPid());
                    smb.setId("" + System.currentTimeMillis());
                    // The news item's URL path is stored in the user_image column of the list row.
                    smb.setUser_image(parser.getData().get(0).getUrl());
                    if (mShowMsgListDBController == null)
                        mShowMsgListDBController = ShowMsgListDBController
                                .getInstance(getApplicationContext());
                    mShowMsgListDBController.writeOne2DB(smb);
                    Intent healthinfoUpdateIntent = new Intent();
                    healthinfoUpdateIntent.setAction("healthinfo update");
                    healthinfoUpdateIntent.setPackage(getPackageName());
                    sendBroadcast(healthinfoUpdateIntent);
                    notiService(parser.getPid());
                } else if (msg.what == OFFINE) {
                    // Handles the offline systype, sent when the account is in use on another
                    // device. The branch clears the stored user id, access token and user name and
                    // sets key_is_login to false, so messageArrived's login check ignores later
                    // chat-topic messages.
                    NOTIF_TITLE = "下线提醒";
                    String xiaxian = "您的帐号在其他设备登录";
                    SpTools.setString(PushService.this,
                            "key_user_id", "");
                    SpTools.setString(PushService.this,
                            "key_access_token", "");
                    SpTools.setString(PushService.this,
                            "key_user_name", "");
                    SpTools.setBoolean(PushService.this,
                            "key_is_login", false);
                    pi = PendingIntent.getActivity(context, 0, new Intent(context,
                            MainActivity.class), 0);
                    showNotification(xiaxian, pi, 0);

                    Intent offlineIntent = new Intent(getApplicationContext(),
                            OfflineActivity.class);
                    // A Service is not an Activity context, so starting OfflineActivity from here
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    offlineIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(offlineIntent);

                    Intent offlineBroadcast = new Intent();
                    offlineBroadcast.setAction("com.melmerio.m.offline");
                    offlineBroadcast.setPackage(getPackageName());
                    sendBroadcast(offlineBroadcast);

                } else if (msg.what == 7) {
                    // News broadcast from the info topic. The handler first fetches the news list,
                    // and getInfoList posts INFO_ARRIVE with the same body only on success, so a
                    // failed fetch means no news notification or row. The final new_notify
                    // broadcast below still runs straight away.
                    getInfoList((String) msg.obj);
                } else if (msg.what == 8) {
                    // Health-assistant broadcast aimed at a subset of users. Each targeting field
                    // is compared with a value cached through SpTools; a sentinel value (0, -1 or
                    // the empty string, depending on the field) means no restriction. Any mismatch
                    // returns early, and then nothing is stored, notified, broadcast or
                    // acknowledged.
                    String s = (String) msg.obj;
                    if (s == null)
                        return;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);

                    HistoryMsgListBean.HistoryMsg historyMsg = parser.getData().get(0);
                    String company_id = historyMsg.getCompany_id();
                    String platform = historyMsg.getPlatform();
                    String pharmacy_id = historyMsg.getPharmacy_id();
                    String target_level = historyMsg.getTarget_level();
                    String mhi_id = historyMsg.getMhi_id();
                    String bf_state = historyMsg.getBf_state();
                    String flup = historyMsg.getFlup();
                    String program_state = historyMsg.getProgram_state();
                    String has_adviser = historyMsg.getHas_adviser();
                    String wd = historyMsg.getWd();
                    String wd_type = historyMsg.getWd_type();
                    String stime = historyMsg.getStime();
                    String etime = historyMsg.getEtime();

                    // Here "0" means any state. For example, with bf_state "1" and nothing stored,
                    // the default "-1" does not match and the message is dropped.
                    if (!bf_state.equals("0")) {
                        String my_bf_state = SpTools.getString(PushService.this, "bf_state", "-1");
                        if (!bf_state.equals(my_bf_state)) {
                            return;
                        }
                    }


                    // flup uses the same rule: "0" matches everyone, and any other value must
                    // equal the stored flup.
                    if (!flup.equals("0")) {
                        String my_flup = SpTools.getString(PushService.this, "flup", "-1");
                        if (!flup.equals(my_flup)) {
                            return;
                        }
                    }


                    // For program_state and has_adviser the sentinel is "-1", and a missing stored
                    // value defaults to the empty string, so a targeted message is dropped for
                    // users with nothing stored.
                    if (!program_state.equals("-1")) {
                        String my_program_state = SpTools.getString(PushService.this, "program_state", "");
                        if (!program_state.equals(my_program_state)) {
                            return;
                        }
                    }

                    if (!has_adviser.equals("-1")) {
                        String my_has_adviser = SpTools.getString(PushService.this, "has_adviser", "");
                        if (!has_adviser.equals(my_has_adviser)) {
                            return;
                        }
                    }

                    // Lower bound of a time window, checked against the stored ctime with both
                    // parsed as long. For example, stime "100" and stored ctime "50" gives 50 <
                    // 100, and the message is dropped. A missing or non-numeric ctime throws
                    // NumberFormatException, which also drops it.
                    if (!stime.equals("")) {
                        String string = SpTools.getString(PushService.this, "ctime", "");

                        try {
                            Long my_ctime1 = Long.valueOf(string);
                            Long stime1 = Long.valueOf(stime);
                            if (my_ctime1 < stime1) {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                    }

                    // Upper bound: a stored ctime above etime drops the message, while a value
                    // equal to etime passes. A parse failure drops it here too.
                    if (!etime.equals("")) {
                        String string = SpTools.getString(PushService.this, "ctime", "");
                        try {
                            Long my_ctime1 = Long.valueOf(string);
                            Long etime1 = Long.valueOf(etime);
                            if (my_ctime1 > etime1) {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                    }

                    // wd is a substring match against a profile field that wd_type chooses: 1 real
                    // name, 2 phone, 3 user name, 4 crid_code. Any other wd_type value applies no
                    // check.
                    if (!wd.equals("")) {
                        if (wd_type.equals("1")) {

                            String string = SpTools.getString(context, "key_real_name", "");
                            if (!string.contains(wd)) {
                                return;
                            }
                        } else if (wd_type.equals("2")) {
                            String string = SpTools.getString(context, "key_user_phone", "");
                            if (!string.contains(wd)) {
                                return;
                            }
                        } else if (wd_type.equals("3")) {

                            String string = SpTools.getString(context, "key_user_name", "");
                            if (!string.contains(wd)) {
                                return;
                            }
                        } else if (wd_type.equals("4")) {
                            String string = SpTools.getString(context, "crid_code", "");
                            if (!string.contains(wd)) {
                                return;
                            }
                        }
                    }

                    // target_level is a comma-separated list of allowed levels. For example, "2,3"
                    // splits into {"2","3"}: a stored userinfo_level of "3" matches and processing
                    // continues, while the default "-1" matches nothing and the message is
                    // dropped.
                    if (!target_level.equals("0")) {

                        String userinfo_level = SpTools.getString(PushService.this, "userinfo_level", "-1");
                        boolean isContain = false;
                        String[] net_target_lv = target_level.split(",");
                        for (int i = 0; i < net_target_lv.length; i++) {
                            if (userinfo_level.equals(net_target_lv[i])) {
                                isContain = true;
                                break;
                            }
                        }

                        if (!isContain) {
                            return;
                        }
                    }

                    // Messages whose platform is "3" are always dropped, whatever the other fields
                    // say.
                    if (platform.equals("3")) {
                        return;
                    }

                    // company_id and pharmacy_id must equal the stored values unless they are "0";
                    // a missing stored value defaults to "-1", which matches no real id.
                    if (!company_id.equals("0")) {
                        String my_company_id = SpTools.getString(PushService.this, "company_id", "-1");
                        if (!company_id.equals(my_company_id)) {
                            return;
                        }
                    }

                    if (!pharmacy_id.equals("0")) {
                        String my_pharmacy_id = SpTools.getString(PushService.this, "pharmacy_id", "-1");
                        if (!pharmacy_id.equals(my_pharmacy_id)) {
                            return;
                        }
                    }


                    // Passes when the stored and pushed comma lists share at least one id. For
                    // example, with stored "5,7" and pushed "7,9", the outer loop tries 5 against
                    // 7 and 9, then 7 matches 7, both loops break and the message is kept. A blank
                    // stored value drops the message.
                    if (!mhi_id.equals("0")) {

                        String my_mhi_id = SpTools.getString(PushService.this, "mhi_id", "-1");
                        if (my_mhi_id == null || my_mhi_id.trim().equals("")) {
                            return;
                        } else {
                            String[] userinfo_mhi_l = my_mhi_id.split(",");
                            String[] net_mhi = mhi_id.split(",");

                            boolean isContain = false;
                            for (int i = 0; i < userinfo_mhi_l.length; i++) {
                                for (int j = 0; j < net_mhi.length; j++) {
                                    if (userinfo_mhi_l[i].equals(net_mhi[j])) {
                                        isContain = true;
                                        break;
                                    } else {
                                        isContain = false;
                                    }
                                }
                                if (isContain)
                                    break;
                            }

                            if (!isContain) {
                                return;
                            }
                        }
                    }


                    // The message passed every filter: it is notified, stored as a helper record
                    // and as a list summary, announced by broadcast and acknowledged.
                    NOTIF_TITLE = "健康助手";
                    String noti_msg = parser.getData().get(0).getContent();
                    intent_msg = new Intent(context, MainActivity.class);
                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(noti_msg, pi, 0);

                    ZhushouBean zb = new ZhushouBean();
                    // The ZhushouBean time is a formatted local time string, while the ShowMsgBean
                    // below stores Unix seconds as a string.
                    zb.setCtime(transferLongToDate("yyyy-MM-dd HH:mm",
                            System.currentTimeMillis()));
                    // The regex removes each shortest run from < to the next > and each newline;
                    // for example, "<b>Hi</b>\n" becomes "Hi". The list summary below keeps
                    // noti_msg with its markup.
                    zb.setContent(noti_msg.replaceAll("\\<.*?>|\\n", ""));
                    zb.setTitle("健康小助手向你发送一条通知消息！");
                    ZhushouListDBController.getInstance(getApplicationContext())
                            .writeOne2DB(zb);

                    ShowMsgBean smb = new ShowMsgBean();
                    smb.setContent(noti_msg);
                    smb.setCtime(""
                            + System.currentTimeMillis() / 1000);
                    // All assistant rows share the gid healthAssistant, and the count is that
                    // gid's stored unread count plus one.
                    smb.setGid(SYSTYPE_HEALTHASSISTANT);
                    smb.setCount(ShowMsgListDBController
                            .getInstance(getApplicationContext()).getUnreadCount(SYSTYPE_HEALTHASSISTANT) + 1);
                    smb.setPid(parser.getPid());
                    smb.setId(""
                            + System.currentTimeMillis());
                    if (mShowMsgListDBController == null)
                        mShowMsgListDBController = ShowMsgListDBController
                                .getInstance(getApplicationContext());
                    mShowMsgListDBController.writeOne2DB(smb);
                    Intent intent = new Intent();
                    intent.setAction("healthAssistant update");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);

                    notiService(parser.getPid());

                } else if (msg.what == 82)

                {
                    // Personal health-assistant push from the chat topic. It is stored and
                    // notified like code 8 but has none of the targeting filters; messageArrived
                    // has already checked puid before it got here.
                    String s = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);

                    NOTIF_TITLE = "健康助手";
                    String noti_msg = parser.getData().get(0).getContent();
                    intent_msg = new Intent(context, MainActivity.class);
                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(noti_msg, pi, 0);

                    ZhushouBean zb = new ZhushouBean();
                    zb.setCtime(transferLongToDate("yyyy-MM-dd HH:mm",
                            System.currentTimeMillis()));
                    zb.setContent(noti_msg.replaceAll("\\<.*?>|\\n", ""));
                    zb.setTitle("健康小助手向你发送一条通知消息！");
                    ZhushouListDBController.getInstance(getApplicationContext())
                            .writeOne2DB(zb);

                    ShowMsgBean smb = new ShowMsgBean();
                    smb.setContent(noti_msg);
                    smb.setCtime(""
                            + System.currentTimeMillis() / 1000);
                    smb.setGid(SYSTYPE_HEALTHASSISTANT);
                    smb.setCount(ShowMsgListDBController
                            .getInstance(getApplicationContext())
                            .getUnreadCount(SYSTYPE_HEALTHASSISTANT) + 1);
                    smb.setPid(parser.getPid());
                    smb.setId(""
                            + System.currentTimeMillis());
                    if (mShowMsgListDBController == null)
                        mShowMsgListDBController = ShowMsgListDBController
                                .getInstance(getApplicationContext());
                    mShowMsgListDBController.writeOne2DB(smb);
                    Intent intent = new Intent();
                    intent.setAction("healthAssistant update");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);

                    notiService(parser.getPid());

                } else if (msg.what == 9) {
                    // A group message needs the group's name and icon. A cached QunDetail is
                    // reused and GROUPCHAT is posted at once; otherwise getGroupInfo fetches the
                    // details and posts GROUPCHAT on success. If the fetch fails, the message is
                    // neither stored nor shown.
                    String gid = (String) msg.obj;
                    String body = msg.getData().getString("body");
                    if (bufferedQunInfo != null) {
                        QunInfoBean.QunDetail qunDetail = bufferedQunInfo.get(gid);
                        if (qunDetail == null) {
                            getGroupInfo(gid, body);
                        } else {
                            Message qunMsg = Message.obtain();
                            qunMsg.what = GROUPCHAT;
                            qunMsg.obj = qunDetail;
                            qunMsg.getData().putString("body", body);
                            handler.sendMessage(qunMsg);
                        }
                    } else {
                        getGroupInfo(gid, body);
                    }
                } else if (msg.what == GROUPCHAT) {
                    // qd can be null when the lookup returned no data. In that case NOTIF_TITLE
                    // keeps whatever value it had before, and the group icon and name are stored
                    // as null.
                    QunInfoBean.QunDetail qd = (QunInfoBean.QunDetail) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(msg.getData().getString("body"));
                    if (qd != null) {
                        NOTIF_TITLE = qd.getGroup_name();
                    }
                    String nickname;
                    // The sender's nickname falls back to the member name when the nickname is the
                    // empty string.
                    if (parser.getMembers().get(0).getNickname().equals("")) {
                        nickname = parser.getMembers().get(0).getName();
                    } else {
                        nickname = parser.getMembers().get(0).getNickname();
                    }


                    // For sender uid "10000", the nickname is saved under the key "10000" plus
                    // gid. NickName remembers the names saved during this service's lifetime, so a
                    // name already saved is not written again, even for another group.
                    if (parser.getData().get(0).getUid().equals("10000")) {

                        if (!NickName.contains(nickname)) {
                            SpTools.setString(getApplicationContext(), "10000" + parser.getData().get(0).getGid(), nickname);
                            NickName.add(nickname);
                        }
                    }

                    if (mShowMsgListDBController == null)
                        mShowMsgListDBController = ShowMsgListDBController
                                .getInstance(getApplicationContext());
                    // The unread count for this group's gid is read before the summary row is
                    // written and stored as that value plus one.
                    int old_count = mShowMsgListDBController
                            .getUnreadCount(parser.getData().get(0)
                                    .getGid());

                    String image_url = parser.getData().get(0).getImage();

                    ShowMsgBean smb = new ShowMsgBean();

                    // Msgtype "2" is stored in the list summary as an image placeholder in place
                    // of the content.
                    if (parser.getData().get(0).getMsgtype().equals("2")) {
                        smb.setContent("[图片]");
                    } else {
                        smb.setContent(parser.getData().get(0)
                                .getContent());
                    }
                    smb.setCtime(""
                            + System.currentTimeMillis() / 1000);
                    smb.setCount((old_count + 1));
                    smb.setGid(parser.getData().get(0).getGid());
                    smb.setGicon(qd != null ? qd.getGroup_icon() : null);
                    smb.setGname(qd != null ? qd.getGroup_name() : null);
                    smb.setPid(parser.getPid());
                    smb.setId(""
                            + System.currentTimeMillis());
                    smb.setUser_image(parser.getMembers().get(0)
                            .getUser_image());
                    smb.setNickname(nickname);
                    smb.setUid(parser.getMembers().get(0).getUid());

                    // Rows with systype "2" are tagged with the name sys_msg in the list table.
                    if (parser.getData().get(0).getSystype().equals("2")) {
                        smb.setName("sys_msg");
                    }
                    mShowMsgListDBController.writeOne2DB(smb);

                    if (mQunmsgDBController == null)
                        mQunmsgDBController = QunmsgDBController
                                .getInstance(getApplicationContext());
                    HistoryMsgListBean.HistoryMsg hmg = new HistoryMsgListBean.HistoryMsg();
                    hmg.setId(parser.getData().get(0).getId());
                    hmg.setGid(parser.getData().get(0).getGid());
                    hmg.setUid(parser.getMembers().get(0).getUid());
                    hmg.setIcon(parser.getMembers().get(0).getUser_image());
                    hmg.setMsgtype(parser.getData().get(0).getMsgtype());
                    hmg.setSystype(parser.getData().get(0).getSystype());

                    // For systype "2" with an extend object, only the two users named in it (tuid
                    // and ruid) continue. For anyone else the branch returns here, after the list
                    // summary has already been written, so no group record, broadcast,
                    // notification or acknowledgment follows.
                    if (parser.getData().get(0).getSystype().equals("2") && parser.getData().get(0).getExtend() != null) {
                        HistoryMsgListBean.Extend extend = parser.getData().get(0).getExtend();
                        String login_id = SpTools.getString(context, "key_user_id", "");

                        if (!extend.getTuid().equals(login_id) && !extend.getRuid().equals(login_id)) {
                            return;
                        }

                        hmg.setExtend(parser.getData().get(0).getExtend());
                    }

                    hmg.setCtime(System.currentTimeMillis() / 1000 + "");
                    hmg.setNickname(nickname);
                    hmg.setContent(parser.getData().get(0)
                            .getContent());
                    // The image path gets the health server prefix when the sender uid is "10000",
                    // and the main server prefix otherwise.
                    if (parser.getData().get(0).getUid().equals("10000")) {
                        hmg.setImage(ServiceURL.HEALTH_SERVICEURL
                                + image_url);
                    } else {
                        hmg.setImage(ServiceURL.SERVICEURL
                                + image_url);
                    }

                    Intent intent = new Intent();
                    intent.setAction("groupchat update");
                    intent.setPackage(getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("new_msg", hmg);
                    intent.putExtras(bundle);
                    // This is an ordered broadcast: receivers run one at a time by priority, and
                    // any of them may abort it. The message is written to the group DB afterwards
                    // either way.
                    sendOrderedBroadcast(intent, null);

                    mQunmsgDBController.writeOne2DB(parser.getData()
                            .get(0).getGid(), hmg);

                    String noti_msg = nickname + " : " + parser.getData().get(0).getContent();
                    intent_msg = new Intent(context, QunMsgActivity.class);
                    intent_msg.putExtra("gid", parser.getData().get(0).getGid());
                    intent_msg.putExtra("gname", qd != null ? qd.getGroup_name() : null);
                    pi = PendingIntent.getActivity(context, 0, intent_msg,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    // A group muted by setting gid_not_disturb plus gid to "1" still gets its
                    // records, broadcast and acknowledgment; only the status-bar notification is
                    // skipped.
                    if (!SpTools.getString(context, "gid_not_disturb" + parser.getData().get(0).getGid(), "").equals("1"))
                        showNotification(noti_msg, pi, 0);
                    notiService(parser.getPid());

                } else if (msg.what == 10) {
                    // Ended consultation. The id of the first data item is sent as topic_id in an
                    // end_topic broadcast; nothing is stored or shown in a notification.
                    String s = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);
                    String topic_id = parser.getData().get(0).getId();
                    Intent intent = new Intent();
                    intent.setAction("end_topic");
                    intent.setPackage(getPackageName());
                    intent.putExtra("topic_id", topic_id);
                    sendBroadcast(intent);
                    notiService(parser.getPid());

                } else if (msg.what == Health_Solutions) {

                    // Payloads that are null, empty or all whitespace end the branch before
                    // parsing.
                    String s = (String) msg.obj;
                    if (s == null || s.trim().length() < 1)
                        return;

                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);

                    // 只处理发给当前登录用户的方案
                    if (parser != null && parser.getData().get(0).getTuid()
                            .equals(SpTools.getString(getApplicationContext(), "key_user_id", ""))) {

                        // This branch runs only when tuid equals the stored user id; for any other
                        // user, nothing happens except the final new_notify broadcast.
                        NOTIF_TITLE = "健康助手";
                        String noti_msg = parser.getData().get(0).getContent();
                        intent_msg = new Intent(context, MainActivity.class);

                        pi = PendingIntent.getActivity(context, 0,
                                intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                        showNotification(noti_msg, pi, 0);

                        ZhushouBean zb = new ZhushouBean();
                        zb.setCtime(transferLongToDate("yyyy-MM-dd HH:mm",
                                System.currentTimeMillis()));
                        String sl_content = noti_msg.replaceAll("\\<.*?>|\\n", "");

                        // Types 1, 3 and 4 get a bracketed category prefix in the stored text, and
                        // other types are stored without one. The notification itself shows the
                        // raw content.
                        String type = parser.getData().get(0).getType();
                        if (type.equals("1")) {
                            sl_content = "[体检检测] " + sl_content;
                        } else if (type.equals("3")) {
                            sl_content = "[随访] " + sl_content;
                        } else if (type.equals("4")) {
                            sl_content = "[健康指导] " + sl_content;
                        }

                        zb.setContent(sl_content);
                        zb.setTitle("健康小助手向你发送一条通知消息！");
                        ZhushouListDBController.getInstance(getApplicationContext())
                                .writeOne2DB(zb);

                        ShowMsgBean smb = new ShowMsgBean();
                        smb.setContent(sl_content);
                        smb.setCtime(""
                                + System.currentTimeMillis() / 1000);
                        smb.setGid(SYSTYPE_HEALTHASSISTANT);
                        smb.setCount(ShowMsgListDBController
                                .getInstance(getApplicationContext()).getUnreadCount(SYSTYPE_HEALTHASSISTANT) + 1);
                        smb.setPid(parser.getPid());
                        smb.setId(""
                                + System.currentTimeMillis());
                        if (mShowMsgListDBController == null)
                            mShowMsgListDBController = ShowMsgListDBController
                                    .getInstance(getApplicationContext());
                        mShowMsgListDBController.writeOne2DB(smb);
                        Intent intent = new Intent();
                        intent.setAction("healthAssistant update");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);

                        notiService(parser.getPid());
                        writeLog("健康方案:" + System.currentTimeMillis() + "--" + "type--" + parser.getData().get(0).getType() + "  :" + noti_msg);
                    }
                } else if (msg.what == Health_Report) {
                    // The health-report notification uses id 1, so it does not replace the chat
                    // notifications. It opens HealthReportPustActivity without extras and stores
                    // nothing locally.
                    String s = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);

                    intent_msg = new Intent(context, HealthReportPustActivity.class);
                    NOTIF_TITLE = "健康评估报告 ";

                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, 1);

                    writeLog("健康报告:" + System.currentTimeMillis() + "--");
                    notiService(parser.getPid());
                } else if (msg.what == Read_Health_Report) {
                    // Report-review message. Only the user named by tuid handles it: it opens
                    // HealthPhotoActivity with the report id, uses notification id 2, and
                    // broadcasts read_report with the same id as tar_id.
                    String s = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);

                    if (parser == null) {
                        return;
                    }

                    String tuid = parser.getData().get(0).getTuid();
                    String string = SpTools.getString(getApplicationContext(), "key_user_id", "");
                    if (!tuid.equals(string)) {
                        return;
                    }

                    intent_msg = new Intent(context, HealthPhotoActivity.class);
                    NOTIF_TITLE = "健康报告批阅消息 ";
                    intent_msg.putExtra("report_id", parser.getData().get(0).getId());
                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, 2);
                    Intent intent_broadcast = new Intent();
                    intent_broadcast.setAction("read_report");
                    intent_broadcast.setPackage(getPackageName());
                    intent_broadcast.putExtra("tar_id", parser.getData().get(0).getId());
                    sendBroadcast(intent_broadcast);
                    writeLog("健康报告批阅:" + System.currentTimeMillis() + "--");
                    notiService(parser.getPid());
                } else if (msg.what == Medical_History_Reminds) {

                    // Reminder about an incomplete medical history. The pushed text goes to the
                    // system-message table with type 1, while the list summary gets the fixed
                    // MedCon text and pid "0"; the notification uses id 3.
                    String err_str = (String) msg.obj;
                    int type_err = 1;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(err_str);

                    String noti_msg = parser.getData().get(0).getContent();
                    intent_msg = new Intent(context, HistoryInfoActivity.class);
                    NOTIF_TITLE = "系统消息 ";

                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);

                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, 3);

                    SystemMsgBean zb = new SystemMsgBean();
                    zb.setCtime(transferLongToDate("yyyy-MM-dd HH:mm",
                            System.currentTimeMillis()));
                    zb.setContent(noti_msg);
                    zb.setType(type_err);
                    SystemMsgListDBController.getInstance(getApplicationContext())
                            .writeOne2DB(zb);


                    ShowMsgBean smb = new ShowMsgBean();
                    smb.setContent(MedCon);
                    smb.setCtime(""
                            + System.currentTimeMillis() / 1000);
                    smb.setGid(SYSTYPE_SYSTEM_MSG);
                    smb.setCount(ShowMsgListDBController
                            .getInstance(getApplicationContext()).getUnreadCount(SYSTYPE_SYSTEM_MSG) + 1);
                    smb.setPid("0");
                    smb.setId(""
                            + System.currentTimeMillis());
                    if (mShowMsgListDBController == null)
                        mShowMsgListDBController = ShowMsgListDBController
                                .getInstance(getApplicationContext());
                    mShowMsgListDBController.writeOne2DB(smb);
                    Intent intent = new Intent();
                    intent.setAction("system_msg1 update");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);

                    notiService(parser.getPid());

                } else if (msg.what == Lifestyle_Reminds) {

                    // Lifestyle reminder, mirroring the medical-history branch: type 2 in the
                    // system-message table, the LifeCon summary, notification id 4 and the
                    // system_msg2 update broadcast.
                    String life_str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(life_str);
                    int type_life = 2;
                    String noti_msg = parser.getData().get(0).getContent();
                    intent_msg = new Intent(context, LifeStyleActivity.class);
                    NOTIF_TITLE = "系统消息 ";

                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, 4);

                    SystemMsgBean zb = new SystemMsgBean();
                    zb.setCtime(transferLongToDate("yyyy-MM-dd HH:mm",
                            System.currentTimeMillis()));
                    zb.setContent(noti_msg);
                    zb.setType(type_life);
                    SystemMsgListDBController.getInstance(getApplicationContext())
                            .writeOne2DB(zb);


                    ShowMsgBean smb = new ShowMsgBean();
                    smb.setContent(LifeCon);
                    smb.setCtime(""
                            + System.currentTimeMillis() / 1000);
                    smb.setGid(SYSTYPE_SYSTEM_MSG);
                    smb.setCount(ShowMsgListDBController
                            .getInstance(getApplicationContext()).getUnreadCount(SYSTYPE_SYSTEM_MSG) + 1);
                    smb.setPid("0");
                    smb.setId(""
                            + System.currentTimeMillis());
                    if (mShowMsgListDBController == null)
                        mShowMsgListDBController = ShowMsgListDBController
                                .getInstance(getApplicationContext());
                    mShowMsgListDBController.writeOne2DB(smb);
                    Intent intent = new Intent();
                    intent.setAction("system_msg2 update");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);

                    notiService(parser.getPid());
                }

                // Every message that reaches this point gets a new_notify broadcast, including the
                // subscribe request (2) and the connect failure (3); branches that return early
                // skip it.
                Intent intent_ac = new Intent();
                intent_ac.setAction("new_notify");
                intent_ac.setPackage(getPackageName());
                sendBroadcast(intent_ac);
            }
        };
        // Paho calls these methods on its own client thread. messageArrived therefore only
        // classifies the payload and forwards it, and all the real work is posted to handler.
        mMqttCallBack = new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                // Only logs the loss. Reconnecting is left to the scheduler task, which finds
                // isConnected false within five seconds.
                System.out.println("connectionLost----------"
                        + cause.getStackTrace().toString());
                writeLog(System.currentTimeMillis()
                        + ":--------------------------------------------connectionLost------------------------------------");
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                System.out.println("deliveryComplete---------"
                        + token.isComplete());
            }

            @Override
            public void messageArrived(String topicName, MqttMessage message)
                    throws Exception {
                // The duplicate key is the MD5 of the payload text, so identical payloads are
                // handled once until the next TimeCountx tick clears the list. The hash is
                // recorded before any other check, so a payload dropped below, for example while
                // logged out, is also skipped if it is sent again in that window.
                String md5Encode = MD5Util.MD5Encode(message.toString(), "utf-8");


                boolean is_new;
                // arrived_message is shared with the timer's onTick on the main thread, so the
                // lookup and the insert happen under its lock as one step.
                synchronized (arrived_message) {
                    is_new = !arrived_message.contains(md5Encode);
                    if (is_new)
                        arrived_message.add(md5Encode);
                }
                if (is_new) {

                    // Chat-topic messages count only while the user is logged in, and only when
                    // puid is "0" or the stored uid. Anything else, including an unknown systype,
                    // is ignored without a trace.
                    if (topicName.equals(myTopic_chat)) {
                        boolean is_login = SpTools
                                .getBoolean(
                                        getApplicationContext(),
                                        "key_is_login",
                                        false);
                        if (is_login) {
                            HistoryMsgListBean parser = PushParser
                                    .ArrivedMsgParser(message.toString());

                            if (parser.getPuid().equals("0")
                                    || parser.getPuid().equals(SpTools.getUid(PushService.this))) {
                                if (parser.getSysType().toString().trim()
                                        .equals(SYSTYPE_CHAT)) {// 发送消息的放式是点对点
                                    Message msg = new Message();
                                    msg.what = MSG_ARRIVE;
                                    msg.obj = message.toString();
                                    handler.sendMessage(msg);
                                } else if (parser.getSysType().toString().trim()
                                        .equals(SYSTYPE_OFFLINE)) {
                                    writeLog("离线消息:" + System.currentTimeMillis() + "--");
                                    handler.sendEmptyMessage(OFFINE);
                                } else if (parser.getSysType().toString().trim()
                                        .equals(SYSTYPE_TEAM_CHAT)) {// 专家团队聊天消息

                                    Message msg = new Message();
                                    msg.what = TEAM_CHAT;
                                    msg.obj = message.toString();
                                    handler.sendMessage(msg);

                                } else if (parser.getSysType().toString().trim()
                                        .equals(SYSTYPE_GROUPCHAT)) {

                                    writeLog("互动群:" + System.currentTimeMillis() + "--"
                                            + parser.getData().get(0).getContent());
                                    // A message whose first member is the current user is skipped,
                                    // so the user's own group posts produce no notification or
                                    // record here.
                                    if (!parser.getMembers().get(0).getUid().equals(SpTools.getString(getApplicationContext(), "key_user_id", "")))
                                    {
                                        Message msg = new Message();
                                        msg.what = 9;
                                        msg.obj = parser.getData().get(0).getGid();
                                        msg.getData().putString("body", message.toString());
                                        handler.sendMessage(msg);
                                    }
                                } else if (parser.getSysType().toString().trim()
                                        .equals(SYSTYPE_ENDTOPIC)) {
                                    writeLog("咨询终止:" + System.currentTimeMillis()
                                            + "--" + message.toString());
                                    Message ms = Message.obtain();
                                    ms.obj = message.toString();
                                    ms.what = 10;
                                    handler.sendMessage(ms);
                                } else if (parser.getSysType().toString().trim()
                                        .equals(PersonalMessage)) {
                                    // 健康助手个人推送
                                    writeLog("健康助手个人推送:" + System.currentTimeMillis()
                                            + "--" + message.toString());
                                    Message zg = Message.obtain();
                                    zg.obj = message.toString();
                                    zg.what = 82;
                                    handler.sendMessage(zg);
                                } else if (parser.getSysType().toString().trim()
                                        .equals(AdviserChat)) {// 发送消息的放式是点对点
                                    Message msg = new Message();
                                    msg.what = Adviser_Chat;
                                    msg.obj = message.toString();
                                    handler.sendMessage(msg);
                                } else if (parser.getSysType().toString().trim()
                                        .equals(HealthSolutions)) {// 发送消息的放式是点对点
                                    Message msg = new Message();
                                    msg.what = Health_Solutions;
                                    msg.obj = message.toString();
                                    handler.sendMessage(msg);
                                } else if (parser.getSysType().toString().trim()
                                        .equals(HealthReport)) {
                                    Message zg = Message.obtain();
                                    zg.obj = message.toString();
                                    zg.what = Health_Report;
                                    handler.sendMessage(zg);
                                } else if (parser.getSysType().toString().trim()
                                        .equals(ReadHealthReport)) {
                                    Message zg = Message.obtain();
                                    zg.obj = message.toString();
                                    zg.what = Read_Health_Report;
                                    handler.sendMessage(zg);
                                } else if (parser.getSysType().toString().trim()
                                        .equals(MedicalHistoryReminds)) {
                                    Message err_msg = Message.obtain();
                                    err_msg.obj = message.toString();
                                    err_msg.what = Medical_History_Reminds;
                                    handler.sendMessage(err_msg);
                                } else if (parser.getSysType().toString().trim()
                                        .equals(LifestyleReminds)) {
                                    Message life_msg = Message.obtain();
                                    life_msg.obj = message.toString();
                                    life_msg.what = Lifestyle_Reminds;
                                    handler.sendMessage(life_msg);
                                }
                            }

                        }
                    } else if (topicName.equals(myTopic_info)) { // 广播资讯消息
                        // The broadcast topic has no login check, and its systype is compared
                        // without trim, unlike the chat topic.
                        HistoryMsgListBean parser = PushParser
                                .ArrivedMsgParser(message.toString());
                        if (parser.getSysType().toString().equals(SYSTYPE_INFO)) {
                            Message ms = Message.obtain();
                            ms.obj = message.toString();
                            ms.what = 7;
                            handler.sendMessage(ms);
                        } else if (parser.getSysType().toString()
                                .equals(SYSTYPE_HEALTHASSISTANT)) {
                            writeLog("健康助手推送:" + System.currentTimeMillis() + "--"
                                    + message.toString());
                            Message ms = Message.obtain();
                            ms.obj = message.toString();
                            ms.what = 8;
                            handler.sendMessage(ms);
                        }
                    }
                }
            }
        };

        // init must come before startReconnect, because the reconnect task reads client on its
        // first run, which starts immediately.
        init();
        startReconnect();//启动重连机制
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only as a started service.
        return null;
    }

    /**
     * Shared title that showNotification reads. Every handler branch sets it just before
     * notifying, and all of them run on the handler's thread, one message at a time.
     */
    private String NOTIF_TITLE = "";
    /**
     * Shared PendingIntent for the next notification; each branch that notifies assigns it first,
     * except the news branch, which uses a local one.
     */
    private PendingIntent pi;
    private NotificationManager mNotifMan;
    private ShowMsgListDBController mShowMsgListDBController;
    private QunmsgDBController mQunmsgDBController;
    /**
     * Nicknames already saved under "10000" plus gid during this service's lifetime; the list only
     * grows.
     */
    private List<String> NickName = new ArrayList<>();
    /**
     * MD5 hashes of payloads seen since the last timer tick; every access is synchronized on the
     * list itself.
     */
    private List<String> arrived_message = new ArrayList<>();

    /**
     * 开启重连
     */
    private void startReconnect() {
        // The null check means a second call schedules nothing new. The task runs at once and then
        // every 5000 ms, and it is the only caller of connect in this class, so connect is always
        // entered from this one scheduler thread.
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();

            synchronized (scheduler) {
                scheduler.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        if (!client.isConnected()) {
                            writeLog("startReconnect重连......."
                                    + System.currentTimeMillis());
                            connect();
                        }
                    }
                }, 0, 5 * 1000, TimeUnit.MILLISECONDS);
            }
        }

    }

    /**
     * 初始化MQTT配置
     */
    private void init() {
        // 服务器地址（协议+地址+端口号）
        host = ServiceURL.Push_Service_Url + ":"
                + ServiceURL.Push_Port;
        // 用户名
        userName = ServiceURL.Push_Username;
        // 密码
        passWord = ServiceURL.Push_Password;
        // 用于接收推送消息
        myTopic_info = "YDY/broadcast-msg";
        // The per-device chat topic uses MAC_NUM upper-cased, while the client id below uses it as
        // is.
        myTopic_chat = "YDY/p2p-" + YDYApplication.MAC_NUM.toUpperCase();
        try {
            // With MemoryPersistence, in-flight QoS state is kept only in this process and does
            // not survive a restart of the service.
            client = new MqttClient(host, "YDY/" + YDYApplication.MAC_NUM,
                    new MemoryPersistence());
            // MQTT的连接设置
            options = new MqttConnectOptions();
            // 设置是否清空session,这里如果设置为false表示服务器会保留客户端的连接记录，这里设置为true表示每次连接到服务器都以新的身份连接
            options.setCleanSession(true);
            // 设置连接的用户名
            options.setUserName(userName);
            // 设置连接的密码
            options.setPassword(passWord.toCharArray());
            // 设置超时时间 单位为秒
            options.setConnectionTimeout(10);
            // 设置会话心跳时间 单位为秒
            options.setKeepAliveInterval(4);
            // 设置回调
            client.setCallback(mMqttCallBack);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 连接MQTT服务器
     */
    private void connect() {
        // is_connecting stops a new attempt while an earlier worker thread is still blocked in
        // client.connect. That call can last up to the 10-second connection timeout, which is
        // longer than the 5-second polling period.
        if (is_connecting)
            return;
        is_connecting = true;
        // A new thread runs each attempt so the blocking connect does not hold up the scheduler
        // thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    client.connect(options);
                    writeLog("正在连接服务器......." + System.currentTimeMillis());
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    try {
                        // On failure the client is disconnected before the next attempt five
                        // seconds later; an error from that disconnect is only printed.
                        client.disconnect();
                    } catch (MqttException e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                    writeLog("连接服务器异常......." + System.currentTimeMillis() + "---"
                            + e.toString());
                    Message msg = new Message();
                    msg.what = 3;
                    handler.sendMessage(msg);
                } finally {
                    // Cleared in finally, so both success and failure allow the next scheduled
                    // check to try again.
                    is_connecting = false;
                }
            }
        }).start();
    }

    private void getGroupInfo(final String gid, final String str) {
        // A null or blank gid returns before any request is made, so that group message is
        // dropped.
        if (gid == null || !(gid.trim().length() >= 1)) {
            return;
        }

        RequestParams requestParams = new RequestParams();

        requestParams.add("uid", SpTools.getString(getApplicationContext(),
                "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(getApplicationContext(),
                "key_access_token", ""));
        requestParams.add("gid", gid);

        // The same fields as key=value strings; uid and access_token are added here only when
        // non-empty, unlike in requestParams, where they are always added.
        List<String> listv = new ArrayList<String>();
        if (!SpTools.getString(getApplicationContext(),
                "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(getApplicationContext(),
                    "key_user_id", ""));
        }
        if (!SpTools.getString(getApplicationContext(),
                "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(getApplicationContext(),
                    "key_access_token", ""));
        }
        listv.add("gid=" + gid);

        HttpUtils.httpRequest(UserServer.QUN_INFO, requestParams,
                new ServiceListener() {
                    @Override
                    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
                        // On success the group details are posted as GROUPCHAT with the original
                        // body, then cached under gid so later messages for this group skip the
                        // request until the next timer tick.
                        Gson gson = new Gson();
                        QunInfoBean bean = gson.fromJson(returnObj.toString(),
                                QunInfoBean.class);
                        Message qunMsg = Message.obtain();
                        qunMsg.what = GROUPCHAT;
                        qunMsg.obj = bean.getData();
                        qunMsg.getData().putString("body", str);
                        handler.sendMessage(qunMsg);

                        if (bufferedQunInfo == null) {
                            bufferedQunInfo = new HashMap<>();
                        }
                        bufferedQunInfo.put(gid, bean.getData());
                    }

                    @Override
                    public void serviceFailure(int errorCode, Object returnObj,
                                               Operation operation) {
                        // On failure nothing is posted, so the pending group message is neither
                        // stored nor shown.
                        System.out.println("get group_info error");
                    }

                    @Override
                    public void serviceBefore(boolean needLoad, Object returnObj,
                                              Operation operation) {

                    }
                }, HttpUtils.HttpMethod.POST, Operation.QUN_INFO, listv);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so no tick runs after teardown. The scheduler is shut down
        // before the client disconnects, so no new reconnect run starts during teardown.
        super.onDestroy();
        try {
            if (timecountx != null) {
                timecountx.cancel();
                timecountx = null;
            }

            scheduler.shutdown();
            client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private Intent intent_msg;

    private NotificationCompat.Builder builder;

    /**
     * tag becomes the notification id: 0 for chat, news, assistant, group and offline, 1 for the
     * health report, 2 for report review, 3 and 4 for the medical-history and lifestyle reminders.
     * A new notification with an id already on screen replaces that one.
     */
    private void showNotification(String text, PendingIntent pi, int tag) {
        // The builder is created once and reused, so every setter below is applied on each call to
        // overwrite the previous notification's content.
        if (builder == null)
            builder = new NotificationCompat.Builder(getApplicationContext());

        builder.setSmallIcon(R.drawable.ydy_icon);
        // DEFAULT_ALL turns on the default sound, vibration and lights for each notification.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        builder.setContentTitle(NOTIF_TITLE);
        builder.setContentText(text);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentIntent(pi);
        mNotifMan.notify(tag, builder.build());
    }

    /**
     * Fetches the news list before a news push is shown. The ids of followed items are collected
     * into infos, and on success INFO_ARRIVE is posted with the original body.
     */
    private void getInfoList(final String body) {
        RequestParams requestParams = new RequestParams();

        requestParams.add("uid", SpTools.getString(getApplicationContext(),
                "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(getApplicationContext(),
                "key_access_token", ""));
        requestParams.add("type", "1");

        List<String> listv = new ArrayList<String>();

        if (!SpTools.getString(getApplicationContext(),
                "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(getApplicationContext(),
                    "key_user_id", ""));
        }

        if (!SpTools.getString(getApplicationContext(),
                "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(getApplicationContext(),
                    "key_access_token", ""));
        }
        listv.add("type=" + "1");

        HttpUtils.httpRequest(HealthInfoUrl.healthinfourl, requestParams,
                new ServiceListener() {
                    @Override
                    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
                        Gson gson = new Gson();
                        InfoSimpleBean fromJson = gson.fromJson((String) returnObj,
                                InfoSimpleBean.class);
                        // An empty or missing data list leaves infos unchanged, but INFO_ARRIVE is
                        // still posted.
                        if (fromJson.getData() != null
                                && fromJson.getData().size() > 0) {
                            List<InfoSimpleBean.SimpleInfo> data = fromJson.getData();
                            infos = new ArrayList<String>();
                            for (InfoSimpleBean.SimpleInfo b : data) {
                                if (b.getFollow() == 1) {
                                    infos.add(b.getId());
                                }
                            }
                        }

                        Message info = Message.obtain();
                        info.what = INFO_ARRIVE;
                        info.obj = body;
                        handler.sendMessage(info);

                    }

                    @Override
                    public void serviceFailure(int errorCode, Object returnObj,
                                               Operation operation) {

                    }

                    @Override
                    public void serviceBefore(boolean needLoad, Object returnObj,
                                              Operation operation) {

                    }
                }, HttpUtils.HttpMethod.POST, Operation.HealthInfo, listv);
    }

    /**
     * Five-minute reset timer; created in onCreate and cancelled and cleared in onDestroy.
     */
    TimeCountx timecountx;

    /**
     * CountDownTimer used only for its onTick; with the huge total set in onCreate it does not
     * reach onFinish in practice.
     */
    class TimeCountx extends CountDownTimer {

        public TimeCountx(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {  // 计时结束

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Each tick forgets the cached group details and the seen-payload hashes, so a group
            // is looked up again and a repeated payload is handled again after the reset.
            bufferedQunInfo = null;
            synchronized (arrived_message) {
                arrived_message.clear();
            }
        }

    }

    /**
     * Formats with the device's default locale and time zone, for example with the pattern
     * yyyy-MM-dd HH:mm; a new SimpleDateFormat is built on each call, so no instance is shared.
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    /**
     * Appends one line to push_log.melmerio in the app's files directory. The file is opened in
     * append mode and closed on every call.
     */
    private void writeLog(String log) {

        try {
            FileWriter fw = null;
            // On the first call is_write is false, so the || stops before log_file is read, and a
            // File object is created. After that, this block runs again only when the file exceeds
            // 5*1024*1024 = 5242880 bytes; then the file is deleted and a new File object is made.
            if (!is_write || log_file.length() > 5 * 1024 * 1024) {

                if (log_file == null || !log_file.exists()) {
                    log_file = new File(getFilesDir(),
                            "push_log.melmerio");
                } else {
                    // 日志不能超过5M
                    if (log_file.length() > 5 * 1024 * 1024) {
                        log_file.delete();
                        log_file = new File(
                                getFilesDir(),
                                "push_log.melmerio");
                    }
                }
            }
            // Set after the first pass so that later calls skip the setup block unless the size
            // limit is exceeded.
            is_write = true;
            fw = new FileWriter(log_file, true);
            PrintWriter pw = new PrintWriter(fw);
            pw.println(log);
            pw.flush();

            try {
                fw.flush();
                pw.close();
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 向服务器回报已收到的推送 pid
     */
    private void notiService(String cid) {

        // A null, empty or "0" pid means there is nothing to acknowledge, so no request is sent.
        if (cid == null || cid.equals("") || cid.equals("0"))
            return;

        RequestParams params = new RequestParams();
        HttpUtils.configRequestParams(params);

        // Missing user ids are sent as "0" and missing tokens as the empty string; the same three
        // fields also go into the key=value list below.
        params.add("uid", SpTools.getString(
                getApplicationContext(), "key_user_id", "0"));
        params.add("access_token",
                SpTools.getString(getApplicationContext(),
                        "key_access_token", ""));
        params.add("pid", cid);
        List<String> ls = new ArrayList<String>();
        ls.add("uid"
                + "="
                + SpTools.getString(getApplicationContext(),
                "key_user_id", "0"));
        ls.add("access_token"
                + "="
                + SpTools.getString(getApplicationContext(),
                "key_access_token", ""));
        ls.add("pid" + "=" + cid);

        // The outcome is ignored: success and failure callbacks are empty, so an acknowledgment
        // that is not delivered is not retried.
        HttpUtils.httpRequest(UserServer.NOTI_SERV, params, new ServiceListener() {
                    @Override
                    public void serviceSuccess(Object returnObj, Operation opreation, byte[] bytes) {

                    }

                    @Override
                    public void serviceFailure(int code, Object result, Operation opreation) {

                    }

                    @Override
                    public void serviceBefore(boolean b, Object msg, Operation opreation) {

                    }
                }, HttpUtils.HttpMethod.POST, Operation.NOTI_SERV, ls);
    }

    /**
     * Current log file; null until the first writeLog call.
     */
    File log_file;
    private boolean is_write = false;
    /**
     * Written in the connect worker's finally block and read by the scheduler thread, so it is
     * volatile to make the reset visible across threads.
     */
    private volatile boolean is_connecting = false;

    /**
     * Systype strings that messageArrived matches against the parsed payload. Those on the chat
     * topic are trimmed first; newsPush and healthAssistant on the broadcast topic are compared as
     * received.
     */
    private final String SYSTYPE_INFO = "newsPush";
    private final String SYSTYPE_OFFLINE = "offline";
    private final String SYSTYPE_CHAT = "newChat";
    private final String SYSTYPE_TEAM_CHAT = "teamChat";
    private final String SYSTYPE_HEALTHASSISTANT = "healthAssistant";
    private final String SYSTYPE_SYSTEM_MSG = "system_msg";
    private final String SYSTYPE_GROUPCHAT = "group_chat";
    private final String SYSTYPE_ENDTOPIC = "end_topic";
    private final String PersonalMessage = "personalMessage";
    private final String AdviserChat = "adviserChat";
    private final String HealthSolutions = "healthSolutions";
    private final String HealthReport = "healthReport";
    private final String ReadHealthReport = "readHealthReport";
    private final String MedicalHistoryReminds = "medicalHistoryReminds";
    private final String LifestyleReminds = "lifestyleReminds";
    /**
     * Callback that onCreate builds and init passes to the client; it must exist before init runs.
     */
    private MqttCallback mMqttCallBack;

}
