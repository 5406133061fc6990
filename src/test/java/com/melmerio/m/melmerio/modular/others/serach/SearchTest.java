package com.melmerio.m.melmerio.modular.others.serach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.others.teamdocsearch.DocTeamSearchActivity;
import com.melmerio.m.melmerio.modular.others.videohosearch.VideoDocSearchActivity;
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.view.cmdoc.StarDocSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Search from the home screen's search box: one query fills the result pages (all, expert-team
 * doctors, goods, and network-hospital doctors) from the backend's doctors and goods. On a phone of
 * 360x800 dp: the result pages sit below the search box, the hot words and the history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SearchTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static List<String> shown(Fragment page) {
        return AppHost.texts(page.getView());
    }

    @Test
    public void aQueryListsTheMatchingDoctorsAndGoodsAndAnEmptyOneIsRefused() throws Exception {
        host.startLoggedIn();
        host.tap(host.homeTab().getView().findViewById(R.id.tv_search));
        assertTrue(host.runUntil(() -> host.topIs(SearchTypeActivity.class), 10_000));
        SearchTypeActivity search = (SearchTypeActivity) host.top();
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        // the hot words, the most searched first
        assertTrue(host.runUntil(() -> AppHost.texts(search.findViewById(R.id.flowlayout)).contains("感冒"), 10_000));

        host.tap(host.shown("搜索"));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        host.type(R.id.tv_search, "血压");
        Fragment all = null, netDoctors = null, teamDoctors = null, goods = null;
        // the stand-in holds its answers: no page, 综合 shown, says 暂无搜索结果 before the search answers
        synchronized (host.store()) {
            host.tap(search.findViewById(R.id.tv_index_sao));
            for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchCommFragment) {
                    all = f;
                } else if (f instanceof SearchMedicineFragment) {
                    goods = f;
                } else if (f instanceof SearchDoctorFragment && f.getArguments().getInt("linsi_content") == 1) {
                    teamDoctors = f;
                } else if (f instanceof SearchDoctorFragment) {
                    netDoctors = f;
                }
            }
            assertTrue(all.getView().isShown());
            for (Fragment page : new Fragment[] {all, netDoctors, teamDoctors, goods}) {
                assertFalse(shown(page).contains("暂无搜索结果"));
            }
        }
        Fragment allPage = all, netPage = netDoctors, teamPage = teamDoctors, goodsPage = goods;
        assertTrue(host.runUntil(() -> shown(allPage).contains("李明") && shown(allPage).contains("电子血压计"), 15_000));
        assertFalse(shown(allPage).contains("赵强"));
        // a good found on 综合 opens its page in the mall
        host.tap(AppHost.withText(allPage.getView(), "电子血压计"));
        android.webkit.WebView goodPage = host.opened(com.melmerio.person.view.activity.common.MallWebAcivity.class).findViewById(R.id.myWebView);
        String url = org.robolectric.Shadows.shadowOf(goodPage).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/mall/goods/1?uid=52001&mobile=13800000001"));
        // the page at that address shows the good tapped
        String html = page(url);
        assertTrue(html, html.contains("电子血压计 ￥199.00") && !html.contains("商品不存在"));
        // the mall page's own back button (the back key asks the page)
        Object mallPage = org.robolectric.Shadows.shadowOf(goodPage).getJavascriptInterface("AndroidWebView");
        java.lang.reflect.Method pageBack = mallPage.getClass().getDeclaredMethod("backToAndroid");
        pageBack.setAccessible(true);
        pageBack.invoke(mallPage);
        assertTrue(host.runUntil(() -> host.topIs(SearchTypeActivity.class), 10_000));
        android.support.v4.view.ViewPager pager = search.findViewById(R.id.comm_vp_main);
        // the user turns to each result page
        CommonTabLayout tabs = search.findViewById(R.id.comm_tl_main);
        tabs.getTabView(2).performClick();
        assertTrue(host.runUntil(() -> shown(teamPage).contains("李明"), 10_000));
        assertFalse(shown(teamPage).contains("王芳"));
        tabs.getTabView(3).performClick();
        assertTrue(host.runUntil(() -> shown(goodsPage).contains("电子血压计"), 10_000));
        assertFalse(shown(goodsPage).contains("感冒灵颗粒"));
        // the goods' pictures show the stand-in's, not the placeholder
        View goodsRow = AppHost.row(goodsPage.getView().findViewById(R.id.rlv_doc), 0);
        assertTrue(host.runUntil(() -> AppHost.pictureShown(goodsRow, R.id.iv_icon), 10_000));
        // the backend counts the word for the hot words
        JsonObject word = host.store().find("hot_words", "name", "血压");
        assertNotNull(word);
        assertTrue(word.get("times").getAsInt() > 0);
        // a query that finds nothing: the 综合 page, the one shown, says so as the other pages
        tabs.getTabView(0).performClick();
        host.type(R.id.tv_search, "量子力学");
        host.tap(search.findViewById(R.id.tv_index_sao));
        assertTrue(host.runUntil(() -> AppHost.shownPage(pager) == allPage.getView()
                && AppHost.withText(allPage.getView(), "暂无搜索结果") != null
                && AppHost.withText(allPage.getView(), "暂无搜索结果").isShown(), 15_000));
        assertFalse(shown(allPage).contains("李明"));
        for (Fragment page : new Fragment[] {netPage, teamPage, goodsPage}) {
            assertTrue(host.runUntil(() -> shown(page).contains("暂无搜索结果"), 10_000));
        }
        // a query that finds four doctors: the last, below the others, can be tapped
        host.type(R.id.tv_search, "示例医院");
        host.tap(search.findViewById(R.id.tv_index_sao));
        assertTrue(host.runUntil(() -> AppHost.withText(allPage.getView(), "孙伟") != null, 15_000));
        host.tap(AppHost.withText(allPage.getView(), "孙伟"));
        host.opened(NetHospitalDoctorDetailsActivity.class);
        // 感冒's good on 综合 opens its own page in the mall
        host.backTo(SearchTypeActivity.class);
        host.type(R.id.tv_search, "感冒");
        host.tap(search.findViewById(R.id.tv_index_sao));
        assertTrue(host.runUntil(() -> AppHost.withText(allPage.getView(), "感冒灵颗粒") != null
                && AppHost.withText(allPage.getView(), "感冒灵颗粒").isShown(), 15_000));
        host.tap(AppHost.withText(allPage.getView(), "感冒灵颗粒"));
        android.webkit.WebView coldPage = host.opened(com.melmerio.person.view.activity.common.MallWebAcivity.class).findViewById(R.id.myWebView);
        html = page(org.robolectric.Shadows.shadowOf(coldPage).getLastLoadedUrl());
        assertTrue(html, html.contains("感冒灵颗粒 ￥15.80") && !html.contains("商品不存在"));
    }

    /** The page the stand-in answers at that address. */
    private static String page(String url) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void onASmallPhoneEachSearchScreenShowsItsResultsUnderFiveEarlierSearches() throws Exception {
        host.startLoggedIn();
        // five earlier searches listed on each screen, above or below its results
        for (String key : new String[] {PersonConstant.KEY_HOME_SEARCH_HIS, PersonConstant.KEY_DOCTEAM_SEARCH_HIS, PersonConstant.KEY_VIDEO_SEARCH_HIS, PersonConstant.KEY_CM_SEARCH_HIS}) {
            SharedPreUtil.putString(key, "感冒#高血压#糖尿病#头痛#发热");
        }
        searchAndTap(SearchTypeActivity.class, R.id.tv_search, R.id.comm_vp_main, "孙伟", NetHospitalDoctorDetailsActivity.class);
        searchAndTap(DocTeamSearchActivity.class, R.id.ed_search, R.id.Base_Recycleview, "李明", TeamDoctorDetailActivity.class);
        searchAndTap(VideoDocSearchActivity.class, R.id.ed_search, R.id.Base_Recycleview, "孙伟", NetHospitalDoctorDetailsActivity.class);
        searchAndTap(StarDocSearchActivity.class, R.id.ed_search, R.id.Base_Recycleview, "王芳", NetHospitalDoctorDetailsActivity.class);
    }

    /** Searches the name on the screen and taps the doctor's row in its results (which must have room). */
    private void searchAndTap(Class<? extends Activity> screen, int field, int results, String name, Class<? extends Activity> detail) {
        host.startActivity(new Intent(host.top(), screen));
        Activity search = host.opened(screen);
        // 清空历史 shows only in delete mode, entered by the trash icon
        assertFalse(search.findViewById(R.id.tv_clear_all_his).isShown());
        host.tap(search.findViewById(R.id.tv_clear_his));
        assertTrue(search.findViewById(R.id.tv_clear_all_his).isShown());
        host.type(field, name);
        host.tap(search.findViewById(R.id.tv_index_sao));
        View list = search.findViewById(results);
        // in the result pager, the page shown (the page beside it, off screen, may list him first)
        java.util.function.Supplier<View> area = () -> list instanceof android.support.v4.view.ViewPager ? AppHost.shownPage((android.support.v4.view.ViewPager) list) : list;
        assertTrue(host.runUntil(() -> area.get() != null && AppHost.withText(area.get(), name) != null && AppHost.withText(area.get(), name).isShown(), 15_000));
        assertTrue(list.getHeight() > 100);
        host.tap(AppHost.withText(area.get(), name));
        host.opened(detail);
    }
}
