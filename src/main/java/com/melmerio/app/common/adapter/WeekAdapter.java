/*
 * Supplies a fixed list of seven weekdays, numbered 1 to 7 from Monday to Sunday, to a list view.
 * Each row shows the day's name and a selected or normal icon taken from the bean's select flag.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.WeekBean;

import java.util.ArrayList;

public class WeekAdapter extends BaseAdapter {
	private ArrayList<WeekBean> weeks = new ArrayList<WeekBean>();

	private Context context;

	public WeekAdapter(Context context) {
		this.context = context;
		weeks.add(new WeekBean(1,"周一"));
		weeks.add(new WeekBean(2,"周二"));
		weeks.add(new WeekBean(3,"周三"));
		weeks.add(new WeekBean(4,"周四"));
		weeks.add(new WeekBean(5,"周五"));
		weeks.add(new WeekBean(6,"周六"));
		weeks.add(new WeekBean(7,"周日"));
	}

	public int getCount() {
		return weeks.size();
	}

	/**
	 * Returns the position index, not the WeekBean; read beans through getWeeks.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call and ignores convertView.
		View view = LayoutInflater.from(context).inflate(R.layout.week_list_item, null);
		WeekBean week = weeks.get(position);
		TextView tv_week = (TextView) view.findViewById(R.id.tv_week);
		tv_week.setText(week.getName());
		view.findViewById(R.id.iv_select).setBackgroundResource(week.isSelect() ? R.drawable.select_bt_hover : R.drawable.select_bt_norm);
		return view;
	}

	/**
	 * Returns the adapter's own list, not a copy, so changing a bean's select flag changes what
	 * later rows draw.
	 */
	public ArrayList<WeekBean> getWeeks() {
		return weeks;
	}

	public void setWeeks(ArrayList<WeekBean> weeks) {
		this.weeks = weeks;
	}

}
