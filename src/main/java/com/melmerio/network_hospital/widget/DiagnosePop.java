/*
 * Builds a full-height department list popup from the diagnosepop layout, backed by
 * DepartmentListAdapter, which also receives the handler and fromtype. A pick records its
 * position, redraws the list, sends 6 and closes the popup; tapping linear_laout only closes it.
 * Every close sends 8 through the same handler, so a pick reaches the handler as 6 followed by 8.
 */
package com.melmerio.network_hospital.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melmerio.network_hospital.R;
import com.melmerio.network_hospital.adapter.DepartmentListAdapter;
import com.melmerio.person_comm_library.model.bean.diagnose.Departments;

import java.util.List;

/**
 * 科室筛选弹窗: 选中一项先给handler发消息6(obj为科室编码),每次关闭发消息8。
 * fromtype为1时选中位置记在select_item,否则记在recommend_item(静态,所有弹窗共用)。
 */
public class DiagnosePop extends PopupWindow {
    /**
     * Both indexes are static, so they outlive this popup and keep the last pick for the next one;
     * they start at 0.
     */
    public static int select_item = 0;
    public static int recommend_item = 0;
    private DepartmentListAdapter mAdapter;

    public DiagnosePop(Context context, int width, List<Departments> departments, final Handler mHandler, final int fromtype) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.diagnosepop, null);
        setContentView(view);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the back key close the popup, and outside touches close it too;
        // each of these closes still sends 8.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
        ListView listView = (ListView) view.findViewById(R.id.listview_id);
        mAdapter = new DepartmentListAdapter(context, mHandler, fromtype);
        mAdapter.setList(departments);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (fromtype == 1) {
                    select_item = position;
                } else {
                    recommend_item = position;
                }
                // The rows are redrawn after the static index changes and before the popup closes.
                mAdapter.notifyDataSetChanged();
                Message message = new Message();
                message.what = 6;
                // position indexes the adapter's current list, which is the constructor's list
                // unless it is replaced through getAdapter.
                message.obj = mAdapter.getList().get(position).getDept_code();
                mHandler.sendMessage(message);
                // Closing the popup runs onDismiss, so 8 is queued after 6.
                dismiss();
            }
        });
        view.findViewById(R.id.linear_laout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every kind of close: a pick, a tap on linear_laout, the back key or an
                // outside touch.
                mHandler.sendEmptyMessage(8);
            }
        });
    }

    /**
     * Callers can reach the adapter, for example to swap its list; stored positions then refer to
     * the new list.
     */
    public DepartmentListAdapter getAdapter() {
        return mAdapter;
    }
}
