/*
 * Shows the user's order messages as a paged list and marks them read when the view is set up. A
 * tapped order opens in the mall web page, with the user's id and mobile number added to its link.
 */
package com.melmerio.m.melmerio.modular.message;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.common.MallWebAcivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.yzp.MsgMyOrderBean;

import java.util.ArrayList;

/**
 * 我的订单
 */

public class MsgMyOrderListFragment extends BaseRecycleViewFragment<MsgMyOrderBean, MsgMyOrderListPresenter, MsgMyOrderListAdapter> implements MsgMyOrderListContract.IMsgMyOrderListView {

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_msg_my_order);
    }

    @Override
    public void initView(View view) {
        // Passes "2" then "1", where the health screen passes "2" and "3".
        mPresenter.setMsgRead("2","1");
    }

    @Override
    public void initPresenter() {
        mPresenter = new MsgMyOrderListPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new MsgMyOrderListAdapter(R.layout.msg_my_order_item, new ArrayList<>(),getContext());
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        // The query parameters are appended with "&", so the order link is expected to carry a
        // query already. For example, link "P?id=5", uid "7" and mobile "M" give
        // "P?id=5&uid=7&mobile=M".
        String url = mAdapter.getItem(position).getOrder_link() + "&uid=" + PersonAppHolder.CacheData.getUid()+"&mobile="+PersonAppHolder.CacheData.getUserInfoResp().getMobile();
        LogUtil.e("=======WEBMALL",url);
        IntentUtil.startActivity(getActivity(), MallWebAcivity.actionToActivity(getActivity(), "\u5065\u5eb7\u5546\u57ce", url));
    }

    @Override
    public void showLoadNoDataView() {
        setNoDataView(R.mipmap.mult_no_data_icon, getString(R.string.no_record_data));
        // loadComplete is called after the empty view is set, which ends the adapter's load-more.
        mAdapter.loadComplete();
    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }

}
