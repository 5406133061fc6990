/*
 * Tests PC login by QR code on a device that is already logged in. Each test opens the scanner
 * from the home scan button and then calls CaptureActivity.handleDecode with a hand-built Result
 * instead of reading a camera frame. The first test follows the backend's pc_logins record for
 * PC42 from "scanned" to "confirmed", with the user's uid. The second denies the camera, checks
 * that setup waits for the grant, and then delivers the grant itself. The third feeds a key with
 * no value and expects the refusal toast.
 */
package com.melmerio.person.support.zxing.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.view.cmdoc.QrcodeLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * PC login by QR code: the home scan button opens the scanner; the decoder hands it a
 * computer's login code; the confirm screen opens, the user stays logged in, and the confirmation
 * logs the computer in as the user.
 */
@RunWith(RobolectricTestRunner.class)
public class QrcodeLoginTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a logged-in home screen, because setUp finishes with
        // startLoggedIn.
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
        host.startLoggedIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aScannedComputerCodeIsConfirmedAndTheComputerLogsInAsTheUser() {
        // The home screen loads asynchronously, so the test waits for the scan button before
        // clicking it.
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.ll_sao) != null, 15_000));
        host.click(R.id.ll_sao);
        assertTrue(host.runUntil(() -> host.topIs(CaptureActivity.class), 10_000));
        // the camera's decoder reads the code the computer shows
        ((CaptureActivity) host.top()).handleDecode(new Result("network_hospital_login_key=PC42&type=0", null, null, BarcodeFormat.QR_CODE), null);
        // A well-formed key moves the app on to the confirm screen. The login is still in place at
        // that point, and the backend has already marked the code as scanned.
        assertTrue(host.runUntil(() -> host.topIs(QrcodeLoginActivity.class), 10_000));
        assertTrue(PersonAppHolder.CacheData.isLogin());
        JsonObject login = host.store().record("pc_logins").getAsJsonObject("PC42");
        assertEquals("scanned", login.get("state").getAsString());

        // Gives the confirm screen a second of looper time before its button is clicked.
        host.run(1000);
        host.click(R.id.btn_confirm_login);
        // Confirmation goes through the backend, so the state is polled rather than read once.
        assertTrue(host.runUntil(() -> "confirmed".equals(host.store().record("pc_logins").getAsJsonObject("PC42").get("state").getAsString()), 10_000));
        // The computer is logged in as the test's logged-in user, uid 52001.
        assertEquals("52001", host.store().record("pc_logins").getAsJsonObject("PC42").get("uid").getAsString());
        assertTrue(host.runUntil(() -> "扫码登录成功".equals(ShadowToast.getTextOfLatestToast()), 5_000));
    }

    /** Without the camera allowed, the scanner asks for it and sets the camera up once it is allowed. */
    @Test
    public void theScannerAsksForTheCameraBeforeSettingItUp() {
        // Denied before the scanner opens, so the permission request comes from the scanner's own
        // start-up.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.ll_sao) != null, 15_000));
        host.click(R.id.ll_sao);
        assertTrue(host.runUntil(() -> host.topIs(CaptureActivity.class), 10_000));
        CaptureActivity scanner = (CaptureActivity) host.top();
        ShadowActivity.PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertNotNull(asked);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // With no grant, the camera manager stays null: setup waits for the permission result.
        assertNull(scanner.getCameraManager());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The test calls the permission callback itself, passing a granted result for the request
        // the scanner made.
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(scanner.getCameraManager());
    }

    @Test
    public void aLoginCodeWhoseKeyHasNoValueIsRefused() {
        assertTrue(host.runUntil(() -> host.top().findViewById(R.id.ll_sao) != null, 15_000));
        host.click(R.id.ll_sao);
        assertTrue(host.runUntil(() -> host.topIs(CaptureActivity.class), 10_000));
        ((CaptureActivity) host.top()).handleDecode(new Result("network_hospital_login_key&type=0", null, null, BarcodeFormat.QR_CODE), null);
        // The key appears with no "=" and no value, so the code is refused with this toast and no
        // confirm screen opens.
        assertTrue(host.runUntil(() -> "尊敬的客户，请选择个人用户二维码进行扫描".equals(ShadowToast.getTextOfLatestToast()), 5_000));
    }
}
