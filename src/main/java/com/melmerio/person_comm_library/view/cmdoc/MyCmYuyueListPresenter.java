/*
 * Gives the booking tab host three parallel lists: fragments, titles, and icons in selected and
 * unselected forms. Index n in each list describes the same tab, so adding a tab means adding an
 * entry in all four methods.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;

import java.util.ArrayList;

public class MyCmYuyueListPresenter extends BasePresenterTabPager<MyCmYuyueListContract.IMyCmYuyueListView> implements MyCmYuyueListContract.IMyCmYuyueListPresenter {

    public MyCmYuyueListPresenter(MyCmYuyueListContract.IMyCmYuyueListView iBaseView) {
        super(iBaseView);
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        // State 2 is the adapter state that can show the video button and 0 is unpaid. -1 has no
        // adapter label and is used for the first tab.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // 全部
          fragments.add(MyCmYuyueFragment.InstantFragment(-1));
        // 待视频
        fragments.add(MyCmYuyueFragment.InstantFragment(2));
        // 待付款
        fragments.add(MyCmYuyueFragment.InstantFragment(0));
        return fragments;
    }

    @Override
    public ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        // Kept in the same order as getFragment, three entries.
        titles.add(AppHolder.getApplicationContext().getString(R.string.all_yuyue));
        titles.add(AppHolder.getApplicationContext().getString(R.string.wait_video));
        titles.add(AppHolder.getApplicationContext().getString(R.string.wait_pay_video));
        return titles;
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        ArrayList<Integer> iconUnselectIds = new ArrayList<>();
        // One entry per tab, with the same drawable used for both the selected and unselected
        // icons.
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
