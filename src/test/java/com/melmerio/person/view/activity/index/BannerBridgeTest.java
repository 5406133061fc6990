/*
 * Runs the app under Robolectric against a local backend and checks two bridge paths out of web
 * pages. The first test waits for a home banner picture, taps it, and checks the banner page's
 * title and loaded address against the "ads" record of type "index". Both tests then take the
 * page's JavaScript interface registered as "AndroidWebView" and call its methods by reflection,
 * as page script would. Each test then waits for the expected activity to come on top. Every test
 * gets its own host from setUp, which tearDown closes.
 */
package com.melmerio.person.view.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.view.MultLoadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

/** A home banner opens its page, and the page's bridge opens a doctor of the expert team. */
@RunWith(RobolectricTestRunner.class)
public class BannerBridgeTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // The backend is started before permissions are granted. Each test starts from this fresh
        // host and does its own login.
        host = new AppHost().startBackend().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** A banner picture under the view, or null. */
    private static View bannerPicture(View v) {
        // Depth-first search in child order, so the first iv_class found wins. It returns null
        // until the banner has inflated a picture.
        if (v.getId() == R.id.iv_class) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = bannerPicture(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBannerPagesBridgeOpensTheDoctorItNames() throws Exception {
        host.startLoggedIn();
        View banner = host.homeTab().getView().findViewById(R.id.ll_home_binner);
        // The picture appears only after the banner's data arrives. The condition is polled, and
        // runUntil's result reports whether it came true within the 10_000 bound.
        assertTrue(host.runUntil(() -> bannerPicture(banner) != null, 10_000));
        host.tap(bannerPicture(banner));
        assertTrue(host.runUntil(() -> host.topIs(BinnerLoadActivity.class), 10_000));
        JsonObject ad = host.store().find("ads", "type", "index");
        assertEquals(ad.get("title").getAsString(), ((TextView) host.top().findViewById(R.id.tv_title)).getText().toString());
        WebView page = host.top().findViewById(R.id.myWebView);
        assertEquals("http://" + AppHost.HOST + ":" + AppHost.PORT + "/" + ad.get("url").getAsString(), shadowOf(page).getLastLoadedUrl());
        // the reload button belongs to a failed load only
        assertFalse(host.top().findViewById(R.id.id_re_load).isShown());

        // the page's doctor link: "doctor id&0" opens the expert-team doctor
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidWebView");
        // getMethod finds public methods only. setAccessible is needed because invoking a public
        // method on an instance of a non-public class through reflection otherwise throws
        // IllegalAccessException.
        Method toDoctor = bridge.getClass().getMethod("skipToDoctorList", String.class);
        toDoctor.setAccessible(true);
        toDoctor.invoke(bridge, "D1001&0");
        assertTrue(host.runUntil(() -> host.topIs(TeamDoctorDetailActivity.class), 10_000));
        JsonObject doctor = host.store().find("doctors", "id", "D1001");
        View detail = host.top().getWindow().getDecorView();
        // The detail screen fills in its texts after its own request, so the name is waited for
        // before the other fields are read once.
        assertTrue(host.runUntil(() -> AppHost.texts(detail).contains(doctor.get("name").getAsString()), 10_000));
        List<String> shown = AppHost.texts(detail);
        assertTrue(shown.toString(), shown.contains(doctor.get("hos_name").getAsString()));
        assertTrue(shown.toString(), shown.contains(doctor.get("expert").getAsString()));
    }

    @Test
    public void anAestheticsPagesBridgeOpensTheNetworkHospitalsDoctorList() throws Exception {
        host.startLoggedIn();
        // The aesthetics page is opened straight through MultLoadActivity's intent factory, with
        // the current top activity as context, rather than through a banner.
        host.startActivity(MultLoadActivity.actionToActivity(true, host.top(), "医美", "http://" + AppHost.HOST + ":" + AppHost.PORT + "/page/ym", "医疗美容-banner"));
        assertTrue(host.runUntil(() -> host.topIs(MultLoadActivity.class), 10_000));
        // the page's 网络医院 link: the hospital's doctor list, not a doctor's page without a doctor
        Object bridge = shadowOf((WebView) host.top().findViewById(R.id.myWebView)).getJavascriptInterface("AndroidWebView");
        Method toList = bridge.getClass().getMethod("skipToNetDoctorList");
        toList.setAccessible(true);
        toList.invoke(bridge);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalActivity.class), 10_000));
    }
}
