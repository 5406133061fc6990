/*
 * Drives the app under Robolectric from the logged-in home screen into the mall web screen and
 * checks what that screen does with its WebView. Each test gets a fresh AppHost from setUp, which
 * tearDown closes. The tests check the address the WebView loads, built from a stored link plus
 * the user's uid and mobile, and fetch that same address over HTTP to see the served page. They
 * then call the WebView's chrome client, web client and script bridge directly to check where
 * login data and position go, and how the screen handles share and phone links.
 */
package com.melmerio.person.view.activity.common;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health mall: the home grid's 健康商城 opens the mall page of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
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
    public void theHomeGridsMallEntryOpensTheUsersMallPage() throws Exception {
        WorkMainActivity main = host.startLoggedIn();
        // Gives the home screen time to fill its grid, so the text lookup below can find the 健康商城
        // entry.
        host.run(1000);

        host.tap(AppHost.withText(main.getWindow().getDecorView(), "健康商城"));
        assertTrue(host.runUntil(() -> host.topIs(MallWebAcivity.class), 10_000));
        MallWebAcivity mall = (MallWebAcivity) host.top();
        assertEquals(View.VISIBLE, mall.findViewById(R.id.web_content_lay).getVisibility());
        assertEquals(View.GONE, mall.findViewById(R.id.faiload_lay).getVisibility());
        String url = shadowOf((WebView) mall.findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertEquals("http://" + AppHost.HOST + ":" + AppHost.PORT + "/"
                + host.store().record("links").get("health_mall").getAsString() + "&uid=52001&mobile=13800000001", url);

        // the page the WebView loads: the stand-in's mall home with its goods, for this user
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        String html = read(page.getInputStream());
        // The page must name the first entry of the mall_goods_list table and the user's mobile
        // number, which shows it was built for this user.
        String goods = host.store().table("mall_goods_list").get(0).getAsJsonObject().get("name").getAsString();
        assertTrue(html, html.contains(goods) && html.contains("13800000001"));
    }

    /** 我的订单 in the user centre opens the mall at the user's own centre page (the home feed's centre address), listing the user's orders. */
    @Test
    public void theUserCentresOrdersOpenTheUsersMallCentre() throws Exception {
        WorkMainActivity main = host.startLoggedIn();
        // Switches to the main screen's third tab, where the 我的订单 entry sits, before looking it
        // up.
        host.tab(2);
        host.run(1000);

        host.tap(AppHost.withText(main.getWindow().getDecorView(), "我的订单"));
        assertTrue(host.runUntil(() -> host.topIs(MallWebAcivity.class), 10_000));
        String url = shadowOf((WebView) host.top().findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertEquals("http://" + AppHost.HOST + ":" + AppHost.PORT + "/"
                + host.store().record("links").get("health_mall_center").getAsString() + "&uid=52001&mobile=13800000001", url);
        String html = read(new URL(url).openConnection().getInputStream());
        assertTrue(html, html.contains("我的商城") && html.contains("13800000001"));
        assertTrue(html, html.contains("已发货") && html.contains("电子血压计"));
    }

    /** The login data and the position go to the mall's own pages, not to a checkout page of another host it follows. */
    @Test
    public void theLoginDataAndPositionGoToTheMallsOwnPagesOnly() throws Exception {
        WorkMainActivity main = host.startLoggedIn();
        host.run(1000);
        host.tap(AppHost.withText(main.getWindow().getDecorView(), "健康商城"));
        assertTrue(host.runUntil(() -> host.topIs(MallWebAcivity.class), 10_000));
        WebView web = host.top().findViewById(R.id.myWebView);
        String mall = shadowOf(web).getLastLoadedUrl();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        boolean[] allowed = new boolean[1];
        // The callback stores the last allow flag in a one-element array, because a lambda may
        // only capture effectively final locals.
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> allowed[0] = allow;

        // Progress 100 marks the page as loaded. The chrome client then hands the login data to
        // the page as a javascript: call, which becomes the last loaded address.
        chrome.onProgressChanged(web, 100);
        String sent = shadowOf(web).getLastLoadedUrl();
        assertTrue(sent, sent.startsWith("javascript:getInfoFromApp(") && sent.contains("\"uid\":\"52001\""));
        chrome.onGeolocationPermissionsShowPrompt(mall, answer);
        assertTrue(allowed[0]);

        // a checkout link to another host loads in the view, without the login data or the position
        String other = "https://pay.example/checkout?order=1";
        // A true result means the web client handles the link itself, here by loading it into the
        // same view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other));
        assertEquals(other, shadowOf(web).getLastLoadedUrl());
        chrome.onProgressChanged(web, 100);
        // When the other host's page finishes, nothing is injected, so the last loaded address is
        // still the checkout link.
        assertEquals(other, shadowOf(web).getLastLoadedUrl());
        chrome.onGeolocationPermissionsShowPrompt("https://pay.example/", answer);
        // The prompt for the other origin overwrites the flag that the mall's own origin set to
        // true, so a false here means it was refused.
        assertFalse(allowed[0]);
    }

    /**
     * The page's calls come on the bridge's own thread: with location off it offers the settings,
     * and after a cancel it gets the position; asked twice before a fix, it gets one position and
     * the locating stops; its share opens the share panel.
     */
    @Test
    public void thePagesPositionAndShareCallsFromTheBridgeThread() throws Exception {
        MallWebAcivity mall = openMall();
        WebView web = mall.findViewById(R.id.myWebView);
        String page = shadowOf(web).getLastLoadedUrl();
        // fromPage calls the object registered under AndroidWebView the way page script would, off
        // the main thread.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidWebView");
        LocationManager location = (LocationManager) mall.getSystemService(Context.LOCATION_SERVICE);

        // With location off, updateLocation shows the settings dialog, and cancelling it still
        // leads to a showPosition call.
        shadowOf(location).setLocationEnabled(false);
        AppHost.fromPage(bridge, "updateLocation");
        host.run(300);
        assertTrue(AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "尚未打开定位设置?请前往打开") != null);
        host.tapInDialog("取消");
        assertTrue(host.runUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:showPosition("), 5_000));

        shadowOf(location).setLocationEnabled(true);
        web.loadUrl(page);
        AppHost.fromPage(bridge, "updateLocation");
        // Two requests before any fix arrive. After the page is reloaded, three seconds pass with
        // no new javascript: load, so only one position was delivered and locating has stopped.
        AppHost.fromPage(bridge, "updateLocation");
        assertTrue(host.runUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:showPosition("), 5_000));
        web.loadUrl(page);
        host.run(3000);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        AppHost.fromPage(bridge, "callShare", "健康商城", "好货", "http://" + AppHost.HOST + "/a.png", page);
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareAlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5_000));
    }

    /** A phone link on a device without a dialer leaves the mall open. */
    @Test
    public void aPhoneLinkWithoutADialerLeavesTheMallOpen() throws Exception {
        MallWebAcivity mall = openMall();
        WebView web = mall.findViewById(R.id.myWebView);
        // With this set, starting an activity that nothing resolves throws, the way a device with
        // no dialer does. The tel: link must be caught without closing the mall.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        host.run(500);
        assertTrue(host.topIs(MallWebAcivity.class));
        assertFalse(mall.isFinishing());
    }

    /**
     * Follows the same steps as the first test: log in, wait for the grid, tap 健康商城, and return
     * the mall screen.
     */
    private MallWebAcivity openMall() throws Exception {
        WorkMainActivity main = host.startLoggedIn();
        host.run(1000);
        host.tap(AppHost.withText(main.getWindow().getDecorView(), "健康商城"));
        assertTrue(host.runUntil(() -> host.topIs(MallWebAcivity.class), 10_000));
        return (MallWebAcivity) host.top();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads chunks of up to 4096 bytes until read gives no more bytes. The whole body is then
        // decoded as UTF-8, so the Chinese texts compare correctly.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
