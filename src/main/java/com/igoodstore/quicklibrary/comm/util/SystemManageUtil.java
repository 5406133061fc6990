/*
 * Groups independent static helpers over Android system services: connectivity, display metrics,
 * runtime permissions, settings screens, package queries, the input method and the clipboard.
 * Every method except getVersionName takes the caller's Context or Activity and looks up what it
 * needs on each call. getVersionName uses the application context, so it needs no argument.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.igoodstore.quicklibrary.BaseApplication;

/**
 * 系统相关：网络、权限、软键盘、尺寸、版本等
 */
public class SystemManageUtil {

    /**
     * 是否有可用网络
     */
    public static boolean checkNetWorkStatue(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, and that case is reported as no network.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the currently active default network is checked, and it must be connected, not
        // merely connecting.
        return info != null && info.isConnected();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 is
        // 15.5, giving 15, and 3 dp at 1.33 is 3.99 + 0.5 = 4.49, giving 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 相机和存储权限：0 都有，1 缺相机，2 缺存储，3 都缺
     */
    public static int getPermissionState(Activity activity) {
        boolean camera = activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean storage = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // The order matters. Once the both-granted and camera-missing cases are handled, a granted
        // camera can only mean storage is missing (2), and whatever remains has both missing (3).
        if (camera && storage) {
            return 0;
        } else if (!camera && storage) {
            return 1;
        } else if (camera) {
            return 2;
        }
        return 3;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Activity activity) {
        // Looks up the framework dimension by name; getIdentifier returns 0 when it is not found,
        // which gives a height of 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 打开本应用的设置页（授权）
     */
    public static void getToSettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 本应用的版本名，取不到时为 ""
     */
    public static String getVersionName() {
        Context context = BaseApplication.getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName may be absent from the manifest, so null becomes an empty string; the
            // catch covers a package name the manager cannot find.
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 打开定位设置
     */
    public static void gotoLocationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 收起软键盘
     */
    public static void hideForcedSoftInput(Context context, View view) {
        // The view is needed only for its window token, which identifies the window whose keyboard
        // should close; without a view the method does nothing.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘
     */
    public static void showForcedSoftInput(Context context, EditText editText) {
        // Focus is requested first because the input method attaches to the focused view.
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 复制文字到剪贴板
     */
    public static void initClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The label only describes the clip. The clipboard holds one primary clip, so this
            // replaces whatever was copied before.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isAppInstall(Context context, String packageName) {
        try {
            // The lookup succeeding is the answer and the returned info is discarded; a missing
            // package throws NameNotFoundException, which maps to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否为平板（大屏）
     */
    public static boolean isPad(Context context) {
        // The size bits are masked out of screenLayout and compared as ordered values, so both
        // large and xlarge screens count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
