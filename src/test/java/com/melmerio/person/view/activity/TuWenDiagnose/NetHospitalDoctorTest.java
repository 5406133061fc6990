package com.melmerio.person.view.activity.TuWenDiagnose;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamTuwenPayActivity;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.usercenter.mydoctor.MyDoctorActivity;
import com.melmerio.m.melmerio.modular.usercenter.mydoctor.RelatedDocFragment;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.view.chat.MsgAdviseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Network-hospital doctors (job 13): from the home entry to the list, a doctor's page opens, shows 问诊中 back from a 图文问诊 begun there, and the doctor is followed, first among my followed doctors. */
@RunWith(RobolectricTestRunner.class)
public class NetHospitalDoctorTest {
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
    public void aDoctorsPageOpensFromTheListAndTheDoctorIsFollowed() {
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.ll_net_inquiry) != null, 15_000));
        host.tap(R.id.ll_net_inquiry);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalActivity.class) && host.shows("赵强"), 15_000));
        // his queue (none waiting) lights 闲, which shows
        TextView idle = ((android.view.View) host.shown("赵强").getParent()).findViewById(R.id.tv_xian);
        assertTrue(idle.isSelected() && idle.getWidth() > 0 && idle.getBackground() != null);
        // 科室: the departments' icons show the stand-in's pictures, not the placeholder
        host.tap(R.id.keshi_type_rlayout);
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null && AppHost.dropDownList().getChildCount() > 1
                && AppHost.pictureShown(AppHost.dropDownList().getChildAt(1), R.id.department_icon), 10_000));
        AppHost.dropDownList().getRootView().findViewById(R.id.linear_laout).performClick();
        host.tap(host.shown("赵强"));
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class)
                && "赵强".equals(((TextView) host.top().findViewById(R.id.doctor_name)).getText().toString()), 15_000));
        assertTrue(host.top().findViewById(R.id.id_reloading_lay).getVisibility() != android.view.View.VISIBLE);

        host.tap(R.id.collect_img);
        assertTrue(host.runUntil(() -> host.store().find("favorites", "key", "52001-D1004") != null, 10_000));
        assertEquals("D1004", host.store().find("favorites", "key", "52001-D1004").get("doctor_id").getAsString());

        // 图文问诊 (free with him): back from its chat, the doctor's page shows the consultation going on
        host.tap(R.id.word_click);
        ChooseFamilyActivity family = host.opened(ChooseFamilyActivity.class);
        assertTrue(host.runUntil(() -> family.getAdapter().getData().size() > 0, 10_000));
        host.tap(AppHost.row((RecyclerView) family.findViewById(R.id.Base_Recycleview), family.getAdapter().getHeaderLayoutCount()).findViewById(R.id.rl_family));
        host.tap(R.id.btn_apply);
        host.opened(TeamTuwenPayActivity.class);
        host.run(1000);
        host.tap(R.id.bt_pay);
        host.opened(MsgAdviseActivity.class);
        host.backTo(NetHospitalDoctorDetailsActivity.class);
        assertTrue(host.runUntil(() -> "问诊中".equals(host.text(R.id.word_click)), 10_000));

        // my doctors' 关注 page lists the newest follow first, before the earlier followed 王芳
        host.startActivity(new Intent(host.top(), MyDoctorActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(MyDoctorActivity.class), 10_000));
        ((CommonTabLayout) host.top().findViewById(R.id.comm_tl_main)).getTabView(1).performClick();
        assertTrue(host.runUntil(() -> followed().size() == 2, 10_000));
        assertEquals(List.of("赵强", "王芳"), followed());
    }

    /** The doctors of the my-doctors 关注 page, in their order. */
    private List<String> followed() {
        List<String> out = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof RelatedDocFragment && ((RelatedDocFragment) f).getDocType() == 1) {
                ((RelatedDocFragment) f).getAdapter().getData().forEach(d -> out.add(d.getName()));
            }
        }
        return out;
    }
}
