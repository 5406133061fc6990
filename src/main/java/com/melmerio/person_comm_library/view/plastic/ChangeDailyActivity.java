/*
 * Shows a paged list of case entries on a recycler screen built on a shared base activity, with a
 * presenter that loads pages and an adapter that draws rows. The two intent extras read after the
 * layout is set are kept as the code and document id, and the presenter reads them back through
 * getCode and getDocId on each page request. Tapping a row opens a multi-load page for that
 * entry's URL.
 */
package com.melmerio.person_comm_library.view.plastic;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.view.MultLoadActivity;

import java.util.ArrayList;

public class ChangeDailyActivity extends BaseRecycleViewActivity<PlasticItemResp.CaseListBean,ChangeDailyPresenter,ChangeDailyAdapter> implements ChangeDailyContract.IChangeDailyView {
    /**
     * Both start as empty strings, and getString with an empty default keeps them non-null even
     * when no extras or null extras were passed.
     */
    private String mCode = "";
    private String mDoc_id = "";

    @Override
    public void onAfterSetContentLayout(View view) {
        super.onAfterSetContentLayout(view);
        // Sets the inherited page size to ten rows per page.
        pagesize = 10;
        Bundle bundle=getIntent().getExtras();
        if (bundle != null) {
            mCode = bundle.getString("linsi_content", "");
            mDoc_id = bundle.getString("linsi_data", "");
        }
    }

    @Override
    public void initAdapter() {
        mAdapter=new ChangeDailyAdapter(R.layout.change_daily_item,new ArrayList());
    }



    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {
        mPresenter=new ChangeDailyPresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return "蜕变日记";
    }

    @Override
    public String getMultTitle() {
        return "医疗美容-蜕变日记";
    }

    @Override
    public int getItemDecorationType() {
        return 3;
    }


    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        // The position indexes the adapter's current data list, so it must match the row that was
        // tapped.
        PlasticItemResp.CaseListBean caseListBean= mAdapter.getData().get(position);
        IntentUtil.startActivity(this,MultLoadActivity.actionToActivity(true,this
                ,caseListBean.getCat_name(),caseListBean.getUrl(),"医疗美容-蜕变详情"));
    }

    @Override
    public String getDocId() {
        return mDoc_id;
    }

    @Override
    public String getCode() {
        return mCode;
    }
}
