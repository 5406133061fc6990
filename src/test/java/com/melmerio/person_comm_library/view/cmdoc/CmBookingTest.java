/*
 * Covers Chinese-medicine doctor bookings against the local backend store. The first test goes
 * from the home feed to a doctor's page and checks the date filter's calendar, then checks that
 * the list and the search results don't repeat rows. It then books an online slot, starts a
 * payment that stays unpaid, cancels it and finds it in the user centre. The second test seeds two
 * bookings paid through the API and waits for both to be accepted. One slot is moved into the past
 * so that booking completes unused and is refunded only once. The other's video visit is queued,
 * left and queued again without a new apply or charge, and the test ends by checking the case
 * book.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.view.LineUpActivity;
import com.melmerio.person_comm_library.view.VideoAdviseActivity;
import com.melmerio.person_comm_library.view.health.BinglibenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Chinese-medicine doctor booking: from the home feed's 专家推荐 to a famous doctor's page,
 * an online slot booked on the form (charged the price the page shows), the WeChat pay attempt
 * (stays unpaid), the cancel, and the user centre's list of bookings; paid bookings, accepted by
 * the doctor: the online one of today opens its video visit (queued again, uncharged, once its queue is left;
 * 已完成 once held, its case book naming the booking's person), one whose day passed unused is refunded once.
 */
@RunWith(RobolectricTestRunner.class)
public class CmBookingTest {
    /**
     * Started and logged in by setUp for each test, and closed afterwards.
     */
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
        // Ten copies of D1002 with ids 90 to 99 and names 医生0 to 医生9. With the doctors already
        // stored, the list is expected to hold 11, and a search for 医生 is expected to find exactly
        // these 10.
        for (int i = 0; i < 10; i++) {
            com.google.gson.JsonObject copy = host.store().find("doctors", "id", "D1002").deepCopy();
            copy.addProperty("id", "9" + i);
            copy.addProperty("name", "医生" + i);
            host.store().table("doctors").add(copy);
        }
        assertTrue(host.runUntil(() -> host.shows("专家推荐"), 15_000));
        host.tap(host.shown("专家推荐"));
        assertTrue(host.runUntil(() -> host.topIs(StarCmDocActivity.class) && host.shows("王芳"), 15_000));
        // 筛选日期 -> 线上预约 opens the month's calendar, as tall as its rows of days
        host.tap(host.shown("筛选日期"));
        // The date filter opens a popup window, and its 线上预约 entry is found by id in the
        // application's latest popup.
        host.tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_lipid_by_hand));
        host.run(500);
        // the list's loading dialog may come after it, so the calendar's dialog is looked up
        Dialog dates = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.cal) != null).findFirst().get();
        android.view.View calendar = dates.findViewById(R.id.cal);
        // A height above half the width means the calendar has laid out its rows of days; the
        // failure message carries the measured size.
        assertTrue("calendar " + calendar.getWidth() + "x" + calendar.getHeight(), calendar.isShown() && calendar.getHeight() > calendar.getWidth() / 2);
        host.tap(AppHost.withText(dates.getWindow().getDecorView(), "取消"));
        // the 11 doctors come in one answer: scrolled to its end, the list doesn't show them again
        android.support.v7.widget.RecyclerView doctors = host.top().findViewById(R.id.Base_Recycleview);
        // scrolledToEnd returns the rows seen, so exactly 11 means that reaching the end of the
        // list did not add the same doctors again.
        assertEquals(11, host.scrolledToEnd(doctors).size());
        // the search's 10 found come in one answer too
        host.tap(R.id.rl_search);
        host.opened(StarDocSearchActivity.class);
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        // The IME search action on the next line submits the query the way the keyboard's search
        // key would.
        host.type(R.id.ed_search, "医生");
        ((TextView) host.top().findViewById(R.id.ed_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.support.v7.widget.RecyclerView found = host.top().findViewById(R.id.Base_Recycleview);
        assertTrue(host.runUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?>) found.getAdapter()).getData().size() == 10, 10_000));
        assertEquals(10, host.scrolledToEnd(found).size());
        host.top().onBackPressed();
        host.opened(StarCmDocActivity.class);
        AppHost.row(doctors, 0);
        host.tap(host.shown("王芳"));
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class)
                && host.top().findViewById(R.id.tv_online_time).isShown(), 15_000));
        // The shown price is kept for the order check, where the stored fee lacks the 元/次 suffix.
        String shownPrice = ((TextView) host.top().findViewById(R.id.tv_online_price)).getText().toString();
        host.click(R.id.tv_online_time);
        host.run(500);
        Dialog slots = ShadowDialog.getLatestDialog();
        // withText can come back null, hence the explicit assertion before the tap.
        TextView book = AppHost.withText(slots.getWindow().getDecorView(), "预约");
        assertNotNull("the online slot is listed", book);
        host.tap(book);
        assertTrue(host.runUntil(() -> host.topIs(YuyueCmDetailActivity.class), 10_000));

        // The form needs an ID number, an SMS code and a marital status; the code is read from the
        // store's sms_codes record, keyed by the phone number.
        host.type(R.id.edt_id_num, "440101198506010012");
        host.click(R.id.btn_get_verify_code);
        assertTrue(host.runUntil(() -> host.store().record("sms_codes").has("13800000001"), 10_000));
        host.type(R.id.edt_vcode, host.store().record("sms_codes").get("13800000001").getAsString());
        host.tap(host.shown("已婚"));
        host.run(1000);
        host.tap(R.id.tv_comfirm_yuyue);
        host.run(300);
        // The confirmation dialog's button is clicked directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> host.topIs(YuyueMessageActivity.class) && host.shows("取消预约"), 15_000));
        JsonObject booking = host.store().table("bespeaks").get(0).getAsJsonObject();
        // A new booking starts in state 0, and choosing 已婚 stores if_marriage as 1.
        assertEquals("0", booking.get("state").getAsString());
        assertEquals("1", booking.get("if_marriage").getAsString());

        // 确认预约 -> pay by WeChat: the order is made, nothing pays it
        host.run(1000);
        host.tap(R.id.tv_comfirm_yuyue);
        assertTrue(host.runUntil(() -> host.topIs(CmVideoPayActivity.class), 10_000));
        host.tap(R.id.tv_comfirm_pay);
        // booking is the stored object itself, so polling it sees the order_code once the backend
        // adds it.
        assertTrue(host.runUntil(() -> booking.has("order_code"), 10_000));
        JsonObject order = host.store().find("orders", "order_code", booking.get("order_code").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // Appending 元/次 to the order's fee must reproduce exactly the text shown on the doctor's
        // page.
        assertEquals("the booking costs the price shown", shownPrice, order.get("fee").getAsString() + "元/次");
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(YuyueMessageActivity.class), 10_000));
        // Backing out of the pay screen leaves the booking in state 0, so starting a payment alone
        // does not change it.
        assertEquals("0", booking.get("state").getAsString());

        host.run(1000);
        host.tap(R.id.tv_cancel_yuyue);
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(host.runUntil(() -> host.shows("已取消"), 10_000));
        // Cancelling moves the booking to state 4, which the screen shows as 已取消.
        assertEquals("4", booking.get("state").getAsString());

        host.top().onBackPressed();
        // Back can land on either the doctor page or the main screen, so both are accepted before
        // backTo reaches the main screen.
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class) || host.topIs(WorkMainActivity.class), 10_000));
        host.backTo(WorkMainActivity.class);
        // Tab 2 holds the user centre with the bookings entry ll_cm_yuyue.
        host.tab(2);
        host.run(1000);
        host.click(R.id.ll_cm_yuyue);
        assertTrue(host.runUntil(() -> host.topIs(MyCmYuyueListActivity.class) && host.shows("已取消") && host.shows("王芳"), 15_000));
    }

    @Test
    public void aPaidOnlineBookingOpensItsVisitOnItsDayAndOneLeftUnusedIsRefundedOnce() {
        // Both bookings are paid from the balance at 100.00 each, which leaves 0.00.
        JsonObject today = paidBooking("P3");
        JsonObject past = paidBooking("P2");
        assertEquals("0.00", host.store().find("users", "uid", "52001").get("banlance").getAsString());
        // the doctor accepts them (the video-visit stand-in's timer), then P2's day passes without its visit
        assertTrue(host.runUntil(() -> "2".equals(today.get("state").getAsString()) && "2".equals(past.get("state").getAsString()), 10_000));
        host.tab(2);
        host.run(1000);
        host.click(R.id.ll_cm_yuyue);
        assertTrue(host.runUntil(() -> host.topIs(MyCmYuyueListActivity.class) && host.shows("待就诊"), 15_000));
        host.tap(host.shown("待问诊"));
        host.run(1000);
        // Of all the fragments, the one whose getState() is 2 lists the bookings waiting for a
        // visit; a later match replaces an earlier one, and if none matches, waiting stays null.
        MyCmYuyueFragment waiting = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            waiting = f instanceof MyCmYuyueFragment && ((MyCmYuyueFragment) f).getState() == 2 ? (MyCmYuyueFragment) f : waiting;
        }
        MyCmYuyueAdapter waitingRows = waiting.getAdapter();
        assertTrue(host.runUntil(() -> waitingRows.getData().size() == 2, 10_000));
        // P2's visit is queued and left on its day (app_apply, as 视频问诊 does), then its day passes while the list is open:
        // pulled, 待问诊 no longer lists it (it is 已完成)
        host.store().find("cm_schedules", "paiBanId", "P2").addProperty("date", "@today+0");
        // P2's date is today while getApplyId2 queues and leaves its visit; it is then moved to
        // the day before. The returned apply id is kept to check the refund against it later.
        String left = HttpFactory.getCommonApi().getApplyId2("D1002", "0", "1", "7", "test", past.get("id").getAsString()).toBlocking().single().getApply_id();
        host.store().find("cm_schedules", "paiBanId", "P2").addProperty("date", "@today+-1");
        host.pull(waiting.getView().findViewById(R.id.Base_Ptr_Frame));
        assertTrue(host.runUntil(() -> "3".equals(past.get("state").getAsString()), 10_000));
        // the stand-in marks it as it answers the pull: the list changes when that answer arrives
        assertTrue(host.runUntil(() -> waitingRows.getData().size() == 1, 10_000));
        // The one remaining waiting row is the booking for today's slot P3.
        assertEquals(today.get("id").getAsString(), waitingRows.getData().get(0).getDespeak_id());
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));

        host.tab(2);
        host.run(1000);
        host.click(R.id.ll_cm_yuyue);
        assertTrue(host.runUntil(() -> host.topIs(MyCmYuyueListActivity.class) && host.shows("已完成") && host.shows("预约问诊"), 15_000));
        host.tap(host.shown("预约"));
        assertTrue(host.runUntil(() -> host.topIs(YuyueMessageActivity.class) && host.shows("申请退款"), 10_000));
        host.run(1000);
        host.tap(R.id.tv_comfirm_yuyue);
        assertTrue(host.runUntil(() -> host.topIs(YuyueCancelActivity.class), 10_000));
        host.type(R.id.edt_cancel_reason, "未能就诊");
        host.tap(R.id.tv_confirm_reason);
        assertTrue(host.runUntil(() -> host.topIs(YuyueMessageActivity.class) && host.shows("已退款"), 10_000));
        // 0.00 plus the refunded 100.00 of P2's price gives 100.00.
        assertEquals("100.00", host.store().find("users", "uid", "52001").get("banlance").getAsString());
        assertEquals("refunded, its visit is closed", "2", host.store().find("applies", "apply_id", left).get("state").getAsString());
        // A second refund through the booking API must fail; onErrorReturn turns the error into
        // null for the check.
        assertNull("a second refund is refused", HttpFactory.getCommonApi().addCancelPriceReason(past.get("id").getAsString(), "再退")
                .onErrorReturn(e -> null).toBlocking().single());
        // Asking for the same money through the visit's apply id must answer 该预约不能退款; both error
        // responses and thrown errors become a string so either can be checked.
        assertTrue("nor asked again as its visit's refund", HttpFactory.getUserApi().sendApplyRefund("D1002", left, "", "再退")
                .map(r -> r.getErrcode() + " " + r.getErrmsg()).onErrorReturn(Throwable::getMessage).toBlocking().single().contains("该预约不能退款"));
        // Neither the booking refund nor the refused requests leave a row in refunds.
        assertEquals(0, host.store().table("refunds").size());
        assertTrue("nor listed as one", HttpFactory.getUserApi().getRefundRecordList("1").toBlocking().single().getData().stream()
                .noneMatch(r -> left.equals(r.getApplyID())));
        assertEquals("100.00", host.store().find("users", "uid", "52001").get("banlance").getAsString());

        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(MyCmYuyueListActivity.class), 10_000));
        host.tap(host.shown("待问诊"));
        host.run(500);
        host.tap(host.shown("预约问诊"));
        assertTrue(host.runUntil(() -> host.topIs(YuyueMessageActivity.class) && host.shows("视频问诊"), 10_000));
        host.run(1000);
        host.tap(R.id.tv_comfirm_yuyue);
        assertTrue(host.runUntil(() -> host.topIs(LineUpActivity.class), 10_000));
        String applyId = today.get("apply_id").getAsString();
        assertEquals("D1002", host.store().find("applies", "apply_id", applyId).get("doctor_id").getAsString());
        // the queue left, the booking still offers its visit: the same apply is queued again, nothing charged
        int applies = host.store().table("applies").size();
        host.tap(R.id.bt_cancel_wait);
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> host.topIs(MyCmYuyueListActivity.class), 10_000));
        host.tap(host.shown("预约问诊"));
        assertTrue(host.runUntil(() -> host.topIs(YuyueMessageActivity.class) && "视频问诊".equals(host.text(R.id.tv_comfirm_yuyue)), 10_000));
        host.run(1000);
        host.tap(R.id.tv_comfirm_yuyue);
        assertTrue(host.runUntil(() -> host.topIs(LineUpActivity.class), 10_000));
        // Count and apply id are joined into one string, so a mismatch in either one shows both
        // values in the failure.
        assertEquals(applies + "/" + applyId, host.store().table("applies").size() + "/" + today.get("apply_id").getAsString());
        assertEquals("100.00", host.store().find("users", "uid", "52001").get("banlance").getAsString());
        assertTrue(host.runUntil(() -> host.topIs(VideoAdviseActivity.class), 15_000));
        // the visit held: the booking is 已完成, and the visit's case book names the booking's person
        host.tap(R.id.diagnose_quit_img);
        // Quitting the visit asks for confirmation twice.
        host.tapInDialog("确定");
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> !host.topIs(VideoAdviseActivity.class), 10_000));
        host.backTo(MyCmYuyueListActivity.class);
        host.tap(host.shown("预约问诊"));
        assertTrue(host.runUntil(() -> host.topIs(YuyueMessageActivity.class) && host.shows("已完成"), 10_000));
        host.backTo(WorkMainActivity.class);
        host.tab(1);
        android.support.v4.view.ViewPager records = host.top().findViewById(R.id.comm_vp2);
        // Page 1 of the records pager lists the visits, and its first data row sits after the
        // adapter's header rows.
        records.setCurrentItem(1, false);
        host.run(1000);
        android.support.v7.widget.RecyclerView visits = AppHost.shownPage(records).findViewById(R.id.Base_Recycleview);
        com.chad.library.adapter.base.BaseQuickAdapter<?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?>) visits.getAdapter();
        assertTrue(host.runUntil(() -> rows.getData().size() > 0, 10_000));
        host.tap(AppHost.row(visits, rows.getHeaderLayoutCount()).findViewById(R.id.tv_bingliben_click));
        // The case book must show 李小明 and an age of the current year minus 2001, the birth year
        // set in paidBooking.
        assertTrue(host.runUntil(() -> host.topIs(BinglibenActivity.class) && "李小明".equals(host.text(R.id.name))
                && String.valueOf(java.time.Year.now().getValue() - 2001).equals(host.text(R.id.age)), 10_000));
    }

    /** A booking of the user's with 王芳, paid from the balance (the pay screen's WeChat and Alipay stay unpaid). */
    private JsonObject paidBooking(String slot) {
        // Seeds an unpaid booking (state 0, paid 0) for slot `slot`, with an empty log_list.
        JsonObject b = new JsonObject();
        for (String[] f : new String[][]{{"uid", "52001"}, {"paiBanId", slot}, {"doctor_id", "D1002"}, {"name", "李小明"}, {"birthday", "2001-02-03"},
                {"price", "100.00"}, {"state", "0"}, {"paid", "0"}, {"add_time", "2024-01-01 09:00:00"}}) {
            b.addProperty(f[0], f[1]);
        }
        b.add("log_list", new com.google.gson.JsonArray());
        // insert stores the booking and returns the id it was given under the id key.
        String id = host.store().insert("bespeaks", "id", b);
        // errcode 0 means the balance payment went through. Callers then poll the returned
        // object's state and apply_id as the backend fills them in.
        assertEquals(0, HttpFactory.getCommonApi().payCmYuyue(id, "BALANCE").toBlocking().single().getErrcode());
        return b;
    }
}
