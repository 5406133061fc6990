/*
 * Drives the upload screen under Robolectric against the shared test backend, covering both
 * outcomes of uploading one recording. setUp starts the backend, keeps its store, loads the app
 * settings, grants network and storage permissions and creates the data directory. Each test saves
 * a recording from the bundled asset, then uploadRow opens the screen with it, taps upload,
 * confirms and waits for the row's notice. The test then checks the row, the file and the store's
 * ecg_records table. tearDown closes the activity and deletes any card under the settings' card
 * number, and every store access holds the store's lock.
 */
package com.symetia.ecg.axd.lib.upload.userInterface;

import static com.symetia.ecg.axd.lib.EcgTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symetia.ecg.axd.lib.EcgTestSupport;
import com.symetia.ecg.axd.lib.R;
import com.symetia.ecg.axd.lib.collect.bean.ECGData;
import com.symetia.ecg.axd.lib.collect.bean.EcgUserInfo;
import com.symetia.ecg.axd.lib.collect.btTools.BtDataManager;
import com.symetia.ecg.axd.lib.collect.btTools.BtGlobals;
import com.symetia.ecg.axd.lib.playback.bean.EffectivePackageData;
import com.symetia.ecg.axd.lib.settings.ECGGlobalSettings;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;
import stubs.server.Store;
import stubs.server.TestBackend;

/**
 * The upload screen as the recording screen opens it for the signed-in user, sending to the
 * backend stand-in, which checks the ECG card: no card is paid for, so uploads are refused, unless
 * this test marks the card paid in the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class EcgUploadActivityTest {
    /**
     * The backend's data: records() counts its ecg_records rows, and the paid-card test inserts a
     * card into it.
     */
    private Store store;
    /**
     * Stays null until uploadRow builds the activity, so tearDown only winds down a screen that
     * was opened.
     */
    private ActivityController<EcgUploadActivity> controller;

    @Before
    public void setUp() throws Exception {
        // TestBackend.start returns the same server for every test in this class loader, so store
        // rows outlive a test unless tearDown removes them.
        BackendServer backend = TestBackend.start();
        store = backend.store();
        EcgTestSupport.appSettings();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the activity runs as if the user had already allowed network and
        // storage access.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // saveEffective in recording() writes into this directory; mkdirs leaves an existing
        // directory alone.
        new File(BtGlobals.dataDirectory).mkdirs();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop, destroy is the order an activity leaves the screen in.
            controller.pause().stop().destroy();
        }
        synchronized (store) {
            // Removes the card the paid test inserted, so the refused-upload test finds no card
            // whichever order the tests run in.
            store.delete("ecg_cards", "card_no", ECGGlobalSettings.getEcgCardNo());
        }
    }

    @Test
    public void theUploadIsRefusedWithoutAPaidCard() throws Exception {
        File recording = recording();
        // Counted before the upload so the last assertion can show that no record was added.
        int stored = records();
        View row = uploadRow(recording);
        // A refused upload shows the failure notice and a dialog, and leaves the upload button
        // visible and the file on disk.
        assertEquals("上传失败", notice(row));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, row.findViewById(R.id.upload_ecg).getVisibility());
        assertTrue(recording.exists());
        assertEquals(stored, records());
    }

    @Test
    public void withAPaidCardTheRecordingIsUploadedAndRemoved() throws Exception {
        // The card carries the settings' number and key so the backend matches it to the app, is
        // marked paid, and has 0 of 10 diagnoses used.
        JsonObject card = new JsonObject();
        card.addProperty("card_no", ECGGlobalSettings.getEcgCardNo());
        card.addProperty("card_key", ECGGlobalSettings.getEcgCardKey());
        card.addProperty("paid", true);
        card.addProperty("member_id", "M1");
        card.addProperty("start_date", "2020-01-01");
        card.addProperty("stop_date", "2999-12-31");
        card.addProperty("diag_total_num", "10");
        card.addProperty("diag_used_num", "0");
        card.addProperty("verify_total_num", "10");
        card.addProperty("verify_used_num", "0");
        synchronized (store) {
            store.insert("ecg_cards", "card_no", card);
        }
        File recording = recording();
        // Read now because a successful upload deletes the file.
        long size = recording.length();
        View row = uploadRow(recording);
        assertEquals("已上传", notice(row));
        assertEquals(View.GONE, row.findViewById(R.id.upload_ecg).getVisibility());
        assertFalse(recording.exists());
        synchronized (store) {
            // Reads the inserted object itself, expecting the one upload to have counted one
            // diagnosis use on it.
            assertEquals("1", card.get("diag_used_num").getAsString());
            // The last row of ecg_records is the newest, and its file_size must equal the length
            // read before the upload.
            JsonObject record = store.table("ecg_records").get(store.table("ecg_records").size() - 1).getAsJsonObject();
            assertEquals(size, record.get("file_size").getAsLong());
            assertEquals("张三", record.get("user_name").getAsString());
        }
    }

    /** Opens the screen with the recording, taps its upload button, confirms, and waits for the answer. */
    private View uploadRow(File recording) throws Exception {
        // One entry for the recording: its name, path and time, plus device details and empty
        // fields.
        ArrayList<ECGData> list = new ArrayList<>();
        list.add(new ECGData(recording.getName(), recording.getAbsolutePath(), System.currentTimeMillis(), "", "",
                Build.BRAND, Build.MODEL, "1.4.2", RuntimeEnvironment.getApplication().getPackageName(),
                "" + Build.VERSION.SDK_INT, "", "", "0"));
        // the extras EcgCollectActivity's collect button gives it: the person the ECG card's screen
        // handed on, and the recordings
        EcgUserInfo user = (EcgUserInfo) EcgTestSupport.collectIntentFromTheEcgCard().getSerializableExtra("ecg_user_info");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcgUploadActivity.class)
                .putExtra("ecg_user_info", user)
                .putParcelableArrayListExtra("ecg_finish_data_list", list);
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs posted work so the list gets its row.
        controller = Robolectric.buildActivity(EcgUploadActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = controller.get().findViewById(R.id.ecgRecycleView);
        // The list has one recording, so the first child is its row.
        View row = rows.getChildAt(0);
        row.findViewById(R.id.upload_ecg).performClick();
        // The upload button opens a confirmation dialog, and the upload starts only after the yes
        // button is clicked.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.wr_dialog_yes).performClick();
        // Polls for up to 10000 ms until the notice is non-empty, which happens once the backend
        // has answered.
        idleUntil("the upload answer", 10000, () -> !notice(row).isEmpty());
        return row;
    }

    private static String notice(View row) {
        return ((TextView) row.findViewById(R.id.upload_notice)).getText().toString();
    }

    private int records() {
        synchronized (store) {
            return store.table("ecg_records").size();
        }
    }

    /** A recording saved the way the demo mode saves one: the bundled asset in 128-byte packages. */
    private static File recording() throws Exception {
        List<EffectivePackageData> packages = new ArrayList<>();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("heartSimulation.bin")) {
            // The buffer is sized by available(), and the assertion checks that a single read
            // filled it.
            byte[] data = new byte[in.available()];
            assertEquals(data.length, in.read(data));
            // Only whole 128-byte packages are kept. For a 1000-byte asset, packages start at 0,
            // 128, …, 768 (seven in all), and the last 104 bytes are dropped.
            for (int at = 0; at + 128 <= data.length; at += 128) {
                byte[] chunk = new byte[128];
                System.arraycopy(data, at, chunk, 0, 128);
                packages.add(new EffectivePackageData(chunk));
            }
        }
        // The current time in milliseconds names the saved file, and saveEffective returns its
        // path.
        return new File(BtDataManager.saveEffective(packages, "" + System.currentTimeMillis()));
    }
}
