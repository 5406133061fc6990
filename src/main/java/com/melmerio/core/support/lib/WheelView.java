/*
 * Draws adapter items as a vertical wheel. A single float scroll offset drives both the drawn rows
 * and the current item. While the finger drags, touch input moves the offset directly; on release
 * an OverScroller runs either a fling or a short settle animation. computeScroll advances the
 * scroller and, when a fling ends, starts a settle to the nearest row. Only when a settle finishes
 * is the offset snapped to a whole row, and if that row differs from the last reported one,
 * onItemChanged and the listener are called. In cyclic mode indexes wrap with mod; otherwise
 * indexes and offset are clamped to the item range.
 */
package com.melmerio.core.support.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.melmerio.core.support.adapter.WheelAdapter;
import com.melmerio.core.support.listener.OnItemSelectedListener;

/**
 * 滚轮控件: 上下拖动或快速滑动,松手后停在最近的一项,中间一项为选中项。
 * 停下且选中项改变时回调OnItemSelectedListener。
 */
public class WheelView extends View {
    /**
     * 可见条数(奇数),中间一条为选中项
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Animation phase that computeScroll reads when the scroller stops: after FLING it starts a
     * settle, and after SETTLE it reports the selection.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_FLING = 1;
    private static final int STATE_SETTLE = 2;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = false;
    private String label;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels, derived from the text size; it is zero until the constructor calls
     * setTextSize.
     */
    private int itemHeight;
    /**
     * 滚动距离(像素): 第n项停在中间时为 n*itemHeight
     */
    private float totalScrollY;
    /**
     * 最近一次回调过的选中项
     */
    private int selectedItem;

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * lastY is the previous move position used for incremental dragging; downY is the press
     * position used to tell a tap from a drag.
     */
    private float lastY, downY;
    private int state = STATE_IDLE;
    /**
     * Platform thresholds in pixels. A drag shorter than touchSlop counts as a tap, a release
     * slower than minFling settles instead of flinging, and velocity is capped at maxFling.
     */
    private final int touchSlop, minFling, maxFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        paintCenterText.setColor(0xff2a2a2a);
        paintOuterText.setColor(0xffa8a8a8);
        paintIndicator.setColor(0xffd5d5d5);
        paintIndicator.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // This must run after the paints are set up, because it sets itemHeight, which all the
        // scroll math divides by.
        setTextSize(18);
    }

    /**
     * 文字大小,单位sp
     */
    public final void setTextSize(float size) {
        // Read before itemHeight changes, so the same item stays centered once the offset is
        // rescaled.
        int current = getCurrentItem();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        // Row height is 2.2 times the pixel text size and at least 1; 36px text gives round(79.2)
        // = 79px.
        itemHeight = Math.max(1, Math.round(px * 2.2f));
        totalScrollY = current * itemHeight;
        requestLayout();
        invalidate();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Keeps the current index inside the new item count: index 8 with a 5-item adapter becomes
        // 4, and an empty adapter resets it to 0.
        setCurrentItem(count == 0 ? 0 : Math.min(getCurrentItem(), count - 1));
        requestLayout();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * 直接定位到index,不回调监听
     */
    public final void setCurrentItem(int index) {
        // Stops any running fling or settle; otherwise computeScroll would keep overwriting the
        // offset and could still report a selection.
        scroller.forceFinished(true);
        state = STATE_IDLE;
        int count = getItemsCount();
        if (count > 0) {
            // Cyclic mode wraps, so -1 with 10 items becomes 9; otherwise out-of-range indexes are
            // clamped to the ends.
            index = isLoop ? mod(index, count) : Math.max(0, Math.min(index, count - 1));
        } else {
            index = 0;
        }
        totalScrollY = index * itemHeight;
        // Setting selectedItem here is why programmatic positioning triggers no callback.
        selectedItem = index;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return 0;
        }
        // Rounds to the nearest row: an offset of 200 with 79px rows is 2.53, so the current item
        // is 3.
        int index = Math.round(totalScrollY / itemHeight);
        return isLoop ? mod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    /**
     * 选中项改变(滚动停下)时调用,子类可接着通知自己的监听
     */
    protected void onItemChanged(int oldIndex, int newIndex) {
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * A null item draws as empty text; the adapter must already be set when this is called.
     */
    private String getItemText(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    /**
     * Non-negative remainder used for wrapping: mod(-3, 10) is 7, where Java's % gives -3.
     */
    private static int mod(int a, int b) {
        int r = a % b;
        return r < 0 ? r + b : r;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            maxWidth = Math.max(maxWidth, paintCenterText.measureText(getItemText(i)));
        }
        if (label != null) {
            // The label is drawn to the right of the centered text, so adding twice its width
            // leaves matching room on both sides.
            maxWidth += paintCenterText.measureText(label) * 2;
        }
        // One row height is added as horizontal margin, and the height fits seven rows.
        int width = (int) maxWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The two divider lines frame the center row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintIndicator);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // base is the row at or above the offset, and offsetInItem is how far past that row the
        // offset lies; floor keeps offsetInItem in [0, itemHeight) even for negative cyclic
        // offsets.
        int base = (int) Math.floor(totalScrollY / itemHeight);
        float offsetInItem = totalScrollY - base * itemHeight;
        // Draws four rows on each side of base, nine in all, so rows partly visible at the edges
        // are filled in while scrolling.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (isLoop) {
                index = mod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight - offsetInItem;
            // A row is drawn as selected when its center lies within half a row of the view's
            // center. With an offset of 200 and 79px rows, row 2 sits 42px above center (not
            // selected) and row 3 sits 37px below (selected), which agrees with getCurrentItem.
            boolean isCenter = Math.abs(itemCenter - centerY) < itemHeight / 2f;
            Paint paint = isCenter ? paintCenterText : paintOuterText;
            String text = getItemText(index);
            float textWidth = paint.measureText(text);
            // Because ascent is negative, this baseline centers the glyphs vertically on
            // itemCenter.
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, (getWidth() - textWidth) / 2, baseline, paint);
            if (isCenter && label != null) {
                // The label sits to the right of the text, with a gap of a quarter of the text
                // size.
                canvas.drawText(label, (getWidth() + textWidth) / 2 + paint.getTextSize() / 4, baseline, paintCenterText);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        // Returning false when there are no items or the view is disabled lets the parent handle
        // the gesture.
        if (count == 0 || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                state = STATE_IDLE;
                lastY = downY = event.getY();
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the drag once it has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down (y grows) lowers the offset, which brings earlier items to the
                // center.
                totalScrollY -= event.getY() - lastY;
                lastY = event.getY();
                if (!isLoop) {
                    totalScrollY = Math.max(0, Math.min(totalScrollY, (count - 1) * itemHeight));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float velocityY = velocityTracker.getYVelocity();
                // The tracker is released at the end of each gesture and obtained again on the
                // next event.
                velocityTracker.recycle();
                velocityTracker = null;
                // Only ACTION_UP can count as a tap; a cancel always goes on to the fling or
                // settle branches.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - downY) < touchSlop) {
                    // 点击: 滚到被点的那一项
                    int delta = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    // A tap scrolls the tapped row to the center. In a 553px view, a tap at y=400
                    // gives (400-276.5)/79 ≈ 1.56, which rounds to 2 rows below the current one.
                    settleTo(Math.round(totalScrollY / itemHeight) + delta);
                } else if (Math.abs(velocityY) > minFling) {
                    int minY = isLoop ? Integer.MIN_VALUE / 2 : 0;
                    int maxY = isLoop ? Integer.MAX_VALUE / 2 : (count - 1) * itemHeight;
                    // Velocity is negated because the offset moves opposite to the finger; in
                    // cyclic mode the bounds are half the int range, which works as effectively no
                    // bounds.
                    scroller.fling(0, (int) totalScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
                    state = STATE_FLING;
                    invalidate();
                } else {
                    // A slow release snaps to the nearest row.
                    settleTo(Math.round(totalScrollY / itemHeight));
                }
                break;
        }
        return true;
    }

    /**
     * Animates over 250ms from the current offset (truncated to int) to the exact offset of the
     * row. Non-cyclic indexes are clamped first, so a tap past either end stops at the first or
     * last item.
     */
    private void settleTo(int index) {
        int count = getItemsCount();
        if (!isLoop) {
            index = Math.max(0, Math.min(index, count - 1));
        }
        int target = index * itemHeight;
        scroller.forceFinished(true);
        scroller.startScroll(0, (int) totalScrollY, 0, target - (int) totalScrollY, 250);
        state = STATE_SETTLE;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            invalidate();
        } else if (state == STATE_FLING) {
            // A fling can stop between rows, so once it finishes the wheel settles to the nearest
            // one.
            settleTo(Math.round(totalScrollY / itemHeight));
        } else if (state == STATE_SETTLE) {
            state = STATE_IDLE;
            int current = getCurrentItem();
            // Snapping to the wrapped index also pulls a cyclic offset back into [0,
            // count*itemHeight).
            totalScrollY = current * itemHeight;
            // Only a change from the last reported item triggers the subclass hook, followed by
            // the listener.
            if (current != selectedItem) {
                int old = selectedItem;
                selectedItem = current;
                onItemChanged(old, current);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(current);
                }
            }
        }
    }
}
