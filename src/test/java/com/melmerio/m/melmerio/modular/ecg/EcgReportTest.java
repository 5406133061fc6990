package com.melmerio.m.melmerio.modular.ecg;

import android.view.View;
import android.widget.ImageView;

import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ECG reports: the home ECG entry, all reports, a report's picture loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class EcgReportTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
        host.startLoggedIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aReportShowsItsPicture() {
        host.copies("ecg_reports", "id", "1201", 10);
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.cont_health_ecg) != null
                && host.top().findViewById(R.id.cont_health_ecg).isShown(), 15_000));
        host.run(1000);
        // the entry names what it opens
        host.tap(host.shown("心电采集"));
        assertTrue(host.runUntil(() -> host.topIs(HealthEcgActivity.class), 10_000));
        host.run(1000);
        host.click(R.id.tv_see_all);
        assertTrue(host.runUntil(() -> host.topIs(HealthEcgReportListActivity.class)
                && host.top().findViewById(R.id.tv_check_report) != null, 10_000));
        host.run(1000);
        // the 11 reports come in one answer: scrolled to its end, the list doesn't show them again
        assertEquals(host.store().filter("ecg_reports", "uid", "52001").size(), host.scrolledToEnd(host.top().findViewById(R.id.Base_Recycleview)).size());
        host.click(R.id.tv_check_report);
        assertTrue(host.runUntil(() -> host.topIs(HealthEcgDetailActivity.class)
                && ((ImageView) host.top().findViewById(R.id.pv_detail)).getDrawable() != null, 15_000));
        assertNotEquals("请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // the report's picture fills the screen below the title
        View content = host.top().findViewById(R.id.Base_Content_Layout), report = host.top().findViewById(R.id.pv_detail);
        assertTrue(report.getWidth() == content.getWidth() && report.getHeight() == content.getHeight());
    }
}
