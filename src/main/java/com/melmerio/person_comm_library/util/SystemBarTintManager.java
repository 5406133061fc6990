/*
 * Extends the tint manager with one setting, delegating status bar icon darkness to
 * StatusBarUtil1.darkMode.
 */
package com.melmerio.person_comm_library.util;

import android.app.Activity;

/**
 * 状态栏着色（见父类 com.readystatesoftware.systembartint.SystemBarTintManager），加上状态栏图标深浅
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

    public SystemBarTintManager(Activity activity) {
        super(activity);
    }

    /**
     * 状态栏图标用深色（darkmode 为 true）或浅色
     */
    public void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        // Does nothing below Android M, as darkMode returns early there.
        StatusBarUtil1.darkMode(activity, darkmode);
    }
}
