/*
 * Wraps android.util.Log so that all output can be switched off through the public DEBUG flag,
 * which any caller can change at run time. String.valueOf turns a null message into the text null.
 */
package com.igoodstore.quicklibrary.comm.util.log;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    /**
     * 是否输出日志
     */
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
