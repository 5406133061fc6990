/*
 * Reports Tinker crash-protection events by writing a fixed error line to the Tinker log; it takes
 * no other action.
 */
package com.melmerio.core.support.tinker;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Tinker 异常情况上报（记录到日志）
 */
public class TinkerReport {
    private static final String TAG = "Tinker.TinkerReport";

    /**
     * Xposed 引起的崩溃，补丁已清除
     */
    public static void onXposedCrash() {
        TinkerLog.e(TAG, "xposed crash, tinker cleaned");
    }

    /**
     * 启动后快速崩溃，补丁已清除
     */
    public static void onFastCrashProtect() {
        TinkerLog.e(TAG, "fast crash protect, tinker cleaned");
    }
}
