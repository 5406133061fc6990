/*
 * Bridges runtime permission handling for CAMERA to CaptureActivity. initCameraWithCheck either
 * calls initCamera() right away, goes through showRationaleForCamera, or asks the system under
 * request code 0. onRequestPermissionsResult, which the activity must forward, turns that code's
 * answer into initCamera() or onCameraDenied().
 */
package com.melmerio.person.support.zxing.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CaptureActivityPermissionsDispatcher {
  private static final int REQUEST_INITCAMERA = 0;

  private static final String[] PERMISSION_INITCAMERA = new String[] {"android.permission.CAMERA"};

  private CaptureActivityPermissionsDispatcher() {
  }

  static void initCameraWithCheck(CaptureActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
      target.initCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITCAMERA)) {
        target.showRationaleForCamera(new InitCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(CaptureActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITCAMERA:
        // Below target SDK 23 the grant array is not used; the permission is checked directly, and
        // a missing one counts as denied.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_INITCAMERA)) {
          target.onCameraDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initCamera();
        } else {
          target.onCameraDenied();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Handed to the rationale callback so it can continue or abort later. The weak reference lets a
   * destroyed activity be collected, and then neither method does anything.
   */
  private static final class InitCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<CaptureActivity> weakTarget;

    private InitCameraPermissionRequest(CaptureActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      CaptureActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_INITCAMERA, REQUEST_INITCAMERA);
    }

    @Override
    public void cancel() {
      CaptureActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
