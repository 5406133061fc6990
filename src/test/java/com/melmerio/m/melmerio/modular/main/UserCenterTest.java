/*
 * Drives the logged-in user centre end to end under Robolectric, against a backend that AppHost
 * starts for each test. Each test seeds rows into the host's JSON store, opens screens by tapping
 * views, and polls with runUntil because the screens load asynchronously. It then checks both the
 * rendered views and the rows the app writes back to the store. setUp builds the host and fetches
 * the user row, and tearDown closes the host. Most list and row helpers read from host.top(), so
 * they act on whichever activity is on top at the moment they are called.
 */
package com.melmerio.m.melmerio.modular.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.usercenter.IntegralListActivity;
import com.melmerio.m.melmerio.modular.usercenter.IntegralRuleActivity;
import com.melmerio.m.melmerio.modular.usercenter.MyIntegralActivity;
import com.melmerio.m.melmerio.modular.usercenter.myaccount.MyAccountActivity;
import com.melmerio.m.melmerio.modular.usercenter.myaccount.RefundRecordActivity;
import com.melmerio.m.melmerio.modular.usercenter.myaccount.RefundRecordDetailActivity;
import com.melmerio.m.melmerio.modular.usercenter.mydoctor.MyDoctorActivity;
import com.melmerio.m.melmerio.modular.usercenter.mydoctor.RelatedDocFragment;
import com.melmerio.person.view.activity.user.MyCollectZixunActivity;
import com.melmerio.person.view.activity.user.MyTalkFragment;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user centre tab of a logged-in user: its account figures and the points screens, the balance
 * (a recharge that stays unpaid, a refund request), my doctors, the favourites and an invite to a friend.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private AppHost host;
    private WorkMainActivity main;
    /**
     * Store row of user 52001. Tests edit it in place before logging in, and read it back
     * afterwards to check what the app changed or left alone.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        // A new host per test with permissions already granted, so a test never reuses the backend
        // that another test seeded.
        host = new AppHost().startBackend().grantPermissions();
        user = host.store().find("users", "uid", "52001");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Logs in and opens the user centre tab. */
    private void openUserCentre() {
        // Kept so the my-doctors test can later start an activity from this context. Tab index 2
        // is the one openUserCentre relies on for the user centre.
        main = host.startLoggedIn();
        host.tab(2);
    }

    @Test
    public void theFiguresAndThePointsAreTheUsersOwn() {
        // The balance is set before login and is expected in the view user_info_icon. The points
        // are expected in health_doc.
        user.addProperty("banlance", "88.50");
        user.addProperty("total_point", "135");
        JsonObject coupon = record("uid", "52001", "coupon", "YH20181201T2");
        coupon.addProperty("value", 5);
        coupon.addProperty("used", false);
        host.store().table("coupons").add(coupon);
        host.store().table("points_log").add(record("uid", "52001", "points_name", "问诊评价", "points_num", "15",
                "add_time", "2018-05-04 08:00:00", "type", "0"));
        openUserCentre();
        assertTrue(host.runUntil(() -> "88.50".equals(host.text(R.id.user_info_icon)), 10_000));
        assertEquals("135", host.text(R.id.health_doc));
        // Two coupons are expected but only one is seeded here, so the count also includes coupons
        // the store already holds for this user.
        assertEquals("2", host.text(R.id.user_account_icon));

        host.run(1000);
        host.tap(R.id.ll_health_doc);
        assertTrue(host.runUntil(() -> host.topIs(MyIntegralActivity.class), 10_000));
        assertEquals("135", host.text(R.id.tv_my_integral));
        host.click(R.id.tv_integral_detail);
        // Four rows: the seeded log entry plus entries already in the store. The seeded entry must
        // come first, and points_num 15 with type 0 is shown as +15.
        assertTrue(host.runUntil(() -> host.topIs(IntegralListActivity.class) && rowCount() == 4, 10_000));
        assertEquals("问诊评价", rowText(0, R.id.tv_integral_type));
        assertEquals("+15", rowText(0, R.id.tv_integral_num));

        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(MyIntegralActivity.class), 10_000));
        host.run(1000);
        host.click(R.id.tv_integral_rule);
        // screenTexts gathers up to 200 texts from the whole window, and the check runs on the
        // list's joined toString, so each phrase must sit whole inside one view.
        assertTrue(host.runUntil(() -> host.topIs(IntegralRuleActivity.class) && screenTexts().toString().contains("每日签到"), 10_000));
        assertTrue(screenTexts().toString().contains("完善资料"));
        assertFalse(screenTexts().toString().contains("旧活动"));
    }

    @Test
    public void aRechargeStaysUnpaidAndARefundRequestIsListed() {
        // a text consultation, paid and finished yesterday: inside its 7 days for a refund
        String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86_400_000L));
        host.store().table("applies").add(record("apply_id", "201812160001", "uid", "52001", "doctor_id", "D1001", "kind", "tuwen",
                "familycode", "1", "pay_type", "1", "state", "2", "apply_time", yesterday));
        // The bill count before the recharge, used later to prove that an unpaid recharge adds no
        // bill.
        int bills = host.store().table("bills").size();
        openUserCentre();
        // 200.00 is the user's balance as it already stands in the store, because this test leaves
        // it unchanged.
        assertTrue(host.runUntil(() -> "200.00".equals(host.text(R.id.user_info_icon)), 10_000));
        host.run(1000);
        host.tap(R.id.user_account_lay);
        assertTrue(host.runUntil(() -> host.topIs(MyAccountActivity.class) && "200.00".equals(host.text(R.id.tv_balance_yue)), 10_000));

        host.click(R.id.tv_balance_recharge);
        assertTrue(host.runUntil(() -> host.topIs(BalanceRechargeActivity.class), 10_000));
        RecyclerView prices = host.top().findViewById(R.id.rv_charge_price);
        // Waits until all five amounts are laid out, so findViewByPosition returns views for
        // positions 0 to 2 rather than null.
        assertTrue(host.runUntil(() -> prices.getChildCount() == 5, 5_000));
        host.tap(prices.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_charge_item_price));
        // the chosen amount looks chosen, the others don't
        assertTrue(host.runUntil(() -> priceColor(prices, 1) == Color.WHITE, 5_000));
        assertTrue(priceColor(prices, 0) != Color.WHITE && priceColor(prices, 2) != Color.WHITE);
        host.tap(R.id.btn_affirm_recharge);
        // rechargeOrder returns null until the app writes an order of kind recharge, so this polls
        // for that write.
        assertTrue(host.runUntil(() -> rechargeOrder() != null, 10_000));
        JsonObject order = rechargeOrder();
        // Uses compareTo rather than equals, so a fee of 100, 100.0 or 100.00 passes.
        // BigDecimal.equals would also compare scale.
        assertEquals(0, new BigDecimal("100").compareTo(new BigDecimal(order.get("fee").getAsString())));
        // Two more seconds pass with no payment made. The order's status must stay 0, the balance
        // and the bill count must stay the same, and the recharge screen must stay on top.
        host.run(2000);
        assertEquals("0", order.get("status").getAsString());
        assertEquals("200.00", user.get("banlance").getAsString());
        assertEquals(bills, host.store().table("bills").size());
        assertTrue(host.topIs(BalanceRechargeActivity.class));

        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(MyAccountActivity.class) && "200.00".equals(host.text(R.id.tv_balance_yue)), 10_000));
        host.run(1000);
        host.click(R.id.video_refund_record);
        // the seeded 2018 visits, past their 7 days with no refund asked, are not listed (no row opens an empty page)
        assertTrue(host.runUntil(() -> host.topIs(RefundRecordActivity.class) && rowCount() == 1, 10_000));
        assertEquals("申请退款", rowText(0, R.id.apply_for_refund));
        // the doctor's picture shows the stand-in's, not the placeholder
        int top = ((BaseQuickAdapter) list().getAdapter()).getHeaderLayoutCount();
        assertTrue(host.runUntil(() -> AppHost.pictureShown(AppHost.row(list(), top), R.id.iv_doctor_icon), 10_000));
        host.tapRow(list(), ((BaseQuickAdapter) list().getAdapter()).getHeaderLayoutCount());
        assertTrue(host.runUntil(() -> host.topIs(RefundRecordDetailActivity.class), 10_000));
        // Compared with an empty list, so a failure prints every entry that AppHost.blankFields
        // reports for the detail window.
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        ((EditText) host.top().findViewById(R.id.id_suggestion_content)).setText("医生没有回复我的问题");
        host.click(R.id.id_send_suggestion);
        // Sending the reason writes one refund row, holding the apply's id and the typed text.
        assertTrue(host.runUntil(() -> host.store().table("refunds").size() == 1, 10_000));
        JsonObject refund = host.store().table("refunds").get(0).getAsJsonObject();
        assertEquals("201812160001", refund.get("apply_id").getAsString());
        assertEquals("医生没有回复我的问题", refund.get("reason").getAsString());
        // each step of the refund's progress shows its state above its time, neither over the other
        ViewGroup steps = host.top().findViewById(R.id.ll_refund_record_dispose_progress);
        // Waits for layout. Before it, getTop and getBottom are both 0, and the position check
        // below would pass whatever the layout.
        assertTrue(host.runUntil(() -> steps.getChildCount() > 0 && steps.getChildAt(0).getHeight() > 0, 10_000));
        for (int i = 0; i < steps.getChildCount(); i++) {
            TextView status = steps.getChildAt(i).findViewById(R.id.tv_status), time = steps.getChildAt(i).findViewById(R.id.tv_time);
            // The status needs text, and the time must start at or below the status's bottom edge.
            assertTrue(status.getText().length() > 0 && time.getTop() >= status.getBottom());
            // its passed/refused mark is a square of its own, not a line
            View mark = steps.getChildAt(i).findViewById(R.id.iv_status);
            // A background must be set, and equal width and height make the mark square.
            assertTrue(mark.getBackground() != null && mark.getWidth() == mark.getHeight());
        }

        host.run(1000);
        host.top().onBackPressed();
        // Back on the list, the same row's label has changed from 申请退款 to 退款审核中 once the refund is
        // stored.
        assertTrue(host.runUntil(() -> host.topIs(RefundRecordActivity.class) && "退款审核中".equals(rowText(0, R.id.apply_for_refund)), 10_000));
        // a paid video visit still going on is listed; its row tells that a refund waits for the visit's end
        host.store().table("applies").add(record("apply_id", "201812170001", "uid", "52001", "doctor_id", "D1002", "kind", "video",
                "familycode", "1", "pay_type", "1", "state", "1",
                "apply_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())));
        // Pulling the refresh frame reloads the list, so the apply added straight to the store
        // shows up.
        host.pull(host.top().findViewById(R.id.Base_Ptr_Frame));
        // Two rows now, with the new apply first, still offering 申请退款.
        assertTrue(host.runUntil(() -> rowCount() == 2 && "申请退款".equals(rowText(0, R.id.apply_for_refund)), 10_000));
        // Tapping the new apply only raises a toast, and the list stays on top with no detail
        // opened.
        host.tapRow(list(), top);
        assertEquals("问诊结束后才能申请退款", ShadowToast.getTextOfLatestToast());
        assertTrue(host.topIs(RefundRecordActivity.class));
    }

    @Test
    public void myDoctorsAreTheConsultedAndTheFollowedOnesAndTheFavouritesAreListed() {
        // A followed doctor, fav_type 1, with ctime given in epoch seconds.
        host.store().table("favorites").add(record("key", "52001-D1004", "uid", "52001", "doctor_id", "D1004", "fav_type", "1",
                "ctime", "1800000000"));
        host.store().table("info_collects").add(record("uid", "52001", "info_id", "1", "ctime", "1800000000"));
        openUserCentre();
        host.run(1000);
        host.click(R.id.my_collect);
        // Two favourite articles while only one is seeded here. The other comes from the store,
        // and the rows are checked in order.
        assertTrue(host.runUntil(() -> host.topIs(MyCollectZixunActivity.class) && rowCount() == 2, 10_000));
        assertEquals("秋季养生指南", rowText(0, R.id.healthinfo_titletv));
        assertEquals("高血压患者的一天", rowText(1, R.id.healthinfo_titletv));
        // the favourites' pictures show the stand-in's, not the placeholder
        assertTrue(host.runUntil(() -> AppHost.pictureShown(AppHost.row(list(), 0), R.id.healthcollect_imgicon), 10_000));
        // a favourite topic deleted from its row (热门话题) is no longer stored as a favourite
        ((CommonTabLayout) host.top().findViewById(R.id.comm_tl_main)).getTabView(1).performClick();
        // talkList finds MyTalkFragment's list, which tab 1 of comm_tl_main has just brought up.
        RecyclerView topics = talkList();
        assertTrue(host.runUntil(() -> ((BaseQuickAdapter<?>) topics.getAdapter()).getData().size() == 1, 10_000));
        assertTrue(host.runUntil(() -> AppHost.pictureShown(AppHost.row(topics, 0), R.id.healthcollect_imgicon), 10_000));
        // The delete button is clicked directly, so no swipe gesture is needed.
        AppHost.row(topics, 0).findViewById(R.id.btn_swipe_delete).performClick();
        assertTrue(host.runUntil(() -> host.store().filter("topic_collects", "uid", "52001").size() == 0, 10_000));

        // no view of the app opens my doctors: it is opened as the start command's -Dscreen does
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        // Started from the main activity's context, which openUserCentre kept.
        host.startActivity(new Intent(main, MyDoctorActivity.class));
        // doctors(3) reads the consulted-doctors page, and waits until both names are rendered.
        assertTrue(host.runUntil(() -> host.topIs(MyDoctorActivity.class) && doctors(3).size() == 2, 10_000));
        List<String> consulted = doctors(3);
        assertTrue(consulted.contains("李明") && consulted.contains("王芳"));
        ((CommonTabLayout) host.top().findViewById(R.id.comm_tl_main)).getTabView(1).performClick();
        // The followed page after switching to tab 1. collectNames walks the views in tree order,
        // so the names' order is checked as well.
        assertTrue(host.runUntil(() -> doctors(1).size() == 2, 10_000));
        assertEquals("赵强", doctors(1).get(0));
        assertEquals("王芳", doctors(1).get(1));
    }

    @Test
    public void anInviteSharesTheUsersInviteAddress() {
        openUserCentre();
        assertTrue(host.runUntil(() -> "200.00".equals(host.text(R.id.user_info_icon)), 10_000));
        host.run(1000);
        // 微信 and 朋友圈 each hand the invite address to the share service
        for (String[] choice : new String[][]{{"微信", Wechat.NAME}, {"朋友圈", "WechatMoments"}}) {
            // lay_invite is tapped again on each pass, and a showing dialog is awaited before
            // tapInDialog picks the option by its label.
            host.tap(R.id.lay_invite);
            assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
            host.tapInDialog(choice[0]);
            // (a platform keeps the last share of the whole run: the address tells this one apart)
            assertTrue(choice[0], host.runUntil(() -> ShareSDK.getPlatform(choice[1]).getLastShare() != null
                    && ShareSDK.getPlatform(choice[1]).getLastShare().getUrl().endsWith("/page/invite?recommend_no=R52001"), 5_000));
        }
    }

    /**
     * Scans the orders table and returns the first row of kind recharge, or null when there is
     * none. runUntil relies on that null while it polls.
     */
    private JsonObject rechargeOrder() {
        for (JsonElement e : host.store().table("orders")) {
            if ("recharge".equals(e.getAsJsonObject().get("kind").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Reads the current text colour of one amount. Only valid for positions that are laid out, or
     * findViewByPosition returns null.
     */
    private static int priceColor(RecyclerView prices, int position) {
        return ((TextView) prices.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_charge_item_price)).getCurrentTextColor();
    }

    private List<String> screenTexts() {
        // Caps the collected texts at 200.
        return AppHost.texts(host.top().getWindow().getDecorView(), 200);
    }

    private RecyclerView list() {
        // The top activity's main list. It is null on screens without one.
        return host.top().findViewById(R.id.Base_Recycleview);
    }

    /** The list of the favourites' topics page. */
    private RecyclerView talkList() {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTalkFragment) {
                return f.getView().findViewById(R.id.Base_Recycleview);
            }
        }
        throw new AssertionError("no topics page");
    }

    /** The data rows of the list (header and footer rows not counted). */
    private int rowCount() {
        RecyclerView list = list();
        // Returns 0 instead of throwing while the top screen has no such list or adapter. This
        // lets runUntil keep polling during screen changes.
        return list == null || !(list.getAdapter() instanceof BaseQuickAdapter) ? 0 : ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private String rowText(int position, int id) {
        // Offsets by the header count. Returns null for a row not laid out, so equality checks
        // simply fail and polling goes on.
        View row = list().getLayoutManager().findViewByPosition(position + ((BaseQuickAdapter) list().getAdapter()).getHeaderLayoutCount());
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The doctor names shown on a my-doctors page (doc type 3 consulted, 1 followed). */
    private List<String> doctors(int docType) {
        List<String> out = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            // Collects from every matching fragment, keyed on getDocType, so fragments for the
            // other page are skipped.
            if (f instanceof RelatedDocFragment && ((RelatedDocFragment) f).getDocType() == docType) {
                collectNames(f.getView(), out);
            }
        }
        return out;
    }

    /**
     * Depth-first walk of the view tree, adding the text of each doctor_name TextView in the order
     * the views appear.
     */
    private static void collectNames(View v, List<String> out) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.doctor_name && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectNames(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Builds a row from alternating keys and values, all stored as strings, so "state" holds "2",
     * not 2. An odd argument count throws ArrayIndexOutOfBoundsException.
     */
    private static JsonObject record(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }
}
