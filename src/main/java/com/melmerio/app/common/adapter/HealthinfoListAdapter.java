/*
 * Binds each health-info entry from the IBaseAdapter list to a row showing the cover, title,
 * summary, topic title, a formatted timestamp and a topic marker. Rows reuse a cached ViewHolder.
 * Every field is rewritten on each bind for a non-null entry, so a recycled row carries nothing
 * over.
 */
package com.melmerio.app.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

import java.sql.Date;

public class HealthinfoListAdapter extends IBaseAdapter<NewHealthInfoTab.NewHealthInfoTabList> {
    /**
     * Kept as an Activity and used for layout inflation and image loading.
     */
    private Activity context;

    public HealthinfoListAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against the parent with attachToRoot false, so the row's layout params come
            // from the list while the list itself attaches the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.healthinfo_mana_item, parent, false);
            holder.health_imgicon = (ImageView) convertView.findViewById(R.id.health_imgicon);
            holder.health_titletv = (TextView) convertView.findViewById(R.id.health_titletv);
            holder.health_contenttv = (TextView) convertView.findViewById(R.id.health_contenttv);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
            holder.zuanti_id = (TextView) convertView.findViewById(R.id.zuanti_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips binding, so a recycled view keeps showing whatever it held before.
        NewHealthInfoTab.NewHealthInfoTabList dataVo = mList.get(position);
        if (dataVo != null) {
            // The cover is passed as it is, with no server prefix as in
            // HealthInfo_MsgList_ItemAdapter, together with the comm_pictures_no drawable id.
            GlideImageLoaderUtil.displayCustomImage(context, dataVo.getCover(), holder.health_imgicon, R.mipmap.comm_pictures_no);
            holder.health_contenttv.setText(dataVo.getTitle());
            holder.tv_info.setText(dataVo.getSummary());
            // ctime is read as milliseconds since the epoch, with no scaling, unlike the group
            // adapters that multiply by 1000. It is formatted as month, day, hour and minute. A
            // null or non-numeric ctime throws NumberFormatException.
            holder.tv_date.setText(DateUtil.formatDate(new Date(Long.parseLong(dataVo.getCtime())), "MM月dd日 HH:mm"));
            holder.health_titletv.setText(dataVo.getTopic_title());
            // The marker is centred and shown only for a numeric topic id above zero. Null, empty
            // or zero hide it, and non-numeric text throws.
            if (dataVo.getTopics_id() != null
                    && !dataVo.getTopics_id().equals("")) {
                int topics = Integer.parseInt(dataVo.getTopics_id());
                if (topics > 0) {
                    holder.zuanti_id.setGravity(android.view.Gravity.CENTER);
                    holder.zuanti_id.setVisibility(View.VISIBLE);
                } else {
                    holder.zuanti_id.setVisibility(View.GONE);
                }
            } else {
                holder.zuanti_id.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {

        ImageView health_imgicon;
        TextView health_titletv;
        TextView health_contenttv;
        TextView tv_date;
        TextView zuanti_id;
        TextView tv_info;
    }
}
