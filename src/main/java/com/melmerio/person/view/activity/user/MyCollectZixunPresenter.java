/*
 * Supplies the collection tab pager with its pages. The fragments, titles and both icon lists are
 * parallel lists indexed by tab, and each must hold exactly two entries in the same order.
 */
package com.melmerio.person.view.activity.user;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;

public class MyCollectZixunPresenter extends BasePresenterTabPager<MyCollectZixunContract.IMyCollectZixunView> implements MyCollectZixunContract.IMyCollectZixunPresenter {
    public MyCollectZixunPresenter(MyCollectZixunContract.IMyCollectZixunView iBaseView) {
        super(iBaseView);
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        // Each call builds new fragment instances: the health-info collection list first, then the
        // collected topic list.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new MyCollectFragment());
        mFragments.add(new MyTalkFragment());

        return mFragments;
    }

    @Override
    public ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        // The order must match getFragment: index 0 is the health-info list and index 1 is the
        // topic list.
        titles.add("健康资讯");
        titles.add("热门话题");
        return titles;
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        ArrayList<Integer> mIconUnselectIds = new ArrayList<>();
        // One entry per tab. Both tabs use the same drawable, selected or not.
        mIconUnselectIds.add(R.drawable.ic_launcher);
        mIconUnselectIds.add(R.drawable.ic_launcher);


        return mIconUnselectIds;
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        ArrayList<Integer> mIconSelectIds = new ArrayList<>();
        mIconSelectIds.add(R.drawable.ic_launcher);
        mIconSelectIds.add(R.drawable.ic_launcher);
        return mIconSelectIds;
    }
}
