package com.melmerio.person.view.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person.view.activity.user.MyCollectFragment;
import com.melmerio.person.view.activity.user.MyCollectZixunActivity;
import com.melmerio.person.view.fragment.HealthinfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.sharesdk.framework.ShareSDK;

/**
 * Health news: the channels and their articles from the backend, an article's page, its collect
 * button (the page calls the app's bridge on its own thread) stored at the backend, and the
 * article then listed in the user's favourites, from which it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthNewsCollectTest {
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
    public void aCollectedArticleIsStoredAndListedInTheFavourites() throws Exception {
        WorkMainActivity main = host.startLoggedIn();
        host.tap((View) AppHost.withText(host.homeTab().getView(), "热门资讯").getParent());
        assertTrue(host.runUntil(() -> host.topIs(HealthMsgActivity.class), 10_000));
        HealthMsgActivity news = (HealthMsgActivity) host.top();
        // one tab a channel; the first channel's articles
        assertTrue(host.runUntil(() -> AppHost.texts(news.findViewById(R.id.tab_health_msg)).contains("慢病"), 10_000));
        assertTrue(AppHost.texts(news.findViewById(R.id.tab_health_msg)).contains("养生"));
        HealthinfoFragment first = null;
        for (Fragment f : news.getSupportFragmentManager().getFragments()) {
            if (f instanceof HealthinfoFragment && f.getUserVisibleHint()) {
                first = (HealthinfoFragment) f;
            }
        }
        HealthinfoFragment page = first;
        assertTrue(host.runUntil(() -> AppHost.texts(page.getView()).contains("秋季养生指南"), 10_000));
        assertFalse(AppHost.texts(page.getView()).contains("高血压患者的一天"));
        RecyclerView list = page.getView().findViewById(R.id.Base_Recycleview);
        host.tapRow(list, page.getAdapter().getHeaderLayoutCount());
        assertTrue(host.runUntil(() -> host.topIs(HealthInfoDetailActivity.class), 10_000));
        WebView web = host.top().findViewById(R.id.myWebView);
        String article = shadowOf(web).getLastLoadedUrl();
        assertTrue(article.endsWith("/index.php/hm/information/detail?id=1&uid=52001"));
        assertFalse(host.top().findViewById(R.id.id_re_load).isShown());
        // the page shares by its own button (onShareweb); the header shows no share icon that does nothing
        assertFalse(host.top().findViewById(R.id.shareimg).isShown());
        // the page the WebView loads: the article's title and text from the store
        String html = new String(new java.net.URL(article).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        String text = host.store().find("info_articles", "id", "1").get("content").getAsString();
        assertTrue(html, html.contains("秋季养生指南") && html.contains(text));

        // the page's collect button
        Object bridge = shadowOf(web).getJavascriptInterface("local_obj");
        AppHost.fromPage(bridge, "collect", "1", "1");
        String collected = RuntimeEnvironment.getApplication().getString(R.string.add_collect_success);
        assertTrue(host.runUntil(() -> ShadowToast.showedToast(collected), 10_000));
        JsonArray mine = host.store().filter("info_collects", "uid", "52001");
        boolean stored = false;
        for (int i = 0; i < mine.size(); i++) {
            stored |= "1".equals(((JsonObject) mine.get(i)).get("info_id").getAsString());
        }
        assertTrue(stored);

        // the page's share to 朋友圈 (type 2) hands the article's address to the share service
        AppHost.fromPage(bridge, "onShareweb", "秋季养生指南", article, "", "", "2");
        assertTrue(host.runUntil(() -> ShareSDK.getPlatform("WechatMoments").getLastShare() != null
                && article.equals(ShareSDK.getPlatform("WechatMoments").getLastShare().getUrl()), 5_000));

        // back to the main screen (the page's back icon), then 我的 -> 我的收藏
        host.tap(R.id.backid);
        assertTrue(host.runUntil(() -> host.topIs(HealthMsgActivity.class), 10_000));
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        host.tab(2);
        host.tap(main.findViewById(R.id.my_collect));
        assertTrue(host.runUntil(() -> host.topIs(MyCollectZixunActivity.class), 10_000));
        MyCollectZixunActivity favourites = (MyCollectZixunActivity) host.top();
        assertTrue(host.runUntil(() -> {
            for (Fragment f : favourites.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyCollectFragment && f.getView() != null) {
                    List<String> shown = AppHost.texts(f.getView());
                    return shown.contains("秋季养生指南") && shown.contains("高血压患者的一天");
                }
            }
            return false;
        }, 10_000));
        assertEquals(2, host.store().filter("info_collects", "uid", "52001").size());

        // a favourite opens its article where the channel list opened it
        View favourite = null;
        for (Fragment f : favourites.getSupportFragmentManager().getFragments()) {
            favourite = f instanceof MyCollectFragment ? AppHost.withText(f.getView(), "秋季养生指南") : favourite;
        }
        host.tap(favourite);
        assertTrue(host.runUntil(() -> host.topIs(HealthInfoDetailActivity.class), 10_000));
        assertEquals(article, shadowOf((WebView) host.top().findViewById(R.id.myWebView)).getLastLoadedUrl());
    }
}
