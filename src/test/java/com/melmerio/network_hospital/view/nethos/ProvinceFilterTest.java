package com.melmerio.network_hospital.view.nethos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.person_comm_library.model.bean.diagnose.Doctors;
import com.melmerio.person_comm_library.model.yzp.ProvinceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The network hospital's filters: a department narrows the doctor list and 全部科室 widens it
 * again; a province picked in the drop-down names its hospital in the title and the doctor list
 * becomes that hospital's; a hot department picked before a province change is not left marked.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvinceFilterTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static List<String> names(NetHospitalActivity list) {
        List<String> names = new ArrayList<>();
        for (Object d : list.getAdapter().getData()) {
            names.add(((Doctors) d).getName());
        }
        return names;
    }

    @Test
    public void aProvincePickShowsItsHospitalsDoctors() {
        host.copies("doctors", "id", "D1005", 12); // 14 network doctors at 示例医院: more than a page of 10
        host.startLoggedIn();
        host.tap(R.id.ll_net_inquiry);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalActivity.class), 10_000));
        NetHospitalActivity hospital = (NetHospitalActivity) host.top();
        // 广东省's 示例医院 at first
        assertTrue(host.runUntil(() -> names(hospital).contains("赵强"), 10_000));
        assertFalse(names(hospital).contains("陈静"));
        // the list loads whole (it asks for no page): every one of them is listed
        assertEquals(14, names(hospital).size());

        // 科室 -> 内科 narrows the list; the first row, 全部科室, brings every department back
        host.tap(R.id.keshi_type_rlayout);
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null, 10_000));
        ListView depts = AppHost.dropDownList();
        int internal = -1;
        for (int i = 0; i < depts.getAdapter().getCount(); i++) {
            if ("内科".equals(((Departments) depts.getAdapter().getItem(i)).getDept_name())) {
                internal = i;
            }
        }
        host.pause();
        depts.performItemClick(depts.getAdapter().getView(internal, null, depts), internal, internal);
        assertTrue(host.runUntil(() -> names(hospital).equals(List.of("赵强")), 10_000));
        host.tap(R.id.keshi_type_rlayout);
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null, 10_000));
        ListView again = AppHost.dropDownList();
        host.pause();
        again.performItemClick(again.getAdapter().getView(0, null, again), 0, 0);
        assertTrue(host.runUntil(() -> names(hospital).contains("赵强") && names(hospital).contains("孙伟"), 10_000));
        assertEquals("全部科室", ((TextView) hospital.findViewById(R.id.keshi_typetv)).getText().toString());

        host.tap(R.id.province_type_rlayout);
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null, 10_000));
        ListView provinces = AppHost.dropDownList();
        int hunan = -1;
        for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
            if ("湖南省".equals(((ProvinceBean) provinces.getAdapter().getItem(i)).getName())) {
                hunan = i;
            }
        }
        assertTrue(hunan >= 0);
        host.pause();
        provinces.performItemClick(provinces.getAdapter().getView(hunan, null, provinces), hunan, hunan);

        assertTrue(host.runUntil(() -> names(hospital).equals(List.of("陈静")), 10_000));
        assertEquals("湖南省", ((TextView) hospital.findViewById(R.id.province_typetv)).getText().toString());
        assertTrue(AppHost.texts(hospital.getWindow().getDecorView()).contains("示例第二医院"));

        // a hot department (内科), then 广东省 again: every department is listed, and 内科 is not marked in the drop-down
        host.tap(AppHost.withText(hospital.findViewById(R.id.rlv_function), "内科"));
        assertTrue(host.runUntil(() -> names(hospital).isEmpty(), 10_000));
        host.tap(R.id.province_type_rlayout);
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null, 10_000));
        ListView provinces2 = AppHost.dropDownList();
        host.pause();
        int guangdong = row(provinces2, "广东省");
        provinces2.performItemClick(provinces2.getAdapter().getView(guangdong, null, provinces2), guangdong, guangdong);
        assertTrue(host.runUntil(() -> names(hospital).contains("赵强") && names(hospital).contains("孙伟"), 10_000));
        host.tap(R.id.keshi_type_rlayout);
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null, 10_000));
        ListView marks = AppHost.dropDownList();
        assertEquals(View.GONE, marks.getAdapter().getView(row(marks, "内科"), null, marks).findViewById(R.id.deprtment_state).getVisibility());
        // 收起 closes the drop-down (its icons, still loading, would redraw it after the screen is gone)
        marks.getRootView().findViewById(R.id.linear_laout).performClick();
    }

    /** The position of the drop-down row that shows that text. */
    private static int row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (AppHost.withText(list.getAdapter().getView(i, null, list), text) != null) {
                return i;
            }
        }
        return -1;
    }
}
