package com.melmerio;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds shown texts on a screen and taps them the way a finger does (list rows by a touch on the list). */
public final class Views {

    /** The shown text view under root whose text is exactly that, or null. */
    public static TextView text(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the activity shows that text. */
    public static boolean shows(Activity activity, String text) {
        return activity != null && text(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view: its nearest ancestor that takes taps, or else the list row it stands in. */
    public static void tap(View v) {
        View target = v;
        while (!target.hasOnClickListeners() && !(target.getParent() instanceof RecyclerView) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (target.hasOnClickListeners() || !(target.getParent() instanceof RecyclerView)) {
            target.performClick();
            return;
        }
        RecyclerView list = (RecyclerView) target.getParent();
        Rect r = new Rect();
        v.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(v, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    private Views() {
    }
}
