/*
 * Drives an avatar change from start to finish under Robolectric. The test goes from the user
 * centre tab to the health record, then to the profile. There it picks a picture through the album
 * row and answers the album's request itself. It confirms the crop screen and checks the backend
 * store, the saved head address and the success toast. It then repeats this with a camera shot and
 * checks that the health record's header shows the newest upload.
 */
package com.melmerio.person_comm_library.view.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.crop.CropImageActivity;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.home.healthrecord.HealthRecordNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * The profile's avatar (opened from the health record's header): a picture picked from the album is cropped on
 * the app's crop screen and uploaded; the health record then shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
        host.startLoggedIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPictureFromTheAlbumIsCroppedAndBecomesTheUsersAvatar() throws Exception {
        // The old icon is kept so the later wait can tell that the upload finished because the
        // stored value changed.
        String before = host.store().find("users", "uid", "52001").get("icon").getAsString();
        host.tab(2);
        host.run(1000);
        host.click(R.id.guwen_block);
        assertTrue(host.runUntil(() -> host.topIs(HealthRecordNewActivity.class), 10_000));
        host.run(1000);
        host.click(R.id.rl_user_info);
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class), 10_000));
        Activity profile = host.top();
        host.run(1000);
        host.tap(R.id.rl_user_head);
        host.run(500);
        // The loop keeps the last showing dialog that has the gallery row. If no such dialog is
        // found, gallery stays null and the click below throws, which fails the test.
        View gallery = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_photo_from_gallery) != null) {
                gallery = d.findViewById(R.id.tv_photo_from_gallery);
            }
        }
        gallery.performClick();

        // the album app (the device's) hands back the picture the user chose
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Robolectric only records started activities and never runs them, so the test writes a
        // picture itself and hands it back as the album's answer.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        // The source path is relative to the working directory, so the test has to run from the
        // module root.
        Files.copy(Paths.get("src/main/res/mipmap/man_1.png"), picture.toPath());
        host.step();
        // The result is paired with the recorded pick intent, so the profile's result handler gets
        // the request it started.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(host.runUntil(() -> host.topIs(CropImageActivity.class), 10_000));

        ArrayList<View> done = new ArrayList<>();
        host.top().getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
        // This throws IndexOutOfBoundsException if no view on the crop screen shows 完成.
        done.get(0).performClick();
        // The upload runs in the background, so the wait needs both the return to the profile and
        // a changed stored icon.
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class)
                && !before.equals(host.store().find("users", "uid", "52001").get("icon").getAsString()), 15_000));
        String icon = host.store().find("users", "uid", "52001").get("icon").getAsString();
        // The part after the last '/' is the uploaded file's name. For example, "img/ab.png" gives
        // "ab.png", which must be a key in the uploads record.
        assertTrue(host.store().record("uploads").has(icon.substring(icon.lastIndexOf('/') + 1)));
        assertNotEquals(before, icon);
        assertEquals(icon, SharedPreUtil.getString("my_head_url").replaceAll("^.*?(img/)", "img/"));
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("头像上传成功"), 10_000));

        // 拍照: the camera's shot is cropped the same way and becomes the avatar
        ShadowToast.reset();
        host.tap(R.id.rl_user_head);
        host.tapInDialog("拍照");
        host.cameraShot(400);
        assertTrue(host.runUntil(() -> host.topIs(CropImageActivity.class), 10_000));
        host.tap(AppHost.withText(host.top().getWindow().getDecorView(), "完成"));
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("头像上传成功"), 15_000));
        String album = icon;
        icon = host.store().find("users", "uid", "52001").get("icon").getAsString();
        assertNotEquals(album, icon);
        assertTrue(host.store().record("uploads").has(icon.substring(icon.lastIndexOf('/') + 1)));
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(HealthRecordNewActivity.class), 10_000));
        String shown = shownPicture(host.top().findViewById(R.id.civ_user_head));
        assertTrue(shown, shown.endsWith(icon));
    }

    /** The address the picture view was last asked to show (the model of its Glide request). */
    private static String shownPicture(View view) throws ReflectiveOperationException {
        // getDeclaredField looks only in the tag's own class and not in its superclasses, so a
        // different request class throws NoSuchFieldException.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }
}
