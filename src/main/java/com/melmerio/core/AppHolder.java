/*
 * Keeps the running application in static fields so code without a Context can reach it, its
 * version name and its debuggable flag. Until setApplicationContext runs, the getters return null,
 * an empty string or false instead of throwing.
 */
package com.melmerio.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * 持有当前应用，供没有 Context 的代码使用；由 YytApplicationLike 在启动时设置
 */
public class AppHolder {

    private static Application sApplication;
    private static String sAppName;

    public static void setApplicationContext(Application application, String appName) {
        sApplication = application;
        sAppName = appName;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getApplicationContext() {
        return sApplication == null ? null : sApplication.getApplicationContext();
    }

    /**
     * 当前应用的版本名，取不到时为空字符串
     */
    public static String getVersionName() {
        if (sApplication == null) {
            return "";
        }
        try {
            // Flags 0 asks the package manager for no extra sections. A missing package or any
            // other exception falls through to the empty string below.
            PackageInfo info = sApplication.getPackageManager().getPackageInfo(sApplication.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 是否为测试环境（可调试的构建）
     */
    public static boolean isIsDebugYyt() {
        // True only when the installed build carries FLAG_DEBUGGABLE in its application flags.
        return sApplication != null
                && (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
