/*
 * Runs one countdown per View. until() unregisters any timer the view already has, registers a new
 * Timer, and runs it at once or posts it to the main thread. Each Timer reposts itself after every
 * tick until the end time passes. The map decides which timers are live: a Timer that finds it is
 * no longer the registered one for its view stops, and this is how replacement and cancel() retire
 * old runnables.
 */
package com.igoodstore.quicklibrary.comm.util.countdown;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 一组按 View 区分的倒计时，回调都在主线程
 */
public class CountDownTimers {

    /**
     * 倒计时回调
     */
    public interface OnCountDownListener {
        /**
         * 还剩 millisUntilFinished 毫秒
         */
        void onTick(View view, long millisUntilFinished);

        /**
         * 倒计时结束
         */
        void onFinish(View view);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Map<View, Timer> mTimers = new WeakHashMap<>();

    void until(View view, long untilMillis, long intervalMillis, OnCountDownListener listener) {
        // Unposting the old Timer stops its next scheduled run; even if it were running, it would
        // fail the identity check once it is gone from the map.
        Timer old = mTimers.remove(view);
        if (old != null) {
            mHandler.removeCallbacks(old);
        }
        // A non-positive interval falls back to 1000 ms, which also keeps the modulo in run() from
        // dividing by zero.
        Timer timer = new Timer(view, untilMillis, intervalMillis > 0 ? intervalMillis : 1000, listener);
        mTimers.put(view, timer);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            timer.run();
        } else {
            mHandler.post(timer);
        }
    }

    void cancel() {
        // Pending runs are removed first, then the map is cleared, so any Timer still executing
        // finds itself unregistered and neither reposts nor calls onFinish.
        for (Timer timer : mTimers.values()) {
            mHandler.removeCallbacks(timer);
        }
        mTimers.clear();
    }

    private class Timer implements Runnable {
        private final View view;
        private final long untilMillis;
        private final long intervalMillis;
        private final OnCountDownListener listener;

        Timer(View view, long untilMillis, long intervalMillis, OnCountDownListener listener) {
            this.view = view;
            this.untilMillis = untilMillis;
            this.intervalMillis = intervalMillis;
            this.listener = listener;
        }

        @Override
        public void run() {
            // The identity check stops a Timer that was replaced or cancelled after it was posted.
            if (mTimers.get(view) != this) {
                return;
            }
            long left = untilMillis - CountDownTask.elapsedRealtime();
            if (left <= 0) {
                // The Timer unregisters before onFinish, so a listener that calls until() again
                // for the same view gets a fresh timer that is not removed afterwards.
                mTimers.remove(view);
                listener.onFinish(view);
                return;
            }
            listener.onTick(view, left);
            // Checked again because onTick may have replaced or cancelled this timer.
            if (mTimers.get(view) == this) {
                // 下一次回调落在间隔的整数倍上（剩余时间不足一个间隔时在结束时刻）
                long delay = left % intervalMillis;
                // With 10,250 ms left and a 1,000 ms interval, the next run is in 250 ms, at
                // 10,000 ms left. With 800 ms left it is in 800 ms, right at the end, where
                // onFinish fires.
                mHandler.postDelayed(this, delay == 0 ? intervalMillis : delay);
            }
        }
    }
}
