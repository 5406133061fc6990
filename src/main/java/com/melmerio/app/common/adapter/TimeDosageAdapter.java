/*
 * Adapter over a caller-owned list of dose times; each row shows the time and, beside it, the dose
 * joined to its unit.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.TimeDosageBean;

import java.util.ArrayList;

/**
 * 用药提醒的服药时间列表：每行显示时间和剂量（剂量+单位）。列表由调用方持有，改动后 notifyDataSetChanged。
 */
public class TimeDosageAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept as it was passed, not copied; a null list counts as zero rows.
	 */
	private ArrayList<TimeDosageBean> data;

	private Context context;

	public TimeDosageAdapter(Context context, ArrayList<TimeDosageBean> data) {
		this.context = context;
		this.data = data;
	}

	public int getCount() {
		return data == null ? 0 : data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is given; parent supplies layout params without
			// the row being attached to it.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_time_dosage, parent, false);
		}
		TimeDosageBean bean = data.get(position);
		((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getTime());
		// A null dose or unit becomes empty, so a dose of "2" with a null unit shows "2" rather
		// than "2null".
		String dose = bean.getDose() == null ? "" : bean.getDose();
		String unit = bean.getUnit() == null ? "" : bean.getUnit();
		((TextView) convertView.findViewById(R.id.tv_dosage)).setText(dose + unit);
		return convertView;
	}

}
