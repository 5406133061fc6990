package com.symetia.ecg.axd.lib.collect.userInterface;

import static com.symetia.ecg.axd.lib.EcgTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.symetia.ecg.axd.lib.EcgTestSupport;
import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.collect.bean.ECGData;
import com.symetia.ecg.axd.lib.collect.btTools.BtGlobals;
import com.symetia.ecg.axd.lib.collect.btTools.CollectController;
import com.symetia.ecg.axd.lib.settings.ECGGlobalSettings;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.BackendServer;
import stubs.server.EcgRecorderDevice;
import stubs.server.Received;
import stubs.server.TestBackend;

/**
 * The recording screen as the home feed's ECG card (HealthEcgActivity) opens it for the signed-in
 * user, with the stand-in recorder and the backend stand-in (which never grants the SDK licence,
 * so the screen stays in preview mode).
 */
@RunWith(RobolectricTestRunner.class)
public class EcgCollectActivityTest {
    private EcgRecorderDevice recorder;
    private ActivityController<EcgCollectActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        EcgTestSupport.appSettings();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Creates the directory BtGlobals names before any recording is written.
        new File(BtGlobals.dataDirectory).mkdirs();
        recorder = new EcgRecorderDevice(app);
    }

    @After
    public void tearDown() {
        // Set by open or leavingBeforeTheLicenceAnswerComes; stays null if a test fails before
        // either.
        recorder.stop();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ECGGlobalSettings.setSDKMode(0);
    }

    @Test
    public void liveTraceAndHeartRateInPreviewModeWhenTheLicenceIsRefused() throws Exception {
        EcgCollectActivity screen = open();
        TextView heartRate = screen.findViewById(R.id.heartRate);
        idleUntil("the heart rate", 30000, () -> heartRate.getText().toString().equals("72bpm"));
        // another paired device (headphones) going away leaves the recorder's link alone
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE,
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66")));
        // Runs the broadcast receiver before the status is read, so the check sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已连接", text(screen, R.id.bluetoothStatus));
        assertEquals("满电量", text(screen, R.id.powerStatus));
        assertEquals("导联正常", text(screen, R.id.leadFallStatus));
        assertTrue(drawnSamples(screen) > 850);
        assertPreviewMode(screen);

        // leaving hands back what the licence server said and no recordings
        screen.findViewById(R.id.wr_exit).performClick();
        idleUntil("the screen to close", 2000, screen::isFinishing);
        // Leaving returns result code 126, the licence server's "00000" ret_code and an empty
        // recording list.
        assertEquals(126, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("00000", result.getStringExtra("ret_code"));
        assertEquals(0, result.<ECGData>getParcelableArrayListExtra("ecg_finish_data_list").size());
    }

    @Test
    public void aRecordingIsSavedAndHandedBack() throws Exception {
        // the phone knows where it is: the record keeps that place (longitude, latitude)
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(116.4);
        here.setLatitude(39.9);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The GPS provider's last known location is what the saved record must carry.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        EcgCollectActivity screen = open();
        idleUntil("data from the recorder", 10000, () -> drawnSamples(screen) > 850);
        assertPreviewMode(screen);

        // behind the licence check: what the record button does once the licence allows recording
        CollectController collect = (CollectController) field(screen, "deviceManager");
        collect.startRecording("" + System.currentTimeMillis(), 15);
        TextView count = screen.findViewById(R.id.wr_ecg_bin_file_count);
        // The file counter reads "(1)" once the recording is saved.
        idleUntil("the recording to be saved", 25000, () -> count.getText().toString().equals("(1)"));

        screen.findViewById(R.id.wr_exit).performClick();
        idleUntil("the screen to close", 2000, screen::isFinishing);
        ArrayList<ECGData> saved = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("ecg_finish_data_list");
        assertEquals(1, saved.size());
        File file = new File(saved.get(0).getEcgDataFile());
        assertEquals(saved.get(0).getName(), file.getName());
        // 15 s at 32 frames/s, each 16 samples of 12 leads, 2 bytes each
        assertEquals(15 * 32 * 16 * 12 * 2, file.length());
        assertEquals(EcgRecorderDevice.ADDRESS, saved.get(0).getDeviceMac());
        // The longitude is read from deviceSerial and the latitude from deviceModel, as the record
        // stores them.
        assertEquals("116.4", field(saved.get(0), "deviceSerial"));
        assertEquals("39.9", field(saved.get(0), "deviceModel"));
    }

    @Test
    public void aLicenceRefusalWithAnErrorCodeShowsPreviewMode() throws Exception {
        // the licence server turns the app down with an error code (the firmware list stays)
        try (Received api = Received.on("ecg:api")) {
            // The existing handler is kept so that methods other than sdk.collect still get their
            // usual answer.
            BackendServer.Handler own = ReflectionHelpers.<Map<String, BackendServer.Handler>>getStaticField(BackendServer.class, "ROUTES").get("ecg:api");
            BackendServer.route("ecg:api", (req, store) -> "sdk.collect".equals(req.get("method"))
                    ? new BackendServer.Raw(Map.of("code", 40101, "msg", "应用未授权")) : own.handle(req, store));
            EcgCollectActivity screen = open();
            idleUntil("the live trace", 30000, () -> drawnSamples(screen) > 850);
            assertPreviewMode(screen);
        }
    }

    @Test
    public void demoModeReplaysTheBundledRecording() throws Exception {
        ECGGlobalSettings.setSDKMode(1);
        EcgCollectActivity screen = open();
        idleUntil("the demo trace", 10000, () -> drawnSamples(screen) > 850);
        assertEquals("已连接", text(screen, R.id.bluetoothStatus));
        assertEquals("满电量", text(screen, R.id.powerStatus));
        assertEquals("导联正常", text(screen, R.id.leadFallStatus));
        // In demo mode the trace is filled without a single frame from the recorder.
        assertEquals(0, recorder.getFramesSent());
        idleUntil("the licence answer", 5000, () -> text(screen, R.id.wr_bottomNotifyMsg).equals("预览模式"));
        assertPreviewMode(screen);
    }

    @Test
    public void leavingBeforeTheLicenceAnswerComes() throws Exception {
        // the user leaves as soon as the screen is up, before the licence server has answered
        controller = Robolectric.buildActivity(EcgCollectActivity.class, EcgTestSupport.collectIntentFromTheEcgCard()).create();
        EcgCollectActivity screen = controller.get();
        assertEquals("设备连接中...", text(screen, R.id.wr_bottomNotifyMsg));
        screen.findViewById(R.id.wr_exit).performClick();
        // The licence answer still arrives and sets the preview text before the screen finishes.
        idleUntil("the licence answer", 5000, () -> text(screen, R.id.wr_bottomNotifyMsg).equals("预览模式"));
        idleUntil("the screen to close", 2000, screen::isFinishing);
        assertEquals("00000", shadowOf(screen).getResultIntent().getStringExtra("ret_code"));
    }

    private EcgCollectActivity open() throws Exception {
        Intent intent = EcgTestSupport.collectIntentFromTheEcgCard();
        // The recorder starts only after the card's sign-in and tap, right before the screen is
        // set up.
        recorder.start();
        controller = Robolectric.buildActivity(EcgCollectActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Preview mode: the notify bar is visible and the collect panel and digest picture are gone.
     */
    private static void assertPreviewMode(Activity screen) {
        assertEquals("预览模式", text(screen, R.id.wr_bottomNotifyMsg));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wr_bottomNotifyMsgVG).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.wr_collectDataVG).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.wr_digestPicture).getVisibility());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Samples the trace view (Cardiograph12View) has taken in. */
    private static int drawnSamples(Activity screen) {
        // Reflection failures become an AssertionError, because the BooleanSupplier lambdas passed
        // to idleUntil cannot throw checked exceptions.
        try {
            return (Integer) field(screen.findViewById(R.id.digestView), "sampleCount");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
