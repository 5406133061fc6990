/*
 * Pops up a full-width grid of information columns that the user turns on or off by tapping, which
 * flips each item's check flag in place. Taps on fixed columns are ignored. Closing reports
 * through the RefreshInterface given at construction: the done button passes the last toggled
 * position to refreshSelect, and any dismissal calls refreshArrow. The popup holds no selection
 * state apart from that last position.
 */
package com.melmerio.person.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.melmerio.app.common.adapter.HealthinfoTypePopAdapter;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoData;

import java.util.List;

/**
 * 资讯栏目选择弹窗: 点栏目切换是否显示(标题含"体检"或"慢病"的固定显示),点完成回调refreshSelect,
 * 关闭时回调refreshArrow。勾选状态直接改在传入列表的isCheck上。
 */
public class HealthinfoTypePop extends PopupWindow {
    private HealthinfoTypePopAdapter mAdapter;
    /**
     * Last toggled position. It starts at 0 and is never reset, so done reports 0 if nothing was
     * tapped. If the last tap toggled a column back off, done still reports that column.
     */
    private int mLastPosition;

    public HealthinfoTypePop(Context context, List<NewHealthInfoData> list, final RefreshInterface refreshInterface) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.healthinfo_type_pop, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable outside, so a tap outside the popup or the back key closes it
        // and fires onDismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        // The popup is given a non-null background because the platform needs one before outside
        // taps dismiss it on older versions.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        GridView gridView = (GridView) view.findViewById(R.id.gv_healthinfo_type);
        mAdapter = new HealthinfoTypePopAdapter(context);
        mAdapter.setList(list);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                NewHealthInfoData data = mAdapter.getList().get(position);
                // If a title contains either word, the tap changes neither the flag nor
                // mLastPosition.
                if (!data.getTitle().contains("体检") && !data.getTitle().contains("慢病")) {
                    data.setCheck(!data.isCheck());
                    mLastPosition = position;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        view.findViewById(R.id.tv_healthinfo_type_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done does not dismiss the popup itself, so refreshArrow only follows if the
                // caller dismisses it.
                refreshInterface.refreshSelect(mLastPosition);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                refreshInterface.refreshArrow();
            }
        });
    }

    /**
     * 换成新的栏目列表
     */
    public void setNewData(List<NewHealthInfoData> list) {
        // Only the adapter's list is replaced. mLastPosition keeps its value from the old list.
        mAdapter.setList(list);
    }

    public interface RefreshInterface {
        void refreshArrow();

        void refreshSelect(int select);
    }
}
