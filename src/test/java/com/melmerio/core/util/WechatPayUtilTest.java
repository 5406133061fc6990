/*
 * Opens the balance recharge screen with a package under WeChat's name installed, picks WeChat and
 * confirms. It then checks that the backend holds one new unpaid order of 50.00 and that the
 * screen neither finished nor started another activity.
 */
package com.melmerio.core.util;

import static com.melmerio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;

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

/**
 * A balance recharge by WeChat: the screen hands the server's prepay id to WechatPayUtil, which
 * signs the request for the WeChat client; no client pays here, so the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatPayUtilTest {
    /**
     * Set once per class by backend(), which starts the TestBackend.
     */
    private static Store store;
    private ActivityController<BalanceRechargeActivity> controller;

    @BeforeClass
    public static void backend() throws Exception {
        store = TestBackend.start().store();
    }

    @After
    public void close() {
        if (controller != null) {
            // Destroys the screen so it does not outlive the test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aRechargeByWechatStaysUnpaid() throws Exception {
        String uid = TestSession.signIn().getUid();
        int orders = orders(uid).size();
        // a phone with the WeChat app (the screen only offers WeChat pay then)
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        // Registers the package with Robolectric's package manager so the app sees it as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        controller = Robolectric.buildActivity(BalanceRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceRechargeActivity.class)).setup();
        BalanceRechargeActivity screen = controller.get();

        screen.findViewById(R.id.ll_wx).performClick();
        screen.findViewById(R.id.btn_affirm_recharge).performClick();
        // First the order request must land in the store, then the latest dialog must close once
        // its answer is handled.
        waitFor("the WeChat order", () -> orders(uid).size() == orders + 1);
        waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        // Index orders is the first order added since the count was taken.
        JsonObject order = orders(uid).get(orders).getAsJsonObject();
        // No amount is typed, so 50.00 is the screen's own preset.
        assertEquals("50.00", order.get("fee").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertFalse(screen.isFinishing());
        // No next started activity means nothing was launched to complete a payment.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static JsonArray orders(String uid) {
        synchronized (store) {
            // Locks the store so this read does not overlap other code holding the same lock.
            return store.filter("orders", "uid", uid);
        }
    }
}
