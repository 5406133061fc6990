/*
 * Sends Tinker's warning and error log calls to Android logcat at the matching level, formatting
 * each message with its arguments.
 */
package com.melmerio.core.support.tinker;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Tinker 日志输出到 logcat
 */
public class TinkerLogImp implements TinkerLog.TinkerLogImp {

    @Override
    public void w(String tag, String msg, Object... obj) {
        Log.w(tag, format(msg, obj));
    }

    @Override
    public void e(String tag, String msg, Object... obj) {
        Log.e(tag, format(msg, obj));
    }

    private static String format(String msg, Object... obj) {
        // Without arguments the message is used as-is, so a literal '%' in it cannot break
        // String.format.
        return obj == null || obj.length == 0 ? msg : String.format(msg, obj);
    }
}
