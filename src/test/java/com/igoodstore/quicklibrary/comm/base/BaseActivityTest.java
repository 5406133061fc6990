package com.igoodstore.quicklibrary.comm.base;

import static com.melmerio.AppHost.texts;
import static com.melmerio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.igoodstore.quicklibrary.comm.view.TitleHeaderBar;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.view.plastic.PlasticActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;
import stubs.server.TestBackend;

/**
 * The base activity's build order and the presenter round trip it starts, through the medical
 * aesthetics home (PlasticActivity: views found in onAfterSetContentLayout, its own title bar
 * colour in initToolBar, the presenter's request from initView under a skeleton and a wait dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Started once for the class and shared by both tests; firstAestheticsDoctor reads the
     * expected name from it.
     */
    private static Store store;
    private ActivityController<PlasticActivity> controller;

    @BeforeClass
    public static void backend() throws Exception {
        store = TestBackend.start().store();
    }

    @After
    public void close() {
        // Null when a test has already destroyed its own screen, so the activity is not destroyed
        // twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theScreenIsBuiltInOrderThenItsPresenterFillsIt() throws Exception {
        // Only onCreate runs here, so the assertions below see the state before start and resume.
        controller = Robolectric.buildActivity(PlasticActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlasticActivity.class)).create();
        PlasticActivity screen = controller.get();

        TitleHeaderBar bar = screen.findViewById(R.id.ToolsBar);
        assertTrue(texts(bar).contains(screen.getString(R.string.plastic_class)));
        assertEquals(screen.getResources().getColor(R.color.plastic_color),
                ((ColorDrawable) bar.getRl_title().getBackground()).getColor());
        // the request is under way: wait dialog up, the skeleton in the content's place
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // The content root is absent while the skeleton stands in its place; it appears only once
        // the presenter's answer is in.
        assertNull(screen.findViewById(R.id.root_plastic));

        // Running the remaining lifecycle lets the request's answer be handled on the main looper.
        controller.start().postCreate(null).resume().visible();
        // waitFor runs the main looper for up to 10 s until the content root exists.
        waitFor("the content back", () -> screen.findViewById(R.id.root_plastic) != null);
        assertFalse(wait.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nsv_plastic).getVisibility());
        assertEquals(firstAestheticsDoctor(), ((TextView) screen.findViewById(R.id.tv_doc_name)).getText().toString());
    }

    @Test
    public void aScreenLeftBeforeItsAnswerTakesTheAnswerWithoutCrashing() throws Exception {
        controller = Robolectric.buildActivity(PlasticActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlasticActivity.class)).create().start().resume();
        Dialog wait = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        // Cleared so the @After method does not destroy the screen a second time.
        controller = null;
        assertFalse(wait.isShowing());
        // the presenter's answer arrives after onDestroy (an uncaught error would end the process)
        long end = System.currentTimeMillis() + 1500;
        waitFor("the answer", () -> System.currentTimeMillis() > end);
        assertFalse(wait.isShowing());
    }

    private static String firstAestheticsDoctor() {
        synchronized (store) {
            for (JsonElement e : store.table("doctors")) {
                // The first doctor row with ym_codes is the name the screen is expected to show.
                if (e.getAsJsonObject().has("ym_codes")) {
                    return e.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        throw new AssertionError("no aesthetics doctor in the data");
    }
}
