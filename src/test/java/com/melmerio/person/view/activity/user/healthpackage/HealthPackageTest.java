package com.melmerio.person.view.activity.user.healthpackage;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.recipefamily.ChooseFamilyActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;
import com.melmerio.person_comm_library.view.BuyHealthPackageActivity;
import com.melmerio.person_comm_library.view.LineUpActivity;
import com.melmerio.person_comm_library.view.VideoAdviseActivity;
import com.melmerio.person_comm_library.view.SafePayActivity;
import com.melmerio.person_comm_library.view.videoplay.HealthServiceCardActivity;
import com.melmerio.person_comm_library.view.videoplay.NetVideoPayActivity;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Health packages: the doctor page's pay choice of a user with no package takes each way
 * by a tap, and its 会员套餐 opens the package page with the member package's price; the package is
 * bought from the balance with a coupon; a video visit paid with one of its visits, once hung up,
 * can't be queued for again. The service card that the video pay screen offers, bought from the
 * balance on its page, is then used by that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthPackageTest {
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
    public void theMemberPackageIsBoughtFromTheBalanceWithACoupon() {
        JsonObject user = host.store().find("users", "uid", "52001");
        user.addProperty("banlance", "300.00");
        // a video consultation with 赵强 of the network hospital: the pay choice of a user with no package
        host.tap(R.id.ll_net_inquiry);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalActivity.class) && host.shows("赵强"), 15_000));
        host.tap(host.shown("赵强"));
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class) && host.shows("赵强"), 15_000));
        host.tap(R.id.online_vz);
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pay_02) != null, 10_000));
        Dialog choice = ShadowDialog.getLatestDialog();
        for (int[] way : new int[][]{{R.id.pay_01, R.id.radioimg_id01}, {R.id.pay_03, R.id.radioimg_id03}, {R.id.pay_02, R.id.radioimg_id02}}) {
            host.tap(choice.findViewById(way[0]));
            assertTrue(choice.findViewById(way[1]).isSelected());
        }
        // 会员套餐 with no visit left: the offer to buy a package
        host.tap(choice.findViewById(R.id.pay_id));
        host.tapInDialog("购买");
        assertTrue(host.runUntil(() -> host.topIs(HealthPackageInfoActivity.class)
                && "￥299.00".equals(((TextView) host.top().findViewById(R.id.tv_mall_0_price2)).getText().toString()), 10_000));

        host.tap(R.id.bt_buy);
        assertTrue(host.runUntil(() -> host.topIs(BuyHealthPackageActivity.class), 10_000));
        host.run(1000);
        // its back, + and - buttons show their art
        assertEquals(java.util.Collections.emptyList(), AppHost.blankButtons(host.top().getWindow().getDecorView()));
        // the count field takes digits only
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) host.top().findViewById(R.id.et_num)).getInputType());
        // the unit price as the package list gives it; 提交 within reach below the order
        assertEquals("￥299.00", host.text(R.id.tv_mall_0_price2));
        host.tap(R.id.bt_submit);
        assertTrue(host.runUntil(() -> host.topIs(SafePayActivity.class), 10_000));
        host.run(1000);
        host.tap(R.id.rl_yue);
        host.type(R.id.youhui_code, "YH20180601ABCDEF");
        host.run(1000);
        host.tap(R.id.use_yanzhengma);
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.youhuiquan_success).isShown(), 10_000));
        assertEquals("￥279.00元", ((TextView) host.top().findViewById(R.id.left_money)).getText().toString());
        host.run(1000);
        host.tap(R.id.bt_pay);
        assertTrue(host.runUntil(() -> !host.topIs(SafePayActivity.class), 10_000));

        assertEquals("21.00", user.get("banlance").getAsString());
        assertTrue(host.store().find("coupons", "coupon", "YH20180601ABCDEF").get("used").getAsBoolean());
        JsonObject bought = host.store().find("user_packages", "uid", "52001");
        assertEquals("C", bought.get("level").getAsString());
        assertEquals(12, bought.get("left").getAsInt());
        assertEquals("279.00", host.store().find("orders", "order_code", bought.get("order_code").getAsString()).get("fee").getAsString());

        // a video visit paid with one of its visits: the call, hung up, can't be queued for again
        host.backTo(NetHospitalDoctorDetailsActivity.class);
        host.copies("families", "id", "2", 10);
        host.tap(R.id.online_vz);
        assertTrue(host.runUntil(() -> host.topIs(ChooseFamilyActivity.class), 10_000));
        assertTrue(host.runUntil(() -> ((ChooseFamilyActivity) host.top()).getAdapter().getData().size() == 10, 10_000));
        // the family list shows its first 10 of 12 members once: scrolled to its end, it doesn't show them again
        assertEquals(10, host.scrolledToEnd(host.top().findViewById(R.id.Base_Recycleview)).size());
        host.tap(R.id.btn_apply);
        assertTrue(host.runUntil(() -> host.topIs(NetVideoPayActivity.class) && host.shows("（剩余12次）"), 10_000));
        host.tap(R.id.rl_vip);
        host.tap(R.id.tv_next);
        assertTrue(host.runUntil(() -> host.topIs(LineUpActivity.class), 10_000));
        Intent queue = host.top().getIntent();
        assertTrue(host.runUntil(() -> host.topIs(VideoAdviseActivity.class), 15_000));
        assertEquals(11, bought.get("left").getAsInt());
        host.tap(R.id.diagnose_quit_img);
        host.tapInDialog("确定");
        host.startActivity(queue);
        assertTrue(host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("问诊未支付"), 10_000));
        assertEquals(11, bought.get("left").getAsInt());
    }

    @Test
    public void thePackagePageOpensWhenTheListHasNoMemberPackage() {
        host.store().table("health_packages").remove(2);
        ShadowToast.reset();
        host.startActivity(new Intent(host.top(), BuyHealthPackageActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(BuyHealthPackageActivity.class)
                && "会员套餐".equals(host.text(R.id.tv_package_name)), 10_000));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aServiceCardBoughtFromTheBalanceIsUsedByThePayScreenThatOfferedIt() throws Exception {
        JsonObject user = host.store().find("users", "uid", "52001");
        user.addProperty("banlance", "400.00");
        JsonObject pkg = new JsonObject();
        pkg.addProperty("uid", "52001");
        pkg.addProperty("level", "C");
        pkg.addProperty("times", 12);
        pkg.addProperty("left", 3);
        host.store().table("user_packages").add(pkg);
        host.tap(R.id.ll_net_inquiry);
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalActivity.class) && host.shows("赵强"), 15_000));
        host.tap(host.shown("赵强"));
        assertTrue(host.runUntil(() -> host.topIs(NetHospitalDoctorDetailsActivity.class) && host.shows("赵强"), 15_000));
        host.tap(R.id.online_vz);
        assertTrue(host.runUntil(() -> host.topIs(ChooseFamilyActivity.class), 10_000));
        assertTrue(host.runUntil(() -> !((ChooseFamilyActivity) host.top()).getAdapter().getData().isEmpty(), 10_000));
        host.tap(R.id.btn_apply);
        assertTrue(host.runUntil(() -> host.topIs(NetVideoPayActivity.class), 10_000));
        // the card, not held: 去购买 opens the card's page, whose bridge pays from the balance
        host.tap(R.id.rl_card_pay);
        host.tap(R.id.tv_next);
        host.tapInDialog("去购买");
        HealthServiceCardActivity card = host.opened(HealthServiceCardActivity.class);
        WebView page = card.findViewById(R.id.myWebView);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidWebView");
        Method pay = bridge.getClass().getMethod("callWechatPay", String.class);
        pay.setAccessible(true);
        pay.invoke(bridge, "BALANCE");
        assertTrue(host.runUntil(() -> "javascript:homeDoctorCardAppCallBack('1')".equals(shadowOf(page).getLastLoadedUrl()), 10_000));
        assertEquals(1, user.get("familycard").getAsInt());
        card.finish();
        assertTrue(host.runUntil(() -> host.topIs(NetVideoPayActivity.class), 10_000));
        // the card bought, 下一步 queues with it
        host.tap(R.id.tv_next);
        assertTrue(host.runUntil(() -> host.topIs(LineUpActivity.class), 10_000));
        assertEquals(0, user.get("familycard").getAsInt());
    }
}
