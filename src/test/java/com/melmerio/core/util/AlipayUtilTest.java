/*
 * Opens the balance recharge screen against the class's TestBackend, picks Alipay and confirms,
 * then checks the backend store. It expects one new unpaid order of 50.00, an unchanged balance, a
 * screen still open and no BalanceChangeEvent posted. The store is read through two helpers that
 * lock it, and orders are counted before and after to find the new one.
 */
package com.melmerio.core.util;

import static com.melmerio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.model.event.BalanceChangeEvent;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import stubs.server.TestBackend;

/** The Alipay stand-in answers unpaid: a balance recharge by Alipay makes an order that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AlipayUtilTest {
    /**
     * Shared by all tests of the class; backend() starts the backend once.
     */
    private static Store store;
    private ActivityController<BalanceRechargeActivity> controller;
    /**
     * Counts the BalanceChangeEvents delivered to onEvent while this test is registered; it is
     * expected to stay 0.
     */
    public final AtomicInteger balanceChanges = new AtomicInteger();

    @BeforeClass
    public static void backend() throws Exception {
        store = TestBackend.start().store();
    }

    @Subscribe
    public void onEvent(BalanceChangeEvent event) {
        balanceChanges.incrementAndGet();
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        if (controller != null) {
            // Runs the screen down through pause, stop and destroy so it does not outlive the
            // test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aRechargeByAlipayStaysUnpaidAndTheScreenStaysOpen() throws Exception {
        String uid = TestSession.signIn().getUid();
        String balance = user(uid).get("banlance").getAsString();
        int orders = orders(uid).size();
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(BalanceRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceRechargeActivity.class)
                        .putExtra("linsi_content", balance)).setup();
        BalanceRechargeActivity screen = controller.get();

        // No amount is entered, so 50.00 is the fee the screen submits on its own.
        screen.findViewById(R.id.ll_zfb).performClick();
        screen.findViewById(R.id.btn_affirm_recharge).performClick();
        // The order count rising by one shows the request reached the backend; the dialog closing
        // shows its answer came back.
        waitFor("the Alipay order", () -> orders(uid).size() == orders + 1);
        waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Runs tasks still queued on the main looper before the screen's state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The new order sits at the old count's index, after the orders already there.
        JsonObject order = orders(uid).get(orders).getAsJsonObject();
        assertEquals("50.00", order.get("fee").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertEquals(balance, user(uid).get("banlance").getAsString());
        assertFalse(screen.isFinishing());
        assertEquals(0, balanceChanges.get());
    }

    private static JsonObject user(String uid) {
        // The lock is held on the store so this read does not overlap other code locking it.
        synchronized (store) {
            return store.find("users", "uid", uid);
        }
    }

    private static JsonArray orders(String uid) {
        synchronized (store) {
            return store.filter("orders", "uid", uid);
        }
    }
}
