/*
 * Bare test screen that inflates the team document detail layout and leaves every view, presenter
 * and load callback empty. It turns off both the swipe layout and the toolbar, and reports the
 * translucent color resource as its primary color.
 */
package com.melmerio.person.view;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;

public class TestBarActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.team_doc_detail_activity;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object result) {

    }

    @Override
    public void loadFail(String msg) {

    }

    /**
     * Both flags return false, so the base activity gets neither a swipe layout nor a toolbar
     * here.
     */
    @Override
    public boolean isSetSwipeLayout() {
        return false;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public int getColorPrimary() {

        return AppHolder.getApplicationContext().getResources().getColor(R.color.translucent);
    }
}
