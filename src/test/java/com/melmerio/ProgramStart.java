package com.melmerio;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.HomeNewFragment;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.view.activity.guidepage.GuidePageActivity;
import com.melmerio.person_comm_library.YytAppConfig;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;
import com.melmerio.person_comm_library.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start command (README "Start", tools/start.sh), run by surefire as
 * {@code -Dtest=ProgramStart}; its name keeps it out of the test suite. It starts the backend and
 * visit stand-ins on loopback, lets Robolectric create the manifest's Application, opens the
 * manifest's launcher activity and follows the app's own flow (start page, launch ad, first-run
 * guide) to the main screen, printing each screen it reaches and saving a PNG of it under
 * target/screens (-Dscreens.dir). On the main screen it waits for the home rows and then taps the
 * other two tabs (logged out, the app opens its login page instead).
 * <ul>
 * <li>-Dlogin=PHONE:PASSWORD logs in on the app's login page first (the stand-in's users are in
 * stubs/data/backend.json);</li>
 * <li>-Dscreen=fully.qualified.ActivityName -Dextras=key=value,key=int:3,key=bool:true,key=long:5
 * opens that screen instead, the way the app does (an intent with those extras);</li>
 * <li>-Dstart.stay=SECONDS keeps the app running at the end (e.g. to receive pushes).</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ProgramStart {
    private static final long TIMEOUT = 60_000;

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        host.verbose = true;
        host.startBackend().startVisitServers().grantPermissions()
                .screensTo(new File(System.getProperty("screens.dir", "target/screens")));
        System.out.println("[start] backend stand-in on http://" + AppHost.HOST + ":" + AppHost.PORT
                + "/, push broker port " + AppHost.MQTT_PORT + ", the app's push topic YDY/p2p-"
                + YytAppConfig.ReqCommParameter.APP_COMM_MAC);
        try {
            String login = System.getProperty("login", "");
            String screen = System.getProperty("screen", "");
            host.launch();
            host.runUntil(() -> host.topIs(WorkMainActivity.class) || host.topIs(GuidePageActivity.class), TIMEOUT);
            if (host.topIs(GuidePageActivity.class)) {
                // first run: the user pages through the guide and taps its last button
                ViewPager pager = host.top().findViewById(R.id.vp_activity);
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page);
                    host.run(500);
                    host.report(host.top());
                }
                host.click(R.id.tiyan);
            }
            if (!host.runUntil(() -> host.topIs(WorkMainActivity.class), TIMEOUT)) {
                throw new AssertionError("the main screen was not reached; on top: " + host.top());
            }
            WorkMainActivity main = (WorkMainActivity) host.top();
            host.runUntil(() -> !homeRows(main).isEmpty(), 15_000);
            System.out.println("[start] home rows: " + homeRows(main));
            host.report(main);
            if (!login.isEmpty()) {
                login(host, main, login);
            }
            if (!screen.isEmpty()) {
                host.startActivity(intent(screen, System.getProperty("extras", "")));
                String name = screen;
                host.runUntil(() -> host.top() != null && host.top().getClass().getName().equals(name), TIMEOUT);
                host.run(3000);
                host.report(host.top());
            } else {
                for (int tab = 1; tab <= 2; tab++) {
                    selectTab(host, main, tab);
                }
            }
            host.run(Long.getLong("start.stay", 0L) * 1000);
        } finally {
            host.close();
        }
    }

    /** Taps a tab of the main screen; shows what opens (the tab, or the login page). */
    private static void selectTab(AppHost host, WorkMainActivity main, int tab) {
        if (!host.topIs(WorkMainActivity.class)) {
            return;
        }
        CommonTabLayout tabs = (CommonTabLayout) main.findViewById(R.id.comm_tl_main);
        tabs.getTabView(tab).performClick();
        host.run(2000);
        if (host.topIs(LoginActivity.class)) {
            System.out.println("[start] tab " + tab + " needs a login: the app opened its login page");
            host.top().onBackPressed();
            host.run(1000);
        } else {
            host.report(main);
        }
    }

    /** Logs in on the app's login page, opened as the app does when a logged-out user taps tab 1. */
    private static void login(AppHost host, WorkMainActivity main, String login) {
        String[] pw = login.split(":", 2);
        ((CommonTabLayout) main.findViewById(R.id.comm_tl_main)).getTabView(1).performClick();
        host.runUntil(() -> host.topIs(LoginActivity.class), 10_000);
        if (!host.login(pw[0], pw[1]) || !host.topIs(WorkMainActivity.class)) {
            System.out.println("[start] login did not return to the main screen; on top: " + host.top());
        }
    }

    /** Titles of the home tab's feed rows (below its fixed sections), as the list holds them. */
    public static List<String> homeRows(WorkMainActivity main) {
        List<String> titles = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment && ((HomeNewFragment) f).getAdapter() != null) {
                for (Object row : ((HomeNewFragment) f).getAdapter().getData()) {
                    titles.add(((HealthInfoResp) row).getTitle());
                }
            }
        }
        return titles;
    }

    /** The intent for -Dscreen/-Dextras: "k=v" strings, "k=int:3", "k=long:3", "k=bool:true". */
    static Intent intent(String screen, String extras) throws ClassNotFoundException {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication().getPackageName(), screen);
        Class.forName(screen).asSubclass(Activity.class);
        for (String pair : extras.split(",")) {
            if (pair.trim().isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            String key = kv[0].trim(), value = kv.length > 1 ? kv[1] : "";
            if (value.startsWith("int:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("long:")) {
                intent.putExtra(key, Long.parseLong(value.substring(5)));
            } else if (value.startsWith("bool:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }
}
