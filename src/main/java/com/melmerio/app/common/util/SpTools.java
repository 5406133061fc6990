/*
 * Wraps the shared preference helper. While a user is logged in, the login flag and the three
 * account keys are answered from the in-memory session in PersonAppHolder.CacheData. Every other
 * key, and those keys when logged out, go to SharedPreUtil as usual.
 */
package com.melmerio.app.common.util;

import android.content.Context;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.person_comm_library.PersonAppHolder;

/**
 * 旧版的 SharedPreferences 存取，与 SharedPreUtil 用同一个文件。
 * 旧版登录页已由新版 LoginActivity 代替，所以旧版的登录状态（key_is_login、key_user_id、key_access_token、key_user_name）
 * 读的是新版登录保存的账号。
 */
public class SpTools extends SharedPreUtil {

    private static final String KEY_IS_LOGIN = "key_is_login";
    private static final String KEY_USER_ID = "key_user_id";
    private static final String KEY_ACCESS_TOKEN = "key_access_token";
    private static final String KEY_USER_NAME = "key_user_name";
    private static final String KEY_PROVINCE = "key_province";

    public static String getString(Context context, String key, String defValue) {
        // For example, getString(ctx, "key_user_id", "0") returns the session uid when logged in,
        // and otherwise the stored value or "0".
        if (KEY_USER_ID.equals(key) && isUserLogin(context)) {
            return PersonAppHolder.CacheData.getUid();
        }
        if (KEY_ACCESS_TOKEN.equals(key) && isUserLogin(context)) {
            return PersonAppHolder.CacheData.getAccessToken();
        }
        if (KEY_USER_NAME.equals(key) && isUserLogin(context)) {
            return PersonAppHolder.CacheData.getUserName();
        }
        return SharedPreUtil.getString(context, key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (KEY_IS_LOGIN.equals(key)) {
            // For this key the stored value and defValue are ignored.
            return isUserLogin(context);
        }
        return SharedPreUtil.getBoolean(context, key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        if (KEY_IS_LOGIN.equals(key)) {
            // Updates the session flag and also writes the file, although getBoolean reads only
            // the session for this key.
            PersonAppHolder.CacheData.setLogi(value);
        }
        SharedPreUtil.setBoolean(context, key, value);
    }

    public static int getInt(Context context, String key, int defValue) {
        // A null context falls back to the application context, and the value is read straight
        // from FILE_NAME.
        Context ctx = context != null ? context : com.igoodstore.quicklibrary.BaseApplication.getAppContext();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static boolean isUserLogin(Context context) {
        return PersonAppHolder.CacheData.isLogin();
    }

    public static String getUid(Context context) {
        // Goes through getString, so a logged-in user gets the session uid, and a logged-out user
        // with nothing stored gets an empty string.
        return getString(context, KEY_USER_ID, "");
    }

    public static String getAccess_Token(Context context) {
        return getString(context, KEY_ACCESS_TOKEN, "");
    }

    public static void setProvince(Context context, String province) {
        setString(context, KEY_PROVINCE, province);
    }
}
