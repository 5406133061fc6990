/*
 * Adapter for a popup list of DoctorStatePopBean rows, each showing a title and a doctor filter
 * subtitle. fromtype picks which static index of Diagnose_DoctorStatePop marks the highlighted
 * row. A value of 1 uses select_doctor_item and any other value uses recommend_doctor_item. The
 * highlighted row shows the state icon and the select_cur text colour.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.app.common.customview.Diagnose_DoctorStatePop;
import com.melmerio.app.common.beans.bean.diagnose.DoctorStatePopBean;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

public class Diagnose_DoctorStatePopAdapter extends IBaseAdapter<DoctorStatePopBean> {

    private Context context;
    private Handler mHandler;
    int fromtype;

    public Diagnose_DoctorStatePopAdapter(Context context, Handler mHandler, int fromtype) {
        super(context);
        this.context = context;
        this.mHandler = mHandler;
        this.fromtype = fromtype;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are inflated once for each new row and cached in a ViewHolder set as the tag, so a
        // recycled row only rebinds data.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.diagnosepop_item, null);
            holder.department_icon = (ImageView) convertView.findViewById(R.id.department_icon);
            holder.deprtment_type = (TextView) convertView.findViewById(R.id.deprtment_type);
            holder.deprtment_state = (ImageView) convertView.findViewById(R.id.deprtment_state);
            holder.doctor_filter = (TextView) convertView.findViewById(R.id.doctor_filter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DoctorStatePopBean dataVo = mList.get(position);
        // A null bean binds nothing, so a recycled row keeps whatever it showed before.
        if (dataVo != null) {
            holder.deprtment_type.setText(dataVo.getTitle());
            // Reset to the unselected look first, because a recycled row may still show the
            // highlight from its previous position.
            holder.deprtment_state.setVisibility(View.GONE);
            holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.profession_c));
            // Example: with fromtype 1 and select_doctor_item 2, only position 2 gets the icon and
            // select_cur colour, and recommend_doctor_item is ignored.
            if (fromtype == 1) {
                if (Diagnose_DoctorStatePop.select_doctor_item == position) {
                    holder.deprtment_state.setVisibility(View.VISIBLE);
                    holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.select_cur));
                }
            }else
            if (Diagnose_DoctorStatePop.recommend_doctor_item == position) {
                holder.deprtment_state.setVisibility(View.VISIBLE);
                holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.select_cur));
            }
            holder.doctor_filter.setVisibility(View.VISIBLE);
            holder.doctor_filter.setText(dataVo.getDoctor_filter_sub());
        }
        return convertView;
    }

    class ViewHolder {
        ImageView department_icon;
        TextView deprtment_type;
        ImageView deprtment_state;
        TextView doctor_filter;
    }


}
