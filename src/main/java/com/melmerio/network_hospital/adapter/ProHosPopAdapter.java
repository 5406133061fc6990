/*
 * Binds province rows for the ProHospitalPop drop-down and writes each province's name into the
 * department row layout. The chosen row gets the select_cur colour and a visible state image, and
 * every other row is reset to the plain look.
 */
package com.melmerio.network_hospital.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmerio.network_hospital.R;
import com.melmerio.network_hospital.widget.ProHospitalPop;
import com.melmerio.person_comm_library.model.yzp.ProvinceBean;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

/**
 * Province rows reuse the department pop-up layout. Only fromtype 1 ever highlights a row, and
 * that row is ProHospitalPop.select_province_item.
 */
public class ProHosPopAdapter extends IBaseAdapter<ProvinceBean> {
    int fromtype;
    private Context context;
    private Handler mHandler;

    public ProHosPopAdapter(Context context, Handler handler, int type) {
        super(context);
        this.context = context;
        this.mHandler = handler;
        this.fromtype = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated once and its ViewHolder is stored as the tag; recycled views read
        // the holder back instead of looking the views up again.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater lInflater = LayoutInflater.from(context);
            convertView = lInflater.inflate(R.layout.diagnosepop_item, null);
            holder.department_icon = (ImageView) convertView
                    .findViewById(R.id.department_icon);
            holder.deprtment_type = (TextView) convertView
                    .findViewById(R.id.deprtment_type);
            holder.deprtment_state = (ImageView) convertView
                    .findViewById(R.id.deprtment_state);
            holder.doctor_filter = (TextView) convertView
                    .findViewById(R.id.doctor_filter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry is skipped, leaving a recycled view with the text and colour of its
        // previous row.
        ProvinceBean proHosEntity = mList.get(position);
        if (proHosEntity != null) {
            // Only the name is bound. The icon view is never set here, so it shows whatever the
            // layout gives it.
            holder.deprtment_type.setText(proHosEntity.getName());
            // The reset comes before the check because a recycled view may still show the
            // highlight of another row.
            holder.deprtment_state.setVisibility(View.GONE);
            holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.profession_c));
            if (fromtype == 1) {
                // Example: with select_province_item 0, only the first province is drawn in
                // select_cur with its state image shown.
                if (ProHospitalPop.select_province_item == position) {
                    holder.deprtment_state.setVisibility(View.VISIBLE);
                    holder.deprtment_type.setTextColor(context.getResources().getColor(R.color.select_cur));
                }
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView department_icon, deprtment_state;
        TextView deprtment_type, doctor_filter;
    }

}
