/*
 * Lists check reports in a recycler view and opens a report's detail page in a web view when it is
 * tapped. initView reads the intent's type extra, and CheckReportPresenter reads it back through
 * getMedicalProject so that it is sent with each page request.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.modular.webview.H5WebViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person_comm_library.model.bean.healthinfo.CheckReportBean;

/**
 * Description: <健康检测报告><br>
 */
public class CheckReportActivity extends BaseRecycleViewActivity<
        CheckReportBean.DataBean.CheckReport, CheckReportPresenter, CheckReportAdapter>
        implements CheckReportContract.ICheckReportView {

    /**
     * Holds the intent's type extra. It stays 0 when the intent has no extras or no type key.
     */
    private int medical_project;

    @Override
    public String getToolBarTitle() {
        return getResources().getString(R.string.test_report);
    }

    @Override
    public void initAdapter() {
        mAdapter = new CheckReportAdapter(R.layout.item_check_report);
    }

    @Override
    public void initView(View view) {
        Bundle b;
        if (null != (b = getIntent().getExtras())) {
            medical_project = b.getInt("type");
        }
        // When the screen is opened from a notification, the stored unread count under system_msg
        // drops by one, and a system_msg2 update broadcast is sent. Because the change happens
        // only when the count is above zero, the count never goes below zero.
        boolean from_noti = getIntent().getBooleanExtra("from_noti", false);
        if (from_noti) {
            int unread = ShowMsgListDBController.getInstance(this).getUnreadCount("system_msg");

            if (unread > 0) {
                ShowMsgListDBController.getInstance(this).setCount("system_msg", unread - 1);
                Intent i = new Intent();
                i.setAction("system_msg2 update");
                sendBroadcast(i);
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new CheckReportPresenter(this);
    }

    @Override
    public int getMedicalProject() {
        return medical_project;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped row's detail link in H5WebViewActivity under the detail title.
        String url = mAdapter.getItem(position).getDetail_link();
        startActivity(H5WebViewActivity.actionToActivity(this, getResources().getString(R.string.test_report_detail), url));
    }
}
