package com.melmerio.m.melmerio.modular.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.view.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen as a user reaches it (a later start, logged in on the login page that the
 * user-centre tab opens), and the user's taps on its rows.
 */
public final class MainScreen {

    /** Starts the app, logs the seeded user in through the login page and returns to the home tab. */
    public static WorkMainActivity loggedIn(AppHost host) {
        SharedPreUtil.putString("guidepage", "yes");
        host.launch();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 20_000));
        WorkMainActivity main = (WorkMainActivity) host.top();
        ((CommonTabLayout) main.findViewById(R.id.comm_tl_main)).getTabView(2).performClick();
        assertTrue(host.runUntil(() -> host.topIs(LoginActivity.class), 10_000));
        assertTrue(host.login("13800000001", "123456"));
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        ((CommonTabLayout) main.findViewById(R.id.comm_tl_main)).getTabView(0).performClick();
        host.run(500);
        return main;
    }

    public static HomeNewFragment home(WorkMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeNewFragment) {
                return (HomeNewFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The user takes a moment before a tap (the screens drop taps within a second of the last). */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Taps a view, after a moment. */
    public static void tap(View view) {
        pause();
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of that adapter position, scrolled into the list's view (as the user scrolls to it). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown in " + list.getWidth() + "x" + list.getHeight(), holder != null);
        return holder.itemView;
    }

    /** Taps the row of that adapter position in the list (a finger down and up on its middle). */
    public static void tapRow(RecyclerView list, int position) {
        pause();
        View row = row(list, position);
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

    /** The texts of the visible text views under root (on screen or in a page beside it), depth first. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first view under root whose text is that, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private MainScreen() {
    }
}
