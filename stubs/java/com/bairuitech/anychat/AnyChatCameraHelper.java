/*
 * Stand-in for the AnyChat SDK's com.bairuitech.anychat.AnyChatCameraHelper (device camera for the
 * video host service; no registry serves it). Own code: counts Android's cameras and keeps the
 * chosen one; it captures nothing (no media).
 */
package com.bairuitech.anychat;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public class AnyChatCameraHelper implements SurfaceHolder.Callback {

    private Context context;
    private int cameraIndex;

    public void SetContext(Context context) {
        this.context = context;
    }

    public int GetCameraNumber() {
        try {
            return Camera.getNumberOfCameras();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void SelectVideoCapture(int index) {
        if (index >= 0 && index < GetCameraNumber()) {
            cameraIndex = index;
        }
    }

    /** Chooses the next camera. */
    public void SwitchCamera() {
        int count = GetCameraNumber();
        if (count > 1) {
            cameraIndex = (cameraIndex + 1) % count;
        }
    }

    public void setCameraDisplayOrientation() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
