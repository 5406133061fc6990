/*
 * An immutable pair of the maximum and the minimum of one stretch of samples, set only in the
 * constructor.
 */
package com.symetia.ecg.axd.lib.playback.bean;

/**
 * 一段数据的最大值和最小值.
 */
public class MaxMinDigestEveryTime {
    private float maxData;
    private float minData;

    public MaxMinDigestEveryTime(float maxData, float minData) {
        this.maxData = maxData;
        this.minData = minData;
    }

    public float getMaxData() {
        return maxData;
    }

    public float getMinData() {
        return minData;
    }
}
