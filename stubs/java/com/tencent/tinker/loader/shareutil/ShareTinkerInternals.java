/*
 * Stand-in for Tinker (<= 1.9.13) com.tencent.tinker.loader.shareutil.ShareTinkerInternals
 * (hot-fix runtime; the matching API is not served). Own code written from the project's callers.
 */
package com.tencent.tinker.loader.shareutil;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ShareTinkerInternals {

    public static boolean isNullOrNil(String s) {
        return s == null || s.length() == 0;
    }

    /** Kills this app's other processes (same uid, other pid). */
    public static void killAllOtherProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                Process.killProcess(info.pid);
            }
        }
    }

    /** Records in the "tinker_share_config" preferences that hot-fix is disabled. */
    public static void setTinkerDisableWithSharedPreferences(Context context) {
        context.getSharedPreferences("tinker_share_config", Context.MODE_MULTI_PROCESS)
                .edit().putBoolean("tinker_enable", false).commit();
    }
}
