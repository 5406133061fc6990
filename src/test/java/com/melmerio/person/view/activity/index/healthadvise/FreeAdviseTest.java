package com.melmerio.person.view.activity.index.healthadvise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.doctor_team.view.docteam.recipefamily.FamilyAddActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Free consultation from the records tab: the checks before sending, the patient chosen (the family
 * list's footer opens the add form), the question stored and listed as not yet answered.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeAdviseTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
        // a user who has asked nothing yet
        host.store().delete("free_topics", "uid", "52001");
        WorkMainActivity main = host.startLoggedIn();
        host.tab(1);
        ((ViewPager) main.findViewById(R.id.comm_vp2)).setCurrentItem(4, false);
        host.run(2000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aQuestionNeedsAPatientTenCharactersAndATypeThenIsStored() throws Exception {
        // no button on the records tab's pages or on the form is blank
        assertEquals(java.util.Collections.emptyList(), AppHost.blankButtons(host.top().getWindow().getDecorView()));
        host.tap(host.shown("去咨询"));
        assertTrue(host.runUntil(() -> host.topIs(FreeAdviseActivity.class), 10_000));
        host.run(1000);
        assertEquals(java.util.Collections.emptyList(), AppHost.blankButtons(host.top().getWindow().getDecorView()));
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        host.click(R.id.ToolsBar_right);
        assertEquals("请先选择问诊人", ShadowToast.getTextOfLatestToast());

        // the second member of the family, chosen on the family screen, comes back to the form
        host.run(1000);
        host.tap(R.id.rl_reciper);
        assertTrue(host.runUntil(() -> host.topIs(ChooseFamilyActivity.class), 10_000));
        RecyclerView members = host.top().findViewById(R.id.Base_Recycleview);
        assertTrue(host.runUntil(() -> members.getChildCount() >= 2, 10_000));
        // the list's footer opens the add form
        host.tap(host.shown("添加问诊人"));
        host.opened(FamilyAddActivity.class).onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(ChooseFamilyActivity.class), 10_000));
        host.tap(members.getChildAt(1).findViewById(R.id.rl_family));
        host.run(1000);
        host.click(R.id.btn_apply);
        assertTrue(host.runUntil(() -> host.topIs(FreeAdviseActivity.class), 10_000));
        assertEquals("张小宝", ((TextView) host.top().findViewById(R.id.tv_recipe_name)).getText().toString());

        host.run(1000);
        host.type(R.id.id_prescription, "发烧两天");
        host.click(R.id.ToolsBar_right);
        assertEquals("请输入至少10个字的咨询内容", ShadowToast.getTextOfLatestToast());
        host.run(1000);
        host.type(R.id.id_prescription, "孩子发烧两天，体温38度，要去医院吗");
        host.click(R.id.ToolsBar_right);
        assertEquals("请选择问诊类型", ShadowToast.getTextOfLatestToast());
        // nine camera pictures (the most the form takes), each sent as taken
        for (int width : new int[]{200, 400, 220, 240, 260, 280, 300, 320, 340}) {
            host.tap(R.id.iv_add);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_camera).performClick();
            host.cameraShot(width);
        }
        android.widget.GridView pictures = host.top().findViewById(R.id.noScrollgridview);
        // (the grid lays its ten cells out on the picture loader's message, after the count has grown)
        assertTrue(host.runUntil(() -> pictures.getChildCount() == 10, 10_000));
        // below them the patient row can still be tapped
        host.tap(R.id.rl_reciper);
        host.opened(ChooseFamilyActivity.class).onBackPressed();
        host.run(1000);
        host.tap((View) host.shown("儿科").getParent());
        // the chosen type looks chosen (white on green), the others don't
        ViewGroup types = host.top().findViewById(R.id.tfl_inquiry_tab);
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView type = (TextView) ((ViewGroup) types.getChildAt(i)).getChildAt(0);
            boolean chosen = "儿科".equals(type.getText().toString());
            assertEquals(chosen, type.getCurrentTextColor() == Color.WHITE);
            assertEquals(chosen, ((GradientDrawable) type.getBackground().getCurrent()).getColor().getDefaultColor() == 0xFF1E8449);
        }
        host.click(R.id.ToolsBar_right);
        assertTrue(host.runUntil(() -> host.topIs(AdviseMsgActivity.class), 10_000));
        // the receivers of the doctor's answers and of the topic's end take only the app's own broadcasts (not exported)
        java.util.List<org.robolectric.shadows.ShadowApplication.Wrapper> takers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("msg_arrived") || w.intentFilter.hasAction("end_topic")).collect(java.util.stream.Collectors.toList());
        assertTrue(takers.size() >= 2 && takers.stream().allMatch(w -> (w.flags & android.content.Context.RECEIVER_NOT_EXPORTED) != 0));
        // the question, at the top of the chat, carries the topic's type
        assertTrue(host.runUntil(() -> host.shows("正在为您安排全科医生，请耐心等候..."), 10_000));
        RecyclerView chat = host.top().findViewById(R.id.Base_Recycleview);
        chat.scrollToPosition(0);
        assertTrue(host.runUntil(() -> AppHost.withText(chat, "儿科") != null && AppHost.withText(chat, "儿科").isShown(), 10_000));
        com.google.gson.JsonArray asked = host.store().filter("free_topics", "uid", "52001");
        assertEquals(1, asked.size());
        assertEquals("2", asked.get(0).getAsJsonObject().get("familycode").getAsString());
        assertEquals("1", asked.get(0).getAsJsonObject().get("tags").getAsString());
        String topic = asked.get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(host.store().record("uploads").get(topic + "_image1.jpg").getAsInt() != host.store().record("uploads").get(topic + "_image2.jpg").getAsInt());
        // in the chat, + → 拍照 twice: each shot is sent once, when it is shown
        int sent = host.store().filter("chat_msgs", "msgtype", "2").size();
        for (int shots = 1; shots <= 2; shots++) {
            host.chatCameraShot(100 + 200 * shots);
            int n = sent + shots;
            assertTrue(host.runUntil(() -> host.store().filter("chat_msgs", "msgtype", "2").size() == n, 10_000));
        }
        host.run(1000);
        assertEquals(sent + 2, host.store().filter("chat_msgs", "msgtype", "2").size());

        // back on the records tab the new question is listed as not yet answered
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class) && host.shows("暂未回复"), 10_000));
        // leaving the chat has the home refresh its unread marks (appmsg/set_msg_read with no kind): no error shows
        assertFalse(host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("缺少参数"), 3_000));
        // a doctor answers it (ten words read by push, then one unread); a pull on the list shows the answer
        for (int i = 0; i < 10; i++) {
            com.google.gson.JsonObject word = new com.google.gson.JsonObject();
            word.addProperty("topic_id", topic);
            word.addProperty("uid", "D1001");
            word.addProperty("msgtype", "1");
            word.addProperty("content", "医生问" + i);
            word.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
            word.addProperty("read", 1);
            host.store().insert("chat_msgs", "id", word);
        }
        com.google.gson.JsonObject reply = new com.google.gson.JsonObject();
        reply.addProperty("topic_id", asked.get(0).getAsJsonObject().get("id").getAsString());
        reply.addProperty("uid", "D1001");
        reply.addProperty("id", "9801");
        reply.addProperty("msgtype", "1");
        reply.addProperty("content", "多喝水，注意休息");
        reply.addProperty("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        host.store().table("chat_msgs").add(reply);
        View topics = AppHost.shownPage(host.top().findViewById(R.id.comm_vp2)).findViewById(R.id.Base_Ptr_Frame);
        host.pull(topics);
        assertTrue(host.runUntil(() -> AppHost.withText(topics, "已回复") != null && "1".equals(unreadBadge(topics).getText().toString()), 10_000));

        // the reply read in its chat no longer counts as unread after a pull; a newer reply does
        host.run(500);
        host.tap(AppHost.withText(topics, "已回复"));
        // the user answers and pulls the older talk (the chat holds a page, 20): each message shows once
        AdviseMsgActivity read = host.opened(AdviseMsgActivity.class);
        assertTrue(host.runUntil(() -> read.getAdapter().getData().size() >= 20, 10_000));
        host.type(R.id.et_msg, "好的，谢谢医生");
        host.click(R.id.msg_send);
        assertTrue(host.runUntil(() -> host.store().filter("chat_msgs", "topic_id", topic).toString().contains("好的，谢谢医生"), 10_000));
        pullOlder(read);
        assertTrue(host.runUntil(() -> read.getAdapter().getData().stream().anyMatch(m -> m.getContent() != null && m.getContent().startsWith("孩子发烧")), 10_000));
        assertEquals(host.store().filter("chat_msgs", "topic_id", topic).size() - 1, distinctIds(read));
        read.onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        host.pull(topics);
        // the badge was hidden as the row was tapped: the pull's answer is waited for (the list at rest), or the next pull is lost
        assertTrue(host.runUntil(() -> !((PtrFrameLayout) topics).isRefreshing() && ((PtrFrameLayout) topics).getContentView().getTop() == 0, 10_000));
        assertEquals(View.GONE, unreadBadge(topics).getVisibility());
        com.google.gson.JsonObject newer = reply.deepCopy();
        newer.remove("read");
        newer.addProperty("id", "9802");
        host.store().table("chat_msgs").add(newer);
        host.pull(topics);
        assertTrue(host.runUntil(() -> unreadBadge(topics).getVisibility() == View.VISIBLE && "1".equals(unreadBadge(topics).getText().toString()), 10_000));

        // in its chat a second text is stored, each once; the doctor ends it with the chat open: the next text is refused, not stored
        host.run(500);
        host.tap(AppHost.withText(topics, "已回复"));
        AdviseMsgActivity open = host.opened(AdviseMsgActivity.class);
        assertTrue(host.runUntil(() -> open.getAdapter().getData().size() >= 20, 10_000));
        host.type(R.id.et_msg, "明天再去医院复查");
        host.click(R.id.msg_send);
        assertTrue(host.runUntil(() -> host.store().filter("chat_msgs", "content", "明天再去医院复查").size() > 0, 10_000));
        host.run(1000);
        assertEquals(1, host.store().filter("chat_msgs", "content", "好的，谢谢医生").size());
        assertEquals(1, host.store().filter("chat_msgs", "content", "明天再去医院复查").size());
        host.store().find("free_topics", "id", topic).addProperty("state", "2");
        int stored = host.store().filter("chat_msgs", "topic_id", topic).size();
        host.type(R.id.et_msg, "还需要吃药吗");
        host.click(R.id.msg_send);
        // (the chat marks the text as not sent)
        assertTrue(host.runUntil(() -> open.getAdapter().getData().stream().anyMatch(m -> "还需要吃药吗".equals(m.getContent()) && !m.isIs_send_success()), 10_000));
        assertEquals(stored, host.store().filter("chat_msgs", "topic_id", topic).size());
        open.onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        // its chat, opened from 已完成, says it has ended once, also after the older talk is pulled in
        host.pull(topics);
        assertTrue(host.runUntil(() -> AppHost.withText(topics, "已完成") != null, 10_000));
        host.run(500);
        host.tap(AppHost.withText(topics, "已完成"));
        AdviseMsgActivity ended = host.opened(AdviseMsgActivity.class);
        assertTrue(host.runUntil(() -> ended.getAdapter().getData().size() >= 20, 10_000));
        pullOlder(ended);
        assertTrue(host.runUntil(() -> ended.getAdapter().getData().stream().anyMatch(m -> m.getContent() != null && m.getContent().startsWith("孩子发烧")), 10_000));
        assertEquals(host.store().filter("chat_msgs", "topic_id", topic).size(), distinctIds(ended));
        assertEquals(1, ended.getAdapter().getData().stream().filter(m -> String.valueOf(m.getContent()).startsWith("本次咨询已结束")).count());
    }

    @Test
    public void twoTextsSentAMomentApartToAConsultationTheDoctorHasJustEndedBothShowAsNotSent() throws Exception {
        // the user's answered question, its chat opened as its reply's notification opens it
        com.google.gson.JsonObject asked = new com.google.gson.JsonObject();
        for (String[] f : new String[][]{{"uid", "52001"}, {"id", "611"}, {"title", "孩子咳嗽一周了怎么办"}, {"state", "1"},
                {"ctime", "1700003000"}, {"reply", "多喝水"}, {"type", "1"}, {"tags", "1"}, {"familycode", ""}}) {
            asked.addProperty(f[0], f[1]);
        }
        host.store().table("free_topics").add(asked);
        host.startActivity(new android.content.Intent(RuntimeEnvironment.getApplication(), AdviseMsgActivity.class).putExtra("topic_id", "611"));
        AdviseMsgActivity chat = host.opened(AdviseMsgActivity.class);
        host.run(1000);
        // the doctor ends it; the second text goes a moment after the first, whose answer has not come yet
        asked.addProperty("state", "2");
        for (String text : new String[]{"还需要吃药吗", "明天能上学吗"}) {
            host.type(R.id.et_msg, text);
            chat.findViewById(R.id.msg_send).performClick();
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1100));
        }
        java.util.List<com.melmerio.person_comm_library.model.bean.HistoryMsgListBean.HistoryMsg> sent = new java.util.ArrayList<>();
        chat.getAdapter().getData().stream().filter(m -> "还需要吃药吗".equals(m.getContent()) || "明天能上学吗".equals(m.getContent())).forEach(sent::add);
        assertEquals(2, sent.size());
        // both are refused, and each shows as not sent
        assertTrue(host.runUntil(() -> sent.stream().allMatch(m -> m.is_loading_finsh()), 10_000));
        host.run(1000);
        assertEquals(java.util.Arrays.asList(false, false), java.util.Arrays.asList(sent.get(0).isIs_send_success(), sent.get(1).isIs_send_success()));
    }

    /** The user scrolls the chat to its top and pulls the older page in. */
    private void pullOlder(AdviseMsgActivity chat) {
        ((RecyclerView) chat.findViewById(R.id.Base_Recycleview)).scrollToPosition(0);
        host.run(500);
        host.pull(chat.findViewById(R.id.Base_Ptr_Frame));
    }

    /** How many messages of the server the chat holds, each held once. */
    private static int distinctIds(AdviseMsgActivity chat) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        chat.getAdapter().getData().forEach(m -> {
            if (m.getId() != null) ids.add(m.getId());
        });
        assertEquals(ids.stream().distinct().collect(java.util.stream.Collectors.toList()), ids);
        return ids.size();
    }

    /** The unread badge of the list's row that shows 已回复. */
    private static TextView unreadBadge(View list) {
        View row = AppHost.withText(list, "已回复");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row.findViewById(R.id.bt_unread);
    }
}
