/*
 * Decodes a barcode or QR code from an image file. The bounds are read first, the image is loaded
 * downsampled toward about 1024 pixels on its long side, and its pixels are passed to a new ZXing
 * reader on each call.
 */
package com.melmerio.person.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 识别图片文件中的二维码/条形码
 */
public class ScanImage {

    private static final int MAX_SIDE = 1024;

    /**
     * @return 识别结果，图片读不出或没有码时返回 null
     */
    public static Result scanningImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions. For an unreadable file they stay at -1, so
        // the sample size is 1 and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        // Integer division, and the decoder rounds the value down to a power of two. A 3500-pixel
        // side gives 3, which is used as 2.
        options.inSampleSize = side > MAX_SIDE ? side / MAX_SIDE : 1;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // There is no POSSIBLE_FORMATS hint, so the reader tries its default set of formats;
        // TRY_HARDER spends more time per attempt.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
    }
}
