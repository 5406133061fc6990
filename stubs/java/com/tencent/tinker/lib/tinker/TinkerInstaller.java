/*
 * Stand-in for Tinker (<= 1.9.13) com.tencent.tinker.lib.tinker.TinkerInstaller (hot-fix runtime;
 * the matching API is not served; not rebuilt). Own code: installs nothing and applies no patch;
 * each call only logs that no patching happened.
 */
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerInstaller {

    private static final String TAG = "Tinker.TinkerInstaller";

    /** Sets up Tinker for the application; no patch is loaded. */
    public static Tinker install(ApplicationLike applicationLike) {
        TinkerLog.w(TAG, "install: hot-fix is not available, no patch is loaded");
        return Tinker.with(applicationLike.getApplication());
    }

    /** The patch is not applied. */
    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        TinkerLog.w(TAG, "onReceiveUpgradePatch: hot-fix is not available, patch %s not applied", patchLocation);
    }

    /** There is no patch to clean. */
    public static void cleanPatch(Context context) {
        TinkerLog.w(TAG, "cleanPatch: no patch installed");
    }

    public static void setLogIml(TinkerLog.TinkerLogImp imp) {
        TinkerLog.setTinkerLogImp(imp);
    }
}
