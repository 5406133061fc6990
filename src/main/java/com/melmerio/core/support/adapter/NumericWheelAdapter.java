/*
 * Computes items instead of storing them. A range of 1 to 12 gives 12 items, with index 0 giving 1
 * and index 11 giving 12. Index 12, or any index when maxValue is below minValue, gives null.
 */
package com.melmerio.core.support.adapter;

/**
 * 从minValue到maxValue(含)的数字滚轮适配器
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return null;
    }
}
