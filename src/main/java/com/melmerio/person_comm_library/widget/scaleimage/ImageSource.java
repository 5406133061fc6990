/*
 * Holds a non-null Bitmap. The only factory throws on null.
 */
package com.melmerio.person_comm_library.widget.scaleimage;

import android.graphics.Bitmap;

/**
 * RxScaleImageView显示的图片来源
 */
public final class ImageSource {
    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
