/*
 * Shows health-information categories as tabs over a ViewPager, with a HealthinfoFragment in each
 * tab. HealthMsgPresenter fetches the category list when the view is set up and when the reload
 * button is pressed. loadSuccess keeps the full list in healthInfoList and, for each checked
 * entry, adds a title–fragment pair to mPairList and the entry to healthInfoListCheck;
 * HealthTabAdapter reads both by position. The arrow opens HealthinfoTypePop over the full list.
 * When a selection is confirmed, the pairs are rebuilt from the check flags, the list is saved to
 * SharedPreferences under health_choose, and the pager returns to the category that was being
 * viewed.
 */
package com.melmerio.person.view.activity.index;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.JsonUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.fragment.HealthinfoFragment;
import com.melmerio.person.widget.HealthinfoTypePop;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoData;

import java.util.ArrayList;
import java.util.List;

public class HealthMsgActivity extends BaseActivity<List<NewHealthInfoData>, HealthMsgPresenter> implements HealthMsgContract.IHealthMsgView, View.OnClickListener {
    private TabLayout mHealthTab;
    private HealthTabAdapter mHealthTabAdapter;
    private ViewPager mViewPager;
    private ImageView mIvArrow;
    private View mReloadView;
    private View mLineView;
    private View mViewToolBar;
    private HealthinfoTypePop mHealthinfoTypePop;
    /**
     * The checked category shown when the popup opened; its title is used afterwards to find the
     * same category in the rebuilt tab list.
     */
    private NewHealthInfoData mCurrentData;
    private int mCurrentPosition;
    /**
     * Index of mCurrentData in the rebuilt checked list. It is reset to 0 after each use, so it
     * stays 0 when that category was unchecked.
     */
    private int mAfterPosition;
    /**
     * Tab titles and fragments for checked categories only. Position j here and in
     * healthInfoListCheck refers to the same category, and the adapter relies on that.
     */
    List<Pair<String, BaseRecycleViewFragment>> mPairList;
    List<NewHealthInfoData> healthInfoList = new ArrayList<>();
    List<NewHealthInfoData> healthInfoListCheck = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.health_msg_activity;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.healthinfo_title);
    }

    @Override
    public void initView(View view) {
        mHealthTab = (TabLayout) findViewById(R.id.tab_health_msg);
        mViewPager = (ViewPager) findViewById(R.id.view_pager_health);
        mIvArrow = (ImageView) findViewById(R.id.iv_arrow);
        mReloadView = findViewById(R.id.id_reloading_lay);
        mLineView = findViewById(R.id.line);
        mViewToolBar = findViewById(R.id.ToolsBar);
        findViewById(R.id.reloading).setOnClickListener(this);
        mIvArrow.setOnClickListener(this);
        // Tab data is requested as soon as the views exist; results arrive through loadSuccess or
        // loadFail.
        mPresenter.getHealthTabData();
        mHealthTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.e("=========onTabSelected", tab.getText() + "");
                // Each tab selection is reported as an analytics event named after the tab title.
                TCAgent.onEvent(HealthMsgActivity.this, "健康资讯-" + tab.getText());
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
        mPresenter = new HealthMsgPresenter(this);
    }

    @Override
    public void loadSuccess(List<NewHealthInfoData> list) {
        NewHealthInfoData newHealthInfoData = new NewHealthInfoData();
        mPairList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            updataUi(true);
            healthInfoList = list;
            // Fragments get the index in the full list, not the tab position. For flags true,
            // false, true the tabs are positions 0 and 1, but the fragments receive 0 and 2.
            for (int i = 0; i < list.size(); i++) {
                NewHealthInfoData data = list.get(i);
                if (data.isCheck()) {
                    mPairList.add(new Pair<>(data.getTitle(), HealthinfoFragment.newInstance(i, data.getTag_id())));
                    healthInfoListCheck.add(data);
                }
            }
            // The adapter is created only after mPairList is filled, and setupWithViewPager takes
            // the tab titles from its getPageTitle.
            mHealthTabAdapter = new HealthTabAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mHealthTabAdapter);
            mHealthTab.setupWithViewPager(mViewPager);
        } else {
            updataUi(false);
        }
    }

    @Override
    public void loadFail(String msg) {
        updataUi(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_arrow) {
            showPop();
        } else if (id == R.id.reloading) {
            mPresenter.getHealthTabData();
        }
    }

    private void showPop() {
        mCurrentPosition = mViewPager.getCurrentItem();
        // Nothing can be chosen before a successful load.
        if (healthInfoList == null || healthInfoList.size() <= 0) {
            return;
        }
        // Remembers the category under the current tab before the popup can change the check
        // flags.
        mCurrentData = healthInfoListCheck.get(mCurrentPosition);
        if (mHealthinfoTypePop == null) {
            // The popup is created on first use with the in-memory list. Later openings reload the
            // list from health_choose instead and pass it through setNewData.
            mHealthinfoTypePop = new HealthinfoTypePop(this, healthInfoList, new HealthinfoTypePop.RefreshInterface() {
                @Override
                public void refreshArrow() {
                    mIvArrow.setSelected(false);
                }

                @Override
                public void refreshSelect(int select) {
                    NewHealthInfoData newHealthInfoData = new NewHealthInfoData();
                    // Rebuilt from the check flags currently on healthInfoList, the same way
                    // loadSuccess does it, but both lists are cleared first so they stay aligned.
                    mPairList.clear();
                    healthInfoListCheck.clear();
                    for (int i = 0; i < healthInfoList.size(); i++) {
                        NewHealthInfoData data = healthInfoList.get(i);
                        if (data.isCheck()) {
                            mPairList.add(new Pair<>(data.getTitle(), HealthinfoFragment.newInstance(i, data.getTag_id())));
                            healthInfoListCheck.add(data);
                        }
                    }
                    // 找出原先选中的栏目在新列表中的位置
                    for (int j = 0; j < healthInfoListCheck.size(); j++) {
                        NewHealthInfoData data = healthInfoListCheck.get(j);
                        if (data.getTitle().equals(mCurrentData.getTitle())) {
                            mAfterPosition = j;
                        }
                    }
                    String jsonCode = JsonUtil.toJson(healthInfoList, new TypeToken<List<NewHealthInfoData>>() {
                    }.getType());
                    // Saving the whole list, unchecked entries included, lets the presenter and
                    // the next popup opening restore the same choices.
                    SharedPreUtil.putString("health_choose", jsonCode);
                    mHealthTabAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(mCurrentPosition == mAfterPosition ? mCurrentPosition : mAfterPosition);
                    mAfterPosition = 0;
                    mHealthinfoTypePop.dismiss();
                }
            });
            mHealthinfoTypePop.showAsDropDown(mViewToolBar);
            mIvArrow.setSelected(true);
        } else {
            String jsonCode = SharedPreUtil.getString("health_choose", "");
            if (StringUtil.isNotEmpty(jsonCode)) {
                healthInfoList = (List<NewHealthInfoData>) JsonUtil.fromJson(jsonCode, new TypeToken<List<NewHealthInfoData>>() {
                }.getType());
            }
            mHealthinfoTypePop.setNewData(healthInfoList);
            mHealthinfoTypePop.showAsDropDown(mViewToolBar);
            mIvArrow.setSelected(true);
        }
    }

    public class HealthTabAdapter extends FragmentPagerAdapter {
        public HealthTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mPairList.get(position).second;
        }

        @Override
        public int getCount() {
            return mPairList == null ? 0 : mPairList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mPairList.get(position).first;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as gone on notifyDataSetChanged. So after refreshSelect
            // rebuilds mPairList, the pager re-creates all pages instead of keeping fragments by
            // their old positions.
            return POSITION_NONE;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags its fragments by this id, which is the item_id set by the
            // presenter. A category therefore keeps its tag when unchecking other categories
            // shifts its tab position.
            return healthInfoListCheck.get(position).getItem_id();
        }
    }

    /**
     * Shows the tabs, pager, arrow and divider on success, and only the reload view on failure or
     * empty data.
     */
    private void updataUi(boolean sucess) {
        if (sucess) {
            mIvArrow.setVisibility(View.VISIBLE);
            mHealthTab.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mLineView.setVisibility(View.VISIBLE);
            mReloadView.setVisibility(View.GONE);
        } else {
            mIvArrow.setVisibility(View.GONE);
            mHealthTab.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
            mReloadView.setVisibility(View.VISIBLE);
        }

    }
}
