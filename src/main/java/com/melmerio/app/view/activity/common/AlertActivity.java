/*
 * Shows a reminder when started with an alarm type and an ID suffix in its intent extras. It wakes
 * and unlocks the device, reads the reminder title and content stored in preferences under keys
 * ending in that suffix, and then either plays the default alarm sound under a non-cancelable
 * dialog or posts a status-bar notification and closes. The keyguard lock taken at start is kept
 * in a field and re-enabled in onDestroy, which also stops the sound. Confirming the dialog goes
 * through mHandler, which stops the sound and finishes the activity.
 */
package com.melmerio.app.view.activity.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.m.melmerio.R;

public class AlertActivity extends Activity {
    /**
     * Set only by startAlarm and stays null on the notification path, which is why every stop()
     * call is guarded.
     */
    private Ringtone ringtone;
    private NotificationManager manager;
    private Notification notif;
    private String type;
    private String biaoshi;
    private KeyguardManager.KeyguardLock keyguardLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Waking and unlocking happen before the extras are checked, so even an intent with
        // missing extras disables the keyguard until onDestroy restores it.
        wakeUpAndUnlock(AlertActivity.this);

        Intent intent =getIntent();
        type = intent.getStringExtra("alarmtype_key");
        biaoshi = intent.getStringExtra("biaoshi_key");
        if (type == null || biaoshi == null) {
            finish();
            return;
        }

        if (type.equals("add")) {// 新增提醒
            // The keys are fixed prefixes plus biaoshi, so a biaoshi of "12" reads notice_title12
            // and notice_content12; missing entries become empty strings.
            String notice_contentv = SpTools.getString(AlertActivity.this,
                    "notice_title" + biaoshi, "");
            String notice_content = SpTools.getString(AlertActivity.this,
                    "notice_content" + biaoshi, "");
            // 未标记时弹框并响铃，否则只发通知
            String incall = SpTools.getString(AlertActivity.this,
                    "admissionssuccesszhong", "");
            // Only an empty admissionssuccesszhong value allows the dialog and sound; any stored
            // value sends the reminder as a notification instead.
            if (incall.equals("")) {
                Uri uri = getSystemDefultRingtoneUri(this);
                // With no default alarm sound, the reminder falls back to a notification, which
                // also finishes the activity.
                if (uri != null) {// 有铃声
                    Notice(notice_contentv.trim(), notice_content.trim());
                    startAlarm(AlertActivity.this);
                } else {
                    vNotification(notice_contentv.trim(),
                            notice_content.trim());
                }
            } else {
                vNotification(notice_contentv.trim(),
                        notice_content.trim());
            }

        } else {// 删除提醒
            if (ringtone != null) {
                ringtone.stop();
            }
        }
    }

    /**
     * 系统默认闹钟铃声的Uri
     */
    private Uri getSystemDefultRingtoneUri(Context context) {
        // Returns the current default alarm sound, which can be null when none is set; the callers
        // treat null as having no ringtone.
        return RingtoneManager.getActualDefaultRingtoneUri(context,
                RingtoneManager.TYPE_ALARM);
    }

    private void startAlarm(Context context) {
        // Looks the URI up again and stores the Ringtone in the field so that onDestroy and
        // mHandler can stop it.
        Uri uri = getSystemDefultRingtoneUri(context);
        if (uri != null) {
            ringtone = RingtoneManager.getRingtone(context, uri);
            ringtone.play();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any sound still playing and restores the keyguard; the lock field is cleared
        // afterwards, so the re-enable runs only once.
        if (ringtone != null) {
            ringtone.stop();
        }
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
        super.onDestroy();
    }



    /**
     * The first argument becomes the dialog title and the second its body; onCreate passes the
     * stored title and then the content.
     */
    public void Notice(String remindtype, String notice_contentv) {
        final AlertDialog myDialog = new AlertDialog.Builder(AlertActivity.this).create();
        myDialog.show();
        // Not cancelable, so Back does not dismiss it; the confirm view is the only way out, and
        // it also ends the activity.
        myDialog.setCancelable(false);
        Window window = myDialog.getWindow();
        window.setContentView(R.layout.alarm_notice_);
        TextView notice_content = (TextView) window
                .findViewById(R.id.notice_content);
        TextView alert_titleid = (TextView) window
                .findViewById(R.id.alert_titleid);
        TextView queding = (TextView) window.findViewById(R.id.queding);
        alert_titleid.setText(remindtype);
        notice_content.setText(notice_contentv);

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(1);
                myDialog.dismiss();
            }
        });
    }

    /**
     * Overrides dispatchMessage, so every message, whatever its what value, stops the ringtone and
     * finishes the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (ringtone != null) {
                ringtone.stop();
            }

            finish();
        }
    };

    /**
     * Tapping the notification opens MainActivity with the same type and biaoshi this activity
     * received. Notification ID 0 is used every time, so a newer reminder replaces the previous
     * one.
     */
    public void vNotification(String notifTitle, String notifcontent) {
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notif = new Notification();
        Intent intent = new Intent(AlertActivity.this, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("biaoshi", biaoshi);
        PendingIntent pIntent = PendingIntent.getActivity(AlertActivity.this, 0,
                intent, 0);
        notif.icon = R.drawable.ydy_icon;
        notif.tickerText = notifTitle;
        notif.contentView = new RemoteViews(this.getPackageName(),
                R.layout.yongyao_notifycation);
        notif.contentView.setTextViewText(R.id.content_view_text1, notifcontent);
        notif.contentIntent = pIntent;
        // 声音，不能少
        notif.defaults = Notification.DEFAULT_SOUND;
        manager.notify(0, notif);
        // The activity closes right after posting, so nothing of it stays on screen.
        finish();
    }

    /*
     * 唤醒和解锁
     */
    public void wakeUpAndUnlock(Context context) {
        // 获取键盘锁管理器对象
        android.app.KeyguardManager km = (android.app.KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        android.app.KeyguardManager.KeyguardLock kl = km
                .newKeyguardLock("unLock");
        // 解锁
        kl.disableKeyguard();
        // Kept for onDestroy, which re-enables the keyguard. The wake lock below uses
        // ACQUIRE_CAUSES_WAKEUP to turn the screen on and is released at once, so it does not keep
        // the screen lit.
        keyguardLock = kl;
        // 获取电源管理器对象
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        // 获取PowerManager.WakeLock对象，后面的参数|表示同时传入两个值，最后的是LogCat里用的Tag
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
        // 点亮屏幕
        wl.acquire();
        // 释放
        wl.release();
    }
}
