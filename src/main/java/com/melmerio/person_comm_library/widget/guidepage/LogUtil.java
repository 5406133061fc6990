/*
 * Wraps Log.e.
 */
package com.melmerio.person_comm_library.widget.guidepage;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        // String.valueOf passes the text "null" instead of a null message.
        Log.e(tag, String.valueOf(msg));
    }
}
