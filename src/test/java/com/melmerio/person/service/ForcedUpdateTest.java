package com.melmerio.person.service;

import android.app.Dialog;
import android.widget.TextView;

import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start with a forced update (job 1): 立即更新 downloads the new package from the server to the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {
    /** Where the app saves the download: the device's external storage. */
    private static final File DOWNLOAD = new File("/mnt/sdcard/b/melmerio.apk");
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().startVisitServers().grantPermissions();
        new File("/mnt/sdcard").mkdirs();
        DOWNLOAD.delete();
    }

    @After
    public void tearDown() {
        host.close();
        DOWNLOAD.delete();
    }

    @Test
    public void theForcedUpdateDownloadsTheServersPackage() throws Exception {
        host.store().record("version").addProperty("min_version", "9.9.0");
        host.launch();
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.id_confirm);
        host.run(1000);
        host.tap(confirm);
        TextView tips = dialog.findViewById(R.id.id_tips);
        assertTrue(host.runUntil(() -> "下载完成".equals(tips.getText().toString()), 20_000));
        // the download's progress in the update text's place
        assertTrue(dialog.findViewById(R.id.pb_downloadBar).isShown());
        assertEquals("下载进度：100%", ((TextView) dialog.findViewById(R.id.tv_update_progress)).getText().toString());
        assertFalse(dialog.findViewById(R.id.tv_update_msg).isShown());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/melmerio.apk")), Files.readAllBytes(DOWNLOAD.toPath()));
    }
}
