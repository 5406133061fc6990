/*
 * Lets the user create, edit or delete one reminder, which has a type, a start date, a frequency
 * and a list of reminder times, and sends the result to the server through PublicServer. The first
 * onStart binds the views, wires the listeners and fills the screen, either from a NewRemindBean
 * passed in the intent or from defaults. Editing state lives in shared fields: the type and
 * frequency codes, the start date, the weekly clock time and the adapter's list of beans.
 * count_items rebuilds that list whenever the type or frequency changes, and setValue_ redraws the
 * labels from the fields. Picker dialogs report back through onClick or mHandler, and Save
 * validates the fields before calling AddRemind or modifyRemind.
 */
package com.melmerio.app.view.activity.find.remind;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.SettingRemindAdapter;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.app.common.beans.bean.remind.NewRemindBean;
import com.melmerio.app.common.config.url.RemindUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.app.common.customview.wheel.SettingRemindTimeChoiceView;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.PublicServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SettingRemindActivity extends BaseActivity implements View.OnClickListener {

	// 最大提醒时间间隔（秒），约六个月
	static final long TimeInterval = 15552000L;

	private ImageView backid;

	private View remind_type;
	private View remind_start_time;
	private View remind_plv;
	private View week_remind_time;
	private View delete_remind;

	private TextView remind_type_tv;
	private TextView remind_start_time_tv;
	private TextView remind_plv_time_tv;
	private TextView week_remind_time_tv;
	private TextView save_tv;

	private MListView setting_remind_list;

	private AlertDialog remind_type_D;
	private AlertDialog remind_plv_D;
	private AlertDialog chooseweek_item_D;

	/**
	 * Type code, 1 to 5. setValue_ turns it into a label and it is sent as "type". Picking a type
	 * also resets choose_remind_plv.
	 */
	private int remind_type_item = 1;
	/**
	 * Frequency code, 0 to 9, sent as "frequency". 0 means nothing is chosen yet and blocks Save.
	 * For 4 and 5 each list item holds a weekday number 1 to 7. For every other code each item
	 * holds an "HH:mm" time.
	 */
	private int choose_remind_plv = 0;

	/**
	 * Start date sent as "sdate". initData overwrites this default with today's date, or with the
	 * stored date when editing. Handler message 1 also sets it.
	 */
	private String remind_start_time_v = "2016-01-25";

	private Activity context;

	/**
	 * The same list instance is cleared and refilled by count_items and handed to the adapter each
	 * time.
	 */
	private List<NewRemindBean> mlist = new ArrayList<NewRemindBean>();
	/**
	 * Mirrors the remind_time of each item in mlist. weekonclick uses its size to bound
	 * position_v.
	 */
	private List<String> listv = new ArrayList<String>();

	/**
	 * Index of the row last tapped. Handler message 2 and weekonclick write their new value into
	 * this row.
	 */
	private int position_v = 0;

	/**
	 * Clock time shared by all weekday items in weekly modes. In the saved string it comes before
	 * the ';'.
	 */
	private String week_remind_time_v = "08:00";

	/**
	 * Receives values picked in SettingRemindTimeChoiceView dialogs, which are given this handler.
	 * what=1 carries a start date, 2 a time for the tapped row, 3 the weekly clock time, each as a
	 * String in msg.obj.
	 */
	private Handler mHandler = new Handler() {
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 1:
				remind_start_time_v = (String) msg.obj;
				setValue_();
				break;
			case 2:
				if (mAdapter != null) {
					// Only the adapter's bean is changed here. listv keeps the old time, which
					// Save does not read.
					mAdapter.getList().get(position_v).setRemind_time((String) msg.obj);
					mAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
				week_remind_time_v = (String) msg.obj;
				setValue_();
				break;

			}
		}
	};

	/**
	 * Created once in initData. count_items replaces its list.
	 */
	private SettingRemindAdapter mAdapter;
	/**
	 * Reminder being edited, read from the "remindV" extra. It is null for a new reminder.
	 * count_items sets it to null after its first use, so later rebuilds fall back to default
	 * times.
	 */
	NewRemindBean newRemindBean;
	/**
	 * Empty means Save adds a new reminder. Otherwise Save modifies this id, and delete uses it.
	 */
	private String remind_id = "";
	private String week_time = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set here; views are bound in the first onStart.
		setContentView(R.layout.setting_remind);
	};

	/**
	 * Views, listeners and data are set up in onStart, not onCreate, on the first start only. Later
	 * restarts keep the values the user has already edited.
	 */
	protected void onStart() {
		super.onStart();
		// context is assigned only in initData, so a non-null value marks that initView,
		// addListener and initData have already run.
		if(context != null) {
			// Already set up on an earlier start.
			return;
		}
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			newRemindBean = (NewRemindBean) bundle.get("remindV");
		}
		// initView must run first, because addListener and initData use the views it binds.
		initView();
		addListener();
		initData();
	}

	/**
	 * 
	 * 初始化数据
	 */
	public void initData() {
		// Setting context here is also what makes later onStart calls return early.
		context = this;
		remind_start_time_v = Tools.getMillisecondToDate(System.currentTimeMillis());
		remind_start_time_tv.setText(remind_start_time_v);
		if(mAdapter == null) {
			mAdapter = new SettingRemindAdapter(context);
			// No items are given to the adapter here. A new reminder gets its first items when a
			// type or frequency is picked and count_items runs.
			mAdapter.setList(null);
			setting_remind_list.setAdapter(mAdapter);
		}else {
			setting_remind_list.setAdapter(mAdapter);
		}
		if(newRemindBean != null) {
			remind_id = newRemindBean.getId();
			// The delete row is shown only when an existing reminder is being edited.
			delete_remind.setVisibility(View.VISIBLE);
			// Weekly remind_time has the form clock;weekdays. For example "08:00;1,3" splits on
			// ';' into ["08:00", "1,3"], then into ["1", "3"], giving 2 items. Other frequencies
			// use plain comma lists such as "08:00,12:00". getFrequency must not be null, and the
			// weekly form must contain a ';'.
			if(newRemindBean.getFrequency().equals("4") || newRemindBean.getFrequency().equals("5")) {
				//每周一次 每周2次
				String [] weektimev = newRemindBean.getRemind_time().split(";");
				weektimev = weektimev[1].split(",");
				// parseInt throws NumberFormatException if the stored type or frequency is not
				// numeric.
				remind_type_item = Integer.parseInt(newRemindBean.getType());
				choose_remind_plv =  Integer.parseInt(newRemindBean.getFrequency());
				// Kept as stored, so it may be "MM-dd" without a year. Only the item beans get a
				// year prefix in count_items.
				remind_start_time_v = newRemindBean.getSdate();
				// count_items reads newRemindBean again to fill each item, so it must still be set
				// at this call. It is cleared inside.
				count_items(weektimev.length, remind_type_item, choose_remind_plv);
				// setValue_ runs after count_items because, in weekly modes, count_items loads
				// week_remind_time_v from the stored string, and setValue_ then displays it.
				setValue_();
			}else {
				String [] remind_time = newRemindBean.getRemind_time().split(",");
				remind_type_item = Integer.parseInt(newRemindBean.getType());
				choose_remind_plv =  Integer.parseInt(newRemindBean.getFrequency());
				remind_start_time_v = newRemindBean.getSdate();
				count_items(remind_time.length, remind_type_item, choose_remind_plv);
				setValue_();
			}
		}
	}

	/**
	 * 
	 * 初始化控件
	 */
	public void initView() {
		remind_type = this.findViewById(R.id.remind_type);
		remind_start_time =this.findViewById(R.id.remind_start_time);
		remind_plv =  this.findViewById(R.id.remind_plv);
		week_remind_time =  this.findViewById(R.id.week_remind_time);
		delete_remind =this.findViewById(R.id.delete_remind);

		remind_type_tv = (TextView) this.findViewById(R.id.remind_type_tv);
		remind_start_time_tv =(TextView) this.findViewById(R.id.remind_start_time_tv);
		remind_plv_time_tv = (TextView) this.findViewById(R.id.remind_plv_time_tv);
		week_remind_time_tv =(TextView) this.findViewById(R.id.week_remind_time_tv);

		setting_remind_list = (MListView) this.findViewById(R.id.setting_remind_list);
		// A tap on a weekly row opens the weekday dialog with that row's day checked. Any other
		// row opens a time picker that reports back to mHandler, whose case 2 writes the time into
		// position_v.
		setting_remind_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
				position_v = position;
				switch (choose_remind_plv) {
					case 4:  //周一次
					case 5:  //周两次
						if(mAdapter != null && mAdapter.getList().size() > 0) {
							// In weekly modes each row's remind_time is a weekday number, so it
							// parses to an int.
							chooseweek_item(Integer.parseInt(mAdapter.getList().get(position).getRemind_time()));
						}
						break;
					default: //其它
						// Expects "HH:mm". For example "08:30" gives hour 8 and minute 30 as the
						// picker's starting value.
						String [] data_ = mAdapter.getList().get(position).getRemind_time().split(":");
						SettingRemindTimeChoiceView choiceView02 = new SettingRemindTimeChoiceView(context,mHandler);
						choiceView02.myDialog(choiceView02.getSettingRemind(2,Integer.parseInt(data_[0]),Integer.parseInt(data_[1])));
						break;
				}
			}
		});

		backid = (ImageView) this.findViewById(R.id.backid);
		save_tv = (TextView) this.findViewById(R.id.save_tv);
	}

	/**
	 * 
	 * 事件监听
	 */
	public void addListener() {
		remind_type.setOnClickListener(this);
		remind_start_time.setOnClickListener(this);
		remind_plv.setOnClickListener(this);
		week_remind_time.setOnClickListener(this);
		delete_remind.setOnClickListener(this);

		backid.setOnClickListener(this);
		save_tv.setOnClickListener(this);
	}

	/**
	 * Redraws the type label, frequency label and start date from the fields. A code outside the
	 * handled cases leaves that label's previous text.
	 */
	public void setValue_() {
		switch (remind_type_item) {
			case 1:
				remind_type_tv.setText("用药");
				break;
			case 2:
				remind_type_tv.setText("复诊");
				break;
			case 3:
				remind_type_tv.setText("预约");
				break;
			case 4:
				remind_type_tv.setText("就医");
				break;
			case 5:
				remind_type_tv.setText("运动");
				break;

		}
		// The weekly time row is hidden first, so leaving modes 4 and 5 hides it. Only those two
		// cases show it again.
		week_remind_time.setVisibility(View.GONE);
		switch (choose_remind_plv) {
			case 0:
				remind_plv_time_tv.setText("请填写");
				break;
			case 1:
				remind_plv_time_tv.setText("每天一次");
				break;
			case 2:
				remind_plv_time_tv.setText("每天两次");
				break;
			case 3:
				remind_plv_time_tv.setText("每天三次");
				break;
			case 4:
				remind_plv_time_tv.setText("每周一次");
				week_remind_time_tv.setText(week_remind_time_v);
				week_remind_time.setVisibility(View.VISIBLE);
				break;
			case 5:
				remind_plv_time_tv.setText("每周两次");
				week_remind_time_tv.setText(week_remind_time_v);
				week_remind_time.setVisibility(View.VISIBLE);
				break;
			case 6:
				remind_plv_time_tv.setText("隔天一次");
				break;
			case 7:
				remind_plv_time_tv.setText("提醒一次");
				break;
			case 8:
				remind_plv_time_tv.setText("提醒两次");
				break;
			case 9:
				remind_plv_time_tv.setText("提醒三次");
				break;	
		}
		remind_start_time_tv.setText(remind_start_time_v);

	}

	@Override
	public void onClick(View v) {
		// The dialog rows built in chooseremind_type, chooseremind_plv and chooseweek_item also
		// register this activity, so their clicks arrive here alongside the main screen's views.
		switch (v.getId()) {
			case R.id.backid:
				this.onBackPressed();
				break;
			case R.id.remind_type:
				chooseremind_type(remind_type_item);
				break;
			case R.id.chooseweek_item_dlayout://周一
				weekonclick(1);
				break;
			case R.id.chooseweek_item_dlayout2:
				weekonclick(2);
				break;
			case R.id.chooseweek_item_dlayout3:
				weekonclick(3);
				break;
			case R.id.chooseweek_item_dlayout4:
				weekonclick(4);
				break;
			case R.id.chooseweek_item_dlayout5:
				weekonclick(5);
				break;
			case R.id.chooseweek_item_dlayout6:
				weekonclick(6);
				break;
			case R.id.chooseweek_item_dlayout7://周日
				weekonclick(7);
				break;
			case R.id.remind_type_dlayout://用药
				// Picking a type also resets the frequency. Types 1 and 5 get 1, and types 2, 3
				// and 4 get 7, matching the options chooseremind_plv offers for those types. The
				// list is rebuilt with one default item.
				remind_type_item = 1;
				choose_remind_plv = 1;
				count_items(1, remind_type_item, choose_remind_plv);
				setValue_();
				remind_type_D.dismiss();
				break;
			case R.id.remind_type_dlayout2://复诊
				remind_type_item = 2;
				choose_remind_plv = 7;
				count_items(1, remind_type_item, choose_remind_plv);
				setValue_();
				remind_type_D.dismiss();
				break;
			case R.id.remind_type_dlayout3://预约
				remind_type_item = 3;
				choose_remind_plv = 7;
				count_items(1, remind_type_item, choose_remind_plv);
				setValue_();
				remind_type_D.dismiss();
				break;
			case R.id.remind_type_dlayout4://就医
				remind_type_item = 4;
				choose_remind_plv = 7;
				count_items(1, remind_type_item, choose_remind_plv);
				setValue_();
				remind_type_D.dismiss();
				break;
			case R.id.remind_type_dlayout5://运动
				remind_type_item = 5;
				choose_remind_plv = 1;
				count_items(1, remind_type_item, choose_remind_plv);
				setValue_();
				remind_type_D.dismiss();
				break;
			case R.id.remind_plv:
				chooseremind_plv(choose_remind_plv,remind_type_item);
				break;
			// Each frequency rebuilds the list with its number of items: codes 1, 2, 3 give 1, 2,
			// 3 items; 4 gives 1 and 5 gives 2; 6 gives 1; 7, 8, 9 give 1, 2, 3. Any times already
			// picked are replaced by defaults.
			case R.id.remind_plv_dlayout://每天一次
				choose_remind_plv = 1;
				setValue_();
				count_items(1, remind_type_item, choose_remind_plv);
				remind_plv_D.dismiss();
				break;
			case R.id.remind_plv_dlayout2://每天二次
				choose_remind_plv = 2;
				setValue_();
				remind_plv_D.dismiss();
				count_items(2, remind_type_item, choose_remind_plv);
				break;
			case R.id.remind_plv_dlayout3://每天三次
				choose_remind_plv = 3;
				setValue_();
				remind_plv_D.dismiss();
				count_items(3, remind_type_item, choose_remind_plv);
				break;
			case R.id.remind_plv_dlayout4://每周一次
				choose_remind_plv = 4;
				setValue_();
				remind_plv_D.dismiss();
				count_items(1, remind_type_item, choose_remind_plv);
				break;
			case R.id.remind_plv_dlayout5://每周二次
				choose_remind_plv = 5;
				setValue_();
				remind_plv_D.dismiss();
				count_items(2, remind_type_item, choose_remind_plv);
				break;
			case R.id.remind_plv_dlayout6://隔天一次
				choose_remind_plv = 6;
				setValue_();
				remind_plv_D.dismiss();
				count_items(1, remind_type_item, choose_remind_plv);
				break;
			case R.id.remind_plv_dlayout7://提醒一次
				choose_remind_plv = 7;
				setValue_();
				remind_plv_D.dismiss();
				count_items(1, remind_type_item, choose_remind_plv);
				break;
			case R.id.remind_plv_dlayout8://提醒两次
				choose_remind_plv = 8;
				setValue_();
				remind_plv_D.dismiss();
				count_items(2, remind_type_item, choose_remind_plv);
				break;
			case R.id.remind_plv_dlayout9://提醒三次
				choose_remind_plv = 9;
				setValue_();
				remind_plv_D.dismiss();
				count_items(3, remind_type_item, choose_remind_plv);
				break;
			case R.id.remind_start_time://开始时间
				// A full "yyyy-MM-dd" splits into three parts. Two parts ("MM-dd") get "2016-"
				// prepended so that indexes 0 to 2 exist. The year goes to the picker as an offset
				// from 2016, for example "2017-03-05" gives 1, 3, 5. The picker is given mHandler,
				// whose case 1 stores the date.
				String [] data = remind_start_time_tv.getText().toString().split("-");
				if(data.length == 2) {
					data = ("2016-"+remind_start_time_tv.getText().toString()).split("-");
				}
				SettingRemindTimeChoiceView choiceView02 = new SettingRemindTimeChoiceView(context,mHandler);
				choiceView02.myDialog(choiceView02.getSettingRemind02(Integer.parseInt(data[0])-2016,Integer.parseInt(data[1]),Integer.parseInt(data[2])));
				break;
			case R.id.week_remind_time://周提醒时间
				// Expects "HH:mm" in the weekly time label. The picker is given mHandler, whose
				// case 3 stores the picked time.
				String [] data_week = week_remind_time_tv.getText().toString().split(":");
				SettingRemindTimeChoiceView choiceView03 = new SettingRemindTimeChoiceView(context,mHandler);
				choiceView03.myDialog(choiceView03.getSettingRemind(3,Integer.parseInt(data_week[0]),Integer.parseInt(data_week[1])));
				break;
			case R.id.save_tv:  //save_ok
				// Save checks in this order: a frequency is chosen, the start date is within
				// TimeInterval, times are not duplicated, and the start date is not before today.
				// If the start is today, the relevant time must not have passed. Only then is the
				// add or modify request sent.
				if(choose_remind_plv == 0) {
					Tools.toastInCenter(context, "频率未选择");
					break;
				}
				String cur_date_ = Tools.getMillisecondToDate(System.currentTimeMillis());
				// The difference of the two Tools.getLDay values, divided by 1000, is compared in
				// seconds. A gap of exactly TimeInterval still passes, because the test is
				// strictly greater.
				long s = (Tools.getLDay(remind_start_time_v) - Tools.getLDay(cur_date_))/1000;
				if((s-TimeInterval)>0){
					Tools.toastInCenter(context, "最大提醒时间间隔不能超过六个月");
					break;
				}
				switch (choose_remind_plv) {
					case 4:  //周一次
					case 5:  //周两次
						if(mAdapter != null && mAdapter.getList().size() > 0) {
							// Builds clock;day,day. For example, clock "08:00" with days 1 and 4
							// gives "08:00;1,4". The trailing comma is cut off by the substring
							// below.
							StringBuffer sbtime = new StringBuffer();
							sbtime.append(week_remind_time_v);
							sbtime.append(";");
							// Weekly modes have at most two items, so comparing the first two
							// catches every duplicate.
							if(mAdapter.getList().size() > 1 && mAdapter.getList().get(0).getRemind_time().equals(mAdapter.getList().get(1).getRemind_time())) {
								Tools.toastInCenter(context, "同一时间点的提醒不能设置多个");
								// This break leaves only the inner switch on choose_remind_plv, so
								// no request is sent and control reaches the outer break.
								break;
							}
							for(int i = 0; i < mAdapter.getList().size(); i++) {
								sbtime.append(mAdapter.getList().get(i).getRemind_time());
								sbtime.append(",");
							}
							String time = sbtime.substring(0, sbtime.length()-1);
							// The new-reminder and edit branches run the same date and time
							// checks. They differ only in calling AddRemind or modifyRemind.
							if(remind_id == null || remind_id.equals("")) {
								String cur_date = Tools.getMillisecondToDate(System.currentTimeMillis());
								long s1 = Tools.getLDay(remind_start_time_v) - Tools.getLDay(cur_date);
								if(s1 < 0) {
									Tools.toastInCenter(context, "提醒开始日期需大于等于当前日期");
									break;
								}else {
									if(s1 == 0) {
										// The start date is today, so the shared weekly clock time
										// is compared with the current hour and minute. An equal
										// time (e == 0) is accepted.
										long e = Tools.getHourMinTomm(week_remind_time_v) - Tools.getHourMinTomm(Tools.getMillisecondTohourmin(System.currentTimeMillis()));
										if(e < 0) {
											Tools.toastInCenter(context, "提醒开始的时间需大于当前时间");
											break;
										}else {
											AddRemind(time);
										}
									}else {
										AddRemind(time);
									}
								}
							}else {
								String cur_date = Tools.getMillisecondToDate(System.currentTimeMillis());
								long s1 = Tools.getLDay(remind_start_time_v) - Tools.getLDay(cur_date);
								if(s1 < 0) {
									Tools.toastInCenter(context, "提醒开始日期需大于等于当前日期");
									break;
								}else {
									if(s1 == 0) {
										long e = Tools.getHourMinTomm(week_remind_time_v) - Tools.getHourMinTomm(Tools.getMillisecondTohourmin(System.currentTimeMillis()));
										if(e < 0) {
											Tools.toastInCenter(context, "提醒开始的时间需大于当前时间");
											break;
										}else {
											modifyRemind(time,remind_id);
										}
									}else {
										modifyRemind(time,remind_id);
									}
								}
							}
						}
						break;
					default: //其它
						if(mAdapter != null && mAdapter.getList().size() > 0) {
							// Duplicates are checked pairwise for two or three items. A single
							// item needs no check.
							if(mAdapter.getList().size() == 2) {
								if(mAdapter.getList().get(0).getRemind_time().equals(mAdapter.getList().get(1).getRemind_time())) {
									Tools.toastInCenter(context, "同一时间点的提醒不能设置多个");
									break;
								}
							}else if(mAdapter.getList().size() == 3) {
								if(mAdapter.getList().get(0).getRemind_time().equals(mAdapter.getList().get(1).getRemind_time())
										|| mAdapter.getList().get(1).getRemind_time().equals(mAdapter.getList().get(2).getRemind_time())
										|| mAdapter.getList().get(0).getRemind_time().equals(mAdapter.getList().get(2).getRemind_time())) {
									Tools.toastInCenter(context, "同一时间点的提醒不能设置多个");
									break;
								}
							}
							StringBuffer sbtime = new StringBuffer();
							for(int i = 0; i < mAdapter.getList().size(); i++) {
								sbtime.append(mAdapter.getList().get(i).getRemind_time());
								sbtime.append(",");
							}
							// For example, items 08:00, 12:00 and 18:00 give "08:00,12:00,18:00".
							String time = sbtime.substring(0, sbtime.length()-1);
							if(remind_id == null || remind_id.equals("")) {
								String cur_date = Tools.getMillisecondToDate(System.currentTimeMillis());
								long s1 = Tools.getLDay(remind_start_time_v) - Tools.getLDay(cur_date);
								if(s1 < 0) {
									Tools.toastInCenter(context, "提醒开始日期需大于等于当前日期");
									break;
								}else {
									if(s1 == 0) {
										// The start date is today, so only the latest of the times
										// must not be earlier than now. The loop keeps the largest
										// value, and ties keep the first index. For example, at
										// 12:00 with times 08:00 and 20:00 the maximum is 20:00,
										// so e ≥ 0 and the save proceeds.
										long max_time = 0L;
										boolean bool = false;
										int j = 0;
										for(int i = 0; i < mAdapter.getList().size(); i++) {
											if(max_time < Tools.getHourMinTomm(mAdapter.getList().get(i).getRemind_time())) {
												max_time =Tools.getHourMinTomm(mAdapter.getList().get(i).getRemind_time());
												j = i;
											}
										}
										long e = Tools.getHourMinTomm(mAdapter.getList().get(j).getRemind_time()) - Tools.getHourMinTomm(Tools.getMillisecondTohourmin(System.currentTimeMillis()));
										if(e < 0)
											bool = true;
										if(bool) {
											Tools.toastInCenter(context, "提醒开始的时间需大于当前时间");
											break;
										}else {
											AddRemind(time);
										}
									}else {
										AddRemind(time);
									}
								}
							}else {
								String cur_date = Tools.getMillisecondToDate(System.currentTimeMillis());
								long s1 = Tools.getLDay(remind_start_time_v) - Tools.getLDay(cur_date);
								if(s1 < 0) {
									Tools.toastInCenter(context, "提醒开始日期需大于等于当前日期");
									break;
								}else {
									if(s1 == 0) {
										long max_time = 0L;
										boolean bool = false;
										int j = 0;
										for(int i = 0; i < mAdapter.getList().size(); i++) {
											if(max_time < Tools.getHourMinTomm(mAdapter.getList().get(i).getRemind_time())) {
												max_time =Tools.getHourMinTomm(mAdapter.getList().get(i).getRemind_time());
												j = i;
											}
										}
										long e = Tools.getHourMinTomm(mAdapter.getList().get(j).getRemind_time()) - Tools.getHourMinTomm(Tools.getMillisecondTohourmin(System.currentTimeMillis()));
										if(e < 0)
											bool = true;
										if(bool) {
											Tools.toastInCenter(context, "提醒开始的时间需大于当前时间");
											break;
										}else {
											modifyRemind(time,remind_id);
										}
									}else {
										modifyRemind(time,remind_id);
									}
								}
							}
						}
						break;
				}
				break;
			case R.id.delete_remind:
				// Uses the id loaded in initData. The delete row is visible only in that case.
				deleteRemind(remind_id);
				break;
		}
	}

	/**
	 * Replaces the weekday of the tapped row in both listv and the adapter's bean. The listv size
	 * guard skips the update when position_v is out of range. The dialog is dismissed either way.
	 */
	public void weekonclick(int weekitem) {
		if(listv.size() > position_v) {
			listv.remove(position_v);
			listv.add(position_v,weekitem+"");
			mAdapter.getList().get(position_v).setRemind_time(weekitem+"");
			mAdapter.notifyDataSetChanged();
		}
		chooseweek_item_D.dismiss();
	}

	/**
	 * 计算提醒数值
	 * @param count 提醒条数
	 * @param type 提醒类型
	 * @param Frequency 提醒频率
	 */
	public void count_items(int count,int type,int Frequency) {
		// Both lists are reused, so the adapter keeps the same mlist instance across rebuilds.
		mlist.clear();
		listv.clear();
		for (int i = 0; i < count; i++) {
			NewRemindBean nrb = new NewRemindBean();
			nrb.setType(type+"");
			switch (Frequency) {
				case 4:  //周一次
				case 5:  //周两次
					// When a stored reminder is present, each item i takes the i-th stored weekday
					// and also resets week_remind_time_v. count must not exceed the number of
					// stored entries. Without one, each item defaults to weekday "1".
					if(newRemindBean != null) {
						String [] weekdata_time =newRemindBean.getRemind_time().split(";");
						week_remind_time_v = weekdata_time[0];
						String [] weektimev = weekdata_time[1].split(",");
						nrb.setRemind_time(weektimev[i]);
					}else {
						nrb.setRemind_time("1");
					}
					break;
				default:
					// Same per-index read for comma-separated times, for example "08:00,20:00".
					// Without a stored reminder, each item defaults to "08:00".
					if(newRemindBean != null) {
						String [] remind_time = newRemindBean.getRemind_time().split(",");
						nrb.setRemind_time(remind_time[i]);
					}else{
						nrb.setRemind_time("08:00");
					}
					break;
			}
			if(newRemindBean != null) {
				// A stored sdate without a year ("MM-dd") gets the current year as prefix.
				if(newRemindBean.getSdate().split("-").length == 2) {
					nrb.setSdate(Calendar.getInstance().get(Calendar.YEAR)+"-"+newRemindBean.getSdate());
				}else {
					nrb.setSdate(newRemindBean.getSdate());
				}
			}else {
				// A new reminder's items take the current start date field.
				nrb.setSdate(remind_start_time_v);
			}
			nrb.setFrequency(Frequency+"");
			mlist.add(nrb);
			listv.add(nrb.getRemind_time());
		}
		// Cleared after one use, so every later count_items call builds default items.
		newRemindBean = null;
		if(mAdapter != null) {
			mAdapter.setList(mlist);
			mAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * 选择提醒类型
	 */
	public void chooseremind_type(int chose) {
		remind_type_D = new AlertDialog.Builder(this).create();
		remind_type_D.setCanceledOnTouchOutside(true);
		remind_type_D.show();
		Window window = remind_type_D.getWindow();
		window.setContentView(R.layout.remind_type_d);
		View remind_type_dlayout = window.findViewById(R.id.remind_type_dlayout);
		View remind_type_dlayout2 = window.findViewById(R.id.remind_type_dlayout2);
		View remind_type_dlayout3 = window.findViewById(R.id.remind_type_dlayout3);
		View remind_type_dlayout4 = window.findViewById(R.id.remind_type_dlayout4);
		View remind_type_dlayout5 = window.findViewById(R.id.remind_type_dlayout5);

		ImageView remind_type_dimg = (ImageView) window.findViewById(R.id.remind_type_dimg);
		ImageView remind_type_dimg2 = (ImageView) window.findViewById(R.id.remind_type_dimg2);
		ImageView remind_type_dimg3 = (ImageView) window.findViewById(R.id.remind_type_dimg3);
		ImageView remind_type_dimg4 = (ImageView) window.findViewById(R.id.remind_type_dimg4);
		ImageView remind_type_dimg5 = (ImageView) window.findViewById(R.id.remind_type_dimg5);

		if(chose == 1) {
			remind_type_dimg.setVisibility(View.VISIBLE);
			remind_type_dimg2.setVisibility(View.GONE);
			remind_type_dimg3.setVisibility(View.GONE);
			remind_type_dimg4.setVisibility(View.GONE);
			remind_type_dimg5.setVisibility(View.GONE);
		}else if(chose == 2) {
			remind_type_dimg.setVisibility(View.GONE);
			remind_type_dimg2.setVisibility(View.VISIBLE);
			remind_type_dimg3.setVisibility(View.GONE);
			remind_type_dimg4.setVisibility(View.GONE);
			remind_type_dimg5.setVisibility(View.GONE);
		}else if(chose == 3) {
			remind_type_dimg.setVisibility(View.GONE);
			remind_type_dimg2.setVisibility(View.GONE);
			remind_type_dimg3.setVisibility(View.VISIBLE);
			remind_type_dimg4.setVisibility(View.GONE);
			remind_type_dimg5.setVisibility(View.GONE);
		}else if(chose == 4) {
			remind_type_dimg.setVisibility(View.GONE);
			remind_type_dimg2.setVisibility(View.GONE);
			remind_type_dimg3.setVisibility(View.GONE);
			remind_type_dimg4.setVisibility(View.VISIBLE);
			remind_type_dimg5.setVisibility(View.GONE);
		}else if(chose == 5) {
			remind_type_dimg.setVisibility(View.GONE);
			remind_type_dimg2.setVisibility(View.GONE);
			remind_type_dimg3.setVisibility(View.GONE);
			remind_type_dimg4.setVisibility(View.GONE);
			remind_type_dimg5.setVisibility(View.VISIBLE);
		}else {
			remind_type_dimg.setVisibility(View.GONE);
			remind_type_dimg2.setVisibility(View.GONE);
			remind_type_dimg3.setVisibility(View.GONE);
			remind_type_dimg4.setVisibility(View.GONE);
			remind_type_dimg5.setVisibility(View.GONE);
		}

		remind_type_dlayout.setOnClickListener(this);
		remind_type_dlayout2.setOnClickListener(this);
		remind_type_dlayout3.setOnClickListener(this);
		remind_type_dlayout4.setOnClickListener(this);
		remind_type_dlayout5.setOnClickListener(this);
	}
	/**
	 * 选择提醒频率
	 */
	public void chooseremind_plv(int chose,int type) {
		remind_plv_D = new AlertDialog.Builder(this).create();
		remind_plv_D.setCanceledOnTouchOutside(true);
		remind_plv_D.show();
		Window window = remind_plv_D.getWindow();
		window.setContentView(R.layout.remind_plv_d);
		View remind_plv_dlayout = window.findViewById(R.id.remind_plv_dlayout);
		View remind_plv_dlayout2 = window.findViewById(R.id.remind_plv_dlayout2);
		View remind_plv_dlayout3 = window.findViewById(R.id.remind_plv_dlayout3);
		View remind_plv_dlayout4 = window.findViewById(R.id.remind_plv_dlayout4);
		View remind_plv_dlayout5 = window.findViewById(R.id.remind_plv_dlayout5);
		View remind_plv_dlayout6 = window.findViewById(R.id.remind_plv_dlayout6);
		View remind_plv_dlayout7 = window.findViewById(R.id.remind_plv_dlayout7);
		View remind_plv_dlayout8 = window.findViewById(R.id.remind_plv_dlayout8);
		View remind_plv_dlayout9 = window.findViewById(R.id.remind_plv_dlayout9);

		ImageView remind_plv_dimg = (ImageView) window.findViewById(R.id.remind_plv_dimg);
		ImageView remind_plv_dimg2 = (ImageView) window.findViewById(R.id.remind_plv_dimg2);
		ImageView remind_plv_dimg3 = (ImageView) window.findViewById(R.id.remind_plv_dimg3);
		ImageView remind_plv_dimg4 = (ImageView) window.findViewById(R.id.remind_plv_dimg4);
		ImageView remind_plv_dimg5 = (ImageView) window.findViewById(R.id.remind_plv_dimg5);
		ImageView remind_plv_dimg6 = (ImageView) window.findViewById(R.id.remind_plv_dimg6);
		ImageView remind_plv_dimg7 = (ImageView) window.findViewById(R.id.remind_plv_dimg7);
		ImageView remind_plv_dimg8 = (ImageView) window.findViewById(R.id.remind_plv_dimg8);
		ImageView remind_plv_dimg9 = (ImageView) window.findViewById(R.id.remind_plv_dimg9);
		if(type == 2 || type == 3 || type == 4) {
			remind_plv_dlayout.setVisibility(View.GONE);
			remind_plv_dlayout2.setVisibility(View.GONE);
			remind_plv_dlayout3.setVisibility(View.GONE);
			remind_plv_dlayout4.setVisibility(View.GONE);
			remind_plv_dlayout5.setVisibility(View.GONE);
			remind_plv_dlayout6.setVisibility(View.GONE);
			remind_plv_dlayout7.setVisibility(View.VISIBLE);
			remind_plv_dlayout8.setVisibility(View.VISIBLE);
			remind_plv_dlayout9.setVisibility(View.VISIBLE);

			if(chose == 7) {
				remind_plv_dimg7.setVisibility(View.VISIBLE);
				remind_plv_dimg8.setVisibility(View.GONE);
				remind_plv_dimg9.setVisibility(View.GONE);
			}else if(chose == 8){
				remind_plv_dimg7.setVisibility(View.GONE);
				remind_plv_dimg8.setVisibility(View.VISIBLE);
				remind_plv_dimg9.setVisibility(View.GONE);
			}else {
				remind_plv_dimg7.setVisibility(View.GONE);
				remind_plv_dimg8.setVisibility(View.GONE);
				remind_plv_dimg9.setVisibility(View.VISIBLE);
			}

		}else {
			remind_plv_dlayout.setVisibility(View.VISIBLE);
			remind_plv_dlayout2.setVisibility(View.VISIBLE);
			remind_plv_dlayout3.setVisibility(View.VISIBLE);
			remind_plv_dlayout4.setVisibility(View.VISIBLE);
			remind_plv_dlayout5.setVisibility(View.VISIBLE);
			remind_plv_dlayout6.setVisibility(View.GONE);
			remind_plv_dlayout7.setVisibility(View.GONE);
			remind_plv_dlayout8.setVisibility(View.GONE);
			remind_plv_dlayout9.setVisibility(View.GONE);
			if(chose == 1) {
				remind_plv_dimg.setVisibility(View.VISIBLE);
				remind_plv_dimg2.setVisibility(View.GONE);
				remind_plv_dimg3.setVisibility(View.GONE);
				remind_plv_dimg4.setVisibility(View.GONE);
				remind_plv_dimg5.setVisibility(View.GONE);
				remind_plv_dimg6.setVisibility(View.GONE);
			}else if(chose == 2) {
				remind_plv_dimg.setVisibility(View.GONE);
				remind_plv_dimg2.setVisibility(View.VISIBLE);
				remind_plv_dimg3.setVisibility(View.GONE);
				remind_plv_dimg4.setVisibility(View.GONE);
				remind_plv_dimg5.setVisibility(View.GONE);
				remind_plv_dimg6.setVisibility(View.GONE);
			}else if(chose == 3) {
				remind_plv_dimg.setVisibility(View.GONE);
				remind_plv_dimg2.setVisibility(View.GONE);
				remind_plv_dimg3.setVisibility(View.VISIBLE);
				remind_plv_dimg4.setVisibility(View.GONE);
				remind_plv_dimg5.setVisibility(View.GONE);
				remind_plv_dimg6.setVisibility(View.GONE);
			}else if(chose == 4) {
				remind_plv_dimg.setVisibility(View.GONE);
				remind_plv_dimg2.setVisibility(View.GONE);
				remind_plv_dimg3.setVisibility(View.GONE);
				remind_plv_dimg4.setVisibility(View.VISIBLE);
				remind_plv_dimg5.setVisibility(View.GONE);
				remind_plv_dimg6.setVisibility(View.GONE);
			}else if(chose == 5) {
				remind_plv_dimg.setVisibility(View.GONE);
				remind_plv_dimg2.setVisibility(View.GONE);
				remind_plv_dimg3.setVisibility(View.GONE);
				remind_plv_dimg4.setVisibility(View.GONE);
				remind_plv_dimg5.setVisibility(View.VISIBLE);
				remind_plv_dimg6.setVisibility(View.GONE);
			}else if(chose == 6) {
				remind_plv_dimg.setVisibility(View.GONE);
				remind_plv_dimg2.setVisibility(View.GONE);
				remind_plv_dimg3.setVisibility(View.GONE);
				remind_plv_dimg4.setVisibility(View.GONE);
				remind_plv_dimg5.setVisibility(View.GONE);
				remind_plv_dimg6.setVisibility(View.VISIBLE);
			}else {
				remind_plv_dimg.setVisibility(View.GONE);
				remind_plv_dimg2.setVisibility(View.GONE);
				remind_plv_dimg3.setVisibility(View.GONE);
				remind_plv_dimg4.setVisibility(View.GONE);
				remind_plv_dimg5.setVisibility(View.GONE);
				remind_plv_dimg6.setVisibility(View.GONE);
			}
		}

		remind_plv_dlayout.setOnClickListener(this);
		remind_plv_dlayout2.setOnClickListener(this);
		remind_plv_dlayout3.setOnClickListener(this);
		remind_plv_dlayout4.setOnClickListener(this);
		remind_plv_dlayout5.setOnClickListener(this);
		remind_plv_dlayout6.setOnClickListener(this);
		remind_plv_dlayout7.setOnClickListener(this);
		remind_plv_dlayout8.setOnClickListener(this);
		remind_plv_dlayout9.setOnClickListener(this);
	}

	/**
	 * 选择周的提醒
	 */
	public void chooseweek_item(int chose) {
		chooseweek_item_D = new AlertDialog.Builder(this).create();
		chooseweek_item_D.setCanceledOnTouchOutside(true);
		chooseweek_item_D.show();
		Window window = chooseweek_item_D.getWindow();
		window.setContentView(R.layout.chooseweek_item);
		View chooseweek_item_dlayout = window.findViewById(R.id.chooseweek_item_dlayout);//周一
		View chooseweek_item_dlayout2 = window.findViewById(R.id.chooseweek_item_dlayout2);
		View chooseweek_item_dlayout3 = window.findViewById(R.id.chooseweek_item_dlayout3);
		View chooseweek_item_dlayout4 = window.findViewById(R.id.chooseweek_item_dlayout4);
		View chooseweek_item_dlayout5 = window.findViewById(R.id.chooseweek_item_dlayout5);
		View chooseweek_item_dlayout6 = window.findViewById(R.id.chooseweek_item_dlayout6);
		View chooseweek_item_dlayout7 = window.findViewById(R.id.chooseweek_item_dlayout7);//周日

		ImageView chooseweek_item_dimg = (ImageView) window.findViewById(R.id.chooseweek_item_dimg);
		ImageView chooseweek_item_dimg2 = (ImageView) window.findViewById(R.id.chooseweek_item_dimg2);
		ImageView chooseweek_item_dimg3 = (ImageView) window.findViewById(R.id.chooseweek_item_dimg3);
		ImageView chooseweek_item_dimg4 = (ImageView) window.findViewById(R.id.chooseweek_item_dimg4);
		ImageView chooseweek_item_dimg5 = (ImageView) window.findViewById(R.id.chooseweek_item_dimg5);
		ImageView chooseweek_item_dimg6 = (ImageView) window.findViewById(R.id.chooseweek_item_dimg6);
		ImageView chooseweek_item_dimg7 = (ImageView) window.findViewById(R.id.chooseweek_item_dimg7);

		switch (chose) {
			case 1:
				chooseweek_item_dimg.setVisibility(View.VISIBLE);
				chooseweek_item_dimg2.setVisibility(View.GONE);
				chooseweek_item_dimg3.setVisibility(View.GONE);
				chooseweek_item_dimg4.setVisibility(View.GONE);
				chooseweek_item_dimg5.setVisibility(View.GONE);
				chooseweek_item_dimg6.setVisibility(View.GONE);
				chooseweek_item_dimg7.setVisibility(View.GONE);
				break;
			case 2:
				chooseweek_item_dimg.setVisibility(View.GONE);
				chooseweek_item_dimg2.setVisibility(View.VISIBLE);
				chooseweek_item_dimg3.setVisibility(View.GONE);
				chooseweek_item_dimg4.setVisibility(View.GONE);
				chooseweek_item_dimg5.setVisibility(View.GONE);
				chooseweek_item_dimg6.setVisibility(View.GONE);
				chooseweek_item_dimg7.setVisibility(View.GONE);
				break;
			case 3:
				chooseweek_item_dimg.setVisibility(View.GONE);
				chooseweek_item_dimg2.setVisibility(View.GONE);
				chooseweek_item_dimg3.setVisibility(View.VISIBLE);
				chooseweek_item_dimg4.setVisibility(View.GONE);
				chooseweek_item_dimg5.setVisibility(View.GONE);
				chooseweek_item_dimg6.setVisibility(View.GONE);
				chooseweek_item_dimg7.setVisibility(View.GONE);
				break;
			case 4:
				chooseweek_item_dimg.setVisibility(View.GONE);
				chooseweek_item_dimg2.setVisibility(View.GONE);
				chooseweek_item_dimg3.setVisibility(View.GONE);
				chooseweek_item_dimg4.setVisibility(View.VISIBLE);
				chooseweek_item_dimg5.setVisibility(View.GONE);
				chooseweek_item_dimg6.setVisibility(View.GONE);
				chooseweek_item_dimg7.setVisibility(View.GONE);
				break;
			case 5:
				chooseweek_item_dimg.setVisibility(View.GONE);
				chooseweek_item_dimg2.setVisibility(View.GONE);
				chooseweek_item_dimg3.setVisibility(View.GONE);
				chooseweek_item_dimg4.setVisibility(View.GONE);
				chooseweek_item_dimg5.setVisibility(View.VISIBLE);
				chooseweek_item_dimg6.setVisibility(View.GONE);
				chooseweek_item_dimg7.setVisibility(View.GONE);
				break;
			case 6:
				chooseweek_item_dimg.setVisibility(View.GONE);
				chooseweek_item_dimg2.setVisibility(View.GONE);
				chooseweek_item_dimg3.setVisibility(View.GONE);
				chooseweek_item_dimg4.setVisibility(View.GONE);
				chooseweek_item_dimg5.setVisibility(View.GONE);
				chooseweek_item_dimg6.setVisibility(View.VISIBLE);
				chooseweek_item_dimg7.setVisibility(View.GONE);
				break;
			case 7:
				chooseweek_item_dimg.setVisibility(View.GONE);
				chooseweek_item_dimg2.setVisibility(View.GONE);
				chooseweek_item_dimg3.setVisibility(View.GONE);
				chooseweek_item_dimg4.setVisibility(View.GONE);
				chooseweek_item_dimg5.setVisibility(View.GONE);
				chooseweek_item_dimg6.setVisibility(View.GONE);
				chooseweek_item_dimg7.setVisibility(View.VISIBLE);
				break;	
			default:
				chooseweek_item_dimg.setVisibility(View.GONE);
				chooseweek_item_dimg2.setVisibility(View.GONE);
				chooseweek_item_dimg3.setVisibility(View.GONE);
				chooseweek_item_dimg4.setVisibility(View.GONE);
				chooseweek_item_dimg5.setVisibility(View.GONE);
				chooseweek_item_dimg6.setVisibility(View.GONE);
				chooseweek_item_dimg7.setVisibility(View.GONE);
				break;
		}

		chooseweek_item_dlayout.setOnClickListener(this);
		chooseweek_item_dlayout2.setOnClickListener(this);
		chooseweek_item_dlayout3.setOnClickListener(this);
		chooseweek_item_dlayout4.setOnClickListener(this);
		chooseweek_item_dlayout5.setOnClickListener(this);
		chooseweek_item_dlayout6.setOnClickListener(this);
		chooseweek_item_dlayout7.setOnClickListener(this);
	}

	/**
	 * 添加提醒
	 */
	private void AddRemind(String remind_time_v) {
		PublicServer publicServer = YdyBusinessFactory.create().createPublicServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
		requestParams.add("type", remind_type_item + "");
		requestParams.add("sdate", remind_start_time_v);
		requestParams.add("frequency", choose_remind_plv + "");
		requestParams.add("remind_time", remind_time_v);
		// This local list hides the listv field of the same name.
		List<String> listv = new ArrayList<String>();
		if(!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid="+SpTools.getString(context, "key_user_id", ""));
		}
		if(!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token="+SpTools.getString(context, "key_access_token", ""));
		}
		listv.add("type="+remind_type_item);
		listv.add("sdate="+remind_start_time_v);
		listv.add("frequency="+choose_remind_plv);
		listv.add("remind_time="+remind_time_v);
		publicServer.QueryHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
									   byte[] rawResult) {
				LoadingBar.CancelLoading();
				Gson gson = new Gson();
				// errcode 0 shows a success toast and leaves the screen. 40014 opens
				// LoginActivity. Any other code shows the network error toast. If Gson returns
				// null, only the loading bar is cancelled.
				NewHealthInfoTab newHealthInfoTab = gson.fromJson(returnObj.toString(), NewHealthInfoTab.class);
				if(newHealthInfoTab != null) {
					if (newHealthInfoTab.getErrcode() == 0) {
						Tools.toastInCenter(context,"添加成功");
						SettingRemindActivity.this.onBackPressed();
					}else if(newHealthInfoTab.getErrcode() == 40014) {
						loadActivityNorm(LoginActivity.class);
					}else{
						Tools.toastInCenter(context, R.string.net_error);
					}
				}


			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj,
									   Operation operation) {
				LoadingBar.CancelLoading();
				Tools.toastInCenter(context, R.string.net_error);
			}

			@Override
			public void serviceBefore(boolean isLoading, Object requestParams,
									  Operation operation) {

			}
		}, Operation.NewAddRemind, RemindUrl.NewAddRemind, listv);
	}

	/*
  	修改提醒	*/
	private void modifyRemind(String remind_time_v,String remind_id) {
		PublicServer publicServer = YdyBusinessFactory.create().createPublicServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
		requestParams.add("type", remind_type_item + "");
		requestParams.add("sdate", remind_start_time_v);
		requestParams.add("frequency", choose_remind_plv + "");
		requestParams.add("remind_time", remind_time_v);
		requestParams.add("id", remind_id);
		List<String> listv = new ArrayList<String>();
		if(!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid="+SpTools.getString(context, "key_user_id", ""));
		}
		if(!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token="+SpTools.getString(context, "key_access_token", ""));
		}
		listv.add("type="+remind_type_item);
		listv.add("sdate="+remind_start_time_v);
		listv.add("frequency="+choose_remind_plv);
		listv.add("remind_time="+remind_time_v);
		listv.add("id="+remind_id);
		publicServer.QueryHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
									   byte[] rawResult) {
				LoadingBar.CancelLoading();
				Gson gson = new Gson();
				NewHealthInfoTab newHealthInfoTab = gson.fromJson(returnObj.toString(), NewHealthInfoTab.class);
				if(newHealthInfoTab != null) {
					if (newHealthInfoTab.getErrcode() == 0) {
						Tools.toastInCenter(context,"修改成功");
						SettingRemindActivity.this.onBackPressed();
					}else if(newHealthInfoTab.getErrcode() == 40014) {
						loadActivityNorm(LoginActivity.class);
					}else{
						Tools.toastInCenter(context, R.string.net_error);
					}
				}

			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj,
									   Operation operation) {
				LoadingBar.CancelLoading();
				Tools.toastInCenter(context, R.string.net_error);
			}

			@Override
			public void serviceBefore(boolean isLoading, Object requestParams,
									  Operation operation) {

			}
		}, Operation.ModifyRemind, RemindUrl.ModifyRemind, listv);
	}

	/*
	 删除提醒	*/
	private void deleteRemind(String remind_id) {
		PublicServer publicServer = YdyBusinessFactory.create().createPublicServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
		requestParams.add("state", "2");
		requestParams.add("id", remind_id);
		List<String> listv = new ArrayList<String>();
		if(!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid="+SpTools.getString(context, "key_user_id", ""));
		}
		if(!SpTools.getString(context, "key_access_token", "").equals("")) {
			listv.add("access_token="+SpTools.getString(context, "key_access_token", ""));
		}
		listv.add("state=2");
		listv.add("id="+remind_id);
		publicServer.QueryHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
									   byte[] rawResult) {
				LoadingBar.CancelLoading();
				Gson gson = new Gson();
				NewHealthInfoTab newHealthInfoTab = gson.fromJson(returnObj.toString(), NewHealthInfoTab.class);
				if(newHealthInfoTab != null) {
					if(newHealthInfoTab.getErrcode() == 0) {
						Tools.toastInCenter(context,"删除成功");
						SettingRemindActivity.this.onBackPressed();
					}else if(newHealthInfoTab.getErrcode() == 40014) {
						loadActivityNorm(LoginActivity.class);
					}else{
						Tools.toastInCenter(context, R.string.net_error);
					}
				}
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj,
									   Operation operation) {
				LoadingBar.CancelLoading();
				Tools.toastInCenter(context, R.string.net_error);
			}

			@Override
			public void serviceBefore(boolean isLoading, Object requestParams,
									  Operation operation) {

			}
		}, Operation.ChangeStateRemind, RemindUrl.ChangeStateRemind, listv);
	}

}
