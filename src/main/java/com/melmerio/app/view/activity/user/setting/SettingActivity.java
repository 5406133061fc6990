/*
 * Settings screen that shows the installed or newly announced version and offers logout, password
 * reset, cache clearing, an about page and an update check, hiding account actions when the stored
 * login flag is false. Clicks on the screen and on the logout confirmation dialog all arrive in
 * one onClick switch. Server replies for logout, update check and user info are parsed by
 * processResponseJson and then acted on in processJsonData. Updates are downloaded either through
 * UpdateService or through update_version, whose progress messages drive a notification via
 * mHandler. initView must run before notificationInit or mHandler, since it creates the
 * notification manager and the notification they reuse.
 */
package com.melmerio.app.view.activity.user.setting;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.YDYApplication;
import com.melmerio.app.common.beans.bean.remind.NewRemindBean;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.beans.yzp.VersionBean;
import com.melmerio.app.common.config.SignKey;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.service.RemindNewService;
import com.melmerio.app.common.service.UpdateService;
import com.melmerio.person_comm_library.util.DataCleanManager;
import com.melmerio.app.common.util.FileUtil;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.app.view.activity.user.AboutActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseUserActivity implements View.OnClickListener {

	private TextView cancel, tv_newversion, clear_cache, tv_currversion,
			tv_about, content_title_tv, content_detail_tv, content_tv,
			confirm;
	/**
	 * myDialog holds the update prompt built in showUpdateDialog; myDialog2 holds the logout
	 * confirmation, which the confirm and cancel cases of onClick dismiss only while it is still
	 * showing.
	 */
	private AlertDialog myDialog, myDialog2;

	private View view, bt_logout, tv_resetpassword, tv_update;
	private TextView bt_ok, bt_cancel, id_tips;
	/**
	 * Filled from the package version in showUpdateDialog; if that lookup throws, the previous
	 * value, initially empty, appears in the dialog title.
	 */
	private String currenVersionName = "";

	/**
	 * mNotificationManager and mNotification are read only by the 111 branch of handler, while
	 * manager and notif are set in initView and used by notificationInit and mHandler.
	 */
	private NotificationManager mNotificationManager = null;
	private NotificationManager manager;
	private Notification mNotification, notif;

	/**
	 * Bytes downloaded so far; the 111 branch of handler divides it by fileSize to get the
	 * percentage.
	 */
	int downLoadFileSize;

	@Override
	protected View initView() {
		view = View.inflate(this, R.layout.user_setting, null);
		tv_resetpassword = view.findViewById(R.id.tv_resetpassword);
		bt_logout = view.findViewById(R.id.bt_logout);
		tv_update = view.findViewById(R.id.tv_update);
		tv_newversion = (TextView) view.findViewById(R.id.tv_newversion);
		tv_about = (TextView) view.findViewById(R.id.tv_about);
		tv_currversion = (TextView) view.findViewById(R.id.tv_currversion);
		clear_cache = (TextView) view.findViewById(R.id.clear_cache);
		tv_about = (TextView) view.findViewById(R.id.tv_about);

		tv_resetpassword.setOnClickListener(this);
		tv_update.setOnClickListener(this);
		bt_logout.setOnClickListener(this);
		clear_cache.setOnClickListener(this);
		tv_about.setOnClickListener(this);

		// The installed version is always shown with a "V" prefix, e.g. 2.3.1 is displayed as
		// V2.3.1.
		tv_currversion.setText("V" + YDYApplication.versionName);

		// A non-empty stored newer version replaces the current-version label; the empty default
		// keeps the current version visible instead.
		String newV = SpTools.getString(this, "key_new_version", "");
		if (newV.length() > 0) {
			tv_newversion.setVisibility(View.VISIBLE);
			tv_newversion.setText("V" + newV);
			tv_currversion.setVisibility(View.GONE);
		} else {
			tv_newversion.setVisibility(View.GONE);
			tv_currversion.setVisibility(View.VISIBLE);
		}

		// Without the stored login flag, the password reset and logout entries are hidden, so
		// their click cases cannot be reached from this screen.
		if (!SpTools.getBoolean(this, "key_is_login", false)) {
			tv_resetpassword.setVisibility(View.GONE);
			bt_logout.setVisibility(View.GONE);
		} else {
			tv_resetpassword.setVisibility(View.VISIBLE);
			bt_logout.setVisibility(View.VISIBLE);
		}

		// Created once here and reused by notificationInit and mHandler, which both post the same
		// notification under id 0.
		manager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		notif = new Notification();
		return view;
	}

	@Override
	protected String setTitle() {
		return "设置";
	}

	/**
	 * 主界面点击事件
	 */
	@Override
	public void onClick(View v) {
		// The logout dialog's confirm and cancel buttons also use this activity as their listener,
		// so id_confirm and id_cancel arrive here alongside the screen's own views; the cache
		// dialog reuses the same layout but sets its own listeners, so its confirm never reaches
		// the logout case.
		switch (v.getId()) {
		// 取消退出
		case R.id.id_cancel:
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
			}
			break;
		case R.id.id_confirm:
			if (myDialog2 != null && myDialog2.isShowing()) {
				myDialog2.dismiss();
			}
			// The form parameters and the name=value list carry the same uid and token; the list
			// is passed with SignKey.about_accout_key to HttpUtils, with a missing uid sent as "0"
			// and a missing token sent as empty.
			RequestParams params = new RequestParams();
			params.add("uid", SpTools.getString(this, "key_user_id", "0"));
			params.add("access_token", SpTools.getString(this, "key_access_token", ""));
			
			List<String> ls = new ArrayList<String>();
			ls.add("uid="+SpTools.getString(this, "key_user_id", "0"));
			ls.add("access_token="+SpTools.getString(this, "key_access_token", ""));

			HttpUtils.httpRequest(UserServer.USER_SETTING_LOGOUT, params,
					new ServiceListener() {

						@Override 
						public void serviceSuccess(Object returnObj,
								Operation operation, byte[] data) {
							Gson gson = new Gson();
							UserBaseBean bean = gson.fromJson(
									returnObj.toString(), UserBaseBean.class);
							// Only errcode 0 counts as a successful logout; any other code shows
							// the server's errmsg and leaves all stored state untouched.
							if (bean.getErrcode() == 0) {
								SpTools.setBoolean(SettingActivity.this,
										"key_is_login", false);
								// When either the islineup or the admissionssuccesszhong key holds
								// a value, a URI intent is launched first; a malformed URI or a
								// missing matching activity is only logged, and logout continues.
								if (!SpTools.getString(SettingActivity.this,
										"islineup", "").equals("")
										|| !SpTools.getString(
												SettingActivity.this,
												"admissionssuccesszhong", "")
												.equals("")) {
									try {
										Intent i = Intent
												.parseUri(
														"ydyonlineair://result=exitApp:1",
														Intent.URI_INTENT_SCHEME);
										startActivity(i);
									} catch (URISyntaxException e) {
										e.printStackTrace();
									} catch (ActivityNotFoundException e) {
										e.printStackTrace();
									}
								}
								SpTools.setString(SettingActivity.this,
										"islineup", "");
								SpTools.setString(SettingActivity.this,
										"admissionssuccesszhong", "");
								SpTools.setString(SettingActivity.this,
										"admissionssuccesszhong_v", "");
								Intent intent = new Intent(SettingActivity.this,
										RemindNewService.class);
								// A null list is stored under "mlist" before RemindNewService is
								// started, so that extra reads back as null in the service.
								List<NewRemindBean> mList = null;
								intent.putExtra("mlist", (Serializable) mList);
								startService(intent);
								Toast.makeText(SettingActivity.this, "退出成功",
										Toast.LENGTH_SHORT).show();
								
								// Preferences are cleared only after the keys above are reset; the
								// activity then finishes, and the "loginout" broadcast lets other
								// registered receivers react to the logout.
								Tools.clearSharePreferenceData(SettingActivity.this);
								
								finish();
								Intent it=new Intent();
					            it.setAction("loginout");
					            sendBroadcast(it);
							} else {
								Toast.makeText(SettingActivity.this,
										bean.getErrmsg(), Toast.LENGTH_SHORT).show();
							}							
						}

						@Override
						public void serviceFailure(int errorCode,
								Object returnObj, Operation operation) {
							// A failed request only shows a toast; the login flag stays set, so
							// the user can retry.
							Toast.makeText(SettingActivity.this, "退出失败",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void serviceBefore(boolean isShowLoadingLayout,
								Object extra, Operation operation) {
							
						}
					}, HttpUtils.HttpMethod.POST, Operation.User_Logout,ls,SignKey.about_accout_key);
			break;
		case R.id.tv_about:
			loadActivityNorm(AboutActivity.class);
			break;

		case R.id.bt_logout:
			// If the user is not logged in, the button simply closes the screen instead of asking
			// for confirmation.
			if (SpTools.getBoolean(this, "key_is_login", false)) {
				myDialog2 = new AlertDialog.Builder(this).create();
				myDialog2.setCanceledOnTouchOutside(true);
				// The custom layout is set on the window after show(); if it were set earlier, the
				// layout the AlertDialog installs while showing would replace it.
				myDialog2.show();

				Window window = myDialog2.getWindow();
				window.setContentView(R.layout.ydy_alertdialog_view);
				TextView content = (TextView) window
						.findViewById(R.id.id_contents);
				TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
				bt_ok = (TextView) window.findViewById(R.id.id_confirm);
				bt_cancel = (TextView) window.findViewById(R.id.id_cancel);

				content.setText("确定退出当前帐号?");
				id_tips.setText("提示");

				// 确定/取消
				bt_ok.setOnClickListener(this);
				bt_cancel.setOnClickListener(this);
			} else {
				finish();
			}
			break;
		case R.id.tv_resetpassword:
			loadActivityNorm(ResetPasswordActivity.class);
			break;
		case R.id.clear_cache:
			clearCache();
			break;
		case R.id.tv_update:
			checkUpdate();
			break;

		default:
			break;
		}
	}

	/**
	 * Asks for confirmation using the shared dialog layout and, on confirm, clears the internal
	 * cache through DataCleanManager before dismissing; cancel or a touch outside just closes the
	 * dialog. The bt_ok and bt_cancel fields are overwritten here and point at this dialog's
	 * buttons afterwards.
	 */
	private void clearCache() {
		final AlertDialog mDialog = new AlertDialog.Builder(this).create();
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();

		Window window = mDialog.getWindow();
		window.setContentView(R.layout.ydy_alertdialog_view);
		TextView content = (TextView) window.findViewById(R.id.id_contents);
		TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
		bt_ok = (TextView) window.findViewById(R.id.id_confirm);
		bt_cancel = (TextView) window.findViewById(R.id.id_cancel);

		content.setText("确定清除缓存?");
		id_tips.setText("提示");

		// 确定
		bt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DataCleanManager.cleanInternalCache(SettingActivity.this);
				mDialog.dismiss();
			}
		});
		// 取消
		bt_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
	}

	/**
	 * The form parameters always include uid and access_token, even when they are empty, but the
	 * signing list gets an entry only for values that are present; with no stored login, the list
	 * stays empty.
	 */
	private void checkUpdate() {
		RequestParams params = new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id", ""));
		params.add("access_token",
				SpTools.getString(this, "key_access_token", ""));
		List<String> ls = new ArrayList<String>();
		if (!SpTools.getString(this, "key_user_id", "").equals("")) {
			ls.add("uid=" + SpTools.getString(this, "key_user_id", ""));
		}
		if (!SpTools.getString(this, "key_access_token", "").equals("")) {
			ls.add("access_token="
					+ SpTools.getString(this, "key_access_token", ""));
		}
		doHttpRequest(UserServer.USER_CHECK_UPDATE, params, HttpUtils.HttpMethod.POST,
				Operation.CHECK_UPDATE,ls,1);
		
	}

	/**
	 * Maps each operation to its bean class; any other operation yields null.
	 */
	@Override
	protected Object processResponseJson(String returnJson, Operation operation) {
		if (operation.equals(Operation.User_Logout)) {
			return mGson.fromJson(returnJson, UserBaseBean.class);
		} else if (operation.equals(Operation.CHECK_UPDATE)) {
			return mGson.fromJson(returnJson, VersionBean.class);
		}else if (operation.equals(Operation.UserInfo)) {
			return mGson.fromJson(returnJson, UserInfoBean.class);
		} 
		return null;
	}

	private String down_url;

	@Override
	protected void processJsonData(Object data, Operation operation) {
		// Repeats the logout bookkeeping of the listener in onClick, but without clearing all
		// preferences, finishing or broadcasting "loginout"; a non-zero errcode does nothing here.
		if (operation.equals(Operation.User_Logout)) {
			UserBaseBean bean = (UserBaseBean) data;
			if (bean.getErrcode() == 0) {
				SpTools.setBoolean(SettingActivity.this,
						"key_is_login", false);
				if (!SpTools.getString(SettingActivity.this, "islineup", "")
						.equals("")
						|| !SpTools.getString(SettingActivity.this,
								"admissionssuccesszhong", "").equals("")) {
					try {
						Intent i = Intent.parseUri(
								"ydyonlineair://result=exitApp:1",
								Intent.URI_INTENT_SCHEME);
						startActivity(i);
					} catch (URISyntaxException e) {
						e.printStackTrace();
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				SpTools.setString(SettingActivity.this, "islineup", "");
				SpTools.setString(SettingActivity.this, "admissionssuccesszhong",
						"");
				SpTools.setString(SettingActivity.this,
						"admissionssuccesszhong_v", "");
				Intent intent = new Intent(SettingActivity.this,
						RemindNewService.class);
				List<NewRemindBean> mList = null;
				intent.putExtra("mlist", (Serializable) mList);
				startService(intent);
				Toast.makeText(SettingActivity.this, "退出成功", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (operation.equals(Operation.CHECK_UPDATE)) {
			VersionBean vbean = (VersionBean) data;
			final VersionBean.VersionInfo vInfo = vbean.getData();
			// Result 0 only shows a toast, 1 opens the custom update dialog, and 2 opens a
			// standard dialog whose confirm leads to downloadAndInstall; any other value is
			// ignored.
			switch (vInfo.getResult()) {
			case 0:
				Toast.makeText(this, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				showUpdateDialog(vInfo);
				break;
			case 2:
				String change_log2 = vInfo.getChange_log();
				// down_url is assigned only in this branch, so if it never ran, downloadAndInstall
				// posts the notification and starts no service.
				down_url = vInfo.getDownload();
				// The change log carries literal backslash-r-backslash-n sequences rather than
				// real line breaks; for example, a text holding a, those four characters, then b
				// becomes two lines, "a" and "b".
				String replace2 = change_log2.replace("\\r\\n", "\n");
				new AlertDialog.Builder(this)
						.setTitle("重大更新")
						.setMessage(replace2)
						.setPositiveButton("立即更新",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										downloadAndInstall();
									}
								}).setNegativeButton("以后再说", null).show();
				break;
			}
		} else if (operation.equals(Operation.UserInfo)) {
			UserInfoBean bean = (UserInfoBean) data;
			// Only the first entry of the returned list is used, and its telephone is stored under
			// key_user_phone.
			UserInfoBean.UserInfo info = bean.getData().get(0); 
			SpTools.setString(this, "key_user_phone" , info.getTelephone());
		}
	}

	/**
	 * The download notification is posted first, so it appears even when down_url is null and no
	 * service starts.
	 */
	private void downloadAndInstall() {
		notificationInit();
		if (down_url != null) {
			Intent intent = new Intent(this, UpdateService.class);
			intent.putExtra("down_url", down_url);
			startService(intent);
		}
	}

	@Override
	protected boolean isAccess() {
		return true;
	}

	/**
	 * Wraps a bare what code in a new Message for handler; no data bundle is attached.
	 */
	private void sendMsg(int flag) {
		Message msg = new Message();
		msg.what = flag;
		handler.sendMessage(msg);
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// The toast text comes from the "error" entry of the message's bundle, which sendMsg
			// never fills.
			case -1:
				String error = msg.getData().getString("error");
				Toast.makeText(SettingActivity.this, error, Toast.LENGTH_LONG)
						.show();
				break;
			case 111:
				// The percentage uses integer division, e.g. 512 of 2048 bytes gives 25; the
				// equality check forces 100 when the counts match exactly, and fileSize must be
				// non-zero for the division.
				int result = downLoadFileSize * 100 / fileSize;
				if (downLoadFileSize == fileSize) {
					result = 100;
				}
				mNotification.contentView.setTextViewText(
						R.id.content_view_text1, result + "%");
				mNotification.contentView.setProgressBar(
						R.id.content_view_progress, fileSize, downLoadFileSize,
						false);
				mNotificationManager.notify(0, mNotification);

				Log.e("size", "文件" + downLoadFileSize + ":" + fileSize + ":"
						+ result);
				break;
			case 112:
				System.err
						.println("文件下载完成文件下载完成文件下载完成文件下载完成文件下载完成文件下载完成文件下载完成文件下载完成文件下载完成文件下载完成");
				// The APK path is the external storage directory with filename appended directly,
				// so filename must begin with a path separator.
				FileUtil.installApk(Environment.getExternalStorageDirectory()
						+ filename, SettingActivity.this);
				break;
			default:
				break;
			}
		}
	};

	private String filename = "";
	String filenamex;
	private int isfirt = 0;

	/**
	 * Posts notif under id 0 with the download layout and MainActivity as the tap target; mHandler
	 * later edits the same notif and re-posts it under the same id, replacing this one.
	 */
	private void notificationInit() {
		// 点击通知执行的动作
		Intent intent = new Intent(this, MainActivity.class);
		PendingIntent pIntent = PendingIntent
				.getActivity(this, 0, intent, 0);
		notif.icon = R.drawable.ydy_icon;
		notif.tickerText = "正在下载";
		notif.contentView = new RemoteViews(getPackageName(),
				R.layout.download_notifycation);
		notif.contentIntent = pIntent;
		manager.notify(0, notif);
	}
	
	/**
	 * Byte total paired with downLoadFileSize in handler; update_version keeps its own local total
	 * instead.
	 */
	private int fileSize;
	// 1:下载成功 0:下载失败
	public int update_version(String path, String filepath, Handler handler,
			Context context) {
		int down_step = 10;// 提示step
		int totalSize;// 文件总大小
		int downloadCount = 0;// 已提示的进度
		File apkFile = null;
		int total_down = 0;

		filenamex = path.substring(path.lastIndexOf("/") + 1);

		URL url = null;
		HttpURLConnection con = null;
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;

		try {
			url = new URL(path);
			con = (HttpURLConnection) url.openConnection();
			// Requesting identity encoding keeps the reported content length equal to the bytes
			// actually read, which the percentage calculation below depends on.
			con.setRequestProperty("Accept-Encoding", "identity");
			totalSize = con.getContentLength();

			Message msg1 = new Message();
			msg1.what = 3;
			msg1.arg1 = total_down;
			handler.sendMessage(msg1);
			System.out.println("------------------------->长度  " + totalSize);
			con.setConnectTimeout(5 * 1000);

			bis = new BufferedInputStream(con.getInputStream());

			File file = new File(filepath);
			// mkdir creates only the last directory level; if a parent is missing, the
			// FileOutputStream below throws and the method returns 0.
			if (!file.exists()) {
				file.mkdir();
			}
			apkFile = new File(filepath + "/" + filenamex);
			System.out.println("xxx " + apkFile.getAbsolutePath());

			FileOutputStream fos = new FileOutputStream(apkFile);
			bos = new BufferedOutputStream(fos);

			byte[] buffer = new byte[1024];
			int length;

			while ((length = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, length);
				bos.flush();

				total_down += length;
				int cur_p = total_down * 100 / totalSize;
				// Progress is throttled to steps of about ten points: the first chunk always
				// reports and sets downloadCount to 10, the next report needs cur_p above 20 and
				// moves downloadCount to 20, then cur_p must exceed 30, and so on.
				if ((downloadCount == 0) || cur_p - down_step > downloadCount) {
					downloadCount += down_step;
					// 通知栏信息修改
					Message msg2 = new Message();
					msg2.what = 4;
					msg2.arg1 = cur_p;
					handler.sendMessage(msg2);
				} else if (total_down == totalSize) {
					Message msg2 = new Message();
					msg2.what = 4;
					msg2.arg1 = 100;
					handler.sendMessage(msg2);
				}
			}
			Message msg = new Message();
			msg.what = 2;
			msg.arg1 = 1;
			handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
				if (bos != null) {
					bos.close();
				}
				if (con != null) {
					con.disconnect();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return 1;
	}

	/**
	 * Applies update_version's messages to notif; case 3 only edits the views without re-posting,
	 * while cases 4 and 2 call notify so the change becomes visible.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				// On success, the notification text and tap action switch to installing the file
				// under /mnt/sdcard/b/, and isfirt limits the automatic install to the first
				// completed download while this activity lives.
				if (msg.arg1 == 1) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(new File("/mnt/sdcard/b/"
							+ filenamex)), "application/vnd.android.package-archive");
					PendingIntent pIntent2 = PendingIntent.getActivity(
							SettingActivity.this, 0, intent, 0);
					notif.contentView.setTextViewText(R.id.content_view_text1,
							"下载完成，点击安装！");
					notif.contentIntent = pIntent2;
					manager.notify(0, notif);
					
					
					if (isfirt == 0) {
						FileUtil.installApk("/mnt/sdcard/b/"+filenamex, SettingActivity.this);
						isfirt ++;
					}
				}
				break;
			case 3:
				notif.contentView.setTextViewText(R.id.content_view_text1, "正在下载："
						+ msg.arg1 + "%");
				notif.contentView.setProgressBar(R.id.content_view_progress,
						100, msg.arg1, false);
				break;
			case 4:
				notif.contentView.setTextViewText(R.id.content_view_text1, "正在下载："
						+ msg.arg1 + "%");
				notif.contentView.setProgressBar(R.id.content_view_progress,
						100, msg.arg1, false);
				manager.notify(0, notif);
				break;
			default:
				break;
			}
		};
	};
	//提示更新的dialog框
	private void showUpdateDialog(final VersionBean.VersionInfo vInfo){
		
		// The installed version name fills the dialog title; a failed lookup is only logged.
		try {
			currenVersionName = Tools.getCurrenVersionName(SettingActivity.this);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		myDialog = new AlertDialog.Builder(SettingActivity.this).create();
		// Touching outside does not close this dialog; only the download and remind-later buttons
		// dismiss it.
		myDialog.setCanceledOnTouchOutside(false);
		myDialog.show();

		Window window = myDialog.getWindow();
		window.setContentView(R.layout.update_alertdialog_view);
		content_title_tv = (TextView) window
				.findViewById(R.id.id_content_title);
		content_tv = (TextView) window.findViewById(R.id.id_content);
		content_detail_tv = (TextView) window
				.findViewById(R.id.id_content_detail);
		confirm = (TextView) window.findViewById(R.id.id_confirm);
		cancel = (TextView) window.findViewById(R.id.id_cancel);
		id_tips = (TextView) window.findViewById(R.id.id_tips);
		id_tips.setText(getString(R.string.find_new_version));
		//setText
		
		String content_title =getString(R.string.you_force_update_content_1)+ currenVersionName
				+ getString(R.string.the_new_version) + vInfo.getVersion();
		String content = getString(R.string.update_content);
		String content_detail = vInfo.getChange_log()
				.replace("\\r\\n", "\n");
		
		content_title_tv.setText(content_title);
		content_tv
				.setText(content);
		content_detail_tv.setText(content_detail);

		cancel.setText(R.string.remind_next);
		confirm.setText(R.string.download);
		//add onclick listerner
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Starts UpdateService directly with this version's download address, bypassing
				// both down_url and the notification posted by downloadAndInstall.
				myDialog.dismiss();
				Tools.toast(SettingActivity.this, R.string.start_download);
				Intent intent = new Intent(SettingActivity.this, UpdateService.class);
				intent.putExtra("down_url", vInfo.getDownload());
				startService(intent);
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				myDialog.dismiss();
			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The receiver finishes this screen when a "reset_pwd_success" broadcast arrives, so a
		// completed password reset also closes settings.
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter();  
		intentFilter.addAction("reset_pwd_success");
		// From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			registerReceiver(resetPwdReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(resetPwdReceiver, intentFilter);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here balances the registration in onCreate; otherwise the receiver would
		// stay registered for a destroyed activity.
		unregisterReceiver(resetPwdReceiver);
	}
	
BroadcastReceiver resetPwdReceiver = new BroadcastReceiver() {  
        @Override  
        public void onReceive(Context context, Intent intent) {
        	finish();
        }  
	};

	/**
	 * Requests the user profile with the same uid and token pair that logout uses, tagged
	 * Operation.UserInfo, the operation that processResponseJson and processJsonData handle by
	 * storing the first entry's phone number.
	 */
	private void getUserInfo() {
		RequestParams params = new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token",
				SpTools.getString(this, "key_access_token", ""));
		List<String> ls = new ArrayList<String>();
		ls.add("uid="
				+ SpTools.getString(this, "key_user_id", "0"));
		ls.add("access_token="
				+ SpTools.getString(this, "key_access_token", ""));	
		doHttpRequest(UserServer.USER_INFO_URL, params, HttpUtils.HttpMethod.POST, Operation.UserInfo,ls,1);
	}
}
