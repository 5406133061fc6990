/*
 * Notified with the new and old scroll offsets whenever a LinkageHScrollView scrolls.
 */
package com.symetia.ecg.axd.lib.playback.views;

/**
 * 横向滚动监听.
 */
public interface ScrollViewListener {
    void onScrollChanged(LinkageHScrollView scrollView, int x, int y, int oldx, int oldy);
}
