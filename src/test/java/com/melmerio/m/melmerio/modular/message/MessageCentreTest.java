/*
 * Drives the message centre end to end under Robolectric, with a fixed screen size, against an
 * AppHost backend and a local MQTT broker. Tests seed message rows into the host's store, open
 * screens by tapping, and poll with runUntil. They then check both the rendered texts and the
 * store's read flags. The two push tests publish on the app's per-device topic from their own Paho
 * client, repeating about once a second until the app reacts, and always disconnect the client in
 * finally.
 */
package com.melmerio.m.melmerio.modular.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.chat.ReceptionListActivity;
import com.melmerio.m.melmerio.modular.main.MessageNewActivity;
import com.melmerio.person.view.activity.common.MallWebAcivity;
import com.melmerio.person_comm_library.YytAppConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The message centre (home screen's message entry): each kind with its last message and unread
 * count, a kind's list marked read at the backend, and a mall-order push whose notification opens
 * the centre's order messages, one of which opens the mall's page of its order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MessageCentreTest {
    /**
     * A new host for each test, closed in tearDown.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Returns the first fragment of the given class in the centre. Throws AssertionError naming
     * the class when there is none.
     */
    private <T extends Fragment> T page(MessageNewActivity centre, Class<T> cls) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Counts user 52001's rows in a table whose read field equals 0.
     */
    private int unread(String table) {
        int n = 0;
        for (JsonElement row : host.store().filter(table, "uid", "52001")) {
            n += row.getAsJsonObject().get("read").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void eachKindShowsItsLastMessageAndUnreadCountAndItsListIsMarkedRead() {
        host.startLoggedIn();
        // The home tab's ll_index_dingdan entry opens the centre.
        host.tap(host.homeTab().getView().findViewById(R.id.ll_index_dingdan));
        assertTrue(host.runUntil(() -> host.topIs(MessageNewActivity.class), 10_000));
        OtherMsgFragment kinds = page((MessageNewActivity) host.top(), OtherMsgFragment.class);
        RecyclerView rows = kinds.getView().findViewById(R.id.Base_Recycleview);
        // 系统消息: the latest system message and the one unread
        int first = kinds.getAdapter().getHeaderLayoutCount();
        // Waits for the row's content before reading its title and count.
        assertTrue(host.runUntil(() -> AppHost.texts(AppHost.row(rows, first + 3)).contains("退款通知"), 10_000));
        View system = AppHost.row(rows, first + 3);
        assertEquals("系统消息", ((TextView) system.findViewById(R.id.title)).getText().toString());
        assertEquals("1", ((TextView) system.findViewById(R.id.bt_count)).getText().toString());
        assertTrue(system.findViewById(R.id.bt_count).isShown());
        // 温馨提示: its latest and its two unread
        View warm = AppHost.row(rows, first + 2);
        assertEquals("温馨提示", ((TextView) warm.findViewById(R.id.title)).getText().toString());
        assertEquals("该吃降压药了", ((TextView) warm.findViewById(R.id.content)).getText().toString());
        assertEquals("2", ((TextView) warm.findViewById(R.id.bt_count)).getText().toString());

        // One unread system message before opening its list. Opening the list must bring that
        // count to 0 in the store.
        assertEquals(1, unread("msg_system"));
        host.tapRow(rows, first + 3);
        assertTrue(host.runUntil(() -> host.topIs(SysNewMsgActivity.class), 10_000));
        View list = host.top().getWindow().getDecorView();
        // the refund notice in the refund layout (its amount, way and account), the other as text
        assertTrue(host.runUntil(() -> AppHost.texts(list).containsAll(List.of("退款通知", "￥30.00", "原路退回", "余额"))
                && AppHost.texts(list).contains("欢迎使用在线问诊"), 10_000));
        assertTrue(host.runUntil(() -> unread("msg_system") == 0, 10_000));
        // a reminder comes in meanwhile; back in the centre, the kinds are loaded again
        host.store().table("msg_warm").add(new JsonParser().parse("{\"uid\": \"52001\", \"read\": 0, \"item\": {\"ctime\": \"2023-11-21 08:00:00\","
                + " \"content\": {\"sysType\": \"medication_remind\", \"data\": [{\"type\": \"1\", \"content\": \"该量血压了\"}]}}}").getAsJsonObject());
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(MessageNewActivity.class)
                && AppHost.texts(AppHost.row(rows, first + 2)).contains("该量血压了"), 10_000));
        // The unread count grows from 2 to 3 with the new reminder.
        assertEquals("3", ((TextView) AppHost.row(rows, first + 2).findViewById(R.id.bt_count)).getText().toString());
        // 温馨提示's list: each reminder under its date
        host.tapRow(rows, first + 2);
        assertTrue(host.runUntil(() -> host.topIs(WarmActivity.class)
                && AppHost.texts(host.top().getWindow().getDecorView()).containsAll(List.of("温馨提示", "该量血压了", "2023-11-21")), 10_000));
        // 图文问诊消息: the consultation's doctor shows his picture, not the placeholder
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(MessageNewActivity.class), 10_000));
        host.tapRow(rows, first);
        assertTrue(host.runUntil(() -> host.topIs(ReceptionListActivity.class), 10_000));
        RecyclerView chats = host.top().findViewById(R.id.Base_Recycleview);
        assertTrue(host.runUntil(() -> chats.getAdapter().getItemCount() > 0
                && AppHost.pictureShown(AppHost.row(chats, 0), R.id.iv_head), 10_000));
        // the open consultation's chat has its input bar, and a typed message is sent once
        host.tapRow(chats, 0);
        // host.opened supplies the chat activity opened by the tap.
        View chat = host.opened(com.melmerio.person_comm_library.view.chat.MsgAdviseActivity.class).getWindow().getDecorView();
        assertTrue(host.runUntil(() -> chat.findViewById(R.id.msg_advise_contains_edt).isShown(), 10_000));
        host.type(R.id.msg_advise_contains_edt, "还是睡不好");
        host.tap(R.id.msg_advise_send_btn);
        // Exactly one stored chat with that text, so the send is not repeated.
        assertTrue(host.runUntil(() -> host.store().filter("chats", "content", "还是睡不好").size() == 1, 10_000));
    }

    @Test
    public void anAdvisersReplyMarksTheHomesMessageEntry() throws Exception {
        AppHost.ensureBroker();
        // The per-device topic built from APP_COMM_MAC, the same form the order-push test uses.
        String topic = "YDY/p2p-" + YytAppConfig.ReqCommParameter.APP_COMM_MAC;
        // all the user's messages read: the home's message entry has no mark
        for (String table : new String[]{"msg_orders", "msg_warm", "msg_health_help", "msg_system", "msg_health_manage", "msg_news_push", "chat_msgs"}) {
            for (JsonElement row : host.store().table(table)) {
                row.getAsJsonObject().addProperty("read", 1);
            }
        }
        host.startLoggedIn();
        View dot = host.homeTab().getView().findViewById(R.id.tv_dingdanTips);
        assertTrue(host.runUntil(() -> !dot.isShown(), 10_000));
        // the adviser replies: the backend keeps the message and pushes it on the app's topic; the entry gets its mark
        host.store().table("chat_msgs").add(new JsonParser().parse("{\"topic_id\": \"701\", \"uid\": \"30001\", \"tuid\": \"52001\","
                + " \"msgtype\": \"1\", \"content\": \"记得按时量血压\", \"ctime\": \"1700005000\", \"read\": 0}").getAsJsonObject());
        String push = "{\"puid\":\"0\",\"pid\":\"10\",\"sysType\":\"adviserChat\",\"data\":[{\"uid\":\"30001\",\"tuid\":\"52001\","
                + "\"topic_id\":\"701\",\"content\":\"记得按时量血压\"}]}";
        MqttClient adviser = new MqttClient("tcp://" + AppHost.HOST + ":" + AppHost.MQTT_PORT, "adviser-test", new MemoryPersistence());
        adviser.connect();
        try {
            // Held in an array so the lambda can update it. Starting at 0 makes the first check
            // publish at once.
            long[] published = {0};
            assertTrue(host.runUntil(() -> {
                try {
                    // Publishes at most once a second while polling, until the mark shows.
                    if (System.currentTimeMillis() - published[0] > 1000) {
                        adviser.publish(topic, new MqttMessage(push.getBytes(StandardCharsets.UTF_8)));
                        published[0] = System.currentTimeMillis();
                    }
                } catch (Exception e) {
                    // Wraps the checked MQTT exception so the lambda can throw it.
                    throw new IllegalStateException(e);
                }
                return dot.isShown();
            }, 20_000));
        } finally {
            adviser.disconnect();
            adviser.close();
        }
    }

    @Test
    public void aMallOrderPushShowsANotificationThatOpensTheOrderMessages() throws Exception {
        AppHost.ensureBroker();
        // the app's topic, from the device id the application started with
        String topic = "YDY/p2p-" + YytAppConfig.ReqCommParameter.APP_COMM_MAC;
        host.startLoggedIn();
        // the mall stores the user's order message and pushes it on the app's topic
        host.store().table("msg_orders").add(new JsonParser().parse("{\"uid\": \"52001\", \"read\": 0, \"item\": {\"push_order_type\": \"1\","
                + " \"content\": \"您的订单已签收\", \"ctime\": \"2023-11-20 10:00:00\", \"goods_image\": \"img/goods/1.png\","
                + " \"order_link\": \"mall/order/1?o=1\"}}").getAsJsonObject());
        String push = "{\"puid\":\"0\",\"pid\":\"9\",\"sysType\":\"mall_order\",\"data\":[{\"push_order_type\":\"1\","
                + "\"tuid\":\"52001\",\"content\":\"您的订单已签收\",\"order_code\":\"1\"}]}";
        // The shadow of this manager lists every notification the app posts.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MqttClient mall = new MqttClient("tcp://" + AppHost.HOST + ":" + AppHost.MQTT_PORT, "mall-test", new MemoryPersistence());
        mall.connect();
        try {
            long[] published = {0};
            // the push service (started with the app) connects and subscribes; publish until it hears
            assertTrue("no notification", host.runUntil(() -> {
                try {
                    // Publishes only while no notification exists, and at most once a second, so
                    // publishing stops once the app reacts.
                    if (shadowOf(nm).getAllNotifications().isEmpty() && System.currentTimeMillis() - published[0] > 1000) {
                        mall.publish(topic, new MqttMessage(push.getBytes(StandardCharsets.UTF_8)));
                        published[0] = System.currentTimeMillis();
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return !shadowOf(nm).getAllNotifications().isEmpty();
            }, 20_000));
        } finally {
            mall.disconnect();
            mall.close();
        }
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // The title is trimmed before comparing, while the text is compared as given.
        assertEquals("商城订单消息", shadowOf(shown).getContentTitle().toString().trim());
        assertEquals("您的订单已签收", shadowOf(shown).getContentText().toString());

        // the user taps the notification: the centre, on its order messages
        shown.contentIntent.send();
        assertTrue(host.runUntil(() -> host.topIs(MessageNewActivity.class), 10_000));
        MessageNewActivity centre = (MessageNewActivity) host.top();
        ((CommonTabLayout) centre.findViewById(R.id.comm_tl_main)).getTabView(1).performClick();
        MsgMyOrderListFragment orders = page(centre, MsgMyOrderListFragment.class);
        assertTrue(host.runUntil(() -> {
            List<String> texts = AppHost.texts(orders.getView());
            // Two messages: the one seeded above plus one already in the store.
            return texts.contains("您的订单已签收") && texts.contains("您的订单已发货");
        }, 10_000));
        assertTrue(host.runUntil(() -> unread("msg_orders") == 0, 10_000));

        // the shipped order's message opens the mall's page of that order, for this user
        host.tap(AppHost.withText(orders.getView(), "您的订单已发货"));
        assertTrue(host.runUntil(() -> host.topIs(MallWebAcivity.class), 10_000));
        // The URL the web view last loaded is fetched again over a real stream, so the test checks
        // the page as the backend serves it.
        String url = shadowOf((WebView) host.top().findViewById(R.id.myWebView)).getLastLoadedUrl();
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The page is passed as the message, so a failure prints what was served.
        assertTrue(html, html.contains("电子血压计") && html.contains("已发货") && html.contains("13800000001"));
    }
}
