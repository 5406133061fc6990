package com.melmerio.person.view.activity.common;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_comm_library.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health mall (job 24): the home grid's 健康商城 opens the mall page of the logged-in user. */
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
        SharedPreUtil.putString("guidepage", "yes");
        host.launch();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 20_000));
        WorkMainActivity main = (WorkMainActivity) host.top();
        CommonTabLayout tabs = main.findViewById(R.id.comm_tl_main);
        tabs.getTabView(2).performClick();
        assertTrue(host.runUntil(() -> host.topIs(LoginActivity.class), 10_000));
        assertTrue(host.login("13800000001", "123456"));
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        tabs.getTabView(0).performClick();
        host.run(1500);

        tapGridItem(withText(main.getWindow().getDecorView(), "健康商城"));
        assertTrue(host.runUntil(() -> host.topIs(MallWebAcivity.class), 10_000));
        MallWebAcivity mall = (MallWebAcivity) host.top();
        assertEquals(View.VISIBLE, mall.findViewById(R.id.web_content_lay).getVisibility());
        assertEquals(View.GONE, mall.findViewById(R.id.faiload_lay).getVisibility());
        String url = shadowOf((WebView) mall.findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertEquals("http://" + AppHost.HOST + ":" + AppHost.PORT + "/"
                + host.store().record("links").get("health_mall").getAsString() + "&uid=10001&mobile=13800000001", url);

        // the page the WebView loads: the stand-in's mall home with its goods, for this user
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        String html = read(page.getInputStream());
        String goods = host.store().table("mall_goods_list").get(0).getAsJsonObject().get("name").getAsString();
        assertTrue(html, html.contains(goods) && html.contains("13800000001"));
    }

    /** 我的订单 in the user centre opens the mall at the user's own centre page (the home feed's centre address). */
    @Test
    public void theUserCentresOrdersOpenTheUsersMallCentre() throws Exception {
        SharedPreUtil.putString("guidepage", "yes");
        host.launch();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 20_000));
        WorkMainActivity main = (WorkMainActivity) host.top();
        CommonTabLayout tabs = main.findViewById(R.id.comm_tl_main);
        tabs.getTabView(2).performClick();
        assertTrue(host.runUntil(() -> host.topIs(LoginActivity.class), 10_000));
        assertTrue(host.login("13800000001", "123456"));
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        tabs.getTabView(2).performClick();
        host.run(1500);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        withText(main.getWindow().getDecorView(), "我的订单").performClick();
        assertTrue(host.runUntil(() -> host.topIs(MallWebAcivity.class), 10_000));
        String url = shadowOf((WebView) host.top().findViewById(R.id.myWebView)).getLastLoadedUrl();
        assertEquals("http://" + AppHost.HOST + ":" + AppHost.PORT + "/"
                + host.store().record("links").get("health_mall_center").getAsString() + "&uid=10001&mobile=13800000001", url);
        String html = read(new URL(url).openConnection().getInputStream());
        assertTrue(html, html.contains("我的商城") && html.contains("13800000001"));
    }

    /** A finger down and up on the grid cell that holds the view (the grid hears touches, not clicks). */
    private void tapGridItem(View view) {
        assertNotNull(view);
        View cell = view;
        ViewParent parent = view.getParent();
        while (!(parent instanceof RecyclerView)) {
            cell = (View) parent;
            parent = parent.getParent();
        }
        RecyclerView grid = (RecyclerView) parent;
        // the app drops a tap within a second of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        grid.dispatchTouchEvent(down);
        grid.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
