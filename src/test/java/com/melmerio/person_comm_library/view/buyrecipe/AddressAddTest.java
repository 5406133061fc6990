package com.melmerio.person_comm_library.view.buyrecipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.view.health.ChufangActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A delivery address added on the way to buying a prescription: checked, stored and listed. */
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

    @Test
    public void anAddressWithAnEmptyNameIsRefusedAndAFilledOneIsStored() {
        ViewPager pager = host.top().findViewById(R.id.comm_vp2);
        pager.setCurrentItem(1, false);
        host.run(2000);
        View chufang = null;
        for (View v : host.top().getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.tv_chufang_click && v.isShown()) {
                chufang = v;
            }
        }
        chufang.performClick();
        assertTrue(host.runUntil(() -> host.topIs(ChufangActivity.class), 10_000));
        host.run(2000);
        assertTrue(host.top().findViewById(R.id.btn_buy).isShown());
        host.click(R.id.btn_buy);
        assertTrue(host.runUntil(() -> host.topIs(BuyChufangNewActivity.class), 10_000));
        host.run(2000);
        host.click(R.id.rl_user_info);
        assertTrue(host.runUntil(() -> host.topIs(AcceptAddressListActivity.class), 10_000));
        host.run(1000);
        host.click(R.id.ll_add_address);
        assertTrue(host.runUntil(() -> host.topIs(AddressAddDetailActivity.class), 10_000));
        int stored = host.store().filter("addresses", "uid", "52001").size();

        host.click(R.id.ly_title_bar_right);
        assertEquals("请填写完整的配送信息", ShadowToast.getTextOfLatestToast());

        host.type(R.id.ed_recp_name, "李四");
        host.type(R.id.ed_phone, "13900000002");
        host.type(R.id.ed_address_detail, "中山大道200号");
        host.run(1000);
        host.click(R.id.rl_address_choose);
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.btnSubmit) != null, 10_000));
        host.click(R.id.btnSubmit);
        host.click(R.id.ly_title_bar_right);
        assertTrue(host.runUntil(() -> host.topIs(AcceptAddressListActivity.class), 10_000));
        assertEquals(stored + 1, host.store().filter("addresses", "uid", "52001").size());
        assertTrue(host.runUntil(() -> AppHost.texts(host.top().getWindow().getDecorView(), 60).contains("李四"), 10_000));
    }
}
