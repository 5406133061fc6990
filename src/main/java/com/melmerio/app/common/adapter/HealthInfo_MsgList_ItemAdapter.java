/*
 * Shows every entry of a list except the first as a row with a title, a cover image and a topic
 * marker, and reports taps back through a Handler. Row position n always reads list element n+1,
 * so getCount, getItem, getView and the click handler all shift by one. A tap first copies the
 * index passed to the constructor into a static field of HealthInfo_MsgList_Adapter, then sends
 * message 2 carrying the tapped entry.
 */
package com.melmerio.app.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;

import java.util.ArrayList;
import java.util.List;

public class HealthInfo_MsgList_ItemAdapter extends BaseAdapter {

    private Context context;
    private Handler mHandler;
    private List<NewHealthInfoTab.NewHealthInfoTabList> cur_total_ll = new ArrayList<NewHealthInfoTab.NewHealthInfoTabList>();
    /**
     * Index given by the creator; binding does not use it, and it only travels to
     * HealthInfo_MsgList_Adapter when a row is tapped.
     */
    private int position_l = 0;


    public HealthInfo_MsgList_ItemAdapter(Context context,
                                          List<NewHealthInfoTab.NewHealthInfoTabList> cur_total_ll, Handler mHandler,int position_l) {
        super();
        this.context = context;
        this.cur_total_ll = cur_total_ll;
        this.mHandler = mHandler;
        this.position_l = position_l;
    }

    @Override
    public int getCount() {
        // One less than the list size because element 0 is skipped, so a list of 4 gives 3 rows.
        // The list is expected to hold at least one element.
        return cur_total_ll.size()-1;
    }

    @Override
    public Object getItem(int position) {
        return cur_total_ll.get(position + 1);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.healthinfo_msglist_item_item, null);
            holder.health_item_title = (TextView) convertView
                    .findViewById(R.id.health_item_title);
            holder.health_item_icon = (ImageView) convertView
                    .findViewById(R.id.health_item_icon);
            holder.zuanti_id = (FrameLayout) convertView
                    .findViewById(R.id.zuanti_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.health_item_title.setText(cur_total_ll.get(position + 1)
                .getTitle());
        // The cover value is appended to the HEALTH_SERVICEURL prefix, so it is expected to be a
        // path relative to that base.
        GlideImageLoaderUtil.displayDefalutImage(context,
                ServiceURL.HEALTH_SERVICEURL
                        + cur_total_ll.get(position + 1).getCover(),
                holder.health_item_icon);

        // A new listener is set on every bind, so a recycled row reports the position it now shows
        // rather than the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigned before sendMessage, so the static field already holds this adapter's
                // index when message 2 is handled.
                HealthInfo_MsgList_Adapter.position_l = position_l;
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = cur_total_ll.get(position + 1);
                mHandler.sendMessage(msg);
            }
        });

        // The marker shows only for a numeric id above zero, while null, empty or "0" hide it. A
        // non-numeric id makes parseInt throw NumberFormatException out of getView. Both branches
        // set visibility so a recycled row never keeps another row's state.
        if (cur_total_ll.get(position + 1).getTopics_id() != null
                && !cur_total_ll.get(position + 1).getTopics_id().equals("")) {
            int topics = Integer.parseInt(cur_total_ll.get(position + 1)
                    .getTopics_id());
            if (topics > 0) {
                holder.zuanti_id.setVisibility(View.VISIBLE);
            } else {
                holder.zuanti_id.setVisibility(View.GONE);
            }
        } else {
            holder.zuanti_id.setVisibility(View.GONE);
        }
        return convertView;
    }


    class ViewHolder {
        TextView health_item_title;//标题
        ImageView health_item_icon;
        FrameLayout zuanti_id;
    }
}
