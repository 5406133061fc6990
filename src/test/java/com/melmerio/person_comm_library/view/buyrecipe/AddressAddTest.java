package com.melmerio.person_comm_library.view.buyrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.view.health.ChufangActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A delivery address added on the way to buying a prescription: checked, stored and listed; an
 * edited one keeps its region; a deleted one is said so. A prescription tried with WeChat, then paid
 * from the balance on 继续付款, is one order, paid; a pickup order names its store.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressAddTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
        host.startLoggedIn();
        host.tab(1);
        host.run(2000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** From a records tab page (1 expert video, 2 text consultations) through a prescription button to its buy screen. */
    private void openBuyScreen(int page, int button) {
        ViewPager pager = host.top().findViewById(R.id.comm_vp2);
        pager.setCurrentItem(page, false);
        host.run(2000);
        View chufang = null;
        for (View v : host.top().getWindow().getDecorView().getTouchables()) {
            if (v.getId() == button && v.isShown()) {
                chufang = v;
            }
        }
        host.tap(chufang);
        assertTrue(host.runUntil(() -> host.topIs(ChufangActivity.class), 10_000));
        host.run(2000);
        assertTrue(host.top().findViewById(R.id.btn_buy).isShown());
        // a doctor team's prescription (the seeded doctors' are) names its hospital in the signature box
        assertTrue(host.top().findViewById(R.id.tv_hospital_name).isShown());
        assertEquals("示例医院", host.text(R.id.tv_hospital_name));
        host.tap(R.id.btn_buy);
        assertTrue(host.runUntil(() -> host.topIs(BuyChufangNewActivity.class), 10_000));
        host.run(2000);
        // the send-way row's label and the way chosen stand apart
        Rect label = new Rect(), way = new Rect();
        host.shown("配送方式").getGlobalVisibleRect(label);
        host.shown("快递配送").getGlobalVisibleRect(way);
        assertFalse(label + " overlaps " + way, Rect.intersects(label, way));
    }

    /** An order left unpaid: back on the prescription page, 继续付款 through the order page, paid from the balance. */
    private void continuePaymentFromTheBalance() {
        host.top().onBackPressed();
        host.opened(ChufangActivity.class);
        assertTrue(host.runUntil(() -> host.shows("继续付款"), 10_000));
        host.tap(R.id.btn_buy);
        host.opened(BuyRecipeSuccessActivity.class);
        host.tap(R.id.btn_comfirm);
        host.opened(RecipePayActivity.class);
        host.tap(R.id.rl_balance_pay);
        host.tap(R.id.bt_pay);
        host.opened(BuyRecipeSuccessActivity.class);
    }

    @Test
    public void anAddressWithAnEmptyNameIsRefusedAndAFilledOneIsStored() {
        host.copies("addresses", "address_id", "1", 10);
        openBuyScreen(1, R.id.tv_chufang_click);
        host.tap(R.id.rl_user_info);
        assertTrue(host.runUntil(() -> host.topIs(AcceptAddressListActivity.class), 10_000));
        assertTrue(host.runUntil(() -> rows().size() == 11, 10_000));
        // the 11 addresses come in one answer: scrolled to its end, the list doesn't show them again
        assertEquals(11, host.scrolledToEnd(host.top().findViewById(R.id.Base_Recycleview)).size());
        // each row's tick box says it makes the address the default
        assertEquals("默认地址", ((android.widget.CheckBox) AppHost.row(host.top().findViewById(R.id.Base_Recycleview), 0).findViewById(R.id.cb_status)).getText().toString());
        for (int i = 0; i < 10; i++) {
            host.store().delete("addresses", "address_id", "9" + i);
        }
        host.tap(R.id.ll_add_address);
        assertTrue(host.runUntil(() -> host.topIs(AddressAddDetailActivity.class), 10_000));
        int stored = host.store().filter("addresses", "uid", "52001").size();

        host.tap(R.id.ly_title_bar_right);
        assertEquals("请填写完整的配送信息", ShadowToast.getTextOfLatestToast());

        host.type(R.id.ed_recp_name, "李四");
        host.type(R.id.ed_phone, "13900000002");
        host.type(R.id.ed_address_detail, "中山大道200号");
        host.run(1000);
        host.tap(R.id.rl_address_choose);
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.btnSubmit) != null, 10_000));
        host.tap(R.id.btnSubmit);
        host.tap(R.id.ly_title_bar_right);
        assertTrue(host.runUntil(() -> host.topIs(AcceptAddressListActivity.class), 10_000));
        assertEquals(stored + 1, host.store().filter("addresses", "uid", "52001").size());
        assertTrue(host.runUntil(() -> AppHost.texts(host.top().getWindow().getDecorView(), 60).contains("李四"), 10_000));

        // the seeded address edited without picking its region again keeps its region
        host.tap(AppHost.row(host.top().findViewById(R.id.Base_Recycleview), 0).findViewById(R.id.tv_edit_address));
        host.opened(AddressAddDetailActivity.class);
        host.type(R.id.ed_address_detail, "体育东路101号");
        host.tap(R.id.ly_title_bar_right);
        assertTrue(host.runUntil(() -> host.topIs(AcceptAddressListActivity.class), 10_000));
        JsonObject edited = host.store().find("addresses", "address_id", "1");
        assertEquals("体育东路101号", edited.get("address").getAsString());
        assertEquals("440106", edited.get("area").getAsString());

        host.tap(AppHost.row(host.top().findViewById(R.id.Base_Recycleview), 1).findViewById(R.id.tv_delete_address));
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals(stored, host.store().filter("addresses", "uid", "52001").size());

        // the edited address picked by its row's 选择 is the one the order goes to
        host.tap(host.shown("选择"));
        host.opened(BuyChufangNewActivity.class);
        assertTrue(host.runUntil(() -> host.text(R.id.tv_user_address).endsWith("体育东路101号"), 10_000));
        // the western prescription delivered: tried with WeChat, then paid on 继续付款 from the balance
        host.tap(R.id.tv_pay_comfirm);
        host.opened(RecipePayActivity.class);
        host.tap(R.id.bt_pay);
        assertTrue(host.runUntil(() -> host.store().table("recipe_orders").size() == 1, 10_000));
        continuePaymentFromTheBalance();
        assertTrue(host.runUntil(() -> host.shows("付款成功"), 10_000));
        // the order page names its amounts: 37.00 of drugs, 10.00 delivery, 47.00 paid
        assertEquals("37.0元", ((android.widget.TextView) ((android.view.ViewGroup) host.shown("药品金额：").getParent()).getChildAt(1)).getText().toString());
        assertEquals("10.0元", ((android.widget.TextView) ((android.view.ViewGroup) host.shown("配送费：").getParent()).getChildAt(1)).getText().toString());
        assertEquals("47.0元", ((android.widget.TextView) ((android.view.ViewGroup) host.shown("实付款：").getParent()).getChildAt(1)).getText().toString());
        assertEquals(1, host.store().table("recipe_orders").size());
        assertEquals("1", host.store().table("recipe_orders").get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void aPickupOrderNamesItsStore() {
        host.copies("sellers", "seller_id", "SL1", 10);
        // the second address made the default on the address list: listed first and ticked, the buy screen takes it
        secondAddressMadeDefault();
        host.top().onBackPressed();
        host.opened(BuyChufangNewActivity.class).onBackPressed();
        host.opened(ChufangActivity.class);
        host.tap(R.id.btn_buy);
        host.opened(BuyChufangNewActivity.class);
        assertTrue(host.runUntil(() -> host.text(R.id.tv_user_address).endsWith("天河路5号"), 10_000));
        host.tap(R.id.rl_user_info);
        host.opened(AcceptAddressListActivity.class);
        assertTrue(host.runUntil(() -> rows().size() == 2, 10_000));
        assertTrue(((android.widget.CheckBox) AppHost.row(host.top().findViewById(R.id.Base_Recycleview), 0).findViewById(R.id.cb_status)).isChecked());
        host.top().onBackPressed();
        host.opened(BuyChufangNewActivity.class);
        host.tap(R.id.rl_send_way);
        host.opened(SendWayActivity.class);
        // the express tab offers no store; the pickup tab lists them, the nearest marked
        assertFalse(host.top().findViewById(R.id.Base_Recycleview).isShown());
        host.tap(R.id.tv_ziti);
        // the stores come in the answer the screen asked for as it opened
        assertTrue(host.runUntil(() -> rows().size() == 12, 10_000));
        // the 12 stores come in one answer: scrolled to its end, the list doesn't show them again
        assertEquals(12, host.scrolledToEnd(host.top().findViewById(R.id.Base_Recycleview)).size());
        android.widget.TextView nearest = AppHost.row(host.top().findViewById(R.id.Base_Recycleview), 0).findViewById(R.id.tv_nearest);
        assertTrue(nearest.isShown() && "距离最近".equals(nearest.getText().toString()));
        assertFalse(AppHost.row(host.top().findViewById(R.id.Base_Recycleview), 1).findViewById(R.id.tv_nearest).isShown());
        host.tapRow(host.top().findViewById(R.id.Base_Recycleview), 0);
        host.opened(BuyChufangNewActivity.class);
        host.tap(R.id.tv_pay_comfirm);
        host.opened(RecipePayActivity.class);
        host.tap(R.id.rl_balance_pay);
        host.tap(R.id.bt_pay);
        host.opened(BuyRecipeSuccessActivity.class);
        assertTrue(host.runUntil(() -> host.shows("自提地点：示例大药房天河店"), 10_000));
    }

    @Test
    public void theLastRowMadeTheDefaultAndDeletedTheOtherRowCanBeMadeTheDefault() {
        secondAddressMadeDefault();
        host.run(1000);
        host.tap(AppHost.row(host.top().findViewById(R.id.Base_Recycleview), 1).findViewById(R.id.tv_delete_address));
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> rows().size() == 1, 10_000));
        int toasts = ShadowToast.shownToastCount();
        host.tap(AppHost.row(host.top().findViewById(R.id.Base_Recycleview), 0).findViewById(R.id.cb_status));
        assertTrue(host.runUntil(() -> ShadowToast.shownToastCount() > toasts, 10_000));
        assertEquals("默认地址设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrescriptionTriedWithWechatIsPaidFromTheBalanceAtTheShownPrice() {
        // past the free-delivery threshold the buy screen still adds the delivery fee: the order charges it
        host.store().record("delivery").addProperty("free_fee", "40.00");
        openBuyScreen(2, R.id.tv_chufang_cm);
        // a herbal prescription that can't be decocted (source 1) offers no decoction choice
        assertFalse(host.top().findViewById(R.id.ll_man).isShown());
        host.tap(R.id.tv_pay_comfirm);
        host.opened(RecipePayActivity.class);
        assertEquals("实付款：58.3元", host.text(R.id.tv_all_price));
        host.tap(R.id.bt_pay);
        assertTrue(host.runUntil(() -> host.store().table("recipe_orders").size() == 1, 10_000));
        // left unpaid, then paid on 继续付款
        continuePaymentFromTheBalance();
        // the WeChat order, left unpaid, is the one paid on 继续付款
        JsonArray orders = host.store().filter("recipe_orders", "recipe_code", "R1002");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("1", order.get("status").getAsString());
        assertEquals("58.30", order.get("total_fee").getAsString());
        assertEquals("141.70", host.store().find("users", "uid", "52001").get("banlance").getAsString());
        assertTrue(host.runUntil(() -> host.shows("付款成功"), 10_000));
        // the herbal order asked no invoice: the order page says so
        assertEquals("否", host.text(R.id.tv_open_invoice));
        host.tap(R.id.ToolsBar_right);
        host.opened(RecipeProcessProgressActivity.class);
        assertTrue(host.runUntil(() -> host.shows("已付款"), 10_000));
        // shipped by the pharmacy, the order is completed by 确认收货
        order.addProperty("status", "2");
        host.top().onBackPressed();
        host.opened(BuyRecipeSuccessActivity.class).onBackPressed();
        host.opened(ChufangActivity.class);
        host.tap(R.id.btn_buy);
        host.opened(BuyRecipeSuccessActivity.class);
        assertTrue(host.runUntil(() -> host.shows("确认收货"), 10_000));
        // the notice and the receipt question say what they are about
        assertTrue(AppHost.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("药品已发货，收到药品后请确认收货"));
        host.tapInDialog("确定");
        host.tap(R.id.btn_comfirm);
        assertTrue(AppHost.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认已收到药品吗？"));
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> host.shows("已完成"), 10_000));
        assertEquals("3", order.get("status").getAsString());
    }

    /** The rows the top screen's list holds. */
    private List<?> rows() {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?>) host.top().<android.support.v7.widget.RecyclerView>findViewById(R.id.Base_Recycleview).getAdapter()).getData();
    }

    /** A second stored address, made the default on the address list opened from the buy screen (its row 1 there). */
    private void secondAddressMadeDefault() {
        JsonObject second = host.store().find("addresses", "address_id", "1").deepCopy();
        second.addProperty("address_id", "2");
        second.addProperty("address", "天河路5号");
        second.addProperty("is_default", "0");
        host.store().table("addresses").add(second);
        openBuyScreen(1, R.id.tv_chufang_click);
        host.tap(R.id.rl_user_info);
        host.opened(AcceptAddressListActivity.class);
        assertTrue(host.runUntil(() -> rows().size() == 2, 10_000));
        host.tap(AppHost.row(host.top().findViewById(R.id.Base_Recycleview), 1).findViewById(R.id.cb_status));
        assertTrue(host.runUntil(() -> "1".equals(second.get("is_default").getAsString()), 10_000));
    }
}
