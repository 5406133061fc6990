/*
 * Adds divider or spacing decorations to a RecyclerView. The public methods turn a dp size into
 * pixels using the screen density, then attach a LineDecoration or GridDecoration. The
 * RecyclerView then asks that decoration for each child's offsets and, for lines, asks it to paint
 * during drawing. Each call adds one more decoration, and RecyclerView adds the offsets together,
 * so calling twice on the same list doubles the gap.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线
 */
public class ItemDecorationUtil {

    /**
     * 细线
     */
    public static final int TYPE_LINE = 1;
    /**
     * 宽间隔
     */
    public static final int TYPE_SPACE = 2;
    /**
     * 网格间隔
     */
    public static final int TYPE_GRID = 3;

    private static final int LINE_COLOR = 0xFFE0E0E0;

    /**
     * type：1 细线，2 宽间隔（10dp），3 网格间隔；其它值不加分割线。first 保留不用（传 0）。
     */
    public static void initItemDecoration(int first, int type, RecyclerView recyclerView) {
        float density = recyclerView.getResources().getDisplayMetrics().density;
        switch (type) {
            case TYPE_LINE:
                // The height is 1 raw pixel and is not scaled by density, so the line stays one
                // pixel thick on every screen.
                recyclerView.addItemDecoration(new LineDecoration(1, LINE_COLOR));
                break;
            case TYPE_SPACE:
                // Color 0 tells LineDecoration to skip painting and leave only the gap; at density
                // 3 the gap is 30 px.
                recyclerView.addItemDecoration(new LineDecoration((int) (10 * density), 0));
                break;
            case TYPE_GRID:
                // The int cast truncates, so at density 1.5 the space is 1 px rather than 1.5.
                recyclerView.addItemDecoration(new GridDecoration((int) (1 * density)));
                break;
            default:
                break;
        }
    }

    /**
     * 较窄的间隔（5dp）
     */
    public static void addItemDecorationSmall(RecyclerView recyclerView) {
        float density = recyclerView.getResources().getDisplayMetrics().density;
        recyclerView.addItemDecoration(new LineDecoration((int) (5 * density), 0));
    }

    /**
     * 每一项下面一条高 height 的线（color 为 0 时只留空白）
     */
    private static class LineDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixels reserved under each item, used both as the bottom offset and as the painted
         * strip's thickness.
         */
        private final int height;
        private final Paint paint = new Paint();

        LineDecoration(int height, int color) {
            this.height = height;
            paint.setColor(color);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom is offset, so the first item has no gap above it and every item,
            // including the last, has one below.
            outRect.set(0, 0, 0, height);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // A zero color means spacer only: nothing is painted and the list background shows
            // through the gap.
            if (paint.getColor() == 0) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int top = child.getBottom();
                // Each visible child gets a strip from its bottom edge down by height, inside the
                // list's horizontal padding, which exactly covers the area reserved by
                // getItemOffsets.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            }
        }
    }

    /**
     * 网格：每格四周留 space/2
     */
    private static class GridDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        GridDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Half the space, floored at 1 px so the grid never loses its gaps: space 1 gives half
            // 0, raised to 1, while space 3 gives 1.
            int half = space / 2 > 0 ? space / 2 : 1;
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                // Every cell gets half on all four sides, so two neighbouring cells together leave
                // a full space between them.
                outRect.set(half, half, half, half);
            } else {
                // Outside a grid layout the decoration falls back to a full-space gap below each
                // item.
                outRect.set(0, 0, 0, space);
            }
        }
    }
}
