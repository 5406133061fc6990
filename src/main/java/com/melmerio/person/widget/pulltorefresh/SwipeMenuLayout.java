/*
 * Lays out one list row as a full-width content view with a strip of menu buttons parked just past
 * its right edge. The offset is clamped to the menu's total width, and onLayout shifts both
 * children left by that amount, so raising it slides the content out and the menu in. The
 * constructor builds the buttons once from the SwipeMenu's items, and a click reports this layout
 * and the item's index through OnMenuItemClick. The row's height comes from the content view, and
 * the menu is measured to that same height.
 */
package com.melmerio.person.widget.pulltorefresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表的一行: 内容在左,侧滑菜单在右侧屏幕外,setOffset把内容左移、菜单移进来
 */
class SwipeMenuLayout extends ViewGroup {
    private View mContentView;
    private LinearLayout mMenuView;
    private SwipeMenu mMenu;
    private int mOffset;
    private int mPosition;

    SwipeMenuLayout(Context context, SwipeMenu menu, final OnMenuItemClick onMenuItemClick) {
        super(context);
        mMenu = menu;
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        // Creates one TextView per item in list order, so item 0 sits leftmost in the strip.
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(context);
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            // A size of 0 or below leaves the TextView's default text size in place.
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setBackground(item.getBackground());
            button.setGravity(Gravity.CENTER);
            // The anonymous listener can capture only a final variable, so the loop index is
            // copied here, and each button keeps its own index.
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuItemClick.onClick(SwipeMenuLayout.this, index);
                }
            });
            // Each button is exactly the item's pixel width and fills the strip's height, which
            // onMeasure sets to the content's height.
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
        // The menu strip is added as the first child; setContentView later inserts the content at
        // index 0 ahead of it, so the menu is drawn on top where they overlap.
        addView(mMenuView);
    }

    interface OnMenuItemClick {
        void onClick(SwipeMenuLayout layout, int index);
    }

    void setContentView(View contentView) {
        // Passing the view that is already set does nothing, so setting the same view again does
        // not remove and re-add it.
        if (mContentView == contentView) {
            return;
        }
        // The old content is removed first, so the row never holds more than one content view
        // beside the menu.
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        addView(contentView, 0);
    }

    View getContentView() {
        return mContentView;
    }

    SwipeMenu getMenu() {
        return mMenu;
    }

    int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Sums the menu's items on every call, so the result reflects the list as it is now; for
     * example, widths 120 and 80 give 200.
     */
    int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : mMenu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    int getOffset() {
        return mOffset;
    }

    void setOffset(int offset) {
        // Clamps the offset to the range from 0 to the menu width: with a 200-pixel menu, 250
        // becomes 200 and -30 becomes 0. requestLayout then moves both children through onLayout.
        mOffset = Math.max(0, Math.min(offset, getMenuWidth()));
        requestLayout();
    }

    boolean isOpen() {
        // Any offset above 0 counts as open, including a row that is only partly slid.
        return mOffset > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size from the width spec whatever its mode, so the row is as wide as the
        // parent offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mContentView != null) {
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            // Only a positive fixed height in the content's layout params is enforced;
            // MATCH_PARENT, WRAP_CONTENT or missing params let the content measure its height
            // freely.
            int childHeightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
            // The row takes the content's measured height; with no content the row is 0 tall.
            height = mContentView.getMeasuredHeight();
        }
        // Measures the menu to exactly its total item width and the row height, so the buttons
        // line up with the content.
        mMenuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (mContentView != null) {
            // With a width of 1080 and an offset of 200, the content spans -200 to 880, and its
            // left part is hidden past the left edge.
            mContentView.layout(-mOffset, 0, width - mOffset, height);
        }
        // In the same case the menu spans 880 to 1080; at offset 0 it spans 1080 to 1280, fully
        // off the right edge.
        mMenuView.layout(width - mOffset, 0, width - mOffset + getMenuWidth(), height);
    }
}
