/*
 * An activity that lists hospitals page by page in a recycler view, fed by HospitalListPresenter.
 * Tapping a row opens HospitalIntroActivity for that hospital. The presenter asks this screen to
 * add a header inflated from yuyue_new_activity when a page loads and no header is present. The
 * header's tv_yuyue opens HospitalApplyActivity with no hospital attached. The iv_flow view opens
 * YuYueListNewFragment through a plain intent.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HospitalListResp;

import java.util.ArrayList;

/**
 * Description: HospitalListFragment
 */
public class HospitalListFragment extends BaseRecycleViewActivity<HospitalListResp, HospitalListPresenter, HospitalListAdapter>
        implements HospitalListContract.IHosiptalListView {

    @Override
    public void initView(View view) {
        findViewById(R.id.iv_flow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(HospitalListFragment.this, new Intent(HospitalListFragment.this, YuYueListNewFragment.class));
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.hos_list_yuyue_activity;
    }


    @Override
    public void initPresenter() {
        mPresenter = new HospitalListPresenter(this);
    }

    @Override
    public void initAdapter() {
        // Starts with an empty list; rows are filled in later from the presenter's page results.
        mAdapter = new HospitalListAdapter(R.layout.hospital_list_item1, new ArrayList<HospitalListResp>(), this);
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        // The tapped item is cast to HospitalListResp and passed whole as the serializable extra
        // for the intro screen.
        HospitalListResp hospitalListResp = (HospitalListResp) adapter.getItem(position);
        startActivity(HospitalIntroActivity.actionToActivity(HospitalListFragment.this, hospitalListResp));
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.sub_hos);
    }

    @Override
    public int getItemDecorationType() {
        return 3;
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void getRecyleHead() {
        // Inflated against mPtrFrameLayout with attachToRoot false. This takes that parent's
        // layout params but leaves adding the view to addHeaderView.
        View view = LayoutInflater.from(HospitalListFragment.this).inflate(R.layout.yuyue_new_activity, mPtrFrameLayout, false);
        mAdapter.addHeaderView(view);
        view.findViewById(R.id.tv_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the apply flow from the intro screen, this intent carries no extra.
                IntentUtil.startActivity(HospitalListFragment.this, new Intent(HospitalListFragment.this, HospitalApplyActivity.class));
            }
        });
    }
}
