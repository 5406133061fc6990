/*
 * Wraps a list for a wheel. A null list counts as empty, and any index outside the list returns
 * null; for example, index 3 of a three-item list gives null.
 */
package com.melmerio.core.support.adapter;

import java.util.List;

/**
 * 以列表为数据源的滚轮适配器
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }
}
