package com.melmerio.app.common.customview.wheelview;

import com.melmerio.person_comm_library.widget.wheelview.WheelView;

/**
 * Notified when a WheelView's scrolling starts and when it ends. Each call receives the wheel that
 * scrolled.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
