/*
 * A two-tab pager screen whose tabs, titles and icons come from SubHosMainPresent. Swipe-back is
 * allowed only while the first tab is showing.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.view.MotionEvent;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

/**
 * 描述：预约医院主页
 */

public class SubHosMainActivity extends BaseTabPagerActivity<BaseResp, SubHosMainPresent> implements SubHosMainContract.ISubHosMainView {

    @Override
    public int getLayoutId() {
        return R.layout.diagnose_records_main_activity;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public boolean onTabSelect(int position) {
        return true;
    }


    @Override
    public String getToolBarTitle() {
        return getString(R.string.sub_hos);
    }

    @Override
    public void initPresenter() {
        // mPresenter is assigned before super.initPresenter(), so the base call runs with it
        // already set.
        mPresenter = new SubHosMainPresent(this);
        super.initPresenter();
    }

    @Override
    public void loadSuccess(BaseResp voidBaseResp) {

    }

    @Override
    public void loadFail(String msg) {

    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Re-evaluated on every touch before dispatch, so the swipe-back setting follows page
        // changes; the first page enables it and any other page disables it.
        if (mViewPager.getCurrentItem() == 0) {
            setSwipeBackEnable(true);
        } else {
            setSwipeBackEnable(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
