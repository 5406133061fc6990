/*
 * Gates two MallWebAcivity actions, getLocation and initLocation, behind the same three runtime
 * permissions: fine location, coarse location and phone state. Each WithCheck method runs its
 * action when all three are already held. If the system says a rationale is due, it asks the
 * activity to show one. Otherwise it requests the permissions under its own request code.
 * onRequestPermissionsResult uses that code to call the action, onNeverAskAgain or onDenied.
 */
package com.melmerio.person.view.activity.common;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MallWebAcivityPermissionsDispatcher {
    /**
     * Codes 1 and 2 tell the two flows apart in onRequestPermissionsResult. The proceed methods
     * repeat them as literals, so the values must stay in step.
     */
    private static final int REQUEST_GETLOCATION = 1;
    private static final String[] PERMISSION_GETLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};
    private static final int REQUEST_INITLOCATION = 2;
    private static final String[] PERMISSION_INITLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};

    private MallWebAcivityPermissionsDispatcher() {
    }

    static void getLocationWithCheck(MallWebAcivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
            target.getLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
            // The activity shows its explanation and then calls proceed to ask again or cancel to
            // deny.
            target.showRationaleFor(new GetLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GETLOCATION, REQUEST_GETLOCATION);
        }
    }

    static void initLocationWithCheck(MallWebAcivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
            target.initLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOCATION)) {
            target.showRationaleFor(new InitLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
        }
    }

    /**
     * Takes the request code and grant results from the activity's own result callback. Codes
     * other than 1 and 2 reach default and are ignored.
     */
    static void onRequestPermissionsResult(MallWebAcivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETLOCATION:
                // Below target SDK 23, permissions are granted at install, so grantResults are not
                // consulted. Only a fresh self-check decides, and a missing permission counts as
                // denied.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETLOCATION)) {
                    target.onDenied();
                    return;
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.getLocation();
                    return;
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETLOCATION)) {
                    target.onNeverAskAgain();
                    return;
                } else {
                    target.onDenied();
                    return;
                }
            // Same order of checks as the branch above, but it leads to initLocation.
            case REQUEST_INITLOCATION:
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
                    target.onDenied();
                    return;
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLocation();
                    return;
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOCATION)) {
                    target.onNeverAskAgain();
                    return;
                } else {
                    target.onDenied();
                    return;
                }
            default:
                break;
        }
    }

    private static final class GetLocationPermissionRequest implements PermissionRequest {
        /**
         * Holds the activity weakly, so a pending rationale does not keep a destroyed activity
         * alive. If it has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<MallWebAcivity> weakTarget;

        private GetLocationPermissionRequest(MallWebAcivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MallWebAcivity target = this.weakTarget.get();
            if (target != null) {
                // The result comes back with code 1, so it takes the getLocation branch.
                ActivityCompat.requestPermissions(target, MallWebAcivityPermissionsDispatcher.PERMISSION_GETLOCATION, 1);
            }

        }

        @Override
        public void cancel() {
            MallWebAcivity target = this.weakTarget.get();
            if (target != null) {
                // Declining the rationale is treated as a denial.
                target.onDenied();
            }

        }
    }

    private static final class InitLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<MallWebAcivity> weakTarget;

        private InitLocationPermissionRequest(MallWebAcivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MallWebAcivity target = this.weakTarget.get();
            if (target != null) {
                // The result comes back with code 2, so it takes the initLocation branch.
                ActivityCompat.requestPermissions(target, MallWebAcivityPermissionsDispatcher.PERMISSION_INITLOCATION, 2);
            }

        }

        @Override
        public void cancel() {
            MallWebAcivity target = this.weakTarget.get();
            if (target != null) {
                // As for getLocation, declining the rationale is treated as a denial.
                target.onDenied();
            }

        }
    }
}
