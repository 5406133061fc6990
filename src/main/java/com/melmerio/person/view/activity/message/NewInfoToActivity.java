/*
 * Shows the latest health-information list. initData requests the list, and processJsonData groups
 * the items by calendar day in the device time zone. Each day is split into a morning list and an
 * afternoon list, and the day groups are posted in ascending date order to mHandler, which
 * installs the list adapter. mHandler is also passed to the adapter, so a what=2 message carrying
 * an item opens HealthInfoDetailActivity. On destroy, a RefreshOrderResp event is posted.
 */
package com.melmerio.person.view.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melmerio.app.common.adapter.HealthInfo_MsgList_Adapter;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.index.HealthMsgActivity;
import com.melmerio.person.view.activity.user.HealthInfoDetailActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.person_comm_library.model.event.RefreshOrderResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.view.BaseUserActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class NewInfoToActivity  extends BaseUserActivity {
	private View view;
	private Context context;
	private View nodata_layout;
	private ListView lv_info;
	private TextView reloading;
	GregorianCalendar calendar;
    private HealthInfo_MsgList_Adapter mHealthInfo_MsgList_Adapter;
	boolean flag = false;
	@Override
	protected View initView() {
		context=this;
		view = View.inflate(this, R.layout.user_new_zixun, null);
		lv_info = (ListView) view.findViewById(R.id.lv_info);
		nodata_layout = view.findViewById(R.id.nodata_layout);
		reloading = (TextView) view.findViewById(R.id.reloading);

        // Tapping the reload text repeats the same request that initData makes on first load.
        reloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
		// Shows the right bar labelled 更多, whose tap is handled by rightBarAction.
		right_bar.setText("更多");
        setRightBarVisible(View.VISIBLE);
		return view;
	}

	@Override
	protected void initData() {
		// The response is delivered on the main thread because processJsonData changes view
		// visibility directly.
		HttpFactory.getCommonApi().queryHealthData("1", "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<NewHealthInfoTab>() {
                    @Override
                    public void onNext(NewHealthInfoTab newHealthInfoTab) {
                        processJsonData(newHealthInfoTab, PersonConstant.Operation.HealthInfo);
                    }
                });
	}

	@Override
	protected Object processResponseJson(String returnJson, PersonConstant.Operation opt) {
        // Parses raw JSON into the same NewHealthInfoTab type that initData receives, using the
        // mGson instance from the base class.
        return mGson.fromJson(returnJson, NewHealthInfoTab.class);
	}

	@Override
	protected void requestOthers(PersonConstant.Operation opt, String errorCode) {

	}

    @Override
    protected void processJsonData(Object data, PersonConstant.Operation opt) {
        NewHealthInfoTab mNewHealthInfoTab = (NewHealthInfoTab)data;
        // Groups are built only for a non-empty list. On null or empty data nothing is sent to the
        // handler and the no-data layout is shown instead of the list view.
        if (mNewHealthInfoTab!=null&&mNewHealthInfoTab.getData()!=null&&mNewHealthInfoTab.getData().getList()!=null
                &&mNewHealthInfoTab.getData().getList().size()>0) {
            List<NewHealthInfoTab.NewHealthInfoTabList> lists = mNewHealthInfoTab.getData().getList();
            // Created once and reused for each item's AM/PM lookup, with the default time zone and
            // locale.
            if (calendar==null)
                calendar=new GregorianCalendar();
            // group items by day, split into morning [0] and afternoon [1]
            Map<String,List<NewHealthInfoTab.NewHealthInfoTabList>[]> map=null;
            for (NewHealthInfoTab.NewHealthInfoTabList nl:lists) {
                if (map==null)
                    map=new TreeMap<String,List<NewHealthInfoTab.NewHealthInfoTabList>[]>();
                // stime is a seconds count in a string; multiplying by 1000 gives milliseconds,
                // for example "1000" becomes 1,000,000. A yyyyMMdd key makes the TreeMap's string
                // order equal to date order. A non-numeric stime throws NumberFormatException.
                String ctime=transferLongToDate("yyyyMMdd",Long.parseLong(nl.getStime())*1000);
                if (map!=null&&map.containsKey(ctime)){
                    calendar.setTimeInMillis(Long.parseLong(nl.getStime())*1000);
                    // Calendar.AM_PM is 0 for hours 0–11 and 1 for hours 12–23, so index 0 holds
                    // morning items and index 1 holds afternoon items.
                    int am_pm=calendar.get(Calendar.AM_PM);
                    if (am_pm==0) {
                        map.get(ctime)[0].add(nl);
                    }else{
                        map.get(ctime)[1].add(nl);
                    }
                }else{
                    List<NewHealthInfoTab.NewHealthInfoTabList> lv_0=new ArrayList<>();
                    List<NewHealthInfoTab.NewHealthInfoTabList> lv_1=new ArrayList<>();
                    calendar.setTimeInMillis(Long.parseLong(nl.getStime())*1000);
                    int am_pm=calendar.get(Calendar.AM_PM);
                    if (am_pm==0) {
                        lv_0.add(nl);
                    }else{
                        lv_1.add(nl);
                    }
                    // A raw array is used because Java cannot create an array of a generic list
                    // type directly; both lists exist even when one stays empty.
                    List[] arr = {lv_0,lv_1};
                    map.put(ctime,arr);
                }
            }
            // Collects the day arrays in TreeMap key order, so the oldest day comes first, while
            // items within each half-day keep the order the server sent.
            List<List<NewHealthInfoTab.NewHealthInfoTabList>[]> ll=null;
            if (map!=null&&map.size()>0){
                Set<String> keySet= map.keySet();
                Iterator<String> iterator=keySet.iterator();
    			while(iterator.hasNext()){
    				if (ll==null)
    					ll=new ArrayList<List<NewHealthInfoTab.NewHealthInfoTabList>[]>();
    				String next= iterator.next();
    				ll.add(map.get(next));
    			}
            }
            if (ll!=null&&ll.size()>0) {
                // Setting the adapter is handed to mHandler, so it happens on a later pass of the
                // main looper rather than inside this callback.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = ll;
                mHandler.sendMessage(msg);
            }
            // The list view is made visible at once, before the handler has set the adapter.
            nodata_layout.setVisibility(View.GONE);
            lv_info.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            lv_info.setVisibility(View.GONE);
        }
    }

	@Override
	protected void failRequest(PersonConstant.Operation opt) {
        // A failed request shows the same no-data layout as an empty response.
        nodata_layout.setVisibility(View.VISIBLE);
        lv_info.setVisibility(View.GONE);
	}

	@Override
	protected String setTitle() {
		return "最新资讯";
	}


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     * Overriding dispatchMessage means only the what codes below are acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
            case 1:
                // The adapter is built from the first list only; later what=1 messages re-attach
                // the existing adapter, which keeps the list it was constructed with.
                if (mHealthInfo_MsgList_Adapter == null) {
                    mHealthInfo_MsgList_Adapter = new HealthInfo_MsgList_Adapter(NewInfoToActivity.this, (List<List<NewHealthInfoTab.NewHealthInfoTabList>[]>)msg.obj,mHandler);
                    lv_info.setAdapter(mHealthInfo_MsgList_Adapter);
                } else {
                    lv_info.setAdapter(mHealthInfo_MsgList_Adapter);
                }
                break;
            case 2://打开资讯详情
                NewHealthInfoTab.NewHealthInfoTabList mNewHealthInfoTabList= (NewHealthInfoTab.NewHealthInfoTabList)msg.obj;
                Bundle bundle = new Bundle();
                // topics_id must parse as an int, or this throws. When it is above 0, the bundle
                // key topics_id carries the topic title, not the id.
                int topics=Integer.parseInt(mNewHealthInfoTabList.getTopics_id());
                if (topics>0) {
                    bundle.putString("topics_id", mNewHealthInfoTabList.getTopic_title());
                }
                bundle.putString("healthtitle", mNewHealthInfoTabList.getTitle());
                // The detail address joins the service root, the item link and the current uid;
                // link "L" and uid "U" give SERVICEURL + "LU".
                bundle.putString("healthdata", ServiceURL.SERVICEURL + mNewHealthInfoTabList.getLink()+ PersonAppHolder.CacheData.getUid());
                loadActivityNorm(HealthInfoDetailActivity.class, bundle);
                break;
            default:
                break;
            }
        }
    };

    @Override
    protected void rightBarAction() {
        loadActivityNorm(HealthMsgActivity.class);
    }

    /**
     * Formats in the default locale and time zone, creating a new SimpleDateFormat on every call.
     */
    private String transferLongToDate(String dateFormat, Long millSec) {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Date date = new Date(millSec);
		return sdf.format(date);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies EventBus subscribers that this screen has closed, using position 7 on the
        // event.
        RefreshOrderResp resp=new RefreshOrderResp();
        resp.setPosition(7);
        EventBus.getDefault().post(resp);
    }
}
