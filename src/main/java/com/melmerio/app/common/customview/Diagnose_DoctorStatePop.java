/*
 * Shows a list of doctor states in a popup and tells the caller's Handler when one is picked. It
 * reuses the diagnosepop layout and binds a Diagnose_DoctorStatePopAdapter to its ListView. A row
 * tap stores the position in select_doctor_item when fromtype is 1 and in recommend_doctor_item
 * otherwise, then sends empty message 7 and dismisses. Tapping the linear_laout area dismisses and
 * sends 8, and every dismissal also sends 8.
 */
package com.melmerio.app.common.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melmerio.app.common.adapter.Diagnose_DoctorStatePopAdapter;
import com.melmerio.app.common.beans.bean.diagnose.DoctorStatePopBean;
import com.melmerio.m.melmerio.R;

import java.util.List;

public class Diagnose_DoctorStatePop extends PopupWindow {
	Context mcontext;
	/**
	 * 下面的ListView
	 */
	private ListView MListView;
	/**
	 * 医生状态列表
	 */
	public List<DoctorStatePopBean> doctorStatePopBean;
	/**
	 * 医生状态的适配器
	 */
	private Diagnose_DoctorStatePopAdapter mAdapter;
	/**
	 * 选择的位置
	 */
	public static int select_doctor_item = 0;
	/**
	 * These fields are static, so the last pick from any instance wins. Message 7 carries no
	 * payload, so the handler can learn the chosen row only from these fields.
	 */
	public static int recommend_doctor_item = 0;
	public LinearLayout linear_laout;

	public Diagnose_DoctorStatePop(Context context, int weight,
			List<DoctorStatePopBean> doctorStatePopBean,
			final Handler mHandler, final int fromtype) {
		super(context);
		mcontext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.diagnosepop, null);
		setContentView(view);
		setWidth(weight);
		// The caller gives the width in pixels; FILL_PARENT makes the popup as tall as its parent.
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置SelectPicPopupWindow弹出窗体可点击

		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);

		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0x0b000000);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 添加下面的部分
		MListView = (ListView) view.findViewById(R.id.listview_id);

		linear_laout = (LinearLayout) view.findViewById(R.id.linear_laout);
		// 设置适配器
		mAdapter = new Diagnose_DoctorStatePopAdapter(context, mHandler,
				fromtype);
		mAdapter.setList(doctorStatePopBean);
		MListView.setAdapter(mAdapter);

		// Keeps the list as the adapter returns it, in the public field that shares its name with
		// the constructor parameter.
		this.doctorStatePopBean = mAdapter.getList();
		MListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (fromtype == 1) {
					select_doctor_item = position;
				} else {
					recommend_doctor_item = position;
				}
				mAdapter.notifyDataSetChanged();
				mHandler.sendEmptyMessage(7);
				dismiss();
			}
		});

		linear_laout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isShowing() == true) {
					dismiss();
					mHandler.sendEmptyMessage(8);
				}
			}
		});
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				mHandler.sendEmptyMessage(8);
			}
		});
	}

}
