/*
 * Shows the user's weight records as a paged, pull-to-refresh list and opens a separate screen for
 * adding a new record. Each time the screen resumes with the login flag set, it re-adds the header
 * and requests page 1. Pull-down also restarts at page 1, while pull-up requests whatever page
 * pageNum holds. Responses arrive in serviceSuccess, which replaces the adapter's rows for page 1,
 * appends rows for later pages, and advances pageNum only after a non-empty page. Server codes for
 * no data and no more data switch to the empty view or turn off pull-up loading.
 */
package com.melmerio.app.view.activity.health.healthexam;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.beans.bean.healthinfo.HealthWeightBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;
import com.melmerio.person.widget.libptr.PullToRefreshBase;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.HealthServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 体重数据主界面
 */

public class HealthWeightActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>,ServiceListener {

    private TextView back;
    private TextView saveData;
    private TextView title;
    /**
     * Header row inflated once in onCreate and reused. It is removed before each add so it appears
     * only once, even though both initUI and onResume add it.
     */
    private View health_weight_headv;
    private HealthServer healthServer;
    /**
     * Scratch reference that the adapter reuses for the row currently being bound.
     */
    private HealthWeightBean.DataEntity.HealthWeight healthWeight;
    private List<HealthWeightBean.DataEntity.HealthWeight> healthWeightlist = new ArrayList<>();
    private List<HealthWeightBean.DataEntity.HealthWeight> latestHealthWeightlist = new ArrayList<>();
    private Adatpter mAdapter;
    private PullToRefreshListView mListView;
    private View empty_view;
    private boolean isLogin;
    private String uid = "0";
    private String access_token = "";
    /**
     * Next page to request. It starts at 1 and is bumped after each non-empty page; for example,
     * loading page 1 with rows leaves it at 2, so the next pull-up asks for page 2.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_weight);
        health_weight_headv = LayoutInflater.from(this).inflate(
                R.layout.health_weight_head, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        healthServer = YdyBusinessFactory.create().createHealthServer();
        initUI();
        setAdapter();
        getInitData();
    }

    //初始化UI
    private void initUI() {
        title = (TextView) findViewById(R.id.title);
        back = (TextView) findViewById(R.id.back);
        saveData = (TextView) findViewById(R.id.id_save_data);

        saveData.setVisibility(View.VISIBLE);
        saveData.setText(R.string.save_weight_data);
        empty_view = findViewById(R.id.empty_view);
        title.setText("体重数据");
        mListView = (PullToRefreshListView) findViewById(R.id.listview);
        // BOTH enables pull-down refresh and pull-up loading. serviceSuccess narrows it to
        // PULL_FROM_START once the server reports no more data.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.getRefreshableView().removeHeaderView(health_weight_headv);
        mListView.getRefreshableView().addHeaderView(health_weight_headv);


        back.setOnClickListener(this);
        saveData.setOnClickListener(this);

    }

    //设置Adapter
    private void setAdapter() {
        // The adapter is created once and reattached on every onStart, so rows already loaded
        // survive a stop and start.
        if (mAdapter == null) {
            mAdapter = new Adatpter(this);
        }
        mListView.getRefreshableView().setAdapter(mAdapter);
    }

    //获取初始化数据
    private void getInitData() {
        // Stored uid and token, with defaults "0" and "". onStart calls this before onResume
        // issues the first query, so the request carries the stored values.
        uid = SpTools.getString(this, "key_user_id", "0");
        access_token = SpTools.getString(this, "key_access_token", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login flag is read on every resume. When it is false, only a toast is shown and no
        // request is made, so the list keeps whatever it already held.
        isLogin = SpTools.getBoolean(this, "key_is_login", false);
        if (!isLogin) {
            Tools.toastInCenter(this, "您未登录，请重新登录");
        } else {
            mListView.getRefreshableView().removeHeaderView(
                    health_weight_headv);
            mListView.getRefreshableView().addHeaderView(health_weight_headv);
           //刷新
            pageNum = 1;
            queryData(pageNum);
        }
    }

    //加载网络数据
    private void queryData(int page) {
        // The loading bar starts for every request and is closed in both serviceSuccess and
        // serviceFailure.
        LoadingBar.StartLoading(this);
        RequestParams params = new RequestParams();

        params.put("uid",uid);
        params.put("access_token",access_token);
        params.put("source","0");
        params.put("page", page + "");

        // Parallel list carrying the same four fields as key=value strings; here all four are
        // always present.
        List<String> nameValuePairs = new ArrayList<>();
        nameValuePairs.add("uid="+uid);
        nameValuePairs.add("source="+"0");
        nameValuePairs.add("page="+page);
        nameValuePairs.add("access_token="+access_token);
        healthServer.getHealthWeightData(params, this, Operation.GET_WEIGHT, nameValuePairs);
    }


    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.back:
                onBackPressed();
                break;
            //写数据
            case R.id.id_save_data:
                // Opens the entry screen. The list refreshes from page 1 when this activity
                // resumes.
                loadActivityNorm(HealthWeightAddActivity.class);
                break;
            default:
                break;
        }

    }


    /**
     * 刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNum = 1;
        // Clears the held list and restores BOTH, so pull-up works again after a no-more-data
        // response turned it off.
        healthWeightlist.clear();
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        queryData(pageNum);
    }

    /**
     * 加载
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNum is not changed here; it is advanced only in serviceSuccess, so a failed or empty
        // load retries the same page.
        queryData(pageNum);
    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] t) {
        LoadingBar.CancelLoading();
        // Ends the pull animation before the finishing check, so the widget is reset however the
        // response is handled.
        mListView.onRefreshComplete();
        Gson gson = new Gson();
        String result = returnObj.toString();
        if (isFinishing()) {
            return;
        }

        switch (operation) {
            //获取数据
            case GET_WEIGHT:
                HealthWeightBean healthWeightBean = gson.fromJson(result, HealthWeightBean.class);
                if (healthWeightBean != null) {
                    // errcode is an int here, unlike the string code checked in the sugar entry
                    // screen.
                    if (healthWeightBean.getErrcode() == 0) {
                        healthWeightlist = healthWeightBean.getData().getList();
                        // A null or empty list with errcode 0 shows the empty view on any page and
                        // leaves pageNum unchanged.
                        if (healthWeightlist!=null && !healthWeightlist.isEmpty()){
                            empty_view.setVisibility(View.GONE);
                            // Page 1 replaces the adapter contents, and later pages are appended.
                            if (pageNum == 1) {
                                mAdapter.clear();
                                mAdapter.getList().clear();
                                mAdapter.setList(healthWeightlist);

                                if (healthWeightlist.size() > 0) {
                                    // The list is stretched to fill its parent once rows exist.
                                    ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                    mListView.setLayoutParams(layoutParams);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter.addList(healthWeightlist);
                                mAdapter.notifyDataSetChanged();
                            }
                            pageNum = pageNum + 1;
                        }else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                    } else if (healthWeightBean.getErrcode() == 400007) {
                        // 无数据
                        empty_view.setVisibility(View.VISIBLE);
                    } else if (healthWeightBean
                            .getErrcode() == 400009) {
                        // 没有更多数据
                        Tools.toastInCenter(this, "没有更多数据");
                        // Narrowing to pull-down only stops further pull-up requests until
                        // onPullDownToRefresh restores BOTH.
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        // Any other code shows the server's errmsg. A null parsed bean does
                        // nothing beyond the loading and refresh resets already done above.
                        Tools.toastInCenter(this, healthWeightBean.getErrmsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
        LoadingBar.CancelLoading();
        mListView.onRefreshComplete();
        // Failure shows the empty view even when rows from an earlier page are still in the
        // adapter.
        empty_view.setVisibility(View.VISIBLE);
        Tools.toastInCenter(this, R.string.net_error);
    }

    //ItemAdapter
    public class Adatpter extends IBaseAdapter<HealthWeightBean.DataEntity.HealthWeight> {

        public Adatpter(Context mContext) {
            super(mContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are looked up once per inflated row and cached in a ViewHolder stored as the
            // tag, so recycled rows reuse the cached references.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = (LinearLayout) LayoutInflater.from(HealthWeightActivity.this)
                        .inflate(R.layout.health_weight_item, null);
                holder.time = (TextView) convertView.findViewById(R.id.id_time);
                holder.height = (TextView) convertView.findViewById(R.id.id_height);
                holder.weight = (TextView) convertView.findViewById(R.id.id_weight);
                holder.bmi = (TextView) convertView.findViewById(R.id.id_bmi);
                holder.weight_reuslt = (TextView) convertView.findViewById(R.id.id_weight_reuslt);
                holder.bmi_result = (TextView) convertView.findViewById(R.id.id_bmi_result);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            healthWeight = getList().get(position);
            //时间
            if (healthWeight.getCtime() != null && !healthWeight.getCtime().trim().equals("")) {
                // ctime is parsed with Long.valueOf, so a non-blank value that is not a whole
                // number throws NumberFormatException. It goes to the same formatter that receives
                // seconds in the sugar entry screen.
                holder.time.setText(Tools.getDate(Long.valueOf(healthWeight.getCtime()),"yyyy/MM/dd HH:mm:ss"));
            } else {
                // A null or blank (after trim) field shows "---", and each field below follows the
                // same rule on its own.
                holder.time.setText("---");
            }
            //身高
            if (healthWeight.getHeight() != null && !healthWeight.getHeight().trim().equals("")) {
                holder.height.setText(healthWeight.getHeight());
            } else {
                holder.height.setText("---");
            }
            //体重
            if (healthWeight.getWeight() != null && !healthWeight.getWeight().trim().equals("")) {
                holder.weight.setText(healthWeight.getWeight());
            } else {
                holder.weight.setText("---");
            }
            //bmi
            if (healthWeight.getBmi() != null && !healthWeight.getBmi().trim().equals("")) {
                holder.bmi.setText(healthWeight.getBmi());
            } else {
                holder.bmi.setText("---");
            }
            //体重结果
            if(healthWeight.getWeight_result() != null && !healthWeight.getWeight_result().trim().equals("")){
                holder.weight_reuslt.setText(healthWeight.getWeight_result());
            } else {
                holder.weight_reuslt.setText("---");
            }
            //bmi结果
            if(healthWeight.getBmi_result() != null && !healthWeight.getBmi_result().trim().equals("")){
                holder.bmi_result.setText(healthWeight.getBmi_result());
            } else {
                holder.bmi_result.setText("---");
            }

            return convertView;
        }

    }

    /**
     * Holds the six text views of one row, so getView avoids repeated findViewById calls on
     * recycled rows.
     */
    private class ViewHolder {
        TextView time;
        TextView height;
        TextView weight;
        TextView bmi;
        TextView weight_reuslt;
        TextView bmi_result;

    }
}
