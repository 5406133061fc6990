package com.melmerio.person.view.activity.TuWenDiagnose;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamTuwenPayActivity;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.usercenter.mydoctor.MyDoctorActivity;
import com.melmerio.m.melmerio.modular.usercenter.mydoctor.RelatedDocFragment;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person_comm_library.model.bean.diagnose.Doctors;
import com.melmerio.person_comm_library.view.chat.MsgAdviseActivity;
import com.melmerio.person_pharmacy_library.support.javavisit.common.controller.common.CommonResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.VisitTestClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Network-hospital doctors: from the home entry to the list, whose busy marks follow the doctors' video queues, a doctor's page opens, shows 问诊中 back from a 图文问诊 begun there, and the doctor is followed, first among my followed doctors. */
@RunWith(RobolectricTestRunner.class)
public class NetHospitalDoctorTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
        host.startLoggedIn();
    }

    @After
    public void tearDown() throws IOException {
        host.close();
    }

    @Test
    public void aDoctorsPageOpensFromTheListAndTheDoctorIsFollowed() throws IOException {
        // a third doctor of the hospital, 周敏; with a patient in a visit each, two wait in 孙伟's video queue and five in 周敏's, none in 赵强's
        JsonObject zhou = host.store().find("doctors", "id", "D1005").deepCopy();
        zhou.addProperty("id", "D1006");
        zhou.addProperty("member_name", "D1006");
        zhou.addProperty("name", "周敏");
        synchronized (host.store()) {
            host.store().table("doctors").add(zhou);
        }
        List<VisitTestClient> sun = new ArrayList<>();
        for (String[] q : new String[][]{{"D1005", "2"}, {"D1006", "5"}}) {
            host.queuePatient(q[0], q[0] + "-in-visit");
            assertTrue(host.videoVisit().startVisit(q[0]));
            for (int i = 0; i < Integer.parseInt(q[1]); i++) {
                VisitTestClient p = host.queuePatient(q[0], q[0] + "-" + i);
                if (q[0].equals("D1005")) {
                    sun.add(p);
                }
            }
        }
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.ll_net_inquiry) != null, 15_000));
        host.tap(R.id.ll_net_inquiry);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalActivity.class) && host.shows("赵强"), 15_000));
        // his queue (none waiting) lights 闲, which shows
        TextView idle = ((android.view.View) host.shown("赵强").getParent()).findViewById(R.id.tv_xian);
        assertTrue(idle.isSelected() && idle.getWidth() > 0 && idle.getBackground() != null);
        assertEquals(Arrays.asList("忙", "繁忙"), Arrays.asList(mark("孙伟"), mark("周敏")));
        // 孙伟's two leave his queue, one after the other; the list pulled again (from its top) shows him 闲
        for (VisitTestClient p : sun) {
            host.patient(p).fmsMBean_userStopLineUp();
            assertEquals(1, p.<CommonResponse>next("onFmsUserStopLineUpRes").get_ok());
        }
        ((RecyclerView) host.top().findViewById(R.id.Base_Recycleview)).scrollToPosition(0);
        host.run(300);
        host.pull(host.top().findViewById(R.id.Base_Ptr_Frame));
        assertTrue(host.runUntil(() -> "闲".equals(mark("孙伟")), 10_000));
        assertEquals(Arrays.asList("繁忙", "闲"), Arrays.asList(mark("周敏"), mark("赵强")));
        // 科室: the departments' icons show the stand-in's pictures, not the placeholder
        host.tap(R.id.keshi_type_rlayout);
        assertTrue(host.runUntil(() -> AppHost.dropDownList() != null && AppHost.dropDownList().getChildCount() > 1
                && AppHost.pictureShown(AppHost.dropDownList().getChildAt(1), R.id.department_icon), 10_000));
        AppHost.dropDownList().getRootView().findViewById(R.id.linear_laout).performClick();
        // a quick second tap on his row, before his page covers the list, opens no second page
        View zhao = host.shown("赵强");
        host.tap(zhao);
        RecyclerView list = host.top().findViewById(R.id.Base_Recycleview);
        Rect r = new Rect();
        zhao.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(zhao, r);
        AppHost.touch(list, r.centerX(), r.centerY());
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class)
                && "赵强".equals(((TextView) host.top().findViewById(R.id.doctor_name)).getText().toString()), 15_000));
        assertEquals(1, host.activities().stream().filter(a -> a instanceof NetHospitalDoctorDetailsActivity).count());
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

    /** The busy mark lit on the doctor's row of the network-hospital list (闲, 忙 or 繁忙), or null. */
    private String mark(String doctor) {
        NetHospitalActivity screen = (NetHospitalActivity) host.top();
        List<Doctors> data = screen.getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (doctor.equals(data.get(i).getName())) {
                View row = AppHost.row(screen.findViewById(R.id.Base_Recycleview), screen.getAdapter().getHeaderLayoutCount() + i);
                for (int id : new int[]{R.id.tv_xian, R.id.tv_mang, R.id.tv_fanmang}) {
                    if (row.findViewById(id).isSelected()) {
                        return ((TextView) row.findViewById(id)).getText().toString();
                    }
                }
            }
        }
        return null;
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
