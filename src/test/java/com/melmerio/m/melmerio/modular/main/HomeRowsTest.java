package com.melmerio.m.melmerio.modular.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.view.activity.common.MallWebAcivity;
import com.melmerio.person.view.activity.index.HealthMsgActivity;
import com.melmerio.person.view.activity.index.healthadvise.FreeAdviseActivity;
import com.melmerio.person.view.activity.index.yuyuehos.HospitalListFragment;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person.view.activity.user.MyCollectZixunActivity;
import com.melmerio.person_comm_library.view.videoplay.PlayActivity;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home feed's rows, each tapped by a logged-in user, open their screens (on a phone of 360x800 dp). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeRowsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void back() {
        host.top().onBackPressed();
        assertTrue("still on " + host.top(), host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
    }

    @Test
    public void eachHomeRowOpensItsScreen() throws Exception {
        host.startLoggedIn();
        View home = host.homeTab().getView();
        RecyclerView feed = home.findViewById(R.id.Base_Recycleview);
        assertTrue(host.runUntil(() -> feed.getAdapter().getItemCount() > 3, 10_000));

        // the shortcut grid: free consultation, health mall (the user's own mall page), hospital booking
        RecyclerView grid = home.findViewById(R.id.rlv_function);
        host.tapRow(grid, 0);
        host.opened(FreeAdviseActivity.class);
        back();
        host.tapRow(grid, 1);
        WebView mall = host.opened(MallWebAcivity.class).findViewById(R.id.myWebView);
        assertTrue(shadowOf(mall).getLastLoadedUrl().endsWith("&uid=52001&mobile=13800000001"));
        // the mall page's own back button (the back key asks the page)
        Object page = shadowOf(mall).getJavascriptInterface("AndroidWebView");
        Method pageBack = page.getClass().getDeclaredMethod("backToAndroid");
        pageBack.setAccessible(true);
        pageBack.invoke(page);
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        host.tapRow(grid, 2);
        host.opened(HospitalListFragment.class);
        back();

        // the doctor entries under the banner
        host.tap(home.findViewById(R.id.ll_net_inquiry));
        host.opened(NetHospitalActivity.class);
        back();
        host.tap(home.findViewById(R.id.ll_team_doc));
        host.opened(TeamDocNewListActivity.class);
        back();

        // 中医馆's pages, each tapped as it comes round: the dept's doctors, then its video
        BGABanner cm = home.findViewById(R.id.cm_banner);
        assertTrue(host.runUntil(() -> cm.getCurrentItem() == 0 && AppHost.shownPage(cm.getViewPager()) != null, 10_000));
        host.copies("doctors", "id", "D1002", 12); // 13 中医科 team doctors: more than a page
        host.tap(AppHost.shownPage(cm.getViewPager()));
        RecyclerView cmDoctors = host.opened(TeamDocNewListActivity.class).findViewById(R.id.Base_Recycleview);
        assertTrue(host.runUntil(() -> cmDoctors.getAdapter().getItemCount() >= 10, 10_000));
        host.scrolledToEnd(cmDoctors);
        assertTrue(host.runUntil(() -> ((TeamDocNewListActivity) host.top()).getAdapter().getData().size() >= 13, 10_000));
        List<?> shown = host.scrolledToEnd(cmDoctors);
        Set<String> ids = new HashSet<>();
        for (Object doctor : shown) {
            ids.add(((DoctorResp) doctor).getId());
        }
        assertEquals(13, shown.size());
        assertEquals(13, ids.size()); // each doctor once
        back();
        assertTrue(host.runUntil(() -> cm.getCurrentItem() == 1 && AppHost.shownPage(cm.getViewPager()) != null, 10_000));
        host.tap(AppHost.shownPage(cm.getViewPager()));
        assertTrue(host.opened(PlayActivity.class).getIntent().getStringExtra("linsi_content").endsWith("/files/cm_v1.mp4"));
        back();

        // the news title row opens the news, an article row and a topic their pages (the feed's links for this user)
        host.tap(((View) AppHost.withText(home, "热门资讯").getParent()));
        host.opened(HealthMsgActivity.class);
        back();
        host.tapRow(feed, 1);
        WebView article = host.opened(HealthInfoDetailActivity.class).findViewById(R.id.myWebView);
        String link = host.store().table("index_information").get(0).getAsJsonObject().get("link").getAsString();
        assertEquals("http://" + AppHost.HOST + ":" + AppHost.PORT + "/" + link + "52001", shadowOf(article).getLastLoadedUrl());
        assertEquals("52001", Uri.parse(shadowOf(article).getLastLoadedUrl()).getQueryParameter("uid"));
        back();
        // a hot topic opens its page for this user
        host.tap(AppHost.withText(home, host.store().table("talk_list").get(0).getAsJsonObject().get("title").getAsString()));
        WebView talk = host.opened(HealthInfoDetailActivity.class).findViewById(R.id.myWebView);
        assertEquals("52001", Uri.parse(shadowOf(talk).getLastLoadedUrl()).getQueryParameter("uid"));
        // its page's collect button keeps the topic among the user's
        String talkId = host.store().table("talk_list").get(0).getAsJsonObject().get("id").getAsString();
        Object talkPage = shadowOf(talk).getJavascriptInterface("local_obj");
        Method collectTalk = talkPage.getClass().getMethod("vote_collect", String.class, String.class);
        collectTalk.setAccessible(true);
        collectTalk.invoke(talkPage, "1", talkId);
        assertTrue(host.runUntil(() -> host.store().find("topic_collects", "topic_id", talkId) != null, 10_000));
        back();

        // 中医馆's title arrow opens its doctors, as its title does
        host.tap(home.findViewById(R.id.ll_chinese_layout).findViewById(R.id.iv_arrow));
        assertTrue(host.opened(NetHospitalActivity.class).getIntent().getBooleanExtra("is_chinese_medicine_doc", false));
        back();

        // the hot topic collected above is listed among the user's topics (我的 -> 我的收藏 -> 热门话题)
        host.tab(2);
        host.tap(host.top().findViewById(R.id.my_collect));
        MyCollectZixunActivity favourites = host.opened(MyCollectZixunActivity.class);
        ((CommonTabLayout) favourites.findViewById(R.id.comm_tl_main)).getTabView(1).performClick();
        String talkTitle = host.store().table("talk_list").get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(host.runUntil(() -> host.shows(talkTitle), 10_000));
    }
}
