/*
 * Keeps Tinker setup state in static fields for the whole process: the ApplicationLike, the
 * default uncaught exception handler, an installed flag and a retry flag. initFastCrashProtect and
 * installTinker each check their own field, so repeated calls after the first do nothing.
 */
package com.melmerio.core.support.tinker;

import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.app.ApplicationLike;

/**
 * Tinker 的初始化入口：保存 ApplicationLike，安装崩溃保护，只安装一次 Tinker。
 */
public class TinkerManager {
    private static final String TAG = "Tinker.TinkerManager";

    private static ApplicationLike applicationLike;
    private static TinkerUncaughtExceptionHandler uncaughtExceptionHandler;
    private static boolean isInstalled = false;
    private static boolean upgradeRetryEnable = false;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    public static ApplicationLike getTinkerApplicationLike() {
        return applicationLike;
    }

    /**
     * 安装全局未捕获异常处理（快速崩溃保护），只装一次
     */
    public static void initFastCrashProtect() {
        if (uncaughtExceptionHandler == null) {
            // Replaces the process-wide default handler; the null check keeps it to a single
            // installation.
            uncaughtExceptionHandler = TinkerUncaughtExceptionHandler.getInstance();
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
    }

    /**
     * 补丁升级失败后是否重试
     */
    public static void setUpgradeRetryEnable(boolean enable) {
        // The value is only stored in a static field here.
        upgradeRetryEnable = enable;
    }

    /**
     * 安装 Tinker，重复调用时什么也不做
     */
    public static void installTinker(ApplicationLike appLike) {
        if (isInstalled) {
            TinkerLog.w(TAG, "install tinker, but has installed, ignore");
            return;
        }
        // The flag is set only after install returns, so an exception from install leaves it false
        // and a later call tries again.
        TinkerInstaller.install(appLike);
        isInstalled = true;
    }
}
