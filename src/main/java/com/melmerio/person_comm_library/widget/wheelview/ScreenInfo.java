/*
 * Captures the default display's width and height in pixels once, when built from an Activity, and
 * returns those stored values afterwards.
 */
package com.melmerio.person_comm_library.widget.wheelview;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸(像素)
 */
public class ScreenInfo {
    private int width;
    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics are read only here, so a later rotation or window resize is not reflected in
        // the getters.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
