/*
 * Finishes the activity after five minutes without a reset. A single delayed task on the main
 * looper does this, and the constructor starts it.
 */
package com.melmerio.person.support.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码界面长时间无操作（5分钟）时关闭界面，省电
 */
public class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(final Activity activity) {
        finishTask = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    /** 有操作（如扫到结果）时重新计时 */
    public void onActivity() {
        // Removing the task before posting it again keeps at most one finish pending, so each call
        // restarts the full delay.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void onPause() {
        // Paused time does not count; onResume starts a fresh five minutes.
        handler.removeCallbacks(finishTask);
    }

    public void onResume() {
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
