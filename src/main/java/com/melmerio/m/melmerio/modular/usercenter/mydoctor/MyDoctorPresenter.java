/*
 * Supplies the two pages of the "my doctor" tab screen: a RelatedDocFragment for doctor type 3 and
 * another for type 1, each with a title and an icon pair. The four lists are read by position, so
 * entry 0 of each list describes the first tab and entry 1 describes the second.
 */
package com.melmerio.m.melmerio.modular.usercenter.mydoctor;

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
        ArrayList<Fragment> list = new ArrayList<>();
         // Type 3 comes first and is paired with the my_doctor_relation title; the adapter fills
         // in consultation fees only for this type.
         list.add(RelatedDocFragment.newInstance(3));
         list.add(RelatedDocFragment.newInstance(1));
        return list;
    }

    @Override
    public ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(AppHolder.getApplicationContext().getString(R.string.my_doctor_relation));
        titles.add(AppHolder.getApplicationContext().getString(R.string.my_doctor_follow));
        return titles;

    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        ArrayList<Integer> iconUnselectIds = new ArrayList<>();
        // Both tabs use the same drawable for the selected and the unselected state, so the icons
        // do not change when a tab is selected.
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
