/*
 * Requests Android runtime permissions through RxPermissions and reports the outcome to a
 * RequestPermission callback. requestPermission drops blank and already-granted names, calls
 * onRequestPermissionGranted at once if nothing remains, and otherwise asks for the rest,
 * reporting granted once every one of them is granted and a denial for each refused one. The named
 * helpers pass fixed permission sets to it.
 */
package com.melmerio.person_comm_library.util;

import android.Manifest;

import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PermissionUtil {

    public final static String TAG = "Permission";

    private PermissionUtil() {

    }

    /**
     * 权限抽取
     */
    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions, String... permissions) {
        // With no permissions the method returns without calling any callback, so the caller gets
        // no answer at all.
        if (permissions == null || permissions.length == 0) {
            return;
        }

        // 申请的权限数组
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            // Blank names are skipped, so arguments that are all blank leave the list empty and go
            // straight to onRequestPermissionGranted.
            if (StringUtil.isNotEmpty(permission) && !rxPermissions.isGranted(permission)) {
                list.add(permission);
            }
        }
        if (list.size() == 0) {
            // 用户之前已经同意过权限，直接执行下面的程序
            requestPermission.onRequestPermissionGranted();
        } else {
            // 这里就会弹出Dialog
            final int total = list.size();
            // A one-element array serves as a counter the anonymous Action1 can change, since
            // captured locals must be effectively final.
            final int[] grantedCount = {0};
            rxPermissions.requestEach(list.toArray(new String[list.size()]))
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            // requestEach emits one Permission per requested name. With two names,
                            // both granted brings the counter to 2 and granted fires once; one
                            // granted and one refused stops the counter at 1, so granted never
                            // fires and one denial callback fires instead.
                            if (permission.granted) {
                                LogUtil.d(TAG, "permission.name` is granted !");
                                if (++grantedCount[0] == total) {
                                    requestPermission.onRequestPermissionGranted();
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                LogUtil.d(TAG, "Denied permission without ask never again");
                                // A rationale flag means the user refused but can still be asked
                                // again.
                                requestPermission.onRequestPermissionDenied();
                            } else {
                                LogUtil.d(TAG, "Denied permission with ask never again Need to go to the settings");
                                // Without the rationale flag the refusal is permanent and only the
                                // system settings can grant it, so the permission name is passed
                                // on for that.
                                requestPermission.onRequestPermissionNeverDenied(permission.name);
                            }
                        }
                    });
        }
    }

    /**
     * 相机权限
     */
    public static void launchCamera(final RequestPermission requestPermission, RxPermissions rxPermissions) {
        // Two permissions are asked together; granted is reported once, only when both are granted.
        requestPermission(requestPermission, rxPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * SD卡读写权限
     */
    public static void externalStorage(final RequestPermission requestPermission, RxPermissions rxPermissions) {
        // Storage alone; this and the wrappers below each ask for a single permission and report
        // through the same callbacks.
        requestPermission(requestPermission, rxPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 发短信
     */
    public static void sendSms(final RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions, Manifest.permission.SEND_SMS);
    }

    /**
     * 拨打电话
     */
    public static void callPhone(final RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions, Manifest.permission.CALL_PHONE);
    }

    /**
     * 读取手机权限
     */
    public static void readPhonestate(final RequestPermission requestPermission, RxPermissions rxPermissions) {
        requestPermission(requestPermission, rxPermissions, Manifest.permission.READ_PHONE_STATE);
    }


    /**
     * Granted fires at most once per request; the two denial methods can each fire once per
     * refused permission.
     */
    public interface RequestPermission {
        void onRequestPermissionGranted();

        void onRequestPermissionDenied();

        void onRequestPermissionNeverDenied(String permission);
    }

}
