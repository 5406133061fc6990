/*
 * Glide transformation that masks an image to a drawable's outline. The drawable is painted onto a
 * bitmap the size of the source, then the source is drawn over it with SRC_IN so only pixels
 * inside the shape remain.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide：把图片裁成一个 drawable（如聊天气泡 .9 图）的形状
 */
public class CustomShapeTransformation extends BitmapTransformation {

    private final Context mContext;
    private final int mShapeRes;

    public CustomShapeTransformation(Context context, int shapeRes) {
        super(context);
        // Keeps the application context so that a cached transformation does not hold an Activity.
        mContext = context.getApplicationContext();
        mShapeRes = shapeRes;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Drawable shape = mContext.getResources().getDrawable(mShapeRes);
        shape.setBounds(new Rect(0, 0, width, height));
        shape.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_IN keeps source pixels where the shape is opaque, scaled by the shape's alpha, and
        // clears the rest.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        // The id includes the resource id so that Glide caches the output of each shape
        // separately.
        return getClass().getName() + mShapeRes;
    }
}
