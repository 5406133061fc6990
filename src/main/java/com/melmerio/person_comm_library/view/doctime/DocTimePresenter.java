/*
 * Supplies the tab pager base with four parallel lists of seven entries each: fragments, titles,
 * unselected icons and selected icons. Every list is indexed Monday=0 through Sunday=6. That
 * position must line up with the day switch in DocRecpTimePresenter and with the today-tab
 * calculation in DocTimeActivity. The doctor id and flag are read from the view, so the activity
 * must already have taken them from its intent when getFragment runs.
 */
package com.melmerio.person_comm_library.view.doctime;

import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.person_comm_library.R;

import java.util.ArrayList;

public class DocTimePresenter extends BasePresenterTabPager<DocTimeContract.IHealthRecordView> implements DocTimeContract.IHealthRecordPresenter {

    public DocTimePresenter(DocTimeContract.IHealthRecordView iBaseView) {
        super(iBaseView);
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        // These values are read once and shared by all seven fragments; only the day index differs
        // between them.
        String id = getIBaseView().getDoctorId();
        boolean from = getIBaseView().getFrom();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment's day argument equals its list position, so tab position and rota weekday
        // stay the same number.
        fragments.add(DocRecpTimeFragment.newInstance(0, id, from));
        fragments.add(DocRecpTimeFragment.newInstance(1, id, from));
        fragments.add(DocRecpTimeFragment.newInstance(2, id, from));
        fragments.add(DocRecpTimeFragment.newInstance(3, id, from));
        fragments.add(DocRecpTimeFragment.newInstance(4, id, from));
        fragments.add(DocRecpTimeFragment.newInstance(5, id, from));
        fragments.add(DocRecpTimeFragment.newInstance(6, id, from));

        return fragments;
    }

    @Override
    public ArrayList<String> getTitles() {
        // This needs the view's context to be available to resolve the string resources.
        Resources resources = getIBaseView().getContext().getResources();
        ArrayList<String> titles = new ArrayList<>();
        // The title order must stay Monday-first to match the fragment positions above.
        titles.add(resources.getString(R.string.mon));
        titles.add(resources.getString(R.string.tues));
        titles.add(resources.getString(R.string.wed));
        titles.add(resources.getString(R.string.thus));
        titles.add(resources.getString(R.string.fri));
        titles.add(resources.getString(R.string.sat));
        titles.add(resources.getString(R.string.sun));
        return titles;
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        // This holds one entry per tab, seven in all, with the same drawable used for every entry.
        ArrayList<Integer> iconUnselectIds = new ArrayList<>();
        iconUnselectIds.add(R.drawable.ic_launcher);
        iconUnselectIds.add(R.drawable.ic_launcher);
        iconUnselectIds.add(R.drawable.ic_launcher);
        iconUnselectIds.add(R.drawable.ic_launcher);
        iconUnselectIds.add(R.drawable.ic_launcher);
        iconUnselectIds.add(R.drawable.ic_launcher);
        iconUnselectIds.add(R.drawable.ic_launcher);
        return iconUnselectIds;
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        // The selected icons use the same drawable as the unselected ones, so selecting a tab does
        // not change its icon.
        ArrayList<Integer> iconSelectIds = new ArrayList<>();
        iconSelectIds.add(R.drawable.ic_launcher);
        iconSelectIds.add(R.drawable.ic_launcher);
        iconSelectIds.add(R.drawable.ic_launcher);
        iconSelectIds.add(R.drawable.ic_launcher);
        iconSelectIds.add(R.drawable.ic_launcher);
        iconSelectIds.add(R.drawable.ic_launcher);
        iconSelectIds.add(R.drawable.ic_launcher);
        return iconSelectIds;
    }
}
