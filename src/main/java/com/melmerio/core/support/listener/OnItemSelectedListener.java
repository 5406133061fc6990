/*
 * Receives the index WheelView settles on when that index changes.
 */
package com.melmerio.core.support.listener;

/**
 * 滚轮停在某一项时回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
