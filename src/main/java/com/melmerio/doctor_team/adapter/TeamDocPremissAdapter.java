/*
 * Builds permission rows for a pick list from TeamDocPermissionResp entries, showing getName() and
 * marking the row whose position equals the static TeamDocPremissonPop.select_premisson_item. Rows
 * are recycled through a ViewHolder kept as the view's tag.
 */
package com.melmerio.doctor_team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.doctor_team.R;
import com.melmerio.doctor_team.widget.TeamDocPremissonPop;
import com.melmerio.person_comm_library.model.bean.TeamDocPermissionResp;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

public class TeamDocPremissAdapter extends IBaseAdapter<TeamDocPermissionResp> {
    public TeamDocPremissAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A row is inflated only when no recycled view is passed in. Otherwise the cached holder
        // is fetched from the tag.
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
        final TeamDocPermissionResp permissionResp = mList.get(position);
        // A null entry skips binding, so a reused row keeps its earlier name and mark.
        if (permissionResp != null) {
            mViewHolder.deprtment_type.setText(permissionResp.getName());
            // Each bind sets both the image visibility and the text color, so no stale highlight
            // survives recycling. For example, with select_premisson_item at 1, row 1 shows the
            // image in select_cur and row 0 hides it in profession_c.
            if (TeamDocPremissonPop.select_premisson_item == position) {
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
     * Holds the label and image found once per inflated row.
     */
    class ViewHolder {
        TextView deprtment_type;
        ImageView deprtment_state;
    }
}
