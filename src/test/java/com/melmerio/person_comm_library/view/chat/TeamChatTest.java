/*
 * Runs an expert-team text consultation end to end under Robolectric. The app logs in, opens the
 * team doctor list and a doctor's page, picks the second family row, pays from the balance and
 * lands in the chat. The assertions then read both the chat adapter and the backend's JSON store.
 * A Paho MQTT client connected in setUp plays the doctor by publishing a reply to the app's
 * per-device topic. The store is then rewritten so that an older, ended consultation's ten
 * messages come before this one's, which lets the later pull check that paged history arrives
 * without duplicates.
 */
package com.melmerio.person_comm_library.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.doctor_team.view.docteam.TeamTuwenPayActivity;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.resp.MsgAdviseListResp;
import com.melmerio.person_comm_library.view.VideoFeedBackActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Image-text consultation with an expert-team doctor over HTTP: a family member chosen as the
 * patient, paid from the balance, the chat opened; the patient's texts reach the backend and show,
 * and the doctor's reply pushed to the app's topic shows in the open chat; the older talk pulled in
 * shows once, and the consultation ended is rated as its own. On a phone of 360x800 dp
 * (the doctor list sits below the filters and the recently seen doctor).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TeamChatTest {
    /**
     * Created in each setUp and closed in each tearDown; every store lookup and UI action in the
     * test goes through it.
     */
    private AppHost host;
    /**
     * Publishes as the doctor on the same broker the app listens to; it connects in setUp and is
     * disconnected and closed in tearDown.
     */
    private MqttClient doctorSide;

    @Before
    public void setUp() throws Exception {
        // The broker has to be running before the MQTT client below connects to AppHost.HOST and
        // MQTT_PORT.
        AppHost.ensureBroker();
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
        // MemoryPersistence keeps the client's in-flight message state in memory only, so nothing
        // is written to disk.
        doctorSide = new MqttClient("tcp://" + AppHost.HOST + ":" + AppHost.MQTT_PORT, "team-chat-test", new MemoryPersistence());
        doctorSide.connect();
    }

    @After
    public void tearDown() throws Exception {
        // Disconnecting before close follows Paho's order, where close is called on a client that
        // is no longer connected.
        doctorSide.disconnect();
        doctorSide.close();
        host.close();
    }

    /**
     * Contents of the chat adapter's rows of one item type, in adapter order, so comparing the
     * result with a list also checks the order of the messages.
     */
    private static List<String> shown(MsgAdviseActivity chat, int itemType) {
        List<String> out = new ArrayList<>();
        for (MsgAdviseListResp.HistoryMsg m : chat.getAdapter().getData()) {
            if (m.getItemType() == itemType) {
                out.add(m.getContent());
            }
        }
        return out;
    }

    /**
     * Contents of the stored chat rows for one apply id, in store order; rows that carry a
     * chats_type key are left out.
     */
    private List<String> stored(String applyId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : host.store().filter("chats", "apply_id", applyId)) {
            if (!e.getAsJsonObject().has("chats_type")) {
                out.add(e.getAsJsonObject().get("content").getAsString());
            }
        }
        return out;
    }

    @Test
    public void aFamilyMembersPaidConsultationChatsWithTheDoctorAndHearsTheReply() throws Exception {
        // the app's push topic, from the device id it started with
        String topic = "YDY/p2p-" + YytAppConfig.ReqCommParameter.APP_COMM_MAC;
        host.startLoggedIn();
        host.tap(R.id.ll_team_doc);
        assertTrue(host.runUntil(() -> host.topIs(TeamDocNewListActivity.class), 10_000));
        TeamDocNewListActivity list = (TeamDocNewListActivity) host.top();
        assertTrue(host.runUntil(() -> list.getAdapter().getData().size() > 0, 10_000));
        // Header rows come first in the adapter, so the header count is the index of the first
        // doctor row.
        host.tapRow((RecyclerView) list.findViewById(R.id.Base_Recycleview), list.getAdapter().getHeaderLayoutCount());
        assertTrue(host.runUntil(() -> host.topIs(TeamDoctorDetailActivity.class), 10_000));
        TeamDoctorDetailActivity detail = (TeamDoctorDetailActivity) host.top();
        // Waiting for the 30元/次 price confirms that the detail response has been bound before the
        // consultation button is tapped.
        assertTrue(host.runUntil(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("30元/次"), 10_000));

        // 图文问诊 for the child
        host.tap(R.id.word_click);
        assertTrue(host.runUntil(() -> host.topIs(ChooseFamilyActivity.class), 10_000));
        ChooseFamilyActivity family = (ChooseFamilyActivity) host.top();
        // The family list must hold exactly two rows; header count + 1 picks the second, and the
        // stored apply is later expected to carry familycode 2.
        assertTrue(host.runUntil(() -> family.getAdapter().getData().size() == 2, 10_000));
        host.tap(AppHost.row((RecyclerView) family.findViewById(R.id.Base_Recycleview), family.getAdapter().getHeaderLayoutCount() + 1)
                .findViewById(R.id.rl_family));
        host.tap(R.id.btn_apply);
        assertTrue(host.runUntil(() -> host.topIs(TeamTuwenPayActivity.class), 10_000));
        // Lets the pay screen settle before its balance option is tapped.
        host.run(1000);

        // paid from the balance
        host.tap(R.id.rl_yue);
        host.tap(R.id.bt_pay);
        // its question opens with its title
        assertEquals("确认支付", AppHost.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> host.topIs(MsgAdviseActivity.class), 10_000));
        MsgAdviseActivity chat = (MsgAdviseActivity) host.top();
        JsonObject apply = null;
        // Keeps the last apply for D1001 that is of kind tuwen and in state 1; if none matches,
        // apply stays null and the next assertion throws.
        for (JsonElement e : host.store().filter("applies", "doctor_id", "D1001")) {
            if ("tuwen".equals(e.getAsJsonObject().get("kind").getAsString()) && "1".equals(e.getAsJsonObject().get("state").getAsString())) {
                apply = e.getAsJsonObject();
            }
        }
        assertEquals("2", apply.get("familycode").getAsString());
        // 170.00 is the balance expected after the payment has been taken from it.
        assertEquals("170.00", host.store().find("users", "uid", "52001").get("banlance").getAsString());
        String applyId = apply.get("apply_id").getAsString();

        // The two texts are set and sent one after the other, and both the stored list and the
        // shown list are compared in that order.
        for (String text : new String[]{"头痛三天了", "晚上睡不好"}) {
            ((TextView) chat.findViewById(R.id.msg_advise_contains_edt)).setText(text);
            host.tap(R.id.msg_advise_send_btn);
        }
        assertTrue(host.runUntil(() -> stored(applyId).equals(List.of("头痛三天了", "晚上睡不好")), 10_000));
        assertEquals(List.of("头痛三天了", "晚上睡不好"), shown(chat, MsgAdviseListResp.TO_USER));
        // an earlier consultation with this doctor, ended and rated, its talk stored before this one's:
        // the talk with him is longer than a page
        JsonObject earlier = apply.deepCopy();
        earlier.addProperty("apply_id", "201801011003");
        earlier.addProperty("topic_id", 9);
        earlier.addProperty("state", "2");
        earlier.addProperty("evaluated", "1");
        host.store().table("applies").add(earlier);
        JsonArray chats = host.store().table("chats");
        // Every current chat row is moved out so that the ten older rows can be put ahead of them;
        // re-adding them afterwards keeps their relative order.
        List<JsonElement> later = new ArrayList<>();
        while (chats.size() > 0) {
            later.add(chats.remove(0));
        }
        // Ten rows with ids 801 to 810 and contents 上次1 to 上次10, all under the older apply and its
        // topic 9, with one shared ctime.
        for (int i = 1; i <= 10; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(800 + i));
            c.addProperty("topic_id", "9");
            c.addProperty("apply_id", "201801011003");
            c.addProperty("uid", "52001");
            c.addProperty("tuid", "D1001");
            c.addProperty("content", "上次" + i);
            c.addProperty("msgtype", "1");
            c.addProperty("ctime", "1525914000");
            c.addProperty("state", "1");
            c.addProperty("type", "1");
            chats.add(c);
        }
        later.forEach(chats::add);

        // the doctor's reply, pushed as the backend does (until the push service hears it)
        String reply = "{\"puid\":\"0\",\"pid\":\"31\",\"sysType\":\"inquiry_topic_chat_app\",\"data\":[{\"id\":\"9001\","
                + "\"uid\":\"D1001\",\"tuid\":\"52001\",\"topic_id\":\"" + apply.get("topic_id").getAsString() + "\","
                + "\"content\":\"多喝水，注意休息\",\"msgtype\":\"1\",\"ctime\":\"" + System.currentTimeMillis() / 1000 + "\"}]}";
        // The reply uses this apply's topic_id, not the older topic 9. The one-element array lets
        // the lambda record when it last published. Starting at 0 makes the first check publish at
        // once; after that the same payload is sent again at most every 2 s until the chat shows
        // the reply or 20 s pass.
        long[] sent = {0};
        assertTrue(host.runUntil(() -> {
            if (System.currentTimeMillis() - sent[0] > 2000) {
                try {
                    doctorSide.publish(topic, new MqttMessage(reply.getBytes(StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    // publish throws a checked exception, which a lambda passed to runUntil cannot
                    // throw, so it is wrapped in an unchecked one.
                    throw new IllegalStateException(e);
                }
                sent[0] = System.currentTimeMillis();
            }
            return shown(chat, MsgAdviseListResp.FROM_USER).contains("多喝水，注意休息");
        }, 20_000));
        // The incoming reply must leave the chat as the top activity.
        assertTrue(host.topIs(MsgAdviseActivity.class));

        // a camera picture is sent, and shows from the server when the chat is opened again
        host.tap(R.id.msg_advise_select_more_img);
        host.tap(R.id.select_paizhao);
        host.cameraShot(200);
        // The camera message is stored with the content 图片, which is how stored() detects it.
        assertTrue(host.runUntil(() -> stored(applyId).contains("图片"), 10_000));
        // Going back to the doctor page and tapping the consultation again opens a new chat
        // activity, so its rows come from the server history.
        host.backTo(TeamDoctorDetailActivity.class);
        host.tap(R.id.word_click);
        MsgAdviseActivity again = host.opened(MsgAdviseActivity.class);
        assertTrue(host.runUntil(() -> again.getAdapter().getData().stream().anyMatch(m -> "2".equals(m.getMsgtype())), 10_000));
        // Every image row, msgtype 2, must carry an http address rather than a local path.
        assertTrue(again.getAdapter().getData().stream().filter(m -> "2".equals(m.getMsgtype())).allMatch(m -> m.getImage().startsWith("http")));

        // the user writes, scrolls up and pulls the older page in: each message shows once
        ((TextView) again.findViewById(R.id.msg_advise_contains_edt)).setText("还有点发烧");
        host.tap(R.id.msg_advise_send_btn);
        assertTrue(host.runUntil(() -> stored(applyId).contains("还有点发烧"), 10_000));
        ((RecyclerView) again.findViewById(R.id.Base_Recycleview)).scrollToPosition(0);
        host.run(500);
        host.pull(again.findViewById(R.id.Base_Ptr_Frame));
        // 上次1 is the first of the ten inserted older rows, so seeing it shows that the older page
        // was loaded.
        assertTrue(host.runUntil(() -> shown(again, MsgAdviseListResp.TO_USER).contains("上次1"), 10_000));
        List<String> ids = new ArrayList<>();
        for (MsgAdviseListResp.HistoryMsg m : again.getAdapter().getData()) {
            // Rows without an id are skipped. The remaining ids must be unique, and their number
            // must be one less than the count of stored rows addressed to D1001.
            if (m.getId() != null) {
                ids.add(m.getId());
            }
        }
        assertEquals(ids.stream().distinct().collect(Collectors.toList()), ids);
        assertEquals(host.store().filter("chats", "tuid", "D1001").size() - 1, ids.size());

        // the user ends this consultation and rates it: the rating is this consultation's
        host.tap(R.id.ToolsBar_right);
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> "2".equals(host.store().find("applies", "apply_id", applyId).get("state").getAsString()), 10_000));
        // After the state change a second dialog appears; its 确定 leads to the feedback screen.
        host.run(1000);
        host.tapInDialog("确定");
        host.opened(VideoFeedBackActivity.class);
        host.tap(R.id.tv_commit_feed);
        assertTrue(host.runUntil(() -> host.store().find("applies", "apply_id", applyId).has("evaluated"), 10_000));
        // Exactly one evaluation for the user shows that the rating went to this apply only and
        // not also to the earlier one.
        assertEquals(1, host.store().filter("evaluations", "uid", "52001").size());
    }
}
