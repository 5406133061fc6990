/*
 * Shows the signed-in user's blood sugar records as a paged pull-to-refresh list. onStart builds
 * the server, wires the views and adapter, and reads the user id and token from preferences.
 * onResume then requests page 1, but only if the login flag is set. Every request ends in
 * serviceSuccess or serviceFailure. A first page replaces the adapter rows, later pages are
 * appended, and pageNum advances after any page that returns rows. Pulling down restarts from page
 * 1, and pulling up asks for the current pageNum.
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
import com.melmerio.app.common.beans.bean.healthinfo.BloodSugarBean;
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

/***
 * 血糖数据列表页面
 */
public class HealthBloodSugarActivity extends BaseActivity implements
        View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, ServiceListener {

    private TextView title, back, saveData;
    private PullToRefreshListView mListView;
    private Adatpter mAdapter;
    private HealthServer healthServer;
    /**
     * These defaults apply only until getInitData overwrites them from preferences in onStart.
     */
    private String uid = "0", access_token = "";
    private String userName;
    /**
     * Next page to request: reset to 1 by onResume and pull-down, and raised only when a page
     * comes back non-empty, so pull-up fetches the page after the last one loaded.
     */
    private int pageNum = 1;
    private View health_blood_sugar_headv;
    /**
     * Holds only the rows of the most recent response, replaced on each success; the adapter keeps
     * the accumulated rows across pages.
     */
    private List<BloodSugarBean.DataEntity.BloodSugar> list = new ArrayList<BloodSugarBean.DataEntity.BloodSugar>();
    /**
     * Overwritten by every getView call, so it only ever refers to the last row bound.
     */
    private BloodSugarBean.DataEntity.BloodSugar bloodSugar;
    private View empty_view;

    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.health_blood_sugar);
        // The header is inflated once here so the same instance can be removed and re-added by
        // initUI and onResume without creating a new view each time.
        health_blood_sugar_headv = LayoutInflater.from(this).inflate(
                R.layout.health_blood_sugar_head, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        healthServer = YdyBusinessFactory.create().createHealthServer();
        initUI();
        setAdapter();
        // Runs before onResume's query, which follows onStart in the Android lifecycle, so the
        // first request already carries the stored uid and token.
        getInitData();
    }

    private void initUI() {
        title = (TextView) findViewById(R.id.title);
        back = (TextView) findViewById(R.id.back);
        saveData = (TextView) findViewById(R.id.id_save_data);
        saveData.setVisibility(View.VISIBLE);
        saveData.setText(R.string.save_blood_sugar_data);
        empty_view = findViewById(R.id.empty_view);
        title.setText("血糖数据");
        mListView = (PullToRefreshListView) findViewById(R.id.listview);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        // initUI runs on every start, for example when returning from the add page, so the header
        // is removed first to keep it in the list only once.
        mListView.getRefreshableView().removeHeaderView(
                health_blood_sugar_headv);
        mListView.getRefreshableView()
                .addHeaderView(health_blood_sugar_headv);
        back.setOnClickListener(this);
        saveData.setOnClickListener(this);
    }

    private void setAdapter() {
        // The adapter is created once and then reused, so its rows survive a restart until the
        // page-1 response replaces them.
        if (mAdapter == null) {
            mAdapter = new Adatpter(this);
        }
        mListView.getRefreshableView().setAdapter(mAdapter);
    }

    private void getInitData() {
        uid = SpTools.getString(this, "key_user_id", "0");
        access_token = SpTools.getString(this, "key_access_token", "");
        userName = SpTools.getString(this, "key_user_name", "123");
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin = SpTools.getBoolean(this, "key_is_login", false);
        // When the login flag is unset, only a toast is shown: no request is sent, and the list
        // keeps what it already held.
        if (!isLogin) {
            Tools.toastInCenter(this, "您未登录，请重新登录");
        } else {
            mListView.getRefreshableView().removeHeaderView(
                    health_blood_sugar_headv);
            mListView.getRefreshableView().addHeaderView(health_blood_sugar_headv);
            // Resetting to page 1 on every resume makes a return from the add page reload from the
            // top, and the response then replaces the adapter rows.
            pageNum = 1;
            queryData(pageNum);
        }
    }

    /**
     * Uses its argument, which hides the field of the same name; the field itself only advances in
     * serviceSuccess.
     */
    private void queryData(int pageNum) {
        LoadingBar.StartLoading(this);
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("source", "0");
        params.put("page", "" + pageNum);
        params.put("type", "0");
        params.put("access_token", access_token);
        // Repeats the request parameters as key=value strings and hands them to the server
        // together with params.
        List<String> values = new ArrayList<String>();
        values.add("uid=" + uid);
        values.add("source=0");
        values.add("type=0");
        values.add("page=" + pageNum);
        values.add("access_token=" + access_token);
        // The reply comes back asynchronously to serviceSuccess or serviceFailure tagged
        // GET_BLOOD_SUGAR, and both of them cancel the loading bar.
        healthServer.getHealthBloodSugarData(params, this,
                Operation.GET_BLOOD_SUGAR, values);
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.id_save_data:
                // Opens the entry page; when it closes, onResume here fetches page 1 again, so the
                // new record appears.
                loadActivityNorm(HealthSugarAddActivity.class);
                break;
        }
    }

    @Override
    public void serviceBefore(boolean isNetwork, Object tag,
                              Operation operation) {

    }

    /**
     * Binds each record to a recycled row view. A blank field shows "---" rather than an empty
     * cell.
     */
    public class Adatpter extends IBaseAdapter<BloodSugarBean.DataEntity.BloodSugar> {

        public Adatpter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = (LinearLayout) LayoutInflater.from(
                        HealthBloodSugarActivity.this).inflate(
                        R.layout.health_blood_sugar_item, null);
                holder.time = (TextView) convertView.findViewById(R.id.id_time);
                holder.blood_sugar = (TextView) convertView.findViewById(R.id.id_blood_sugar);
                holder.type = (TextView) convertView.findViewById(R.id.id_type);
                holder.checkresult = (TextView) convertView.findViewById(R.id.id_result);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The ListView wraps this adapter because of the header, so position already excludes
            // the header row and indexes getList directly.
            bloodSugar = getList().get(position);
            if (bloodSugar != null) {
                if (bloodSugar.getCtime() != null && !bloodSugar.getCtime().trim().equals("")) {
                    // ctime must be numeric text: Long.valueOf throws NumberFormatException for
                    // anything else.
                    holder.time.setText(Tools.getDate(Long.valueOf(bloodSugar.getCtime()), "yyyy/MM/dd HH:mm:ss"));
                } else {
                    holder.time.setText("---");
                }
                if (bloodSugar.getBlood_glucose() != null && !bloodSugar.getBlood_glucose().trim().equals("")) {
                    holder.blood_sugar.setText(bloodSugar.getBlood_glucose());
                } else {
                    holder.blood_sugar.setText("---");
                }
                if (bloodSugar.getType() != null && !bloodSugar.getType().trim().equals("")) {
                    holder.type.setText(bloodSugar.getType());
                } else {
                    holder.type.setText("---");
                }
                if (bloodSugar.getResult() != null && !bloodSugar.getResult().trim().equals("")) {
                    holder.checkresult.setText(bloodSugar.getResult());
                } else {
                    holder.checkresult.setText("---");
                }
            }
            return convertView;
        }
    }

    private class ViewHolder {
        TextView time, blood_sugar, type, checkresult;
    }

    @Override
    public void serviceSuccess(Object tag, Operation operation, byte[] paramArrayOfByte) {
        LoadingBar.CancelLoading();
        mListView.onRefreshComplete();
        Gson gson = new Gson();
        // The tag carries the response body as text, which Gson parses below.
        String result = tag.toString();
        // The loading bar and the refresh indicator are stopped before this check, so they end
        // even if no views are updated afterwards.
        if (isFinishing()) {
            return;
        }
        switch (operation) {
            case GET_BLOOD_SUGAR:
                BloodSugarBean bloodSugarBean = gson.fromJson(result,
                        BloodSugarBean.class);
                if (bloodSugarBean.getErrcode() == 0) {
                    // Example: the first page returns 10 rows, the adapter is set to those 10
                    // rows, and pageNum goes from 1 to 2. The next pull-up then requests page 2
                    // and appends its rows.
                    list = bloodSugarBean.getData().getList();
                    if (list == null || list.isEmpty()) {
                        // An empty later page changes nothing: the rows stay, the empty view stays
                        // hidden, and pageNum is not advanced, so the next pull-up asks for the
                        // same page again.
                        if (pageNum == 1) {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        empty_view.setVisibility(View.GONE);
                        if (pageNum == 1) {
                            // Both the adapter and its backing list are cleared before setList, so
                            // a first page replaces the old rows instead of adding to them.
                            mAdapter.clear();
                            mAdapter.getList().clear();
                            mAdapter.setList(list);
                            if (list.size() > 0) {
                                // With rows present, the list is stretched to fill its parent in
                                // both directions.
                                ViewGroup.LayoutParams params = mListView.getLayoutParams();
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置当前控件布局的宽度
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;//设置当前控件布局的高度
                                mListView.setLayoutParams(params);//将设置好的布局参数应用到控件中
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.addList(list);
                            mAdapter.notifyDataSetChanged();
                        }
                        pageNum++;
                    }
                } else if (bloodSugarBean.getErrcode() == 400007) {
                    // This error code only shows the empty view; any rows already in the adapter
                    // stay on screen.
                    empty_view.setVisibility(View.VISIBLE);
                } else if (bloodSugarBean.getErrcode() == 400009) {
                    Tools.toastInCenter(this, "没有更多数据");
                    // After this error code, the list allows only pull-down until
                    // onPullDownToRefresh switches the mode back to BOTH.
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    // Any other error code shows the message that the server returned.
                    Tools.toastInCenter(this, bloodSugarBean.getErrmsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void serviceFailure(int errorCode, Object msg, Operation operation) {
        LoadingBar.CancelLoading();
        mListView.onRefreshComplete();
        // On a network failure, the empty view and an error toast appear while the adapter rows
        // are left as they were.
        empty_view.setVisibility(View.VISIBLE);
        Tools.toastInCenter(this, R.string.net_error);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNum = 1;
        // Only the last-page list is cleared here; the adapter rows are replaced when the page-1
        // response arrives.
        list.clear();
        // Turns pull-up back on in case the no-more-data branch had limited the list to pull-down.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        queryData(pageNum);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNum already points past the last page that returned rows, so no increment is needed
        // here.
        queryData(pageNum);
    }
}
