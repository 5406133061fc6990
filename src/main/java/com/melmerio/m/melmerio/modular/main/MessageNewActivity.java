/*
 * Hosts the message centre as a tab pager. MessageNewPresent supplies the tabs and their pages;
 * this activity only provides the layout, the title and the presenter. The IBaseView callbacks
 * here do nothing.
 */
package com.melmerio.m.melmerio.modular.main;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.m.melmerio.R;

/**
 * 消息中心：消息（图文咨询、健康顾问、温馨提示、系统消息）和商城订单消息两个标签。
 * 首页右上角的消息入口和推送通知打开这里。
 */
public class MessageNewActivity extends BaseTabPagerActivity<String, MessageNewPresent> implements IBaseView<String> {

    @Override
    public int getLayoutId() {
        return R.layout.health_zs_activity;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.new_message);
    }

    @Override
    public boolean onTabSelect(int position) {
        // Returns true for every position, so no tab is treated differently.
        return true;
    }

    @Override
    public void initPresenter() {
        // mPresenter has to be assigned before the base initPresenter runs, so the base setup
        // finds it.
        mPresenter = new MessageNewPresent(this);
        super.initPresenter();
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
}
