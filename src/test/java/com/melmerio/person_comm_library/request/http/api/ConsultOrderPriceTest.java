package com.melmerio.person_comm_library.request.http.api;

import com.google.gson.JsonObject;
import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.request.http.HttpFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;
import stubs.server.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the consultation payments rest on, as the pay screens send them: a consult is priced from
 * the doctor's fee in the backend (a fee of 0 that the app posts pays nothing), a balance payment
 * (pay_type 3) only covers what the balance holds, and a package visit (a video visit, or a text
 * consult with pay_type 0) needs a package (pay_type 0 a member package) and uses one of its visits, none while
 * that doctor's paid visit is open, nor is that visit paid again; a video length must be one offered, and an
 * online booking of today opens one visit with its own doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultOrderPriceTest {
    private Store store;

    @Before
    public void signIn() throws Exception {
        store = TestBackend.start().store();
        store.reset();
        TestSession.signIn();
    }

    @Test
    public void aPostedFeeOfZeroLeavesTheDoctorsPriceUnpaidAndOpensNoVisit() {
        PayTuwenBean pay = HttpFactory.getCommonApi().getVideoPrepayId("D1001", "0", "1", "", "", "0", "0").toBlocking().single();

        assertEquals(0, pay.getErrcode());
        assertNotEquals("-1", pay.getData().getPrepay_id());
        JsonObject order = store.find("orders", "order_code", pay.getData().getOrder_code());
        assertEquals("50.00", order.get("fee").getAsString());
        assertEquals("0", order.get("status").getAsString());
        TuWenPayTeam visit = HttpFactory.getsDoctorTeamApi().getDocTeamVideo("D1001", "0", "1", pay.getData().getOrder_code(), "0")
                .toBlocking().single();
        assertEquals(40006, visit.getErrcode());

        // a length that get_consult_times doesn't offer makes no order (59 seconds would cost 0.00)
        int orders = store.table("orders").size();
        assertNotEquals(0, HttpFactory.getCommonApi().getVideoPrepayId("D1001", "0", "1", "", "59", "0", "0").toBlocking().single().getErrcode());
        assertEquals(orders, store.table("orders").size());
    }

    @Test
    public void theBalanceVisitIsChargedTheDoctorsFeeAndRefusedWhenTheBalanceFallsShort() {
        TuWenPayTeam visit = HttpFactory.getsDoctorTeamApi().getDocTeamVideo("D1001", "0", "3", "", "0").toBlocking().single();
        assertEquals(0, visit.getErrcode());
        assertEquals("1", store.find("applies", "apply_id", visit.getApply_id()).get("state").getAsString());
        assertEquals("150.00", store.find("users", "uid", "52001").get("banlance").getAsString());
        // its queue left, the video pay screen's balance steps hand the paid visit back to be queued again, charged once
        TuWenPayTeam again = HttpFactory.getsDoctorTeamApi().getDocTeamVideo("D1001", "0", "0", "", "600").toBlocking().single();
        assertEquals(visit.getApply_id(), again.getApply_id());
        assertEquals(0, HttpFactory.getCommonApi().getVideoPrepayId("D1001", "50.00", "0", again.getApply_id(), "600", "0", "0").toBlocking().single().getErrcode());
        assertEquals("150.00", store.find("users", "uid", "52001").get("banlance").getAsString());

        store.find("users", "uid", "52001").addProperty("banlance", "10.00");
        TuWenPayTeam refused = HttpFactory.getsDoctorTeamApi().getDocTeamVideo("D1002", "0", "3", "", "0").toBlocking().single();
        assertEquals(40005, refused.getErrcode());
        assertEquals("10.00", store.find("users", "uid", "52001").get("banlance").getAsString());
    }

    @Test
    public void aPackageVisitUsesOneVisitOfAPackageAndNeedsOne() {
        int applies = store.table("applies").size();
        GetApplyID none = HttpFactory.getCommonApi().getApplyId("D1001", "0", "1", null, "test").toBlocking().single();
        assertTrue(none.getApply_id() == null || none.getApply_id().isEmpty());
        assertEquals(40039, HttpFactory.getsNetHospitalApi().getTuwenTeam("D1004", "0", "1", null, "test").toBlocking().single().getErrcode());
        assertEquals(applies, store.table("applies").size());

        JsonObject pkg = userPackage("C", 12, 3);
        GetApplyID visit = HttpFactory.getCommonApi().getApplyId("D1001", "0", "1", null, "test").toBlocking().single();
        assertEquals("1", store.find("applies", "apply_id", visit.getApply_id()).get("state").getAsString());
        TuWenPayTeam text = HttpFactory.getsNetHospitalApi().getTuwenTeam("D1004", "0", "1", null, "test").toBlocking().single();
        assertEquals("1", store.find("applies", "apply_id", text.getApply_id()).get("state").getAsString());
        assertEquals(1, pkg.get("left").getAsInt());
        // the paid visit still open with that doctor is handed back without taking another visit
        assertEquals(visit.getApply_id(), HttpFactory.getCommonApi().getApplyId("D1001", "0", "1", null, "test").toBlocking().single().getApply_id());
        assertEquals(text.getApply_id(), HttpFactory.getsNetHospitalApi().getTuwenTeam("D1004", "0", "1", null, "test").toBlocking().single().getApply_id());
        assertEquals(1, pkg.get("left").getAsInt());
    }

    @Test
    public void anOrderPaysOnlyAnApplyWithItsOwnDoctor() {
        String applyId = HttpFactory.getsDoctorTeamApi().getConsultId("D1001", "0", "", "0").toBlocking().single().getApply_id();
        int orders = store.table("orders").size();
        // 赵强's free order can't pay 李明's apply
        assertNotEquals(0, HttpFactory.getsDoctorTeamApi().getConsultFeeOrderTeam("D1004", "0", "APP", "0", applyId, "0").toBlocking().single().getErrcode());
        assertEquals(orders, store.table("orders").size());
        // nor does its paid order code open 李明's apply
        String free = HttpFactory.getsDoctorTeamApi().getConsultFeeOrderTeam("D1004", "0", "APP", "0", "", "0").toBlocking().single().getData().getOrder_code();
        assertNotEquals(0, HttpFactory.getsDoctorTeamApi().getConsultId("D1001", "0", free, "0").toBlocking().single().getErrcode());
        assertEquals("0", store.find("applies", "apply_id", applyId).get("state").getAsString());

        assertEquals(0, HttpFactory.getsDoctorTeamApi().getConsultFeeOrderTeam("D1001", "0", "APP", "0", applyId, "0").toBlocking().single().getErrcode());
        assertEquals("1", store.find("applies", "apply_id", applyId).get("state").getAsString());
        assertEquals("170.00", store.find("users", "uid", "52001").get("banlance").getAsString());
        // nor does a family card pay that paid, open apply again
        store.find("users", "uid", "52001").addProperty("familycard", 1);
        assertEquals(40003, HttpFactory.getsDoctorTeamApi().getConsultFeeOrderTeam("D1001", "0", "APP", "5", "", "0").toBlocking().single().getErrcode());
        assertEquals(1, store.find("users", "uid", "52001").get("familycard").getAsInt());
    }

    @Test
    public void aMemberPackageVisitTakesNoVisitOfTheFamilyPackage() {
        JsonObject family = userPackage("B", 6, 6);
        // 会员套餐 (pay_type 0, as the video pay screen sends it) with no member visit left
        GetApplyID none = HttpFactory.getCommonApi().getApplyId("D1001", "0", "1", "0", "test").toBlocking().single();
        assertTrue(none.getApply_id() == null || none.getApply_id().isEmpty());
        assertEquals(6, family.get("left").getAsInt());
    }

    @Test
    public void aPaidBookingOpensOneVideoVisitWithItsOwnDoctor() {
        JsonObject booking = new JsonObject();
        booking.addProperty("uid", "52001");
        booking.addProperty("doctor_id", "D1002");
        booking.addProperty("paiBanId", "P3"); // 王芳's online slot of today
        booking.addProperty("state", "2"); // paid and accepted by the doctor
        booking.addProperty("paid", "1");
        booking.add("log_list", new com.google.gson.JsonArray());
        JsonObject inPerson = booking.deepCopy();
        inPerson.addProperty("paiBanId", "P1"); // her slot at the hospital, tomorrow
        String id = store.insert("bespeaks", "id", booking);
        int applies = store.table("applies").size();
        GetApplyID other = HttpFactory.getCommonApi().getApplyId2("D1004", "0", "1", "7", "test", id).toBlocking().single();
        assertTrue(other.getApply_id() == null || other.getApply_id().isEmpty());
        // nor does a booking at the hospital open a video visit
        GetApplyID visitInPerson = HttpFactory.getCommonApi().getApplyId2("D1002", "0", "1", "7", "test", store.insert("bespeaks", "id", inPerson)).toBlocking().single();
        assertTrue(visitInPerson.getApply_id() == null || visitInPerson.getApply_id().isEmpty());
        assertEquals("2", inPerson.get("state").getAsString());
        assertEquals(applies, store.table("applies").size());

        GetApplyID visit = HttpFactory.getCommonApi().getApplyId2("D1002", "0", "1", "7", "test", id).toBlocking().single();
        assertEquals("1", store.find("applies", "apply_id", visit.getApply_id()).get("state").getAsString());
        // its queue left before the visit is held, the booking queues that same visit again
        GetApplyID again = HttpFactory.getCommonApi().getApplyId2("D1002", "0", "1", "7", "test", id).toBlocking().single();
        assertEquals(visit.getApply_id(), again.getApply_id());
        assertEquals(applies + 1, store.table("applies").size());
    }

    /** A health package of the user's (level C 会员套餐, B 家庭套餐) with visits left. */
    private JsonObject userPackage(String level, int times, int left) {
        JsonObject p = new JsonObject();
        p.addProperty("uid", "52001");
        p.addProperty("level", level);
        p.addProperty("times", times);
        p.addProperty("left", left);
        store.table("user_packages").add(p);
        return p;
    }
}
