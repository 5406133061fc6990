/*
 * Binds medication reminders to list rows. Each row shows the medicine, title, dosage, note, up to
 * four alarm times, and, while the reminder is on, the time left until its nearest enabled alarm.
 * Flipping a row's switch calls RemindStateChange, which sends the new state to
 * "index.php/appremind/set_state" through RemindServer, using the user id and access token read
 * from SpTools. On a zero errcode it posts message 3 to the Handler given to the constructor. Any
 * other errcode shows the server's errmsg as a centered toast.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.remind.RemindBase;
import com.melmerio.app.common.beans.bean.remind.RemindData;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MSwitchView;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.RemindServer;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 提醒listView的适配器
 */
public class RemindFristListAdapter extends IBaseAdapter<RemindData> {

    private Context context;
    private Handler mHandler;


    public RemindFristListAdapter(Context context, Handler mHandler) {
	super(context);
	this.context = context;
	this.mHandler = mHandler;

    }

    /**
     * The same four values are built twice: once as RequestParams and once as "key=value" strings,
     * and both are passed to GetHttpData. If nothing is stored, the uid falls back to "0" and the
     * token to a single space. The state is 1 for on and 0 for off.
     */
    public void RemindStateChange(final int state, final int alarmid) {
	RemindServer remindServer = YdyBusinessFactory.create().createRemindServer();
	RequestParams params = new RequestParams(); // 请求参数
	params.add("uid", SpTools.getString(context, "key_user_id", "0"));
	params.add("access_token", SpTools.getString(context, "key_access_token", " "));
	params.add("id", alarmid + "");
	params.add("state", state + "");
	List<String> listv = new ArrayList<String>();
	listv.add("uid=" + SpTools.getString(context, "key_user_id", "0"));
	listv.add("access_token=" + SpTools.getString(context, "key_access_token", " "));
	listv.add("id=" + alarmid);
	listv.add("state=" + state);

	// Only the success callback does anything. The failure and before-request callbacks are empty,
	// so the switch keeps whatever position the user gave it.
	remindServer.GetHttpData(params, new ServiceListener() {

	    @Override
	    public void serviceSuccess(Object returnObj, Operation operation, byte[] datas) {
		Gson gson = new Gson();
		RemindBase bs = gson.fromJson(returnObj.toString(), RemindBase.class);
		// Message 3 is the only signal the adapter gives its owner that the server accepted the
		// change.
		if (bs.getErrcode() == 0) {

		    //修改成功
		    mHandler.sendEmptyMessage(3);
		} else {
		    Tools.toastInCenter(context, bs.getErrmsg());
		}

	    }

	    @Override
	    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {

	    }

	    @Override
	    public void serviceBefore(boolean isProgressShow, Object paramObject, Operation operation) {

	    }

	}, Operation.RemindStateChange, "index.php/appremind/set_state", listv);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	final ViewHolder holder;
	if (convertView == null) {
	    holder = new ViewHolder();
	    convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.remindfirstpage_item, null);
	    holder.remind_switchview01 = (MSwitchView) convertView.findViewById(R.id.remind_switchview01);
	    holder.medication_name = (TextView) convertView.findViewById(R.id.medication_name);
	    holder.u_name = (TextView) convertView.findViewById(R.id.u_name);
	    holder.time_id = (TextView) convertView.findViewById(R.id.time_id);
	    holder.u_amonut = (TextView) convertView.findViewById(R.id.u_amonut);
	    holder.note_tv = (TextView) convertView.findViewById(R.id.note_tv);
	    holder.alarm_time01 = (TextView) convertView.findViewById(R.id.alarm_time01);
	    holder.alarm_time02 = (TextView) convertView.findViewById(R.id.alarm_time02);
	    holder.alarm_time03 = (TextView) convertView.findViewById(R.id.alarm_time03);
	    holder.alarm_time04 = (TextView) convertView.findViewById(R.id.alarm_time04);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}
	final RemindData dataVo = mList.get(position);
	if (dataVo != null) {
	    // The listener is replaced on every bind. On a recycled row this points the toggle at the
	    // current item's id instead of the item the row showed before.
	    holder.remind_switchview01.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {
		@Override
		public void onSwitchChanged(boolean bl) {
		    dataVo.getState();
		    int switch_state = 0;
		    if (bl) {
			switch_state = 1;
		    } else {
			switch_state = 0;
		    }
		    RemindStateChange(switch_state, dataVo.getId());

		}
	    });

	    // A value of -1 in either field means there is no upcoming alarm, and the row then shows
	    // the title without a countdown.
	    int hour = -1;
	    int mint = -1;
	    // The current time is read when the row is bound, so the countdown changes only when the
	    // row is bound again.
	    Calendar c = Calendar.getInstance();
	    int cur_hour = c.get(Calendar.HOUR_OF_DAY);
	    int cur_minute = c.get(Calendar.MINUTE);

	    // Only enabled alarms of an enabled reminder count. For each one, the time until its next
	    // occurrence is worked out as hours and minutes. Hour and minute strings go through
	    // Integer.parseInt, so text that is not a number throws.
	    if (dataVo.getState() == 1) {
		// 找出距离当前时间最近的一次已开启的提醒
		for (int i = 0; i < dataVo.getContent().getRemind().size(); i++) {
		    if (dataVo.getContent().getRemind().get(i).getState() == 1) {

			int hourm = Integer.parseInt(dataVo.getContent().getRemind().get(i).getHour());
			int mintm = Integer.parseInt(dataVo.getContent().getRemind().get(i).getMinute());
			// Taking the time as 10:30: an alarm at 12:15 gives 2 hours, then 1 hour and 45
			// minutes after borrowing an hour for the minutes. An alarm at 10:45 gives 0 hours 15
			// minutes. An alarm at 10:20 has passed and gives 23 hours 50 minutes. An alarm at
			// 08:40 gives 22 hours 10 minutes, and one at 08:10 gives 21 hours 40 minutes. An
			// alarm at exactly 10:30 gives 0 hours 0 minutes.
			if (hourm > cur_hour) {
			    hourm = hourm - cur_hour;
			    if (mintm >= cur_minute) {
				mintm = mintm - cur_minute;
			    } else {
				hourm = hourm - 1;
				mintm = mintm + 60 - cur_minute;
			    }
			} else if (hourm == cur_hour) {
			    if (mintm >= cur_minute) {
				mintm = mintm - cur_minute;
				hourm = 0;
			    } else {
				hourm = 24 - 1;
				mintm = mintm + 60 - cur_minute;
			    }

			} else {
			    if (mintm < cur_minute) {
				hourm = hourm + 23 - cur_hour;
				mintm = mintm + 60 - cur_minute;
			    } else {
				hourm = hourm + 24 - cur_hour;
				mintm = mintm - cur_minute;
			    }

			}

			// The smallest wait is kept, compared by hours first and then by minutes when the
			// hours are equal. The first enabled alarm always replaces the -1 starting values.
			if (hour > hourm || hour == -1) {
			    hour = hourm;
			    mint = mintm;
			} else if (hour == hourm) {
			    if (mint > mintm) {
				mint = mintm;
			    }
			}
		    }
		}
	    } else {
		hour = -1;
		mint = -1;
	    }


	    holder.medication_name.setText(dataVo.getContent().getMedicine());
	    if (hour == -1 || mint == -1) {
		holder.u_name.setText(dataVo.getTitle().trim());
		holder.time_id.setText("");
	    } else {
		holder.u_name.setText(dataVo.getTitle().trim() + ",距离您下次吃药还有");
		holder.time_id.setText(hour + "小时" + mint + "分钟");
	    }

	    holder.u_amonut.setText(dataVo.getContent().getNum());
	    holder.note_tv.setText(dataVo.getNote().trim());
	    // All four time slots are hidden first, because a recycled row may still show more slots
	    // from the item it held before.
	    holder.alarm_time01.setVisibility(View.GONE);
	    holder.alarm_time02.setVisibility(View.GONE);
	    holder.alarm_time03.setVisibility(View.GONE);
	    holder.alarm_time04.setVisibility(View.GONE);
	    if (dataVo.getState() == 1) {
		holder.remind_switchview01.setSwitchStatus(true);
		holder.remind_switchview01.setBackgroundResource(R.drawable.switch_bg);
	    } else {
		holder.remind_switchview01.setSwitchStatus(false);
	    }
	    // The list size decides how many slots are shown, in order. Case 4 falls through to the
	    // default, which only breaks. Lists that are empty or longer than four show no times.
	    switch (dataVo.getContent().getRemind().size()) {
		case 1:
		    holder.alarm_time01.setVisibility(View.VISIBLE);
		    holder.alarm_time01.setText(dataVo.getContent().getRemind().get(0).getHour() + ":" + dataVo.getContent().getRemind().get(0).getMinute());
		    break;
		case 2:
		    holder.alarm_time01.setVisibility(View.VISIBLE);
		    holder.alarm_time01.setText(dataVo.getContent().getRemind().get(0).getHour() + ":" + dataVo.getContent().getRemind().get(0).getMinute());
		    holder.alarm_time02.setVisibility(View.VISIBLE);
		    holder.alarm_time02.setText(dataVo.getContent().getRemind().get(1).getHour() + ":" + dataVo.getContent().getRemind().get(1).getMinute());
		    break;
		case 3:
		    holder.alarm_time01.setVisibility(View.VISIBLE);
		    holder.alarm_time01.setText(dataVo.getContent().getRemind().get(0).getHour() + ":" + dataVo.getContent().getRemind().get(0).getMinute());
		    holder.alarm_time02.setVisibility(View.VISIBLE);
		    holder.alarm_time02.setText(dataVo.getContent().getRemind().get(1).getHour() + ":" + dataVo.getContent().getRemind().get(1).getMinute());
		    holder.alarm_time03.setVisibility(View.VISIBLE);
		    holder.alarm_time03.setText(dataVo.getContent().getRemind().get(2).getHour() + ":" + dataVo.getContent().getRemind().get(2).getMinute());
		    break;
		case 4:
		    holder.alarm_time01.setVisibility(View.VISIBLE);
		    holder.alarm_time01.setText(dataVo.getContent().getRemind().get(0).getHour() + ":" + dataVo.getContent().getRemind().get(0).getMinute());
		    holder.alarm_time02.setVisibility(View.VISIBLE);
		    holder.alarm_time02.setText(dataVo.getContent().getRemind().get(1).getHour() + ":" + dataVo.getContent().getRemind().get(1).getMinute());
		    holder.alarm_time03.setVisibility(View.VISIBLE);
		    holder.alarm_time03.setText(dataVo.getContent().getRemind().get(2).getHour() + ":" + dataVo.getContent().getRemind().get(2).getMinute());
		    holder.alarm_time04.setVisibility(View.VISIBLE);
		    holder.alarm_time04.setText(dataVo.getContent().getRemind().get(3).getHour() + ":" + dataVo.getContent().getRemind().get(3).getMinute());
		default:
		    break;
	    }


	}
	return convertView;
    }

    class ViewHolder {
	// 开关
	MSwitchView remind_switchview01;
	// 药品名称
	TextView medication_name;
	// 用户名
	TextView u_name;
	// 剂量
	TextView u_amonut;
	// 备注
	TextView note_tv;
	// 距下次吃药时间
	TextView time_id;
	/**
	 * These four slots show the first four alarm times as hour:minute, in list order.
	 */
	TextView alarm_time01;
	TextView alarm_time02;
	TextView alarm_time03;
	TextView alarm_time04;
    }

}
