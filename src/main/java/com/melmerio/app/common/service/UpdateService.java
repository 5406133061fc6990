/*
 * Downloads a file from the URL in the start intent into /mnt/sdcard/b on a background thread and
 * shows progress in a custom notification. When the download succeeds, the notification is pointed
 * at the downloaded package and FileUtil.installApk is called. onCreate builds the notification
 * and its RemoteViews. onStartCommand reads "down_url" and starts a thread that runs
 * update_version. update_version streams the bytes and posts numbered Messages to mHandler, which
 * updates the notification on the main thread. The handler reads filenamex, which update_version
 * sets before any message is sent, and it uses notif and manager from onCreate.
 */
package com.melmerio.app.common.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.melmerio.app.common.util.FileUtil;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.m.melmerio.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
    private NotificationManager manager;
    private Notification notif;
    private int isfirt = 0;
    String down_url;
    /**
     * 下载的apk文件名称
     */
    String filenamex;
    /**
     * Message codes: 3 sets the text and bar to arg1 without re-posting, so the change shows at
     * the next notify; 4 updates and re-posts; 2 with arg1 1 means finished; 5 means failure.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 2:
                    if (msg.arg1 == 1) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Must match the path update_version writes to: the filepath
                        // "/mnt/sdcard/b" plus "/" plus filenamex.
                        File f = new File("/mnt/sdcard/b/" + filenamex);
                        intent.setDataAndType(
                                Uri.fromFile(f),
                                "application/vnd.android.package-archive");
                        PendingIntent pIntent = PendingIntent.getActivity(
                                UpdateService.this, 0, intent, 0);


                        notif.contentView.setTextViewText(
                                R.id.content_view_text1,
                                "下载完成");
                        // Replaces the tap target from onCreate, so tapping the finished
                        // notification opens the package viewer for the file.
                        notif.contentIntent = pIntent;
                        // Reusing id 0 replaces the existing notification instead of adding a new
                        // one.
                        manager.notify(0, notif);
                        FileUtil.installApk("/mnt/sdcard/b/" + filenamex,
                                UpdateService.this);
                    }
                    break;
                case 3:
                    notif.contentView.setTextViewText(R.id.content_view_text1,
                            "正在下载：" + msg.arg1 + "%");
                    notif.contentView.setProgressBar(
                            R.id.content_view_progress, 100, msg.arg1,
                            false);
                    break;
                case 4:
                    notif.contentView.setTextViewText(R.id.content_view_text1,
                            "正在下载：" + msg.arg1 + "%");
                    notif.contentView.setProgressBar(
                            R.id.content_view_progress, 100, msg.arg1,
                            false);
                    manager.notify(0, notif);
                    break;
                case 5:
                    notif.contentView.setTextViewText(R.id.content_view_text1,
                            "下载失败");
                    manager.notify(0, notif);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        // 获取系统提供的通知通知对象
        manager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
        // 构造Notification对象
        notif = new Notification();
        Intent intent = null;
        // With the "key_force_update" preference set, the notification's tap intent targets this
        // service class; otherwise it targets MainActivity.
        if (SpTools.getBoolean(getBaseContext(), "key_force_update", false)) {
            intent = new Intent(UpdateService.this, UpdateService.class);
        } else {
            intent = new Intent(UpdateService.this, MainActivity.class);
        }
        // 构造一个PendingIntent对象
        PendingIntent pIntent = PendingIntent.getActivity(UpdateService.this, 0,
                intent, 0);
        // 为Notification对象的各个属性赋值
        notif.icon = R.drawable.ydy_icon;
        notif.tickerText = "正在下载";
        // 设置通知中显示的RemoteViews对象
        notif.contentView = new RemoteViews(this.getPackageName(),
                R.layout.download_notifycation);
        notif.contentIntent = pIntent;
        // 发出通知
        manager.notify(0, notif);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system receives a null intent, so there is no URL to
        // fetch and the service stops itself.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        down_url = intent.getStringExtra("down_url");
        // The download runs off the main thread because Android forbids network I/O on it.
        new Thread() {
            public void run() {
                try {
                    // 下载文件
                    update_version(down_url, "/mnt/sdcard/b", mHandler,
                            UpdateService.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        // START_STICKY lets the system recreate the service after it is killed; that restart
        // arrives with the null intent handled above.
        return START_STICKY;
    }

    public int update_version(String url, String filepath, Handler handler,
                              Context context) {
        // Keeps only the text after the last slash, so a URL ending in "/files/app.apk" gives
        // "app.apk".
        filenamex = url.substring(url.lastIndexOf("/") + 1);
        URL myURL;
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        HttpURLConnection httpConnection = null;
        int total_down = 0, progress = 0, old_progress = 0;
        int len_ = 0;// 长度
        byte[] buffer = new byte[1024];
        try {
            myURL = new URL(url);

            httpConnection = (HttpURLConnection) myURL.openConnection();
            httpConnection.setConnectTimeout(1000 * 5);
            // Asking for identity encoding keeps the reported content length equal to the raw
            // bytes read, which the percentage math depends on.
            httpConnection.setRequestProperty("Accept-Encoding", "identity");
            len_ = httpConnection.getContentLength();
            // Posts code 3 with 0 so the notification shows 0% before any data arrives.
            Message m = new Message();
            m.what = 3;
            m.arg1 = total_down;
            handler.sendMessage(m);
            System.out.println("------------------------->长度  " + len_);
            inputStream = new BufferedInputStream(httpConnection.getInputStream());
            File fpath = new File(filepath);
            // mkdir creates only the last directory level, not missing parents.
            if (!fpath.exists()) {
                fpath.mkdir();
            }
            File apkFile = new File(filepath + "/" + filenamex);
            System.out.println("xxx " + apkFile.getAbsolutePath());
            FileOutputStream fileOut = new FileOutputStream(apkFile);
            outputStream = new BufferedOutputStream(fileOut);
            int down = 0;
            while ((down = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, down);
                outputStream.flush();
                total_down += down;
                // The long cast keeps total_down * 100 from overflowing an int on large files; 512
                // bytes of 2048 gives 25.
                progress = (int) ((long) total_down * 100 / len_);
                // 每增加10%才刷新一次通知
                if (old_progress != 0 && progress - 10 <= old_progress) {
                    // A final chunk that falls inside the throttle window still forces a 100%
                    // update.
                    if (total_down == len_) {
                        Message m1 = new Message();
                        m1.what = 4;
                        m1.arg1 = 100;
                        handler.sendMessage(m1);
                    }
                    continue;
                } else {
                    old_progress += 10;
                    Message m1 = new Message();
                    m1.what = 4;
                    m1.arg1 = progress;
                    handler.sendMessage(m1);
                }
            }
            // Code 2 with arg1 1 makes the handler retarget the notification and start the
            // install.
            Message m1 = new Message();
            m1.what = 2;
            m1.arg1 = 1;
            handler.sendMessage(m1);

        } catch (Exception e) {
            e.printStackTrace();
            // Code 5 marks the notification as failed. The finally block still closes the streams
            // and the connection before returning 0.
            Message m2 = new Message();
            m2.what = 5;
            handler.sendMessage(m2);
            return 0;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 1 means success; onStartCommand ignores the returned value.
        return 1;
    }

}
