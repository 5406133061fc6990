/*
 * Shows the user's collected health-info items as a paged, pull-to-refresh list and lets them open
 * or cancel each one. The adapter reports row taps and cancel requests back here; a cancel goes to
 * the presenter, which calls cancelCollectSuccess so the row is removed locally instead of
 * reloading the list. Every resume triggers a full refresh. Tapping a row packs the item's link
 * and titles into a Bundle and starts HealthInfoDetailActivity.
 */
package com.melmerio.person.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoCollectBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends BaseRecycleViewFragment<HealthinfoCollectBean, MyCollectPresenter, MyCollectAdapter> implements MyCollectContract.IMyCollectView {


    @Override
    public String getToolBarTitle() {
        return getString(R.string.my_collect);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initAdapter() {


        // The adapter starts with an empty list and gets mPtrFrameLayout as its parent view. The
        // status the adapter passes to cancelCollect1 is dropped, and the request always sends
        // "2".
        mAdapter = new MyCollectAdapter(R.layout.my_collect_swip_layout, new ArrayList<HealthinfoCollectBean>(), mPtrFrameLayout, getActivity(), new MyCollectAdapter.OnCollectListener() {
            @Override
            public void onItem(int i) {
                onItemClick(i);
            }


            @Override
            public void cancelCollect1(int position, String id, String status) {
                cancelCollect(position, id, "2");
            }

        });

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again each time the fragment returns to the foreground, so it
        // reflects changes made on other screens.
        doRefresh();
    }

    @Override
    public void initRefreshView(View view) {
        // Set before the superclass call so that the call already sees a page size of 10.
        pagesize = 10;
        super.initRefreshView(view);
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyCollectPresenter(this);
    }



    @Override
    public void showLoadNoDataView() {
        this.setNoDataView(R.drawable.icon_collection_healthinfo, getString(R.string.noCollectHealthInfo));
        mAdapter.loadComplete();
    }

    @Override
    public void cancelCollect(int position, String id, String status) {
        mPresenter.cancelCollect(position, id, status);
    }

    @Override
    public void cancelCollectSuccess(int position) {
        ToastUtil.shortShow("删除成功");
        // Only the local row is removed. When it was the last one, the empty-state image and text
        // take its place.
        mAdapter.remove(position);
        if (mAdapter.getData().size() == 0) {
            showLoadNoDataView();
        }
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Positions arriving here are one past the data index, so position 1 reads item 0.
        // Integer.parseInt throws if topics_id is null or not numeric.
        int topics = Integer.parseInt(mAdapter.getData().get(position - 1).getTopics_id());
        if (topics > 0) {
            // Only a positive topics_id adds a "topics_id" entry to the extras. Zero or a negative
            // value leaves the entry out.
            bundle.putString("topics_id","资讯详情");
        }
        bundle.putString("type", "CollectHealthInfoFragment");
        bundle.putString("healthtitle", "资讯详情");
        bundle.putString("healthdata", mAdapter.getData().get(position - 1).getLink());
        Intent intent = new Intent(getContext(), HealthInfoDetailActivity.class);
        intent.putExtras(bundle);
        IntentUtil.startActivity(getContext(), intent);
    }

    @Override
    public void loadSuccess(List<HealthinfoCollectBean> bean) {
        super.loadSuccess(bean);
    }


}
