/*
 * Tab-pager screen for the user's collections, titled 我的收藏. Its tabs, their fragments and their
 * icons all come from MyCollectZixunPresenter.
 */
package com.melmerio.person.view.activity.user;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.melmerio.m.melmerio.R;

/**
 * Description: 我的收藏
 */
public class MyCollectZixunActivity extends BaseTabPagerActivity<String, MyCollectZixunPresenter> implements MyCollectZixunContract.IMyCollectZixunView {

    @Override
    public int getLayoutId() {
        return R.layout.doc_time_activity;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        // The presenter is assigned before super.initPresenter(), so the base class finds it
        // already set.
        mPresenter = new MyCollectZixunPresenter(this);
        super.initPresenter();
    }


    @Override
    public boolean onTabSelect(int position) {
        // Returns true for every tab position.
        return true;
    }

    @Override
    public String getToolBarTitle() {
        return "我的收藏";
    }
}
