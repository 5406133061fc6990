/*
 * Checks that tapping the Weibo sign-in row on a freshly set-up login screen opens a waiting
 * dialog, and that once the main looper runs, the screen toasts the cancel-auth text, closes that
 * dialog, leaves the user signed out and stays open.
 */
package com.melmerio.person_comm_library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.melmerio.AppHost;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.TestSession;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TestBackend;

/** The sign-in stand-in (ShareSDK) answers that sign-in did not happen, as the login screen hears it. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    /**
     * Kept as a field so close() can tear the activity down after each test; it stays null if a
     * test fails before building it.
     */
    private ActivityController<LoginActivity> controller;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void close() {
        if (controller != null) {
            // Steps the activity through pause, stop and destroy so the next test starts without
            // it.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void weiboSignInIsCancelledAndTheUserStaysSignedOut() {
        // Starting signed out means the isLogin check below reflects only this tap's outcome.
        TestSession.signOut();
        AppHost.freshTapGuard();
        controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        LoginActivity screen = controller.get();

        new AppHost().tap(screen.findViewById(R.id.rl_weibo_login)); // under the login form, on a phone screen
        // Captured before idling, so the same dialog can be checked afterwards to have closed.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait != null);
        // Runs the queued main-thread work; without it the asserts below would still see the state
        // before any answer arrived.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.cancel_auth), ShadowToast.getTextOfLatestToast());
        assertFalse(wait.isShowing());
        assertFalse(PersonAppHolder.CacheData.isLogin());
        assertFalse(screen.isFinishing());
    }
}
