/*
 * Builds image views for a carousel; each one fills its slot and loads its picture asynchronously.
 */
package com.melmerio.app.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 轮播图的图片视图
 */
public class ViewFactory {

    /**
     * 一张铺满的图片，图片从 url 加载
     */
    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses the global ImageLoader, which must be initialised before this call.
        ImageLoader.getInstance().displayImage(url, imageView);
        return imageView;
    }
}
