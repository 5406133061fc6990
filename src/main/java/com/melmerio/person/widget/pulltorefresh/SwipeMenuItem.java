/*
 * Plain settings for one swipe-menu button: title, background, text color, text size and width,
 * which SwipeMenuLayout reads when it builds the button. Numeric fields that are never set stay 0.
 */
package com.melmerio.person.widget.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单里的一个按钮
 */
public class SwipeMenuItem {
    private Context mContext;
    private String title;
    private Drawable background;
    /**
     * A color int of 0 is fully transparent, so a title whose color is never set draws invisibly.
     */
    private int titleColor;
    /**
     * SwipeMenuLayout applies this size only when it is above 0; at 0 the TextView keeps its
     * default size.
     */
    private int titleSize;
    /**
     * The menu's width is the sum of all item widths; for example, 120 and 80 give 200, which is
     * the farthest the row can slide.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * 文字大小,单位sp
     */
    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /**
     * 宽度,单位像素
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
