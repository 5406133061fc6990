/*
 * Gates two MsgAdviseActivity actions behind runtime permissions. The choose dialog needs audio
 * recording and storage, and the photos dialog needs camera and storage. Each WithCheck call runs
 * the action if all its permissions are held. Otherwise it hands the activity a PermissionRequest
 * to show a rationale, or it asks the system directly. The activity must forward its
 * onRequestPermissionsResult here, where the request code sends the result to the action, the
 * denied callback or the never-ask-again callback.
 */
package com.melmerio.person_comm_library.view.chat;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MsgAdviseActivityPermissionsDispatcher {
    /**
     * Request codes 0 and 1 tell the two flows apart when the result comes back.
     */
    private static final int REQUEST_SHOWCHOOSEDIALOG = 0;

    private static final String[] PERMISSION_SHOWCHOOSEDIALOG = new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_SHOWCHOOSEPHOTOSDIALOG = 1;

    private static final String[] PERMISSION_SHOWCHOOSEPHOTOSDIALOG = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MsgAdviseActivityPermissionsDispatcher() {
    }

    static void showChooseDialogWithCheck(MsgAdviseActivity target) {
        // There are three outcomes: run now, show a rationale first, or request with no
        // explanation.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCHOOSEDIALOG)) {
            target.showChooseDialog();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCHOOSEDIALOG)) {
            target.showRationaleFor(new MsgAdviseActivityPermissionsDispatcher.ShowChooseDialogPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCHOOSEDIALOG, REQUEST_SHOWCHOOSEDIALOG);
        }
    }

    static void showChoosePhotosDialogWithCheck(MsgAdviseActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCHOOSEPHOTOSDIALOG)) {
            target.showChoosePhotosDialog();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCHOOSEPHOTOSDIALOG)) {
            target.showRationaleForCamera(new MsgAdviseActivityPermissionsDispatcher.ShowChoosePhotosDialogPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCHOOSEPHOTOSDIALOG, REQUEST_SHOWCHOOSEPHOTOSDIALOG);
        }
    }

    static void onRequestPermissionsResult(MsgAdviseActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCHOOSEDIALOG:
                // For apps targeting below API 23, the result is judged by checking the
                // permissions again rather than by grantResults. If any is missing, the activity
                // is told it was denied.
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCHOOSEDIALOG))) {
                    target.onDenied();
                    return;
                }
                // If all are granted, the action runs. If some are refused and the system no
                // longer offers a rationale, as after "don't ask again", the never-ask-again
                // callback runs. Otherwise the plain denied callback runs.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showChooseDialog();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCHOOSEDIALOG)) {
                    target.onNeverAskAgain();
                } else {
                    target.onDenied();
                }
                break;
            case REQUEST_SHOWCHOOSEPHOTOSDIALOG:
                if ((PermissionUtils.getTargetSdkVersion(target) < 23) && (!PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCHOOSEPHOTOSDIALOG))) {
                    target.onCameraDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showChoosePhotosDialog();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCHOOSEPHOTOSDIALOG)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                break;
        }
    }

    /**
     * The rationale UI may hold this request, so the activity is held weakly. If the activity is
     * gone, proceed and cancel do nothing.
     */
    private static final class ShowChoosePhotosDialogPermissionRequest implements PermissionRequest {
        private final WeakReference<MsgAdviseActivity> weakTarget;

        private ShowChoosePhotosDialogPermissionRequest(MsgAdviseActivity target) {
            weakTarget = new WeakReference<MsgAdviseActivity>(target);
        }

        @Override
        public void proceed() {
            MsgAdviseActivity target = weakTarget.get();
            if (target == null) return;
            // The same request code is used, so the result reaches the same case in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCHOOSEPHOTOSDIALOG, REQUEST_SHOWCHOOSEPHOTOSDIALOG);
        }

        @Override
        public void cancel() {
            MsgAdviseActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }

    /**
     * Mirrors the photos request for the choose dialog, using its own permission set, code and
     * denied callback.
     */
    private static final class ShowChooseDialogPermissionRequest implements PermissionRequest {
        private final WeakReference<MsgAdviseActivity> weakTarget;

        private ShowChooseDialogPermissionRequest(MsgAdviseActivity target) {
            weakTarget = new WeakReference<MsgAdviseActivity>(target);
        }

        @Override
        public void proceed() {
            MsgAdviseActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCHOOSEDIALOG, REQUEST_SHOWCHOOSEDIALOG);
        }

        @Override
        public void cancel() {
            MsgAdviseActivity target = weakTarget.get();
            if (target == null) return;
            target.onDenied();
        }
    }
}
