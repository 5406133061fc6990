/*
 * Fills a popup list with category titles and gives each row a selectable background whose
 * selected state follows the entry's check flag. Titles containing either of two fixed substrings
 * get no background and are never shown as selected.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoData;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

public class HealthinfoTypePopAdapter extends IBaseAdapter<NewHealthInfoData> {
    private Context context;
    private int cur_position = 0;

    /**
     * Stores the index and calls notifyDataSetChanged so every visible row is bound again.
     */
    public void setPosition(int id) {
        cur_position = id;
        notifyDataSetChanged();
    }

    public HealthinfoTypePopAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the layout attributes on the item's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.healthinfotype_item, null);
            holder.healthinfo_type_item_tv = (TextView) convertView.findViewById(R.id.healthinfo_type_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewHealthInfoData dataVo = mList.get(position);
        if (dataVo != null) {
            holder.healthinfo_type_item_tv.setText(dataVo.getTitle());
            // Both branches reset the background and the selected state, so a recycled row does
            // not keep a highlight from another title. A null title throws here because contains
            // is called on it.
            if (!dataVo.getTitle().contains("体检") && !dataVo.getTitle().contains("慢病")) {
                holder.healthinfo_type_item_tv.setBackground(context.getResources().getDrawable(R.drawable.health_item_selector));
                holder.healthinfo_type_item_tv.setSelected(dataVo.isCheck());
            } else {
                holder.healthinfo_type_item_tv.setBackground(null);
                holder.healthinfo_type_item_tv.setSelected(false);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView healthinfo_type_item_tv;
    }
}
