/*
 * Presents consultation records as five swipeable tabs. initView builds an ordered list of title
 * and fragment pairs and feeds it to the nested TabAdapter through the child fragment manager. It
 * then links the TabLayout to the ViewPager so the tab titles come from getPageTitle. Each
 * selected tab is reported to TCAgent as an event named after the tab's text. The remaining
 * BaseFragment callbacks are empty.
 */
package com.melmerio.m.melmerio.modular.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseFragment;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.home.healthrecord.FaceToFaceRecipeFragment;
import com.melmerio.m.melmerio.modular.home.healthrecord.FreeAdviseFragment;
import com.melmerio.m.melmerio.modular.home.healthrecord.VideoArchivesFragment;
import com.melmerio.m.melmerio.modular.home.healthrecord.WordArchivesFragment;

import java.util.ArrayList;
import java.util.List;

public class InquiryRecordFragment extends BaseFragment {

    /**
     * An inner class, so it reads the enclosing fragment's mPairList directly. Page order and tab
     * order follow that list's order.
     */
    public class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mPairList.get(position).second;
        }

        @Override
        public int getCount() {
            // Returns 0 pages while mPairList is still null before initView.
            return mPairList == null ? 0 : mPairList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mPairList.get(position).first;
        }
    }

    /**
     * Each pair holds a tab title and the fragment for that page, both created once in initView.
     */
    List<Pair<String, BaseRecycleViewFragment>> mPairList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interrogation_records;
    }

    @Override
    public void initView(View view) {
        mPairList = new ArrayList<>();
        TabLayout tabLayout = (TabLayout) findView(R.id.tab_health_msg);
        ViewPager viewPager = (ViewPager) findView(R.id.comm_vp2);

        // The first two tabs both use VideoArchivesFragment and differ only in the string passed
        // to newInstall.
        mPairList.add(new Pair<>("网络视频问诊", VideoArchivesFragment.newInstall("3")));
        mPairList.add(new Pair<>("专家视频问诊", VideoArchivesFragment.newInstall("1")));
        mPairList.add(new Pair<>("图文问诊", new WordArchivesFragment()));
        mPairList.add(new Pair<>("面对面问诊", new FaceToFaceRecipeFragment()));
        mPairList.add(new Pair<>("免费咨询", new FreeAdviseFragment()));
        // The child fragment manager is used because these pages are nested inside this fragment.
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager comes after setAdapter, so the tabs are built from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Concatenating with "" turns the tab's CharSequence text into the event name
                // string, and a null text becomes "null".
                TCAgent.onEvent(getActivity(),  tab.getText()+"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object obj) {

    }

    @Override
    public void loadFail(String msg) {

    }
}
