/*
 * Builds UserInfoActivity under Robolectric with a signed-in session. A click on the photo row
 * must start Android's request for storage and camera, and the test answers it the way the user
 * would. Granting both shows the photo-choice dialog; a denied camera brings a toast and no camera
 * option. Each test sets up a new activity and destroys it afterwards.
 */
package com.melmerio.person_comm_library.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.melmerio.AppHost;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TestBackend;

/**
 * The permission request of the profile screen's photo (UserInfoActivity -> PermissionUtil.launchCamera
 * -> RxPermissions) goes to Android, and Android's answer reaches the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
    /**
     * Order matters: the request intent must list exactly these names in this order, and each
     * answer in askAndAnswer is matched to the name at the same index.
     */
    private static final String[] ASKED = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private ActivityController<UserInfoActivity> controller;
    private UserInfoActivity screen;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void open() {
        AppHost.freshTapGuard();
        TestSession.signIn();
        controller = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup();
        screen = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** Taps the photo row and answers Android's permission request as the user would. */
    private void askAndAnswer(int... results) {
        screen.findViewById(R.id.rl_user_head).performClick();
        // The permission request shows up as an activity started for a result. If nothing was
        // started, the assertion fails with "no permission request".
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no permission request", asked);
        assertArrayEquals(ASKED, asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // results[i] answers ASKED[i], so callers must pass one result per asked permission.
        for (int i = 0; i < ASKED.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                // Granted permissions are also set on the shadow application, so a later
                // permission check agrees with the answer delivered below.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED[i]);
            }
        }
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ASKED)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Delivers the answer to the activity as the result of the request intent.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        // Runs the callbacks posted to the main looper, so the dialog or toast exists before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionsOpenThePhotoChoice() {
        askAndAnswer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_from_camera));
    }

    @Test
    public void aDeniedCameraIsToldToTheUser() {
        // With the rationale flag set, RxPermissions reports the camera denial as one that can be
        // asked again rather than a permanent one.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        askAndAnswer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);

        // the profile's own answer may toast after it, so look for the toast among all shown
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.permission_camera_denied)));
    }

    @Test
    public void aDeniedCameraOpensNoPhotoChoice() {
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        askAndAnswer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);

        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // Passes when no dialog was shown at all, or when the latest dialog has no camera option.
        assertTrue(shown == null || shown.findViewById(R.id.tv_photo_from_camera) == null);
    }
}
