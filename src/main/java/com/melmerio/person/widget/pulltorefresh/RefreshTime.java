/*
 * Keeps the last refresh time as a string in the app's private "refresh_time" preferences file
 * under one key. Both methods open that same file through the given Context, so every caller reads
 * and writes one shared value.
 */
package com.melmerio.person.widget.pulltorefresh;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 上次刷新的时间(存在SharedPreferences里)
 */
public class RefreshTime {
    private static final String PRE_NAME = "refresh_time";
    private static final String KEY = "last_refresh_time";

    public static String getRefreshTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no time has been saved yet.
        return preferences.getString(KEY, "");
    }

    public static void setRefreshTime(Context context, String time) {
        SharedPreferences preferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getRefreshTime right after this already sees the new value.
        preferences.edit().putString(KEY, time).apply();
    }
}
