package com.melmerio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;


/**
 * What a user's finger does that AppHost has no call for: a tap on a list row (the lists hear
 * touches, not clicks), a tap where a view is shown and a tap on a main-screen tab; and the start that most jobs share: a later
 * start of the app, logged in on the login page that the user-centre tab opens.
 */
public final class RowTaps {

    /** Starts the app (guide seen before), logs the seeded user in and returns the main screen. */
    public static WorkMainActivity startLoggedIn(AppHost host) {
        SharedPreUtil.putString("guidepage", "yes");
        host.launch();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 20_000));
        WorkMainActivity main = (WorkMainActivity) host.top();
        tab(host, main, 2);
        assertTrue(host.login("13800000001", "123456"));
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        return main;
    }

    /** Taps a tab of the main screen (0 home, 1 records, 2 user centre). */
    public static void tab(AppHost host, WorkMainActivity main, int index) {
        ((CommonTabLayout) main.findViewById(R.id.comm_tl_main)).getTabView(index).performClick();
        host.run(300);
    }

    /**
     * Taps the row at that adapter position (header rows count) of the list, scrolled into view, a
     * moment after the last tap (the app drops a second tap within a second as a double tap).
     */
    public static void tapRow(AppHost host, RecyclerView list, int position) {
        list.scrollToPosition(position);
        host.run(1000);
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new IllegalStateException("row " + position + " is not shown in " + list);
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the view where it is shown (the touch goes to the screen, not the view). */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RowTaps() {
    }
}
