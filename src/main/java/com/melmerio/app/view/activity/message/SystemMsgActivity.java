/*
 * Lists system reminders that are read once from SystemMsgListDBController when the view is built;
 * the list is not refreshed afterwards. A row's type decides both its text and its tap target.
 * Type 1 shows the medical-history reminder and opens HistoryInfoActivity; any other type shows
 * the lifestyle reminder and opens LifeStyleActivity.
 */
package com.melmerio.app.view.activity.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.app.common.beans.yzp.SystemMsgBean;
import com.melmerio.app.common.db.SystemMsgListDBController;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.app.view.activity.health.healthinfo.HistoryInfoActivity;
import com.melmerio.app.view.activity.health.lifestyle.LifeStyleActivity;
import com.melmerio.m.melmerio.R;

import java.util.List;

public class SystemMsgActivity extends BaseUserActivity {


    private View view;
    private ListView lv_zhushou;
    private SystemMsgAdapter adapter;
    /**
     * Loaded in initView. The adapter reads this field on every call and treats null as an empty
     * list.
     */
    private List<SystemMsgBean> mList;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_zhushou, null);
        lv_zhushou = (ListView) view.findViewById(R.id.lv_zhushou);
        mList=SystemMsgListDBController.getInstance(this).getListFromDB(1);
        adapter=new SystemMsgAdapter();
        lv_zhushou.setAdapter(adapter);

        lv_zhushou.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, which matches the order in which the
                // adapter shows the rows.
                SystemMsgBean bean=mList.get(position);
                if(bean.getType()==1){
                    loadActivityNorm(HistoryInfoActivity.class);
                }else{
                    loadActivityNorm(LifeStyleActivity.class);
                }
            }
        });


        return view;
    }


    @Override
    protected String setTitle() {
        return "系统消息";
    }

    private class SystemMsgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SystemMsgHolder holder;
            // A row is inflated only when no recycled view is offered. Recycled rows carry their
            // SystemMsgHolder in the tag, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = View.inflate(SystemMsgActivity.this, R.layout.item_medical_remind, null);
                holder = new SystemMsgHolder();
                holder.SysMsg_date = (TextView) convertView.findViewById(R.id.sysmsg_date);
                holder.sysmsg_content = (TextView) convertView.findViewById(R.id.sysmsg_content);
                convertView.setTag(holder);
            } else {
                holder = (SystemMsgHolder) convertView.getTag();
            }

            SystemMsgBean bean=mList.get(position);
            // The creation time is formatted by Tools.getSysMsg_Timestyle before it is shown.
            holder.SysMsg_date.setText(Tools.getSysMsg_Timestyle(bean.getCtime()));

            if(bean.getType()==1){
                holder.sysmsg_content.setText("您好,您的病史信息未完善,为了您的健康以及能详细地为您的健康做计划,希望您尽快完善。");
            }else{
                holder.sysmsg_content.setText("您好,您的生活方式信息未完善,为了您的健康以及能详细地为您的健康做计划,希望您尽快完善。");
            }

            return convertView;
        }
    }

    private class SystemMsgHolder {
        private TextView SysMsg_date, sysmsg_content;
    }

}
