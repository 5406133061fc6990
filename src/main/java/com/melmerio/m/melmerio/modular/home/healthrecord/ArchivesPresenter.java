/*
 * Supplies the five pages of the archive tab pager together with their titles and their unselected
 * and selected icon ids. The four lists are read by index, so entry i of each list belongs to the
 * same tab. All four must keep five entries in the same order.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;

/**
 * 档案页面控制器
 */
public class ArchivesPresenter extends BasePresenterTabPager<ArchivesContract.IArchivesView> {

    public ArchivesPresenter(ArchivesContract.IArchivesView iBaseView) {
        super(iBaseView);
    }

    @Override
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragList = new ArrayList<>();
        fragList.add(new FreeAdviseFragment());

        // Both video tabs use the same fragment class and differ only in the string argument: "3"
        // backs the second tab and "1" the third.
        fragList.add(VideoArchivesFragment.newInstall("3"));
        fragList.add(VideoArchivesFragment.newInstall("1"));
        fragList.add(new WordArchivesFragment());
        fragList.add(new FaceToFaceRecipeFragment());

        return fragList;
    }

    @Override
    public ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<>();
        // Titles follow the fragment order above. The first three are literal strings, and the
        // last two are read from resources through the application context.
        titles.add("免费咨询");
        titles.add("网络视频问诊");
        titles.add("专家视频问诊");
        titles.add(AppHolder.getApplicationContext().getResources().getString(R.string.tuwen_diagnose));
        titles.add(AppHolder.getApplicationContext().getResources().getString(R.string.face_to_face));

        return titles;
    }

    @Override
    public ArrayList<Integer> getIconUnselectIds() {
        ArrayList<Integer> iconIds = new ArrayList<>();

        // There is one zero per tab, five in all, and the selected-icon list below has the same
        // shape.
        iconIds.add(0);
        iconIds.add(0);
        iconIds.add(0);
        iconIds.add(0);
        iconIds.add(0);

        return iconIds;
    }

    @Override
    public ArrayList<Integer> getIconSelectIds() {
        ArrayList<Integer> iconSelectIds = new ArrayList<>();

        iconSelectIds.add(0);
        iconSelectIds.add(0);
        iconSelectIds.add(0);
        iconSelectIds.add(0);
        iconSelectIds.add(0);

        return iconSelectIds;
    }
}
