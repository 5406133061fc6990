/*
 * Shows one paged order list as a tab page. Its order type is stored in its arguments, passed to
 * the adapter, and read back by the presenter for each page request. It also reloads after a
 * login-success event.
 */
package com.melmerio.person.view.activity.index.myorder;

import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;
import com.melmerio.person_comm_library.model.event.MsgEventLoginSuccReresh;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailFragment extends BaseRecycleViewFragment<OrderResp, MyOrderDetailPresenter, MyOrderDeatilAdapter> implements MyOrderDetailContract.IMyOrderDetailView {

    /**
     * The type is kept in the arguments bundle so it stays with the fragment when the system
     * recreates it. getConsultType reads it back.
     */
    public static MyOrderDetailFragment newInstance(String consult_type) {
        Bundle args = new Bundle();
        args.putString("linsi_content_1", consult_type);
        MyOrderDetailFragment fragment = new MyOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getConsultType() {
        Bundle arguments = getArguments();
        // Falls back to "0" when there are no arguments or the key is absent.
        return arguments != null ? arguments.getString("linsi_content_1", "0") : "0";
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyOrderDetailPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new MyOrderDeatilAdapter(R.layout.order_list_item, new ArrayList<OrderResp>(), getActivity(), getConsultType());
    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }

    /**
     * Runs on the main thread when a login-success event is posted and reloads the list through
     * doAuthRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventReresh(MsgEventLoginSuccReresh msg) {
        doAuthRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
