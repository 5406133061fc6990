package com.igoodstore.quicklibrary.comm.util.countdown;

import android.os.SystemClock;
import android.view.View;

/**
 * 按 View 计时的倒计时：until(view, 截止时刻, 间隔, 监听) 每隔一个间隔在主线程回调 onTick，到点回调 onFinish。
 * 截止时刻是 elapsedRealtime() 时钟上的绝对时间。同一个 View 再次 until 时替换原来的倒计时。
 */
public class CountDownTask {

    private final CountDownTimers mTimers = new CountDownTimers();

    public CountDownTask() {
    }

    public static CountDownTask create() {
        return new CountDownTask();
    }

    /**
     * 开机以来的毫秒数（含休眠），截止时刻以它为准
     */
    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * 为 view 开始倒计时，到 untilMillis（elapsedRealtime 时刻）结束，每 intervalMillis 回调一次
     */
    public CountDownTask until(View view, long untilMillis, long intervalMillis, CountDownTimers.OnCountDownListener listener) {
        mTimers.until(view, untilMillis, intervalMillis, listener);
        return this;
    }

    /**
     * 停止全部倒计时（不回调 onFinish）
     */
    public void cancel() {
        mTimers.cancel();
    }
}
