package com.melmerio.person.service;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start with a forced update: 立即更新 downloads the new package from the server to the device's storage, 去安装 installs it. */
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
        // the device's shared storage, where the app saves the download; FileUtil keeps the storage path it
        // first sees (SDPATH), so it takes this test's own before the root moves there
        assertTrue(FileUtil.SDPATH.endsWith("/ydy/upload/"));
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/mnt/sdcard"));
        host.tap(confirm);
        TextView tips = dialog.findViewById(R.id.id_tips);
        assertTrue(host.runUntil(() -> "下载完成".equals(tips.getText().toString()), 20_000));
        // the download's progress in the update text's place
        assertTrue(dialog.findViewById(R.id.pb_downloadBar).isShown());
        assertEquals("下载进度：100%", ((TextView) dialog.findViewById(R.id.tv_update_progress)).getText().toString());
        assertFalse(dialog.findViewById(R.id.tv_update_msg).isShown());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/melmerio.apk")), Files.readAllBytes(DOWNLOAD.toPath()));
        // the notification's tap opens the installer with the package too
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(host.runUntil(() -> String.valueOf(shadowOf(shadowOf(nm).getNotification(10001).contentIntent).getSavedIntent().getData()).startsWith("content:"), 5000));
        // 去安装 hands the installer the package by an address it may read (a file:// one crashes on Android 7+)
        host.tap(confirm);
        int installs = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; installs++) {
            assertEquals("content", i.getData().getScheme());
            assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream apk = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(i.getData())) {
                assertArrayEquals(Files.readAllBytes(DOWNLOAD.toPath()), apk.readAllBytes());
            }
        }
        assertTrue(installs > 0);
    }
}
