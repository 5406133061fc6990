/*
 * Downloads a file from the URL passed in the start intent on a background thread, saves it under
 * a fixed directory and reports its progress. Each progress step goes through update, which posts
 * one reused UpDateEvent on the default EventBus and replaces a single notification that shows a
 * progress bar. At 100 the event also carries the file name, FileUtil.installApk is called, and
 * tapping the notification opens the file as an APK through a FileProvider URI. onCreate shows a
 * 0% notification before any download starts.
 */
package com.melmerio.person.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_comm_library.model.event.UpDateEvent;
import com.melmerio.person_comm_library.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends Service{
	/**
	 * Set from the "down_url" extra on each start command and passed to update_version by the
	 * worker thread.
	 */
	String down_url;
	private NotificationManager manager;
	/**
	 * Last path segment of the download URL; update uses it at 100% to build the saved file's
	 * path.
	 */
	String filenamex;
	/**
	 * Single event object reused for every post, created lazily in update.
	 */
	private UpDateEvent mEvent;
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		// 首次运行新建一个notification
		manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		update(0);
	}

	private int isfirt = 0;

	public int onStartCommand(Intent intent, int flags, int startId) {
		// A restart with a null intent, which START_STICKY allows, carries no URL, so the service
		// stops instead of downloading.
		if (intent == null) {
			stopSelf();
			return Service.START_NOT_STICKY;
		}
		down_url = intent.getStringExtra("down_url");
		new Thread() {
			public void run() {
				try {
					update_version(down_url, "/mnt/sdcard/b", UpdateService.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Stops only for this startId, so a newer start command keeps the service running.
				stopSelf(startId);
			};
		}.start();
		return Service.START_STICKY;
	}

	/**
	 * 下载更新文件
	 * @param url 更新地址
	 * @param dirPath 保存目录
	 * @param mContext
	 * @return 成功返回1，失败返回0
	 */
	public int update_version(String url, String dirPath, Context mContext) {
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		HttpURLConnection httpUrl = null;
		URL urll;
		int b = 0;
		File f1;
		int lengthx = 0;
		int ttx = 0;
		filenamex = url.substring(url.lastIndexOf("/") + 1);// 下载地址的URL文件名
		try {
			// 构造URL
			urll = new URL(url);
			httpUrl = (HttpURLConnection) urll.openConnection();
			// 设置超时
			httpUrl.setConnectTimeout(5000);
			// Asks for an unencoded body so the reported content length matches the bytes actually
			// read.
			httpUrl.setRequestProperty("Accept-Encoding", "identity");
			int contentLength = httpUrl.getContentLength();
			update(ttx);
			// 输入流
			bis = new BufferedInputStream(httpUrl.getInputStream());
			// 1K的数据缓冲
			byte[] by = new byte[1024];
			// 文件存储路径
			String filepath = dirPath;
			File f = null;
			f = new File(filepath);
			if (!f.exists()) {
				f.mkdir();
			}
			f1 = new File(dirPath + "/" + filenamex);
			System.out.println("xxx " + f1.getAbsolutePath());
			fos = new FileOutputStream(f1);
			bos = new BufferedOutputStream(fos);
			while ((b = bis.read(by)) != -1) {
				// 写入到文件
				bos.write(by, 0, b);
				bos.flush();
				// 这个东西回来的数据是1k、1k的累加的，不是文档里那样的百分比
				lengthx += b;
				// The cast to long before multiplying keeps large sizes from overflowing int; for
				// example, 512000 of 1024000 bytes gives 50.
				int tx = (int) ((long) lengthx * 100 / contentLength);
				// Only a rise in the whole percent calls update, so 1 KB reads produce at most one
				// notification per percent.
				if (lengthx == contentLength) {
					// 下载完了，如果文件大小不变也会调用结束的
					update(100);
				} else if (ttx < tx) {
					// 不要频繁刷新，一样的百分比不要老刷新
					ttx = tx;
					LogUtil.d("duanzhibo", "---tttt-------" + tx);
					// 更新进度
					update(ttx);
				}
			}
			// If the loop ends without the byte count equalling the length, completion is still
			// signalled here.
			if (lengthx != contentLength) {
				update(100);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("=======updata_error", e.getMessage());
			// On failure the progress notification is removed and 0 is returned; the finally block
			// still closes the streams.
			manager.cancel(notification_id);
			return 0;
		} finally {
			try {
				// 关闭缓冲流,其余流跟着关闭
				if (bis != null)
					bis.close();
				// Closing the buffered stream also closes the FileOutputStream it wraps.
				if (bos != null)
					bos.close();
				// 关闭Http连接
				if (httpUrl != null)
					httpUrl.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
				LogUtil.e("=======updata_error", e.getMessage());
			}
		}
		return 1;
	}

	// 更新下载进度
	public void update(int i) {
		if (mEvent == null) {
			mEvent = new UpDateEvent();
		}
		mEvent.setProgress(i);
		// At 100 or more the event also carries the file name so that subscribers can locate the
		// download.
		if (i >= 100) {
			mEvent.setFilenamex(filenamex);
		}
		EventBus.getDefault().post(mEvent);
		// 设置上面通知的具体内容
		String tt;
		PendingIntent contentIntent;
		if (i >= 100) {
			tt = "下载完成";
			FileUtil.installApk("/mnt/sdcard/b/" + filenamex, UpdateService.this);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The content URI from the ".quickfileprovider" authority, together with the read
			// grant, lets the viewer open the saved APK.
			intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".quickfileprovider", new File("/mnt/sdcard/b/" + filenamex)), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
		} else {
			Intent it = null;
			// While the download runs, the tap target depends on the "key_force_update"
			// preference: this service class or the main activity.
			boolean isForce_update=SharedPreUtil.getBoolean(getBaseContext(), "key_force_update", false);
			if(isForce_update){//特殊用
				it = new Intent(this, UpdateService.class);
			}else{
				it = new Intent(this, WorkMainActivity.class);
			}
			contentIntent = PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
			tt = "正在下载：" + i + "%";
		}		final int icon = android.R.drawable.stat_sys_download_done;
		final CharSequence tickerText = tt;
		final long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);// 可以点击跳转
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.comm_upgrade_notification);
		contentView.setTextViewText(R.id.content_view_text1, tickerText);
		contentView.setProgressBar(R.id.content_view_progress, 100, i, false);
		notification.contentView = contentView;
		notification.contentIntent = contentIntent;
		// Reusing notification_id replaces the previous notification, so only one progress entry
		// is shown.
		manager.notify(notification_id, notification);
	}

	private int notification_id = 10001; // 下载进度

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
