/*
 * Seeds the video table so that PlasticVideoListActivity has more than one page, then checks the
 * first page, load-more, the end footer and a refresh back to page one. A second test opens
 * RecipeProcessProgressActivity for a prescription with no progress and checks the empty view. The
 * rows are added before each test and removed after it, so the store looks like the data file
 * again.
 */
package com.igoodstore.quicklibrary.comm.base;

import static com.melmerio.AppHost.texts;
import static com.melmerio.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.TestSession;
import com.melmerio.person_comm_library.view.buyrecipe.RecipeProcessProgressActivity;
import com.melmerio.person_comm_library.view.plastic.PlasticVideoListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Store;
import stubs.server.TestBackend;

/** The list base's refresh and load-more contract, through the project's list screens and their presenters. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecycleViewActivityTest {
    /** Videos added to the two of the data file: a full page of 10 and 3 more. */
    private static final int ADDED = 11;
    private static Store store;
    private ActivityController<?> controller;

    @BeforeClass
    public static void backend() throws Exception {
        store = TestBackend.start().store();
    }

    @Before
    public void moreVideos() {
        // Adds T1 to T11. With the two rows already in the data file, this gives 13 in total: a
        // first page of 10 and 3 more.
        for (int i = 1; i <= ADDED; i++) {
            JsonObject v = new JsonObject();
            // The ids are predictable, so close can delete exactly these rows.
            v.addProperty("id", "T" + i);
            v.addProperty("title", "测试视频" + i);
            v.addProperty("summary", "");
            v.addProperty("imageurl", "");
            v.addProperty("long_time", "01:00");
            v.addProperty("add_time", "2018-06-01");
            // Each add is done under the store's lock, which the backend's handler threads also
            // use.
            synchronized (store) {
                store.table("ym_video_list").add(v);
            }
        }
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Removes the added rows so later tests, which share the static store, see only the data
        // file's rows.
        synchronized (store) {
            for (int i = 1; i <= ADDED; i++) {
                store.delete("ym_video_list", "id", "T" + i);
            }
        }
    }

    @Test
    public void refreshShowsPageOneScrollingLoadsTheRestAndRefreshStartsOver() throws Exception {
        // setup runs create, start, resume and visible in one call, so the first page request
        // starts at once.
        controller = Robolectric.buildActivity(PlasticVideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlasticVideoListActivity.class)).setup();
        PlasticVideoListActivity screen = (PlasticVideoListActivity) controller.get();
        RecyclerView list = screen.findViewById(R.id.Base_Recycleview);
        waitFor("page 1", () -> screen.getAdapter().getData().size() == 10);
        assertTrue(texts(list).contains("医学美容入门：认识皮肤"));

        // Scrolling to the last row is what makes the list ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 13 = 10 from page one plus the remaining 3.
        waitFor("page 2", () -> screen.getAdapter().getData().size() == 13);
        // A second scroll to the end, with nothing more to load, shows the end footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).contains("没有更多数据了"));

        // A refresh starts again at page one, so the data drops back to 10 rows and the end footer
        // goes away.
        screen.doRefresh();
        waitFor("page 1 again", () -> screen.getAdapter().getData().size() == 10);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("医学美容入门：认识皮肤", screen.getAdapter().getData().get(0).getTitle());
        assertFalse(texts(list).contains("没有更多数据了"));
    }

    @Test
    public void aFirstPageWithoutDataShowsTheEmptyView() throws Exception {
        // The progress screen needs a logged-in user before it can ask for its data.
        TestSession.signIn();
        // the seeded prescription's decoction has no progress yet (40001)
        controller = Robolectric.buildActivity(RecipeProcessProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecipeProcessProgressActivity.class)
                        .putExtra("linsi_content", "R1001")).setup();
        RecipeProcessProgressActivity screen = (RecipeProcessProgressActivity) controller.get();
        RecyclerView list = screen.findViewById(R.id.Base_Recycleview);
        waitFor("the empty view", () -> texts(list).contains("暂无数据"));
        // An empty first page leaves the adapter with no items; the empty view takes their place.
        assertEquals(0, screen.getAdapter().getData().size());
    }
}
