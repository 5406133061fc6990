/*
 * Walks from the main screen's third tab through settings and the about page to the suggestion
 * form. It then checks the form's two outcomes against the latest toast and the store's feedback
 * table. An empty send must show a toast and store nothing; a written one must add a single row
 * with the user's uid and text, then show the thanks toast.
 */
package com.melmerio.person.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melmerio.AppHost;
import com.melmerio.app.view.activity.user.AboutActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.user.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings' about page shows the service's contacts; a suggestion from it (关于 -> 意见建议): an empty one is
 * refused, a written one is stored for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {
    /**
     * Created fresh for the test and closed after it; it owns the backend, its store and the UI
     * driving.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anEmptySuggestionIsRefusedAndAWrittenOneIsStored() {
        // Logs in as the fixture user whose uid, 52001, the stored feedback row must carry.
        host.startLoggedIn();
        host.tab(2);
        host.tap(R.id.my_set);
        assertTrue(host.runUntil(() -> host.topIs(SettingActivity.class), 10_000));
        host.tap(R.id.tv_about);
        assertTrue(host.runUntil(() -> host.topIs(AboutActivity.class), 10_000));
        // with the service's contact lines
        assertTrue(host.runUntil(() -> "service@melmerio.example".equals(host.text(R.id.email)), 10_000));
        // no Melmerio action bar: the page's own title bar sits at the top of the window
        int[] at = new int[2];
        // A y of 0 in window coordinates means nothing sits above the page's own title bar.
        host.top().findViewById(R.id.ib_title).getLocationInWindow(at);
        assertEquals(0, at[1]);
        assertEquals(null, ((AboutActivity) host.top()).getSupportActionBar());
        host.tap(R.id.id_hospital_suggestion);
        assertTrue(host.runUntil(() -> host.topIs(SuggestionActivity.class), 10_000));
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));

        host.tap(R.id.id_send_suggestion);
        // The refusal toast is checked right after the tap, with no wait, so the empty check must
        // happen before any request is made.
        assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, host.store().table("feedback").size());

        ((TextView) host.top().findViewById(R.id.id_suggestion_content)).setText("希望能增加夜间问诊");
        host.tap(R.id.id_send_suggestion);
        // Submission goes through the backend, so the stored row is polled for rather than checked
        // at once.
        assertTrue(host.runUntil(() -> host.store().table("feedback").size() == 1, 10_000));
        assertEquals("52001", host.store().table("feedback").get(0).getAsJsonObject().get("uid").getAsString());
        assertEquals("希望能增加夜间问诊", host.store().table("feedback").get(0).getAsJsonObject().get("advice").getAsString());
        // The thanks toast is polled for too, since it follows the backend's reply.
        assertTrue(host.runUntil(() -> "反馈成功，感谢您的意见".equals(ShadowToast.getTextOfLatestToast()), 10_000));
    }
}
