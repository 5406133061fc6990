/*
 * Shows a paged pull-to-refresh list of heart data records for the stored user. loadData(page)
 * posts uid, source=0, page and access token through the base class's doHttpRequest.
 * processResponseJson turns the body into a HeartDataListBean, the type processJsonData casts to
 * before appending its items to mList and advancing the adapter's page. Each of the three response
 * paths (data, other result, failure) ends the refresh indicator and shows either the list or the
 * empty view, depending on whether mList holds anything.
 */
package com.melmerio.app.view.activity.health.lifestyle;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.yzp.BaseViewHolder;
import com.melmerio.app.common.adapter.yzp.HeartDataViewHolder;
import com.melmerio.app.common.adapter.yzp.PullToRefreshAdapter;
import com.melmerio.app.common.beans.yzp.HeartDataListBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class HeartDataActivity extends BaseUserActivity {
    private View view;
    private PullToRefreshListView lv_heart;
    private View view_empty;
    /**
     * Holds every page loaded so far; this class only appends to it, and the adapter renders
     * directly from it.
     */
    private List<HeartDataListBean.HeartData.HeartDataDetail> mList = new ArrayList<>();
    private PullToRefreshAdapter<HeartDataListBean.HeartData.HeartDataDetail> mAdapter;
    /**
     * The page last requested.
     */
    private int index;
    private List<HeartDataListBean.HeartData.HeartDataDetail> lastLoadDatas;

    @Override
    protected View initView() {
        view = View.inflate(HeartDataActivity.this, R.layout.heart_data, null);
        view_empty = view.findViewById(R.id.view_empty);
        lv_heart = (PullToRefreshListView) view.findViewById(R.id.lv_heart);
        // The adapter is built once; if initView runs again, the existing adapter and its
        // accumulated mList are attached to the newly inflated list view instead.
        if (mAdapter == null) {
            mAdapter = new PullToRefreshAdapter<HeartDataListBean.HeartData.HeartDataDetail>(mList, HeartDataActivity.this,
                    lv_heart) {

                @Override
                public BaseViewHolder setHolder() {
                    return new HeartDataViewHolder();
                }
            };
        } else {
            lv_heart.setAdapter(mAdapter);

        }
        return view;
    }

    @Override
    protected String setTitle() {
        return "心电图数据";
    }

    @Override
    public void loadData(int page) {
        index = page;
        // A missing id becomes "", which the check below uses to leave uid out of ls.
        String uid = SpTools.getString(HeartDataActivity.this, "key_user_id", "");
        RequestParams params = new RequestParams();
        // params always carries uid and token, even when they are empty; ls below adds each one
        // only when it is non-empty.
        params.add("uid", uid);
        params.add("source", "0");
        params.add("page", page + "");
        params.add("access_token", SpTools.getString(this, "key_access_token", ""));
        List<String> ls = new ArrayList<>();
        if (!uid.equals("")) {
            ls.add("uid=" + uid);
        }
        if (!SpTools.getString(this, "key_access_token", "").equals("")) {
            ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
        }

        ls.add("source=0");
        ls.add("page=" + page);
        doHttpRequest(UserServer.HEART_DATA, params, HttpUtils.HttpMethod.POST, Operation.Heart_Data,
                ls, 2);
    }

    @Override
    protected Object processResponseJson(String data, Operation operation) {
        HeartDataListBean heartDataListBean = mGson.fromJson(data, HeartDataListBean.class);
        return heartDataListBean;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        // lastLoadDatas may be null when the response has no list; both uses below handle that
        // case.
        lastLoadDatas = ((HeartDataListBean) data).getData().getList();

        // Results for every page are appended to mList here when the list is present.
        if (lastLoadDatas != null) {
            mList.addAll(lastLoadDatas);
            mAdapter.notifyDataSetChanged();
        }
        // The adapter page advances and the refresh ends even when this response brought no list.
        mAdapter.nextPage();
        mAdapter.finishRefresh();
        // A short page ends paging: 7 items gives 7 < 10 and disables pull, while exactly 10 keeps
        // it enabled for the next page.
        if (lastLoadDatas == null || lastLoadDatas.size() < 10) {
            lv_heart.setPullToRefreshEnabled(false);
        }
        // The empty view appears only when no page so far has yielded any item.
        if (mList.size() == 0) {
            lv_heart.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            lv_heart.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void requestOthers(Operation operation) {
        // A non-data result leaves mList as it is, so the list stays visible if earlier pages
        // loaded.
        if (mList.size() == 0) {
            lv_heart.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            lv_heart.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
        }
        mAdapter.finishRefresh();
    }

    @Override
    protected void failRequest(Operation operation) {
        // Same visibility rule as requestOthers, so a failed later page does not hide items
        // already shown; finishRefresh stops the pull indicator.
        if (mList.size() == 0) {
            lv_heart.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            lv_heart.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
        }
        mAdapter.finishRefresh();
    }
}
