/*
 * Shows a department list in a full-height PopupWindow inflated from a shared layout and filled
 * through TeamDocDeptAdapter. Tapping a row stores its position in a static field, refreshes the
 * list, passes that department's code and name to the listener and closes the popup; tapping the
 * surrounding area only closes it. Every close, whatever its cause, ends with the listener's
 * updataUi, so after a selection refreshData always runs before updataUi.
 */
package com.melmerio.doctor_team.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melmerio.doctor_team.R;
import com.melmerio.doctor_team.adapter.TeamDocDeptAdapter;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;

import java.util.List;

/**
 * 科室筛选弹窗: 选中一项后回调refreshData(编码, 名称)并关闭,关闭时回调updataUi。
 * 选中的位置记在静态的select_dept_item里,所有弹窗共用。
 */
public class TeamDocDeptPop extends PopupWindow {
    /**
     * Static, so the last chosen position outlives each popup and is shared by all instances until
     * it changes.
     */
    public static int select_dept_item = 0;
    private TeamDocDeptAdapter mAdapter;

    public TeamDocDeptPop(Context context, int width, List<DeptResp> list, final DeptChooseListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.diagnosepop, null);
        setContentView(view);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A nearly transparent dark background shows behind the list.
        setBackgroundDrawable(new ColorDrawable(0x0b000000));
        ListView listView = (ListView) view.findViewById(R.id.listview_id);
        mAdapter = new TeamDocDeptAdapter(context);
        mAdapter.setList(list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Stored before notifyDataSetChanged so the redrawn list sees the new position.
                select_dept_item = position;
                mAdapter.notifyDataSetChanged();
                // Reads from the adapter's own list, so the click position must index that list.
                DeptResp item = mAdapter.getList().get(position);
                // The listener is called without a null check, so it must not be null.
                listener.refreshData(item.getDept_code(), item.getDept_name());
                dismiss();
            }
        });
        // 点列表以外的空白处关闭
        view.findViewById(R.id.linear_laout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including a row choice, an outside tap or the back key.
                listener.updataUi();
            }
        });
    }

    public interface DeptChooseListener {
        void refreshData(String deptCode, String deptName);

        void updataUi();
    }
}
