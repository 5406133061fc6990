/*
 * Reports a payment outcome on the main thread: pay queues a task on the main looper that passes
 * onPayFinish(false) to a non-null listener.
 */
package com.melmerio.core.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 支付宝支付。
 * 这里是支付服务的替身：支付宝的支付 SDK 不在本构建中，不发起支付，总是回答“未支付”
 * （在主线程回调 onPayFinish(false)）。
 */
public class AlipayUtil {

    /**
     * @param activity 发起支付的页面
     * @param orderInfo 服务端生成的订单信息
     * @param listener 支付结束的回调
     */
    public static void pay(Activity activity, String orderInfo, final PayResult.OnPayFinishListener listener) {
        // Because the callback is posted, it runs later on the main thread even when pay is itself
        // called there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPayFinish(false);
                }
            }
        });
    }

    /**
     * 支付结果
     */
    public static class PayResult {

        public interface OnPayFinishListener {
            void onPayFinish(boolean isSuccessful);
        }
    }
}
