package com.melmerio;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerio.app.view.activity.message.QunMsgActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.message.WarmActivity;
import com.melmerio.person.view.activity.diagnose.FeedBackActivity;
import com.melmerio.person.view.activity.index.healthadvise.DoctorWordMsgActivity;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotification;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: a message published to the MQTT broker (mosquitto, started here when none runs) on the
 * app's topic reaches the push service's callback, which shows its notification and sends the
 * backend its receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private AppHost host;
    /**
     * Stands in for the server side: it only publishes on the app's topic and never subscribes.
     */
    private MqttClient publisher;
    /** The app's topic, from the device id the application started with (taken before logging in). */
    private String topic;

    /**
     * Order matters: the broker must be up before the publisher connects, and the topic is read
     * here, before any test logs in.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.ensureBroker();
        host = new AppHost().startBackend().grantPermissions();
        // Uses a fixed client id "push-test"; MemoryPersistence keeps in-flight message state in
        // memory instead of in files.
        publisher = new MqttClient("tcp://" + AppHost.HOST + ":" + AppHost.MQTT_PORT, "push-test", new MemoryPersistence());
        publisher.connect();
        topic = "YDY/p2p-" + YytAppConfig.ReqCommParameter.APP_COMM_MAC;
    }

    /**
     * The publisher is disconnected before it is closed, because Paho refuses to close a connected
     * client; the host is closed last.
     */
    @After
    public void tearDown() throws Exception {
        publisher.disconnect();
        publisher.close();
        host.close();
    }

    @Test
    public void aDoctorsReplyOnTheAppsTopicShowsANotification() throws Exception {
        assertTrue(host.login("13800000001", "123456"));
        // A newChat push: pid names the push, and data holds one reply from D1001 in topic T1
        // whose content becomes the notification's text.
        String reply = "{\"puid\":\"0\",\"pid\":\"7\",\"sysType\":\"newChat\",\"data\":[{\"uid\":\"D1001\","
                + "\"topic_id\":\"T1\",\"content\":\"您好，您的检查结果正常\"}]}";
        // Nothing else is shown in this test, so the first notification is the one this push
        // produced.
        List<Notification> all = publishUntilShown(reply);
        ShadowNotification n = shadowOf(all.get(0));
        assertEquals("全科医生回复了一条消息", n.getContentTitle().toString().trim());
        assertEquals("您好，您的检查结果正常", n.getContentText().toString());
        // the push service's receipt of the handled push, stored for the user
        assertTrue(host.runUntil(() -> host.store().filter("push_receipts", "pid", "7").size() > 0, 10_000));
        // The receipt is matched by the push's pid 7 and must carry the logged-in user's uid.
        assertEquals("52001", host.store().filter("push_receipts", "pid", "7").get(0).getAsJsonObject().get("uid").getAsString());
    }

    @Test
    public void aDoctorsConsultationPushOpensItsChatWhereTypedMessagesAreSent() throws Exception {
        assertTrue(host.login("13800000001", "123456"));
        // the user's 图文 consultation with 王芳 (apply 201901011002, topic 2) holds more replies than a screenful
        for (int i = 0; i < 15; i++) {
            JsonObject m = new JsonObject();
            // Each row is from D1002 to tuid 52001, the logged-in user; image is empty.
            for (String[] f : new String[][]{{"topic_id", "2"}, {"uid", "D1002"}, {"tuid", "52001"}, {"msgtype", "1"},
                    {"content", "回复" + i}, {"image", ""}, {"ctime", String.valueOf(1700005000 + i)}}) {
                m.addProperty(f[0], f[1]);
            }
            host.store().insert("chat_msgs", "id", m);
        }
        // account supplies the doctor's name and icon; data points at topic 2 and apply
        // 201901011002, the same topic as the seeded rows, so the opened chat loads them.
        String push = "{\"puid\":\"0\",\"pid\":\"8\",\"sysType\":\"inquiry_topic_chat\","
                + "\"account\":[{\"uid\":\"D1002\",\"username\":\"王芳\",\"icon\":\"img/doctor/D1002.png\"}],"
                + "\"data\":[{\"uid\":\"D1002\",\"topic_id\":\"2\",\"apply_id\":\"201901011002\",\"content\":\"睡得怎么样\"}]}";
        // send() fires the notification's PendingIntent, the way a tap on the notification does.
        publishUntilShown(push).get(0).contentIntent.send();
        DoctorWordMsgActivity chat = host.opened(DoctorWordMsgActivity.class);
        // the chat takes the doctor's words only from the app's own broadcasts (registered not exported)
        List<ShadowApplication.Wrapper> takers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("word_diagnose")).collect(Collectors.toList());
        // The non-empty check keeps allMatch from passing on an empty list.
        assertTrue(!takers.isEmpty() && takers.stream().allMatch(w -> (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
        ListView list = chat.findViewById(R.id.lv_msg);
        // Waits for at least the 15 seeded rows.
        assertTrue(host.runUntil(() -> list.getAdapter().getCount() >= 15, 10_000));
        // no Melmerio action bar: the chat's own title bar sits at the top of the window
        int[] at = new int[2];
        chat.findViewById(R.id.ib_title).getLocationInWindow(at);
        // A y of 0 means nothing sits above the chat's own title bar.
        assertEquals(0, at[1]);
        assertEquals(null, chat.getSupportActionBar());
        // with the rows loaded, 发送 is shown within the screen, and each typed message is sent once
        host.run(500);
        View send = chat.findViewById(R.id.msg_send);
        Rect seen = new Rect();
        // getGlobalVisibleRect is true only if part of the view is visible, and equal heights mean
        // no part of it is clipped vertically.
        assertTrue("发送 not within the screen", send.isShown() && send.getGlobalVisibleRect(seen) && seen.height() == send.getHeight() && seen.height() > 0);
        for (String text : new String[]{"入睡还是困难", "夜里醒两三次"}) {
            host.type(R.id.et_msg, text);
            host.tap(R.id.msg_send);
            // Exactly one stored row per text, so a double send fails here.
            assertTrue(host.runUntil(() -> host.store().filter("chat_msgs", "content", text).size() == 1, 10_000));
        }
        host.type(R.id.et_msg, "");
        host.tap(R.id.msg_send);
        host.run(1000);
        // 15 seeded rows plus the 2 typed ones make 17, so the empty message stored nothing.
        assertEquals(17, host.store().filter("chat_msgs", "topic_id", "2").size());
        assertEquals(1, host.store().filter("chat_msgs", "content", "入睡还是困难").size());
        // 结束问诊 -> 确定 ends the consultation and opens its evaluation, naming 王芳
        host.tap(R.id.right_bar);
        host.tapInDialog("确定");
        // Ending the consultation sets the applies row's state to "2".
        assertTrue(host.runUntil(() -> "2".equals(host.store().find("applies", "apply_id", "201901011002").get("state").getAsString()), 10_000));
        FeedBackActivity feedback = host.opened(FeedBackActivity.class);
        assertTrue(host.runUntil(() -> AppHost.texts(feedback.getWindow().getDecorView()).contains("王芳"), 10_000));
        // the doctor's next push opens the chat again, where a typed message is refused and not stored
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Reuses the same push with pid 12 in place of 8.
        publishUntilShown(push.replace("\"pid\":\"8\"", "\"pid\":\"12\"")).get(0).contentIntent.send();
        DoctorWordMsgActivity again = host.opened(DoctorWordMsgActivity.class);
        // The same 17 rows come back when the chat reopens.
        assertTrue(host.runUntil(() -> ((ListView) again.findViewById(R.id.lv_msg)).getAdapter().getCount() >= 17, 10_000));
        host.type(R.id.et_msg, "还需要吃药吗");
        host.tap(R.id.msg_send);
        assertTrue(host.runUntil(() -> "问诊已结束，请重新发起问诊".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10_000));
        // After the refusal toast, neither the refused text nor any other new row reaches topic 2.
        assertEquals(0, host.store().filter("chat_msgs", "content", "还需要吃药吗").size());
        assertEquals(17, host.store().filter("chat_msgs", "topic_id", "2").size());
    }

    @Test
    public void aDoctorsFaqLinkInTheChatStillReadsAsItsLinkOnceAFurtherMessageRedrawsTheList() throws Exception {
        assertTrue(host.login("13800000001", "123456"));
        // 王芳's reply in the user's 图文 consultation (topic 2) links to a common question
        JsonObject m = new JsonObject();
        for (String[] f : new String[][]{{"topic_id", "2"}, {"uid", "D1002"}, {"tuid", "52001"}, {"msgtype", "1"},
                {"content", "<a herf=\"http://" + AppHost.HOST + ":" + AppHost.PORT + "/faq/1.html\">免费咨询多久回复？</a>"},
                {"image", ""}, {"ctime", "1700005000"}}) {
            m.addProperty(f[0], f[1]);
        }
        // This single row is the first in topic 2.
        host.store().insert("chat_msgs", "id", m);
        String push = "{\"puid\":\"0\",\"pid\":\"13\",\"sysType\":\"inquiry_topic_chat\","
                + "\"account\":[{\"uid\":\"D1002\",\"username\":\"王芳\",\"icon\":\"img/doctor/D1002.png\"}],"
                + "\"data\":[{\"uid\":\"D1002\",\"topic_id\":\"2\",\"apply_id\":\"201901011002\",\"content\":\"请看常见问题\"}]}";
        publishUntilShown(push).get(0).contentIntent.send();
        View chat = host.opened(DoctorWordMsgActivity.class).getWindow().getDecorView();
        // texts collects the displayed strings under the decor view.
        assertTrue(host.runUntil(() -> AppHost.texts(chat).contains("免费咨询多久回复？>>点击查看"), 10_000));
        // the user's next message redraws the list; scrolled back up, the reply still reads as its link, not its bare address
        host.type(R.id.et_msg, "好的，谢谢");
        host.tap(R.id.msg_send);
        assertTrue(host.runUntil(() -> host.store().filter("chat_msgs", "content", "好的，谢谢").size() == 1, 10_000));
        ((ListView) chat.findViewById(R.id.lv_msg)).setSelection(0);
        host.run(500);
        // On failure, the message lists every text on screen.
        assertTrue(AppHost.texts(chat).toString(), AppHost.texts(chat).contains("免费咨询多久回复？>>点击查看"));
    }

    /**
     * Fixes the screen at 360×720 dp and xhdpi, a density of 2.0, so the 8 dp tolerance below is
     * 16 px.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aConsultationPushWithFewMessagesOpensItsChatWithTheInputAtTheBottom() throws Exception {
        assertTrue(host.login("13800000001", "123456"));
        // Only 3 rows, too few to fill the list, so the input row's position depends on the layout
        // alone.
        for (int i = 0; i < 3; i++) {
            JsonObject m = new JsonObject();
            for (String[] f : new String[][]{{"topic_id", "2"}, {"uid", "D1002"}, {"tuid", "52001"}, {"msgtype", "1"},
                    {"content", "回复" + i}, {"image", ""}, {"ctime", String.valueOf(1700005000 + i)}}) {
                m.addProperty(f[0], f[1]);
            }
            host.store().insert("chat_msgs", "id", m);
        }
        String push = "{\"puid\":\"0\",\"pid\":\"9\",\"sysType\":\"inquiry_topic_chat\","
                + "\"account\":[{\"uid\":\"D1002\",\"username\":\"王芳\",\"icon\":\"img/doctor/D1002.png\"}],"
                + "\"data\":[{\"uid\":\"D1002\",\"topic_id\":\"2\",\"apply_id\":\"201901011002\",\"content\":\"睡得怎么样\"}]}";
        publishUntilShown(push).get(0).contentIntent.send();
        DoctorWordMsgActivity chat = host.opened(DoctorWordMsgActivity.class);
        ListView list = chat.findViewById(R.id.lv_msg);
        assertTrue(host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3, 10_000));
        host.run(500);
        // the chat fills the window below its title: the input row and 发送 sit at the window's bottom
        int bottom = chat.getWindow().getDecorView().getHeight();
        float dp = chat.getResources().getDisplayMetrics().density;
        for (int id : new int[]{R.id.et_msg, R.id.msg_send}) {
            // The parent of the input field and of 发送 is the input row; the row is measured once
            // for each of them.
            View row = (View) chat.findViewById(id).getParent();
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // The row's bottom edge may be at most 8 dp (16 px here) above the window's bottom.
            assertTrue("input row ends at y " + (at[1] + row.getHeight()) + " of " + bottom, bottom - (at[1] + row.getHeight()) <= 8 * dp);
        }
    }

    @Test
    public void aHealthManagementPushOpensItsMessagesWhoseReviewedReportOpensTheReports() throws Exception {
        assertTrue(host.login("13800000001", "123456"));
        // A healthSolutions push addressed to tuid 52001; its notification opens MsgHmActivity.
        String push = "{\"puid\":\"0\",\"pid\":\"11\",\"sysType\":\"healthSolutions\",\"data\":[{\"tuid\":\"52001\",\"type\":\"1\",\"content\":\"新的健康方案\"}]}";
        publishUntilShown(push).get(0).contentIntent.send();
        com.melmerio.person.view.activity.message.MsgHmActivity hm = host.opened(com.melmerio.person.view.activity.message.MsgHmActivity.class);
        assertTrue(host.runUntil(() -> AppHost.texts(hm.getWindow().getDecorView()).contains("您上传的体检报告已批阅"), 10_000));
        // the reviewed report's message opens the user's uploaded reports
        host.tapRow(hm.findViewById(R.id.Base_Recycleview), 0);
        View reports = host.opened(com.melmerio.m.melmerio.modular.home.healthrecord.HealthPhotoActivity.class).getWindow().getDecorView();
        assertTrue(host.runUntil(() -> AppHost.texts(reports).contains("体检报告"), 10_000));
    }

    @Test
    public void groupWordsFromAnotherMemberNotifyAndOpenTheGroupAndTwoInARowEachReachIt() throws Exception {
        assertTrue(host.login("13800000001", "123456"));
        // the first push since the start: a member's words in group G1
        Notification shown = publishUntilShown(groupWords("15", "李医生", "大家好")).get(0);
        // The text joins the member's nickname from members with the message content, separated by
        // " : ".
        assertEquals("李医生 : 大家好", shadowOf(shown).getContentText().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(QunMsgActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("G1", opens.getStringExtra("gid"));
        // two more arrive together, before the app's main thread takes either: the group hears each once
        host.run(1000);
        int before = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        publisher.publish(topic, new MqttMessage(groupWords("16", "张护士", "记得量血压").getBytes(StandardCharsets.UTF_8)));
        publisher.publish(topic, new MqttMessage(groupWords("17", "李医生", "周六义诊").getBytes(StandardCharsets.UTF_8)));
        // Thread.sleep blocks without running the main looper, so both messages arrive before the
        // main thread handles either.
        Thread.sleep(1000);
        List<String> heard = new java.util.ArrayList<>();
        // Each pass rebuilds heard from the broadcasts sent since before; it succeeds once exactly
        // two "groupchat update" broadcasts are seen.
        assertTrue(host.runUntil(() -> {
            heard.clear();
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            sent.subList(before, sent.size()).stream().filter(i -> "groupchat update".equals(i.getAction()))
                    .forEach(i -> heard.add(((HistoryMsgListBean.HistoryMsg) i.getSerializableExtra("new_msg")).getContent()));
            return heard.size() == 2;
        }, 10_000));
        // Both messages are heard once each, in the order they were published.
        assertEquals(List.of("记得量血压", "周六义诊"), heard);
    }

    @Test
    public void aGroupNoticeAfterADoctorsReplyOpensTheGroup() throws Exception {
        assertTrue(host.login("13800000001", "123456"));
        // The doctor's reply is shown first; cancelAll then lets publishUntilShown publish the
        // group notice.
        publishUntilShown("{\"puid\":\"0\",\"pid\":\"7\",\"sysType\":\"newChat\",\"data\":[{\"uid\":\"D1001\",\"topic_id\":\"T1\",\"content\":\"您好\"}]}");
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Notification notice = publishUntilShown("{\"puid\":\"0\",\"pid\":\"18\",\"sysType\":\"group_notice\","
                + "\"data\":[{\"gid\":\"G1\",\"title\":\"本周六义诊\",\"content\":\"上午九点\",\"url\":\"\"}]}").get(0);
        // The group notice's notification carries the title 群通知.
        assertEquals("群通知", shadowOf(notice).getContentTitle().toString());
        Intent opens = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(QunMsgActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("G1", opens.getStringExtra("gid"));
    }

    @Test
    public void aRegistrationReminderShowsAWarmReminderThatOpensTheReminders() throws Exception {
        assertTrue(host.login("13800000001", "123456"));
        // A registered_reminds push: its content becomes the notification text and its intent
        // opens WarmActivity.
        Notification shown = publishUntilShown("{\"puid\":\"0\",\"pid\":\"19\",\"sysType\":\"registered_reminds\","
                + "\"data\":[{\"content\":\"请完善个人信息\"}]}").get(0);
        assertEquals("温馨提醒", shadowOf(shown).getContentTitle().toString().trim());
        assertEquals("请完善个人信息", shadowOf(shown).getContentText().toString());
        assertEquals(WarmActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A group_chat push: words of member D1001 (that nickname) in group G1. */
    private static String groupWords(String pid, String nickname, String content) {
        // The arguments are spliced into the JSON unescaped, so they must not contain quotes or
        // backslashes; pid also serves as the message id.
        return "{\"puid\":\"0\",\"pid\":\"" + pid + "\",\"sysType\":\"group_chat\","
                + "\"members\":[{\"uid\":\"D1001\",\"name\":\"" + nickname + "\",\"nickname\":\"" + nickname + "\",\"user_image\":\"\"}],"
                + "\"data\":[{\"id\":\"" + pid + "\",\"gid\":\"G1\",\"uid\":\"D1001\",\"msgtype\":\"1\",\"systype\":\"1\",\"content\":\"" + content + "\"}]}";
    }

    /** Publishes the push on the app's topic until the push service (started by the application) has shown a notification; the notifications shown. */
    private List<Notification> publishUntilShown(String push) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // This is a one-element array so the lambda can update it; starting at 0 makes the first
        // pass publish at once.
        long[] published = {0};
        assertTrue("no notification", host.runUntil(() -> {
            try {
                // Republishes at most once a second, and only while nothing is shown, so a message
                // sent before the app listens does not fail the test.
                if (shadowOf(nm).getAllNotifications().isEmpty() && System.currentTimeMillis() - published[0] > 1000) {
                    publisher.publish(topic, new MqttMessage(push.getBytes(StandardCharsets.UTF_8)));
                    published[0] = System.currentTimeMillis();
                }
            } catch (Exception e) {
                // publish throws checked exceptions, which the lambda cannot throw, so they are
                // wrapped.
                throw new IllegalStateException(e);
            }
            return !shadowOf(nm).getAllNotifications().isEmpty();
        }, 20_000));
        // Returns every notification, including ones shown before this call; tests clear them
        // first when that matters.
        return shadowOf(nm).getAllNotifications();
    }
}
