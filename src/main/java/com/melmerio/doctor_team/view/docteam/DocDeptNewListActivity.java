/*
 * Shows doctor-team departments in a grid-style recycle list, with a search bar that opens a
 * search screen. The base BaseRecycleViewActivity calls initPresenter and initAdapter, then loads
 * data through DocDeptListPresenter. Tapping a department opens TeamDoctorListActivity with that
 * DeptResp as an extra.
 */
package com.melmerio.doctor_team.view.docteam;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.doctor_team.R;
import com.melmerio.person_comm_library.YytBussConstant;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;

import java.io.Serializable;
import java.util.ArrayList;

public class DocDeptNewListActivity extends BaseRecycleViewActivity<DeptResp,DocDeptListPresenter,DocDeptListAdapter>implements DocDeptListContract.IDoDeptListView{
    @Override
    public int getLayoutId() {
        return R.layout.doc_team_search_activity;
    }

    @Override
    public void initView(View view) {
        // mRecyclerView is created by the base activity, so this runs after it exists.
        mRecyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        findViewById(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent();
                // The target is named by a string, so this module needs no compile-time reference
                // to it. A rename or move of that class only shows up when the activity fails to
                // start.
                intent.setClassName(DocDeptNewListActivity.this, "com.melmerio.m.melmerio.modular.others.teamdocsearch.DocTeamSearchActivity");
                IntentUtil.startActivity(DocDeptNewListActivity.this,intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new DocDeptListPresenter(this);
    }

    @Override
    public void initAdapter() {
        // The adapter starts with an empty list, which the presenter's results fill later.
        mAdapter = new DocDeptListAdapter(R.layout.dept_function_item, new ArrayList<>(),this);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.doc_team);
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent =new Intent(this,TeamDoctorListActivity.class);
        // The extra is put as Serializable, so DeptResp must implement Serializable or this cast
        // throws. The receiving activity reads it under YytBussConstant.DEPTRESP.
        intent.putExtra(YytBussConstant.DEPTRESP, (Serializable) mAdapter.getData().get(position));
        IntentUtil.startActivity(this,intent);
    }

    /**
     * This and the next three integer codes are read by BaseRecycleViewActivity, which defines
     * their meaning.
     */
    @Override
    public int getLayoutManagerType() {
        return 1;
    }

    @Override
    public int getItemDecorationType() {
        return 3;
    }

    @Override
    public int getRecycleOrientation() {
        return 1;
    }

    @Override
    public int getLayoutManagerSpanCount() {
        return 3;
    }

    @Override
    public boolean isShowNoMoreView() {
        // The base activity does not add a "no more data" footer when loading ends.
        return false;
    }
}
