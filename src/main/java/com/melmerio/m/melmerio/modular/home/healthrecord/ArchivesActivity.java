/*
 * Hosts a tabbed pager screen whose pages, titles and icons come from ArchivesPresenter through
 * the BaseTabPagerActivity hooks. The activity itself supplies only the title, the layout and the
 * pager view, and it accepts a selection on every tab.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.igoodstore.quicklibrary.comm.view.NoScrollViewPager;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

/**
 * 档案页面
 */
public class ArchivesActivity extends BaseTabPagerActivity<BaseResp,
        ArchivesPresenter> implements ArchivesContract.IArchivesView {

    @Override
    public String getToolBarTitle() {
        return getString(R.string.diagnoseinfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interrogation_records;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public boolean hasViewPagerView() {
        return false;
    }

    @Override
    public boolean onTabSelect(int position) {
        // Returning true for every position accepts each tab selection.
        return true;
    }

    @Override
    public void initViewTab() {
        super.initViewTab();
        // Runs after the base tab setup, then points mViewPager at the comm_vp2 view, which must
        // be a NoScrollViewPager in the layout for the cast to succeed.
        mViewPager = (NoScrollViewPager) findViewById(R.id.comm_vp2);
    }

    @Override
    public void initPresenter() {
        // mPresenter is assigned first, so it is already set when the base implementation runs.
        mPresenter = new ArchivesPresenter(this);

        super.initPresenter();
    }

    @Override
    public void loadSuccess(BaseResp baseResp) {

    }

    @Override
    public void loadFail(String msg) {

    }
}
