/*
 * Runs the scan loop across two threads. This handler runs on the main looper. The constructor
 * sets the format hints, starts a "decode" HandlerThread and the preview, and requests one frame
 * addressed to that thread. decode rotates and crops the frame, then posts DECODE_SUCCEEDED or
 * DECODE_FAILED back here. A failure requests the next frame; a success goes to
 * CaptureActivity.handleDecode, and the loop waits for an R.id.restart_preview message.
 */
package com.melmerio.person.support.zxing.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.support.zxing.activity.CaptureActivity;
import com.melmerio.person.support.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码界面的消息处理: 开始预览后在解码线程里逐帧解码（只解扫描框内的部分），
 * 解出结果交给 CaptureActivity.handleDecode，解不出则取下一帧。
 */
public class CaptureActivityHandler extends Handler {

    /** 解码模式: 条形码 */
    public static final int BARCODE_MODE = 0x100;
    /** 解码模式: 二维码 */
    public static final int QRCODE_MODE = 0x200;

    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    /**
     * Configured once in the constructor, then used only by decode on the decode thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    /**
     * Cleared by quitSynchronously; after that, every message reaching this handler is ignored.
     */
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        List<BarcodeFormat> formats = new ArrayList<>();
        // The flags combine. BARCODE_MODE | QRCODE_MODE enables the six 1D formats plus QR_CODE,
        // and a mode with neither bit set, such as 0, still yields QR_CODE alone.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.CODE_128);
        }
        if ((decodeMode & QRCODE_MODE) != 0 || formats.isEmpty()) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);

        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        // Preview has to be running before the frame request, because requestPreviewFrame does
        // nothing otherwise.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            activity.handleDecode((Result) message.obj, message.getData());
        } else if (message.what == DECODE_FAILED) {
            // Retries on the next frame; each request produces at most one DECODE message.
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        running = false;
        // Stopping preview first also clears a pending frame callback, so no new DECODE message is
        // queued.
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits at most 500 ms for the decode thread to end. If the wait is interrupted, the
            // thread's interrupt flag is restored.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    /**
     * 预览帧是横屏的，先转成竖屏，再按扫描框裁剪后解码
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        // Only the first width*height bytes are used, one luminance byte per pixel. Missing data
        // or a (0, 0) resolution skips decoding and reports a failure.
        if (data != null && width > 0 && height > 0 && data.length >= width * height) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Rotates the frame 90° clockwise into a height-by-width image. For a 4x2
                    // frame, pixel (x=0, y=0) lands at index 0*2+2-0-1 = 1, the top right of the
                    // new 2-wide image. Pixel (3, 1) lands at 3*2+2-1-1 = 6, its bottom left.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int w = height;
            int h = width;
            Rect crop = activity.getCropRect();
            // The crop rect is in rotated coordinates. A rect that is missing, empty, or reaches
            // outside the rotated frame is replaced by the whole frame.
            if (crop == null || crop.left < 0 || crop.top < 0 || crop.width() <= 0 || crop.height() <= 0
                    || crop.right > w || crop.bottom > h) {
                crop = new Rect(0, 0, w, h);
            }
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, w, h,
                    crop.left, crop.top, crop.width(), crop.height(), false);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                result = null;
            } finally {
                // reset clears the reader's per-decode state whether or not this frame decoded.
                reader.reset();
            }
        }
        if (result != null) {
            // Both outcomes go back to the main looper, so handleDecode and the next frame request
            // run there.
            Message message = Message.obtain(this, DECODE_SUCCEEDED, result);
            message.setData(new Bundle());
            message.sendToTarget();
        } else {
            Message.obtain(this, DECODE_FAILED).sendToTarget();
        }
    }
}
