/*
 * A horizontal scroll view that passes each scroll change, with its new and old offsets, to at
 * most one listener so other views can follow it.
 */
package com.symetia.ecg.axd.lib.playback.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 滚动时通知监听器以实现联动的水平滚动视图
 */
public class LinkageHScrollView extends HorizontalScrollView {

	private ScrollViewListener scrollViewListener = null;

	public LinkageHScrollView(Context context) {
		super(context);
	}

	public LinkageHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinkageHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public LinkageHScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no listener set, scrolling works as usual and nothing is forwarded. Setting a new
		// listener replaces the old one, and setting null stops forwarding.
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	public void setOnScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public ScrollViewListener getScrollViewListener() {
		return scrollViewListener;
	}
}
