/*
 * Loads the first page of health news for the saved user, then groups the items by calendar day
 * and by morning or afternoon before showing them. initData sends the request; processResponseJson
 * turns the reply into a NewHealthInfoTab, and processJsonData builds the groups and posts them to
 * mHandler. Message 1 sets up the list adapter on the UI thread, and message 2 opens the detail
 * screen for one item. The adapter also gets mHandler, so it can post messages back to this
 * activity. The right bar button opens the full health news screen.
 */
package com.melmerio.app.view.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.HealthInfo_MsgList_Adapter;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.app.view.activity.index.HealthinfoMainActivity;
import com.melmerio.app.view.activity.user.HealthinfoDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 最新资讯信息页面
 *
 */
public class NewInfoActivity extends BaseUserActivity {
    private ListView lv_info;
    private View view;
    private Context context;
    /**
     * Created on first use and reused for every item, so it keeps the time of whichever item was
     * read last.
     */
    GregorianCalendar ca;
    boolean flag = false;
    private HealthInfo_MsgList_Adapter mHealthInfo_MsgList_Adapter;

    @Override
    protected View initView() {
        context = this;
        // The inflated root is also returned to the base class, which uses it as the page content.
        view = View.inflate(this, R.layout.user_new_zixun, null);
        lv_info = (ListView) view.findViewById(R.id.lv_info);
        right_bar.setText("更多");
        setRightBarVisible(View.VISIBLE);
        return view;
    }

    @Override
    protected void initData() {
        // 构造请求参数
        RequestParams requestParams = new RequestParams();
        // The request always sends uid and access_token, even when they are empty. The listv
        // mirror below leaves out the empty ones.
        requestParams.add("uid", SpTools.getString(this, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(this, "key_access_token", ""));
        requestParams.add("page", "1");
        requestParams.add("info_id", "0");
        List<String> listv = new ArrayList<>();
        if (!SpTools.getString(this, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(this, "key_user_id", ""));
        }
        if (!SpTools.getString(this, "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        }
        // listv repeats the request fields as "key=value" strings in the same order, with page 1
        // and info_id 0, which ask for the newest first page.
        listv.add("page=1");
        listv.add("info_id=0");
        doHttpRequest(HealthInfoUrl.healthinfolist,
                requestParams, HttpUtils.HttpMethod.POST, Operation.HealthInfo, listv,
                1);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void processJsonData(Object data, Operation operation) {
        // Each null or empty level of the reply ends the method without posting, so the list stays
        // as it was.
        NewHealthInfoTab tab = (NewHealthInfoTab) data;
        if (tab == null) {
            return;
        }
        if (tab.getData() == null) {
            return;
        }
        if (tab.getData().getList() == null) {
            return;
        }
        if (tab.getData().getList().size() <= 0) {
            return;
        }
        List<NewHealthInfoTab.NewHealthInfoTabList> lists = tab.getData().getList();
        // The map is keyed by "yyyyMMdd". These strings sort by date in a TreeMap, so days come
        // out oldest first. Each value is a two-slot array: slot 0 holds morning items and slot 1
        // holds afternoon items.
        Map<String, List<NewHealthInfoTab.NewHealthInfoTabList>[]> map = null;
        if (ca == null) {
            ca = new GregorianCalendar();
        }
        for (NewHealthInfoTab.NewHealthInfoTabList nl : lists) {
            if (map == null) {
                map = new TreeMap<>();
            }
            // ctime is in seconds, so it is multiplied by 1000 to get the milliseconds that Date
            // and the calendar expect. If ctime is not a number, Long.parseLong throws, and that
            // error leaves this method.
            String ctime = transferLongToDate("yyyyMMdd",
                    Long.parseLong(nl.getCtime()) * 1000);
            if (map.containsKey(ctime)) {
                // The calendar and the day key both use the default time zone, so an item's
                // half-day always matches its day. For example, items at 09:00 and 15:00 on the
                // same day share one key, with the first in slot 0 and the second in slot 1.
                ca.setTimeInMillis(Long.parseLong(nl.getCtime()) * 1000);
                int am_pm = ca.get(GregorianCalendar.AM_PM);
                if (am_pm == GregorianCalendar.AM) {// 早晨的
                    (map.get(ctime))[0].add(nl);
                } else {// 下午的 GregorianCalendar.PM
                    (map.get(ctime))[1].add(nl);
                }
            } else {
                // The first item of a new day creates both lists, so every array has two lists
                // even if one half is empty.
                List<NewHealthInfoTab.NewHealthInfoTabList> amList = new ArrayList<>();
                List<NewHealthInfoTab.NewHealthInfoTabList> pmList = new ArrayList<>();
                ca.setTimeInMillis(Long.parseLong(nl.getCtime()) * 1000);
                int am_pm = ca.get(GregorianCalendar.AM_PM);
                if (am_pm == GregorianCalendar.AM) {// 早晨的
                    amList.add(nl);
                } else {// 下午的 GregorianCalendar.PM
                    pmList.add(nl);
                }
                // A raw List array is used because Java cannot create an array of a generic type.
                // That is why the method is marked unchecked.
                List[] arr = new List[2];
                arr[0] = (ArrayList<NewHealthInfoTab.NewHealthInfoTabList>) amList;
                arr[1] = (ArrayList<NewHealthInfoTab.NewHealthInfoTabList>) pmList;
                map.put(ctime, arr);
            }
        }
        // The map values are copied in key order, so the adapter gets one two-slot array per day,
        // oldest first.
        List<List<NewHealthInfoTab.NewHealthInfoTabList>[]> ll = null;
        if (map != null && map.size() > 0) {
            Set<String> keySet = map.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                if (ll == null) {
                    ll = new ArrayList<>();
                }
                String next = iterator.next();
                List<NewHealthInfoTab.NewHealthInfoTabList>[] lsl = map.get(next);
                ll.add(lsl);
            }
        }
        if (ll != null && ll.size() > 0) {
            // The result goes through mHandler, which makes the adapter work happen on the thread
            // that owns the handler.
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = ll;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        return mGson.fromJson(returnJson, NewHealthInfoTab.class);
    }

    @Override
    protected String setTitle() {
        return "最新资讯";
    }

    @Override
    protected void rightBarAction() {
        loadActivityNorm(HealthinfoMainActivity.class);
    }

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The adapter is built only once. Later messages attach the existing adapter
                    // again, so a later message's list in msg.obj is not used.
                    if (mHealthInfo_MsgList_Adapter == null) {
                        mHealthInfo_MsgList_Adapter = new HealthInfo_MsgList_Adapter(
                                NewInfoActivity.this,
                                (List<List<NewHealthInfoTab.NewHealthInfoTabList>[]>) msg.obj,
                                mHandler);
                        lv_info.setAdapter(mHealthInfo_MsgList_Adapter);
                    } else {
                        lv_info.setAdapter(mHealthInfo_MsgList_Adapter);
                    }
                    break;
                case 2:
                    NewHealthInfoTab.NewHealthInfoTabList mNewHealthInfoTabList = (NewHealthInfoTab.NewHealthInfoTabList) msg.obj;
                    Bundle bundle = new Bundle();
                    // Integer.parseInt throws if topics_id is not a number. The topic title goes
                    // under the "topics_id" key only when the id is above zero.
                    int topics = Integer.parseInt(mNewHealthInfoTabList
                            .getTopics_id());
                    if (topics > 0) {
                        bundle.putString("topics_id",
                                mNewHealthInfoTabList.getTopic_title());
                    }
                    bundle.putString("healthtitle",
                            mNewHealthInfoTabList.getTitle());
                    // The detail address is the service base URL, then the item's link, then the
                    // saved user id, which is empty when no id is stored.
                    bundle.putString("healthdata", ServiceURL.SERVICEURL
                            + mNewHealthInfoTabList.getLink() + SpTools.getString(context, "key_user_id", ""));
                    loadActivityNorm(HealthinfoDetailActivity.class, bundle);
                    break;
            }
        }
    };

    /**
     * 将毫秒时间按给定格式转成日期字符串
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
        // A new formatter is made on each call. It uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }
}
