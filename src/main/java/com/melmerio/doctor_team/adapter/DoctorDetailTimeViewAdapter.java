/*
 * Fills a grid row of seven text cells from one Rota entry, one cell per weekday from Monday to
 * Sunday. Rows are recycled through a ViewHolder stored as the view's tag, so each cell is looked
 * up with findViewById only once per inflated view.
 */
package com.melmerio.doctor_team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.doctor_team.R;
import com.melmerio.person_comm_library.model.bean.diagnose.Rota;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

public class DoctorDetailTimeViewAdapter extends IBaseAdapter<Rota> {
    /**
     * Kept separately from the base class so getView can build a LayoutInflater from the context
     * passed in.
     */
    Context context;

    public DoctorDetailTimeViewAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // seven cells are cached in a fresh holder.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            LayoutInflater lInflater = LayoutInflater.from(context);
            // Inflating with a null parent leaves the item's root layout parameters to the list's
            // defaults.
            convertView = lInflater.inflate(
                    R.layout.doctordetails_timegridview_item, null);

            mViewHolder.time_id01 = (TextView) convertView
                    .findViewById(R.id.time_id01);
            mViewHolder.time_id02 = (TextView) convertView
                    .findViewById(R.id.time_id02);
            mViewHolder.time_id03 = (TextView) convertView
                    .findViewById(R.id.time_id03);
            mViewHolder.time_id04 = (TextView) convertView
                    .findViewById(R.id.time_id04);
            mViewHolder.time_id05 = (TextView) convertView
                    .findViewById(R.id.time_id05);
            mViewHolder.time_id06 = (TextView) convertView
                    .findViewById(R.id.time_id06);
            mViewHolder.time_id07 = (TextView) convertView
                    .findViewById(R.id.time_id07);
            convertView.setTag(mViewHolder);
        } else {
            // A reused view always carries the holder set when it was first inflated, so the cast
            // holds.
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final Rota dataVo = mList.get(position);
        // When the entry is null no text is written, and a reused row keeps the texts it showed
        // before.
        if (null != dataVo) {
            mViewHolder.time_id01.setText(dataVo.getMon());
            mViewHolder.time_id02.setText(dataVo.getTue());
            mViewHolder.time_id03.setText(dataVo.getWed());
            mViewHolder.time_id04.setText(dataVo.getThu());
            mViewHolder.time_id05.setText(dataVo.getFri());
            mViewHolder.time_id06.setText(dataVo.getSat());
            mViewHolder.time_id07.setText(dataVo.getSun());
        }
        return convertView;
    }


    /**
     * Field order matches the getters above: time_id01 gets getMon() and time_id07 gets getSun().
     */
    class ViewHolder {
        TextView time_id01;
        TextView time_id02;
        TextView time_id03;
        TextView time_id04;
        TextView time_id05;
        TextView time_id06;
        TextView time_id07;
    }
}
