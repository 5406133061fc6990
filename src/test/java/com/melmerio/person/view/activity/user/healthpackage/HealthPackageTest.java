package com.melmerio.person.view.activity.user.healthpackage;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.view.BuyHealthPackageActivity;
import com.melmerio.person_comm_library.view.SafePayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Health packages (job 23): the package page the doctor page opens shows the member package's
 * price; the package is bought from the balance with a coupon.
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
        // the intent the doctor page builds when the user has no package visits left: the package list it loaded
        HealthPackageBean packages = HttpFactory.getUserApi().getHealthPackage().toBlocking().single();
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.melmerio.person.view.activity.user.healthpackage.HealthPackageInfoActivity");
        intent.putExtra("package", packages);
        host.startActivity(intent);
        assertTrue(host.runUntil(() -> host.topIs(HealthPackageInfoActivity.class)
                && "￥299.00".equals(((TextView) host.top().findViewById(R.id.tv_mall_0_price2)).getText().toString()), 10_000));

        host.run(1000);
        host.click(R.id.bt_buy);
        assertTrue(host.runUntil(() -> host.topIs(BuyHealthPackageActivity.class), 10_000));
        host.run(1000);
        host.click(R.id.bt_submit);
        assertTrue(host.runUntil(() -> host.topIs(SafePayActivity.class), 10_000));
        host.run(1000);
        host.click(R.id.rl_yue);
        host.type(R.id.youhui_code, "YH20180601ABCDEF");
        host.run(1000);
        host.click(R.id.use_yanzhengma);
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.youhuiquan_success).isShown(), 10_000));
        assertEquals("￥279.00元", ((TextView) host.top().findViewById(R.id.left_money)).getText().toString());
        host.run(1000);
        host.click(R.id.bt_pay);
        assertTrue(host.runUntil(() -> !host.topIs(SafePayActivity.class), 10_000));

        assertEquals("21.00", user.get("banlance").getAsString());
        assertTrue(host.store().find("coupons", "coupon", "YH20180601ABCDEF").get("used").getAsBoolean());
        JsonObject bought = host.store().find("user_packages", "uid", "52001");
        assertEquals("C", bought.get("level").getAsString());
        assertEquals(12, bought.get("left").getAsInt());
        assertEquals("279.00", host.store().find("orders", "order_code", bought.get("order_code").getAsString()).get("fee").getAsString());
    }
}
