package com.melmerio.person_comm_library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.hardware.Camera;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bairuitech.anychat.AnyChatCoreSDK;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.view.videoplay.VideoPayActivity;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import stubs.server.VisitTestClient;

/**
 * Video consultation right after a plain login: an expert-team doctor's video visit, the patient
 * chosen, paid from the balance, the queue (which reads the user's info that the login kept) and
 * the call when the doctor starts the visit. On a phone of 360x640 dp (the doctor list sits below
 * the filters and the recently seen doctor; 确认支付 below the pay page's rows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoConsultTest {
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
    public void aPlainLoginGoesFromTheVideoPaymentToTheQueueAndTheCall() throws Exception {
        // the phone has a back and a front camera
        Camera.CameraInfo backCamera = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, backCamera);
        ShadowCamera.addCameraInfo(1, front);
        host.startLoggedIn();
        host.tap(R.id.ll_team_doc);
        assertTrue(host.runUntil(() -> host.topIs(TeamDocNewListActivity.class), 10_000));
        TeamDocNewListActivity list = (TeamDocNewListActivity) host.top();
        assertTrue(host.runUntil(() -> list.getAdapter().getData().size() > 0, 10_000));
        host.tapRow((RecyclerView) list.findViewById(R.id.Base_Recycleview), list.getAdapter().getHeaderLayoutCount());
        assertTrue(host.runUntil(() -> host.topIs(TeamDoctorDetailActivity.class), 10_000));
        TeamDoctorDetailActivity detail = (TeamDoctorDetailActivity) host.top();
        assertTrue(host.runUntil(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("50元/次"), 10_000));

        // on a mobile network the video consultation asks first
        android.net.ConnectivityManager cm = host.top().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo wifi = cm.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        host.tap(R.id.online_vz);
        assertTrue(host.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && AppHost.texts(org.robolectric.shadows.ShadowDialog
                .getLatestDialog().getWindow().getDecorView()).contains("当前为非WiFi网络，是否继续？"), 10_000));
        host.tapInDialog("确定");
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(wifi);
        assertTrue(host.runUntil(() -> host.topIs(ChooseFamilyActivity.class), 10_000));
        host.run(1000);
        host.tap(R.id.btn_apply);
        assertTrue(host.runUntil(() -> host.topIs(VideoPayActivity.class), 10_000));
        host.run(1000);
        // the chosen length (the first) looks chosen, the others don't
        ViewGroup lengths = host.top().findViewById(R.id.tfl_video_price);
        assertTrue(lengths.isShown() && lengths.getChildCount() > 1);
        for (int i = 0; i < lengths.getChildCount(); i++) {
            assertEquals(i == 0, ((TextView) ((ViewGroup) lengths.getChildAt(i)).getChildAt(0)).getCurrentTextColor() == Color.WHITE);
        }
        // 20 minutes chosen instead: it alone looks chosen, and it is what is paid
        host.tap(lengths.getChildAt(1));
        for (int i = 0; i < lengths.getChildCount(); i++) {
            assertEquals(i == 1, ((TextView) ((ViewGroup) lengths.getChildAt(i)).getChildAt(0)).getCurrentTextColor() == Color.WHITE);
        }
        host.tap(R.id.rl_balance_pay);
        host.tap(R.id.bt_pay);
        host.tapInDialog("确定");

        assertTrue(host.runUntil(() -> host.topIs(LineUpActivity.class), 10_000));
        assertTrue(AppHost.texts(host.top().getWindow().getDecorView()).contains("取消等待"));
        assertEquals(Collections.emptyList(), AppHost.blankButtons(host.top().getWindow().getDecorView()));
        assertEquals("100.00", host.store().find("users", "uid", "52001").get("banlance").getAsString());
        assertTrue(host.runUntil(() -> host.videoVisit().list().stream().anyMatch(l -> l.startsWith("52001 doctor=")), 10_000));
        String doctor = host.videoVisit().list().stream().filter(l -> l.startsWith("52001 doctor=")).findFirst().get().split("[= ]")[2];
        // the queue left, the visit paid for 20 minutes is refused at 30 (支付宝) and queued again at 20, with nothing to pay
        host.tap(R.id.bt_cancel_wait);
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> host.topIs(TeamDoctorDetailActivity.class), 10_000));
        host.run(3000); // the page drops a 视频问诊 tap within 3 s of the last one
        host.tap(R.id.online_vz);
        payLength(2, R.id.rl_ali_pay);
        assertTrue(host.runUntil(() -> "该视频问诊已支付20分钟，请选择该时长".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        host.top().onBackPressed();
        // meanwhile the doctor sees one patient and another waits: joining again, one is ahead (about 5 minutes)
        host.queuePatient(doctor, "61001");
        assertTrue(host.videoVisit().startVisit(doctor));
        VisitTestClient ahead = host.queuePatient(doctor, "61002");
        payLength(1, R.id.rl_balance_pay);
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> host.topIs(LineUpActivity.class), 10_000));
        assertEquals("100.00", host.store().find("users", "uid", "52001").get("banlance").getAsString());
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.tv_wait_num).isShown() && "1".equals(host.text(R.id.tv_wait_num)), 10_000));
        assertEquals("约5分钟", host.text(R.id.tv_wait_time));
        assertTrue(AppHost.texts(host.top().getWindow().getDecorView()).contains("您前面还有"));
        // the one ahead leaves: the user is next, no one is shown ahead
        host.patient(ahead).fmsMBean_userStopLineUp();
        assertEquals(1, ahead.<CommonResponse>next("onFmsUserStopLineUpRes").get_ok());
        assertTrue(host.runUntil(() -> "约0分钟".equals(host.text(R.id.tv_wait_time)), 10_000));
        assertTrue(!host.top().findViewById(R.id.ll_wait_num).isShown() && !host.top().findViewById(R.id.tv_wait_num).isShown());
        assertTrue(host.videoVisit().doctorStop("61001"));
        // the doctor starts the visit (the video-visit stand-in's timer)
        assertTrue(host.runUntil(() -> host.topIs(VideoAdviseActivity.class), 15_000));
        assertTrue(AppHost.texts(host.top().getWindow().getDecorView()).contains("挂断"));
        // in the visit's chat, + → 拍照 twice: each shot is shown once and sent (not failed)
        VideoMsgAdviseFragment chat = (VideoMsgAdviseFragment) ((VideoAdviseActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.diagnose_content);
        for (int shots = 1; shots <= 2; shots++) {
            host.chatCameraShot(100 + 200 * shots);
            int n = shots;
            assertTrue(host.runUntil(() -> chat.getAdapter().getData().stream().filter(r -> r.getImage() != null && r.getMsg_state() == 3).count() == n, 10_000));
        }
        host.run(1000);
        // each stored once by the backend stand-in and kept with the visit's chat
        assertEquals(2, host.store().record("uploads").keySet().stream().filter(k -> k.startsWith("img/chat/") && host.videoVisit().list().stream().anyMatch(l -> l.startsWith("52001 ") && l.contains(k))).count());
        // two pictures, each its own shot (their files differ)
        assertEquals(2, chat.getAdapter().getData().stream().filter(r -> r.getImage() != null).map(r -> new File(r.getImage().substring(7)).length()).distinct().count());

        // 切换到语音通话 marks the switch (its selected art) and says 语音通话中; tapped again, the video is back as it was
        View voice = host.top().findViewById(R.id.voice_switch_img);
        Drawable plain = voice.getBackground().getCurrent();
        host.tap(R.id.voice_switch_img);
        assertTrue(voice.getBackground().getCurrent() != plain && AppHost.texts(host.top().getWindow().getDecorView()).contains("语音通话中"));
        host.tap(R.id.voice_switch_img);
        assertTrue(voice.getBackground().getCurrent() == plain && host.top().findViewById(R.id.switch_camera_icon).isShown());

        // 切换摄像头 to the back camera: it stays in use while 消息 below shrinks and restores the video
        host.tap(R.id.switch_camera_icon);
        // 消息 shrinks the video and hides the bar; the restore control shows (tap checks it is on screen) and brings both back, twice
        for (int i = 0; i < 2; i++) {
            host.tap(R.id.ph_advisory);
            host.run(500);
            assertEquals("Back Camera 0", AnyChatCoreSDK.getInstance(host.top()).GetCurVideoCapture());
            View restore = host.top().findViewById(R.id.scaling_img);
            assertTrue(!host.top().findViewById(R.id.diagnose_bottombar).isShown() && restore.isShown() && restore.getWidth() > 0);
            // 拍照 and 相册 show only in the panel that 图片 opens (a sent shot closed it)
            assertTrue(!host.top().findViewById(R.id.select_paizhao).isShown());
            host.tap(R.id.msg_select_photo);
            // the visit's chat stays usable: its input, 图片 rows and 发送 lie clear of the small window and the restore control; no dead 返回
            Rect small = new Rect(), back = new Rect(), r = new Rect();
            host.top().findViewById(R.id.video_session).getGlobalVisibleRect(small);
            restore.getGlobalVisibleRect(back);
            for (int id : new int[]{R.id.et_msg, R.id.msg_select_photo, R.id.select_paizhao, R.id.select_xiangce, R.id.msg_send}) {
                assertTrue(host.top().findViewById(id).getGlobalVisibleRect(r) && !Rect.intersects(r, small) && !Rect.intersects(r, back));
            }
            assertTrue(!host.top().findViewById(R.id.backid).isShown());
            host.tap(R.id.msg_select_photo);
            if (i == 1) {
                // a sent picture tapped opens it over the chat's frame, as large as that frame; back closes it
                int at = chat.getAdapter().getData().indexOf(chat.getAdapter().getData().stream().filter(m -> m.getImage() != null).findFirst().get());
                host.tap(AppHost.row((RecyclerView) chat.getView().findViewById(R.id.Base_Recycleview), at + chat.getAdapter().getHeaderLayoutCount()).findViewById(R.id.msg_img));
                host.run(500);
                View frame = host.top().findViewById(R.id.diagnose_content), picture = host.top().findViewById(R.id.zoom_image_view);
                assertTrue(picture.isShown() && picture.getWidth() == frame.getWidth() && picture.getHeight() > frame.getHeight() * 9 / 10);
                host.top().onBackPressed();
                host.run(500);
            }
            host.tap(R.id.scaling_img);
            assertTrue(host.top().findViewById(R.id.ph_advisory).isShown() && host.top().findViewById(R.id.diagnose_quit_img).isShown());
        }

        // the user hangs up and rates the doctor: four stars and a word, sent with the one 提交 shown
        host.tap(R.id.diagnose_quit_img);
        host.tapInDialog("确定");
        host.tapInDialog("确定");
        VideoFeedBackActivity feedback = host.opened(VideoFeedBackActivity.class);
        RatingBar stars = feedback.findViewById(R.id.rb_feedback);
        AppHost.touch(stars, stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) * 0.75f, stars.getHeight() / 2f);
        host.type(R.id.id_feedback_content, "医生很耐心");
        assertEquals(1, Collections.frequency(AppHost.texts(feedback.getWindow().getDecorView()), "提交"));
        host.tap(host.shown("提交"));
        assertTrue(host.runUntil(() -> feedback.isFinishing(), 10_000));
        JsonArray rated = host.store().table("evaluations");
        JsonObject rating = rated.get(rated.size() - 1).getAsJsonObject();
        assertEquals("52001/4/医生很耐心", rating.get("uid").getAsString() + "/" + rating.get("score").getAsString() + "/" + rating.get("content").getAsString());
    }


    /** From the patient chosen: 申请, on the pay screen that length (its index) and pay route, 确认支付. */
    private void payLength(int index, int route) {
        assertTrue(host.runUntil(() -> host.topIs(ChooseFamilyActivity.class), 10_000));
        host.run(1000);
        host.tap(R.id.btn_apply);
        assertTrue(host.runUntil(() -> host.topIs(VideoPayActivity.class), 10_000));
        host.run(1000);
        host.tap(((ViewGroup) host.top().findViewById(R.id.tfl_video_price)).getChildAt(index));
        host.tap(route);
        host.tap(R.id.bt_pay);
    }
}
