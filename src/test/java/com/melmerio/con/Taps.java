package com.melmerio.con;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.TextVisitServer;

/**
 * A user's hands on the consultation screens: the start of every job (a later start, logged in on
 * the login page that the user-centre tab opens), taps that wait a moment as a user does (the
 * screens drop a second tap within a second), taps on home rows further down and on list rows
 * (the lists hear touches, not clicks).
 */
public final class Taps {

    /** Starts the app (guide seen before), logs the seeded user in and returns to the home tab. */
    public static WorkMainActivity startLoggedIn(AppHost host) {
        SharedPreUtil.putString("guidepage", "yes");
        host.launch();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 20_000));
        WorkMainActivity main = (WorkMainActivity) host.top();
        tab(host, main, 2);
        assertTrue(host.login("13800000001", "123456"));
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        tab(host, main, 0);
        return main;
    }

    /** Taps a tab of the main screen (0 home, 1 records, 2 user centre). */
    public static void tab(AppHost host, WorkMainActivity main, int index) {
        ((CommonTabLayout) main.findViewById(R.id.comm_tl_main)).getTabView(index).performClick();
        host.run(300);
    }

    /** The user takes a moment before a tap. */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Taps the view of that id on the top screen, scrolling its lists down until it shows. */
    public static void tap(AppHost host, int id) {
        pause();
        for (int i = 0; i < 40; i++) {
            View v = host.top().findViewById(id);
            if (v != null && v.isShown()) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            scroll(host.top().getWindow().getDecorView());
            host.run(100);
        }
        throw new AssertionError("not shown: " + host.top().getResources().getResourceName(id));
    }

    private static void scroll(View v) {
        if (v instanceof RecyclerView && v.isShown()) {
            ((RecyclerView) v).scrollBy(0, 600);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The row view of that adapter position, the list laid out with it shown. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 2000), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + Math.max(list.getHeight(), 2000));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown", holder != null);
        return holder.itemView;
    }

    /** Taps the row of that adapter position in the list (a finger down and up on its middle). */
    public static void tapRow(AppHost host, RecyclerView list, int position) {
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

    /** The host's text-visit stand-in, to play the doctor (AppHost keeps it to itself). */
    public static TextVisitServer textVisit(AppHost host) {
        return ReflectionHelpers.getField(host, "textVisit");
    }

    /** Taps the button with that text in the dialog shown last. */
    public static void tapInDialog(AppHost host, String text) {
        pause();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertTrue("no " + text + " in " + texts(dialog.getWindow().getDecorView()), button != null);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root whose text is that, or null. */
    private static View withText(View root, String text) {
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

    /** The texts of the visible text views under root, depth first. */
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

    private Taps() {
    }
}
