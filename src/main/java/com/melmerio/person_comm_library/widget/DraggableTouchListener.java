/*
 * Drags the view it is attached to by re-laying it out as the finger moves, keeping it inside the
 * screen width and the parent's height. Raw screen coordinates are used because the view itself
 * moves, which would shift view-relative ones. Display metrics and parent height are read once, on
 * the first touch. The distance moved is summed so that releasing after a drag is consumed and a
 * plain tap is not.
 */
package com.melmerio.person_comm_library.widget;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.igoodstore.quicklibrary.comm.util.log.LogUtil;

/**
 * 可拖拉移动弹窗处理
 */
public class DraggableTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    /**
     * Sum of |dx| + |dy| since the last ACTION_DOWN; zero means the gesture was a tap.
     */
    private float mDeviant;

    private DisplayMetrics mDisplayMetrics;

    private View mParentView;

    private int mParentViewHeight;

    private int[] mInts = new int[2];

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mDisplayMetrics == null) {
            mDisplayMetrics = v.getResources().getDisplayMetrics();
        }

        if (mParentView == null) {
            ViewParent parentView = v.getParent();
            if (parentView != null) {
                if (parentView instanceof View) {
                    mParentView = (View) parentView;
                    // Read once and never refreshed; if the parent is not a View, the bottom clamp
                    // is skipped.
                    mParentViewHeight = mParentView.getHeight();
                }
            }
        }

        float x = event.getRawX();
        float y = event.getRawY();

        v.getLocationOnScreen(mInts);

        int left = mInts[0];
        int top = mInts[1];

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDeviant = 0;
                lastX = x;
                lastY = y;
                LogUtil.e("=============ACTION_DOWN", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                mDeviant = mDeviant + Math.abs(dx) + Math.abs(dy);
                float l = v.getLeft() + dx;
                float b = v.getBottom() + dy;
                float r = v.getRight() + dx;
                float t = v.getTop() + dy;

                //下面判断移动是否超过屏幕
                int width = v.getWidth();
                int height = v.getHeight();
                // Each clamp moves both edges so the view keeps its size. Example: width 100 and l
                // = -5 give l = 0, r = 100.
                if (l < 0) {
                    l = 0;
                    r = width;
                }
                if (t < 0) {
                    t = 0;
                    b = height;
                }

                if (r > mDisplayMetrics.widthPixels) {
                    r = mDisplayMetrics.widthPixels;
                    l = r - width;
                }
                if (mParentView != null && b > mParentViewHeight) {
                    b = mParentViewHeight;
                    t = b - height;
                }
                lastX = x;
                lastY = y;
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                v.layout((int)(l + 0.5f), (int) (t + 0.5f), (int) (r + 0.5f), (int) (b + 0.5f));
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Returns true after any movement so a drag is not also taken as a click; a tap
                // returns false.
                return mDeviant != 0;
            default:
                break;
        }
        return false;
    }
}
