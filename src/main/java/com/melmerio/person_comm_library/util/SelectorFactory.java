/*
 * Builds press-feedback backgrounds in code. A ShapeSelector collects shape, corner radius and
 * color through chained setters, and create returns a StateListDrawable whose pressed state uses a
 * darker copy of that color.
 */
package com.melmerio.person_comm_library.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 代码生成的背景：按下时颜色加深的形状
 */
public class SelectorFactory {

    public static ShapeSelector newShapeSelector() {
        return new ShapeSelector();
    }

    public static class ShapeSelector {
        private int mShape = GradientDrawable.RECTANGLE;
        private float mCornerRadius;
        /**
         * Defaults to 0, a fully transparent color, which darker leaves unchanged.
         */
        private int mDefaultBgColor;

        public ShapeSelector setShape(int shape) {
            mShape = shape;
            return this;
        }

        public ShapeSelector setCornerRadius(float radius) {
            mCornerRadius = radius;
            return this;
        }

        public ShapeSelector setDefaultBgColor(int color) {
            mDefaultBgColor = color;
            return this;
        }

        public Drawable create() {
            StateListDrawable selector = new StateListDrawable();
            // The pressed state must be added before the empty state set, because the first
            // matching entry wins and the empty set matches every state.
            selector.addState(new int[]{android.R.attr.state_pressed}, shape(darker(mDefaultBgColor)));
            selector.addState(new int[]{}, shape(mDefaultBgColor));
            return selector;
        }

        private GradientDrawable shape(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(mShape);
            drawable.setCornerRadius(mCornerRadius);
            drawable.setColor(color);
            return drawable;
        }

        /**
         * Keeps alpha, read with an unsigned shift so it stays 0 to 255, and scales each channel
         * to four fifths rounding down: 0xFF3366CC becomes 0xFF2851A3.
         */
        private static int darker(int color) {
            int a = color >>> 24;
            int r = (color >> 16 & 0xff) * 4 / 5;
            int g = (color >> 8 & 0xff) * 4 / 5;
            int b = (color & 0xff) * 4 / 5;
            return a << 24 | r << 16 | g << 8 | b;
        }
    }
}
