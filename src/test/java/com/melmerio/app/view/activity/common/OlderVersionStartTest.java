package com.melmerio.app.view.activity.common;

import android.app.Application;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmerio.AppHost;
import com.melmerio.app.common.beans.yzp.MemberInfoBean;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.app.view.activity.find.HealthinfoCepingActivity;
import com.melmerio.app.view.activity.user.ChangePhoneActivity;
import com.melmerio.app.view.activity.user.MemberAddActivity;
import com.melmerio.m.melmerio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Method;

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

    /** Its 健康测评 page's collect button (the page calls the app's bridge) is stored at the backend. */
    @Test
    public void itsHealthTestPagesCollectButtonIsStored() throws Exception {
        host.store().find("users", "uid", "52001").addProperty("access_token", "T52001");
        SpTools.setString(app, "key_user_id", "52001");
        SpTools.setString(app, "key_access_token", "T52001");
        int before = host.store().filter("info_collects", "uid", "52001").size();
        host.startActivity(new Intent(app, HealthinfoCepingActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(HealthinfoCepingActivity.class), 10_000));
        Object bridge = shadowOf((WebView) host.top().findViewById(R.id.myWebView)).getJavascriptInterface("local_obj");
        Method collect = bridge.getClass().getMethod("collect", String.class, String.class);
        assertTrue(collect.isAnnotationPresent(JavascriptInterface.class));
        collect.setAccessible(true);
        collect.invoke(bridge, "1", "1");
        assertTrue(host.runUntil(() -> host.store().filter("info_collects", "uid", "52001").size() == before + 1, 10_000));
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
}
