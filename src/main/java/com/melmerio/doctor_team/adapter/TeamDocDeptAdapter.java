/*
 * Builds department rows for a pick list, showing each department name and marking one row as
 * chosen. The chosen index is read from the static TeamDocDeptPop.select_dept_item each time a row
 * is drawn, so after that value changes the list must be redrawn for the mark to move.
 */
package com.melmerio.doctor_team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.doctor_team.R;
import com.melmerio.doctor_team.widget.TeamDocDeptPop;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

/**
 * Lists department names; the row whose position equals TeamDocDeptPop.select_dept_item is drawn
 * as selected.
 */
public class TeamDocDeptAdapter extends IBaseAdapter<DeptResp> {
    public TeamDocDeptAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A new row is inflated from diagnosepop_item only when there is no view to reuse. Its
        // name label and state image are cached in a holder kept as the view's tag.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            LayoutInflater lInflater = LayoutInflater.from(mContext);
            convertView = lInflater.inflate(
                    R.layout.diagnosepop_item, null);

            mViewHolder.deprtment_type = (TextView) convertView
                    .findViewById(R.id.deprtment_type);

            mViewHolder.deprtment_state = (ImageView) convertView
                    .findViewById(R.id.deprtment_state);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final DeptResp deptResp = mList.get(position);
        if (deptResp != null) {
            mViewHolder.deprtment_type.setText(deptResp.getDept_name());

            // Both branches set the image visibility and the text color, so a reused row never
            // keeps the previous row's look. For example, with select_dept_item at 2, row 2 shows
            // the image in select_cur and every other row hides it and uses profession_c.
            if (TeamDocDeptPop.select_dept_item == position) {
                mViewHolder.deprtment_state.setVisibility(View.VISIBLE);
                mViewHolder.deprtment_type.setTextColor(mContext.getResources().getColor(R.color.select_cur));
            } else {
                mViewHolder.deprtment_state.setVisibility(View.GONE);
                mViewHolder.deprtment_type.setTextColor(mContext.getResources().getColor(R.color.profession_c));
            }
        }
        return convertView;
    }

    /**
     * Holds the name label and the state image, so later binds of a reused view skip findViewById.
     */
    class ViewHolder {
        TextView deprtment_type;
        ImageView deprtment_state;
    }
}
