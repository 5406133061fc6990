/*
 * Reminder helpers with no shared state. showNotification wraps the caller's intent in a
 * PendingIntent and posts it through NotifyUtil, and playSound plays a system default sound once.
 */
package com.melmerio.person_comm_library.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * 提醒：通知栏消息与提示音
 */
public class YytViewUtil {

    /**
     * 通知栏显示一条消息，点击打开 intent；notifyId 相同的通知互相替换
     */
    public static void showNotification(Context context, String title, String content, Intent intent, int notifyId) {
        // setFlags replaces any flags the caller already put on the intent; it does not add to
        // them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // notifyId doubles as the request code, so notifications with different ids keep separate
        // pending intents. Reusing an id with FLAG_UPDATE_CURRENT refreshes that intent's extras.
        PendingIntent pi = PendingIntent.getActivity(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // When the application declares no icon (value 0), a system chat icon is used instead.
        int smallIcon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat;
        new NotifyUtil(context, notifyId).notify_normal_singline(pi, smallIcon, content, title, content, true, true, false);
    }

    /**
     * 播放提示音：type 为 RingtoneManager 的铃声类型，0 为默认的通知音
     */
    public static void playSound(Context context, int type) {
        // Any non-zero type is passed to getDefaultUri as given.
        Uri uri = RingtoneManager.getDefaultUri(type == 0 ? RingtoneManager.TYPE_NOTIFICATION : type);
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        // getRingtone can return null, for example when no sound is set for the type; then nothing
        // plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
