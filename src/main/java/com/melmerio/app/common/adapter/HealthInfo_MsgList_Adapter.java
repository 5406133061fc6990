/*
 * Adapter for the health info message list, where each row shows one group of NewHealthInfoTabList
 * items. The constructor flattens its input by taking element 0 and then element 1 of each array
 * and skipping nulls. So arrays {A, B} and {null, C} give rows A, B, C. getView shows layout 1 for
 * a one-item group and layout 2 with a nested HealthInfo_MsgList_ItemAdapter for larger groups. It
 * hides both layouts for an empty group. A click stores the row in the static position_l and sends
 * mHandler a what = 2 message carrying the group's first item.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.MListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthInfo_MsgList_Adapter extends BaseAdapter {

    private Context context;
    private Handler mHandler;
    /**
     * One entry per displayed row, each a group of items; only the constructor fills it.
     */
    private List<List<NewHealthInfoTab.NewHealthInfoTabList>> total_ll = new ArrayList<>();
    private Date date;
    /**
     * Row of the last clicked group; because it is static, every instance of this adapter shares
     * it.
     */
    public  static int position_l = 0;

    /**
     * Each array is read at indices 0 and 1 only, so every array must have length 2 or more; a
     * null ll leaves the adapter with no rows.
     */
    public HealthInfo_MsgList_Adapter(Context context, List<List<NewHealthInfoTab.NewHealthInfoTabList>[]> ll, Handler mHandler) {
        this.context = context;
        this.mHandler = mHandler;
        date = new Date();
        if (ll != null) {
            for (int i = 0; i < ll.size(); i++) {
                if (ll.get(i)[0] != null) {
                    total_ll.add(ll.get(i)[0]);
                }
                if (ll.get(i)[1] != null) {
                    total_ll.add(ll.get(i)[1]);
                }
            }
        }
    }

    @Override
    public int getCount() {
        return total_ll.size();
    }

    @Override
    public Object getItem(int position) {
        return total_ll.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Both layouts are in one inflated view, and the holder caches the views of both so a
        // recycled row can switch between them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.healthinfo_msglist_item, null);
            holder.item_layout01 = (LinearLayout) convertView.findViewById(R.id.item_layout01);
            holder.healthinfo_title = (TextView) convertView.findViewById(R.id.healthinfo_title);
            holder.create_time = (TextView) convertView.findViewById(R.id.create_time);
            holder.jianjie = (TextView) convertView.findViewById(R.id.jianjie);
            holder.item1_front_cover = (ImageView) convertView.findViewById(R.id.item1_front_cover);


            holder.item_layout02 = (LinearLayout) convertView.findViewById(R.id.item_layout02);
            holder.item2_create_time = (TextView) convertView.findViewById(R.id.item2_create_time);
            holder.healthinfo_headertitle = (TextView) convertView.findViewById(R.id.healthinfo_headertitle);
            holder.header_zuanti = (TextView) convertView.findViewById(R.id.header_zuanti);
            holder.item2_front_cover = (ImageView) convertView.findViewById(R.id.item2_front_cover);

            holder.item2_listview = (MListView) convertView.findViewById(R.id.item2_listview);
            holder.listview_head = (FrameLayout) convertView.findViewById(R.id.listview_head);
            holder.zuanti_id = (FrameLayout) convertView.findViewById(R.id.zuanti_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets the visibility of both layouts because convertView may have last shown
        // the other layout.
        if (total_ll.get(position).size() == 1) {
            holder.item_layout01.setVisibility(View.VISIBLE);
            holder.item_layout02.setVisibility(View.GONE);
            holder.item2_create_time.setVisibility(View.GONE);
            holder.healthinfo_title.setText(total_ll.get(position).get(0).getTitle());
            // stime is parsed and scaled by 1000L before every date call, so a non-numeric stime
            // makes Long.parseLong throw. parseDate's day count picks the label: 0 shows only the
            // hour-minute text. 1 prefixes 昨天 and two spaces, and 2 prefixes 前天 and two spaces.
            // Any other value shows the getMillisecondToDate02 text instead.
            long day = Tools.parseDate(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L);
            if (day == 0) {
                holder.create_time.setText(Tools.getMillisecondTohourmin(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L));
            } else if (day == 1) {
                holder.create_time.setText("昨天  " + Tools.getMillisecondTohourmin(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L));
            } else if (day == 2) {
                holder.create_time.setText("前天  " + Tools.getMillisecondTohourmin(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L));
            } else {
                holder.create_time.setText(Tools.getMillisecondToDate02(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L));
            }
            holder.jianjie.setText(total_ll.get(position).get(0).getSummary());
            GlideImageLoaderUtil.displayDefalutImage(context, ServiceURL.HEALTH_SERVICEURL+total_ll.get(position).get(0).getCover(), holder.item1_front_cover);

            // For a null or empty topics_id, zuanti_id is hidden. A non-numeric id throws.
            if (total_ll.get(position).get(0).getTopics_id()!=null&&!total_ll.get(position).get(0).getTopics_id().equals("")){
                // Only ids above 0 show the badge, so "0" or "-5" hide it just as an empty id
                // does.
                int topics =Integer.parseInt(total_ll.get(position).get(0).getTopics_id());

                if (topics>0){
                    holder.zuanti_id.setVisibility(View.VISIBLE);
                }else{
                    holder.zuanti_id.setVisibility(View.GONE);
                }

            } else {
                holder.zuanti_id.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a click uses this call's position and not
            // one from an earlier bind of the recycled view.
            holder.item_layout01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    position_l = position;
                    Message msg = Message.obtain();
                    msg.what = 2;
                    // The message carries the group's first item, the same object that fills this
                    // row's title, time and cover.
                    msg.obj = total_ll.get(position).get(0);
                    mHandler.sendMessage(msg);
                }
            });
        } else if (total_ll.get(position).size() > 1) {
            holder.item_layout01.setVisibility(View.GONE);
            holder.item_layout02.setVisibility(View.VISIBLE);
            holder.item2_create_time.setVisibility(View.VISIBLE);
            // Layout 2 takes its time, title and cover from the group's first item, with the same
            // day rules as layout 1.
            long day = Tools.parseDate(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L);
            if (day == 0) {
                holder.item2_create_time.setText(Tools.getMillisecondTohourmin(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L));
            } else if (day == 1) {
                holder.item2_create_time.setText("昨天  " + Tools.getMillisecondTohourmin(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L));
            } else if (day == 2) {
                holder.item2_create_time.setText("前天  " + Tools.getMillisecondTohourmin(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L));
            } else {
                holder.item2_create_time.setText(Tools.getMillisecondToDate02(Long.parseLong(total_ll.get(position).get(0).getStime()) * 1000L));
            }

            holder.healthinfo_headertitle.setText(total_ll.get(position).get(0).getTitle());
            GlideImageLoaderUtil.displayDefalutImage(context, ServiceURL.HEALTH_SERVICEURL+total_ll.get(position).get(0).getCover(), holder.item2_front_cover);

            // As in the single layout, a null or empty id hides header_zuanti.
            if (total_ll.get(position).get(0).getTopics_id()!=null&&!total_ll.get(position).get(0).getTopics_id().equals("")){
                int topics =Integer.parseInt(total_ll.get(position).get(0).getTopics_id());

                if (topics>0){
                    holder.header_zuanti.setVisibility(View.VISIBLE);
                }else{
                    holder.header_zuanti.setVisibility(View.GONE);
                }

            } else {
                holder.header_zuanti.setVisibility(View.GONE);
            }

            // Only the header frame gets a listener here; the nested list receives mHandler and
            // this row's position through its own adapter.
            holder.listview_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    position_l = position;
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.obj = total_ll.get(position).get(0);
                    mHandler.sendMessage(msg);
                }
            });

            // A new nested adapter is built on every bind and holds the whole group, including the
            // first item already shown in the header.
            HealthInfo_MsgList_ItemAdapter mHealthInfo_MsgList_ItemAdapter = new HealthInfo_MsgList_ItemAdapter(context, total_ll.get(position), mHandler, position);
            holder.item2_listview.setAdapter(mHealthInfo_MsgList_ItemAdapter);
        } else {
            // An empty group hides both layouts, so get(0) is never called for it.
            holder.item_layout01.setVisibility(View.GONE);
            holder.item_layout02.setVisibility(View.GONE);
            holder.item2_create_time.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches views of both layouts: layout 1 is the single-item card and layout 2 is the header
     * with the nested list.
     */
    class ViewHolder {
        //布局1
        LinearLayout item_layout01;
        TextView healthinfo_title;
        TextView create_time;
        TextView jianjie;
        ImageView item1_front_cover;
        //布局2
        LinearLayout item_layout02;
        TextView item2_create_time;
        TextView healthinfo_headertitle;
        ImageView item2_front_cover;
        MListView item2_listview;
        TextView header_zuanti;
        FrameLayout zuanti_id;
        FrameLayout listview_head;
    }
}
