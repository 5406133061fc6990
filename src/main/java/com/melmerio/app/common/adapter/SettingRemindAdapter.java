/*
 * Shows a reminder's schedule as label/value rows, one per NewRemindBean in the inherited mList.
 * The left label numbers the reminder from position+1. The right value is either a weekday name or
 * the raw remind_time text, chosen by the bean's type and frequency codes. Recycled rows reuse a
 * ViewHolder kept in the view's tag.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.app.common.beans.bean.remind.NewRemindBean;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

public class SettingRemindAdapter extends IBaseAdapter<NewRemindBean> {
	Context context;
	public SettingRemindAdapter(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Caches the row's views so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder {
		TextView remind_item_left_tv; View remind_item_l;
		TextView remind_item_right_tv;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.settingremind_item, null);
			holder.remind_item_left_tv= (TextView)convertView.findViewById(R.id.remind_item_left_tv);
			holder.remind_item_right_tv= (TextView)convertView.findViewById(R.id.remind_item_right_tv);
			holder.remind_item_l = convertView.findViewById(R.id.remind_item_l); 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		NewRemindBean dataVo = mList.get(position);
		// A null bean or a null type skips all binding for this row.
		if (dataVo != null&&dataVo.getType()!=null) {
				// Types 1 and 5 depend on frequency; types 2 to 4 always show the time text.
				switch (Integer.parseInt(dataVo.getType())) {
				case 1:
				case 5:
					if(dataVo.getFrequency()!=null){
						// Frequencies 4 and 5 treat remind_time as a weekday number, e.g. "3"
						// shows 周三; any other frequency shows remind_time as is.
						switch (Integer.parseInt(dataVo.getFrequency())) {
						case 4:
						case 5:
							holder.remind_item_left_tv.setText("第"+(position+1)+"次提醒周次");
							// A remind_time outside 1 to 7 leaves the right text unchanged.
							switch (Integer.parseInt(dataVo.getRemind_time())) {
								case 1:holder.remind_item_right_tv.setText("周一");
								break;
								case 2:holder.remind_item_right_tv.setText("周二");
								break;
								case 3:holder.remind_item_right_tv.setText("周三");
								break;
								case 4:holder.remind_item_right_tv.setText("周四");
								break;
								case 5:holder.remind_item_right_tv.setText("周五");
								break;
								case 6:holder.remind_item_right_tv.setText("周六");
								break;
								case 7:holder.remind_item_right_tv.setText("周日");
								break;
							}
							break;
						default:
							holder.remind_item_left_tv.setText("第"+(position+1)+"次提醒时间");
							holder.remind_item_right_tv.setText(dataVo.getRemind_time());
							break;
						}
					}
					break;
				case 2:
				case 3:
				case 4:
					holder.remind_item_left_tv.setText("第"+(position+1)+"次提醒时间");
					holder.remind_item_right_tv.setText(dataVo.getRemind_time());
					break;

				default:
					break;
				}
		}

		return convertView;

	}

}
