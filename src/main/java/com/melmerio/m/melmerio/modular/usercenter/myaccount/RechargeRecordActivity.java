/*
 * Shows the account's recharge records as a paged list of 10 rows per page.
 * RechargeRecordPresenter loads the pages, and RechargeRecordAdapter binds the rows into the
 * shared item_user_record layout.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.RechargeInfoResp;

import java.util.ArrayList;

/**
 * 账户余额-充值记录
 */
public class RechargeRecordActivity extends BaseRecycleViewActivity<RechargeInfoResp, RechargeRecordPresenter, RechargeRecordAdapter> implements RechargeRecordContract.IRechargeRecordView {
    @Override
    public void onAfterSetContentLayout(View contentLayoutView) {
        super.onAfterSetContentLayout(contentLayoutView);
        // Set after the base setup so that this value is the one used for paging requests.
        pagesize = 10;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new RechargeRecordPresenter(this);

    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.buy_record);
    }

    @Override
    public void initAdapter() {
        mAdapter = new RechargeRecordAdapter(R.layout.item_user_record, new ArrayList<>(), this);
    }

    //有的界面不需要分割线等情况
    @Override
    public int getItemDecorationType() {
        // The base class reads this type to choose the list decoration. This screen returns 3,
        // where the refund list returns 2.
        return 3;
    }

}
