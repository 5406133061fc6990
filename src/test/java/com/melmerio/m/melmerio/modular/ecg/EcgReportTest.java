package com.melmerio.m.melmerio.modular.ecg;

import android.widget.ImageView;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** ECG reports (job 32): the home ECG entry, all reports, a report's picture loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class EcgReportTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
        SharedPreUtil.putString("guidepage", "yes");
        host.launch();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 20_000));
        tab(2);
        assertTrue(host.runUntil(() -> host.topIs(LoginActivity.class), 10_000));
        assertTrue(host.login("13800000001", "123456"));
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        tab(0);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aReportShowsItsPicture() {
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.cont_health_ecg) != null
                && host.top().findViewById(R.id.cont_health_ecg).isShown(), 15_000));
        host.run(1000);
        host.click(R.id.cont_health_ecg);
        assertTrue(host.runUntil(() -> host.topIs(HealthEcgActivity.class), 10_000));
        host.run(1000);
        host.click(R.id.tv_see_all);
        assertTrue(host.runUntil(() -> host.topIs(HealthEcgReportListActivity.class)
                && host.top().findViewById(R.id.tv_check_report) != null, 10_000));
        host.run(1000);
        host.click(R.id.tv_check_report);
        assertTrue(host.runUntil(() -> host.topIs(HealthEcgDetailActivity.class)
                && ((ImageView) host.top().findViewById(R.id.pv_detail)).getDrawable() != null, 15_000));
        assertNotEquals("请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    private void tab(int index) {
        ((CommonTabLayout) host.top().findViewById(R.id.comm_tl_main)).getTabView(index).performClick();
        host.run(500);
    }
}
