/*
 * Reads and writes key-value settings in one private preferences file, and every method goes
 * through sp() to open it. Writes use apply(), which updates memory at once and saves to disk in
 * the background, so a read right after a write already sees the new value. The overloads without
 * a Context pass null down to the Context versions. The named accessors at the end wrap fixed keys
 * so callers never spell the key strings themselves.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.igoodstore.quicklibrary.BaseApplication;

/**
 * SharedPreferences 存取。所有方法用同一个文件；不带 Context 的方法用应用上下文。
 * 字符串读取不会返回 null（没有存过时返回默认值，默认值为 null 时返回 ""）。
 */
public class SharedPreUtil {

    /**
     * 文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * This is only a prefix: the uid is appended to it, so each user gets a separate entry, for
     * uid 42 the key ending in _42.
     */
    private static final String KEY_LOCAL_MAX_PID = "key_local_max_pid_";
    private static final String KEY_CAR_REPORT_URL = "key_car_report_url";
    private static final String KEY_FREE_CARD_URL = "key_free_card_url";
    private static final String KEY_MALL_SHOW_URL = "key_mall_show_url";
    private static final String KEY_PROVINCE = "key_province";
    private static final String KEY_USER_PHONE = "key_user_phone";
    private static final String KEY_IS_NEW_USER = "key_is_new_user";
    private static final String KEY_NEED_PACKAGE_DIALOG = "key_need_package_dialog";

    private static SharedPreferences sp(Context context) {
        // A null context falls back to the application context, and this is what lets the
        // overloads without a Context pass null.
        Context ctx = context != null ? context : BaseApplication.getAppContext();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    // ---------- 带 Context ----------

    public static String getString(Context context, String key, String defValue) {
        String value = sp(context).getString(key, defValue);
        // Android returns defValue when the key is absent, so a null default would reach this
        // point; it is turned into an empty string instead.
        return value != null ? value : "";
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * In this class only getLocalMaxPid reads int values back; it reads the key it builds itself.
     */
    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    // ---------- 不带 Context ----------

    public static String getString(String key, String defValue) {
        return getString(null, key, defValue);
    }

    /**
     * 没有存过时返回 ""
     */
    public static String getString(String key) {
        return getString(null, key, "");
    }

    public static void putString(String key, String value) {
        // Named put rather than set, but it writes exactly as setString does, through the
        // application context.
        setString(null, key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean(null, key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        setBoolean(null, key, value);
    }

    // ---------- 具体的值 ----------

    /**
     * 用户 uid 已收到的最大推送消息 id，没有时为 0
     */
    public static int getLocalMaxPid(Context context, String uid) {
        // Reads the value saved by setLocalMaxPid under the per-user key; a uid that was never
        // saved yields 0, and a null uid is concatenated as the text null and so forms a key of
        // its own.
        return sp(context).getInt(KEY_LOCAL_MAX_PID + uid, 0);
    }

    public static void setLocalMaxPid(Context context, String uid, int pid) {
        sp(context).edit().putInt(KEY_LOCAL_MAX_PID + uid, pid).apply();
    }

    public static String getCarReportUrl(Context context) {
        // Passing an empty default means a missing value comes back as "" rather than null; the
        // other URL, province and phone getters below work the same way.
        return getString(context, KEY_CAR_REPORT_URL, "");
    }

    public static void setCarReportUrl(Context context, String url) {
        setString(context, KEY_CAR_REPORT_URL, url);
    }

    public static String getFreeCardUrl(Context context) {
        return getString(context, KEY_FREE_CARD_URL, "");
    }

    public static void setFreeCardUrl(Context context, String url) {
        setString(context, KEY_FREE_CARD_URL, url);
    }

    public static String getMallShowUrl(Context context) {
        return getString(context, KEY_MALL_SHOW_URL, "");
    }

    public static void setMallShowUrl(Context context, String url) {
        setString(context, KEY_MALL_SHOW_URL, url);
    }

    public static String getProvince(Context context) {
        return getString(context, KEY_PROVINCE, "");
    }

    public static String getUserPhone(Context context) {
        return getString(context, KEY_USER_PHONE, "");
    }

    public static void setIsNewUser(Context context, boolean isNewUser) {
        setBoolean(context, KEY_IS_NEW_USER, isNewUser);
    }

    public static void setNeddPackageDiaglog(Context context, boolean need) {
        setBoolean(context, KEY_NEED_PACKAGE_DIALOG, need);
    }
}
