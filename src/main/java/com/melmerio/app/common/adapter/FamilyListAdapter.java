/*
 * Adapter that shows each family member in the base class's mList as one row of text holding that
 * member's name, using the platform's single-line row layout.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.app.common.beans.yzp.MemberBean;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

/**
 * 选择就诊人的列表：每行显示成员姓名
 */
public class FamilyListAdapter extends IBaseAdapter<MemberBean.FamilyMember> {

    public FamilyListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is passed in, and the cast below
        // relies on simple_list_item_1 being a single TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getName());
        return convertView;
    }
}
