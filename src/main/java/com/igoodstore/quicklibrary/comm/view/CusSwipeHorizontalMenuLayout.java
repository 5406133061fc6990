/*
 * Reveals a menu laid out just past the right edge by scrolling the layout horizontally: scrollX
 * runs from 0 when closed to the menu width when open. Touch handling decides when a horizontal
 * drag starts and tells the enclosing list and parent to stop intercepting. During the drag it
 * follows the finger with scrollX clamped to that range. On release a Scroller animates the rest,
 * and computeScroll advances it frame by frame. Children are resolved once in onFinishInflate, so
 * views added later are not picked up.
 */
package com.igoodstore.quicklibrary.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.igoodstore.quicklibrary.R;

/**
 * 列表项左滑出现右侧菜单。子 View：内容（R.id.smContentView，没有时为第一个子 View）和
 * 右侧菜单（R.id.smMenuViewRight，没有时为第二个子 View）。滑过菜单宽度一半松手即展开，否则收起。
 */
public class CusSwipeHorizontalMenuLayout extends FrameLayout {

    private View mContentView;
    private View mMenuView;
    private ViewGroup mParentView;
    private final Scroller mScroller;
    /**
     * The platform's minimum finger travel before a move counts as a drag.
     */
    private final int mTouchSlop;
    /**
     * mDownX and mDownY keep the gesture's start for the slop and direction tests, while mLastX
     * keeps the previous move position for scrolling step by step.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * True once a horizontal drag has begun; set by startDrag and cleared on the next down or on
     * release.
     */
    private boolean mDragging;

    public CusSwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public CusSwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = findViewById(R.id.smContentView);
        if (mContentView == null && getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
        mMenuView = findViewById(R.id.smMenuViewRight);
        if (mMenuView == null && getChildCount() > 1) {
            mMenuView = getChildAt(1);
        }
    }

    /**
     * 列表（滑动时不让它拦截触摸）
     */
    public void setParentView(ViewGroup parentView) {
        mParentView = parentView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Content fills the layout's own size. The menu starts at x = width, off-screen, and
        // slides in as scrollX grows; it keeps the width FrameLayout measured for it.
        int width = right - left;
        int height = bottom - top;
        if (mContentView != null) {
            mContentView.layout(0, 0, width, height);
        }
        if (mMenuView != null) {
            mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), height);
        }
    }

    private int getMenuWidth() {
        // Uses the laid-out width, which is 0 before the first layout, so opening, dragging and
        // the half-width test have no effect until then.
        return mMenuView == null ? 0 : mMenuView.getWidth();
    }

    public boolean isMenuOpen() {
        // Any positive scroll counts as open, including partway through a drag or animation.
        return getScrollX() > 0;
    }

    public void smoothOpenMenu() {
        // Scrolls the remaining distance to the menu width over 250 ms: from scrollX 40 with a 200
        // px menu, dx is 160. invalidate() leads to computeScroll on the next draw.
        mScroller.startScroll(getScrollX(), 0, getMenuWidth() - getScrollX(), 0, 250);
        invalidate();
    }

    public void smoothCloseMenu() {
        // Using the negative of the current scroll as dx brings scrollX back to 0.
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends; until then postInvalidate
        // schedules the next frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Only a move beyond the slop that is more horizontal than vertical is taken from
                // the children, so taps and vertical scrolls still reach the content and the list.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    startDrag();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单展开时点内容区域收起菜单
                if (isMenuOpen() && ev.getX() < getWidth() - getMenuWidth()) {
                    // The up event is consumed, so the tap that closes the menu does not also
                    // click the content.
                    smoothCloseMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startDrag() {
        mDragging = true;
        if (mParentView != null) {
            mParentView.requestDisallowInterceptTouchEvent(true);
        }
        // Both the registered list and the direct parent are asked, since the list need not be the
        // direct parent.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Returning true on down claims the gesture, so later moves arrive here even when
                // no child consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Unlike the intercept check, no vertical comparison is made here; horizontal
                // travel beyond the slop alone starts the drag.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging) {
                    // Moving the finger 30 px left raises scrollX by 30, and the clamp keeps it
                    // between 0 and the menu width: at scrollX 190 with a 200 px menu, it stops at
                    // 200.
                    int target = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), target)), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // With a 200 px menu, scrollX 101 opens it and scrollX 100 closes it.
                    if (getScrollX() > getMenuWidth() / 2) {
                        smoothOpenMenu();
                    } else {
                        smoothCloseMenu();
                    }
                    // The release of a drag is consumed, so it is not delivered as a click.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
