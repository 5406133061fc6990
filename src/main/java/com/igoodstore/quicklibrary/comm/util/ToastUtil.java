/*
 * Shows toasts from any thread. Each public method goes through show(), which builds the toast
 * with the application context. show() runs the task at once on the main thread and otherwise
 * posts it to a Handler bound to the main looper.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.igoodstore.quicklibrary.BaseApplication;

/**
 * 提示，可以在任何线程调用（在主线程显示）
 */
public class ToastUtil {

    /**
     * Bound to the main looper explicitly, so the class works even when it is first used from a
     * background thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void shortShow(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public static void shortShow(int resId) {
        // The resource string is resolved on the calling thread, before any posting.
        show(BaseApplication.resources().getString(resId), Toast.LENGTH_SHORT, false);
    }

    public static void longShow(String msg) {
        show(msg, Toast.LENGTH_LONG, false);
    }

    /**
     * 屏幕中间显示
     */
    public static void toastInCenter(String msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    private static void show(final String msg, final int duration, final boolean center) {
        // A null message is ignored silently instead of being passed to Toast.makeText.
        if (msg == null) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(BaseApplication.getAppContext(), msg, duration);
                if (center) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                }
                toast.show();
            }
        };
        // On the main thread the toast is shown synchronously; any other thread posts the task,
        // because Toast needs a looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
