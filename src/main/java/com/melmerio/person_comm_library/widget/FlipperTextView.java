/*
 * ViewFlipper that turns a list of strings into single-line TextViews, one child per string in
 * list order. The inherited flipping cycles through them. The constructor sets a 3-second interval
 * with animations that slide text upward. setData replaces all children. getCurrentPosition
 * returns the displayed child index, which equals the list index because children follow list
 * order.
 */
package com.melmerio.person_comm_library.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下轮播的一行文字(如头条): setData放入各条文字,startFlipping后每3秒向上翻到下一条。
 */
public class FlipperTextView extends ViewFlipper {
    private List<String> mData = new ArrayList<String>();

    public FlipperTextView(Context context) {
        // Delegates so both construction paths set the interval and animations.
        this(context, null);
    }

    public FlipperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // The incoming text starts one own height below and slides to rest, and the outgoing text
        // slides from rest to one height above. Each takes 500 ms, well inside the 3000 ms
        // interval.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setData(List<String> data) {
        // The caller's list is kept by reference. Later changes to it show up in getData, but not
        // on screen until setData is called again.
        mData = data;
        // Old children are removed first, so repeated calls do not pile up entries.
        removeAllViews();
        for (String text : data) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(0xff333333);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // MATCH_PARENT on both axes with vertical centring keeps each line filling the flipper
            // and centred in its height.
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public List<String> getData() {
        return mData;
    }

    /**
     * 当前显示的是第几条
     */
    public int getCurrentPosition() {
        return getDisplayedChild();
    }
}
