/*
 * Loads image URLs into ImageViews through Glide, showing a placeholder while loading and the same
 * image on error. The variants differ only in the default image and the bitmap transformation:
 * center crop, none, circle or rounded corners. Several methods simply delegate to
 * displayCustomCircleImage with a chosen default. The nested circle transformation crops a
 * centered square and reuses GlideRoundTransform's rounding with half the side as the radius.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.igoodstore.quicklibrary.R;

/**
 * 图片加载（Glide）。加载中和失败时显示默认图。
 */
public class GlideImageLoaderUtil {

    /**
     * 默认图片
     */
    public static void displayDefalutImage(Context context, String url, ImageView imageView) {
        // Placeholder and error both use the library's no-picture image, and centerCrop fills the
        // view.
        Glide.with(context).load(url).placeholder(R.mipmap.comm_pictures_no).error(R.mipmap.comm_pictures_no)
                .centerCrop().into(imageView);
    }

    /**
     * 默认图片，不裁剪
     */
    public static void displayDefalutImageNorm(Context context, String url, ImageView imageView) {
        // dontAnimate shows the loaded image without Glide's cross-fade.
        Glide.with(context).load(url).placeholder(R.mipmap.comm_pictures_no).error(R.mipmap.comm_pictures_no)
                .dontAnimate().into(imageView);
    }

    /**
     * 默认头像
     */
    public static void displayDefalutImageUser(Context context, String url, ImageView imageView) {
        displayHasDefalutImage(context, url, imageView, R.mipmap.comm_user_man_icon);
    }

    /**
     * 指定默认图
     */
    public static void displayHasDefalutImage(Context context, String url, ImageView imageView, int defaultRes) {
        // The same resource serves as placeholder and error image, so a failed load leaves the
        // default visible.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).dontAnimate().into(imageView);
    }

    /**
     * 指定默认图，居中裁剪
     */
    public static void displayCustomImage(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).centerCrop().into(imageView);
    }

    /**
     * 圆形
     */
    public static void displayCustomCircleImage(Context context, String url, ImageView imageView, int defaultRes) {
        // Transformations run in order: CenterCrop first fits the image to the view, then
        // CircleTransform cuts the circle.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes)
                .bitmapTransform(new CenterCrop(context), new CircleTransform(context)).into(imageView);
    }

    /**
     * 圆角，radius 单位 dp
     */
    public static void displayRoundImage(Context context, String url, ImageView imageView, int defaultRes, int radius) {
        // Rounding after CenterCrop puts the corners on the final visible edges;
        // GlideRoundTransform converts the radius from dp.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes)
                .bitmapTransform(new CenterCrop(context), new GlideRoundTransform(context, radius)).into(imageView);
    }

    /**
     * 圆形，指定默认图
     */
    public static void displayRoundImageDefalt(Context context, String url, ImageView imageView, int defaultRes) {
        displayCustomCircleImage(context, url, imageView, defaultRes);
    }

    /**
     * 用户头像，默认图按性别
     */
    public static void displayUserImage(Context context, String url, ImageView imageView, boolean isMan) {
        // The default avatar is picked by gender and shows while loading or when loading fails.
        displayCustomCircleImage(context, url, imageView, isMan ? R.mipmap.comm_user_man_icon : R.mipmap.comm_user_woman_icon);
    }

    /**
     * 用户头像，默认图为男
     */
    public static void displayUserImageDefault(Context context, String url, ImageView imageView) {
        displayUserImage(context, url, imageView, true);
    }

    /**
     * 用户头像，指定默认图
     */
    public static void displayUserImageHasDefault(Context context, String url, ImageView imageView, int defaultRes) {
        displayCustomCircleImage(context, url, imageView, defaultRes);
    }

    /**
     * 裁成圆形
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // This is the side of the largest centered square: a 200x100 image gives size 100 with
            // offsets (50, 0).
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap square = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2,
                    (toTransform.getHeight() - size) / 2, size, size);
            // A radius of half the side turns the rounded rectangle into a circle.
            return GlideRoundTransform.roundCrop(pool, square, size / 2f);
        }

        @Override
        public String getId() {
            // The id is fixed because every instance produces the same output, so Glide can share
            // cache entries.
            return getClass().getName();
        }
    }
}
