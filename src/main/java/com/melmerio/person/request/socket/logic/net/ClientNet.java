/*
 * Runs the long-lived socket client for text consultations. Incoming frames reach readMessage,
 * which hands them to ClientActionFactroy; the factory dispatches typed events to the anonymous
 * ClientEventHandler in the handler field. That handler turns most events into broadcasts limited
 * to this app's package. Login results, new chat messages and visit-over events also write rows
 * through ShowMsgListDBController and post notifications. A KeepAliveWatchDog thread, started by
 * sendHeartMessage and ended by stop, sends handshake heartbeats through the factory. The paths
 * share state in SharedPreUtil keys (timeAdjust, doctor names and icons, login flags) and in
 * fields such as interval_time, factory and tag.
 */
package com.melmerio.person.request.socket.logic.net;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.core.request.socket.VideoNet;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.view.activity.TuWenDiagnose.TuWenDiagnoseMainActivity;
import com.melmerio.person.view.activity.TuWenDiagnose.TuWenHistoryActivity;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.event.ReceiveChatMsgEvent;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.valueObject.CheckListBean;
import com.melmerio.person_comm_library.model.valueObject.RecipeInfoBean;
import com.melmerio.person_comm_library.model.valueObject.UserLoginResBean;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.ClientActionFactroy;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.EventHandlerManager;
import com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.IClientEventHandler;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.common.CommonResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.CaseHistoryListResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatMsgResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.ChatResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.RecipeDrugInfoResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit.UserLoginResponse;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.AllCaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CaseHistoryInfoUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.CheckListUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DiagnoseUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DisconnectEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorAcceptTriageUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorApplyTriageToUserEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DoctorStopVisitEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.DrugAllergyUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.HealthGuidanceUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.InvalidRecipeHerbsUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.InvalidRecipeWesternUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.ReceiveVisitUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeHerbsUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.SaveRecipeWesternUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.UserAddVisitObjectEvent;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.VisitOverUpdate;
import com.melmerio.person_comm_library.support.javavisit_tuwen.common.events.WaitNumEvent;
import com.melmerio.person_comm_library.util.FileUtil;
import com.melmerio.person_comm_library.util.NotifyUtil;

import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//继承VideoNet
public class ClientNet extends VideoNet {

    /**
     * Log tag used by the disconnect handler when writing through LogUtil.
     */
    public static final String TAG = "---tuwen_diagnose---";
    /**
     * Built in initHandler and rebuilt in reconnect with a fresh sender; both the watchdog and
     * outgoing requests read this field each time, so they pick up the current instance.
     */
    private ClientActionFactroy factory;
    /**
     * Reused for every notification target built by the two writeToMsgList methods; each call
     * overwrites the previous value.
     */
    private Intent intent_msg;
    /**
     * Set by the chat-message path just before the ordered broadcast and by the unfinished-visit
     * login branch; the other login branches use a local PendingIntent of the same name instead.
     */
    private PendingIntent pi;
    /**
     * Notification key taken from the digits after the eighth character of an applyId.
     * FinalRecevier falls back to it when the broadcast carries no notify_tag.
     */
    private int tag;
    private String tuwen_content;
    /**
     * Doctor name for the latest chat message, taken first from preferences and otherwise from a
     * matching message-list row; empty if neither has one.
     */
    private String tuwen_name;
    private String tuwen_doctorId;
    /**
     * Volatile because the watchdog thread compares itself with this field on every loop. Clearing
     * it or replacing it makes an older watchdog leave its loop.
     */
    private volatile KeepAliveWatchDog keepAliveWatchDog;
    private ShowMsgListDBController controller;
    private Context context;

    /**
     * Time in milliseconds of the last successful chat send, set in onVisitChatRes. The watchdog
     * waits until this is older than its delay before sending a heartbeat. Its start value of 0
     * lets heartbeats begin at once.
     */
    public long interval_time = 0;
    /**
     * When true, the watchdog uses the shorter 2000 ms reconnect delay instead of the 5000 ms
     * keep-alive delay.
     */
    boolean isReConnect = false;
    private Gson gson = new Gson();
    /**
     * Shared loop flag for the watchdog thread; volatile so that stop() on another thread is seen
     * by the running loop.
     */
    private volatile boolean running = true;

    /**
     * Process-wide instance, created lazily by getInstance; the Context of the first caller is the
     * one kept for all later use.
     */
    public static ClientNet instance;
    private IClientEventHandler orgHandler;


    /**
     * Instance field initializers, including the handler field declared lower in the class, run
     * before this body, so handler is already set when initHandler registers it.
     */
    public ClientNet(Context context) {
        this.context = context;
        // The cast assumes the manager's singleton also implements IClientEventHandler; this
        // object becomes orgHandler, the target of the factory's dispatch.
        initHandler((IClientEventHandler) EventHandlerManager.getInstance());


    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static ClientNet getInstance(Context context) {
        synchronized (ClientNet.class) {
            if (instance == null) {
                instance = new ClientNet(context);
            }
        }
        return instance;
    }

    /**
     * @param handler 事件处理者
     */
    public void initHandler(IClientEventHandler handler) {
        // Kept so that reconnect can build a new factory around the same handler.
        this.orgHandler = handler;
        // createSender comes from VideoNet; the factory uses the sender for outgoing requests and
        // the handler for decoded incoming events.
        factory = new ClientActionFactroy(handler, createSender());
        // Registers this class's own handler with the manager, so events the manager fans out also
        // reach the broadcast and notification logic below.
        EventHandlerManager.getInstance().addHandler(this.handler);
    }

    public ClientActionFactroy getFactory() {
        return this.factory;
    }

    public ClientEventHandler getOrgHandler() {
        return this.handler;
    }

    //读消息
    @Override
    protected void readMessage(DataInputStream dis) throws IOException {
        try {
            // Every exception from dispatch is printed and swallowed here, IOException included,
            // so this override never throws. One bad frame does not end the caller's read loop.
            factory.eventDispath(dis);//消息转发
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setReConnect(boolean x) {
        this.isReConnect = x;
    }


    @Override
    public void reconnect() {
        try {
            // The factory is replaced before the base reconnect so that requests after
            // reconnecting go through a sender made for the new connection. An exception from
            // either step is printed and dropped.
            factory = new ClientActionFactroy(this.orgHandler, createSender());
            super.reconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendHeartMessage() {
        running = true;
        // Only the first call after construction or stop() starts a watchdog thread. Other calls
        // only set running back to true.
        if (null == keepAliveWatchDog) {
            keepAliveWatchDog = new KeepAliveWatchDog();
            new Thread(keepAliveWatchDog).start();
        }
    }

    /**
     * Clearing keepAliveWatchDog matters as well as running: the loop also checks identity, and a
     * null field lets the next sendHeartMessage start a fresh thread.
     */
    public void stop() {
        if (running) {
            running = false;
        }
        keepAliveWatchDog = null;
    }


	/**
	 * Polling loop that sends factory.visitMBean_connectHand heartbeats. For example, without
	 * reconnect mode and with a chat sent at t=10,000 ms, no heartbeat goes before t>15,000 ms.
	 * After each send it waits another 5000 ms. While the chat-send window is still open it loops
	 * again without sleeping.
	 */
	class KeepAliveWatchDog implements Runnable {
        /**
         * Sleep in milliseconds between checks while waiting for the next heartbeat slot.
         */
        long checkDelay = 10;
        long keepAliveDelay = 5000;
        long reconnectTime = 2000;
        /**
         * Starts at 0, so the first check after the interval_time window passes sends at once. It
         * is updated even when the send threw, which spaces out retries at the same rate.
         */
        long lastSendTime;


        @Override
        public void run() {
            // Exits when stop() clears running or when keepAliveWatchDog now points to another
            // watchdog or to null.
            while (running && keepAliveWatchDog == this) {
                // Read on every pass, so setReConnect switches the delay without restarting the
                // thread.
                if (isReConnect) {
                    if (System.currentTimeMillis() - interval_time > reconnectTime) {
                        if ((System.currentTimeMillis() - lastSendTime) > reconnectTime) {
                            try {
                                // Failures are logged and the loop goes on; a heartbeat error does
                                // not stop the watchdog.
                                factory.visitMBean_connectHand();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.d("connectHand", "----------握手心跳异常----------");
                            }
                            lastSendTime = System.currentTimeMillis();
                        } else {
                            try {
                                Thread.sleep(checkDelay);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Same logic as the reconnect branch, with the longer keepAliveDelay in both
                    // the chat-send check and the heartbeat-spacing check.
                    if (System.currentTimeMillis() - interval_time > keepAliveDelay) {
                        if ((System.currentTimeMillis() - lastSendTime) > keepAliveDelay) {
                            try {
                                factory.visitMBean_connectHand();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.d("connectHand", "----------握手心跳异常----------");
                            }
                            lastSendTime = System.currentTimeMillis();
                        } else {
                            try {
                                Thread.sleep(checkDelay);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 图文长连接handler
     */
    private ClientEventHandler handler = new ClientEventHandler() {
        // One Intent shared by the handler methods; each broadcasting method assigns a new
        // instance before use. Some methods declare a local of the same name that hides this
        // field.
        private Intent intent;

        //用户登录
        @Override
        public void onVisitUserLoginRes(UserLoginResponse res) {
            // A result of 1 counts as success; any other value takes the failure branch and
            // broadcasts the server's error message.
            if (res.get_ok() == 1) {
                long serverTime = res.getServerTime();
                // Offset between the local and server clocks. For example, local 1,000,500 and
                // server 1,000,000 give 500, which later code adds to server timestamps to express
                // them on the local clock.
                long timeAdjust = System.currentTimeMillis() - serverTime;
                // Stored before writeToMsgList runs because that method reads timeAdjust back from
                // preferences.
                SharedPreUtil.setLong(context, "timeAdjust", timeAdjust);
                writeToMsgList(res);
                Intent intent = new Intent("login success");//启动登录成功广播
                sendAppBroadcast(intent);
                SharedPreUtil.setBoolean(context, "isSocketLoginSuccess", true);
                // A successful login clears the offline flag that a disconnect with reason 3 sets.
                SharedPreUtil.setBoolean(context, "isSocketOffline", false);
            } else {
                intent = new Intent("login fail");//启动登录失败广播
                intent.putExtra("error_msg", res.get_errorMsg());
                sendAppBroadcast(intent);
                SharedPreUtil.setBoolean(context, "isSocketLoginSuccess", false);
            }
        }

        @Override
        public void onDisconnectEvent(DisconnectEvent event) {
            // Any disconnect clears the login flag. Only reason 3 also marks the session offline,
            // and only a later successful login clears that mark.
            SharedPreUtil.setBoolean(context, "isSocketLoginSuccess", false);
            LogUtil.i(TAG, "图文问诊服务onDisconnectEvent");
            if (event.getReason() == 3) {
                SharedPreUtil.setBoolean(context, "isSocketOffline", true);

            }
        }

        //获取消息
        @Override
        public void onReceiveChatMsgEvent(ReceiveChatMsgEvent event) {
            // The database row and notification are handled before the broadcast goes out, so a
            // receiver that reloads the list already finds the new row.
            writeToMsgList(event);
            intent = new Intent("receivechat");
            Bundle bundle = new Bundle();
            bundle.putSerializable("ReceiveChatMsgEvent", event);//封装其它图文问诊事件数据
            intent.putExtras(bundle);
            sendAppBroadcast(intent);
        }

        /**
         * 医生保存中药处方
         */
        @Override
        public void onSaveRecipeHerbsUpdate(SaveRecipeHerbsUpdate event) {
            RecipeInfoBean recipeInfo = event.getRecipeInfo();
            // For example, dayCount 7, usage "A" and remark "B" give "7付，A，B"; the separators are
            // full-width characters.
            String remark = recipeInfo.getDayCount() + "付，" + recipeInfo.getUsage() + "，" + recipeInfo.getRemark();
            intent = new Intent("herbs recipe");
            // Arrays.asList returns a Serializable list, which is what putExtra needs; a null
            // drugs array would throw here.
            intent.putExtra("list", (Serializable) Arrays.asList(event.getDrugs()));
            intent.putExtra("remark", remark);
            intent.putExtra("recipe_code", recipeInfo.getRecipeCode());

            sendAppBroadcast(intent);

        }

        @Override
        public void onCaseHistoryInfoUpdate(CaseHistoryInfoUpdate caseHistoryInfoUpdate) {
            intent = new Intent("single change healthy");
            Bundle bundle = new Bundle();
            bundle.putSerializable("CaseHistoryInfoUpdate", caseHistoryInfoUpdate);
            intent.putExtras(bundle);
            sendAppBroadcast(intent);
        }

        @Override
        public void onUserAddVisitObjectEvent(UserAddVisitObjectEvent event) {
            String applyId = event.getBean().getApplyId();
            String doctorId = event.getBean().getDoctorId();
            // Stores the apply id under the doctor id as key, so a later visit with the same
            // doctor overwrites it.
            SharedPreUtil.setString(context, doctorId, applyId);
            // A local Intent that hides the shared field; the broadcast carries the new apply id
            // for whichever screen is waiting for it.
            Intent intent = new Intent("get applyid");
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", applyId);
            intent.putExtras(bundle);
            sendAppBroadcast(intent);
        }

        @Override
        public void onWaitNumEvent(WaitNumEvent waitNum) {
            intent = new Intent("update waitnum");
            // Sent as-is from the event; the handler does no range check.
            intent.putExtra("waitnum", waitNum.getWaitNum());
            sendAppBroadcast(intent);
        }

        @Override
        public void onReceiveVisitUpdate(ReceiveVisitUpdate event) {
            intent = new Intent("start visit");
            Bundle bundle = new Bundle();
            bundle.putSerializable("ReceiveVisitUpdate", event);//封装其它图文问诊事件数据
            intent.putExtras(bundle);
            sendAppBroadcast(intent);
        }

        @Override
        public void onVisitChatRes(ChatResponse res) {
            // Only a successful send updates interval_time, which delays the watchdog's next
            // heartbeat. Both outcomes send chat_id back so the UI can match the result to the
            // pending message.
            if (res.get_ok() == 1) {
                intent = new Intent("send success");
                Bundle bundle = new Bundle();
                bundle.putInt("chat_id", res.getChatId());

                intent.putExtras(bundle);
                sendAppBroadcast(intent);
                interval_time = System.currentTimeMillis();
            } else {
                intent = new Intent("send fail");
                Bundle bundle = new Bundle();
                bundle.putInt("chat_id", res.getChatId());
                intent.putExtras(bundle);
                sendAppBroadcast(intent);
            }
        }

        @Override
        public void onVisitGetChatMsgDataByApplyIdRes(ChatMsgResponse res) {
            // Failed responses are dropped without any broadcast; the same holds for the two other
            // history handlers below.
            if (res.get_ok() == 1) {
                intent = new Intent("get_word_diagnose_new_history");
                Bundle bundle = new Bundle();
                bundle.putSerializable("ChatMsgResponse", res);
                intent.putExtras(bundle);
                sendAppBroadcast(intent);
            }
        }

        // Differs from the by-applyId handler above only in its action name and extra key;
        // receivers tell the two apart by these strings.
        @Override
        public void onVisitGetChatMsgDataRes(ChatMsgResponse res) {
            if (res.get_ok() == 1) {
                intent = new Intent("get_tu_wen_word_diagnose_history");
                Bundle bundle = new Bundle();
                bundle.putSerializable("tu_wen_diagnose_history_list", res);//封装图文问诊事件数据
                intent.putExtras(bundle);
                sendAppBroadcast(intent);
            }
        }

        @Override
        public void onVisitGetRecipeDrugInfoRes(RecipeDrugInfoResponse res) {

        }
        @Override
        public void onVisitUserSelectDoctorRes(CommonResponse res) {
        }



        @Override
        public void onVisitGetCaseHistoryListRes(CaseHistoryListResponse res) {
            // Uses a CaseHistoryListResponse and its own action; a failed response produces
            // nothing.
            if (res.get_ok() == 1) {
                intent = new Intent("get_word_diagnose_end_history");
                Bundle bundle = new Bundle();
                bundle.putSerializable("word_diagnose_history_list", res);//封装图文问诊事件数据
                intent.putExtras(bundle);
                sendAppBroadcast(intent);

            }
        }

        // Both the drug-allergy and the case-history handlers write this one file. FileWriter
        // without append truncates it, so it holds only the most recent of those events.
        private File getCacheFile() {
            String dir = FileUtil.getDir("json");
            String fileName = "tuwen_diagnose_history";
            return new File(dir, fileName);
        }


        @Override
        public void onVisitOverUpdate(VisitOverUpdate visitOverUpdate) {
            // Reason 3 skips everything here, including the broadcast; every other reason sends
            // "doctorstop visit tuwen" at the end.
            if (visitOverUpdate.getReason() != 3) {
                if (controller == null) {
                    controller = ShowMsgListDBController.getInstance(context);
                }

                controller.getListFromDB();

                String applyId = visitOverUpdate.getApplyId();
                // These keys are written by writeToMsgList during login; for a visit unknown to
                // that login all three are empty.
                String doctorId = SharedPreUtil.getString(context, applyId + "doctor_id_tuwen", "");
                String doctorName = SharedPreUtil.getString(context, applyId + "doctor_name_tuwen", "");
                String gicon = SharedPreUtil.getString(context, applyId + "doctor_image_tuwen", "");
                ShowMsgBean smb = new ShowMsgBean();

                // Reason 1, or reason 2 with speak 1, gives the ended-visit text. Reason 2 with
                // speak 0 gives the no-reply text. Other reasons build smb but never write it.
                if (visitOverUpdate.getReason() == 1 || (visitOverUpdate.getReason() == 2 && visitOverUpdate.getSpeak() == 1)) {
                    //变成已经结束
                    smb.setContent("问诊已结束，来评价一下吧");
                    // Stored in seconds from the local clock, unlike the login path, which
                    // converts a server time with timeAdjust.
                    smb.setCtime((System.currentTimeMillis() / 1000) + "");
                    // The row is written only when both the doctor id and name were cached; a
                    // missing value leaves the list unchanged but still broadcasts.
                    if (!((doctorId.equals("")) || (doctorName.equals("")))) {
                        // The gid has the form "word_diagnose,applyId,doctorId,doctorName". Other
                        // code splits it on commas and expects exactly four parts.
                        smb.setGid("word_diagnose" + "," + visitOverUpdate.getApplyId() + "," + doctorId + "," + doctorName);
                        SharedPreUtil.setString(context, visitOverUpdate.getApplyId(), gicon);
                        smb.setGicon(gicon);
                        // The new unread count is one more than the stored count for this gid, so
                        // each visit-over event adds one unread item.
                        int old_count = ShowMsgListDBController.getInstance(context).getUnreadCount("word_diagnose" + "," + visitOverUpdate.getApplyId() + "," + doctorId + "," + doctorName);
                        smb.setCount(old_count + 1);
                        smb.setGname(doctorName);
                        ShowMsgListDBController.getInstance(context).writeOne2DB(smb);
                    }
                } else if (visitOverUpdate.getReason() == 2 && visitOverUpdate.getSpeak() == 0) {
                    //过超时未回复
                    smb.setContent("医生未回复，系统自动关闭会话");
                    smb.setCtime((System.currentTimeMillis() / 1000) + "");
                    // Same row-writing rules as the ended branch above; only the content text
                    // differs.
                    if (!((doctorId.equals("")) || (doctorName.equals("")))) {
                        smb.setGid("word_diagnose" + "," + visitOverUpdate.getApplyId() + "," + doctorId + "," + doctorName);
                        SharedPreUtil.setString(context, visitOverUpdate.getApplyId(), gicon);
                        smb.setGicon(gicon);
                        int old_count = ShowMsgListDBController.getInstance(context).getUnreadCount("word_diagnose" + "," + visitOverUpdate.getApplyId() + "," + doctorId + "," + doctorName);
                        smb.setCount(old_count + 1);
                        smb.setGname(doctorName);
                        ShowMsgListDBController.getInstance(context).writeOne2DB(smb);
                    }
                }

                intent = new Intent("doctorstop visit tuwen");

                Bundle bundle = new Bundle();
                bundle.putSerializable("doctorstop_visit_tuwen", visitOverUpdate);//封装图文问诊事件数据
                intent.putExtras(bundle);
                sendAppBroadcast(intent);
            }
        }

        @Override
        public void onDoctorStopVisitEvent(DoctorStopVisitEvent event) {
            // Carries no event data; receivers only learn that the doctor stopped.
            intent = new Intent("doctorstop visit");
            sendAppBroadcast(intent);
        }

        @Override
        public void onDoctorApplyTriageToUserEvent(DoctorApplyTriageToUserEvent event) {
            intent = new Intent("lineup_doctor_triage_request");
            intent.putExtra("applyMsg", event.getApplyMsg());
            sendAppBroadcast(intent);

        }

        @Override
        public void onDoctorAcceptTriageUpdate(DoctorAcceptTriageUpdate event) {
            // The whole event goes as a Serializable extra so the receiver can read every field.
            intent = new Intent("doctor triage");
            Bundle bundle = new Bundle();
            bundle.putSerializable("DoctorAcceptTriageUpdate", event);//封装其它图文问诊事件数据
            intent.putExtras(bundle);
            sendAppBroadcast(intent);

        }

        @Override
        public void onDrugAllergyUpdate(DrugAllergyUpdate event) {
            intent = new Intent("drug allergy");
            // The broadcast is sent before the file write, so a write failure does not stop
            // delivery.
            intent.putExtra("msg", event.getDrugAllergy());
            sendAppBroadcast(intent);


            File cacheFile = getCacheFile();
            BufferedWriter writer = null;
            try {
                // Writes the tag line "drug allergy" followed by the event as JSON on one line.
                // Any earlier content of the cache file is replaced.
                writer = new BufferedWriter(new FileWriter(cacheFile));
                writer.write("drug allergy");
                writer.newLine();
                writer.write(gson.toJson(event));
                writer.newLine();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }

        @Override
        public void onAllCaseHistoryInfoUpdate(AllCaseHistoryInfoUpdate event) {
            // The three text fields go under msg1 to msg3 in the order main diagnosis, illness
            // history, past history.
            intent = new Intent("case history");
            intent.putExtra("msg1", event.getMainDiag());
            intent.putExtra("msg2", event.getIllHistory());
            intent.putExtra("msg3", event.getPastHistory());
            sendAppBroadcast(intent);


            File cacheFile = getCacheFile();
            BufferedWriter writer = null;
            try {
                // Same layout as the drug-allergy write, with the tag line "case history", and it
                // replaces the file's earlier content.
                writer = new BufferedWriter(new FileWriter(cacheFile));
                writer.write("case history");
                writer.newLine();
                writer.write(gson.toJson(event));
                writer.newLine();
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }

        @Override
        public void onDiagnoseUpdate(DiagnoseUpdate event) {
            intent = new Intent("diagnose update");
            // msg1 to msg4 map to the three diagnose info fields and the custom diagnosis. A null
            // getDiagnose() would throw before anything is broadcast.
            intent.putExtra("msg1", event.getDiagnose().getDiagnoseInfo());
            intent.putExtra("msg2", event.getDiagnose().getDiagnoseInfo2());
            intent.putExtra("msg3", event.getDiagnose().getDiagnoseInfo3());
            intent.putExtra("msg4", event.getDiagnose().getCustomDiagnose());
            sendAppBroadcast(intent);
        }

        @Override
        public void onCheckListUpdate(CheckListUpdate event) {
            intent = new Intent("check list");
            CheckListBean[] checks = event.getChecks();
            // The list view is backed by the checks array and is Serializable, so it can travel in
            // the intent.
            List<CheckListBean> ls = Arrays.asList(checks);

            intent.putExtra("advise", event.getDocAdvise());
            intent.putExtra("list", (Serializable) ls);
            intent.putExtra("btype", event.getBtypeApplyList());
            intent.putExtra("ecgApply", event.getEcgApplyList());

            sendAppBroadcast(intent);
        }

        @Override
        public void onHealthGuidanceUpdate(HealthGuidanceUpdate event) {
            intent = new Intent("health guidance");
            intent.putExtra("msg", event.getDoctorGuidance());
            sendAppBroadcast(intent);

        }

        @Override
        public void onSaveRecipeWesternUpdate(SaveRecipeWesternUpdate event) {
            intent = new Intent("western recipe");
            // Same list-in-intent approach as the herbs recipe, but without a remark line.
            intent.putExtra("list", (Serializable) Arrays.asList(event.getWesternDrugs()));

            intent.putExtra("recipe_code", event.getRecipeInfo().getRecipeCode());
            sendAppBroadcast(intent);

        }

        @Override
        public void onInvalidRecipeWesternUpdate(InvalidRecipeWesternUpdate event) {
            intent = new Intent("invalid recipe western");
            // Only the recipe code is sent; receivers find the recipe to mark invalid by that
            // code.
            intent.putExtra("recipe_code", event.getRecipeCode());
            sendAppBroadcast(intent);

        }


        @Override
        public void onInvalidRecipeHerbsUpdate(InvalidRecipeHerbsUpdate event) {
            intent = new Intent("invalid recipe herbs");
            intent.putExtra("recipe_code", event.getRecipeCode());
            sendAppBroadcast(intent);

        }

        @Override
        public void onVisitSaveAssessmentRes(CommonResponse res) {
            // A result of 1 broadcasts success; any other value broadcasts failure, with no error
            // text.
            if (res.get_ok() == 1) {
                intent = new Intent("feed back success");
                sendAppBroadcast(intent);
            } else {
                intent = new Intent("feed back fail");
                sendAppBroadcast(intent);
            }
        }

    };



    //	登录后写入会话列表
    private void writeToMsgList(UserLoginResponse res) {
        // For each visit in the login response, writes or refreshes its message-list row and
        // caches the doctor's details in preferences. It may then post a notification and, for
        // unfinished visits, send a doctor-select request. A null array would throw before the
        // loop.
        UserLoginResBean[] userLoginResList = res.getUserLoginResBeans();
        for (int i = 0; i < userLoginResList.length; i++) {
            UserLoginResBean userLoginResBeen = userLoginResList[i];
            ChatMsgBean chatMsgBean = new ChatMsgBean();
            // chatMsgBean stays a fresh empty ChatMsgBean when the visit has no messages;
            // otherwise it is the last element, taken as the latest message.
            if (userLoginResBeen.getChatMsgBeans().length != 0) {
                int last = userLoginResBeen.getChatMsgBeans().length - 1;
                ChatMsgBean[] chatMsgBeanList = userLoginResBeen.getChatMsgBeans();
                chatMsgBean = chatMsgBeanList[last];
            }
            ShowMsgBean smb = new ShowMsgBean();
            // Written by onVisitUserLoginRes just before this method is called; 0 if no login has
            // stored it.
            long timeAdjust = SharedPreUtil.getLong(context, "timeAdjust", 0);
            // Only over values 0, 1 and 2 produce a list row; any other value skips straight to
            // the notification block.
            if (userLoginResBeen.getOver() == 0 || userLoginResBeen.getOver() == 1 || userLoginResBeen.getOver() == 2) {
                if (userLoginResBeen.getOver() == 1 || (userLoginResBeen.getOver() == 2 && userLoginResBeen.getSpeak() == 1)) {
                    //变成已经结束
                    smb.setContent("问诊已结束，来评价一下吧");
                    // For example, an overTime of 1,700,000,000,000 ms plus a timeAdjust of 500
                    // gives 1,700,000,000,500, and integer division by 1000 yields 1,700,000,000
                    // seconds.
                    smb.setCtime(((userLoginResBeen.getOverTime() + timeAdjust) / 1000) + "");
                } else if (userLoginResBeen.getOver() == 2 && userLoginResBeen.getSpeak() == 0) {
                    //过超时未回复
                    smb.setContent("医生未回复，系统自动关闭会话");
                    smb.setCtime(((userLoginResBeen.getOverTime() + timeAdjust) / 1000) + "");
                } else {
                    // Open visits show the latest message's text and time; with no messages these
                    // come from the empty ChatMsgBean's defaults.
                    smb.setContent(getMsg(chatMsgBean));
                    smb.setCtime(((chatMsgBean.getMsgTime() + timeAdjust) / 1000) + "");
                }

                // All three ids must be non-empty; otherwise no row is written and no preference
                // keys are cached for this visit.
                if (!(userLoginResBeen.getApplyId().equals("") || userLoginResBeen.getDoctorId().equals("") || userLoginResBeen.getDoctorName().equals(""))) {
                    smb.setGid("word_diagnose" + "," + userLoginResBeen.getApplyId() + "," + userLoginResBeen.getDoctorId() + "," + userLoginResBeen.getDoctorName());
                    // These keys feed the later paths: applyId-prefixed keys are read by
                    // onVisitOverUpdate, and doctorId-prefixed keys by the chat-message
                    // writeToMsgList.
                    SharedPreUtil.setString(context, userLoginResBeen.getApplyId(), ServiceURL.Net_SERVICEURL + userLoginResBeen.getHeadPic());
                    SharedPreUtil.setString(context, userLoginResBeen.getApplyId() + "doctor_id_tuwen", userLoginResBeen.getDoctorId());
                    SharedPreUtil.setString(context, userLoginResBeen.getApplyId() + "doctor_image_tuwen", ServiceURL.Net_SERVICEURL + userLoginResBeen.getHeadPic());
                    SharedPreUtil.setString(context, userLoginResBeen.getApplyId() + "doctor_name_tuwen", userLoginResBeen.getDoctorName());
                    SharedPreUtil.setString(context, userLoginResBeen.getDoctorId() + "images", ServiceURL.Net_SERVICEURL + userLoginResBeen.getHeadPic());
                    SharedPreUtil.setString(context, userLoginResBeen.getDoctorId() + "name", userLoginResBeen.getDoctorName());
                    smb.setGicon(ServiceURL.Net_SERVICEURL + userLoginResBeen.getHeadPic());
                    int old_count = ShowMsgListDBController.getInstance(context).getUnreadCount("word_diagnose" + "," + userLoginResBeen.getApplyId() + "," + userLoginResBeen.getDoctorId() + "," + userLoginResBeen.getDoctorName());
                    // Adds the server's unread number to the stored local count, so logging in
                    // again with unread messages still pending adds that number again.
                    smb.setCount(userLoginResBeen.getUnReadNum() + old_count);
                    smb.setGname(userLoginResBeen.getDoctorName());
                    ShowMsgListDBController.getInstance(context).writeOne2DB(smb);
                }
            }

            // A notification is considered only when the visit has unread messages or has ended
            // (over 1 or 2).
            if (userLoginResBeen.getUnReadNum() != 0 || userLoginResBeen.getOver() == 1 || userLoginResBeen.getOver() == 2) {
                String content = getMsg(chatMsgBean);
                if (userLoginResBeen.getOver() == 1 || userLoginResBeen.getOver() == 2) {
                    if (controller == null) {
                        controller = ShowMsgListDBController.getInstance(context);
                    }
                    ArrayList<ShowMsgBean> showMsgBeanList = controller
                            .getListFromDB();
                    String applyIds = userLoginResBeen.getApplyId();
                    // Sets applyId + "isshowlist" to false when the matching row already shows one
                    // of the two end texts, and to true otherwise. A name containing a comma
                    // splits into more than four parts, so that row is skipped.
                    if (showMsgBeanList != null && showMsgBeanList.size() > 0) {

                        for (int j = 0; j < showMsgBeanList.size(); j++) {
                            if (showMsgBeanList.get(j).getGid().contains("word_diagnose")) {
                                String gid = showMsgBeanList.get(j).getGid();
                                String detialContent = showMsgBeanList.get(j).getContent();
                                String[] split = gid.split(",");
                                if (split.length == 4) {
                                    String applyidLocal = split[1];
                                    if (applyidLocal.equals(applyIds)) {
                                        if (detialContent.equals("问诊已结束，来评价一下吧") || detialContent.equals("医生未回复，系统自动关闭会话")) {
                                            SharedPreUtil.setBoolean(context, applyIds + "isshowlist", false);
                                        } else {
                                            SharedPreUtil.setBoolean(context, applyIds + "isshowlist", true);
                                        }
                                    }
                                }
                            }
                        }
                    }


                    if (userLoginResBeen.getOver() == 1 || (userLoginResBeen.getOver() == 2 && userLoginResBeen.getSpeak() == 1)) {
                        String content_gai = "";
                        // Defaults to true when no scan above ever set the key for this apply id.
                        if (SharedPreUtil.getBoolean(context, applyIds + "isshowlist", true)) {
                            content_gai = "问诊已结束，来评价一下吧";
                            intent_msg = new Intent(context,
                                    TuWenHistoryActivity.class);
                            Bundle wordArg = new Bundle();
                            wordArg.putString("doctor_img", userLoginResBeen.getHeadPic());
                            wordArg.putString("apply_id", userLoginResBeen.getApplyId());
                            wordArg.putString("doctor_id", userLoginResBeen.getDoctorId());
                            wordArg.putString("key_doc_name", userLoginResBeen.getDoctorName());
                            wordArg.putString("reason", content_gai);
                            intent_msg.putExtras(wordArg);
                            intent_msg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Request code 0 with FLAG_UPDATE_CURRENT makes a later PendingIntent
                            // for the same activity replace the extras of the existing one.
                            PendingIntent pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);

                            String applyId = userLoginResBeen.getApplyId();
                            // The notification key is the text after the eighth character, parsed
                            // as an int. For example, "A1B2C3D4567" gives 567. A shorter id or
                            // non-digits throw and end the whole loop.
                            String substring = applyId.substring(
                                    8, applyId.length());
                            tag = Integer.parseInt(substring);
                            // Saves the key under "notify" + applyId so other code can look up or
                            // cancel this visit's notification by apply id.
                            SharedPreUtil.setString(context, "notify" + applyId,
                                    substring);
                            showNotification(userLoginResBeen.getDoctorName(), content_gai, pi, tag);
                        }


                    } else if (userLoginResBeen.getOver() == 2 && userLoginResBeen.getSpeak() == 0) {
                        //过超时未回复

                        if (SharedPreUtil.getBoolean(context, applyIds + "isshowlist", true)) {
                            // Unlike the ended branch, this target also carries gid, a Ctime taken
                            // from the latest message, and key_from.
                            String content_gai = "医生未回复，系统自动关闭会话";
                            intent_msg = new Intent(context,
                                    TuWenHistoryActivity.class);
                            Bundle wordArg = new Bundle();
                            wordArg.putString("doctor_img", userLoginResBeen.getHeadPic());
                            wordArg.putString("apply_id", userLoginResBeen.getApplyId());
                            wordArg.putString("doctor_id", userLoginResBeen.getDoctorId());
                            wordArg.putString("key_doc_name", userLoginResBeen.getDoctorName());
                            wordArg.putString("reason", content_gai);
                            wordArg.putString("gid", "word_diagnose" + "," + userLoginResBeen.getApplyId() + "," + userLoginResBeen.getDoctorId() + "," + userLoginResBeen.getDoctorName());
                            // Uses the last message's time adjusted by timeAdjust and converted to
                            // seconds, not the visit's overTime.
                            wordArg.putString("Ctime", (chatMsgBean.getMsgTime() + timeAdjust) / 1000 + "");
                            wordArg.putString("key_from", "msg_fragment");
                            intent_msg.putExtras(wordArg);
                            intent_msg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            PendingIntent pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);

                            String applyId = userLoginResBeen.getApplyId();
                            String substring = applyId.substring(
                                    8, applyId.length());
                            tag = Integer.parseInt(substring);
                            SharedPreUtil.setString(context, "notify" + applyId,
                                    substring);

                            showNotification(userLoginResBeen.getDoctorName(), content_gai, pi, tag);
                        }
                    }
                } else if (userLoginResBeen.getOver() == 0) {
                    String applyId = userLoginResBeen.getApplyId();
                    String substring = applyId.substring(8, applyId.length());
                    tag = Integer.parseInt(substring);
                    intent_msg = new Intent(context,
                            TuWenDiagnoseMainActivity.class);//启动发消息页
                    Bundle wordArg = new Bundle();
                    wordArg.putString("doctor_id", userLoginResBeen.getDoctorId());
                    wordArg.putString("apply_id", userLoginResBeen.getApplyId());
                    wordArg.putInt("is_new", 0);
                    wordArg.putString("key_doc_icon", ServiceURL.Net_SERVICEURL + userLoginResBeen.getHeadPic());
                    wordArg.putString("key_doc_name", userLoginResBeen.getDoctorName());
                    intent_msg.putExtras(wordArg);
                    // Goes through the singleton's factory and sends a doctor-select request with
                    // flag 0 for this visit at the same time as the notification.
                    ClientNet.getInstance(context).getFactory().visitMBean_userSelectDoctor(userLoginResBeen.getDoctorId(), userLoginResBeen.getApplyId() + "", 0);
                    // This branch assigns the pi field rather than a local, so the field then
                    // holds this target.
                    pi = PendingIntent.getActivity(context, 0, intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
                    showNotification(userLoginResBeen.getDoctorName(), content, pi, tag);
                }
            }
        }
    }

    //设置pendingintent，写到通知栏
    private void writeToMsgList(ReceiveChatMsgEvent event) {
        // Writes or updates the list row for one incoming message, then starts an ordered
        // broadcast whose final receiver decides whether to post the notification.
        ChatMsgBean chatMsgBean = event.getChatMsg();
        ShowMsgBean smb = new ShowMsgBean();
        smb.setContent(getMsg(chatMsgBean));
        // Set at login; 0 before any login, so message times are then used unadjusted.
        long timeAdjust = SharedPreUtil.getLong(context, "timeAdjust", 0);
        smb.setCtime((chatMsgBean.getMsgTime() + timeAdjust) / 1000 + "");
        tuwen_name = "";
        // Tries the doctorId-keyed icon and name cached at login first. If either is missing, it
        // takes the values from the list row whose gid carries this apply id.
        String icon = SharedPreUtil.getString(context, chatMsgBean.getDoctorId() + "images", "");
        tuwen_name = SharedPreUtil.getString(context, chatMsgBean.getDoctorId() + "name", "");
        if (icon.equals("") || tuwen_name.equals("")) {
            if (controller == null) {
                controller = ShowMsgListDBController.getInstance(context);
            }
            ArrayList<ShowMsgBean> showMsgBeanList = controller
                    .getListFromDB();

            String applyId = event.getApplyId();

            // When several rows match, the last match in the list wins.
            if (showMsgBeanList != null && showMsgBeanList.size() > 0) {
                for (int i = 0; i < showMsgBeanList.size(); i++) {

                    if (showMsgBeanList.get(i).getGid().contains("word_diagnose")) {

                        String gid = showMsgBeanList.get(i).getGid();
                        showMsgBeanList.get(i).getContent();

                        String[] split = gid.split(",");
                        if (split.length == 4) {
                            String applyidLocal = split[1];
                            if (applyidLocal.equals(applyId)) {
                                icon = showMsgBeanList.get(i).getGicon();
                                tuwen_name = showMsgBeanList.get(i).getGname();
                            }
                        }
                    }
                }
            }
        }
        // A row is written only when icon, apply id, doctor id and name are all non-empty;
        // otherwise only the notification path continues.
        if (!(icon.equals("")) && !(event.getApplyId().equals("")) && !(chatMsgBean.getDoctorId().equals("")) && !(tuwen_name.equals(""))) {
            smb.setGid("word_diagnose" + "," + event.getApplyId() + "," + chatMsgBean.getDoctorId() + "," + tuwen_name);
            smb.setGicon(icon);
            // Each incoming message raises the stored unread count for this gid by one.
            int old_count = ShowMsgListDBController.getInstance(context).getUnreadCount("word_diagnose" + "," + event.getApplyId() + "," + chatMsgBean.getDoctorId() + "," + tuwen_name);
            smb.setCount(old_count + 1);
            smb.setGname(tuwen_name);
            ShowMsgListDBController.getInstance(context).writeOne2DB(smb);
        }
        // tuwen_content, pi and tag must all be assigned before sendOrderedBroadcast, because
        // they are copied into the broadcast intent, which FinalRecevier reads them from.
        tuwen_content = getMsg(chatMsgBean);
        intent_msg = new Intent(context,
                TuWenDiagnoseMainActivity.class);//启动发消息页
        Bundle wordArg = new Bundle();
        wordArg.putString("doctor_id", chatMsgBean.getDoctorId());
        wordArg.putString("apply_id", event.getApplyId());
        wordArg.putInt("is_new", 0);
        wordArg.putString("key_doc_icon", icon);
        wordArg.putString("key_doc_name", tuwen_name);
        intent_msg.putExtras(wordArg);
        // Sends a doctor-select request with flag 0 for this visit on every incoming message.
        ClientNet.getInstance(context).getFactory().visitMBean_userSelectDoctor(chatMsgBean.getDoctorId(), event.getApplyId() + "", 0);
        intent_msg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means this updates any existing PendingIntent
        // for the chat activity with the new extras.
        pi = PendingIntent.getActivity(context, 0,
                intent_msg, PendingIntent.FLAG_UPDATE_CURRENT);
        String applyId = event.getApplyId();
        // Same notification key rule as at login: the text after the eighth character of the apply
        // id, parsed as an int, which throws for shorter or non-numeric ids.
        String substring = applyId.substring(
                8, applyId.length());
        tag = Integer.parseInt(substring);
        SharedPreUtil.setString(context, "notify" + applyId,
                substring);

        //有序广播 如果当前图文问诊界面是这个医生 就不出通知
        Intent in = new Intent();
        in.setAction("is_from_tuwen_diagnose");
        // Restricting the package keeps the ordered broadcast to this app's receivers.
        in.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        // This flag goes into the intent's extras; FinalRecevier instead reads the result extras,
        // which start empty because no initial extras are passed below.
        bundle.putBoolean("flag", false);
        tuwen_doctorId = chatMsgBean.getDoctorId();
        in.putExtras(bundle);
        in.putExtra("tuwen_name", tuwen_name);
        in.putExtra("tuwen_content", tuwen_content);
        in.putExtra("notify_pi", pi);
        in.putExtra("notify_tag", tag);
        // FinalRecevier runs after every other receiver in the order. Any of them can set "flag"
        // to true in the result extras to suppress the notification.
        context.sendOrderedBroadcast(in, null, FinalRecevier, null, 0, null, null);
    }

    BroadcastReceiver FinalRecevier = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getResultExtras(true) gives an empty bundle when no earlier receiver set one, so
            // flag is false and the notification is posted.
            Bundle bundle = getResultExtras(true);
            boolean flag = bundle.getBoolean("flag");
            if (!flag) {
                // The values are read from the broadcast intent, so each notification shows the
                // name, text and target of the message that sent it.
                PendingIntent notifyPi = intent.getParcelableExtra("notify_pi");
                // Falls back to the tag field only when the intent carries no notify_tag.
                showNotification(intent.getStringExtra("tuwen_name"), intent.getStringExtra("tuwen_content"), notifyPi, intent.getIntExtra("notify_tag", tag));
            }

        }
    };

    /**
     * Maps a message to the one-line text used in list rows and notifications. Types 1, 2 and 0
     * use the message body, with a prefix for types 2 and 0. Types 3 and 5 to 10 give fixed texts.
     * Any other type gives "".
     */
    public String getMsg(ChatMsgBean chatMsgBean) {
        Gson gson = new Gson();
        String msg = "";
        if (chatMsgBean.getMsgType() == 1) {
            // Client types 1 and 2 both return the raw body; any other client type leaves the text
            // empty.
            if (chatMsgBean.getClientType() == 2) {
                msg = chatMsgBean.getMsg();
            } else if (chatMsgBean.getClientType() == 1) {
                msg = chatMsgBean.getMsg();
            }
        } else if (chatMsgBean.getMsgType() == 2) {
            msg = "【图片】" + chatMsgBean.getMsg();
        } else if (chatMsgBean.getMsgType() == 3) {
            // The body of a type-3 message is parsed as CaseHistoryInfoUpdate JSON. Malformed JSON
            // throws to the caller, and infoType values other than 1 to 3 leave the text empty.
            CaseHistoryInfoUpdate caseHistoryInfoUpdate = gson.fromJson(chatMsgBean.getMsg().toString(), CaseHistoryInfoUpdate.class);
            int infoType = caseHistoryInfoUpdate.getInfoType();
            caseHistoryInfoUpdate.getInfo();
            if (infoType == 1) {
                msg = "医生修改保存了【主诉】";
            } else if (infoType == 2) {
                msg = "医生修改保存了【现病史】";
            } else if (infoType == 3) {
                msg = "医生修改保存了【既往史】";
            }
        } else if (chatMsgBean.getMsgType() == 5) {
            msg = "医生修改保存了【过敏史】";
        } else if (chatMsgBean.getMsgType() == 6) {
            msg = "医生修改保存了【诊断】";
        } else if (chatMsgBean.getMsgType() == 7) {
            msg = "医生修改保存了【检验检查】";
        } else if (chatMsgBean.getMsgType() == 8) {
            msg = "医生修改保存了【健康指导】";
        } else if (chatMsgBean.getMsgType() == 9) {
            msg = "医生修改保存了【草药处方】";
        } else if (chatMsgBean.getMsgType() == 10) {
            msg = "医生修改保存了【西药处方】";
        } else if (chatMsgBean.getMsgType() == 0) {
            String str = chatMsgBean.getMsg();
            msg = "【系统消息】" + str;
        }

        return msg;
    }

    private void sendAppBroadcast(Intent intent) {
        // Setting the package limits delivery to this app's receivers; this changes the Intent the
        // caller passed in.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    private void showNotification(String title, String text, PendingIntent pi, int tag) {
        try {
            int smallIcon;
            // Devices on Lollipop or newer get push_icon and older ones get ydy_icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                smallIcon = R.drawable.push_icon;
            } else {
                smallIcon = R.drawable.ydy_icon;
            }
            String ticker = text;
            String content = text;
            // Text of 20 characters or more is cut to its first 20 plus "...": a 25-character text
            // becomes 23 characters, and an exact 20-character text still gains "...". The same
            // string serves as ticker and content.
            if (text.length() >= 20) {
                text = text.substring(0, 20) + "...";
            }
            ticker = text;
            content = text;
            // Any exception here, including one from a null text, is printed and swallowed, so no
            // notification appears and the caller goes on.
            NotifyUtil notify1 = new NotifyUtil(context, tag);
            notify1.notify_normal_singline(pi, smallIcon, ticker,
                    title, content, true, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
