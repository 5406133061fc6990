/*
 * Lists assistant messages from ZhushouListDBController; tapping a row opens ZhushouDetailActivity
 * with that row's time and content. initView registers a receiver for the "healthAssistant update"
 * action. On each broadcast it reloads the list, refreshes the adapter and clears the
 * "healthAssistant" unread mark in ShowMsgListDBController. onDestroy unregisters the receiver, so
 * registration and unregistration must stay paired.
 */
package com.melmerio.app.view.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.app.common.beans.yzp.ZhushouBean;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.app.common.db.ZhushouListDBController;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;
import java.util.List;

public class ZhushouActivity extends BaseUserActivity {
    /**
     * Starts as an empty list so the adapter always has one; initView then replaces it with the
     * database rows.
     */
    private List<ZhushouBean> mList = new ArrayList<>();
    private View view;
    private ListView lv_zhushou;
    private ZhushouAdapter adapter;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_zhushou, null);
        lv_zhushou = (ListView) view.findViewById(R.id.lv_zhushou);
        mList = ZhushouListDBController.getInstance(this).getListFromDB(1);
        adapter = new ZhushouAdapter();
        lv_zhushou.setAdapter(adapter);

        lv_zhushou.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ZhushouBean zhushouBean = mList.get(position);
                String date = zhushouBean.getCtime();
                String zhushou_contents = zhushouBean.getContent();
                Bundle args = new Bundle();
                args.putString("date", date);
                args.putString("content", zhushou_contents);
                // Passes ctime as "date" and content as "content", the two keys
                // ZhushouDetailActivity reads.
                loadActivityNorm(ZhushouDetailActivity.class, args);
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("healthAssistant update");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

        return view;
    }


    /**
     * Created when the activity instance is constructed, so it already exists when initView
     * registers it, even though it is declared further down.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reassigning mList works because the adapter reads the field on every call;
            // notifyDataSetChanged then redraws the list with the new rows.
            mList = ZhushouListDBController.getInstance(ZhushouActivity.this).getListFromDB(1);
            adapter.notifyDataSetChanged();
            ShowMsgListDBController.getInstance(ZhushouActivity.this).clearUnread("healthAssistant");
        }
    };

    @Override
    protected String setTitle() {
        return "健康助手";
    }


    /**
     * 重写方法,取消注册广播
     */
    @Override
    public void onDestroy() {
        // Must balance the registerReceiver call in initView; the field is cleared afterwards.
        unregisterReceiver(broadcastReceiver);
        broadcastReceiver = null;
        super.onDestroy();
    }

    private class ZhushouAdapter extends BaseAdapter {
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
            ZhushouHolder holder;
            // Row views are reused through the ZhushouHolder kept in the tag, and only the content
            // and date are set for each row.
            if (convertView == null) {
                convertView = View.inflate(ZhushouActivity.this, R.layout.item_zhushou, null);
                holder = new ZhushouHolder();
                holder.zhushou_content = (TextView) convertView.findViewById(R.id.zhushou_content);
                holder.zhushou_title = (TextView) convertView.findViewById(R.id.zhushou_title);
                holder.zhushou_date = (TextView) convertView.findViewById(R.id.zhushou_date);
                convertView.setTag(holder);
            } else {
                holder = (ZhushouHolder) convertView.getTag();
            }

            ZhushouBean bean = mList.get(position);
            holder.zhushou_content.setText(bean.getContent());
            holder.zhushou_date.setText(bean.getCtime());

            return convertView;
        }
    }

    private class ZhushouHolder {
        private TextView zhushou_title, zhushou_content, zhushou_date;
    }

}
