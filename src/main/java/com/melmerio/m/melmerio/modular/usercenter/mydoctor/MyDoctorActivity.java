/*
 * Hosts the tabbed "my doctor" screen, taking its pages, titles and icons from MyDoctorPresenter
 * and giving the toolbar the my_doctor string.
 */
package com.melmerio.m.melmerio.modular.usercenter.mydoctor;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.melmerio.m.melmerio.R;

/**
 * 类说明：我的医生
 */

public class MyDoctorActivity extends BaseTabPagerActivity<String,MyDoctorPresenter> implements MyDoctorContract.IMyDoctorView {

    @Override
    public int getLayoutId() {
        return R.layout.my_doctor_activity;
    }

    @Override
    public void initView(View contentView) {}

    @Override
    public void initPresenter() {
        // The presenter is created before the base call, so it is already set when the base
        // implementation runs.
        mPresenter = new MyDoctorPresenter(this);
        super.initPresenter();
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.my_doctor);
    }

    @Override
    public void onAfterSetContentLayout(View contentV) {
        super.onAfterSetContentLayout(contentV);
    }

    @Override
    public boolean onTabSelect(int position) {
        // Returning true for every position accepts each tab selection.
        return true;
    }

    @Override
    public void loadSuccess(String s) {

    }


    @Override
    public void loadFail(String errMsg) {

    }
}
