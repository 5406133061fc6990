/*
 * Receives MQTT push messages for the logged-in user and turns each JSON payload into a system
 * notification, in-app broadcasts and EventBus events, then reports the message's pid back to the
 * server. messageArrived runs on the MQTT client's callback thread. It filters by topic, login
 * state and puid, handles two sysType cases directly, and forwards every other recognised sysType
 * as a msg.what code to MsgPushHandler, which runs on the thread that built this object. Handler
 * branches share the NOTIF_TITLE, intent_msg and pi fields, and each branch must set them before
 * showNotification reads them. Most branches end with notiService, which records the highest pid
 * seen per user and sends the pid over HTTP.
 */
package com.melmerio.person.service;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.app.view.activity.message.QunMsgActivity;
import com.melmerio.core.AppHolder;
import com.melmerio.core.model.bean.BaseHistoryMsgListResp;
import com.melmerio.core.model.bean.HistoryMsgListBean;
import com.melmerio.core.util.PushParser;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.chat.ReceptionListActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.CheckReportActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthPhotoActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthReportActivity;
import com.melmerio.m.melmerio.modular.home.healthrecord.LifeStyleActivity;
import com.melmerio.m.melmerio.modular.main.MessageNewActivity;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.m.melmerio.modular.message.HealthZsActivity;
import com.melmerio.m.melmerio.modular.message.SysNewMsgActivity;
import com.melmerio.m.melmerio.modular.message.WarmActivity;
import com.melmerio.person.view.activity.index.healthadvise.AdviseMsgActivity;
import com.melmerio.person.view.activity.index.healthadvise.DoctorWordMsgActivity;
import com.melmerio.person.view.activity.index.healthadvise.GuwenMsgActivity;
import com.melmerio.person.view.activity.message.FreezeUserActivity;
import com.melmerio.person.view.activity.message.MsgHmActivity;
import com.melmerio.person.view.activity.message.OfflineActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListResp;
import com.melmerio.person_comm_library.model.bean.resp.BalanceRefundResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.OfflineResp;
import com.melmerio.person_comm_library.model.event.FreeCardEvent;
import com.melmerio.person_comm_library.model.event.MallOrderEvent;
import com.melmerio.person_comm_library.model.event.MsgEventNewChat;
import com.melmerio.person_comm_library.model.event.RecipeNewResp;
import com.melmerio.person_comm_library.model.event.RefreshMsgTuwenResp;
import com.melmerio.person_comm_library.model.yzp.HistoryMallMessage;
import com.melmerio.person_comm_library.model.yzp.InfoSimpleBean;
import com.melmerio.person_comm_library.model.yzp.MsgHealthBean;
import com.melmerio.person_comm_library.model.yzp.QunInfoBean;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.NotifyUtil;
import com.melmerio.person_comm_library.util.YytStringUtil;
import com.melmerio.person_comm_library.util.YytViewUtil;
import com.melmerio.person_comm_library.view.cmdoc.YuyueMessageActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class MsgPushCallback implements MqttCallback {
    private final String TAG = getClass().getSimpleName();
    public String myTopic_info = "YDY/broadcast-msg";
    /**
     * Built once per instance from APP_COMM_MAC, so it keeps the value that string had when the
     * object was created. messageArrived compares incoming topic names with it by exact equality:
     * the topic must be "YDY/p2p-" followed by that MAC string.
     */
    public String myTopic_chat = "YDY/p2p-"+ YytAppConfig.ReqCommParameter.APP_COMM_MAC;
    /**
     * Used for every broadcast, activity start, PendingIntent and SharedPreferences access. The
     * OFFINE and Freeze_User branches start activities with FLAG_ACTIVITY_NEW_TASK, so they work
     * even when this context is not an Activity.
     */
    private Context context;
    private NotificationManager mNotifMan;
    private final String LifeCon = "您好，您的生活方式信息还未完善，为了您的健康以及能详细地为您的健康做计划，希望您尽快完善。";
    private final String MedCon = "您好，您的病史信息还未完善，为了您的健康以及能详细地为您的健康做计划，希望您尽快完善。";
    /**
     * These values are passed as the number argument of showNotification, which hands them to
     * NotifyUtil. Health_Report, Monitoring_Report, Lifestyle_Reminds and the body-check and
     * registration reminders all pass WARM_TIPS_ID.
     */
    public static final int WARM_TIPS_ID = 4;
    public static final int HEALTH_ASSISTANT_NOTIFY_ID = 14;
    public static final int HEALTH_ZHUSHOU_NOTIFY_ID = 16;
    public static final int SYS_ANNONCE_ID = 16;
    public static final int HEALTH_MANAGER_NOTIFY_ID = 15;
    /**
     * Title for the next showNotification call, which reads it instead of taking a parameter. Each
     * branch assigns it first. A branch that skips the assignment, such as GROUPCHAT when no group
     * details are attached, shows whatever title the previous notification left here.
     */
    private String NOTIF_TITLE = "";
    /**
     * Rebuilt by each branch and wrapped into pi with request code 0. PendingIntents are matched
     * by component and action, not extras. A new one for the same activity with request code 0 and
     * FLAG_UPDATE_CURRENT therefore replaces the extras of the earlier one rather than adding a
     * second.
     */
    private Intent intent_msg;
    /**
     * Shared by all branches and also read later by FinalRecevier. That receiver uses whatever
     * value is stored here when it runs.
     */
    private PendingIntent pi;
    /**
     * The strings from here on are compared with the trimmed string form of a payload's sysType in
     * messageArrived. The comparison is case-sensitive, so each must match the server's value
     * exactly or the payload is dropped.
     */
    private final String SYSTYPE_INFO = "newsPush";
    private final String SYSTYPE_OFFLINE = "offline";
    private final String SYSTYPE_CHAT = "newChat";
    private final String SYSTYPE_TEAM_CHAT = "teamChat";
    private final String SYSTYPE_GROUPCHAT = "group_chat";
    private final String SYSTYPE_ENDTOPIC = "end_topic";
    private final String PersonalMessage = "personalMessage";
    private final String AdviserChat = "adviserChat";
    private final String HealthSolutions = "healthSolutions";
    private final String HealthReport = "healthReport";
    private final String ReadHealthReport = "readHealthReport";
    private final String MedicalHistoryReminds = "medicalHistoryReminds";//病史
    private final String LifestyleReminds = "lifestyleReminds";//生活方式
    private final String BODYCHECKTIPS = "bodyCheckTips";   //检查提醒
    private final String MONITORINGREPORT = "monitoringReport"; //体检报告
    private final String GROUP_NOTICE = "group_notice";//群通知
    private final String FREEZE_USER = "freeze_user";//账号冻结提醒
    private final String WORD_DIAGNOSE = "inquiry_topic_chat";//图文问诊消息
    private final String REGISTER_REMINDS = "registered_reminds";//挂号提醒
    private final String FREE_TEN_M_PUSH = "free_consult_reply";//免费咨询
    private final String DESPEAK_PUSH = "despeakNotify";//语音电话预约通知
    /**
     * The ints from here on are msg.what codes dispatched by MsgPushHandler. They must stay
     * distinct from each other and from the literal codes 7, 8, 10 and 82 used elsewhere.
     */
    private static final int Medical_History_Reminds = 99;
    private static final int Lifestyle_Reminds = 199;
    private static final int BODYCHECK_TIPS = 299;
    private static final int Monitoring_Report = 399;
    /**
     * MEDICAL_NOTIFY and MSG_RECIPE_NOTIFY share one handler branch, which reads the payload as
     * RecipeNewResp rather than HistoryMsgListBean.
     */
    private static final int MEDICAL_NOTIFY = 150;
    private static final int MSG_RECIPE_NOTIFY = 999;
    public static final String RECIPE_NOTIFY = "recipeNotify";
    public static final String RecipeNotify = "已为您开出处方，请导首页-健康档案-问诊记录中查看或购买哦。";
    private static final int DESPEAK_NOTIFY = 139;
    private static final int INFO_ARRIVE = 22;//通知查看 健康新闻
    private static final int MSG_ARRIVE = 11;
    private static final int OFFINE = 33;
    private static final int GROUPCHAT = 55;
    private static final int TEAM_CHAT = 44;
    private static final int Group_Notice = 499;
    private static final int Register_Reminds = 799;//挂号提醒
    /**
     * messageArrived sends this code for registered_reminds payloads, and the handler treats it
     * exactly like BODYCHECK_TIPS.
     */
    private static final int REGISTERED_REMINDS = 1699;//挂号提醒
    private static final int Word_Diagnose = 699;//图文私信
    private static final int Freeze_User = 599;//账号冻结提醒
    private static final int Health_Solutions = 66;//健康管理  健康方案
    private static final int Adviser_Chat = 12;//健康顾问
    private static final int Health_Report = 77;//健康报告
    private static final int Read_Health_Report = 177;//点顾健康报告
    public static final String MEDICALNOTIFY = "medicalNotify";
    /**
     * Ids of health-list entries whose follow flag is 1. getInfoList replaces the list whenever a
     * response carries a non-empty list; it stays null until the first such response.
     */
    private ArrayList<String> infos;
    public static final String mall_order = "mall_order";
    public static final String BALANCE_REFUND_TO_ACCOUNT = "apply_balance_consult_refund";
    private static final int MSG_MALL_SEND = 1499;
    private static final int MSG_BALANCE_REFUND = 1599;

    private static final int System_announcemetns = 899;

    private static final int MSG_MEDICATION_REMIND = 1099;
    public static final String MEDICATION_REMIND = "medication_remind";//服药提醒
    /**
     * doctor_batch_push payloads are dispatched under the Medical_History_Reminds code. They
     * therefore open WarmActivity under the warm-tips title, with number 3.
     */
    public static final String QUN_XIAOXI = "doctor_batch_push";//全科医生群发消息
    private static final int MSG_MEDICAL_REMIND = 1399;
    public static final String MEDICAL_REMIND = "medical_remind";//就医提醒
    private static final int MSG_HEALTH_REMIND = 1199;
    public static final String SYSTYPE_HEALTHASSISTANT = "healthAssistant";
    public static final String HEALTHREMIND = "healthRemind";
    private static final int MSG_CONSULT_REMIND = 1299;
    public static final String CONSULT_REMIND = "consultRemind";
    public static final String FREE_ADVICE = "free_advice";
    public static final String MSG_NEW_SYSTEM = "msg_new_system";
    public static final String SYSTEM_ANNOUNCEMENT = "system_announcement";
    public static final String SYSTYPE_SYSTEM_MSG = "system_msg";//系统消息
    public static final String MSG_HEALTH_MANAGER = "msg_health_manager";//健康管家
    public static final String MY_HEALTH_ADVISER = "my_health_advice";//我的健康顾问

    /**
     * Mirror of the per-uid maximum pid stored in SharedPreferences. notiService reloads it on
     * every call before comparing, so it never holds more than the stored value.
     */
    int buffMaxPid = 0;
    /**
     * Nicknames of uid "10000" group members already written to SharedPreferences during this
     * object's lifetime. The list only grows and is kept in memory only, so a new instance writes
     * each nickname once more.
     */
    private List<String> NickName = new ArrayList<>();

    /**
     * Must run on a thread that has a Looper, normally the main thread. The no-argument Handler
     * constructor binds MsgPushHandler to the calling thread's Looper and throws if there is none.
     * Every handler branch runs on that thread.
     */
    public MsgPushCallback(Context context) {
        this.context = context;
        handler = new MsgPushHandler();
    }

    /**
     * Only logs the loss; nothing in this class resubscribes or reconnects afterwards.
     */
    @Override
    public void connectionLost(Throwable throwable) {
        LogUtil.w(TAG, "connectionLost----------" + throwable.getStackTrace().toString());
    }

    /**
     * Runs on the MQTT client's callback thread. Parsing and lookups here are not wrapped in a
     * try, so an exception propagates to the MQTT client instead of being dropped the way handler
     * branches drop theirs.
     */
    @Override
    public void messageArrived(String topicName, MqttMessage message) throws Exception {
        // Logs the expected chat topic next to the actual topic and the raw payload, so a mismatch
        // is visible when a message is ignored.
        if (OriginalApplication.IS_DEBUG) {
            LogUtil.w(TAG, myTopic_chat);
            LogUtil.w(TAG, topicName);
            LogUtil.w(TAG, message.toString());
        }
        // Three gates apply in order: exact topic, logged-in state, then puid. A puid of "0"
        // accepts any user; any other puid must equal the cached uid. For example, with uid
        // "1234", puid "0" or "1234" passes and "5678" is dropped silently.
        if (topicName.equals(myTopic_chat)) {
            boolean is_login = PersonAppHolder.CacheData.isLogin();
            if (is_login) {
                // Parsed here only to read puid, sysType and pid. Each branch reparses the raw
                // string into the bean type it needs.
                BaseHistoryMsgListResp parser = JsonUtil.fromJson(message.toString(), BaseHistoryMsgListResp.class);
                if (parser.getPuid().equals("0") || parser.getPuid().equals(PersonAppHolder.CacheData.getUid())) {

                    // The switch handles two sysType values inline on the MQTT thread. Its break
                    // only leaves the switch, so the string comparison chain below still runs for
                    // every payload that has a sysType.
                    if (parser.getSysType() != null) {
                        switch (parser.getSysType()) {
                            case inquiry_topic_chat_app:
                                // Reparsed as HistoryMsgListResp so the whole list can travel in
                                // MsgEventNewChat. A missing or empty data list skips every step
                                // of this case, including the event and the broadcast.
                                HistoryMsgListResp chatHistoryResp = JsonUtil.fromJson(message.toString(), HistoryMsgListResp.class);
                                if (chatHistoryResp.getData() != null && chatHistoryResp.getData().size() > 0) {
                                    HistoryMsgListResp.HistoryMsg historyMsg = chatHistoryResp.getData().get(0);
                                    String content;
                                    // The notification text comes from data[0]: msgtype "2" shows
                                    // the picture placeholder string, "3" the voice placeholder,
                                    // and anything else the raw content.
                                    if ("2".equals(historyMsg.getMsgtype())) {
                                        content = context.getString(R.string.message_type_pic);
                                    } else if ("3".equals(historyMsg.getMsgtype())) {
                                        content = context.getString(R.string.message_type_voice);
                                    } else {
                                        content = historyMsg.getContent();
                                    }
                                    // tUid stays 0 unless the sender uid passes
                                    // StringUtil.isNumeric. In that case it is parsed as a long
                                    // and narrowed by YytStringUtil.getInt, then used as the id
                                    // argument of YytViewUtil.showNotification. A digit string
                                    // beyond long range makes Long.parseLong throw out of
                                    // messageArrived.
                                    int tUid = 0;
                                    MsgEventNewChat msgEventNewChat = new MsgEventNewChat();
                                    msgEventNewChat.setHistoryMsgListResp(chatHistoryResp);
                                    EventBus.getDefault().post(msgEventNewChat);
                                    HistoryMsgListResp.HistoryMsg msg = chatHistoryResp.getData().get(0);
                                    String tUidStr = msg.getUid();
                                    if (StringUtil.isNumeric(tUidStr)) {
                                        tUid = YytStringUtil.getInt(Long.parseLong(tUidStr));
                                    }
                                    String title;
                                    // With no username, the title is the formatted new-message
                                    // string with the picture-text consultation label. Otherwise
                                    // it is the username followed by 医生, so username "X" gives
                                    // "X医生".
                                    if (msg.getUsername() == null) {
                                        title = context.getString(R.string.new_msg_notify_tips, context.getString(R.string.tuwen_diagnose_titlebar));
                                    } else {
                                        title = msg.getUsername()+"医生";
                                    }
                                    // The notification opens MessageNewActivity with extra
                                    // linsi_content_3 = 3. RefreshMsgTuwenResp and the new_notify
                                    // broadcast then let any open screens refresh.
                                    Intent messageIntent = new Intent(context, MessageNewActivity.class);
                                    messageIntent.putExtra("linsi_content_3", 3);
                                    YytViewUtil.showNotification(context,  title, content, messageIntent, tUid);
                                    EventBus.getDefault().post(new RefreshMsgTuwenResp());
                                    Intent acIntent = new Intent();
                                    acIntent.setAction("new_notify");
                                    context.sendBroadcast(acIntent);
                                }
                                break;
                            case end_topic_app:
                                // Also handled inline on the MQTT thread, yet it writes the
                                // NOTIF_TITLE, intent_msg and pi fields that handler branches use
                                // on the Looper thread. The conversation-ended notification uses
                                // number 55 and opens ReceptionListActivity with
                                // FLAG_ACTIVITY_CLEAR_TOP. The outer parser's pid is then reported
                                // through notiService.
                                MsgEventNewChat msgEventNewChatEnd = new MsgEventNewChat();
                                HistoryMsgListResp historyMsgListResp = JsonUtil.fromJson(message.toString(), HistoryMsgListResp.class);
                                msgEventNewChatEnd.setHistoryMsgListResp(historyMsgListResp);
                                EventBus.getDefault().post(msgEventNewChatEnd);

                                NOTIF_TITLE = "问诊医生会话结束";
                                intent_msg = new Intent(context, ReceptionListActivity.class);
                                intent_msg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                                showNotification("会话结束", pi, 55);
                                EventBus.getDefault().post(new RefreshMsgTuwenResp());
                                notiService(parser.getPid());
                                break;
                            default:
                                break;
                        }
                        // Each recognised sysType string maps to one msg.what code, and the raw
                        // JSON travels as msg.obj so the branch can parse it into its own bean.
                        // newChat and free_consult_reply both map to MSG_ARRIVE. A value matching
                        // none of the constants falls through with no notification, no notiService
                        // and no new_notify.
                        if (parser.getSysType().toString().trim().equals(SYSTYPE_CHAT) || parser.getSysType().toString().trim().equals(FREE_TEN_M_PUSH)) {                   //新消息
                            Message msg = Message.obtain();
                            msg.what = MSG_ARRIVE;
                            msg.obj = message.toString();
                            handler.sendMessage(msg);
                        } else if (parser.getSysType().toString().trim().equals(MEDICALNOTIFY)) {
                            Message msg = Message.obtain();
                            msg.what = MEDICAL_NOTIFY;
                            msg.obj = message.toString();
                            handler.sendMessage(msg);
                        } else if (parser.getSysType().toString().trim().equals(DESPEAK_PUSH)) {    //语音电话预约通知
                            Message msg = Message.obtain();
                            msg.what = DESPEAK_NOTIFY;
                            msg.obj = message.toString();
                            handler.sendMessage(msg);
                        } else if (parser.getSysType().toString().trim().equals(SYSTYPE_OFFLINE)) {      //下线提醒
                            handler.sendEmptyMessage(OFFINE);
                        } else if (parser.getSysType().toString().trim().equals(SYSTYPE_TEAM_CHAT)) {        //团队群聊
                            Message msg = Message.obtain();
                            msg.what = TEAM_CHAT;
                            msg.obj = message.toString();
                            handler.sendMessage(msg);
                        } else if (parser.getSysType().toString().trim().equals(SYSTYPE_GROUPCHAT)) {        //群聊天
                            // Reparsed to reach members. A missing or empty members list throws on
                            // this lookup before anything is queued.
                            HistoryMsgListBean groupresp = JsonUtil.fromJson(message.toString(), HistoryMsgListBean.class);
                            // Group messages whose first member is the current user are not
                            // forwarded. The raw payload travels in the message's data under
                            // "json", because msg.obj is left for the group's details, which are
                            // not looked up here.
                            if (!groupresp.getMembers().get(0).getUid().equals(PersonAppHolder.CacheData.getUid())) {
                                Message msg = Message.obtain();
                                msg.what = GROUPCHAT;
                                Bundle data = new Bundle();
                                data.putString("json", message.toString());
                                msg.setData(data);
                                handler.sendMessage(msg);
                            }
                        } else if (parser.getSysType().toString().trim().equals(SYSTYPE_ENDTOPIC)) {        //结束会话
                            // End-of-topic uses the literal code 10. Its branch broadcasts the
                            // topic id without showing a notification.
                            Message ms = Message.obtain();
                            ms.obj = message.toString();
                            ms.what = 10;
                            handler.sendMessage(ms);
                        } else if (parser.getSysType().toString().trim().equals(PersonalMessage)) {        //个人中心推送消息
                            // Personal-center pushes use the literal code 82, which shows a
                            // health-assistant notification in the handler.
                            Message zg = Message.obtain();
                            zg.obj = message.toString();
                            zg.what = 82;
                            handler.sendMessage(zg);
                        } else if (parser.getSysType().toString().trim().equals(AdviserChat)) {        //消息咨询推送消息
                            Message msg = Message.obtain();
                            msg.what = Adviser_Chat;
                            msg.obj = message.toString();
                            handler.sendMessage(msg);
                        } else if (parser.getSysType().toString().trim().equals(WORD_DIAGNOSE)) {        //图文私信
                            Message msg = Message.obtain();
                            msg.what = Word_Diagnose;
                            msg.obj = message.toString();
                            handler.sendMessage(msg);
                        } else if (parser.getSysType().toString().trim().equals(HealthSolutions)) {        //健康管理推送消息
                            Message msg = Message.obtain();
                            msg.what = Health_Solutions;
                            msg.obj = message.toString();
                            handler.sendMessage(msg);
                        } else if (parser.getSysType().toString().trim().equals(HealthReport)) {         //健康读取报告
                            Message zg = Message.obtain();
                            zg.obj = message.toString();
                            zg.what = Health_Report;
                            handler.sendMessage(zg);
                        } else if (parser.getSysType().toString().trim().equals(ReadHealthReport)) {      //健康报告批阅
                            Message zg = Message.obtain();
                            zg.obj = message.toString();
                            zg.what = Read_Health_Report;
                            handler.sendMessage(zg);
                            //温馨提醒 病史提醒
                        } else if (parser.getSysType().toString().trim().equals(QUN_XIAOXI)) {
                            // Dispatched under the Medical_History_Reminds code. That branch shows
                            // the warm-tips notification with number 3 and, unlike the other
                            // reminder branches, sends no update broadcast.
                            Message err_msg = Message.obtain();
                            err_msg.obj = message.toString();
                            err_msg.what = Medical_History_Reminds;
                            handler.sendMessage(err_msg);
                        } else if (parser.getSysType().toString().trim().equals(BODYCHECKTIPS)) {// 检查提醒
                            Message body_msg = Message.obtain();
                            body_msg.obj = message.toString();
                            body_msg.what = BODYCHECK_TIPS;
                            handler.sendMessage(body_msg);
                        } else if (parser.getSysType().toString().trim().equals(MONITORINGREPORT)) {// 检查结果
                            Message mo_msg = Message.obtain();
                            mo_msg.obj = message.toString();
                            mo_msg.what = Monitoring_Report;
                            handler.sendMessage(mo_msg);
                        } else if (parser.getSysType().toString().trim().equals(GROUP_NOTICE)) {// 群通知
                            Message gn_msg = Message.obtain();
                            gn_msg.obj = message.toString();
                            gn_msg.what = Group_Notice;
                            handler.sendMessage(gn_msg);
                        } else if (parser.getSysType().toString().trim().equals(FREEZE_USER)) {// 账号冻结提醒
                            Message fz_msg = Message.obtain();
                            fz_msg.obj = message.toString();
                            fz_msg.what = Freeze_User;
                            handler.sendMessage(fz_msg);
                        } else if (parser.getSysType().toString().trim().equals(REGISTER_REMINDS)) {// 挂号提醒
                            Message regster_msg = Message.obtain();
                            regster_msg.obj = message.toString();
                            regster_msg.what = REGISTERED_REMINDS;
                            handler.sendMessage(regster_msg);
                        } else if (parser.getSysType().toString().trim().equals(SYSTEM_ANNOUNCEMENT)) {// 系统公告
                            Message regster_msg = Message.obtain();
                            regster_msg.obj = message.toString();
                            regster_msg.what = System_announcemetns;
                            handler.sendMessage(regster_msg);
                        } else if (parser.getSysType().toString().trim().equals(RECIPE_NOTIFY)) {// 提醒购买处方
                            Message regster_msg = Message.obtain();
                            regster_msg.obj = message.toString();
                            regster_msg.what = MSG_RECIPE_NOTIFY;
                            handler.sendMessage(regster_msg);
                        } else if (parser.getSysType().toString().trim().equals(MEDICATION_REMIND)) {// 服药提醒
                        } else if (parser.getSysType().toString().trim().equals(MEDICAL_REMIND)) {// 就医提醒
                            Message regster_msg = Message.obtain();
                            regster_msg.obj = message.toString();
                            regster_msg.what = MSG_MEDICAL_REMIND;
                            handler.sendMessage(regster_msg);
                        } else if (parser.getSysType().toString().trim().equals(HEALTHREMIND)) {// 健康提醒
                            Message regster_msg = Message.obtain();
                            regster_msg.obj = message.toString();
                            regster_msg.what = MSG_HEALTH_REMIND;
                            handler.sendMessage(regster_msg);
                        } else if (parser.getSysType().toString().trim().equals(CONSULT_REMIND)) {// 咨询提醒
                            Message regster_msg = Message.obtain();
                            regster_msg.obj = message.toString();
                            regster_msg.what = MSG_CONSULT_REMIND;
                            handler.sendMessage(regster_msg);
                        } else if (parser.getSysType().toString().trim().equals(mall_order)) {// 商城推送
                            Message regster_msg = Message.obtain();
                            regster_msg.obj = message.toString();
                            regster_msg.what = MSG_MALL_SEND;
                            handler.sendMessage(regster_msg);
                        } else if (parser.getSysType().toString().trim().equals(BALANCE_REFUND_TO_ACCOUNT)) {// 余额退款
                            Message regster_msg = Message.obtain();
                            regster_msg.obj = message.toString();
                            regster_msg.what = MSG_BALANCE_REFUND;
                            handler.sendMessage(regster_msg);
                        }
                    }
                }
            }
        } else if (topicName.equals(myTopic_info)) {

        }
    }

    /**
     * Called for messages this client publishes; it only logs whether the delivery token reports
     * completion.
     */
    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        LogUtil.w(TAG, "deliveryComplete---------" + iMqttDeliveryToken.isComplete());
    }

    /**
     * Shows one notification whose title is NOTIF_TITLE and whose ticker and content are both the
     * given text, so callers must set NOTIF_TITLE first. Text of 20 characters or more is cut to
     * its first 20 and "..." is appended: 25 characters become 23, and exactly 20 also become 23.
     * The title is never shortened. Any exception, including one from a null text, is caught and
     * printed, nothing is shown, and the caller continues.
     */
    private void showNotification(String text, PendingIntent pi, int number) {
        try {
            int smallIcon;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                smallIcon = R.drawable.push_icon;
            } else {
                smallIcon = R.drawable.ydy_icon;
            }
            if (text.length() >= 20) {
                text = text.substring(0, 20) + "...";
            }
            final String ticker = text;
            final String title = NOTIF_TITLE;
            final String content = text;

            NotifyUtil notify1 = new NotifyUtil(context, number);
            notify1.notify_normal_singline(pi, smallIcon, ticker, title, content, true, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned in the constructor. messageArrived and getInfoList's response callback both post to
     * it.
     */
    private Handler handler;

    /**
     * Dispatches on msg.what through one if-else chain. Every branch that completes falls through
     * to the shared new_notify broadcast at the end, while an early return or a caught exception
     * skips it. Codes with an empty branch or no branch at all, such as TEAM_CHAT or INFO_ARRIVE
     * from getInfoList, produce only that broadcast. Most branches parse msg.obj with
     * PushParser.ArrivedMsgParser and read only data[0].
     */
    private class MsgPushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The try covers every branch. A malformed payload, a null field or an index into an
            // empty data list only prints a stack trace and drops the message, with no notiService
            // and no new_notify.
            try {
                /**
                 * 商城消息推送
                 */
                if (msg.what == MSG_MALL_SEND) {
                    // The notification and notiService need a non-null parse with a non-empty data
                    // list. MallOrderEvent is posted for every mall payload, even when data is
                    // missing or empty.
                    HistoryMallMessage data = JsonUtil.fromJson((String) msg.obj, HistoryMallMessage.class);
                    if (data != null && data.getData() != null && data.getData().size() > 0) {
                        intent_msg = new Intent(context, MessageNewActivity.class);
                        intent_msg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                        NOTIF_TITLE = "商城订单消息";
                        showNotification(data.getData().get(0).getContent(), pi, 0);
                        notiService(data.getPid());
                    }
                    EventBus.getDefault().post(new MallOrderEvent());
                } else if (msg.what == DESPEAK_NOTIFY) {

                    /***
                     * 语音电话预约通知
                     *
                     * **/
                    String str = (String) msg.obj;
                    // Title and text both come from data[0]. The intent carries doc_bespeak_id
                    // with FLAG_ACTIVITY_SINGLE_TOP, so a YuyueMessageActivity already on top
                    // receives the new intent instead of a second copy being started.
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(str);
                    NOTIF_TITLE = parser.getData().get(0).getTitle();
                    String tishi = parser.getData().get(0).getContent();
                    intent_msg = new Intent(context, YuyueMessageActivity.class);
                    intent_msg.putExtra("doc_bespeak_id", parser.getData().get(0).getDespeak_id());
                    intent_msg.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(tishi, pi, 0);
                    notiService(parser.getPid());
                } else if (msg.what == MSG_ARRIVE) {    //全科医生回复
                    String str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(str);
                    // The msg_arrived broadcast goes out before any check, so listeners get the
                    // raw JSON and topic id even when the notification below is suppressed.
                    Intent intent = new Intent();
                    intent.setAction("msg_arrived");
                    intent.putExtra("new_msg", str);
                    intent.putExtra("new_msg_rece_topic_id", parser.getData().get(0).getTopic_id());
                    context.sendBroadcast(intent);
                    NOTIF_TITLE = "全科医生回复了一条消息 ";
                    String tishi = parser.getData().get(0).getContent();
                    // Content containing "herf" is reduced to the text between the last quote plus
                    // two and the last "</a>". For `<a herf="x">Open</a>`, the last quote sits
                    // just before ">", so +2 lands on "O" and the result is "Open".
                    if (tishi.contains("herf")) {
                        tishi = tishi.substring(tishi.lastIndexOf("\"") + 2, tishi.lastIndexOf("</a>"));
                    }
                    intent_msg = new Intent(context, AdviseMsgActivity.class);
                    intent_msg.putExtra("topic_id", parser.getData().get(0).getTopic_id());
                    intent_msg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    LogUtil.e("===========mSGCall", "" + PersonAppHolder.CacheData.is_free_live);
                    // uid 为 99999 的消息或免费直播时不弹通知
                    if (!parser.getData().get(0).getUid().equals("99999") && !PersonAppHolder.CacheData.is_free_live) {
                        showNotification(tishi, pi, 0);
                    }
                    // notiService runs whether or not the notification was suppressed, so the pid
                    // is still recorded and reported.
                    notiService(parser.getPid());
                } else if (msg.what == MSG_MEDICATION_REMIND) {
                } else if (msg.what == OFFINE) {                       // 下线
                    NOTIF_TITLE = "下线提醒";
                    String xiaxian = "您的帐号在其他设备登录";

                    // Login state is cleared before the notification and broadcasts go out, so
                    // receivers of com.melmerio.m.offline and the OfflineResp event already see a
                    // logged-out cache.
                    PersonAppHolder.CacheData.setLoginResp(null);
                    PersonAppHolder.CacheData.setLogi(false);
                    // Flags 0 instead of FLAG_UPDATE_CURRENT: if a PendingIntent with request code
                    // 0 for WorkMainActivity already exists, it is returned unchanged.
                    pi = PendingIntent.getActivity(context, 0, new Intent(context, WorkMainActivity.class), 0);
                    showNotification(xiaxian, pi, 0);

                    OriginalApplication.IS_HAS_CARD = false;
                    EventBus.getDefault().post(new FreeCardEvent());
                    EventBus.getDefault().post(new OfflineResp());
                    Intent intent1 = new Intent();
                    intent1.setAction("com.melmerio.m.offline");
                    context.sendBroadcast(intent1);

                    // Uses only hours and minutes in the device's default time zone, taken when
                    // the message is handled. Handling at 14:05 gives content that begins
                    // "当前帐号于14:05分".
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String date = sdf.format(new Date());
                    String content = "当前帐号于" + date + "分在其它设备上登录。若非本人操作，你的登录密码可能已泄漏，请及时修改密码";
                    Intent intent3 = new Intent(AppHolder.getApplicationContext(),
                            OfflineActivity.class);
                    intent3.putExtra("linsi_content", content);
                    // FLAG_ACTIVITY_NEW_TASK is required because context need not be an Activity,
                    // and starting an activity from a non-Activity context without it throws.
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent3);
                } else if (msg.what == GROUPCHAT) {                    //群聊页面通知
                    // msg.obj must be a QunDetail or null here; the message itself is read from
                    // the message's data.
                    QunInfoBean.QunDetail qd = (QunInfoBean.QunDetail) msg.obj;
                    // The raw JSON comes from the message's data under "json". data[0] holds the
                    // message fields, and members[0] supplies the nickname, uid and icon used
                    // below.
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(msg.getData().getString("json"));
                    int ruser_ytpe = parser.getData().get(0).getRuser_type();
                    // is_mentioned == 1 sets the boolean preference "@" + gid to true; for gid
                    // "42" the key is "@42". Nothing in this class clears it.
                    if (parser.getData().get(0).getIs_mentioned() == 1) {
                        SharedPreUtil.setBoolean(context, "@" + parser.getData().get(0).getGid(), true);
                    }

                    if (qd != null) {
                        NOTIF_TITLE = qd.getGroup_name();
                    }
                    String nickname;
                    // Falls back to the member's name when nickname is empty. A null nickname
                    // throws, and the outer catch drops the message.
                    if (!parser.getMembers().get(0).getNickname().equals("")) {
                        nickname = parser.getMembers().get(0).getNickname();
                    } else {
                        nickname = parser.getMembers().get(0).getName();
                    }

                    // 保存 uid 为 10000 的群成员昵称
                    if (parser.getData().get(0).getUid().equals("10000") && !NickName.contains(nickname)) {
                        SharedPreUtil.setString(AppHolder.getApplicationContext(), "10000" + parser.getData().get(0).getGid(), nickname);
                        NickName.add(nickname);
                    }
                    String image_url = parser.getData().get(0).getImage();
                    ShowMsgBean smb = new ShowMsgBean();
                    if (parser.getData().get(0).getMsgtype().equals("2")) {
                        smb.setContent("[图片]");
                    } else if (parser.getData().get(0).getMsgtype().equals("3")) {
                        smb.setContent("[常见问题]" + parser.getData().get(0).getTitle());
                    } else if (parser.getData().get(0).getMsgtype().equals("4")) {
                        smb.setContent("[健康资讯]" + parser.getData().get(0).getTitle());
                    } else if (parser.getData().get(0).getSystype().equals("2") && parser.getData().get(0).getExtend() != null
                            && parser.getData().get(0).getContent().contains("您已被禁言")) {
                        smb.setContent("[禁言]" + parser.getData().get(0).getContent());
                    } else {
                        smb.setContent(parser.getData().get(0).getContent());
                    }
                    HistoryMsgListBean.HistoryMsg hmg = new HistoryMsgListBean.HistoryMsg();
                    hmg.setId(parser.getData().get(0).getId());
                    hmg.setGid(parser.getData().get(0).getGid());
                    hmg.setUid(parser.getMembers().get(0).getUid());
                    hmg.setIcon(parser.getMembers().get(0).getUser_image());
                    // systype "3" is stored as "2" in the rebuilt message, so receivers of
                    // groupchat update see only the mapped value. The extend check below still
                    // reads the original systype from data[0].
                    if (parser.getData().get(0).getSystype().equals("3")) {
                        hmg.setSystype("2");
                    } else {
                        hmg.setSystype(parser.getData().get(0).getSystype());
                    }
                    hmg.setMsgtype(parser.getData().get(0).getMsgtype());
                    hmg.setLink(parser.getData().get(0).getLink());
                    hmg.setIs_mentioned(parser.getData().get(0).getIs_mentioned());
                    // For systype "2" with an extend, the message is dropped (no broadcast,
                    // notification or notiService) unless tuid or ruid equals the logged-in uid.
                    if (parser.getData().get(0).getSystype().equals("2") && parser.getData().get(0).getExtend() != null) {
                        HistoryMsgListBean.Extend extend = parser.getData().get(0).getExtend();
                        String login_id = PersonAppHolder.CacheData.getUid();
                        if (!extend.getTuid().equals(login_id) && !extend.getRuid().equals(login_id)) {
                            return;
                        }
                        hmg.setExtend(parser.getData().get(0).getExtend());
                    }
                    // ctime is the handling time in whole seconds, not a payload value:
                    // 1700000000123 ms becomes "1700000000".
                    hmg.setCtime("" + System.currentTimeMillis() / 1000L);
                    hmg.setContent(parser.getData().get(0).getContent());
                    // Image paths are relative. uid "10000" messages are prefixed with
                    // ServiceURL.HEALTH_SERVICEURL, all others with ServiceURL.SERVICEURL.
                    if (parser.getData().get(0).getUid().equals("10000")) {
                        hmg.setImage(ServiceURL.HEALTH_SERVICEURL + image_url);
                    } else {
                        hmg.setImage(ServiceURL.SERVICEURL + image_url);
                    }
                    hmg.setRuser_type(ruser_ytpe);
                    // The fixed nickname 专家助手 replaces the member's nickname only when ruser_type
                    // is 0 and uid is "10000". The notification text below still uses the member's
                    // own nickname.
                    if (ruser_ytpe == 0 && parser.getData().get(0).getUid().equals("10000")) {
                        hmg.setNickname("专家助手");
                    } else {
                        hmg.setNickname(nickname);
                    }
                    Intent intent = new Intent();
                    intent.setAction("groupchat update");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("new_msg", hmg);
                    intent.putExtras(bundle);
                    // Sent as an ordered broadcast with no permission, so receivers run one at a
                    // time in priority order and any of them may abort it. The notification below
                    // is shown regardless.
                    context.sendOrderedBroadcast(intent, null);

                    String noti_msg = nickname + " : "
                            + parser.getData().get(0).getContent();
                    Bundle arg = new Bundle();
                    arg.putString("gid", parser.getData().get(0).getGid());
                    // gicon and gname are added only when group details are present. Otherwise
                    // QunMsgActivity receives just gid and the expert name and icon.
                    if (qd != null) {
                        arg.putString("gicon", qd.getGroup_icon());
                        arg.putString("gname", qd.getGroup_name());
                    }
                    arg.putString("expert_name", parser.getMembers().get(0).getNickname());
                    arg.putString("expert_icon", parser.getMembers().get(0).getUser_image());
                    intent_msg = new Intent(context, QunMsgActivity.class);
                    intent_msg.putExtras(arg);
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);

                    // A stored value of "1" under gid_not_disturb + gid suppresses only the
                    // notification. The groupchat update broadcast above and notiService below
                    // still run.
                    String jsonstr = SharedPreUtil.getString(context,
                            "gid_not_disturb" + parser.getData().get(0).getGid(), "");
                    if (!jsonstr.equals("1")) {
                        showNotification(noti_msg, pi, 0);
                    }
                    notiService(parser.getPid());
                } else if (msg.what == TEAM_CHAT) {
                    //团队群聊
                } else if (msg.what == 10) {

                    String str = (String) msg.obj;
                    // The topic id for the end_topic broadcast is taken from data[0].id.
                    HistoryMsgListBean obj = PushParser.ArrivedMsgParser(str);
                    String topic_id = obj.getData().get(0).getId();
                    Intent intent = new Intent();
                    intent.setAction("end_topic");
                    intent.putExtra("topic_id", topic_id);
                    context.sendBroadcast(intent);
                    notiService(obj.getPid());
                } else if (msg.what == Health_Solutions) {          //健康管理 健康方案

                    String str = (String) msg.obj;
                    // A null or blank payload returns early and skips new_notify. Everything else
                    // in this branch runs only when data[0].tuid equals the cached uid.
                    if (str == null || str.trim().length() < 1) {
                        return;
                    }
                    HistoryMsgListBean obj = PushParser.ArrivedMsgParser(str);
                    if (obj != null && obj.getData().get(0).getTuid().equals(PersonAppHolder.CacheData.getUid())) {
                        NOTIF_TITLE = "健康管理";
                        String noti_msg = obj.getData().get(0).getContent();
                        intent_msg = new Intent(context, MsgHmActivity.class);
                        pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                        //发送广播，不显示消息通知，如果没有监听到，则显示消息通知
                        Intent intent11 = new Intent();
                        intent11.setAction("is_get");
                        Bundle b = new Bundle();
                        b.putBoolean("flag", false);
                        // The text is saved under noti_msg because FinalRecevier reads it from
                        // SharedPreferences, not from the broadcast.
                        SharedPreUtil.setString(context, "noti_msg", noti_msg);
                        b.putString("noti_msg", noti_msg);
                        intent11.putExtras(b);
                        // The "flag" put in the intent's extras is not what FinalRecevier checks.
                        // The initial result extras passed here are null, so the receiver sees
                        // flag true only if some receiver of is_get writes it into the result
                        // extras. The initial result code is Activity.RESULT_CANCELED.
                        context.sendOrderedBroadcast(intent11,
                                null, FinalRecevier, null,
                                Activity.RESULT_CANCELED, null, null);

                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("is_get");
                        MsgHealthBean mb = new MsgHealthBean();
                        mb.setCtime(transferLongToDate("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
                        obj.getData().get(0).getType();

                        // healthManager update is sent straight away, whether or not the is_get
                        // chain ends by showing a notification.
                        Intent intent5 = new Intent();
                        intent5.setAction("healthManager update");
                        context.sendBroadcast(intent5);
                        notiService(obj.getPid());
                    }
                } else if (msg.what == Health_Report) {                //健康评估
                    String str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(str);
                    // The text is fixed; the payload is parsed only for its pid. The intent
                    // carries from_noti = true, and the notification uses WARM_TIPS_ID.
                    String noti_msg = "您好，您有一份健康评估报告！";
                    intent_msg = new Intent(context, HealthReportActivity.class);
                    intent_msg.putExtra("from_noti", true);
                    NOTIF_TITLE = "健康管理 ";
                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(noti_msg, pi, WARM_TIPS_ID);
                    Intent intent3 = new Intent();
                    intent3.setAction("healthManager update");
                    context.sendBroadcast(intent3);
                    notiService(parser.getPid());
                } else if (msg.what == Read_Health_Report) {           //健康批阅报告
                    String str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(str);
                    LogUtil.e("=====come","jinalile");
                    // Only reports addressed to the cached uid continue. A null parse or a
                    // different tuid returns early and skips new_notify.
                    if (parser == null || !parser.getData().get(0).getTuid().equals(PersonAppHolder.CacheData.getUid())) {
                        return;
                    };
                    LogUtil.e("=====come","jinalile2222");
                    intent_msg = new Intent(context, HealthPhotoActivity.class);
                    NOTIF_TITLE = "健康报告批阅消息 ";
                    intent_msg.putExtra("report_id", parser.getData().get(0).getId());
                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();

                    showNotification(tishi, pi, 50);

                    Intent intent3 = new Intent();
                    intent3.setAction("system_msg2 update");
                    context.sendBroadcast(intent3);
                    notiService(parser.getPid());
                } else if (msg.what == Adviser_Chat) {  //消息咨询 健康顾问

                    String str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(str);
                    // The adviser_chat broadcast carries the raw JSON before the notification is
                    // built. The notification opens GuwenMsgActivity single-top, with topic_id and
                    // adviser_id taken from data[0].topic_id and data[0].uid.
                    Intent intent = new Intent();
                    intent.setAction("adviser_chat");
                    intent.putExtra("new_msg", str);
                    context.sendBroadcast(intent);
                    NOTIF_TITLE = "健康顾问回复了一条消息 ";
                    String tishi = parser.getData().get(0).getContent();
                    if (tishi.contains("herf")) {
                        tishi = tishi.substring(tishi.lastIndexOf("\"") + 2, tishi.lastIndexOf("</a>"));
                    }
                    intent_msg = new Intent(context, GuwenMsgActivity.class);
                    intent_msg.putExtra("topic_id", parser.getData().get(0).getTopic_id());
                    intent_msg.putExtra("adviser_id", parser.getData().get(0).getUid());

                    intent_msg.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // 设置通知的事件消息
                    pi = PendingIntent.getActivity(context, 0,intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(tishi, pi, 0);
                    notiService(parser.getPid());

                } else if (msg.what == Word_Diagnose) {  //图文私信

                    String str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(str);
                    Intent intent = new Intent();
                    intent.setAction("word_diagnose");
                    intent.putExtra("new_msg", str);
                    context.sendBroadcast(intent);
                    // The title joins account[0].username and the full content with a full-width
                    // colon. Only the text argument is shortened by showNotification, so this
                    // title can be long.
                    NOTIF_TITLE = parser.getAccount().get(0).getUsername() + "：" + parser.getData().get(0).getContent();
                    String tishi = parser.getData().get(0).getContent();
                    if (tishi.contains("herf")) {
                        tishi = tishi.substring(tishi.lastIndexOf("\"") + 2, tishi.lastIndexOf("</a>"));
                    }

                    intent_msg = new Intent(context, DoctorWordMsgActivity.class);
                    Bundle b = new Bundle();
                    b.putString("doctor_img", parser.getAccount().get(0).getIcon());
                    b.putString("apply_id", parser.getData().get(0).getApply_id());
                    b.putString("topic_id", parser.getData().get(0).getTopic_id());
                    b.putString("doctor_name", parser.getAccount().get(0).getUsername());
                    b.putString("doctor_id", parser.getAccount().get(0).getUid());
                    intent_msg.putExtras(b);
                    intent_msg.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // 设置通知的事件消息
                    pi = PendingIntent.getActivity(context, 0,intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    // The number is Word_Diagnose - 688 = 699 - 688 = 11.
                    showNotification(tishi, pi, Word_Diagnose - 688);
                    notiService(parser.getPid());
                } else if (msg.what == Freeze_User) {    //账号冻结提醒

                    // NOTIF_TITLE is set before the null check, so even a null payload changes the
                    // shared title seen by later notifications.
                    NOTIF_TITLE = "帐号冻结提醒";
                    String s = (String) msg.obj;
                    if (s == null) {
                        return;
                    }
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(s);
                    String xiaxian = parser.getData().get(0).getContent();
                    // Same logout sequence as OFFINE, except IS_HAS_CARD and FreeCardEvent are
                    // left untouched and FreezeUserActivity shows the server's content instead of
                    // a local message.
                    PersonAppHolder.CacheData.setLoginResp(null);
                    PersonAppHolder.CacheData.setLogi(false);

                    pi = PendingIntent.getActivity(context, 0, new Intent(context, WorkMainActivity.class), 0);
                    EventBus.getDefault().post(new OfflineResp());
                    showNotification(xiaxian, pi, 0);

                    Intent intent1 = new Intent();
                    intent1.setAction("com.melmerio.m.offline");
                    context.sendBroadcast(intent1);
                    Intent intent3 = new Intent(AppHolder.getApplicationContext(),
                            FreezeUserActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.putExtra("content", xiaxian);
                    context.startActivity(intent3);
                } else if (msg.what == 7) {
                    // Code 7 starts the asynchronous health-list request; its response posts
                    // INFO_ARRIVE back to this handler later.
                    getInfoList();
                } else if (msg.what == 8) {    //健康助手，按用户条件过滤
                    // Filters a health-assistant push against the user's stored profile, and every
                    // failed criterion returns with no notification, notiService or new_notify.
                    // The value meaning "no filter" differs per field: "0" for bf_state, flup,
                    // target_level, company_id, pharmacy_id and mhi_id; "-1" for program_state and
                    // has_adviser; "" for stime, etime and wd. A null field throws, and the outer
                    // catch drops the message.
                    String str = (String) msg.obj;
                    if (str == null) {
                        return;
                    }
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(str);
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
                    // The local fallback "-1" means an unset preference matches no real filter
                    // value. bf_state "2" with nothing stored is dropped.
                    if (!bf_state.equals("0")) {
                        String my_bf_state = SharedPreUtil.getString(context, "bf_state", "-1");
                        if (!bf_state.equals(my_bf_state)) {
                            return;
                        }
                    }
                    if (!flup.equals("0")) {
                        String my_flup = SharedPreUtil.getString(context, "flup", "-1");
                        if (!flup.equals(my_flup)) {
                            return;
                        }
                    }
                    // program_state and has_adviser fall back to "", so with nothing stored the
                    // filter passes only if the payload value is itself "".
                    if (!program_state.equals("-1")) {
                        String my_program_state = SharedPreUtil.getString(context, "program_state", "");
                        if (!program_state.equals(my_program_state)) {
                            return;
                        }
                    }
                    if (!has_adviser.equals("-1")) {
                        String my_has_adviser = SharedPreUtil.getString(context, "has_adviser", "");
                        if (!has_adviser.equals(my_has_adviser)) {
                            return;
                        }
                    }
                    // stime and etime form an inclusive window on the stored ctime, compared as
                    // Long values: stime "100" and etime "200" accept ctime 100 through 200. A
                    // missing or non-numeric ctime makes Long.valueOf throw, and the catch returns
                    // without a notification.
                    if (!stime.equals("")) {
                        String ctime = SharedPreUtil.getString(context, "ctime", "");
                        try {
                            Long my_ctime1 = Long.valueOf(ctime);
                            Long stime1 = Long.valueOf(stime);
                            if (my_ctime1 < stime1) {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    if (!etime.equals("")) {
                        String ctime = SharedPreUtil.getString(context, "ctime", "");
                        try {
                            Long my_ctime1 = Long.valueOf(ctime);
                            Long etime1 = Long.valueOf(etime);
                            if (my_ctime1 > etime1) {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    if (!wd.equals("")) {
                        boolean notMatched;
                        // wd is a substring match against a field chosen by wd_type: 1 for
                        // key_real_name, 2 for key_user_phone, 3 for the cached user name, 4 for
                        // crid_code. Any other wd_type leaves notMatched false, so the filter
                        // passes.
                        if (wd_type.equals("1")) {
                            notMatched = !SharedPreUtil.getString(context, "key_real_name", "").contains(wd);
                        } else if (wd_type.equals("2")) {
                            notMatched = !SharedPreUtil.getString(context, "key_user_phone", "").contains(wd);
                        } else if (wd_type.equals("3")) {
                            notMatched = !PersonAppHolder.CacheData.getUserName().contains(wd);
                        } else {
                            notMatched = wd_type.equals("4")
                                    && !SharedPreUtil.getString(context, "crid_code", "").contains(wd);
                        }
                        if (notMatched) {
                            return;
                        }
                    }
                    // target_level is a comma list that passes when userinfo_level equals any
                    // entry exactly. "2,3" accepts "3" but not " 3" or the fallback "-1".
                    if (!target_level.equals("0")) {
                        String userinfo_level = SharedPreUtil.getString(context, "userinfo_level", "-1");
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
                    // platform "3" is always dropped, whatever the other fields hold.
                    if (platform.equals("3")) {
                        return;
                    }
                    if (!company_id.equals("0")) {
                        String my_company_id = SharedPreUtil.getString(context, "company_id", "-1");
                        if (!company_id.equals(my_company_id)) {
                            return;
                        }
                    }
                    if (!pharmacy_id.equals("0")) {
                        String my_pharmacy_id = SharedPreUtil.getString(context, "pharmacy_id", "-1");
                        if (!pharmacy_id.equals(my_pharmacy_id)) {
                            return;
                        }
                    }
                    // Both mhi_id values are comma lists, and the push passes when any stored
                    // entry equals any payload entry: payload "5,7" and stored "7,9" match on 7. A
                    // blank stored value returns early. Resetting isContain after each mismatch
                    // does not change the result, because a match breaks both loops at once.
                    if (!mhi_id.equals("0")) {
                        String my_mhi_id = SharedPreUtil.getString(context, "mhi_id", "-1");
                        if (my_mhi_id == null || my_mhi_id.trim().equals("")) {
                            return;
                        }
                        String[] userinfo_mhi_l = my_mhi_id.split(",");
                        String[] net_mhi = mhi_id.split(",");
                        boolean isContain = false;
                        for (int i = 0; i < userinfo_mhi_l.length; i++) {
                            for (int j = 0; j < net_mhi.length; j++) {
                                if (userinfo_mhi_l[i].equals(net_mhi[j])) {
                                    isContain = true;
                                    break;
                                }
                                isContain = false;
                            }
                            if (isContain) {
                                break;
                            }
                        }
                        if (!isContain) {
                            return;
                        }
                    }
                    // All filters passed. The notification opens HealthZsActivity under
                    // HEALTH_ASSISTANT_NOTIFY_ID, and healthAssistant update follows.
                    NOTIF_TITLE = "健康助手";
                    String noti_msg = parser.getData().get(0).getContent();
                    intent_msg = new Intent(context, HealthZsActivity.class);
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(noti_msg, pi, HEALTH_ASSISTANT_NOTIFY_ID);
                    Intent intent2 = new Intent();
                    intent2.setAction("healthAssistant update");
                    context.sendBroadcast(intent2);
                    notiService(parser.getPid());
                } else if (msg.what == 82) {    //个人中心推送消息
                    String str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(str);
                    // The text is data[0].title, falling back to content when the title is null or
                    // empty. The pid travels to HealthZsActivity as pidFromPushservice, together
                    // with isFromPushService = true.
                    NOTIF_TITLE = "健康助手";
                    String noti_msg;
                    if (parser.getData().get(0).getTitle() == null || parser.getData().get(0).getTitle().equals("")) {
                        noti_msg = parser.getData().get(0).getContent();
                    } else {
                        noti_msg = parser.getData().get(0).getTitle();
                    }
                    intent_msg = new Intent(context, HealthZsActivity.class);
                    intent_msg.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent_msg.putExtra("isFromPushService", true);
                    intent_msg.putExtra("pidFromPushservice", parser.getPid());
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(noti_msg, pi, HEALTH_ASSISTANT_NOTIFY_ID);
                    Intent intent5 = new Intent();
                    intent5.setAction("healthAssistant update");
                    context.sendBroadcast(intent5);
                    notiService(parser.getPid());
                } else if (msg.what == BODYCHECK_TIPS || msg.what == REGISTERED_REMINDS) {    //检查提醒, 挂号提醒

                    // BODYCHECK_TIPS and REGISTERED_REMINDS share this branch: the same
                    // WarmActivity target, title and WARM_TIPS_ID, followed by system_msg2 update.
                    String body_str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(body_str);
                    intent_msg = new Intent(context, WarmActivity.class);
                    NOTIF_TITLE = "温馨提醒 ";
                    pi = PendingIntent.getActivity(context, 0,intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, WARM_TIPS_ID);
                    Intent intent2 = new Intent();
                    intent2.setAction("system_msg2 update");
                    context.sendBroadcast(intent2);
                    notiService(parser.getPid());
                } else if (msg.what == MSG_CONSULT_REMIND) {    //咨询提醒--

                    // Like MSG_HEALTH_REMIND, WarmActivity receives isFromPushService and the pid.
                    // The notification uses number 3, not WARM_TIPS_ID.
                    String err_str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(err_str);
                    String consult_name = parser.getData().get(0).getContent();
                    String type = parser.getData().get(0).getType();
                    intent_msg = new Intent(context, WarmActivity.class);
                    intent_msg.putExtra("isFromPushService", true);
                    intent_msg.putExtra("pidFromPushservice", parser.getPid());
                    NOTIF_TITLE = "温馨提醒 ";
                    pi = PendingIntent.getActivity(context, 0,intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, 3);
                    Intent intent2 = new Intent();
                    intent2.setAction("system_msg2 update");
                    context.sendBroadcast(intent2);
                    notiService(parser.getPid());
                } else if (msg.what == Monitoring_Report) {           //检查结果

                    String mo_str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(mo_str);
                    // Same shape as Health_Report, with from_noti = true and WARM_TIPS_ID, but it
                    // opens CheckReportActivity, takes its text from data[0], and broadcasts
                    // system_msg2 update.
                    intent_msg = new Intent(context, CheckReportActivity.class);
                    intent_msg.putExtra("from_noti", true);
                    NOTIF_TITLE = "健康管理 ";
                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, WARM_TIPS_ID);
                    Intent intent3 = new Intent();
                    intent3.setAction("system_msg2 update");
                    context.sendBroadcast(intent3);
                    notiService(parser.getPid());
                } else if (msg.what == Lifestyle_Reminds) {                //生活方式的提醒

                    String life_str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(life_str);
                    // Opens LifeStyleActivity under the 温馨提示 title with WARM_TIPS_ID, then
                    // broadcasts system_msg2 update.
                    intent_msg = new Intent(context, LifeStyleActivity.class);
                    NOTIF_TITLE = "温馨提示 ";
                    pi = PendingIntent.getActivity(context, 0,
                            intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, WARM_TIPS_ID);
                    Intent intent2 = new Intent();
                    intent2.setAction("system_msg2 update");
                    context.sendBroadcast(intent2);
                    notiService(parser.getPid());
                } else if (msg.what == Medical_History_Reminds) {    //温馨提醒

                    String err_str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(err_str);
                    intent_msg = new Intent(context, WarmActivity.class);
                    NOTIF_TITLE = "温馨提醒 ";
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, 3);
                    notiService(parser.getPid());
                } else if (msg.what == Group_Notice) {                //群通知

                    String str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(str);
                    String nt_gid = parser.getData().get(0).getGid();
                    String nt_content = parser.getData().get(0).getContent();
                    String nt_title = parser.getData().get(0).getTitle();
                    String nt_url = parser.getData().get(0).getUrl();
                    // Stores title, content and url joined by "###" under GROUP_NOTICE + gid. For
                    // gid "42" the key is "group_notice42" and the value looks like "T###C###U". A
                    // null field is written as the text "null".
                    SharedPreUtil.setString(context, GROUP_NOTICE + nt_gid, nt_title + "###" + nt_content + "###" + nt_url);
                    intent_msg = new Intent(context, QunMsgActivity.class);
                    intent_msg.putExtra("gid", parser.getData().get(0).getGid());
                    NOTIF_TITLE = "群通知";
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getTitle();
                    // The notification shows the notice title, not its content, with number 21.
                    // The group_notice broadcast carries gid and the raw JSON.
                    showNotification(tishi, pi, 21);
                    Intent intent2 = new Intent();
                    intent2.setAction(GROUP_NOTICE);
                    intent2.putExtra("gid", parser.getData().get(0).getGid());
                    intent2.putExtra("json", str);
                    context.sendBroadcast(intent2);
                    notiService(parser.getPid());
                } else if (msg.what == System_announcemetns) {                //系统公告

                    String err_str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(err_str);
                    intent_msg = new Intent(context, SysNewMsgActivity.class);
                    NOTIF_TITLE = "系统通知 ";
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    // Number 65484 is also used by the MSG_BALANCE_REFUND branch, which opens the
                    // same SysNewMsgActivity and sends the same broadcast.
                    showNotification(tishi, pi, 65484);
                    Intent intent2 = new Intent();
                    intent2.setAction("system_announcement_update");
                    context.sendBroadcast(intent2);
                    notiService(parser.getPid());

                } else if (msg.what == MSG_RECIPE_NOTIFY||msg.what==MEDICAL_NOTIFY) {

                    String err_str = (String) msg.obj;
                    // The same payload is parsed twice: by Gson into RecipeNewResp for the text
                    // and the EventBus event, and by PushParser for the pid. This branch
                    // broadcasts system_msg1 update rather than system_msg2 update.
                    Gson gson = new Gson();
                    RecipeNewResp recipeNewResp = gson.fromJson(err_str, RecipeNewResp.class);
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(err_str);
                    intent_msg = new Intent(context, WarmActivity.class);
                    NOTIF_TITLE = "温馨提醒 ";
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = recipeNewResp.getData().get(0).getContent();
                    showNotification(tishi, pi, 3);
                    Intent intent = new Intent();
                    intent.setAction("system_msg1 update");
                    context.sendBroadcast(intent);
                    EventBus.getDefault().post(recipeNewResp);
                    notiService(parser.getPid());
                } else if (msg.what == MSG_MEDICAL_REMIND) {    //就医提醒

                    String err_str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(err_str);
                    parser.getData().get(0).getContent();
                    String msg_type = parser.getData().get(0).getType();
                    intent_msg = new Intent(context, WarmActivity.class);
                    intent_msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    NOTIF_TITLE = "温馨提醒 ";
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    // type "1" uses number 3; any other type, including null, uses 30.
                    if ("1".equals(msg_type)) {
                        showNotification(tishi, pi, 3);
                    } else {
                        showNotification(tishi, pi, 30);
                    }
                    Intent intent3 = new Intent();
                    intent3.setAction("system_msg2 update");
                    context.sendBroadcast(intent3);
                    notiService(parser.getPid());

                } else if (msg.what == MSG_HEALTH_REMIND) {    //健康提醒

                    String err_str = (String) msg.obj;
                    HistoryMsgListBean parser = PushParser.ArrivedMsgParser(err_str);
                    parser.getData().get(0).getContent();
                    parser.getData().get(0).getType();
                    intent_msg = new Intent(context, WarmActivity.class);
                    intent_msg.putExtra("isFromPushService", true);
                    intent_msg.putExtra("pidFromPushservice", parser.getPid());
                    NOTIF_TITLE = "温馨提醒 ";
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = parser.getData().get(0).getContent();
                    showNotification(tishi, pi, 3);
                    Intent intent4 = new Intent();
                    intent4.setAction("system_msg2 update");
                    context.sendBroadcast(intent4);
                    notiService(parser.getPid());
                } else if (msg.what == MSG_BALANCE_REFUND) {
                    String err_str = (String) msg.obj;
                    Gson gson = new Gson();
                    // Parsed with Gson into BalanceRefundResp, and the title and text both come
                    // from data[0]. The pid is turned into a string by concatenation before
                    // notiService, so a pid of 0 becomes "0" and notiService ignores it.
                    BalanceRefundResp balanceRefundResp = gson.fromJson(err_str, BalanceRefundResp.class);
                    intent_msg = new Intent(context, SysNewMsgActivity.class);
                    NOTIF_TITLE = balanceRefundResp.getData().get(0).getTitle();
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    String tishi = balanceRefundResp.getData().get(0).getContent();
                    showNotification(tishi, pi, 65484);
                    Intent intent2 = new Intent();
                    intent2.setAction("system_announcement_update");
                    context.sendBroadcast(intent2);
                    notiService("" + balanceRefundResp.getPid());
                }
                // Reached by every branch that neither returns nor throws, and by codes with no
                // branch of their own. It tells listeners that a push was processed.
                Intent intent_ac = new Intent();
                intent_ac.setAction("new_notify");
                context.sendBroadcast(intent_ac);
                LogUtil.e(TAG, "new_notify");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Result receiver of the is_get ordered broadcast. It runs after all other receivers, on the
     * main thread because no scheduler is given. getResultExtras(true) returns an empty bundle
     * when no receiver set result extras, so flag reads false and the saved noti_msg text is shown
     * under HEALTH_MANAGER_NOTIFY_ID. It uses pi as it stands when the receiver runs.
     */
    BroadcastReceiver FinalRecevier = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = getResultExtras(true);
            boolean flag = b.getBoolean("flag");
            if (!flag) {                  //未显示
                showNotification(SharedPreUtil.getString(context, "noti_msg", ""), pi, HEALTH_MANAGER_NOTIFY_ID);
            }
        }
    };

    /**
     * Reports a handled push's pid to the server and keeps the per-uid maximum pid in
     * SharedPreferences. Null, "" and "0" are ignored entirely. A numeric pid only raises the
     * stored maximum: with 120 stored, pid "125" stores 125 while "118" leaves 120. A pid such as
     * "abc", or one beyond int range, throws in parseInt, which leaves the maximum unchanged, and
     * the request is still sent.
     */
    private void notiService(final String last_pid) {
        if (last_pid == null || last_pid.equals("") || last_pid.equals("0")) {
            return;
        }
        int pidInt = -1;
        try {
            pidInt = Integer.parseInt(last_pid);
            // The stored maximum is read fresh on each call and keyed by the current uid, so each
            // logged-in user keeps a separate maximum.
            buffMaxPid = SharedPreUtil.getLocalMaxPid(context, PersonAppHolder.CacheData.getUid());
            if (pidInt > buffMaxPid) {
                buffMaxPid = pidInt;
                SharedPreUtil.setLocalMaxPid(context, PersonAppHolder.CacheData.getUid(), pidInt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response is observed on the main thread, and both callbacks are empty, so a failed
        // request is neither retried nor reported.
        HttpFactory.getCommonApi().notiService(last_pid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<BaseTResp<Void>>() {
                            @Override
                            public void onNext(final BaseTResp<Void> baseResp) {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
    }

    /**
     * Requests the health list with argument "1". On success, a non-empty list replaces infos with
     * the ids of entries whose follow is 1, while an empty list leaves infos as it was.
     * INFO_ARRIVE is sent to the handler after any successful response; nothing is sent on error.
     */
    private void getInfoList() {
        HttpFactory.getCommonApi().getHealthList("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new YSubscriber<BaseTResp<List<InfoSimpleBean>>>() {

                            @Override
                            public void onNext(BaseTResp<List<InfoSimpleBean>> listBaseTResp) {
                                if (listBaseTResp.getData() != null && listBaseTResp.getData().size() > 0) {
                                    List<InfoSimpleBean> data = listBaseTResp.getData();
                                    infos = new ArrayList<String>();
                                    for (InfoSimpleBean b : data) {
                                        if (b.getFollow() == 1)
                                            infos.add(b.getId());
                                    }
                                }
                                handler.sendEmptyMessage(INFO_ARRIVE);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
    }
    /**
     * Formats epoch milliseconds with the given pattern in the default locale and time zone;
     * "yyyy-MM-dd HH:mm" yields a date plus hours and minutes. Each call builds its own
     * SimpleDateFormat, which is not safe to share across threads.
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }
}
