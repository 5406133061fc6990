/*
 * A horizontal scroll view that records its latest scroll offsets so other code can read them;
 * EnlargeView reads the x offset through getXY when it rescales on a pinch.
 */
package com.symetia.ecg.axd.lib.playback.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class HScrollView extends HorizontalScrollView {

	private int x;
	private int y;

	public HScrollView(Context context) {
		super(context);
	}

	public HScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public HScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean b = super.onTouchEvent(ev);
		Log.i("lyj", "--------action scroll:" + ev.getAction() + ", result:" + b);
		// Always reports ACTION_MOVE as consumed; other events report the result from super,
		// which has already handled every event.
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
                return true;
			default:
				return b;
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Stored after super runs, so getXY reports the most recent scroll callback, and 0 before
		// any scroll.
		this.x = l;
		this.y = t;
	}

	/**
	 * Returns a new two-element array, x then y, on each call.
	 */
	public int[] getXY() {
		return new int[]{x, y};
	}
}
