/*
 * Plain mutable holder pairing a tick interval with an end time, both in milliseconds.
 */
package com.igoodstore.quicklibrary.comm.util.countdown;

/**
 * 一次倒计时的参数：间隔和截止时刻（elapsedRealtime 时钟）
 */
public class CountDownInfo {

    public long countDownInterval;

    public long millis;

    public CountDownInfo(long countDownInterval, long millis) {
        this.countDownInterval = countDownInterval;
        this.millis = millis;
    }
}
