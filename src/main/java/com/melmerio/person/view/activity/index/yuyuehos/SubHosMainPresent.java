/*
 * Supplies the tab pager's four parallel lists, indexed by tab: fragments, titles, unselected
 * icons and selected icons. Each list has exactly two entries. The titles come from
 * application-context strings. Both tabs use the same launcher drawable in both states, and the
 * fragment list holds two null entries.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;

/**
 * Description: SubHosMainPresent
 */
public class SubHosMainPresent extends BasePresenterTabPager<SubHosMainContract.ISubHosMainView> implements SubHosMainContract.ISubHosMainMainPresenter {

    public SubHosMainPresent(SubHosMainContract.ISubHosMainView iBaseView) {
        super(iBaseView);
    }


    @Override
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Two entries keep this list the same length as the titles and icon lists, which are
        // matched by index.
        fragments.add(null);
        fragments.add(null);
        return fragments;
    }

    @Override
    public ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        // Uses the application context, so the titles do not depend on the view's lifetime; index
        // 0 is the cooperation hospitals tab and index 1 the sub_hos tab.
        titles.add(AppHolder.getApplicationContext().getString(R.string.cooperation_hospitals_title));
        titles.add(AppHolder.getApplicationContext().getString(R.string.sub_hos));
        return titles;
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        ArrayList<Integer> iconUnselectIds = new ArrayList<>();
        // The same drawable is used for both tabs and for both the selected and unselected state,
        // so tabs look alike apart from their titles.
        iconUnselectIds.add(R.drawable.ic_launcher);
        iconUnselectIds.add(R.drawable.ic_launcher);
        return iconUnselectIds;
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        ArrayList<Integer> iconSelectIds = new ArrayList<>();
        iconSelectIds.add(R.drawable.ic_launcher);
        iconSelectIds.add(R.drawable.ic_launcher);
        return iconSelectIds;
    }
}
