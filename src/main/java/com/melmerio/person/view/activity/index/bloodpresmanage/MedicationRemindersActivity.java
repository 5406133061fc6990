/*
 * Shows the medication reminders fetched from the health API in a pull-to-refresh list with a
 * swipe-to-delete menu, and keeps each row's "next dose" label current. httpCollectList requests a
 * page and hands the result to mHandler as message 1, which fills or extends the adapter and then
 * calls updateTime. updateTime combines getDate, which picks the dose time, with getWeek, which
 * picks the day, to build each bean's label. Deleting confirms in a dialog, calls httpCollect with
 * the row's id, and on success removes the row at the shared position field through message 2. A
 * Timer, the "system_msg2 update" broadcast and results from RemindSettingActivity (request 0 for
 * add, 1 for edit) trigger relabelling or reloading.
 */
package com.melmerio.person.view.activity.index.bloodpresmanage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.app.common.adapter.MedicationRemindersAdapter;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.widget.pulltorefresh.PullToRefreshSwipeMenuListView;
import com.melmerio.person.widget.pulltorefresh.RefreshTime;
import com.melmerio.person.widget.pulltorefresh.SwipeMenu;
import com.melmerio.person.widget.pulltorefresh.SwipeMenuCreator;
import com.melmerio.person.widget.pulltorefresh.SwipeMenuItem;
import com.melmerio.person_comm_library.model.bean.MedicationRemindersBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoRoot;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicationRemindersDataBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.TimeDosageBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.BaseActivity;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 用药提醒
 */
public class MedicationRemindersActivity extends BaseActivity implements View.OnClickListener, PullToRefreshSwipeMenuListView.IXListViewListener {

    /**
     * Adapter index of the row whose swipe menu was opened; set in onMenuItemClick and read later
     * by the delete confirmation and by message 2, so it must not change between them.
     */
    public int position = 0;
    /**
     * Page sent to the API; message 1 replaces the list when it is 1 and appends otherwise.
     * onCreate, onRefresh, the reload button, the broadcast and the add result all reset it to 1.
     */
    private int page = 1;
    /**
     * True until setAdapter first creates the adapter, so that branch adds the loading footer only
     * once.
     */
    private boolean isRemoveFootView = true;
    private Activity context;
    private ImageView backid;
    /**
     * nodata_layout is the empty-list view and null_net the load-failure view; the handler and the
     * request callbacks toggle them against the list.
     */
    private View nodata_layout,null_net;
    private TextView reloading;
    private PullToRefreshSwipeMenuListView refreshSwipeMenuListView;
    private MedicationRemindersAdapter adapter;

    private Timer mTimer;
    /**
     * While true, timer ticks skip relabelling; httpCollectList's onNext sets it back to false.
     */
    private boolean isFreash=false;
    private SimpleDateFormat format1;
    /**
     * Used by getDate to compare only hours and minutes. Every use runs on the main thread,
     * because the timer posts its work through runOnUiThread.
     */
    private SimpleDateFormat format=new SimpleDateFormat("HH:mm");

    /**
     * Created on the main thread, so both cases run there: what 1 carries a fetched list from
     * httpCollectList, and what 2 follows a successful delete.
     */
    public Handler mHandler=new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // msg.obj is the getList() result put there by httpCollectList.
                    List<MedicationRemindersBean> mlist=msg.obj==null?null:(List<MedicationRemindersBean>)msg.obj;
                    if(mlist!=null&&(page==1||!mlist.isEmpty())){
                        // Page 1 replaces the adapter list, even when empty; any other page is
                        // appended. A null result, or an empty one past page 1, changes no rows,
                        // but the empty/list views below are still updated.
                        if (page==1) {
                            setAdapter(mlist);
                        } else {
                            adapter.addList(mlist);
                            adapter.notifyDataSetChanged();
                        }
                        updateTime();
                        adapter.notifyDataSetChanged();
                    }
                    refreshSwipeMenuListView.isShowLoadView(true,true);
                    // Recomputes the empty or list state from the adapter's count after any
                    // update, including when the result was null.
                    if(adapter!=null){
                        if(adapter.getCount()<1){
                            refreshSwipeMenuListView.setVisibility(View.GONE);
                            nodata_layout.setVisibility(View.VISIBLE);
                            null_net.setVisibility(View.GONE);
                        }else{
                            refreshSwipeMenuListView.setVisibility(View.VISIBLE);
                            nodata_layout.setVisibility(View.GONE);
                            null_net.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 2:
                    if(adapter!=null){
                        List<MedicationRemindersBean> mList= adapter.getList();
                        // Takes the bean at position from the adapter's list and removes it.
                        // Because httpCollect deleted by id but this removes by index, a list
                        // reload between the confirmation and this message would remove the wrong
                        // row.
                        mList.remove(mList.get(position));
                        adapter.notifyDataSetChanged();
                        // Only the empty view is shown here; null_net is left as it was.
                        if(adapter.getCount()==0){
                            nodata_layout.setVisibility(View.VISIBLE);
                            refreshSwipeMenuListView.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * The "type" string extra from the launching intent; it is sent with both API calls and passed
     * on to RemindSettingActivity.
     */
    private String type;
    private boolean isBottom=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_remind);
        registerBroadcast();
        type=getIntent().getStringExtra("type");
        context = this;
        page = 1;
        initView();
        initData();
        // Cancelling first leaves at most one loading bar; onNext or onError of the fetch cancels
        // it.
        LoadingBar.CancelLoading();
        LoadingBar.StartLoading(context);
        // page was just set to 1, so this loads the first page.
        onLoadMore();

        format1 = new SimpleDateFormat("MM月dd日 ");
        mTimer = new Timer();
        // Relabels every row 3 s after start and then every 8 s, so "today"/"tomorrow" move on as
        // dose times pass. The timer only schedules; relabelling and the adapter notification are
        // posted to the UI thread. It is skipped while isFreash is set; httpCollectList clears it.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(!isFreash){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateTime();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }, 3000, 8000);
    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("system_msg2 update");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * Only a broadcast whose "type" int extra is 6 reloads page 1. With no extras, type stays 0
     * and nothing happens.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("system_msg2 update")) {
                int type=0;
                Bundle extras=intent.getExtras();
                if(extras!=null) {
                     type=extras.getInt("type");
                }
                if(type==6){
                    page = 1;
                    httpCollectList(page);
                }
            }
        }
    };

    /**
     * Relabels every bean in the adapter list; callers call notifyDataSetChanged afterwards to
     * redraw.
     */
    public void updateTime() {
        for (MedicationRemindersBean bean : adapter.getList()) {
            updateTime(bean);
        }
    }

    public void updateTime(MedicationRemindersBean bean) {
        if ("1".equals(bean.getRemind_switch())) {
            MedicationRemindersBean.Cycle cycle = bean.getCycle();
            if (cycle != null) {
                Calendar calendar = Calendar.getInstance();
                int week = calendar.get(Calendar.DAY_OF_WEEK);
                try {
                    week = week == 1 ? 7 : week - 1;
                    String[] dates = getDate(cycle.isToday(week), bean.getTime_list(), calendar.getTime());
                    // dates[1] is "1" only when a time is still ahead today, or when the list is
                    // empty; only then may getWeek return today.
                    int nextWeek = getWeek(dates[1].equals("1"), week, cycle);
                    if (nextWeek - week == 0) {
                        bean.setTime(getString(R.string.today,dates[0]));
                    } else if (nextWeek - week == 1) {
                        bean.setTime(getString(R.string.tomorrow,dates[0]));
                    } else if (nextWeek > 7) {
                        bean.setTime(getString(R.string.week,getString(R.string.next),Tools.FormToPingying(nextWeek - 7),dates[0]));
                    } else {
                        bean.setTime(getString(R.string.week,"", Tools.FormToPingying(nextWeek),dates[0]));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            bean.setTime("");
        }
    }

    /**
     * Returns {time, flag}. When today counts, or the list is empty, it looks for a time later
     * than now today: both sides are reparsed as "HH:mm", so the date and seconds drop out. The
     * first entry in list order that is strictly later wins; entries with a null time are skipped,
     * and a time equal to now counts as passed. Example: with times 08:00 and 20:00, at 12:30 it
     * returns {"20:00","1"}, and at 21:00 it returns {"08:00","0"}. An empty list yields
     * {"08:00","1"}, and a day that doesn't count yields the first entry with "0".
     */
    public String[] getDate(boolean isToday, ArrayList<TimeDosageBean> time_list, Date now) throws ParseException {
        if (isToday || time_list.size() <= 0) {
            for (TimeDosageBean bean : time_list) {
                if (bean.getTime() != null) {
                    Date data = format.parse(bean.getTime());
                    Date nowDate = format.parse(format.format(now));
                    if (nowDate.getTime() < data.getTime()) {
                        return new String[]{bean.getTime(), "1"};
                    }
                }
            }
            return time_list.size() > 0 ? new String[]{time_list.get(0).getTime(), "0"} : new String[]{"08:00", "1"};
        } else {
            return new String[]{time_list.get(0).getTime(), "0"};
        }
    }

    /*下次用药的时间*/
    public int getWeek(boolean isToday, int nowWeek, MedicationRemindersBean.Cycle cycle) {
        // Days run Monday = 1 to Sunday = 7. The scan tries today only when isToday is set and
        // today's flag is on, then each later day this week, then wraps into next week with 7
        // added (next Monday = 8). It ends at today + 7, so the result lies between nowWeek and
        // nowWeek + 7.
        switch (nowWeek) {
            case 1://今天是周一
                boolean week1 = "1".equals(cycle.getWeek1());
                if (isToday && week1) return 1;
                if ("1".equals(cycle.getWeek2())) return 2;
                if ("1".equals(cycle.getWeek3())) return 3;
                if ("1".equals(cycle.getWeek4())) return 4;
                if ("1".equals(cycle.getWeek5())) return 5;
                if ("1".equals(cycle.getWeek6())) return 6;
                if ("1".equals(cycle.getWeek7())) return 7;
                if (week1) return 8;
                break;
            case 2://今天是周二
                boolean week2 = "1".equals(cycle.getWeek2());
                if (isToday && week2) return 2;
                if ("1".equals(cycle.getWeek3())) return 3;
                if ("1".equals(cycle.getWeek4())) return 4;
                if ("1".equals(cycle.getWeek5())) return 5;
                if ("1".equals(cycle.getWeek6())) return 6;
                if ("1".equals(cycle.getWeek7())) return 7;
                if ("1".equals(cycle.getWeek1())) return 8;
                if (week2) return 9;
                break;
            case 3://今天是周三
                boolean week3 = "1".equals(cycle.getWeek3());
                if (isToday && week3) return 3;
                if ("1".equals(cycle.getWeek4())) return 4;
                if ("1".equals(cycle.getWeek5())) return 5;
                if ("1".equals(cycle.getWeek6())) return 6;
                if ("1".equals(cycle.getWeek7())) return 7;
                if ("1".equals(cycle.getWeek1())) return 8;
                if ("1".equals(cycle.getWeek2())) return 9;
                if (week3) return 10;
                break;
            case 4://今天是周四
                boolean week4 = "1".equals(cycle.getWeek4());
                if (isToday && week4) return 4;
                if ("1".equals(cycle.getWeek5())) return 5;
                if ("1".equals(cycle.getWeek6())) return 6;
                if ("1".equals(cycle.getWeek7())) return 7;
                if ("1".equals(cycle.getWeek1())) return 8;
                if ("1".equals(cycle.getWeek2())) return 9;
                if ("1".equals(cycle.getWeek3())) return 10;
                if (week4) return 11;
                break;
            case 5://今天是周五
                boolean week5 = "1".equals(cycle.getWeek5());
                if (isToday && week5) return 5;
                if ("1".equals(cycle.getWeek6())) return 6;
                if ("1".equals(cycle.getWeek7())) return 7;
                if ("1".equals(cycle.getWeek1())) return 8;
                if ("1".equals(cycle.getWeek2())) return 9;
                if ("1".equals(cycle.getWeek3())) return 10;
                if ("1".equals(cycle.getWeek4())) return 11;
                if (week5) return 12;
                break;
            case 6://今天是周六
                boolean week6 = "1".equals(cycle.getWeek6());
                if (isToday && week6) return 6;
                if ("1".equals(cycle.getWeek7())) return 7;
                if ("1".equals(cycle.getWeek1())) return 8;
                if ("1".equals(cycle.getWeek2())) return 9;
                if ("1".equals(cycle.getWeek3())) return 10;
                if ("1".equals(cycle.getWeek4())) return 11;
                if ("1".equals(cycle.getWeek5())) return 12;
                if (week6) return 13;
                break;
            case 7://今天是周日
                boolean week7 = "1".equals(cycle.getWeek7());
                if (isToday && week7) return 7;
                if ("1".equals(cycle.getWeek1())) return 8;
                if ("1".equals(cycle.getWeek2())) return 9;
                if ("1".equals(cycle.getWeek3())) return 10;
                if ("1".equals(cycle.getWeek4())) return 11;
                if ("1".equals(cycle.getWeek5())) return 12;
                if ("1".equals(cycle.getWeek6())) return 13;
                if (week7) return 14;
                break;
        }
        // Reached when no weekday flag is "1", or when nowWeek is outside 1 to 7. It then returns
        // 1 whatever today is.
        return 1;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    public void initView() {
        backid = (ImageView) findViewById(R.id.iv_back);
        backid.setOnClickListener(this);
        nodata_layout = findViewById(R.id.nodata_layout_01);
        // The view with id nodata_layout goes into null_net, while nodata_layout_01 goes into
        // nodata_layout.
        null_net=findViewById(R.id.nodata_layout);
        reloading = (TextView) findViewById(R.id.reloading);
        reloading.setOnClickListener(this);
        refreshSwipeMenuListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.xlistview);
        findViewById(R.id.iv_add).setOnClickListener(this);
    }


    public void initData() {
        // Pull-down refresh is on (it calls onRefresh), and pull-up loading is off.
        refreshSwipeMenuListView.setPullRefreshEnable(true);
        refreshSwipeMenuListView.setPullLoadEnable(false);
        refreshSwipeMenuListView.setXListViewListener(this);

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // The only swipe item, so the click listener's index 0 is this delete action; its
                // width is 90 dp converted to pixels.
                SwipeMenuItem cancelItem = new SwipeMenuItem(context);
                cancelItem.setBackground(new ColorDrawable(Color.rgb(255, 97, 97)));
                cancelItem.setWidth(dp2px(context, 90));
                cancelItem.setTitle("删除提醒");
                cancelItem.setTitleColor(Color.WHITE);
                cancelItem.setTitleSize(16);
                menu.addMenuItem(cancelItem);
            }
        };
        refreshSwipeMenuListView.setMenuCreator(creator);
        refreshSwipeMenuListView.setOnMenuItemClickListener(new PullToRefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int positio, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        if (adapter != null) {
                            position = positio;
                            // The bounds check and the non-null remind_id guard keep the dialog
                            // and the delete call from using a stale or id-less row.
                            if (adapter.getCount() > positio && adapter.getList().get(position).getRemind_id() != null) {
                                final Dialog myDialog = new AlertDialog.Builder(MedicationRemindersActivity.this).create();
                                // The dialog is shown before its content is replaced, so
                                // setContentView acts on a window whose content has already been
                                // built.
                                myDialog.show();
                                Window window = myDialog.getWindow();
                                window.setContentView(R.layout.ydy_alertdialog_view);
                                TextView content = (TextView) window.findViewById(R.id.id_contents);
                                TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
                                TextView bt_ok = (TextView) window.findViewById(R.id.id_confirm);
                                TextView bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
                                bt_ok.setText("确定删除");
                                bt_cancel.setText("继续提醒");
                                content.setText("您确定要删除该条用药提醒吗？");
                                id_tips.setText("提示");
                                bt_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myDialog.dismiss();
                                        // Reads position at confirmation time, so it relies on
                                        // position still naming the swiped row.
                                        httpCollect(adapter.getList().get(position).getRemind_id());
                                    }
                                });
                                bt_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myDialog.dismiss();
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        });
        refreshSwipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long arg3) {
                boolean isDouble= Tools.isDoubleClick();
                if(!isDouble){
                    Bundle bundle=new Bundle();
                    // The click position is one more than the adapter index, hence the − 1; the
                    // swipe menu's position is used without it. Edits use request code 1, which
                    // onActivityResult matches.
                    bundle.putSerializable("bean",(Serializable)adapter.getList().get(postion - 1));
                    bundle.putString("type",type);
                    loadActivityNormForResult(RemindSettingActivity.class,bundle,1);
                }
            }
        });
        // Creates an empty adapter now, so the handler, timer and click paths always have one.
        setAdapter(null);
    }

    /**
     * The first call creates and attaches the adapter and adds the loading footer once. Later
     * calls swap the list and redraw. When the rows fit on one screen the footer is removed;
     * otherwise it is removed and then added again, so only one remains.
     */
    private void setAdapter(List<MedicationRemindersBean> list) {
        if (adapter == null) {
            adapter = new MedicationRemindersAdapter(context);
            adapter.setList(list);
            refreshSwipeMenuListView.setAdapter(adapter);
            if(isRemoveFootView){
                refreshSwipeMenuListView.addLoadingFooterView();
                isRemoveFootView=false;
            }
        } else {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            if(isOnePage()) {
                refreshSwipeMenuListView.removeLoadingFooterView();
            }else{
                refreshSwipeMenuListView.removeLoadingFooterView();
                refreshSwipeMenuListView.addLoadingFooterView();
            }
        }
    }

    /*用药列表*/
    public void httpCollectList(int page) {
        // Requests the given page for this type and observes on the main thread. A response whose
        // errcode is 0 goes to mHandler; any other errcode only re-toggles the empty and list
        // views by the current count. A null response changes no view beyond stopping the
        // indicators.
        HttpFactory.getHealthApi().getMedicationRemindList(page, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<MedicationRemindersDataBean>() {

                    @Override
                    public void onNext(MedicationRemindersDataBean mHealthinfoCollectRoot) {
                        onLoad();
                        LoadingBar.CancelLoading();
                        if (mHealthinfoCollectRoot != null) {
                            if (mHealthinfoCollectRoot.getErrcode() == 0) {
                                Message msg=Message.obtain();
                                msg.what=1;
                                msg.obj=mHealthinfoCollectRoot.getList();
                                // The list is queued as message 1 rather than applied inline, so
                                // the adapter update runs as a later main-thread message.
                                mHandler.sendMessage(msg);
                            } else {
                                if(adapter!=null){
                                    if(adapter.getCount()<1){
                                        refreshSwipeMenuListView.setVisibility(View.GONE);
                                        nodata_layout.setVisibility(View.VISIBLE);
                                        null_net.setVisibility(View.GONE);
                                    }else{
                                        refreshSwipeMenuListView.setVisibility(View.VISIBLE);
                                        nodata_layout.setVisibility(View.GONE);
                                        null_net.setVisibility(View.GONE);
                                    }
                                }
                            }

                        }
                        isFreash=false;
                    }
                    @Override
                    public void onError(Throwable e) {
                        LoadingBar.CancelLoading();
                        onLoad();
                        refreshSwipeMenuListView.setVisibility(View.GONE);
                        nodata_layout.setVisibility(View.GONE);
                        null_net.setVisibility(View.VISIBLE);
                    }
                });
    }

    /*删除用药提醒*/
    public void httpCollect(String id) {
        // Deletes on the server by remind_id. The local row is removed only when errcode is 0, and
        // then by position, through message 2.
        HttpFactory.getHealthApi().deleteMedicationRemind(id, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<HealthinfoRoot>() {
                    @Override
                    public void  onStart() {
                        LoadingBar.StartLoading(context);
                    }

                    @Override
                    public void onNext(HealthinfoRoot mHealthinfoRoot) {
                        LoadingBar.CancelLoading();
                        if (mHealthinfoRoot != null) {
                            // The server's errmsg is shown whether the delete succeeded or not.
                            ToastUtil.shortShow(mHealthinfoRoot.getErrmsg());
                            if (mHealthinfoRoot.getErrcode() == 0) {
                                mHandler.sendEmptyMessage(2);
                            }
                        } else {
                            ToastUtil.shortShow(R.string.net_error);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        LoadingBar.CancelLoading();
                        ToastUtil.shortShow(R.string.net_error);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Tools.isDoubleClick suppresses a repeated tap, so one tap doesn't open two screens or
        // send two requests.
        boolean isDouble=Tools.isDoubleClick();
        if(!isDouble) {
            switch (v.getId()) {
                case R.id.iv_back:
                    onBackPressed();
                    break;
                case R.id.iv_add://添加提醒
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    // Request code 0 marks an add; its OK result reloads from page 1.
                    loadActivityNormForResult(RemindSettingActivity.class, bundle, 0);
                    break;
                case R.id.reloading:
                    page = 1;
                    LoadingBar.StartLoading(context);
                    httpCollectList(page);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK acts. Code 0 (add) reloads page 1; code 1 (edit) copies the edited fields
        // onto the bean with the same remind_id and relabels just that row, with no request.
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    page = 1;
                    LoadingBar.CancelLoading();
                    LoadingBar.StartLoading(context);
                    onLoadMore();
                    break;
                case 1:
                    // The edit screen returns the changed bean under the "bean" extra. A null bean
                    // leaves the list unchanged.
                    MedicationRemindersBean bean = (MedicationRemindersBean) data.getSerializableExtra("bean");
                    if (bean != null) {
                        for (MedicationRemindersBean remindersBean : adapter.getList()) {
                            if (remindersBean.getRemind_id().equals(bean.getRemind_id())) {
                                remindersBean.setTitle(bean.getTitle());
                                remindersBean.setNote(bean.getNote());
                                remindersBean.setTime_list(bean.getTime_list());
                                remindersBean.setRemind_switch(bean.getRemind_switch());
                                remindersBean.setCycle(bean.getCycle());
                                updateTime(remindersBean);
                                adapter.notifyDataSetChanged();
                                // Remind ids are matched one to one, so the loop stops at the
                                // first match.
                                break;
                            }

                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        httpCollectList(page);
    }

    @Override
    public void onLoadMore() {
        httpCollectList(page);
    }

    /**
     * Both callbacks of httpCollectList call this first, so the header time is updated and both
     * indicators stop whatever the outcome.
     */
    private void onLoad() {
        refreshSwipeMenuListView.setRefreshTime(RefreshTime.getRefreshTime(context));
        refreshSwipeMenuListView.stopRefresh();
        refreshSwipeMenuListView.stopLoadMore();
    }

    /**
     * Converts dp to pixels with the display density, truncating the result. Example: 90 dp at
     * density 2.0 gives 180 px.
     */
    private int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * True when the list is empty or every row fits on screen. Example: a 1200 px list with 200 px
     * rows and a 2 px divider fits 1200 / 202 = 5 lines, so 5 items count as one page.
     */
    protected boolean isOnePage(){
        boolean result=false;
        if(isAdapterEmpty()||getItemCount()<=getLinesOnScreen()){
            result=true;
        }
        return result;
    }
    /**
     * A missing adapter counts as empty, just like one with no rows.
     */
    protected boolean isAdapterEmpty(){
        boolean result=false;
        if(adapter==null||adapter.isEmpty()){
            result=true;
        }
        return result;
    }
    protected int getItemCount(){
        return adapter.getCount();
    }
    /**
     * isOnePage calls this only when the adapter has rows, because || short-circuits, so row 0
     * exists to measure. The row is built fresh and measured without constraints to get its
     * natural height. A list not yet laid out has height 0, which gives 0 lines.
     */
    protected int getLinesOnScreen(){
        int listViewHeight=refreshSwipeMenuListView.getHeight();//可视区域高度
        View listItem=adapter.getView(0,null,null);
        listItem.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int itemHeight=listItem.getMeasuredHeight()+refreshSwipeMenuListView.getDividerHeight();
        int lines=listViewHeight/itemHeight;
        return lines;
    }

    @Override
    public void onBackPressed() {
        setResult(2);
        super.onBackPressed();
    }
}
