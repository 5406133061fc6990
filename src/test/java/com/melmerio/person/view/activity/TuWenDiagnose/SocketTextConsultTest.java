package com.melmerio.person.view.activity.TuWenDiagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamTuwenPayActivity;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person.request.socket.logic.net.ClientNet;
import com.melmerio.person.support.photoutil.bean.imageloader.PhotoActivity;
import com.melmerio.person.view.activity.diagnose.FeedBackActivity;
import com.melmerio.person_comm_library.model.valueObject.ChatMsgBean;
import com.melmerio.person_comm_library.model.yzp.ShowMsgBean;
import com.melmerio.person_comm_library.model.yzp.WordDiagnoseMsgBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.TextVisitServer;
import stubs.server.VisitConnection;

/**
 * The socket text consultation (图文问诊) with a network-hospital doctor: after a plain login the
 * app is logged in at the text-visit server, so the doctor's page opens the socket chat; the
 * patient's messages reach the text-visit stand-in, the doctor's replies show, and the end of the
 * visit leads to the feedback screen, whose evaluation the stand-in keeps and the chat shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketTextConsultTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The chat's row that asks for an evaluation of the ended visit. */
    private static final int EVALUATE_ROW = 10;
    /** The row of the evaluation sent. */
    private static final int RATED_ROW = 11;

    private static WordDiagnoseMsgBean lastRow(ListView list) {
        return (WordDiagnoseMsgBean) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
    }

    /** The texts of the chat's rows, as its list holds them. */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof WordDiagnoseMsgBean) {
                out.add(((WordDiagnoseMsgBean) list.getAdapter().getItem(i)).getChatMsg().getMsg());
            }
        }
        return out;
    }

    /** The pictures of the chat's rows. */
    private static List<String> pictures(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof WordDiagnoseMsgBean && ((WordDiagnoseMsgBean) row).getImage() != null) {
                out.add(((WordDiagnoseMsgBean) row).getImage());
            }
        }
        return out;
    }

    /** The send states of the chat's picture rows (2 sending, 1 failed, 0 sent). */
    private static List<Integer> pictureStates(ListView list) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof WordDiagnoseMsgBean && ((WordDiagnoseMsgBean) row).getImage() != null) {
                out.add(((WordDiagnoseMsgBean) row).getMsg_state());
            }
        }
        return out;
    }

    /** The messages the text-visit stand-in holds for the consultation. */
    private static List<String> visitMessages(TextVisitServer server, String applyId) {
        List<String> out = new ArrayList<>();
        synchronized (server) {
            Map<String, ?> consults = ReflectionHelpers.getField(server, "consults");
            List<ChatMsgBean> msgs = ReflectionHelpers.getField(consults.get(applyId), "msgs");
            for (ChatMsgBean m : msgs) {
                out.add(m.getMsg());
            }
        }
        return out;
    }

    /** Logs in and opens 赵强's page in the network hospital. */
    private NetHospitalDoctorDetailsActivity openZhaoQiangsPage() {
        host.startLoggedIn();
        host.tap(R.id.ll_net_inquiry);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalActivity.class), 10_000));
        NetHospitalActivity hospital = (NetHospitalActivity) host.top();
        assertTrue(host.runUntil(() -> hospital.getAdapter().getData().size() > 0, 10_000));
        int row = -1;
        for (int i = 0; i < hospital.getAdapter().getData().size(); i++) {
            if ("赵强".equals(hospital.getAdapter().getData().get(i).getName())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        host.tapRow((RecyclerView) hospital.findViewById(R.id.Base_Recycleview), hospital.getAdapter().getHeaderLayoutCount() + row);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class), 10_000));
        NetHospitalDoctorDetailsActivity detail = (NetHospitalDoctorDetailsActivity) host.top();
        assertTrue(host.runUntil(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("赵强"), 10_000));
        return detail;
    }

    /**
     * The screen's step after a text-consult pay choice (its pay-type dialog can't be reached by a
     * tap): the backend gives the consultation, and the socket chat opens for a socket login.
     */
    private static void payChosen(NetHospitalDoctorDetailsActivity detail, String payType) throws Exception {
        Method step = NetHospitalDoctorDetailsActivity.class.getDeclaredMethod("getTuWenApplyId", String.class);
        step.setAccessible(true);
        step.invoke(detail, payType);
    }

    /** Logs in and opens the socket chat from 赵强's page, paid with a family-doctor card the user holds. */
    private TuWenDiagnoseMainActivity openChatWithZhaoQiang() throws Exception {
        host.store().find("users", "uid", "52001").addProperty("familycard", 1);
        payChosen(openZhaoQiangsPage(), "5");
        assertTrue(host.runUntil(() -> host.topIs(TuWenDiagnoseMainActivity.class), 10_000));
        return (TuWenDiagnoseMainActivity) host.top();
    }

    @Test
    public void aCardTheUserDoesNotHoldOpensNoVisitAndOneHeldIsUsedOnce() throws Exception {
        NetHospitalDoctorDetailsActivity detail = openZhaoQiangsPage();
        JsonObject user = host.store().find("users", "uid", "52001");
        int applies = host.store().table("applies").size();
        payChosen(detail, "5");
        assertTrue(host.runUntil(() -> "您没有可用的家庭医生卡".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(host.topIs(NetHospitalDoctorDetailsActivity.class));
        assertEquals(applies, host.store().table("applies").size());
        // nor does the text-visit stand-in admit an apply that isn't paid and open (the user's finished one)
        ClientNet.getInstance(detail).getFactory().visitMBean_userSelectDoctor("D1004", "201901011001", 1);

        user.addProperty("familycard", 1);
        payChosen(detail, "5");
        assertTrue(host.runUntil(() -> host.topIs(TuWenDiagnoseMainActivity.class), 10_000));
        String applyId = ((TuWenDiagnoseMainActivity) host.top()).getApplyIds();
        assertTrue(host.runUntil(() -> host.textVisit().list().stream().anyMatch(l -> l.startsWith(applyId + " user=52001 doctor=D1004 in visit")), 10_000));
        assertEquals(1, host.textVisit().list().size());
        assertEquals(0, user.get("familycard").getAsInt());

        // the doctor ends it: 赵强's page then leads to a new payment, not into the ended chat again
        assertTrue(host.textVisit().visitOver(applyId, 1));
        ListView chat = host.top().findViewById(R.id.lv_msg);
        assertTrue(host.runUntil(() -> chat.getAdapter().getCount() > 0 && lastRow(chat).getViewType() == EVALUATE_ROW, 10_000));
        host.tap(R.id.backid);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalActivity.class) && host.shows("赵强"), 10_000));
        host.tap(host.shown("赵强"));
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class) && host.shows("赵强"), 10_000));
        host.tap(R.id.word_click);
        assertTrue(host.runUntil(() -> host.topIs(ChooseFamilyActivity.class), 10_000));
        host.run(1000);
        host.tap(R.id.btn_apply);
        assertTrue(host.runUntil(() -> host.topIs(TeamTuwenPayActivity.class), 10_000));
    }

    @Test
    public void aVolumeKeyPressedInTheChatIsLeftToTheSystem() throws Exception {
        TuWenDiagnoseMainActivity chat = openChatWithZhaoQiang();
        assertTrue(host.runUntil(() -> host.textVisit().list().stream().anyMatch(l -> l.startsWith(chat.getApplyIds() + " user=52001 doctor=D1004 in visit")), 10_000));
        assertFalse(chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(host.topIs(TuWenDiagnoseMainActivity.class));
    }

    @Test
    public void aConsultationFromANetworkHospitalDoctorChatsOverTheSocketAndEndsWithItsEvaluation() throws Exception {
        TuWenDiagnoseMainActivity chat = openChatWithZhaoQiang();
        String applyId = chat.getApplyIds();
        TextVisitServer server = host.textVisit();
        // the doctor takes it (the stand-in's timer)
        assertTrue(host.runUntil(() -> server.list().stream().anyMatch(l -> l.startsWith(applyId + " user=52001 doctor=D1004 in visit")), 10_000));

        for (String text : new String[]{"头痛三天了", "晚上睡不好"}) {
            ((TextView) chat.findViewById(R.id.et_msg)).setText(text);
            host.tap(R.id.msg_send);
        }
        assertTrue(host.runUntil(() -> visitMessages(server, applyId).containsAll(List.of("头痛三天了", "晚上睡不好")), 10_000));
        // two camera pictures (camera and storage allowed): each shows in the chat once and is sent
        // once (the stand-in keeps it as the consultation's picture message)
        ListView list = chat.findViewById(R.id.lv_msg);
        for (int width : new int[]{200, 400}) {
            host.chatCameraShot(width);
            int shots = width / 200;
            assertTrue(host.runUntil(() -> pictures(list).size() == shots && visitMessages(server, applyId).stream().filter(m -> m.endsWith(".jpg")).count() == shots, 10_000));
        }
        host.run(1000);
        assertEquals(2, new java.util.HashSet<>(pictures(list)).size());
        assertEquals(2, pictures(list).size());
        assertEquals(2, visitMessages(server, applyId).stream().filter(m -> m.endsWith(".jpg")).count());
        // once stored, each picture row shows as sent (no longer sending)
        assertTrue(host.runUntil(() -> pictureStates(list).equals(List.of(0, 0)), 10_000));
        // a picture from the album: the camera not yet allowed, the user allows it and the album opens
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        host.tap(R.id.msg_select_photo);
        host.tap(R.id.select_xiangce);
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PhotoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        // the doctor answers twice (a moment apart, as a doctor types)
        assertTrue(server.doctorSay(applyId, "请问发烧吗"));
        assertTrue(host.runUntil(() -> rows(list).contains("请问发烧吗"), 10_000));
        // beside it the doctor's picture from the network hospital's pictures, not the placeholder
        list.setSelection(list.getAdapter().getCount() - 1);
        assertTrue(host.runUntil(() -> AppHost.pictureShown(list.getChildAt(list.getChildCount() - 1), R.id.msg_headview), 10_000));
        assertTrue(server.doctorSay(applyId, "多喝水，注意休息"));
        assertTrue(host.runUntil(() -> rows(list).containsAll(List.of("头痛三天了", "晚上睡不好", "请问发烧吗", "多喝水，注意休息")), 10_000));

        // the doctor ends the visit: the chat offers the evaluation, which opens the feedback screen
        assertTrue(server.visitOver(applyId, 1));
        assertTrue(host.runUntil(() -> lastRow(list).getViewType() == EVALUATE_ROW, 10_000));
        int last = list.getAdapter().getCount() - 1;
        list.setSelection(last);
        host.pause();
        View row = list.getChildAt(last - list.getFirstVisiblePosition());
        assertTrue(row.isShown() && row.getHeight() > 0);
        AppHost.touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        assertTrue(host.runUntil(() -> host.topIs(FeedBackActivity.class), 10_000));
        FeedBackActivity feedback = (FeedBackActivity) host.top();
        assertTrue(host.runUntil(() -> AppHost.texts(feedback.getWindow().getDecorView()).contains("赵强"), 10_000));
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));

        // four stars and a word, sent with 提交: the stand-in keeps them with the consultation, the chat shows them
        RatingBar stars = feedback.findViewById(R.id.rb_feedback);
        AppHost.touch(stars, stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) * 0.75f, stars.getHeight() / 2f);
        host.type(R.id.id_feedback_content, "医生很耐心");
        host.tap(R.id.id_send_feedback);
        assertTrue(host.runUntil(() -> host.top() == chat, 10_000));
        assertTrue(visitMessages(server, applyId).contains("{\"content\":\"医生很耐心\",\"score\":4}"));
        assertEquals(RATED_ROW, lastRow(list).getViewType());
        assertEquals(4, lastRow(list).getScore());
        assertEquals("医生很耐心", lastRow(list).getPingjia_content());
    }

    @Test
    public void aDoctorsMessageToAClosedChatNotifiesAndTheChatItOpensKnowsTheDoctorWhenTheVisitEnds() throws Exception {
        TuWenDiagnoseMainActivity chat = openChatWithZhaoQiang();
        String applyId = chat.getApplyIds();
        TextVisitServer server = host.textVisit();
        assertTrue(host.runUntil(() -> server.list().stream().anyMatch(l -> l.startsWith(applyId + " user=52001 doctor=D1004 in visit")), 10_000));
        ((TextView) chat.findViewById(R.id.et_msg)).setText("头痛三天了");
        host.tap(R.id.msg_send);
        assertTrue(host.runUntil(() -> visitMessages(server, applyId).contains("头痛三天了"), 10_000));
        // the server's answer marks the row sent; the chat is left after it (a broadcast still queued reaches the closed chat)
        assertTrue(host.runUntil(() -> lastRow(chat.findViewById(R.id.lv_msg)).getMsg_state() == 0, 10_000));
        host.tap(R.id.backid);
        assertTrue(host.runUntil(() -> !host.activities().contains(chat), 10_000));

        // the doctor answers the closed chat: a notification under the doctor's name opens it
        NotificationManager nm = (NotificationManager) chat.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(server.doctorSay(applyId, "请问发烧吗"));
        assertTrue(host.runUntil(() -> shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> "请问发烧吗".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))), 10_000));
        Notification shown = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> "请问发烧吗".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().get();
        assertEquals("赵强", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        shown.contentIntent.send();
        assertTrue(host.runUntil(() -> host.topIs(TuWenDiagnoseMainActivity.class) && host.top() != chat, 10_000));
        TuWenDiagnoseMainActivity first = (TuWenDiagnoseMainActivity) host.top();
        assertEquals(applyId, first.getApplyIds());
        assertEquals("赵强", first.getDoctorName());

        // the connection drops with the chat closed and the doctor writes meanwhile: the app logs in
        // again, and the login's notification and the chat it opens name the doctor
        assertTrue(host.runUntil(() -> rows(first.findViewById(R.id.lv_msg)).contains("请问发烧吗"), 10_000));
        host.tap(R.id.backid);
        assertTrue(host.runUntil(() -> !host.activities().contains(first), 10_000));
        synchronized (server) {
            Map<String, ?> users = ReflectionHelpers.getField(server, "users");
            ((VisitConnection) ReflectionHelpers.getField(users.get("52001"), "conn")).close();
        }
        assertTrue(host.runUntil(() -> server.list().get(0).endsWith("(offline) msgs=" + visitMessages(server, applyId).size()), 10_000));
        assertTrue(server.doctorSay(applyId, "量一下体温"));
        assertTrue(host.runUntil(() -> shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> "量一下体温".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))), 20_000));
        Notification again = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> "量一下体温".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().get();
        assertEquals("赵强", String.valueOf(again.extras.getCharSequence(Notification.EXTRA_TITLE)));
        again.contentIntent.send();
        assertTrue(host.runUntil(() -> host.topIs(TuWenDiagnoseMainActivity.class) && host.top() != first, 10_000));
        TuWenDiagnoseMainActivity opened = (TuWenDiagnoseMainActivity) host.top();
        assertEquals(applyId, opened.getApplyIds());
        assertEquals("赵强", opened.getDoctorName());
        ListView list = opened.findViewById(R.id.lv_msg);
        assertTrue(host.runUntil(() -> rows(list).contains("量一下体温"), 10_000));

        // the doctor ends the visit: the chat offers the evaluation, and the message list's row says so
        assertTrue(host.runUntil(() -> rows(list).contains("请问发烧吗"), 10_000)); // its history has come
        assertTrue(server.visitOver(applyId, 1));
        assertTrue(host.runUntil(() -> list.getAdapter().getCount() > 0 && lastRow(list).getViewType() == EVALUATE_ROW, 10_000));
        List<String> listRows = new ArrayList<>();
        for (ShowMsgBean b : ShowMsgListDBController.getInstance(opened).getListFromDB()) {
            listRows.add(b.getGid() + " " + b.getContent());
        }
        assertTrue(listRows.toString(), listRows.contains("word_diagnose," + applyId + ",D1004,赵强 问诊已结束，来评价一下吧"));

        // 退出 → 确定 leads to the evaluation of this visit with this doctor, which the stand-in keeps
        host.tap(R.id.iv_exit);
        assertTrue(AppHost.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定退出问诊吗？"));
        host.tapInDialog("确定");
        FeedBackActivity feedback = host.opened(FeedBackActivity.class);
        assertTrue(host.runUntil(() -> AppHost.texts(feedback.getWindow().getDecorView()).contains("赵强"), 10_000));
        host.tap(R.id.id_send_feedback);
        assertTrue(host.runUntil(() -> visitMessages(server, applyId).stream().anyMatch(m -> m.contains("\"score\"")), 10_000));
    }
}
