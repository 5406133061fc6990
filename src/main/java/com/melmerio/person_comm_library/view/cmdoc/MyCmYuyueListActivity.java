/*
 * Hosts the booking tabs and takes their fragments, titles and icons from MyCmYuyueListPresenter.
 * It tints the status bar and the title bar with chinese_medicine_color. The tab and pager wiring
 * comes from BaseTabPagerActivity.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;

/**
 * 中医预约列表
 */
public class MyCmYuyueListActivity extends BaseTabPagerActivity<String, MyCmYuyueListPresenter> implements MyCmYuyueListContract.IMyCmYuyueListView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_cm_yuyue_activity;
    }

    @Override
    public String getToolBarTitle() {
        return "我的预约";
    }

    @Override
    public void initPresenter() {
        // mPresenter is assigned before super.initPresenter is called, so it is already set when
        // the base method runs.
        mPresenter = new MyCmYuyueListPresenter(this);
        super.initPresenter();
    }

    @Override
    public boolean onTabSelect(int position) {
        return true;
    }

    @Override
    public void initView(View view) {
        mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
    }

    @Override
    public void loadSuccess(String result) {

    }

    @Override
    public void loadFail(String msg) {

    }
}
