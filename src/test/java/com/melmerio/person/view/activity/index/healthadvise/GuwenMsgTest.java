package com.melmerio.person.view.activity.index.healthadvise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.view.activity.health.healthphoto.ImageDetailsActivity;
import com.melmerio.person_comm_library.model.bean.HistoryMsgListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** The health adviser chat from the user centre: the user's adviser, a question sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class GuwenMsgTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theUserCentreOpensTheAdviserChatWhereAQuestionIsSentAndShown() throws Exception {
        JsonObject adviser = host.store().find("advisers", "uid", "52001");
        String topic = adviser.get("topic_id").getAsString();
        // 25 earlier words of the adviser: the talk is longer than a page (20)
        for (int i = 0; i < 25; i++) {
            JsonObject m = host.store().filter("chat_msgs", "topic_id", topic).get(0).getAsJsonObject().deepCopy();
            m.addProperty("id", String.valueOf(770 + i));
            m.addProperty("content", "早先" + i);
            m.addProperty("read", 1);
            host.store().table("chat_msgs").add(m);
        }
        int before = host.store().filter("chat_msgs", "topic_id", topic).size();
        GuwenMsgActivity chat = openTheAdvisersChat();
        // the chat's and the main screen's receivers are registered not exported: they take only the app's own broadcasts
        List<ShadowApplication.Wrapper> takers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("adviser_chat") || w.intentFilter.hasAction("loginout")).collect(Collectors.toList());
        assertTrue(takers.size() >= 2 && takers.stream().allMatch(w -> (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
        assertTrue(AppHost.texts(chat.getWindow().getDecorView(), 20).contains(adviser.get("name").getAsString()));
        RecyclerView messages = chat.findViewById(R.id.Base_Recycleview);
        String earlier = host.store().filter("chat_msgs", "topic_id", topic).get(0).getAsJsonObject().get("content").getAsString();
        assertTrue(host.runUntil(() -> AppHost.texts(messages, 20).contains(earlier), 10_000));
        // the adviser's picture shows the stand-in's, not the placeholder
        assertTrue(host.runUntil(() -> AppHost.pictureShown(AppHost.row(messages, 0), R.id.msg_headview), 10_000));
        // under the newest message no page is loading (older ones come by pulling down)
        host.run(1000);
        assertFalse(AppHost.texts(messages, 200).contains("正在加载..."));

        host.type(R.id.et_msg, "最近血压有点高，怎么办");
        host.click(R.id.msg_send);
        assertTrue(host.runUntil(() -> host.store().filter("chat_msgs", "topic_id", topic).size() == before + 1, 10_000));
        JsonArray kept = host.store().filter("chat_msgs", "topic_id", topic);
        JsonObject sent = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("52001", sent.get("uid").getAsString());
        assertEquals(adviser.get("adviser_id").getAsString(), sent.get("tuid").getAsString());
        assertEquals("最近血压有点高，怎么办", sent.get("content").getAsString());
        assertTrue(host.runUntil(() -> AppHost.texts(messages, 20).contains("最近血压有点高，怎么办"), 10_000));
        assertEquals("", ((TextView) chat.findViewById(R.id.et_msg)).getText().toString());
        // the adviser's message stands on the other side (his picture before the bubble), the user's on his own
        assertTrue(bubbleRightOfPicture(messages, earlier));
        assertFalse(bubbleRightOfPicture(messages, "最近血压有点高，怎么办"));
        // + → 拍照: the shot is sent to the adviser once
        host.chatCameraShot(200);
        assertTrue(host.runUntil(() -> host.store().filter("chat_msgs", "topic_id", topic).size() == before + 2, 10_000));
        host.run(1000);
        assertEquals(1, host.store().filter("chat_msgs", "msgtype", "2").size());
        // the picture's row tapped shows the picture across the screen
        int at = IntStream.range(0, chat.getAdapter().getData().size()).filter(k -> chat.getAdapter().getData().get(k).getImage() != null && !chat.getAdapter().getData().get(k).getImage().isEmpty()).findFirst().getAsInt();
        host.tapRow(messages, at + chat.getAdapter().getHeaderLayoutCount());
        ImageDetailsActivity picture = host.opened(ImageDetailsActivity.class);
        View content = picture.findViewById(android.R.id.content), shown = picture.findViewById(R.id.zoom_image_view);
        assertTrue(shown.isShown() && shown.getWidth() == content.getWidth() && shown.getHeight() > content.getHeight() * 9 / 10);

        // back in the chat the user pulls the older talk in: each message shows once
        picture.finish();
        assertTrue(host.runUntil(() -> host.topIs(GuwenMsgActivity.class), 10_000));
        messages.scrollToPosition(0);
        host.run(500);
        host.pull(chat.findViewById(R.id.Base_Ptr_Frame));
        assertTrue(host.runUntil(() -> chat.getAdapter().getData().stream().anyMatch(m -> "早先0".equals(m.getContent())), 10_000));
        List<String> ids = chat.getAdapter().getData().stream().map(m -> m.getId()).filter(id -> id != null).collect(Collectors.toList());
        assertEquals(ids.stream().distinct().collect(Collectors.toList()), ids);
        // all but the two sent here, which the chat holds as sent
        assertEquals(before, ids.size());
    }

    @Test
    public void twoQuestionsSentInARowEachShowAsSendingUntilItsOwnAnswerComes() throws Exception {
        String topic = host.store().find("advisers", "uid", "52001").get("topic_id").getAsString();
        int before = host.store().filter("chat_msgs", "topic_id", topic).size();
        GuwenMsgActivity chat = openTheAdvisersChat();
        assertTrue(host.runUntil(() -> chat.getAdapter().getData().size() > 0, 10_000));
        // the second is sent before the app has taken the server's answer to the first
        for (String text : new String[]{"血压一直在160左右", "早上起来头晕"}) {
            host.type(R.id.et_msg, text);
            chat.findViewById(R.id.msg_send).performClick();
        }
        List<HistoryMsgListBean.HistoryMsg> sent = chat.getAdapter().getData().stream()
                .filter(m -> m.getContent() != null && (m.getContent().startsWith("血压") || m.getContent().startsWith("早上"))).collect(Collectors.toList());
        assertEquals(2, sent.size());
        assertFalse(sent.get(0).is_loading_finsh());
        // each shows as sent once the server has kept it
        assertTrue(host.runUntil(() -> sent.stream().allMatch(m -> m.is_loading_finsh() && m.isIs_send_success()), 10_000));
        assertEquals(before + 2, host.store().filter("chat_msgs", "topic_id", topic).size());
    }

    /** Logs in and opens the adviser's chat from the user centre's adviser button. */
    private GuwenMsgActivity openTheAdvisersChat() {
        WorkMainActivity main = host.startLoggedIn();
        host.tab(2);
        // the adviser's button shows once the backend has named the user's adviser
        View button = main.findViewById(R.id.tv_guwen_float);
        assertTrue(host.runUntil(button::isShown, 10_000));
        host.tap(button);
        return host.opened(GuwenMsgActivity.class);
    }

    private static boolean bubbleRightOfPicture(RecyclerView messages, String text) {
        View bubble = AppHost.withText(messages, text);
        View row = bubble;
        while (row.getParent() != messages) {
            row = (View) row.getParent();
        }
        int[] b = new int[2], p = new int[2];
        bubble.getLocationOnScreen(b);
        row.findViewById(R.id.msg_headview).getLocationOnScreen(p);
        return b[0] > p[0];
    }
}
