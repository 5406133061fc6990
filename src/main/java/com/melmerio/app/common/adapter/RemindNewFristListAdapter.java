/*
 * Binds reminder beans to list rows, showing an on/off switch, the reminder times, a countdown to
 * the next reminder, a type icon with labels, and the frequency. Toggling the switch sends the new
 * state to the server through RemindStateChange; on a zero error code it shows a toast and sends
 * empty message 3 to the Handler given to the constructor. getView works out the countdown from
 * the bean's frequency, start date and remind_time string and the current clock. remind_time holds
 * comma-separated HH:mm values for frequencies other than 4 and 5, and "HH:mm;d1,d2" for 4 and 5.
 * The istime_id field carries an expiry flag from the countdown step to the label step within one
 * getView call.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.app.common.beans.bean.remind.NewRemindBean;
import com.melmerio.app.common.config.url.RemindUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MSwitchView;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.PublicServer;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Rows come from mList of the base adapter. Each bind recomputes every value from the bean and the
 * clock at that moment, so the countdown text shows the time as of the last getView call.
 */
public class RemindNewFristListAdapter extends IBaseAdapter<NewRemindBean> {

	private Context context;
	/**
	 * Gets empty message 3 after a successful state change; nothing else in this class posts to
	 * it.
	 */
	private Handler mHandler;
	/**
	 * Reset to 0 at the start of each getView. Set to 1 when a dated reminder of type 2, 3 or 4
	 * has passed, so the label step keeps the expiry text instead of overwriting it. Because it is
	 * a public field, its value after binding reflects only the last row bound.
	 */
	public int istime_id=0;
	public RemindNewFristListAdapter(Context context,Handler mHandler) {
		super(context);
		this.context = context;
		this.mHandler = mHandler;
	}

	/**
	 * Cached in the row view's tag so a recycled row skips the findViewById lookups.
	 */
	class ViewHolder {
        MSwitchView remind_switchview01;
        TextView remind_type_tv,time_id,u_name,remind_plv,remind_plv_tv,time_type_id,alarm_time01,alarm_time02,alarm_time03;
        View remind_plv_layout;
        ImageView remind_type_icon;
    }

	/**
	 * Sends state (1 on, 0 off) for the reminder alarmid. The same values go both into
	 * RequestParams and into listv as "key=value" strings, and both are handed to QueryHttpData
	 * together.
	 */
	public void RemindStateChange(final int state,final String alarmid) {
		PublicServer publicServer = YdyBusinessFactory.create()
				.createPublicServer();
		RequestParams requestParams = new RequestParams();
		// User id and token come from SpTools with an empty default. An empty value is still added
		// here but left out of listv below.
		requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
		requestParams.add("state", state+"");
		requestParams.add("id", alarmid);
		List<String> listv = new ArrayList<String>();
		if(!SpTools.getString(context, "key_user_id", "").equals("") )
			listv.add("uid="+SpTools.getString(context, "key_user_id", "")+"");
		if(!SpTools.getString(context, "key_access_token", "").equals("") )
			listv.add("access_token="+SpTools.getString(context, "key_access_token", "")+"");
		listv.add("state="+state+"");
		listv.add("id="+alarmid+"");
		// The loading bar is closed in both serviceSuccess and serviceFailure; serviceBefore does
		// nothing, so every other exit keeps it open.
		LoadingBar.StartLoading(context);
		publicServer.QueryHttpData(requestParams, new ServiceListener() {

			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
					byte[] orignalData) {
				LoadingBar.CancelLoading();
				Gson gson = new Gson();
				NewHealthInfoTab newHealthInfoTab = gson.fromJson(
						returnObj.toString(), NewHealthInfoTab.class);
				// Only errcode 0 counts as success. A null parse result or any other code produces
				// no toast and no handler message.
				if (newHealthInfoTab != null && newHealthInfoTab.getErrcode() ==0) {
					if(state==1) Tools.toastInCenter(context, "开启成功");
					else Tools.toastInCenter(context, "关闭成功");
					mHandler.sendEmptyMessage(3);
				}
			}
			@Override
			public void serviceFailure(int errorCode, Object returnObj,
					Operation operation) {
				LoadingBar.CancelLoading();
			}
			@Override
			public void serviceBefore(boolean needLoad, Object returnObj,
					Operation operation) {
			}
		}, Operation.ChangeStateRemind, RemindUrl.ChangeStateRemind, listv);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cleared before each row so an expiry flag from the previous row cannot leak into this
		// one.
		istime_id=0;
		final ViewHolder holder;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views are cached in a new ViewHolder.
		if (convertView == null) {
			holder=new ViewHolder();
			LayoutInflater lInflater = LayoutInflater.from(context);
			convertView = (LinearLayout) lInflater.inflate(
					R.layout.remindnewfirstpage_item, null);
			holder.remind_switchview01 = (MSwitchView) convertView
					.findViewById(R.id.remind_switchview01);
			holder.remind_type_tv = (TextView) convertView.findViewById(R.id.remind_type_tv);
			holder.u_name = (TextView) convertView.findViewById(R.id.u_name);
			holder.time_id = (TextView) convertView.findViewById(R.id.time_id);
			holder.remind_plv = (TextView) convertView.findViewById(R.id.remind_plv);
			holder.remind_plv_tv = (TextView) convertView.findViewById(R.id.remind_plv_tv);
			holder.remind_plv_layout = convertView.findViewById(R.id.remind_plv_layout);
			holder.time_type_id = (TextView) convertView.findViewById(R.id.time_type_id);
			holder.remind_type_icon = (ImageView) convertView.findViewById(R.id.remind_type_icon);
			holder.alarm_time01 = (TextView) convertView.findViewById(R.id.alarm_time01);
			holder.alarm_time02 = (TextView) convertView.findViewById(R.id.alarm_time02);
			holder.alarm_time03 = (TextView) convertView.findViewById(R.id.alarm_time03);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder)convertView.getTag();
		}
		final NewRemindBean dataVo = mList.get(position);
		
		// A recycled row may still show times or a hidden switch from another bean, so these are
		// reset before the row is filled in again.
		holder.alarm_time01.setVisibility(View.GONE);
		holder.alarm_time02.setVisibility(View.GONE);
		holder.alarm_time03.setVisibility(View.GONE);
		holder.remind_switchview01.setVisibility(View.VISIBLE);
		if (dataVo != null) {
			// The listener is installed again on every bind so that its closure uses the bean at
			// this position, not the bean the recycled view last showed.
			holder.remind_switchview01.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {
				
				@Override
				public void onSwitchChanged(boolean isOn) {
					Integer.parseInt(dataVo.getState());
					int switch_state=0;
					if(isOn) switch_state=1;
					else switch_state=0;
					RemindStateChange(switch_state,dataVo.getId());
				}
			});
			// State is compared as the string "1" here but parsed with Integer.parseInt below, so
			// it must be an integer string or binding throws NumberFormatException.
			if(dataVo.getState().equals("1")) {
				holder.remind_switchview01.setSwitchStatus(true);
				holder.remind_switchview01.setBackgroundResource(R.drawable.switch_bg);
			}else {
				holder.remind_switchview01.setSwitchStatus(false);
			}
			// The -1 values are sentinels. When state is not 1, hour and mint stay -1 and the
			// label step clears the countdown text. totaltime stays -1, which routes the row to
			// the "not in the future" branch.
			long totaltime=-1;
			int hour = -1, mint = -1;
			String weekdata_time1="",weekdata_time2="";
			Calendar c = Calendar.getInstance();
			Date date = new Date();
			int cur_year = Tools.getYear(date);
			int cur_month = Tools.getMonth(date);
			int cur_day = Tools.getDay(date);
			int cur_hour = c.get(Calendar.HOUR_OF_DAY); 
			int cur_minute = c.get(Calendar.MINUTE);
			// A month-day date such as "03-15" gets the current year as prefix and becomes
			// e.g. "2025-03-15", so it parses the same way as a full yyyy-MM-dd date. The bean itself
			// is changed, so later rows and calls see the full date.
			int y_m_d=dataVo.getSdate().split("-").length;
			if(y_m_d==2) {
				dataVo.setSdate(cur_year+"-"+dataVo.getSdate());
			}
			
			// Frequencies other than 4 and 5 use a comma list of HH:mm times in remind_time.
			if(!dataVo.getFrequency().equals("4")&&!dataVo.getFrequency().equals("5") ){
				if(Integer.parseInt(dataVo.getState())==1) {
					// Start day minus today as returned by getLDay. It is later divided by
					// 86400000L, so it is treated as milliseconds. Today's string is built without
					// zero padding, for example "2025-3-5".
					totaltime = Tools.getLDay(dataVo.getSdate()) - Tools.getLDay(cur_year+"-"+cur_month+"-"+cur_day);
					String[] remind_time=dataVo.getRemind_time().split(",");
					// Finds the shortest wait from now until any listed time, wrapping past
					// midnight when the time has already passed today. The result is kept as hours
					// in hour and minutes in mint.
					for (int i = 0; i < remind_time.length; i++) {
						String[] remind_timej=remind_time[i].split(":");
						int hourm=Integer.parseInt(remind_timej[0]);
						int mintm=Integer.parseInt(remind_timej[1]);
						// Later hour today. At 14:30 with "16:10": hourm=2, then 10 < 30 borrows
						// an hour, giving 1h40m.
						if(hourm>cur_hour) {
							hourm=hourm-cur_hour;
							if(mintm>=cur_minute) {
								mintm=mintm-cur_minute;
							}else {
								hourm=hourm-1;
								mintm=mintm+60-cur_minute;
							}
						}else {
							// Same hour. At 14:30, "14:45" gives 0h15m, while "14:20" has already
							// passed and wraps to 23h50m.
							if(hourm==cur_hour) {
								if(mintm>=cur_minute){
									hourm=0;
									mintm=mintm-cur_minute;
								}else {
									hourm=23;
									mintm=mintm+60-cur_minute;
								}	
							}else {
								// Earlier hour, so it wraps to tomorrow. At 14:30, "08:45" gives
								// 8+24-14 = 18h and 15m, and "08:10" borrows to give 8+23-14 = 17h
								// and 40m.
								if(mintm<cur_minute) {
									hourm=hourm+23-cur_hour;
									mintm=mintm+60-cur_minute;
								}else {
									hourm=hourm+24-cur_hour;
									mintm=mintm-cur_minute;
								}
							}
						}
						// Keeps the smallest wait, comparing hours first and minutes only when the
						// hours are equal.
						if(hour>hourm||hour==-1) {
							hour=hourm;
							mint=mintm;
						}else {
							if(hour==hourm) {
								if(mint>mintm) {
									mint=mintm;
								}
							}
						}
					}
				}else {
					hour = -1; mint = -1;
				}
				
			}else {
				// Weekly format "HH:mm;days". A string without ';' throws
				// ArrayIndexOutOfBoundsException at index 1.
				String[] weekdata_time=dataVo.getRemind_time().split(";");
				weekdata_time1=weekdata_time[0];
				weekdata_time2=weekdata_time[1];
				if(Integer.parseInt(dataVo.getState())==1) {
					totaltime = Tools.getLDay(dataVo.getSdate()) - Tools.getLDay(cur_year+"-"+cur_month+"-"+cur_day);
					// Weekly reminders have a single time of day, so the same wrap-around
					// arithmetic runs once with no minimum search.
					String[] weekdata_timej=weekdata_time1.split(":");
						int hourm=Integer.parseInt(weekdata_timej[0]);
						int mintm=Integer.parseInt(weekdata_timej[1]);
						if(hourm>cur_hour) {
							hourm=hourm-cur_hour;
							if(mintm>=cur_minute) {
								mintm=mintm-cur_minute;
							}else {
								hourm=hourm-1;
								mintm=mintm+60-cur_minute;
							}
						}else {
							if(hourm==cur_hour) {
								if(mintm>=cur_minute){
									hourm=0;
									mintm=mintm-cur_minute;
								}else {
									hourm=23;
									mintm=mintm+60-cur_minute;
								}	
							}else {
								if(mintm<cur_minute) {
									hourm=hourm+23-cur_hour;
									mintm=mintm+60-cur_minute;
								}else {
									hourm=hourm+24-cur_hour;
									mintm=mintm-cur_minute;
								}
							}
						}
						if(hour>hourm||hour==-1) {
							hour=hourm;
							mint=mintm;
						}else {
							if(hour==hourm) {
								if(mint>mintm) {
									mint=mintm;
								}
							}
						}
				}else {
					hour = -1; mint = -1;
				}
			}
			
			
			if(!dataVo.getFrequency().equals("4")&&!dataVo.getFrequency().equals("5") ){
			String[] remind_time=dataVo.getRemind_time().split(",");
			// Only 1 to 3 times are shown. Any other count leaves all three views hidden, as reset
			// above.
			switch (remind_time.length) {
				case 1:
					holder.alarm_time01.setVisibility(View.VISIBLE);
					// Types other than 1 and 5 put the start date before the first time; types 1
					// and 5 show the bare time.
					if(!dataVo.getType().equals("1")&&!dataVo.getType().equals("5")) holder.alarm_time01.setText(dataVo.getSdate()+"  "+remind_time[0]);	
					else holder.alarm_time01.setText(remind_time[0]);	
						break;
				case 2:
					holder.alarm_time01.setVisibility(View.VISIBLE);
					holder.alarm_time02.setVisibility(View.VISIBLE);
					if(!dataVo.getType().equals("1")&&!dataVo.getType().equals("5")) {
						holder.alarm_time01.setText(dataVo.getSdate()+"  "+remind_time[0]);
						holder.alarm_time02.setText(remind_time[1]);
					}else {	
						holder.alarm_time01.setText(remind_time[0]);	
						holder.alarm_time02.setText(remind_time[1]);
					}
						break; 
				case 3:
					holder.alarm_time01.setVisibility(View.VISIBLE);
					holder.alarm_time02.setVisibility(View.VISIBLE);
					holder.alarm_time03.setVisibility(View.VISIBLE);
					if(!dataVo.getType().equals("1")&&!dataVo.getType().equals("5")) {
						holder.alarm_time01.setText(dataVo.getSdate()+" "+remind_time[0]);		
						holder.alarm_time02.setText(remind_time[1]);
						holder.alarm_time03.setText(remind_time[2]);
					}else {	
						holder.alarm_time01.setText(remind_time[0]);		
						holder.alarm_time02.setText(remind_time[1]);
						holder.alarm_time03.setText(remind_time[2]);
					}
						break;
			}
			}else {
				// Each listed weekday is shown by name with the shared time, for at most two days.
				String[] weektimev=weekdata_time2.split(",");
				switch (weektimev.length) {
				case 1:
					holder.alarm_time01.setVisibility(View.VISIBLE);
					holder.alarm_time01.setText(week_day(Integer.parseInt(weektimev[0]))+"  "+weekdata_time1);
					break;
				case 2:
					holder.alarm_time01.setVisibility(View.VISIBLE);
					holder.alarm_time01.setText(week_day(Integer.parseInt(weektimev[0]))+"  "+weekdata_time1);
					holder.alarm_time02.setVisibility(View.VISIBLE);
					holder.alarm_time02.setText(week_day(Integer.parseInt(weektimev[1]))+"  "+weekdata_time1);
					break;
				}
			}
			// A positive difference means the start date is later than today, so the countdown
			// counts whole days up to it plus the time part.
			if (totaltime > 0) {
				// Whole days. For example, 3.5 days of milliseconds truncates to 3.
				long day = totaltime / 86400000L;				
					// 计算出相差天数
					switch (Integer.parseInt(dataVo
									.getFrequency())) {
								case 4: // 每周一次
								case 5: //每周两次
									// The weekday is taken from the start date, not from today, so
									// wday counts days from the start date onward.
									SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
									Date dateweek = null;
									try {
										dateweek = myFormatter.parse(dataVo.getSdate());
									} catch (ParseException e) {
										e.printStackTrace();
									}
									int  cur_weekday = Tools.getWeekOfDate(dateweek);
									int wday=0;
									
									String[] weektimev=weekdata_time2.split(",");
									String[] weekdata_timej=weekdata_time1.split(":");
									int hour_m=Integer.parseInt(weekdata_timej[0]);
									int mint_m=Integer.parseInt(weekdata_timej[1]);			
									// With two days listed, the branches depend on the order of
									// the two days and on where cur_weekday falls relative to
									// them; wday is the number of extra days until the next listed
									// day.
									if(weektimev.length==2) {
										if(Integer.parseInt(weektimev[0])>=Integer.parseInt(weektimev[1])&&Integer.parseInt(weektimev[0])<=cur_weekday){
											if(Integer.parseInt(weektimev[0])==cur_weekday) {
												wday=0;
											}else {
												// wday is 7 - current + the other day when the time
												// of day is still ahead. When it has passed, the
												// hour and minute countdown already reaches into the
												// next day, so one day is subtracted to avoid
												// counting it twice.
												if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
													wday=7-cur_weekday+Integer.parseInt(weektimev[1]);
												}else {
													wday=7-cur_weekday+Integer.parseInt(weektimev[1])-1;
												}
											}
										}else {
											if(Integer.parseInt(weektimev[0])>=Integer.parseInt(weektimev[1])&&Integer.parseInt(weektimev[0])>=cur_weekday){
												// nextWeekday with includeFrom true gives the
												// smallest listed day at or after cur_weekday; if
												// that is cur_weekday itself, no extra days are
												// added.
												if(nextWeekday(weektimev,cur_weekday,true)==cur_weekday) {
													wday=0;
												}else {
													if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
														wday=nextWeekday(weektimev,cur_weekday,true)-cur_weekday;
													}else {
														wday=nextWeekday(weektimev,cur_weekday,true)-cur_weekday-1;
													}
												}
											}else {
												if(Integer.parseInt(weektimev[0])<=Integer.parseInt(weektimev[1])&&Integer.parseInt(weektimev[1])>=cur_weekday){
													if(nextWeekday(weektimev,cur_weekday,true)==cur_weekday) {
														wday=0;
													}else {
														if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
															wday=nextWeekday(weektimev,cur_weekday,true)-cur_weekday;
														}else {
															wday=nextWeekday(weektimev,cur_weekday,true)-cur_weekday-1;
														}
													}
												}else {
													if(Integer.parseInt(weektimev[0])<=Integer.parseInt(weektimev[1])&&Integer.parseInt(weektimev[1])<=cur_weekday){
														if(Integer.parseInt(weektimev[1])==cur_weekday) {
															wday=0;
														}else {
															if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																wday=7-cur_weekday+Integer.parseInt(weektimev[0]);
															}else {
																wday=7-cur_weekday+Integer.parseInt(weektimev[0])-1;
															}
														}
													}
												}
											}
										}
									}else {
										// Single-day case. Same day gives 0. An earlier weekday
										// wraps through the next week (7 - current + day). A later
										// weekday gives the plain difference. In each case one day
										// is taken off when the time has passed.
										if(weektimev.length==1) {
											if(Integer.parseInt(weektimev[0])==cur_weekday) {
												wday=0;
											}else {
												if(Integer.parseInt(weektimev[0])<=cur_weekday) {
													if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
														wday=7-cur_weekday+Integer.parseInt(weektimev[0]);
													}else {
														wday=7-cur_weekday+Integer.parseInt(weektimev[0])-1;
													}
												}else {
													if(Integer.parseInt(weektimev[0])>=cur_weekday) {
														if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
															wday=Integer.parseInt(weektimev[0])-cur_weekday;
														}else {
															wday=Integer.parseInt(weektimev[0])-cur_weekday-1;
														}
													}
												}
											}
										}
									}
									
									// Total days shown before the hour and minute part.
									long lastday=day+wday;																
									// When wday is 0 and the reminder time is at or before the
									// current clock time, one day is dropped because the wrapped
									// hour count covers it. With lastday 1 or less the day prefix
									// is left out entirely.
									if((hour_m<cur_hour&&wday==0)||(hour_m==cur_hour&&mint_m<=cur_minute&&wday==0)) {
										if(lastday>1) holder.time_id.setText((wday+day-1)+"日"+ hour + "时"+ mint + "分");
										else holder.time_id.setText( hour + "时"+ mint + "分");
									}else {
										holder.time_id.setText((wday+day)+"日"+ hour + "时"+ mint + "分");
									}
									
									break;
								// Finds the earliest listed time of day by comparing
								// getHourMinTomm values, which lets a time on the start date be
								// measured against the current clock.
								default:String[] remind_time=dataVo.getRemind_time().split(",");
										String min_time="-1";
										for (int j = 0; j < remind_time.length; j++) {
											if(min_time.equals("-1")){
												min_time=remind_time[j];
											}else {
												if((Tools.getHourMinTomm(min_time)-Tools.getHourMinTomm(remind_time[j]))>0){
													min_time=remind_time[j];
												}
											}
										}
									// Earliest reminder time minus the current time of day, in
									// milliseconds.
									long center_mm=Tools.getHourMinTomm(min_time)-Tools.getHourMinTomm(cur_hour+":"+cur_minute);
									// Example with day=3, earliest 08:00 and now 14:30. center_mm
									// is -6.5 h, so adding a day gives 17h30m and day drops to 2.
									if(center_mm>0){
										hour=(int)center_mm/3600000;
										mint=(int)center_mm%3600000/60000;
									}else{
										hour=(int)(86400000L+center_mm)/3600000;
										mint=(int)(86400000L+center_mm)%3600000/60000;
										day=day-1;
									}
									if(day==0)
										holder.time_id.setText(hour+"时"+mint+"分");
									else
										holder.time_id.setText(day+"日"+hour+"时"+mint+"分");
							}								
			}else {
							// The start date is today or earlier, or the reminder is off, so day
							// counts come from today's weekday and the current clock.
							switch (Integer.parseInt(dataVo
									.getFrequency())) {
								case 4: // 每周一次
								case 5: //每周两次
									// Today's weekday is compared directly with the listed day
									// numbers.
									int  cur_weekday = Tools.getWeekOfDate(date);
									int wday=0;
									String[] weektimev=weekdata_time2.split(",");
									String[] weekdata_timej=weekdata_time1.split(":");
									int hour_m=Integer.parseInt(weekdata_timej[0]);
									int mint_m=Integer.parseInt(weekdata_timej[1]);			
									if(weektimev.length==2) {
										// Example with days "5,2", today 6 and the time 09:00
										// already passed at 14:30. wday = 7-6+2-1 = 2, giving 2
										// days plus the wrapped 18h30m.
										if(Integer.parseInt(weektimev[0])>=Integer.parseInt(weektimev[1])&&Integer.parseInt(weektimev[0])<=cur_weekday){
											if(Integer.parseInt(weektimev[0])==cur_weekday) {
												if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
													wday=0;
												}else {
													if(Integer.parseInt(weektimev[0])<=cur_weekday) {
														if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
															wday=7-cur_weekday+Integer.parseInt(weektimev[1]);
														}else {
															wday=7-cur_weekday+Integer.parseInt(weektimev[1])-1;
														}
													}else {
														if(Integer.parseInt(weektimev[0])>=cur_weekday) {
															if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																wday=Integer.parseInt(weektimev[0])-cur_weekday;
															}else {
																wday=Integer.parseInt(weektimev[0])-cur_weekday-1;
															}
														}
													}
												}
											}else {
												if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
													wday=7-cur_weekday+Integer.parseInt(weektimev[1]);
												}else {
													wday=7-cur_weekday+Integer.parseInt(weektimev[1])-1;
												}
											}
										}else {
											if(Integer.parseInt(weektimev[0])>=Integer.parseInt(weektimev[1])&&Integer.parseInt(weektimev[0])>=cur_weekday){
												if(Integer.parseInt(weektimev[0])==cur_weekday) {
													if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
														wday=0;
													}else {
														if(Integer.parseInt(weektimev[0])<=cur_weekday) {
															if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																wday=7-cur_weekday+Integer.parseInt(weektimev[1]);
															}else {
																wday=7-cur_weekday+Integer.parseInt(weektimev[1])-1;
															}
														}else {
															if(Integer.parseInt(weektimev[0])>=cur_weekday) {
																if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																	wday=Integer.parseInt(weektimev[0])-cur_weekday;
																}else {
																	wday=Integer.parseInt(weektimev[0])-cur_weekday-1;
																}
															}
														}
													}
												}else {
													if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
														wday=nextWeekday(weektimev,cur_weekday,true)-cur_weekday;
													}else {
														// Once today's time has passed, includeFrom is false
														// so today is excluded. With days "5,3", today 3,
														// and the time passed, nextWeekday gives 5, so wday
														// = 5-3-1 = 1. Had the time not passed, it would
														// give 3 and wday 0.
														wday=nextWeekday(weektimev,cur_weekday,false)-cur_weekday-1;
													}
												}
											}else {
												if(Integer.parseInt(weektimev[0])<=Integer.parseInt(weektimev[1])&&Integer.parseInt(weektimev[1])>=cur_weekday){
													if(Integer.parseInt(weektimev[1])==cur_weekday) {
														if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
															wday=0;
														}else {
															if(Integer.parseInt(weektimev[1])<=cur_weekday) {
																if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																	wday=7-cur_weekday+Integer.parseInt(weektimev[0]);
																}else {
																	wday=7-cur_weekday+Integer.parseInt(weektimev[0])-1;
																}
															}else {
																if(Integer.parseInt(weektimev[1])>=cur_weekday) {
																	if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																		wday=Integer.parseInt(weektimev[1])-cur_weekday;
																	}else {
																		wday=Integer.parseInt(weektimev[1])-cur_weekday-1;
																	}
																}
															}
														}	
													}else {
														if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
															wday=nextWeekday(weektimev,cur_weekday,true)-cur_weekday;
														}else {
															wday=nextWeekday(weektimev,cur_weekday,false)-cur_weekday-1;
														}
													}
												}else {
													if(Integer.parseInt(weektimev[0])<=Integer.parseInt(weektimev[1])&&Integer.parseInt(weektimev[1])<=cur_weekday){
														if(Integer.parseInt(weektimev[1])==cur_weekday) {
															if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																wday=0;
															}else {
																if(Integer.parseInt(weektimev[1])<=cur_weekday) {
																	if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																		wday=7-cur_weekday+Integer.parseInt(weektimev[0]);
																	}else {
																		wday=7-cur_weekday+Integer.parseInt(weektimev[0])-1;
																	}
																}else {
																	if(Integer.parseInt(weektimev[1])>=cur_weekday) {
																		if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																			wday=Integer.parseInt(weektimev[1])-cur_weekday;
																		}else {
																			wday=Integer.parseInt(weektimev[1])-cur_weekday-1;
																		}
																	}
																}
															}
														}else {
															if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																wday=7-cur_weekday+Integer.parseInt(weektimev[0]);
															}else {
																wday=7-cur_weekday+Integer.parseInt(weektimev[0])-1;
															}
														}
													}
												}
											}
										}
									}else {
										// Single listed day: 0 when it is today and the time is
										// still ahead. Otherwise the same wrap or difference rules
										// as above apply.
										if(weektimev.length==1) {
											if(Integer.parseInt(weektimev[0])==cur_weekday) {
												if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
													wday=0;
												}else {
													if(Integer.parseInt(weektimev[0])<=cur_weekday) {
														if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
															wday=7-cur_weekday+Integer.parseInt(weektimev[0]);
														}else {
															wday=7-cur_weekday+Integer.parseInt(weektimev[0])-1;
														}
													}else {
														if(Integer.parseInt(weektimev[0])>=cur_weekday) {
															if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
																wday=Integer.parseInt(weektimev[0])-cur_weekday;
															}else {
																wday=Integer.parseInt(weektimev[0])-cur_weekday-1;
															}
														}
													}
												}
											}else {
												if(Integer.parseInt(weektimev[0])<=cur_weekday) {
													if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
														wday=7-cur_weekday+Integer.parseInt(weektimev[0]);
													}else {
														wday=7-cur_weekday+Integer.parseInt(weektimev[0])-1;
													}
												}else {
													if(Integer.parseInt(weektimev[0])>=cur_weekday) {
														if((hour_m>cur_hour)||(hour_m==cur_hour&&mint_m>=cur_minute)) {
															wday=Integer.parseInt(weektimev[0])-cur_weekday;
														}else {
															wday=Integer.parseInt(weektimev[0])-cur_weekday-1;
														}
													}
												}
											}
										}
									}
									// The day prefix appears only when at least one full day
									// remains.
									if(wday>0)
									holder.time_id.setText(wday+"日"+ hour + "时"+ mint + "分");
									else holder.time_id.setText(hour + "时"+ mint + "分");
								break;
								case 6:// 隔天一次
									// ctime is read as seconds and scaled to milliseconds for
									// Tools.getCurDate.
									long cTime = Integer.parseInt(dataVo.getCtime());
									Tools.getMillisecondToDate(cTime * 1000);								
									long dayIndex = Tools.getCurDate(
											cTime * 1000, date);
									// An even, nonzero dayIndex shows only hours and minutes.
									// Index 0 or an odd index adds a one-day prefix.
									if ((dayIndex % 2 == 0) && dayIndex != 0) {
										holder.time_id.setText(hour
												+ "时" + mint
												+ "分");
									} else {
										holder.time_id.setText("1日" + hour
												+ "时"+ mint + "分");
									}
									break;
								default:
									// For the other frequencies the text depends on the type.
									// Types 2, 3 and 4 are dated reminders that can expire.
									switch ( Integer.parseInt(dataVo.getType())) {
									case 2: // 复诊提醒
									case 3: // 预约提醒
									case 4: // 就医提醒									
										// isRemind false means the date and every time are past.
										// The row then shows the expiry text, hides the switch,
										// and sets istime_id so the label step keeps that text.
										if(isRemind(dataVo)) holder.time_id.setText(hour + "时"+ mint + "分");
										else {
											istime_id=1;
											holder.time_id.setText("  该提醒已过期");
											holder.remind_switchview01.setVisibility(View.GONE);
										}
										break;
									default: holder.time_id.setText(hour + "时"+ mint + "分");
										break;
									}
									break;
							}
				
			}
				// The frequency layout is hidden by default and shown only for types 1 and 5.
				holder.remind_plv_layout.setVisibility(View.GONE);
				if (dataVo.getType().equals("1")) {// 用药提醒
					holder.remind_plv_layout.setVisibility(View.VISIBLE);	
					holder.remind_type_icon.setBackgroundResource(R.drawable.remind_icon01);
					holder.remind_type_tv.setText("用药提醒");
					// mint is still -1 only when the reminder is off, so the greeting is shortened
					// and the countdown text is cleared.
					if(mint==-1) {
						holder.u_name.setText("您好");
						holder.time_id.setText("");
					}else {
						holder.u_name.setText("您好，距离您下次吃药还有");
					}
					holder.remind_plv.setText(("用药频率:"));
					holder.time_type_id.setText(("用药时间:"));
				} else if(dataVo.getType().equals("5")){
					holder.remind_plv_layout.setVisibility(View.VISIBLE);	
					holder.remind_type_icon.setBackgroundResource(R.drawable.remind_icon05);
					holder.remind_type_tv.setText("运动提醒");
					if(mint==-1) {
						holder.u_name.setText("您好");
						holder.time_id.setText("");
					}else {
						holder.u_name.setText("您好，距离您下次运动还有");
					}
					holder.remind_plv.setText(("运动频率:"));
					holder.time_type_id.setText(("运动时间:"));
				} else
					if (dataVo.getType().equals("2")) {
					
					holder.remind_type_icon.setBackgroundResource(R.drawable.remind_icon02);
					holder.remind_type_tv.setText("复诊提醒");	
					if(mint==-1) {
						holder.u_name.setText("您好");
						// For dated types the expiry text set earlier is written again, because
						// this step would otherwise clear or replace it.
						if(istime_id==1)
						holder.time_id.setText("  该提醒已过期");
						else holder.time_id.setText("");
					}else {
						if(istime_id==1) {
							holder.u_name.setText("您好");
							holder.time_id.setText("  该提醒已过期");
						}else
						holder.u_name.setText("您好，距离您下次复诊还有");
					}
					
					holder.time_type_id.setText(("复诊时间:"));		
				
				} else if (dataVo.getType().equals("3")) {
					
					holder.remind_type_icon.setBackgroundResource(R.drawable.remind_icon03);
					holder.remind_type_tv.setText("预约提醒");
					if(mint==-1) {
						holder.u_name.setText("您好");
						if(istime_id==1)
						holder.time_id.setText("  该提醒已过期");
						else holder.time_id.setText("");
					}else {
						if(istime_id==1) {
							holder.u_name.setText("您好");
							holder.time_id.setText("  该提醒已过期");
						}else
						holder.u_name.setText("您好，距离您下次预约还有");	
					}
					holder.time_type_id.setText(("预约时间:"));
				} else if (dataVo.getType().equals("4")) {				
					holder.remind_type_icon.setBackgroundResource(R.drawable.remind_icon04);
					holder.remind_type_tv.setText("就医提醒");
					if(mint==-1) {
						holder.u_name.setText("您好");
						if(istime_id==1)
						holder.time_id.setText("  该提醒已过期");
						else holder.time_id.setText("");
					}else {
						if(istime_id==1) {
							holder.u_name.setText("您好");
							holder.time_id.setText("  该提醒已过期");
						}else
						holder.u_name.setText("您好，距离您下次就医还有");
					}						
					holder.time_type_id.setText(("就医时间:"));
				} 
				// Frequency code to label: 1 to 3 are daily counts, 4 and 5 are weekly counts, and
				// 6 is every other day. Other codes leave the previous text, which on a recycled
				// row may belong to another bean.
				switch (Integer.parseInt(dataVo.getFrequency())) {
				case 1:holder.remind_plv_tv.setText("每天一次");
					break;
				case 2:holder.remind_plv_tv.setText("每天两次");
					break;
				case 3:holder.remind_plv_tv.setText("每天三次");
					break;
				case 4:holder.remind_plv_tv.setText("每周一次");
					break;
				case 5:holder.remind_plv_tv.setText("每周两次");
					break;
				case 6:holder.remind_plv_tv.setText("隔天一次");
					break;
				default:
					break;
			    }	
		}
		return convertView;
	}
	
	/**
	 * Maps 1 to 7 to Monday through Sunday labels. Any other number gives an empty string, so the
	 * time appears with no day name.
	 */
	public String week_day(int dayOfWeek) {
		String week = "";
		switch (dayOfWeek) {
		case 1:
			week = "周一";
			break;
		case 2:
			week = "周二";
			break;
		case 3:
			week = "周三";
			break;
		case 4:
			week = "周四";
			break;
		case 5:
			week = "周五";
			break;
		case 6:
			week = "周六";
			break;
		case 7:
			week = "周日";
			break;
		}
		return week;
	}

	/**
	 * Nearest listed weekday after fromWeekday, or equal to it when includeFrom is true. Gives -1
	 * when none is left this week.
	 */
	private int nextWeekday(String[] weekdays, int fromWeekday, boolean includeFrom) {
		// Example: days {"2","5"} from 3 gives 5; from 5 with includeFrom true gives 5, with false
		// gives -1.
		int next = -1;
		for (int i = 0; i < weekdays.length; i++) {
			int d = Integer.parseInt(weekdays[i]);
			if ((d > fromWeekday || (includeFrom && d == fromWeekday)) && (next == -1 || d < next)) next = d;
		}
		return next;
	}
	
	/**
	 * True when the reminder can still fire: the start date is in the future, or it is today and
	 * at least one listed time is still later than now. Past dates give false.
	 */
	public boolean isRemind(NewRemindBean dataVo) {
		boolean flag = false;
		// Today's date string is converted with getLDay, just like sdate, so both days are
		// compared in the same unit.
		String cur_date = Tools.getMillisecondToDate(System.currentTimeMillis());
		if (Tools.getLDay(dataVo.getSdate())- Tools.getLDay(cur_date) < 0) {
			flag = false;
		} else if (Tools.getLDay(dataVo.getSdate())- Tools.getLDay(cur_date) == 0) {
			String[] remind_time=dataVo.getRemind_time().split(",");
			for (int i = 0; i < remind_time.length; i++) {
				// Any single later time sets the flag. At 14:30, "08:00,20:00" gives true and
				// "08:00,12:00" gives false.
				if(Tools.getHourMinTomm(remind_time[i])-Tools.getHourMinTomm(Tools.getMillisecondTohourmin(System.currentTimeMillis()))>0) flag =true;
			}
		}else flag=true;
		return flag;
	 }
}
