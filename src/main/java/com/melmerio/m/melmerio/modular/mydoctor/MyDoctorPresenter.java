/*
 * Supplies a two-tab pager with its pages, titles and icons through the hooks of a tab-pager base
 * presenter. Each of the four lists is built fresh on every call, and they are read by position.
 * Position 0 is a related-doctor list of type 3 and position 1 is one of type 1. All four lists
 * must therefore keep the same length and order.
 */
package com.melmerio.m.melmerio.modular.mydoctor;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;

public class MyDoctorPresenter extends BasePresenterTabPager<MyDoctorContract.IMyDoctorView> implements MyDoctorContract.IMyDoctorPresenter {

    public MyDoctorPresenter(MyDoctorContract.IMyDoctorView iBaseView) {
        super(iBaseView);
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        ArrayList mFragments = new ArrayList();
        // Type 3 is also the type RelatedDocFragment falls back to when its arguments carry none.
        mFragments.add(RelatedDocFragment.newInstance(3));
        mFragments.add(RelatedDocFragment.newInstance(1));
        return mFragments;
    }

    @Override
    public ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        // Titles are read from the application context, so no view or activity has to be alive
        // when this is called.
        titles.add(AppHolder.getApplicationContext().getString(R.string.my_doctor_relation));
        titles.add(AppHolder.getApplicationContext().getString(R.string.my_doctor_follow));
        return titles;
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        ArrayList<Integer> unselectIdsList = new ArrayList<>();
        // Both tabs show the same launcher drawable whether selected or not.
        unselectIdsList.add(R.drawable.ic_launcher);
        unselectIdsList.add(R.drawable.ic_launcher);
        return unselectIdsList;
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        ArrayList<Integer> selectIdsList = new ArrayList<Integer>();
        selectIdsList.add(R.drawable.ic_launcher);
        selectIdsList.add(R.drawable.ic_launcher);
        return selectIdsList;
    }
}
