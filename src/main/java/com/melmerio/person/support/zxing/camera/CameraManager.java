/*
 * Owns the camera used for scanning. openDriver opens the camera or reuses an open one, attaches
 * the preview surface and records the preview size. startPreview and stopPreview each act only on
 * a change of state. While preview runs, requestPreviewFrame delivers a single frame per call to a
 * handler. closeDriver stops preview and releases the camera, and torch changes do nothing while
 * no camera is open.
 */
package com.melmerio.person.support.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码相机: 打开/关闭后置相机, 开始/停止预览, 取一帧预览数据交给解码线程, 开关闪光灯。
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    /**
     * Tracks the preview state so that repeated start or stop calls are ignored.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * 打开相机并把预览显示到 holder 上，预览竖屏显示（旋转90度）
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none; that case becomes an IOException here.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        // Only the on-screen preview is rotated. Frame data stays in sensor orientation, so the
        // decoder rotates each frame itself.
        theCamera.setDisplayOrientation(90);
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        // A missing preview size gives (0, 0). The decoder treats that as an empty frame and
        // reports a failure.
        cameraResolution = size == null ? new Point(0, 0) : new Point(size.width, size.height);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the one-shot callback keeps a pending frame request from firing after
            // preview has stopped.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取下一帧预览数据，以 message（arg1 宽, arg2 高, obj 数据）发给 handler
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // A one-shot callback fires for one frame only, so the consumer has to call again for
            // each further frame.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Point resolution = cameraResolution;
                    if (handler != null && resolution != null) {
                        handler.obtainMessage(message, resolution.x, resolution.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * 预览分辨率（x 为宽, y 为高, 横屏方向）
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public synchronized void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public synchronized void offLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
