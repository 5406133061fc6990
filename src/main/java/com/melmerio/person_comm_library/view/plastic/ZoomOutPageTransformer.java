/*
 * ViewPager transformer: within one page of the centre, a page shrinks toward MIN_SCALE and fades
 * toward MIN_ALPHA as it moves off. Pages further out are made fully transparent.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播翻页效果：离开中间的页面缩小并变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // 完全在屏幕外
            page.setAlpha(0f);
            return;
        }
        // At position 0.1 the scale is 0.9 and the alpha is 0.5 + 0.05 / 0.15 * 0.5, about 0.67.
        // From position 0.15 outward both stay at 0.85 and 0.5.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = page.getHeight() * (1 - scale) / 2;
        float horzMargin = page.getWidth() * (1 - scale) / 2;
        // The translation pulls a shrunken page back toward the centre, which narrows the gap its
        // scaling leaves beside the neighbouring page.
        if (position < 0) {
            page.setTranslationX(horzMargin - vertMargin / 2);
        } else {
            page.setTranslationX(-horzMargin + vertMargin / 2);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
