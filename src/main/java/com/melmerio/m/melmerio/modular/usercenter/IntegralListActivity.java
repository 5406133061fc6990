/*
 * Points-history screen built on a paging recycler-view base activity. It creates an empty
 * IntegralListAdapter for the row layout and an IntegralListPresenter bound to itself; the
 * presenter fetches the pages. When there is nothing to show, showLoadNoDataView sets the
 * no-points icon and message, and isShowNoMoreView returns false.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.IntegralListResp;

import java.util.ArrayList;

public class IntegralListActivity extends BaseRecycleViewActivity<IntegralListResp,IntegralListPresenter,IntegralListAdapter> implements IntegralListContract.IIntegralListView{

    @Override
    public void initAdapter() {
        // Passing this activity as the Context lets the adapter read its color resources in
        // convert.
        mAdapter = new IntegralListAdapter(R.layout.integral_item_layout,new ArrayList<IntegralListResp>(),this);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new IntegralListPresenter(this);
    }

    @Override
    public boolean isShowNoMoreView( ) {
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return "积分明细";
    }
    @Override
    public void showLoadNoDataView( ) {
        setNoDataView(R.mipmap.no_integral_icon,"暂无积分记录");
    }
    @Override
    public boolean isHasNoDataIcon( ) {
        return true;
    }
}
