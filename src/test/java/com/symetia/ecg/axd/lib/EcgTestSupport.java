package com.symetia.ecg.axd.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.ecg.HealthEcgActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.interceptor.HasSignParamsInterceptor;
import com.melmerio.person_comm_library.util.Tools;
import com.symetia.ecg.axd.lib.collect.userInterface.EcgCollectActivity;
import com.symetia.ecg.axd.lib.settings.ECGGlobalSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Interceptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the ECG tests share. */
public final class EcgTestSupport {

    /** The SDK settings as the app makes them at start (OriginalApplication.initEcgData). */
    public static void appSettings() {
        ECGGlobalSettings.setSDKMode(0);
        ECGGlobalSettings.setAppId("ECG_APP_ID_PLACEHOLDER");
        ECGGlobalSettings.setAppSecret("ECG_APP_SECRET_PLACEHOLDER");
        ECGGlobalSettings.setEcgCardNo("ECG_CARD_NO_PLACEHOLDER");
        ECGGlobalSettings.setEcgCardKey("ECG_CARD_KEY_PLACEHOLDER");
    }

    /**
     * The seeded user signs in and the app caches the profile (as WorkMainPresent.getUserInfo does);
     * the home feed's ECG card opens HealthEcgActivity, where the user taps the start button: the
     * intent it opens the recording screen with (extras ecg_user_info and device_mac_list).
     */
    public static Intent collectIntentFromTheEcgCard() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        // what YytApplicationLike.onCreate and OriginalApplication.initOkhttp do when the
        // manifest's Application starts (the signing interceptor once per sandbox: OkGo is static)
        if (AppHolder.getApplication() != app) {
            AppHolder.setApplicationContext(app, app.getString(R.string.app_name));
            OkGo.init(app);
        }
        boolean signing = false;
        for (Interceptor interceptor : OkGo.getInstance().getOkHttpClient().interceptors()) {
            signing |= interceptor instanceof HasSignParamsInterceptor;
        }
        if (!signing) {
            OkGo.getInstance().addInterceptor(new HasSignParamsInterceptor.Builder().build());
        }
        TestSession.signIn();
        BaseTResp<List<UserInfoResp>> info = HttpFactory.getUserApi().getUserInfo().toBlocking().single();
        PersonAppHolder.CacheData.setUserInfoResp(info.getData().get(0));
        // Tools.isDoubleClick keeps the last tap in a static, and Robolectric restarts the clock
        // for each test
        Field lastClick = Tools.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        ActivityController<HealthEcgActivity> card =
                Robolectric.buildActivity(HealthEcgActivity.class, new Intent(app, HealthEcgActivity.class)).setup();
        card.get().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(card.get()).getNextStartedActivity();
        assertEquals(EcgCollectActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, while the recorder, OkHttp and
     * the timers work on their own threads, until done holds.
     */
    public static void idleUntil(String what, long timeoutMillis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private EcgTestSupport() {
    }
}
