package com.melmerio.app.view.activity.common;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmerio.AppHost;
import com.melmerio.app.common.beans.yzp.MemberInfoBean;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.app.view.activity.find.HealthinfoCepingActivity;
import com.melmerio.app.view.activity.login.SetNewPasswordActivity;
import com.melmerio.app.view.activity.user.AboutActivity;
import com.melmerio.app.view.activity.user.ChangePhoneActivity;
import com.melmerio.app.view.activity.user.HealthinfoDetailActivity;
import com.melmerio.app.view.activity.user.MemberAddActivity;
import com.melmerio.app.view.activity.user.setting.SettingActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.BackendServer;
import stubs.server.Received;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version: compiled and declared, but no current screen leads there, so its
 * start page is opened by intent; its own flow then opens its main screen on the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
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
    public void itsStartPageOpensItsMainScreenOnTheHomeTab() {
        // a later start: the guide was seen before
        SpTools.setString(app, "guidepage", "yes");
        host.startActivity(new Intent(app, ApploadActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(MainActivity.class), 20_000));
        host.run(1000);
        MainActivity main = (MainActivity) host.top();
        TextView title = main.findViewById(R.id.index_title);
        assertTrue(title.isShown());
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("网络医院"));
        assertTrue(main.findViewById(R.id.ll_diagnose).isShown());
    }

    /** A volume key pressed on its main screen is left to the system. */
    @Test
    public void aVolumeKeyOnItsMainScreenIsLeftToTheSystem() {
        SpTools.setString(app, "guidepage", "yes");
        host.startActivity(new Intent(app, ApploadActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(MainActivity.class), 20_000));
        assertFalse(host.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(host.topIs(MainActivity.class));
    }

    /**
     * Its article page's share, collect and like, which the page calls on the bridge's own thread:
     * the share window opens, the collect and the like are stored at the backend.
     */
    @Test
    public void itsArticlePagesShareCollectAndLikeFromThePage() throws Exception {
        signedIn();
        host.startActivity(new Intent(app, HealthinfoDetailActivity.class).putExtra("topics_id", "健康资讯")
                .putExtra("healthdata", "http://" + AppHost.HOST + ":" + AppHost.PORT + "/"));
        assertTrue(host.runUntil(() -> host.topIs(HealthinfoDetailActivity.class), 10_000));
        Object bridge = shadowOf((WebView) host.top().findViewById(R.id.myWebView)).getJavascriptInterface("local_obj");
        AppHost.fromPage(bridge, "onShareweb", "健康资讯", "http://" + AppHost.HOST + "/a", "http://" + AppHost.HOST + "/a.png", "简介");
        assertTrue(host.runUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing(), 5_000));
        collectAndLikeFromThePage(bridge);
    }

    /** Its 健康测评 page's collect and like buttons (the page calls the app's bridge on its own thread) are stored at the backend. */
    @Test
    public void itsHealthTestPagesCollectButtonIsStored() throws Exception {
        signedIn();
        host.startActivity(new Intent(app, HealthinfoCepingActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(HealthinfoCepingActivity.class), 10_000));
        Object bridge = shadowOf((WebView) host.top().findViewById(R.id.myWebView)).getJavascriptInterface("local_obj");
        assertTrue(bridge.getClass().getMethod("collect", String.class, String.class).isAnnotationPresent(JavascriptInterface.class));
        collectAndLikeFromThePage(bridge);
    }

    /** On its member screen the user's own record's phone opens the phone editor. */
    @Test
    public void itsOwnMemberRecordsPhoneOpensThePhoneEditor() {
        SpTools.setString(app, "key_user_id", "52001");
        MemberInfoBean.MemberInfoData own = new Gson().fromJson(
                "{\"familycode\":\"52001\",\"name\":\"王小明\",\"idcard\":\"\",\"mobile\":\"13800000001\"}", MemberInfoBean.MemberInfoData.class);
        host.startActivity(new Intent(app, MemberAddActivity.class).putExtra("member", own));
        assertTrue(host.runUntil(() -> host.topIs(MemberAddActivity.class), 10_000));
        host.tap(R.id.et_phone);
        assertTrue(host.runUntil(() -> host.topIs(ChangePhoneActivity.class), 10_000));
    }

    /**
     * Its main screen goes to the home tab on the back-to-home broadcast while other screens cover
     * it; its receivers and the settings screen's are registered once and go when the screen closes.
     */
    @Test
    public void itsMainScreenGoesHomeFromUnderOtherScreensAndItsReceiversGoWithIt() {
        SpTools.setString(app, "guidepage", "yes");
        host.startActivity(new Intent(app, ApploadActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(MainActivity.class), 20_000));
        MainActivity main = (MainActivity) host.top();
        host.tap(R.id.find_layout);
        host.startActivity(new Intent(app, SettingActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(SettingActivity.class), 10_000));
        SettingActivity setting = (SettingActivity) host.top();
        host.tap(R.id.tv_about);
        assertTrue(host.runUntil(() -> host.topIs(AboutActivity.class), 10_000));
        app.sendBroadcast(new Intent("back_first_page"));
        host.backTo(SettingActivity.class);
        assertEquals(1, registered(setting, "resetPwdReceiver"));
        host.backTo(MainActivity.class);
        assertTrue(main.findViewById(R.id.index_title).isShown());
        assertEquals(0, registered(setting, "resetPwdReceiver"));
        assertEquals(1, registered(main, "broadcastReceiver"));
        main.finish();
        host.run(500);
        assertEquals(0, registered(main, "broadcastReceiver") + registered(main, "loginReceiver"));
    }

    /** Its new password set from the password change (from 1) opens the login page. */
    @Test
    public void itsNewPasswordFromThePasswordChangeOpensTheLoginPage() throws Exception {
        String route = "account:user/set_pwd_by_mobile";
        try (Received reset = Received.on(route)) {
            // the stand-in cannot open this screen's encrypted password: its reset is answered as done
            BackendServer.route(route, (req, store) -> null);
            host.startActivity(new Intent(app, SetNewPasswordActivity.class).putExtra("from", 1));
            assertTrue(host.runUntil(() -> host.topIs(SetNewPasswordActivity.class), 10_000));
            host.type(R.id.id_phonenumber, "13800000001");
            host.type(R.id.id_verify_code, "1234");
            host.type(R.id.id_password, "abc12345");
            host.tap(R.id.id_findPassword);
            assertTrue(host.runUntil(() -> host.topIs(LoginActivity.class), 10_000));
        }
    }

    /** The older version's sign-in of the stand-in's user 52001, as its login page stores it. */
    private void signedIn() {
        host.store().find("users", "uid", "52001").addProperty("access_token", "T52001");
        SpTools.setString(app, "key_user_id", "52001");
        SpTools.setString(app, "key_access_token", "T52001");
    }

    /** The page's collect and like, called on the bridge's own thread, are stored at the backend. */
    private void collectAndLikeFromThePage(Object bridge) throws Exception {
        int collects = host.store().filter("info_collects", "uid", "52001").size();
        AppHost.fromPage(bridge, "collect", "1", "1");
        AppHost.fromPage(bridge, "pointLike", "1", "1");
        assertTrue(host.runUntil(() -> host.store().filter("info_collects", "uid", "52001").size() == collects + 1
                && host.store().filter("info_votes", "uid", "52001").size() == 1, 10_000));
    }

    /** How often the screen's receiver (a field of it) is registered. */
    private static long registered(Object screen, String receiver) {
        Object r = ReflectionHelpers.getField(screen, receiver);
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver == r).count();
    }
}
