/*
 * Presents every list entry except the first as a row, using the same item layout as
 * HealthInfo_MsgList_ItemAdapter, and row n is backed by element n+1. Rows get no text or image
 * here. Binding only wires a tap that copies the constructor's index into the static
 * HealthInfo_MsgList_Adapter.position_l and then sends message 2 with the tapped MsgHealthListBean
 * to the Handler.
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

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.MsgHealthListBean;

import java.util.ArrayList;
import java.util.List;

public class HealthNewInfo_MsgList_ItemAdapter extends BaseAdapter {

    private Context context;
    private Handler mHandler;
    private List<MsgHealthListBean> cur_total_ll = new ArrayList<>();
    private int position_l = 0;


    public HealthNewInfo_MsgList_ItemAdapter(Context context,
                                             List<MsgHealthListBean> cur_total_ll, Handler mHandler, int position_l) {
        super();
        this.context = context;
        this.cur_total_ll = cur_total_ll;
        this.mHandler = mHandler;
        this.position_l = position_l;
    }

    @Override
    public int getCount() {
        // Element 0 is skipped, so 5 entries give 4 rows; an empty list is not expected.
        return cur_total_ll.size() - 1;
    }

    @Override
    public Object getItem(int position) {
        return cur_total_ll.get(position + 1);
    }

    @Override
    public long getItemId(int position) {
        // Constant id 0 for every row.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // View lookups run once per inflated view and are reused through the tag when the view is
        // recycled.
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

        // Rebound on each call so a recycled view reports the position it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the message is sent so the receiver of message 2 can already read it.
                HealthInfo_MsgList_Adapter.position_l = position_l;
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = cur_total_ll.get(position + 1);
                mHandler.sendMessage(msg);
            }
        });

        return convertView;
    }


    class ViewHolder {
        TextView health_item_title;//标题
        ImageView health_item_icon;
        FrameLayout zuanti_id;
    }
}
