/*
 * Shows a reminder for an alarm broadcast that launches this screen: it wakes the device, lifts
 * the keyguard, and reads the reminder type and a key from the launching Intent. For type "add" it
 * loads that reminder's title and text from shared preferences. It then either shows a blocking
 * dialog while playing the default alarm ringtone, or posts a status-bar notification and closes.
 * The dialog's confirm button routes through mHandler, which stops the ringtone and finishes.
 * onDestroy stops any ringtone and re-enables the keyguard disabled at start, so the lock screen
 * returns once the alert is gone.
 */
package com.melmerio.person.view.activity.common;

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

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;

public class AlertActivity extends Activity {
    /**
     * Reminder type from the "alarmtype_key" extra; only "add" produces a reminder, and it is also
     * forwarded in the notification's tap Intent.
     */
    private String type;
    /**
     * Suffix appended to the preference keys of one reminder, e.g. value "3" reads "notice_title3"
     * and "notice_content3"; also forwarded in the notification Intent.
     */
    private String biaoshi;
    /**
     * Set only by startAlarm; stays null when no alarm sound is played, so every stop call checks
     * it first.
     */
    private Ringtone ringtone=null;
    /**
     * Kept so onDestroy can re-enable the keyguard that wakeUpAndUnlock disabled.
     */
    private KeyguardManager.KeyguardLock keyguardLock;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content view is set, which is the platform's rule for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //保持唤醒状态
        wakeUpAndUnlock(this);
        Intent i = getIntent();
        type=i.getStringExtra("alarmtype_key");
        biaoshi=i.getStringExtra("biaoshi_key");
        // Both extras are required; a launch missing either closes at once without sound or
        // notification.
        if(type==null||biaoshi==null){
            finish();
        }else{
            // 服药定时提醒
            if (type.equals("add")) {
                String notice_title = SharedPreUtil.getString(this, "notice_title"+biaoshi, "");
                String notice_content = SharedPreUtil.getString(this, "notice_content"+biaoshi, "");
                //当不在接诊中的时候才响铃声
                if(SharedPreUtil.getString(this,"admissionssuccesszhong","").equals("")){
                    Uri alert = getSystemDefultRingtoneUri(this);
                    // With no default alarm ringtone configured, a notification with the default
                    // sound is posted instead of the dialog.
                    if (alert != null) {
                        //弹窗提醒和铃声
                        Notice(notice_title.trim(),notice_content.trim());
                        startAlarm(this);
                    } else {
                        vNotification(notice_title.trim(),notice_content.trim());
                    }
                }else{
                    vNotification(notice_title.trim(),notice_content.trim());
                }
            } else {
                if (ringtone != null) {
                    ringtone.stop();
                }
                finish();
            }
        }
    }

    /**
     * 获取系统默认铃声的Uri
     */
    private Uri getSystemDefultRingtoneUri(Context context) {
        return RingtoneManager.getActualDefaultRingtoneUri(context,
                RingtoneManager.TYPE_ALARM);
    }

    /**
     * 播放系统默认铃声
     */
    private void startAlarm(Context context) {
        Uri alert = getSystemDefultRingtoneUri(context);
        if (alert != null) {
            ringtone = RingtoneManager.getRingtone(context, alert);
            ringtone.play();
        }
    }

    @Override
    protected void onDestroy() {
        if (ringtone != null) {
            ringtone.stop();
        }
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
        super.onDestroy();
    }




    /**
     * Builds a non-cancelable dialog with a custom layout, so only the confirm button can close
     * it. Its title and content come from onCreate after trimming.
     */
    public void Notice(String remindtype,String notice_contentv) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        final AlertDialog myDialog=builder.create();
        // The custom layout is set on the window after show(), so it replaces the content show()
        // installed.
        myDialog.show();
        myDialog.setCancelable(false);
        Window window=myDialog.getWindow();
        window.setContentView(R.layout.alarm_notice_);
        TextView notice_content=(TextView)window.findViewById(R.id.notice_content);
        TextView alert_titleid=(TextView)window.findViewById(R.id.alert_titleid);
        TextView queding=(TextView)window.findViewById(R.id.queding);
        alert_titleid.setText(remindtype);
        notice_content.setText(notice_contentv);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any message makes mHandler stop the ringtone and finish the activity; the value
                // 1 is not inspected.
                mHandler.sendEmptyMessage(1);
                myDialog.dismiss();
            }
        });

    }

    /**
     * Overrides dispatchMessage rather than handleMessage, so every message and posted Runnable
     * takes this path: stop the ringtone, then close.
     */
    Handler mHandler =new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            if (ringtone != null) {
                ringtone.stop();
            }
            finish();
        }
    };

    /**
     * 存药等通知
     */
    private NotificationManager manager;
    private Notification notif;
    /**
     * Posts a legacy Notification using a custom RemoteViews layout and then closes the activity.
     * The title appears only as ticker text; the content fills the layout's text view.
     */
    public  void vNotification(String notifTitle,String notifcontent){

        manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notif = new Notification();
        Intent intent=new Intent(this, WorkMainActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("biaoshi",biaoshi);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a newer reminder
        // overwrites the type and key extras of an earlier pending tap.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        notif.icon = R.drawable.ydy_icon;
        notif.tickerText = notifTitle;
        notif.contentView = new RemoteViews(this.getPackageName(),
                R.layout.yongyao_notifycation);
        notif.contentView.setTextViewText(R.id.content_view_text1, notifcontent);
        notif.contentIntent = pIntent;
        notif.defaults = Notification.DEFAULT_SOUND;
        // Id 0 is fixed, so each new reminder replaces the previous one in the status bar instead
        // of stacking.
        manager.notify(0, notif);
        finish();
    }



    /**
     * 保持屏幕亮起
     */
    public void wakeUpAndUnlock(Context context) {
        // 屏锁管理器
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        // 解锁
        kl.disableKeyguard();
        keyguardLock = kl;
        // 获取电源管理器对象
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        // 获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是调试用的Tag
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        //点亮屏幕
        wl.acquire();
        // 释放
        wl.release();
    }



}
