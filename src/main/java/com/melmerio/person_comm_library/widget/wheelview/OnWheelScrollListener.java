package com.melmerio.person_comm_library.widget.wheelview;

/**
 * Wheel scrolled listener interface.
 * 滚轮停止和开始监听器接口。
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * 当滚动开始时要调用的详方法
     * @param wheel
     *            the WheelView object that started scrolling.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * 当滚动结束时调用的详细方法。
     *
     * @param wheel
     *            the WheelView object that finished scrolling.
     */
    void onScrollingFinished(WheelView wheel);
}
