package com.melmerio.core.support.adapter;

/**
 * 滚轮的数据源
 */
public interface WheelAdapter<T> {
    /**
     * 数据条数
     */
    int getItemsCount();

    /**
     * 取第index条数据
     */
    T getItem(int index);
}
