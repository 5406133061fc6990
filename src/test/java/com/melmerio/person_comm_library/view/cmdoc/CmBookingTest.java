package com.melmerio.person_comm_library.view.cmdoc;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Chinese-medicine doctor booking (job 18): from the home feed's 专家推荐 to a famous doctor's page,
 * an online slot booked on the form (charged the price the page shows), the WeChat pay attempt
 * (stays unpaid), the cancel, and the user centre's list of bookings.
 */
@RunWith(RobolectricTestRunner.class)
public class CmBookingTest {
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
    public void aBookingStaysUnpaidAfterTheWechatAttemptAndIsListedCancelled() {
        assertTrue(host.runUntil(() -> host.shows("专家推荐"), 15_000));
        host.tap(host.shown("专家推荐"));
        assertTrue(host.runUntil(() -> host.topIs(StarCmDocActivity.class) && host.shows("王芳"), 15_000));
        host.tap(host.shown("王芳"));
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class)
                && host.top().findViewById(R.id.tv_online_time).isShown(), 15_000));
        String shownPrice = ((TextView) host.top().findViewById(R.id.tv_online_price)).getText().toString();
        host.click(R.id.tv_online_time);
        host.run(500);
        Dialog slots = ShadowDialog.getLatestDialog();
        TextView book = AppHost.withText(slots.getWindow().getDecorView(), "预约");
        assertNotNull("the online slot is listed", book);
        host.tap(book);
        assertTrue(host.runUntil(() -> host.topIs(YuyueCmDetailActivity.class), 10_000));

        host.type(R.id.edt_id_num, "440101198506010012");
        host.click(R.id.btn_get_verify_code);
        assertTrue(host.runUntil(() -> host.store().record("sms_codes").has("13800000001"), 10_000));
        host.type(R.id.edt_vcode, host.store().record("sms_codes").get("13800000001").getAsString());
        host.tap(host.shown("已婚"));
        host.run(1000);
        host.click(R.id.tv_comfirm_yuyue);
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> host.topIs(YuyueMessageActivity.class) && host.shows("取消预约"), 15_000));
        JsonObject booking = host.store().table("bespeaks").get(0).getAsJsonObject();
        assertEquals("0", booking.get("state").getAsString());
        assertEquals("1", booking.get("if_marriage").getAsString());

        // 确认预约 -> pay by WeChat: the order is made, nothing pays it
        host.run(1000);
        host.click(R.id.tv_comfirm_yuyue);
        assertTrue(host.runUntil(() -> host.topIs(CmVideoPayActivity.class), 10_000));
        host.tap(R.id.tv_comfirm_pay);
        assertTrue(host.runUntil(() -> booking.has("order_code"), 10_000));
        JsonObject order = host.store().find("orders", "order_code", booking.get("order_code").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertEquals("the booking costs the price shown", shownPrice, order.get("fee").getAsString() + "元/次");
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(YuyueMessageActivity.class), 10_000));
        assertEquals("0", booking.get("state").getAsString());

        host.run(1000);
        host.click(R.id.tv_cancel_yuyue);
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> host.shows("已取消"), 10_000));
        assertEquals("4", booking.get("state").getAsString());

        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class) || host.topIs(WorkMainActivity.class), 10_000));
        while (!host.topIs(WorkMainActivity.class)) {
            host.top().onBackPressed();
            host.run(500);
        }
        host.tab(2);
        host.run(1000);
        host.click(R.id.ll_cm_yuyue);
        assertTrue(host.runUntil(() -> host.topIs(MyCmYuyueListActivity.class) && host.shows("已取消") && host.shows("王芳"), 15_000));
    }
}
