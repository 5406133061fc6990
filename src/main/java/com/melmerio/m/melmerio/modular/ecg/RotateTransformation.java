/*
 * Rotates every bitmap Glide loads through it by one fixed angle, and keys the cache by that
 * angle.
 */
package com.melmerio.m.melmerio.modular.ecg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 图片旋转（心电图报告横图竖着显示）
 */
public class RotateTransformation extends BitmapTransformation {

    private final float rotateRotationAngle;

    public RotateTransformation(Context context, float rotateRotationAngle) {
        super(context);
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        // The output size follows the rotated source, not outWidth or outHeight: at 90 degrees a
        // 400x300 image comes back 300x400. The true flag turns on filtering, which smooths angles
        // that are not multiples of 90.
        matrix.postRotate(rotateRotationAngle);
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public String getId() {
        // The id changes with the angle, so 90f gives "rotate90.0" and results for different
        // angles are cached apart.
        return "rotate" + rotateRotationAngle;
    }
}
