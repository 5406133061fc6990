/*
 * Shows a weekly rota as rows of doctordetails_timegridview_item, one Rota per row. Seven
 * TextViews are filled in order from the Monday through Sunday getters. Child views are looked up
 * once per inflated row and cached in a ViewHolder tag, so recycled rows only rewrite the seven
 * texts.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmerio.person_comm_library.model.bean.diagnose.Rota;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.m.melmerio.R;

public class DoctorDetailTimeViewAdapter extends IBaseAdapter<Rota>
{

    /**
     * Used only to inflate the row layout.
     */
    Context context;
    public DoctorDetailTimeViewAdapter(final Context context)
    {
        super(context);
        this.context = context;

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        final ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.doctordetails_timegridview_item, null);
            // Column order: time_id01 to time_id07 correspond to Monday to Sunday, matching the
            // setText calls below.
            holder.time_id01 = (TextView) convertView
                    .findViewById(R.id.time_id01);
            holder.time_id02 = (TextView) convertView
                    .findViewById(R.id.time_id02);
            holder.time_id03 = (TextView) convertView
                    .findViewById(R.id.time_id03);
            holder.time_id04 = (TextView) convertView
                    .findViewById(R.id.time_id04);
            holder.time_id05 = (TextView) convertView
                    .findViewById(R.id.time_id05);

            holder.time_id06 = (TextView) convertView
                    .findViewById(R.id.time_id06);
            holder.time_id07 = (TextView) convertView
                    .findViewById(R.id.time_id07);
            // The holder is stored on the row so later calls can fetch the seven views without
            // looking them up again.
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // position must be within mList, which the ListView keeps in step with the adapter's
        // count.
        Rota dataVo = mList.get(position);
        if (dataVo != null)
        {
            holder.time_id01.setText(dataVo.getMon());
            holder.time_id02.setText(dataVo.getTue());
            holder.time_id03.setText(dataVo.getWed());
            holder.time_id04.setText(dataVo.getThu());
            holder.time_id05.setText(dataVo.getFri());
            holder.time_id06.setText(dataVo.getSat());
            holder.time_id07.setText(dataVo.getSun());

        }

        return convertView;
    }


    /**
     * Holds the seven day cells of one rota row.
     */
    class ViewHolder
    {
        TextView time_id01;
        TextView time_id02;
        TextView time_id03;
        TextView time_id04;
        TextView time_id05;
        TextView time_id06;
        TextView time_id07;
    }

}
