package com.melmerio.person_comm_library.view.plastic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.view.MultLoadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Medical aesthetics and its videos, from the home feed's 医疗美容 entry: the welcome page
 * and face test of a first visit, the section's page with its categories, its cards (整形分类), a
 * category's detail, the videos and a video; a later visit goes straight to the section; the free
 * consultation lists only the doctors who answer for free.
 */
@RunWith(RobolectricTestRunner.class)
public class PlasticTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
        host.startLoggedIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The picture shown as the online mark on that doctor's row of the shown doctor list, or 0. */
    private int onlineMark(String name) {
        RecyclerView rows = host.top().findViewById(R.id.Base_Recycleview);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = AppHost.row(rows, i);
            if (AppHost.texts(row).contains(name)) {
                ImageView mark = row.findViewById(R.id.doctor_state);
                return mark.isShown() ? shadowOf(mark.getDrawable()).getCreatedFromResId() : 0;
            }
        }
        return 0;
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
        host.tap((View) host.shown("医疗美容").getParent());
    }

    @Test
    public void theHomeEntryLeadsToTheSectionItsCategoriesAndItsVideos() {
        JsonObject cat = host.store().table("ym_cats").get(0).getAsJsonObject();
        JsonObject video = host.store().table("ym_video_list").get(0).getAsJsonObject();

        // a first visit: the welcome page with the section's picture, then the face test
        openSectionFromHome();
        Activity welcome = host.opened(PlasticWelcomeActivity.class);
        assertTrue(host.runUntil(() -> welcome.findViewById(R.id.tv_page).isShown(), 10_000));
        assertNotNull(((View) welcome.findViewById(R.id.tv_page).getParent()).getBackground());
        host.tap(host.shown("立即进入"));
        host.opened(PlasticTestActivity.class);
        // the chosen sex (女 at first) looks chosen, the other doesn't
        TextView women = host.top().findViewById(R.id.tv_plastic_women), men = host.top().findViewById(R.id.tv_plastic_man);
        assertTrue(women.getCurrentTextColor() == Color.WHITE && men.getCurrentTextColor() != Color.WHITE);
        host.tap(R.id.ll_plastic_man);
        assertTrue(men.getCurrentTextColor() == Color.WHITE && women.getCurrentTextColor() != Color.WHITE);
        ((CheckBox) host.top().findViewById(R.id.rb_eyes1)).setChecked(true);
        assertTrue(host.top().findViewById(R.id.iv_eyes).isShown());
        host.tap(host.shown("更换"));
        host.opened(PlasticTestChangeActivity.class);
        assertNotNull(((ImageView) host.top().findViewById(R.id.iv_change_img)).getDrawable());
        host.tap((View) host.shown("查看整形项目").getParent());

        // the section: its categories, its doctor, its videos; the welcome and the test are left behind
        Activity section = host.opened(PlasticActivity.class);
        assertEquals(2, host.activities().size());
        assertTrue(host.runUntil(() -> host.shows(cat.get("name").getAsString()), 10_000));
        assertTrue(host.shows(host.store().find("doctors", "id", "D1003").get("name").getAsString()));
        // its videos' and diaries' pictures are on this server
        String base = "http://" + AppHost.HOST + ":" + AppHost.PORT + "/";
        RecyclerView sectionVideos = section.findViewById(R.id.rv_plastic_video);
        assertEquals(base + video.get("imageurl").getAsString(),
                ((PlasticVideoResp) ((BaseQuickAdapter<?>) sectionVideos.getAdapter()).getData().get(0)).getImageurl());
        Object diary = ((ListLayout) section.findViewById(R.id.list_layout_daily)).getAdapter().getItem(0);
        assertTrue(((PlasticItemResp.CaseListBean) diary).getSurface().startsWith(base));

        // 整形分类: the section's cards, and from them its doctors
        host.tap(section.findViewById(R.id.iv_plastic_class));
        host.opened(PlasticClassActivity.class);
        assertTrue(host.shows("免费问诊权威专家"));
        host.tap((View) host.shown("查看医美专家").getParent());
        host.opened(PlasticDocListActivity.class);
        assertTrue(host.runUntil(() -> host.shows("陈静"), 10_000));
        host.top().onBackPressed();
        host.run(300);
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == section, 10_000));

        // a hospital opens its page on this server
        JsonObject hos = host.store().table("ym_hospitals").get(0).getAsJsonObject();
        host.tap((View) AppHost.withText(section.findViewById(R.id.list_layout_hos), hos.get("hos_name").getAsString()).getParent());
        assertEquals("http://" + AppHost.HOST + ":" + AppHost.PORT + "/" + hos.get("url").getAsString(),
                shadowOf((WebView) host.opened(MultLoadActivity.class).findViewById(R.id.myWebView)).getLastLoadedUrl());
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == section, 10_000));

        // a category's detail: its remark, its doctor and its case diary
        host.tap((View) host.shown(cat.get("name").getAsString()).getParent());
        host.opened(PlasticDetailActivity.class);
        assertTrue(host.runUntil(() -> host.shows(cat.get("remark").getAsString()), 10_000));
        assertTrue(host.shows("陈静"));
        assertTrue(host.shows(host.store().filter("ym_cases", "cat_code", cat.get("code").getAsString())
                .get(0).getAsJsonObject().get("title").getAsString()));
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == section, 10_000));

        // the videos, and one video with its page and its file from the server
        host.tap(section.findViewById(R.id.rl_video));
        host.opened(PlasticVideoListActivity.class);
        RecyclerView videos = host.top().findViewById(R.id.Base_Recycleview);
        assertTrue(host.runUntil(() -> host.shows(video.get("title").getAsString()), 10_000));
        assertEquals(base + video.get("imageurl").getAsString(),
                ((PlasticVideoResp) ((BaseQuickAdapter<?>) videos.getAdapter()).getData().get(0)).getImageurl());
        host.tapRow(videos, 0);
        Activity detail = host.opened(PlasticVideoDetailActivity.class);
        assertTrue(host.runUntil(() -> host.shows(video.get("info").getAsString()), 10_000));
        assertEquals(video.get("title").getAsString(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        host.tap(host.shown("播放"));
        VideoView player = find(detail.findViewById(R.id.detail_player), VideoView.class);
        assertEquals("http://" + AppHost.HOST + ":" + AppHost.PORT + "/" + video.get("video").getAsString(),
                shadowOf(player).getVideoURIString());

        // back home, the entry now opens the section at once
        while (!(host.top() instanceof WorkMainActivity)) {
            host.top().onBackPressed();
            host.run(300);
        }
        openSectionFromHome();
        host.opened(PlasticActivity.class);
        assertFalse(host.activities().stream().anyMatch(a -> a instanceof PlasticWelcomeActivity));
    }

    @Test
    public void freeConsultationListsOnlyTheDoctorsWhoAnswerForFree() {
        // 赵强 answers for nothing and also treats the section's first category
        host.store().find("doctors", "id", "D1004").add("ym_codes", host.store().find("doctors", "id", "D1003").get("ym_codes"));
        // a later visit: the welcome page was seen before
        SharedPreUtil.putString(PersonConstant.PLASTIC_WELCOME_PAGE, PersonConstant.NO_DESC);
        openSectionFromHome();
        Activity section = host.opened(PlasticActivity.class);
        // the doctor picker marks the first of its two doctors, the one shown
        RecyclerView picker = section.findViewById(R.id.rv_plastic_doc);
        assertTrue(host.runUntil(() -> picker.getAdapter().getItemCount() == 2, 10_000));
        TextView first = AppHost.row(picker, 0).findViewById(R.id.tv_plastic_doc_name), second = AppHost.row(picker, 1).findViewById(R.id.tv_plastic_doc_name);
        assertTrue(first.isSelected() && first.getCurrentTextColor() != second.getCurrentTextColor());

        host.tap(section.findViewById(R.id.iv_plastic_free));
        host.opened(PlasticDocListActivity.class);
        assertTrue(host.runUntil(() -> host.shows("赵强"), 10_000));
        assertFalse(host.shows("陈静"));
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == section, 10_000));

        host.tap(section.findViewById(R.id.iv_plastic_pro));
        host.opened(PlasticDocListActivity.class);
        assertTrue(host.runUntil(() -> host.shows("赵强") && host.shows("陈静"), 10_000));
        // each row marks whether its doctor is online: 赵强 is, 陈静 is not
        assertEquals(R.drawable.doc_online_icon, onlineMark("赵强"));
        assertEquals(R.drawable.doc_offline_icon, onlineMark("陈静"));

        // ten more like 陈静: the twelve come in one answer; scrolled to its end, the list doesn't repeat them
        host.copies("doctors", "id", "D1003", 10);
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == section, 10_000));
        host.run(1000);
        host.tap(section.findViewById(R.id.iv_plastic_pro));
        host.opened(PlasticDocListActivity.class);
        RecyclerView doctors = host.top().findViewById(R.id.Base_Recycleview);
        assertTrue(host.runUntil(() -> doctors.getAdapter().getItemCount() >= 12, 10_000));
        assertEquals(12, host.scrolledToEnd(doctors).size());
    }
}
