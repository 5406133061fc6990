package com.melmerio;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.HomeNewFragment;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.service.UpdateService;
import com.melmerio.person.view.activity.common.ApploadActivity;
import com.melmerio.person.view.activity.guidepage.GuidePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher, version check, first-run guide, main screen and its home feed. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Created anew for each test; its store is what the tests edit and read.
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

    @Test
    public void firstStartShowsTheGuideThenTheMainScreenWithTheHomeRows() {
        host.launch();
        // A fresh host has never shown the guide, so launching reaches it.
        assertTrue(host.runUntil(() -> host.topIs(GuidePageActivity.class), 20_000));
        host.click(R.id.tiyan);
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        WorkMainActivity main = (WorkMainActivity) host.top();
        List<String> expected = new ArrayList<>();
        for (JsonElement row : host.store().table("index_information")) {
            expected.add(row.getAsJsonObject().get("title").getAsString());
        }
        // The rows must match exactly, in count and in table order.
        assertTrue(host.runUntil(() -> ProgramStart.homeRows(main).equals(expected), 15_000));
        // the two highlight guides over the main screen, each closed by the button it shows
        assertTrue(host.runUntil(() -> host.shows("下一步"), 10_000));
        // the first guide lights the frame the home feed keeps (HighLight.getRectF): the 网络问诊 entry
        View lit = ((HomeNewFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeNewFragment).findFirst().get()).getInquiryView();
        TextView entry = host.shown("网络问诊");
        int[] at = new int[2], e = new int[2];
        lit.getLocationInWindow(at);
        entry.getLocationInWindow(e);
        // The lit frame must fully contain the 网络问诊 entry's rectangle, both measured in window
        // coordinates.
        assertTrue(new Rect(at[0], at[1], at[0] + lit.getWidth(), at[1] + lit.getHeight())
                .contains(new Rect(e[0], e[1], e[0] + entry.getWidth(), e[1] + entry.getHeight())));
        host.tap(host.shown("下一步"));
        assertTrue(host.runUntil(() -> host.shows("我知道了"), 10_000));
        host.tap(host.shown("我知道了"));
        // Closing the second guide removes its button from the main screen's views.
        assertTrue(host.runUntil(() -> main.findViewById(R.id.iv_guide_know_btn) == null, 10_000));
        // an article published meanwhile shows after a pull on the feed
        JsonObject added = host.store().table("index_information").get(0).getAsJsonObject().deepCopy();
        added.addProperty("title", "秋季养生");
        host.store().table("index_information").add(added);
        expected.add("秋季养生");
        // Pulls the home tab's pull-to-refresh frame so the feed reloads from the store.
        host.pull(host.homeTab().getView().findViewById(R.id.Base_Ptr_Frame));
        assertTrue(host.runUntil(() -> ProgramStart.homeRows(main).equals(expected), 15_000));
    }

    @Test
    public void aFeedWithThreeTopicsStillShowsItsRows() {
        // Removes the row at index 3 before launch, leaving the three topics the test name refers
        // to.
        host.store().table("topic_list").remove(3);
        WorkMainActivity main = host.startToMainScreen();
        List<String> expected = new ArrayList<>();
        for (JsonElement row : host.store().table("index_information")) {
            expected.add(row.getAsJsonObject().get("title").getAsString());
        }
        assertTrue(host.runUntil(() -> ProgramStart.homeRows(main).equals(expected), 15_000));
    }

    @Test
    public void laterStartsGoStraightToTheMainScreen() {
        host.startToMainScreen();
        for (android.app.Activity a : host.activities()) {
            // Checks every activity started, not just the top one.
            assertFalse(a instanceof GuidePageActivity);
        }
        // nobody is logged in: the records tab built beside the home tab asks for no user's lists
        assertFalse(host.runUntil(() -> ShadowToast.showedToast("登录已失效，请重新登录"), 3000));
    }

    @Test
    public void aLoggedInUserWithAnUnreadReplySeesTheDotOnTheRecordsTab() {
        // a doctor has answered the user's free consultation
        JsonObject topic = new JsonObject();
        // Free topic F1 belongs to uid 52001, the user who logs in below, and its one reply is
        // marked unread with read 0.
        topic.addProperty("id", "F1");
        topic.addProperty("uid", "52001");
        host.store().table("free_topics").add(topic);
        JsonObject reply = new JsonObject();
        reply.addProperty("topic_id", "F1");
        reply.addProperty("uid", "D1001");
        reply.addProperty("content", "您好，请多喝水");
        reply.addProperty("read", 0);
        host.store().table("chat_msgs").add(reply);
        // Logging in before start makes the main screen load the user's unread state.
        assertTrue(host.login("13800000001", "123456"));
        host.startToMainScreen();
        View recordsTab = ((CommonTabLayout) host.top().findViewById(R.id.comm_tl_main)).getTabView(1);
        // the tab's icon box holds the icon and the dot
        View dot = ((ViewGroup) ((ViewGroup) recordsTab).getChildAt(0)).getChildAt(1);
        assertTrue(host.runUntil(() -> dot.getVisibility() == View.VISIBLE, 10_000));
    }

    @Test
    public void aNewerVersionsUpdateStartsOnceTheUserAllowsStorage() {
        // A latest_version above the app's own makes the version check offer an update.
        host.store().record("version").addProperty("latest_version", "9.9.0");
        WorkMainActivity main = host.startToMainScreen();
        assertTrue(host.runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> AppHost.withText(d.getWindow().getDecorView(), "立即更新") != null), 15_000));
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> AppHost.withText(d.getWindow().getDecorView(), "立即更新") != null).findFirst().get();
        // the dialog opens with its title
        assertEquals("发现新版本", AppHost.texts(dialog.getWindow().getDecorView()).get(0));
        // storage not allowed yet: 立即更新 asks for it, and the user allows it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap(AppHost.withText(dialog.getWindow().getDecorView(), "立即更新"));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // getNextStartedService takes the next recorded service start, which must be the download.
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no download started", update);
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
    }

    @Test
    public void aVersionBelowTheLowestSupportedOneGetsTheForcedUpdateDialog() {
        // A min_version above the app's own makes the update forced.
        host.store().record("version").addProperty("min_version", "9.9.0");
        host.launch();
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.id_confirm);
        assertEquals("立即更新", confirm.getText().toString());
        assertEquals("您需要更新版本", AppHost.texts(dialog.getWindow().getDecorView()).get(0));
        host.run(1500);
        // 1.5 seconds later the app still sits on ApploadActivity behind the dialog.
        assertTrue(host.topIs(ApploadActivity.class));
        confirm.performClick();
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getStringExtra("down_url").endsWith("/files/melmerio.apk"));
    }
}
