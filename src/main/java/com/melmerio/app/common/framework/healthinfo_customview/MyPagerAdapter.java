/*
 * Turns the health-info category list into pages: page i is a HealthinfoFragment built from
 * position i and that category's tag id, and its title is that category's title.
 */
package com.melmerio.app.common.framework.healthinfo_customview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melmerio.app.common.beans.bean.healthinfo.NewHealthInfo;
import com.melmerio.app.view.fragment.HealthinfoFragment;

/**
 * 健康资讯的分页：每个分类一页（HealthinfoFragment），页标题为分类名
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private final NewHealthInfo healthInfo;

    public MyPagerAdapter(FragmentManager fm, NewHealthInfo healthInfo) {
        super(fm);
        this.healthInfo = healthInfo;
    }

    @Override
    public Fragment getItem(int position) {
        return HealthinfoFragment.newInstance(position, healthInfo.getData().get(position).getTag_id());
    }

    @Override
    public int getCount() {
        // A null data list gives zero pages, so getItem and getPageTitle are never asked for a
        // position; both of them index the list directly.
        return healthInfo.getData() == null ? 0 : healthInfo.getData().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return healthInfo.getData().get(position).getTitle();
    }
}
