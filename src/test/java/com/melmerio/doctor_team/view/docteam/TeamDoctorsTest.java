package com.melmerio.doctor_team.view.docteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Expert-team doctors from the home screen: the department filter narrows the list to the
 * department's doctors and its first row, 全部科室, widens it again; a doctor's follow is stored at the backend and undone; a hospital pick
 * does not stay marked in the next list. On a phone of
 * 360x800 dp: the list sits below the filters and the recently seen doctor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class TeamDoctorsTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The texts of the doctor rows, as the user scrolls through the list. */
    private static List<String> shown(TeamDocNewListActivity list) {
        RecyclerView rows = list.findViewById(R.id.Base_Recycleview);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getData().size(); i++) {
            texts.addAll(AppHost.texts(AppHost.row(rows, list.getAdapter().getHeaderLayoutCount() + i)));
        }
        return texts;
    }

    private boolean followed() {
        return host.store().find("favorites", "key", "52001-D1001") != null;
    }

    @Test
    public void theDepartmentFilterNarrowsTheListAndAFollowIsStoredAndUndone() throws Exception {
        host.startLoggedIn();
        host.tap(host.homeTab().getView().findViewById(R.id.ll_team_doc));
        assertTrue(host.runUntil(() -> host.topIs(TeamDocNewListActivity.class), 10_000));
        TeamDocNewListActivity list = (TeamDocNewListActivity) host.top();
        // the expert-team doctors of every department
        assertTrue(host.runUntil(() -> shown(list).contains("李明") && shown(list).contains("王芳"), 10_000));
        // the doctor list gets room below its filters: a third of the window at least
        assertTrue(list.findViewById(R.id.Base_Recycleview).getHeight() * 3 >= list.getWindow().getDecorView().getHeight());
        // the hot departments' icons show the stand-in's pictures, not the placeholder
        RecyclerView hotDepts = list.findViewById(R.id.rlv_function);
        assertTrue(host.runUntil(() -> hotDepts.getAdapter() != null && hotDepts.getChildCount() > 0, 10_000));
        View hot = AppHost.row(hotDepts, 0);
        assertTrue(host.runUntil(() -> AppHost.pictureShown(hot, R.id.iv_func), 10_000));

        // 科室 -> 内科
        host.tap(list.findViewById(R.id.rl_dept));
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null, 10_000));
        ListView depts = AppHost.dropDownList();
        int internal = -1;
        for (int i = 0; i < depts.getAdapter().getCount(); i++) {
            if ("内科".equals(((DeptResp) depts.getAdapter().getItem(i)).getDept_name())) {
                internal = i;
            }
        }
        assertTrue(internal >= 0);
        host.pause();
        depts.performItemClick(depts.getAdapter().getView(internal, null, depts), internal, internal);
        host.run(200);
        assertTrue(host.runUntil(() -> shown(list).contains("李明") && !shown(list).contains("王芳"), 10_000));
        assertEquals("内科", ((TextView) list.findViewById(R.id.tv_dept_choose)).getText().toString());

        // the doctor's page: follow, then undo it
        host.tapRow((RecyclerView) list.findViewById(R.id.Base_Recycleview), list.getAdapter().getHeaderLayoutCount());
        assertTrue(host.runUntil(() -> host.topIs(TeamDoctorDetailActivity.class), 10_000));
        View follow = host.top().findViewById(R.id.collect_img);
        assertTrue(host.runUntil(() -> AppHost.texts(host.top().getWindow().getDecorView()).contains("李明"), 10_000));
        assertFalse(follow.isSelected());
        assertFalse(followed());
        host.tap(follow);
        assertTrue(host.runUntil(() -> followed() && follow.isSelected() && follow.isEnabled(), 10_000));
        assertTrue(ShadowToast.showedToast("关注医生成功"));
        host.tap(follow);
        assertTrue(host.runUntil(() -> !followed() && !follow.isSelected() && follow.isEnabled(), 10_000));
        assertTrue(ShadowToast.showedToast("已对医生取消关注"));

        // 医院 -> 示例第二医院; the list opened anew no longer shows it picked
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == list, 10_000));
        // 科室's first row, 全部科室, brings every department back
        host.tap(list.findViewById(R.id.rl_dept));
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null, 10_000));
        ListView all = AppHost.dropDownList();
        assertEquals("全部科室", ((DeptResp) all.getAdapter().getItem(0)).getDept_name());
        host.pause();
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        host.run(200);
        assertTrue(host.runUntil(() -> shown(list).contains("李明") && shown(list).contains("王芳"), 10_000));
        host.tap(list.findViewById(R.id.rl_hos));
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null, 10_000));
        ListView hospitals = AppHost.dropDownList();
        host.pause();
        hospitals.performItemClick(hospitals.getAdapter().getView(2, null, hospitals), 2, 2);
        host.run(200);
        list.onBackPressed();
        assertTrue(host.runUntil(() -> host.top() != list, 10_000));
        host.tap(host.homeTab().getView().findViewById(R.id.ll_team_doc));
        assertTrue(host.runUntil(() -> host.topIs(TeamDocNewListActivity.class) && host.top() != list, 10_000));
        host.tap(host.top().findViewById(R.id.rl_hos));
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null, 10_000));
        ListView again = AppHost.dropDownList();
        assertEquals(View.GONE, again.getAdapter().getView(2, null, again).findViewById(R.id.deprtment_state).getVisibility());
        // the marked first row is 全部医院, which the list shows
        assertTrue(AppHost.texts(again.getAdapter().getView(0, null, again)).contains("全部医院"));
        assertEquals(View.VISIBLE, again.getAdapter().getView(0, null, again).findViewById(R.id.deprtment_state).getVisibility());
    }
}
