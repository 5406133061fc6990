/*
 * Lists the ECG reports by handing a HealthEcgReportListPresenter and a HealthEcgReportListAdapter
 * to BaseRecycleViewActivity through its initPresenter and initAdapter hooks.
 */
package com.melmerio.m.melmerio.modular.ecg;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HealthEcgReportResp;

import java.util.ArrayList;

/**
 * Describe:心电评估列表
 */
public class HealthEcgReportListActivity extends BaseRecycleViewActivity<HealthEcgReportResp, HealthEcgReportListPresenter, HealthEcgReportListAdapter> implements HealthEcgReportListContract.IHealthEcgReportListView {

    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {
        // Passes this activity as the view that the presenter reports its list to.
        mPresenter = new HealthEcgReportListPresenter(this);
    }


    @Override
    public void initAdapter() {
        // Starts with an empty list. Rows use the health_ecg_report_item layout.
        mAdapter = new HealthEcgReportListAdapter(R.layout.health_ecg_report_item, new ArrayList<HealthEcgReportResp>());
    }

    @Override
    public String getToolBarTitle() {
        return "心电评估列表";
    }
}
