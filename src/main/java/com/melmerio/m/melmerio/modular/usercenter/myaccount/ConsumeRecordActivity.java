/*
 * Shows the account's consumption records as a paged list. The base recycler activity drives
 * paging, ConsumeRecordPresenter fetches each page, and ConsumeRecordAdapter binds each row.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.ConsumeInfoResp;

import java.util.ArrayList;

/**
 * 账户余额-消费记录
 */
public class ConsumeRecordActivity extends BaseRecycleViewActivity<ConsumeInfoResp, ConsumeRecordPresenter, ConsumeRecordAdapter> implements ConsumeRecordContract.IConsumeRecordView {
    @Override
    public void initView(View view) {

    }

    @Override
    public void onAfterSetContentLayout(View contentLayoutView) {
        super.onAfterSetContentLayout(contentLayoutView);
        // The page size is set after the super call so the base setup runs first. This screen asks
        // for 30 rows per page.
        pagesize = 30;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ConsumeRecordPresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.use_record);
    }

    @Override
    public void initAdapter() {
        // The adapter starts with an empty list, and rows come from the pages that are loaded.
        mAdapter = new ConsumeRecordAdapter(R.layout.item_user_record, new ArrayList<>(), this);

    }
}
