/*
 * Keeps the CPU awake and, once a second, scans the reminder list delivered in the start intent to
 * find the one due soonest. The fields hour/mint hold the nearest time for the reminder being
 * scanned, hourz/mintz and outid hold the nearest across the whole list, and the timer resets all
 * four after each pass. When that nearest reminder is due at second zero of the current minute and
 * an access token is stored, it gathers every reminder due this minute and builds a title and
 * message. It then opens AlertActivity, or posts a notification while the queue key set by
 * FlashBroadcastReceiver is non-empty.
 */
package com.melmerio.app.common.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.RemoteViews;

import com.melmerio.app.common.beans.bean.remind.NewRemindBean;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.app.view.activity.common.AlertActivity;
import com.melmerio.app.view.activity.common.InterrogationRemindActivity;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RemindNewService extends Service {

	private NotificationManager manager;
	private Notification notif;
	Context context;
	PowerManager.WakeLock wakeLock;
	TimeCountx timecountx;
	List<NewRemindBean> mlist;
	/**
	 * Hours and minutes until the nearest time of the reminder now being scanned; -1 means none
	 * found yet.
	 */
	int hour = -1;
	int mint = -1;
	int inid = 0;
	/**
	 * Second of the minute, sampled during the scan; the alert fires only when it is 0.
	 */
	int cur_s = -1;
	/**
	 * Index in the list of the reminder with the overall nearest time.
	 */
	int outid = 0;
	long totaltime = -1;
	String weekdata_time1 = "";
	String weekdata_time2 = "";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {
		context = this;
		acquireWakeLock();
		if (timecountx == null) {
			// Long.MAX_VALUE keeps the timer from finishing in practice, so onTick runs about once
			// a second for the life of the service.
			timecountx = new TimeCountx(Long.MAX_VALUE, 1 * 1000);
		}
		if (timecountx != null) {
			timecountx.onFinish();
			timecountx.start();
		}
	}

	/**
	 * 保持设备常开，并且处于唤醒状态
	 */
	private void acquireWakeLock() {
		if (null == wakeLock) {
			PowerManager pm = (PowerManager) this
					.getSystemService(Context.POWER_SERVICE);
			// A partial wake lock keeps the CPU running with the screen off, so the timer keeps
			// ticking.
			wakeLock = pm.newWakeLock(
					PowerManager.PARTIAL_WAKE_LOCK
							| PowerManager.ON_AFTER_RELEASE, getClass()
							.getCanonicalName());
			if (null != wakeLock) {
				wakeLock.acquire();
			}
		}
	}

	// 倒计时
	class TimeCountx extends CountDownTimer {
		public TimeCountx(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

		}

		@Override
		public void onTick(long millisUntilFinishedx) {
			// The list is null until onStartCommand delivers it, and the four fields are reset
			// after each pass so the next tick searches from scratch.
			if (mlist != null) {
				remind_time(mlist);
				hour = -1;
				mint = -1;
				hourz = -1;
				mintz = -1;
			}
		}
	}

	/**
	 * Nearest hours and minutes across all reminders; seeded by the first reminder scanned, even
	 * when that one is inactive and still -1.
	 */
	int hourz = -1;
	int mintz = -1;

	/**
	 * 循环判断提醒事项
	 */
	public void remind_time(List<NewRemindBean> mList) {

		Date date = new Date();
		int cur_year = Tools.getYear(date);
		int cur_month = Tools.getMonth(date);
		int cur_day = Tools.getDay(date);
		Calendar calendar = Calendar.getInstance();
		// 时
		int cur_hour = calendar.get(Calendar.HOUR_OF_DAY);
		// 分
		int cur_minute = calendar.get(Calendar.MINUTE);

		if (mList != null) {

			for (int j = 0; j < mList.size(); j++) {
				NewRemindBean dataVo = mList.get(j);
				cur_s =  calendar.get(Calendar.SECOND);

				String[] split = dataVo.getSdate().split("-");
				int y_m_d = split.length;
				// A date with only month and day gets the current year prepended; the bean itself
				// is changed, so later ticks see three parts.
				if (y_m_d == 2) {
					dataVo.setSdate(cur_year + "-" + dataVo.getSdate());
				}
				int hourm;
				int mintm;

				// Frequencies 4 and 5 store remind_time as "HH:mm;days", where days is a comma
				// list of weekdays.
				if (dataVo.getFrequency().equals("4")
						|| dataVo.getFrequency().equals("5")) {
					if (Integer.parseInt(dataVo.getState()) == 1) {
						totaltime = Tools.getLDay(dataVo.getSdate())
								- Tools.getLDay(cur_year + "-" + cur_month
								+ "-" + cur_day);
						String[] weekdata_time = dataVo.getRemind_time().split(
								";");
						weekdata_time1 = weekdata_time[0];
						weekdata_time2 = weekdata_time[1];
						String[] weekdata_timej = weekdata_time1.split(":");
						hourm = Integer.parseInt(weekdata_timej[0]);
						mintm = Integer.parseInt(weekdata_timej[1]);
						// Computes hours and minutes until the next occurrence, wrapping past
						// midnight. Target 08:15 at 10:30: 23+8-10 = 21 hours, 60+15-30 = 45
						// minutes. Target 10:20 at 10:30 gives 23 hours 50 minutes.
						if (hourm > cur_hour) {
							hourm = hourm - cur_hour;
							if (mintm >= cur_minute) {
								mintm = mintm - cur_minute;
							} else {
								hourm = hourm - 1;
								mintm = 60 + mintm - cur_minute;
							}
						} else if (hourm == cur_hour) {
							if (mintm >= cur_minute) {
								hourm = 0;
								mintm = mintm - cur_minute;
							} else {
								hourm = 23;
								mintm = 60 + mintm - cur_minute;
							}
						} else {
							if (mintm < cur_minute) {
								hourm = 23 + hourm - cur_hour;
								mintm = 60 + mintm - cur_minute;
							} else {
								hourm = 24 + hourm - cur_hour;
								mintm = mintm - cur_minute;
							}
						}
						// Keeps the smallest distance; on an equal hour only the minutes are
						// replaced.
						if (hour > hourm || hour == -1) {
							hour = hourm;
							mint = mintm;
						} else if (hour == hourm) {
							if(mint > mintm){
								mint = mintm;
							}
						}
					}else{
						// An inactive reminder clears the per-reminder scratch values.
						hour = -1;
						mint = -1;
						totaltime = -1;
						weekdata_time1 = "";
						weekdata_time2 = "";
					}
				}else {
					if (Integer.parseInt(dataVo.getState()) == 1) {
						totaltime = Tools.getLDay(dataVo.getSdate())
								- Tools.getLDay(cur_year + "-" + cur_month
								+ "-" + cur_day);
						// Other frequencies store one or more "HH:mm" times separated by commas,
						// and each one is tested.
						String[] remind_time = dataVo.getRemind_time().split(",");
						for (int i = 0; i < remind_time.length; i++) {
							String[] remind_timej = remind_time[i].split(":");
							hourm = Integer.parseInt(remind_timej[0]);
							mintm = Integer.parseInt(remind_timej[1]);
							if (hourm > cur_hour) {
								hourm = hourm - cur_hour;
								if (mintm >= cur_minute) {
									mintm = mintm - cur_minute;
								} else {
									hourm = hourm - 1;
									mintm = 60 + mintm - cur_minute;
								}
							} else if (hourm == cur_hour) {
								if (mintm >= cur_minute) {
									hourm = 0;
									mintm = mintm - cur_minute;
								} else {
									hourm = 23;
									mintm = 60 + mintm - cur_minute;
								}
							} else {
								if (mintm < cur_minute) {
									hourm = 23 + hourm - cur_hour;
									mintm = 60 + mintm - cur_minute;
								} else {
									hourm = 24 + hourm - cur_hour;
									mintm = mintm - cur_minute;
								}
							}
							if (hour > hourm || hour == -1) {
								hour = hourm;
								mint = mintm;
							} else if (hour == hourm) {
								if(mint > mintm){
									mint = mintm;
								}
							}
						}
					}else{
						hour = -1;
						mint = -1;
						totaltime = -1;
					}
				}

				// Merges this reminder into the overall nearest; a later reminder with hour -1 can
				// only replace hourz when hourz is still -1.
				if ((hourz > hour && hour > -1) || hourz == -1){
						hourz = hour;
						mintz = mint;
						outid = j;
				}else if(hourz == hour){
						if(mintz > mint){
							mintz = mint;
							outid = j;
						}
					}
				hour = -1;
				mint = -1;
				}

			/**
			 * 如果距最近一次提醒时间为零，则进入提醒界面
			 */
			if ( hourz == 0 && mintz == 0 && cur_s == 0) {

				// Nothing is shown unless an access token is stored.
				if(!SpTools.getString(context, "key_access_token", "").equals("")){
					// Days from the reminder's start date to today; zero or less means the start
					// date has been reached.
					long time_ = Tools.getLDay(mList.get(outid).getSdate())
							- Tools.getLDay(cur_year + "-" + cur_month + "-"
							+ cur_day);

					// Types 2, 3 and 4 fire only on their exact date, so the month and day are
					// zero-padded to match, e.g. month 3 and day 5 become "03" and "05".
					if (mList.get(outid).getType().equals("2") || mList.get(outid).getType().equals("3") || mList.get(outid).getType().equals("4")) {
						String cur_ms = "";
						String cur_ds = "";
						if (cur_month < 10) {
							cur_ms = "0" + cur_month;
						}else{
							cur_ms = cur_month + "";
						}
						if (cur_day < 10) {
							cur_ds = "0" + cur_day;
						}else{
							cur_ds = cur_day + "";
						}
						if(!mList.get(outid).getSdate().equals(cur_year + "-" + cur_ms + "-"
								+ cur_ds)){
							return;
						}
					}

					if (time_ <=0 && !mList.get(outid).getState().equals("0")) {

						if (mList.get(outid).getFrequency().equals("4")
								|| mList.get(outid).getFrequency().equals("5")) {
							int cur_weekday = Tools.getWeekOfDate(date);
							String[] weektimev = mList.get(outid).getRemind_time().split(";")[1].split(",");
							// Returns unless today's weekday matches one of the first one or two
							// listed days.
							if (weektimev.length == 2) {
								if (!(Integer.parseInt(weektimev[0]) == cur_weekday
										|| Integer.parseInt(weektimev[1]) == cur_weekday)) {
									return;
								}
							} else if (weektimev.length == 1) {
								if (!(Integer.parseInt(weektimev[0]) == cur_weekday)) {
									return;
								}
							}
						} else if (mList.get(outid).getFrequency().equals("6")) {
							// For frequency 6, returns when Tools.getCurDate gives an odd value or
							// zero.
							int cTime = Integer
									.parseInt(mList.get(outid).getCtime());
							long curDate = Tools.getCurDate(cTime * 1000L, date);
							long a = curDate % 2;
							if ((a != 0) || curDate == 0) {
								return;
							}
						}

						String Title = "";
						String content = "";
						List<String> remindAll_id = new ArrayList<String>();

						// Collects the index of every reminder whose time matches the current hour
						// and minute, so that reminders due together share one alert.
						for (int i = 0; i < mList.size(); i++) {
							System.out.println("------------ " + i);
							if (mList.get(i).getFrequency().equals("4")
									|| mList.get(i).getFrequency().equals("5")) {
								if (mList.get(i).getState().equals("1")) {
									long time = Tools.getLDay(mList.get(i)
											.getSdate())
											- Tools.getLDay(cur_year + "-"
											+ cur_month + "-" + cur_day);
									if (time <= 0) {
										String[] week_time2 = mList.get(i)
												.getRemind_time().split(";");
										String[] weekdata_timej = week_time2[0]
												.split(":");
										int hour_weekm = Integer
												.parseInt(weekdata_timej[0]);
										int mint_weekm = Integer
												.parseInt(weekdata_timej[1]);
										if (hour_weekm == cur_hour
												&& mint_weekm == cur_minute) {
											int cur_weekday = Tools
													.getWeekOfDate(date);
											String[] weektimev = week_time2[1]
													.split(",");
											if (weektimev.length == 2) {
												if (Integer
														.parseInt(weektimev[0]) == cur_weekday
														|| Integer
														.parseInt(weektimev[1]) == cur_weekday) {
													remindAll_id.add(i + "");
												}
											} else if (weektimev.length == 1) {
												if (Integer
														.parseInt(weektimev[0]) == cur_weekday) {
													remindAll_id.add(i + "");
												}
											}
										}
									}
								}
							} else if (mList.get(i).getFrequency().equals("6")) {
								int cTime = Integer.parseInt(mList.get(i)
										.getCtime());
								long curDate = Tools
										.getCurDate(cTime * 1000L, date);
								long a = curDate % 2;
								if (a == 0) {
									// Frequency 6 stores a single "HH:mm" time.
									String[] remind_timem = mList.get(i)
											.getRemind_time().split(":"); // 00:00
									int hour_dm = Integer
											.parseInt(remind_timem[0]);
									int mint_dm = Integer
											.parseInt(remind_timem[1]);
									if (hour_dm == cur_hour
											&& mint_dm == cur_minute) {
										remindAll_id.add(i + "");
									}
								}
							} else {
								if (Integer.parseInt(mList.get(i).getState()) == 1) {
									long time = Tools.getLDay(mList.get(i)
											.getSdate())
											- Tools.getLDay(cur_year + "-"
											+ cur_month + "-" + cur_day);
									if (time <= 0) {

										String[] remind_time = mList.get(i)
												.getRemind_time().split(",");

										for (int j = 0; j < remind_time.length; j++) {

											String[] remind_timej = remind_time[j]
													.split(":");
											int hour_dm = Integer
													.parseInt(remind_timej[0]);
											int mint_dm = Integer
													.parseInt(remind_timej[1]);
											if (hour_dm == cur_hour
													&& mint_dm == cur_minute) {
												remindAll_id.add(i + "");
												// One match per reminder is enough, even when it
												// lists several times.
												break;
											}
										}
									}
								}
							}
						}
						// With one match, the title and text follow its type from 1 to 5; any
						// other type leaves both empty.
						if (remindAll_id != null && remindAll_id.size() == 1) {

							switch (Integer.parseInt(mList.get(
									Integer.parseInt(remindAll_id.get(0)))
									.getType())) {
								case 1:
									Title = "用药提醒";
									content = "您好，用药提醒时间到了";
									break;
								case 2:
									Title = "复诊提醒";
									content = "您好，复诊提醒时间到了";
									break;
								case 3:
									Title = "预约提醒";
									content = "您好，预约提醒时间到了";
									break;
								case 4:
									Title = "就医提醒";
									content = "您好，就医提醒时间到了";
									break;
								case 5:
									Title = "运动提醒";
									content = "您好，运动提醒时间到了";
									break;
							}

						} else if (remindAll_id != null && remindAll_id.size() > 1) {
							Title = "提醒";
							content = "您好，";
							for (int j = 0; j < remindAll_id.size(); j++) {
								switch (Integer.parseInt(mList.get(
										Integer.parseInt(remindAll_id.get(j)))
										.getType())) {
									case 1:
										content += "用药、";
										break;
									case 2:
										content += "复诊、";
										break;
									case 3:
										content += "预约、";
										break;
									case 4:
										content += "就医、";
										break;
									case 5:
										content += "运动、";
										break;
								}
							}
							// 去掉最后一个字符
							content = content.substring(0, content.length() - 1);
							content += "提醒时间到了";
						}

						// The nearest reminder's id keys the stored title and text and is passed
						// to the alert screen; if nothing matched, both are empty strings.
						String biaoshi = mList.get(outid).getId();

						Intent intent = new Intent(context, AlertActivity.class);
						intent.putExtra("alarmtype_key", "add");
						intent.putExtra("biaoshi_key", biaoshi + "");
						SpTools.setString(
								context,
								"notice_title" + biaoshi, Title);
						SpTools.setString(context,
								"notice_content" + biaoshi, content);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						/**
						 * 判断当前是否排队
						 */
						if (SpTools.getString(this,
								"admissionssuccesszhong", "").equals("")) {
							context.startActivity(intent);
						} else {
							vNotification(Title, content, "add", biaoshi);
						}
					}
				}
			}
		}
	}


	/**
	 * Posts under notification id 0, so each call replaces the previous one; it uses a custom
	 * layout, cancels on tap and opens InterrogationRemindActivity with the type and id.
	 */
	public void vNotification(String notifTitle, String notifcontent,
			String type, String biaoshi) {
		manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notif = new Notification();
		Intent intent = new Intent(context,
				InterrogationRemindActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("biaoshi", biaoshi);
		PendingIntent pIntent = PendingIntent.getActivity(context, 0,
				intent, 0);
		notif.flags |= Notification.FLAG_AUTO_CANCEL;

		notif.icon = R.drawable.ydy_icon;
		notif.tickerText = notifTitle;
		notif.contentView = new RemoteViews(context.getPackageName(),
				R.layout.yongyao_notifycation);
		notif.contentView.setTextViewText(R.id.content_view_text1,
				notifcontent);
		notif.contentIntent = pIntent;
		notif.defaults = Notification.DEFAULT_SOUND;
		manager.notify(0, notif);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			return START_STICKY;
		}
		mlist = (List<NewRemindBean>) intent.getSerializableExtra("mlist");
		M_startForeground();
		return START_REDELIVER_INTENT;
	}

	/**
	 * Runs the service in the foreground with a notification that opens MainActivity.
	 */
	public void M_startForeground() {
		Notification notification = new Notification(R.drawable.video_timebg,
                "", System.currentTimeMillis());
		Intent notificationIntent = new Intent(this, MainActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);
		notification.contentIntent = pendingIntent;

		startForeground(0, notification);

	}

	@Override
	public void onDestroy() {

		// Releases the wake lock and stops the timer, so the CPU can sleep and no further ticks
		// run.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
		if (timecountx != null) {
			timecountx.cancel();
			timecountx = null;
		}
	}
}
