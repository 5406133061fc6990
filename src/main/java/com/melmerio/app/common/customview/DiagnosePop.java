/*
 * Shows a department list in a popup and reports the user's choice to the caller's Handler. The
 * constructor inflates the diagnosepop layout and binds a DepartmentListAdapter to its ListView. A
 * row tap stores the position in a static field chosen by fromtype, sends message 6 carrying that
 * department's code, and dismisses. A tap on the linear_laout area dismisses and sends 8, and
 * every dismissal also sends 8.
 */
package com.melmerio.app.common.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melmerio.app.common.adapter.DepartmentListAdapter;
import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.m.melmerio.R;

import java.util.List;

public class DiagnosePop extends PopupWindow {
	Context mcontext;
	/**
	 * 下面的ListView
	 */
	private ListView MListView;
	/**
	 * 科室参数
	 */
	private List<Departments> department;
	/**
	 * 下面科室参数的适配器
	 */
	private DepartmentListAdapter mAdapter;
	/**
	 * 选择的位置
	 */
	public static int select_item = 0;
	/**
	 * Both positions are static, so every DiagnosePop writes the same two values: fromtype 1
	 * updates select_item, and any other fromtype updates recommend_item.
	 */
	public static int recommend_item = 0;
	public LinearLayout linear_laout;

	public DiagnosePop(Context context, int weight,List<Departments> departments, final Handler mHandler,
			final int fromtype) {
		super(context);
		mcontext = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.diagnosepop, null);
		setContentView(view);
		// The caller gives the width in pixels; FILL_PARENT makes the popup as tall as its parent.
		setWidth(weight);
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
		mAdapter = new DepartmentListAdapter(context, mHandler,fromtype);
		mAdapter.setList(departments);
		MListView.setAdapter(mAdapter);
		// Clicks read from the list the adapter reports, so a position indexes the same row that
		// is on screen.
		department = mAdapter.getList();
		MListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				if (fromtype == 1) {
					select_item = position;
				} else {
					recommend_item = position;
				}

				// Redraws the rows after the static position is updated.
				mAdapter.notifyDataSetChanged();

				Departments dataVo = department.get(position);
				Message message = new Message();
				message.what = 6;
				message.obj = dataVo.getDept_code();
				mHandler.sendMessage(message);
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
