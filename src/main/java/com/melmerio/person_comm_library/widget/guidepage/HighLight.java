/*
 * Pairs a view with a hole shape. getRectF gives that view's bounds in another view's coordinates.
 */
package com.melmerio.person_comm_library.widget.guidepage;

import android.graphics.RectF;
import android.view.View;

/**
 * 引导层上要露出来的控件及其形状
 */
public class HighLight {
    public enum Type {
        OVAL, ROUND_RECTANGLE
    }

    private View mHole;
    private Type type;

    public HighLight(View mHole, Type type) {
        this.mHole = mHole;
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /**
     * 控件在target里的位置
     */
    public RectF getRectF(View target) {
        int[] holeLocation = new int[2];
        int[] targetLocation = new int[2];
        // Both positions are in window coordinates, so their difference is the offset. Example:
        // hole at (100,300), target at (0,72), giving left 100 and top 228. The view's current
        // width and height are then added.
        mHole.getLocationInWindow(holeLocation);
        target.getLocationInWindow(targetLocation);
        float left = holeLocation[0] - targetLocation[0];
        float top = holeLocation[1] - targetLocation[1];
        return new RectF(left, top, left + mHole.getWidth(), top + mHole.getHeight());
    }
}
