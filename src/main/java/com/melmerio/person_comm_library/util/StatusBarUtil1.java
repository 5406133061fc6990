/*
 * Sets up an edge-to-edge status bar: immersive colors the bar and lets the layout run beneath it,
 * darkMode switches icon darkness, and setPaddingSmart pushes a view's content below the bar. Each
 * method adds to the existing system UI flags rather than replacing them, so immersive and
 * darkMode can be called in either order.
 */
package com.melmerio.person_comm_library.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到状态栏下，状态栏着色，深色图标
 */
public class StatusBarUtil1 {

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void immersive(Activity activity) {
        immersive(activity, Color.TRANSPARENT);
    }

    /**
     * 内容延伸到状态栏下，状态栏为 color
     */
    public static void immersive(Activity activity, int color) {
        Window window = activity.getWindow();
        // A color set with setStatusBarColor only shows when the translucent flag is cleared and
        // the window draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 状态栏图标用深色（dark 为 true）或浅色
     */
    public static void darkMode(Activity activity, boolean dark) {
        // The light status bar flag exists from Android M; on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 顶部留出状态栏的高度，避免内容被状态栏盖住（固定高度的控件同时加高）
     */
    public static void setPaddingSmart(Context context, View view) {
        int statusBarHeight = Tools.getStatusBar_Height(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height above 0 is increased; match_parent and wrap_content are negative
        // constants, and a wrap_content view grows from the added padding anyway.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        // Each call adds the height again, so call it once per view.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
