/*
 * Serves a caller-supplied list of guide-page fragments to a pager, one fragment per page in list
 * order.
 */
package com.melmerio.person.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 引导页适配器，每页一个 Fragment
 */
public class GuidePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public GuidePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list itself is kept, not a copy, so the page count and the pages follow
        // that list.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
