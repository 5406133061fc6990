/*
 * Stand-in for Tinker (<= 1.9.13) com.tencent.tinker.lib.util.TinkerLog (hot-fix runtime; the
 * matching API is not served). Own code: formats the message and hands it to the installed
 * TinkerLogImp, or to android.util.Log when none is installed.
 */
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {

    /** Where Tinker's log lines go. */
    public interface TinkerLogImp {
        void w(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);
    }

    private static TinkerLogImp imp;

    public static void setTinkerLogImp(TinkerLogImp logImp) {
        imp = logImp;
    }

    public static void w(String tag, String format, Object... obj) {
        if (imp != null) {
            imp.w(tag, format, obj);
        } else {
            Log.w(tag, format(format, obj));
        }
    }

    public static void e(String tag, String format, Object... obj) {
        if (imp != null) {
            imp.e(tag, format, obj);
        } else {
            Log.e(tag, format(format, obj));
        }
    }

    private static String format(String format, Object... obj) {
        return obj == null || obj.length == 0 ? format : String.format(format, obj);
    }
}
