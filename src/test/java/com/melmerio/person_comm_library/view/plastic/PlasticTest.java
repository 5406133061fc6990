package com.melmerio.person_comm_library.view.plastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_comm_library.PersonConstant;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Medical aesthetics and its videos (job 25), from the home feed's 医疗美容 entry: the welcome page
 * and face test of a first visit, the section's page with its categories, its cards (整形分类), a
 * category's detail, the videos and a video; a later visit goes straight to the section; the free
 * consultation lists only the doctors who answer for free.
 */
@RunWith(RobolectricTestRunner.class)
public class PlasticTest {
    private AppHost host;
    private WorkMainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
        SharedPreUtil.putString("guidepage", "yes");
        host.launch();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 20_000));
        main = (WorkMainActivity) host.top();
        tab(2);
        assertTrue(host.login("13800000001", "123456"));
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        tab(0);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void tab(int index) {
        ((CommonTabLayout) main.findViewById(R.id.comm_tl_main)).getTabView(index).performClick();
        host.run(500);
    }

    /** The user takes a moment before each tap (the screens drop a tap within a second of the last). */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private Activity opened(Class<? extends Activity> screen) {
        assertTrue("did not open " + screen.getSimpleName() + ", on " + host.top(), host.runUntil(() -> host.topIs(screen), 10_000));
        host.run(500);
        return host.top();
    }

    private void tap(View view) {
        pause();
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view of the top screen with that text. */
    private TextView shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        host.top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no shown \"" + text + "\" on " + host.top().getClass().getSimpleName()
                + ": " + AppHost.texts(host.top().getWindow().getDecorView(), 40));
    }

    private boolean shows(String text) {
        try {
            shown(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** A finger down and up on the list's row at that position (the lists hear touches, not clicks). */
    private void tapRow(RecyclerView list, int position) {
        pause();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " not shown", row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void openSectionFromHome() {
        tap((View) shown("医疗美容").getParent());
    }

    @Test
    public void theHomeEntryLeadsToTheSectionItsCategoriesAndItsVideos() {
        JsonObject cat = host.store().table("ym_cats").get(0).getAsJsonObject();
        JsonObject video = host.store().table("ym_video_list").get(0).getAsJsonObject();

        // a first visit: the welcome page with the section's picture, then the face test
        openSectionFromHome();
        Activity welcome = opened(PlasticWelcomeActivity.class);
        assertTrue(host.runUntil(() -> welcome.findViewById(R.id.tv_page).isShown(), 10_000));
        assertNotNull(((View) welcome.findViewById(R.id.tv_page).getParent()).getBackground());
        tap(shown("立即进入"));
        opened(PlasticTestActivity.class);
        ((CheckBox) host.top().findViewById(R.id.rb_eyes1)).setChecked(true);
        assertTrue(host.top().findViewById(R.id.iv_eyes).isShown());
        tap(shown("更换"));
        opened(PlasticTestChangeActivity.class);
        assertNotNull(((ImageView) host.top().findViewById(R.id.iv_change_img)).getDrawable());
        tap((View) shown("查看整形项目").getParent());

        // the section: its categories, its doctor, its videos; the welcome and the test are left behind
        Activity section = opened(PlasticActivity.class);
        assertEquals(2, host.activities().size());
        assertTrue(host.runUntil(() -> shows(cat.get("name").getAsString()), 10_000));
        assertTrue(shows(host.store().find("doctors", "id", "D1003").get("name").getAsString()));

        // 整形分类: the section's cards, and from them its doctors
        tap(section.findViewById(R.id.iv_plastic_class));
        opened(PlasticClassActivity.class);
        assertTrue(shows("免费问诊权威专家"));
        tap((View) shown("查看医美专家").getParent());
        opened(PlasticDocListActivity.class);
        assertTrue(host.runUntil(() -> shows("陈静"), 10_000));
        host.top().onBackPressed();
        host.run(300);
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == section, 10_000));

        // a category's detail: its remark, its doctor and its case diary
        tap((View) shown(cat.get("name").getAsString()).getParent());
        opened(PlasticDetailActivity.class);
        assertTrue(host.runUntil(() -> shows(cat.get("remark").getAsString()), 10_000));
        assertTrue(shows("陈静"));
        assertTrue(shows(host.store().filter("ym_cases", "cat_code", cat.get("code").getAsString())
                .get(0).getAsJsonObject().get("title").getAsString()));
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == section, 10_000));

        // the videos, and one video with its page and its file from the server
        tap(section.findViewById(R.id.rl_video));
        opened(PlasticVideoListActivity.class);
        RecyclerView videos = host.top().findViewById(R.id.Base_Recycleview);
        assertTrue(host.runUntil(() -> shows(video.get("title").getAsString()), 10_000));
        tapRow(videos, 0);
        Activity detail = opened(PlasticVideoDetailActivity.class);
        assertTrue(host.runUntil(() -> shows(video.get("info").getAsString()), 10_000));
        assertEquals(video.get("title").getAsString(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        tap(shown("播放"));
        VideoView player = find(detail.findViewById(R.id.detail_player), VideoView.class);
        assertEquals("http://" + AppHost.HOST + ":" + AppHost.PORT + "/" + video.get("video").getAsString(),
                shadowOf(player).getVideoURIString());

        // back home, the entry now opens the section at once
        while (!(host.top() instanceof WorkMainActivity)) {
            host.top().onBackPressed();
            host.run(300);
        }
        openSectionFromHome();
        opened(PlasticActivity.class);
        assertFalse(host.activities().stream().anyMatch(a -> a instanceof PlasticWelcomeActivity));
    }

    @Test
    public void freeConsultationListsOnlyTheDoctorsWhoAnswerForFree() {
        // 赵强 answers for nothing and also treats the section's first category
        host.store().find("doctors", "id", "D1004").add("ym_codes", host.store().find("doctors", "id", "D1003").get("ym_codes"));
        // a later visit: the welcome page was seen before
        SharedPreUtil.putString(PersonConstant.PLASTIC_WELCOME_PAGE, PersonConstant.NO_DESC);
        openSectionFromHome();
        Activity section = opened(PlasticActivity.class);

        tap(section.findViewById(R.id.iv_plastic_free));
        opened(PlasticDocListActivity.class);
        assertTrue(host.runUntil(() -> shows("赵强"), 10_000));
        assertFalse(shows("陈静"));
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == section, 10_000));

        tap(section.findViewById(R.id.iv_plastic_pro));
        opened(PlasticDocListActivity.class);
        assertTrue(host.runUntil(() -> shows("赵强") && shows("陈静"), 10_000));
    }
}
