/*
 * Supplies the three parallel lists that the tab-pager base presenter uses to build the health
 * record screen: one page fragment, one title and two icon ids per tab. The lists line up by
 * index, so the first entry of each belongs to the health info tab, the second to the history tab
 * and the third to the body check tab.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;

public class HealthRecordPresenter extends BasePresenterTabPager<HealthRecordContract.IHealthRecordView> implements HealthRecordContract.IHealthRecordPresenter {
    public HealthRecordPresenter(HealthRecordContract.IHealthRecordView iBaseView) {
        super(iBaseView);
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        // Each fragment gets a key string that picks its section; the keys are used exactly as
        // written, so they must match what HealthRecordItemFragment expects.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(HealthRecordItemFragment.newInstance("health_info"));
        fragments.add(HealthRecordItemFragment.newInstance("hostory_info"));
        fragments.add(HealthRecordItemFragment.newInstance("body_check_info"));
        return fragments;
    }

    @Override
    public ArrayList<String> getTitles() {
        // Titles come from the application context, so this works without an activity; the order
        // must match getFragment.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(AppHolder.getApplicationContext().getString(R.string.health_info));
        titles.add(AppHolder.getApplicationContext().getString(R.string.history_info));
        titles.add(AppHolder.getApplicationContext().getString(R.string.body_check_info));
        return titles;
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        // Every tab uses the same drawable in both states, so the selected and unselected icons
        // look identical.
        ArrayList<Integer> iconUnselectIds = new ArrayList<>();
        iconUnselectIds.add(R.drawable.ic_launcher);
        iconUnselectIds.add(R.drawable.ic_launcher);
        iconUnselectIds.add(R.drawable.ic_launcher);
        return iconUnselectIds;
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        ArrayList<Integer> iconSelectIds = new ArrayList<>();
        iconSelectIds.add(R.drawable.ic_launcher);
        iconSelectIds.add(R.drawable.ic_launcher);
        iconSelectIds.add(R.drawable.ic_launcher);
        return iconSelectIds;
    }
}
