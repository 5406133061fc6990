package com.melmerio.person.view.activity.TuWenDiagnose;

import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.Views;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.view.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Network-hospital doctors (job 13): from the home entry to the list, a doctor's page opens and the doctor is followed. */
@RunWith(RobolectricTestRunner.class)
public class NetHospitalDoctorTest {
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
    public void aDoctorsPageOpensFromTheListAndTheDoctorIsFollowed() {
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.ll_net_inquiry) != null, 15_000));
        host.click(R.id.ll_net_inquiry);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalActivity.class) && Views.shows(host.top(), "赵强"), 15_000));
        Views.tap(Views.text(host.top().getWindow().getDecorView(), "赵强"));
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class)
                && "赵强".equals(((TextView) host.top().findViewById(R.id.doctor_name)).getText().toString()), 15_000));
        assertTrue(host.top().findViewById(R.id.id_reloading_lay).getVisibility() != android.view.View.VISIBLE);

        host.run(1000);
        host.click(R.id.collect_img);
        assertTrue(host.runUntil(() -> host.store().find("favorites", "key", "10001-D1004") != null, 10_000));
        assertEquals("D1004", host.store().find("favorites", "key", "10001-D1004").get("doctor_id").getAsString());
    }

    private void tab(int index) {
        ((CommonTabLayout) host.top().findViewById(R.id.comm_tl_main)).getTabView(index).performClick();
        host.run(500);
    }
}
