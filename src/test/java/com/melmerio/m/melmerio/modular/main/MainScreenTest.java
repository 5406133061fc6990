package com.melmerio.m.melmerio.modular.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmerio.AppHost;
import com.melmerio.ProgramStart;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.user.setting.SettingActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.health.BinglibenActivity;
import com.melmerio.person_comm_library.view.health.HealthGuidanceDetailActivity;
import com.melmerio.person_comm_library.view.health.ChufangActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's tabs for a logged-in user: switching tabs, the records sub-tabs, logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AppHost host;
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

    private ViewPager pager() {
        return main.findViewById(R.id.comm_vp2);
    }

    /** The list of the records tab's sub-tab on screen. */
    private RecyclerView shownList() {
        return AppHost.shownPage(pager()).findViewById(R.id.Base_Recycleview);
    }

    @Test
    public void theHomeTabShowsItsRowsEachTimeItIsOpenedAgain() {
        int rows = host.store().table("index_information").size();
        for (int round = 0; round < 2; round++) {
            host.tab(2);
            assertTrue(host.topIs(WorkMainActivity.class));
            host.tab(0);
            assertTrue(host.topIs(WorkMainActivity.class));
            assertTrue(host.runUntil(() -> ProgramStart.homeRows(main).size() == rows, 10_000));
        }
    }

    @Test
    public void theRecordsSubTabsOpenAgainAfterAnotherOne() {
        // 22 text consultations: more than the tab's page of 20
        for (int i = 10; i < 31; i++) {
            com.google.gson.JsonObject a = host.store().find("applies", "apply_id", "201901011002").deepCopy();
            a.addProperty("apply_id", "2019010120" + i);
            host.store().table("applies").add(a);
        }
        // and 12 free questions: more than the 免费咨询 page of 10
        host.copies("free_topics", "id", "601", 11);
        host.tab(1);
        // a tap on a sub-tab moves the pager there (its scroll drawn to the end)
        pager().setCurrentItem(2, false);
        host.run(500);
        pager().setCurrentItem(0, false);
        host.run(500);
        assertTrue(host.topIs(WorkMainActivity.class));
        assertEquals(0, pager().getCurrentItem());
        // scrolled to its end, the 图文问诊 list loads its second page
        pagesOn(2, 20, 22);
        // the 免费咨询 list's second page adds its two questions once
        pagesOn(4, 10, 12);
    }

    /** That sub-tab's list shows a first page of first rows, and scrolled to its end, all rows once. */
    private void pagesOn(int tab, int first, int all) {
        pager().setCurrentItem(tab, false);
        host.run(1000);
        RecyclerView list = shownList();
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?>) list.getAdapter()).getData().size() == first, 10_000));
        AppHost.row(list, list.getAdapter().getItemCount() - 1);
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?>) list.getAdapter()).getData().size() == all, 10_000));
    }

    @Test
    public void aFamilyMembersCaseBookNamesThatPatient() {
        // the user's text consultation was for the child (family member 2)
        host.store().find("applies", "apply_id", "201901011002").addProperty("familycode", "2");
        host.store().find("guidances", "guidance_id", "G1").addProperty("apply_id", "201901011002");
        host.tab(1);
        pager().setCurrentItem(2, false);
        host.run(1000);
        RecyclerView words = shownList();
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?>) words.getAdapter()).getData().size() == 1, 10_000));
        host.tap(AppHost.row(words, 0).findViewById(R.id.tv_bingliben_click));
        assertTrue(host.runUntil(() -> host.topIs(BinglibenActivity.class), 10_000));
        assertTrue(host.runUntil(() -> "张小宝".equals(host.text(R.id.name)), 10_000));
        assertEquals(String.valueOf(java.time.Year.now().getValue() - 2012), host.text(R.id.age));
        // its prescription and its health guidance name the child too, the sex as a word
        host.tap(((android.view.ViewGroup) host.top().findViewById(R.id.chufang)).getChildAt(0));
        host.opened(ChufangActivity.class);
        assertTrue(host.runUntil(() -> "张小宝".equals(host.text(R.id.name)), 10_000));
        // the whole form is filled: the hospital under the doctor's signature, which shows the stand-in's picture
        assertTrue(host.runUntil(() -> "示例医院".equals(host.text(R.id.tv_hospital_name)), 10_000));
        assertTrue(host.runUntil(() -> AppHost.pictureShown(host.top().getWindow().getDecorView(), R.id.doctor_id), 10_000));
        host.top().onBackPressed();
        host.opened(BinglibenActivity.class);
        host.tap(((android.view.ViewGroup) host.top().findViewById(R.id.gv_health)).getChildAt(0));
        host.opened(HealthGuidanceDetailActivity.class);
        assertEquals("男", host.text(R.id.tv_sex));
    }

    @Test
    public void loggingOutInSettingsEndsTheSessionAndLeavesALoggedOutMainScreen() {
        host.tab(2);
        host.click(R.id.my_set);
        assertTrue(host.runUntil(() -> host.topIs(SettingActivity.class), 10_000));
        host.run(1000);
        host.click(R.id.bt_logout);
        host.run(1000);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.id_confirm) != null) {
                d.findViewById(R.id.id_confirm).performClick();
            }
        }
        assertTrue(host.runUntil(() -> host.topIs(LoginActivity.class), 10_000));
        assertFalse(PersonAppHolder.CacheData.isLogin());
        assertEquals("", host.store().find("users", "uid", "52001").get("access_token").getAsString());
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        host.tab(2);
        assertTrue(host.runUntil(() -> host.topIs(LoginActivity.class), 10_000));
    }
}
