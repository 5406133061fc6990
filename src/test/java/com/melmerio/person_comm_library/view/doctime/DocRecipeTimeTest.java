/*
 * Two records-tab checks against the local backend. One stores a weekly rota on doctor D1001,
 * opens his detail page from the expert-visit records and reads each weekday's grid on the
 * timetable screen. The other makes the prescription detail route answer with no data and checks
 * that opening the prescription screen raises no toast. The helpers walk the view tree for the
 * doctor icon in a named record row and read the texts a day's grid has laid out.
 */
package com.melmerio.person_comm_library.view.doctime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_comm_library.view.health.ChufangActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import stubs.server.Received;

import java.util.ArrayList;
import java.util.List;

/**
 * A doctor's timetable: from the doctor of an expert video visit in the records tab, his detail
 * page opens the week of visiting times, each day from the rota the backend keeps for him.
 */
@RunWith(RobolectricTestRunner.class)
public class DocRecipeTimeTest {
    private AppHost host;
    /**
     * Kept for the tab, pager and touchable lookups that go through the main screen's window.
     */
    private WorkMainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
        main = host.startLoggedIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void eachDayShowsTheStoredTimesAndADayWithoutTimesSaysSo() {
        // Monday has one slot, Sunday two, Friday an explicit JSON null, and Wednesday no key at
        // all; both Friday and Wednesday are expected to show the same placeholder text.
        JsonObject rota = new JsonObject();
        rota.add("monday", times("19:00-21:00"));
        rota.add("sunday", times("08:00-10:00", "14:00-16:00"));
        rota.add("friday", com.google.gson.JsonNull.INSTANCE);
        host.store().find("doctors", "id", "D1001").add("rota", rota);

        // Tab 1 and then health tab 1 open the records list that holds this doctor's visit.
        host.tab(1);
        ((TabLayout) main.findViewById(R.id.tab_health_msg)).getTabAt(1).select();
        assertTrue(host.runUntil(() -> doctorIcon("李明") != null, 10_000));
        host.run(1000);
        doctorIcon("李明").performClick();
        assertTrue(host.runUntil(() -> host.topIs(TeamDoctorDetailActivity.class), 10_000));
        host.run(2000);
        host.click(R.id.rl_recp_time);
        // Waiting for a non-empty Monday grid ensures that the rota response has been bound before
        // any grid is read.
        assertTrue(host.runUntil(() -> host.topIs(DocRecipeTimeActivity.class) && !day(R.id.gv_monday).isEmpty(), 10_000));

        assertEquals("周一", ((TextView) host.top().findViewById(R.id.tv_monday)).getText().toString());
        assertEquals(list("19:00-21:00"), day(R.id.gv_monday));
        assertEquals("周日", ((TextView) host.top().findViewById(R.id.tv_sunday)).getText().toString());
        assertEquals(list("08:00-10:00", "14:00-16:00"), day(R.id.gv_sunday));
        assertEquals(list("暂未设置出诊时间，医生在线即可问诊"), day(R.id.gv_wednesday));
        assertEquals(list("暂未设置出诊时间，医生在线即可问诊"), day(R.id.gv_friday));
    }

    @Test
    public void aPrescriptionAnsweredWithoutDataShowsNoError() throws Exception {
        String route = "person:api/recipe_api/get_recipe_detail";
        // The try-with-resources block limits the Received recording to this test. The handler
        // returning null makes the backend answer the route without data.
        try (Received detail = Received.on(route)) {
            BackendServer.route(route, (req, store) -> null);
            host.tab(1);
            host.run(2000);
            ((ViewPager) main.findViewById(R.id.comm_vp2)).setCurrentItem(1, false);
            host.run(2000);
            View chufang = null;
            // Keeps the last shown touchable view with id tv_chufang_click; if there is none,
            // chufang stays null.
            for (View v : main.getWindow().getDecorView().getTouchables()) {
                chufang = v.getId() == R.id.tv_chufang_click && v.isShown() ? v : chufang;
            }
            // The toast count is reset just before the tap, so only toasts raised while opening
            // the prescription screen are counted.
            ShadowToast.reset();
            host.tap(chufang);
            assertTrue(host.runUntil(() -> host.topIs(ChufangActivity.class), 10_000));
            host.run(2000);
            assertEquals(0, ShadowToast.shownToastCount());
        }
    }

    /** The doctor picture of the shown record row with that doctor's name, or null. */
    private View doctorIcon(String doctor) {
        // Collects every tv_doctor_name view and takes the first shown one whose text equals the
        // name. Walking up from that view, it returns the icon of the nearest ancestor whose
        // subtree holds one, which keeps the match inside that row.
        List<View> names = new ArrayList<>();
        find(main.getWindow().getDecorView(), R.id.tv_doctor_name, names);
        for (View name : names) {
            if (doctor.contentEquals(((TextView) name).getText()) && name.isShown()) {
                for (ViewParent p = name.getParent(); p instanceof View; p = p.getParent()) {
                    View icon = ((View) p).findViewById(R.id.iv_doctor_icon);
                    if (icon != null) {
                        return icon;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, each view before its children, so matches come out in layout order.
     */
    private static void find(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The texts the day's grid shows. */
    private List<String> day(int grid) {
        List<String> out = new ArrayList<>();
        GridView g = host.top().findViewById(grid);
        // Only children the grid has laid out are read, so a missing grid gives an empty list.
        for (int i = 0; g != null && i < g.getChildCount(); i++) {
            out.add(((TextView) g.getChildAt(i).findViewById(R.id.tv_day)).getText().toString());
        }
        return out;
    }

    private static JsonArray times(String... slots) {
        JsonArray out = new JsonArray();
        for (String s : slots) {
            out.add(s);
        }
        return out;
    }

    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String s : items) {
            out.add(s);
        }
        return out;
    }
}
