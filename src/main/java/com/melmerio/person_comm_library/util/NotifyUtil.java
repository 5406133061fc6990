/*
 * Posts and cancels status-bar notifications through NotificationManager, using one id fixed for
 * each instance. Each new notify from the same instance therefore replaces its previous
 * notification. On Android O and later, the shared channel is created the first time it is found
 * missing, before the notification is built.
 */
package com.melmerio.person_comm_library.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * 通知栏消息：每个实例对应一个通知 id
 */
public class NotifyUtil {

    private static final String CHANNEL_ID = "yyt_msg";

    private final Context mContext;
    private final int mNotifyId;
    private final NotificationManager mManager;

    public NotifyUtil(Context context, int notifyId) {
        // The application context is preferred, so a held instance does not keep an Activity
        // alive.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mNotifyId = notifyId;
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 单行文字的通知，点击打开 pendingIntent
     */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker,
                                       String title, String content, boolean sound, boolean vibrate, boolean lights) {
        // Channels are required from API 26 onward. On those versions the channel's own settings
        // govern sound, vibration and lights, so the defaults passed below do not change them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && mManager.getNotificationChannel(CHANNEL_ID) == null) {
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The flags combine by OR. For example, sound and lights give DEFAULT_SOUND |
        // DEFAULT_LIGHTS = 1 | 4 = 5, and all three give 7.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(defaults)
                .build();
        mManager.notify(mNotifyId, notification);
    }

    /**
     * 清除本实例的通知
     */
    public void clear() {
        mManager.cancel(mNotifyId);
    }

    /**
     * 清除指定 id 的通知
     */
    public void clearNotif(int notifyId) {
        // This cancels the given id for this app, not only the id this instance posts under.
        mManager.cancel(notifyId);
    }
}
