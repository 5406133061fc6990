/*
 * Builds a tab bar and a ViewPager from lists the presenter supplies and keeps the two in step.
 * initPresenter runs after the subclass has created mPresenter. It locates or creates both views,
 * gives the pager a FragmentPagerAdapter over the presenter's fragments and titles, and links tab
 * clicks to page changes and page swipes to the selected tab. Page i and tab i are meant to match
 * by index: the page count comes from the fragment list and the tabs from the title and icon
 * lists. When hasNoScrollView is true the NoScrollViewPager is also stored in mViewPager, so later
 * code can use mViewPager alone.
 */
package com.igoodstore.quicklibrary.comm.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterTabPager;
import com.igoodstore.quicklibrary.comm.view.NoScrollViewPager;
import com.igoodstore.quicklibrary.comm.view.tablayout.CommonTabLayout;

import java.util.ArrayList;

/**
 * 标签 + ViewPager 的 Activity。子类在 initPresenter 里先创建 mPresenter 再调用 super.initPresenter()，
 * 基类随即 initViewTab()（默认找 R.id.comm_tl_main 的 CommonTabLayout 和 R.id.comm_vp_main 的 ViewPager），
 * 用 mPresenter 的 getFragment/getTitles/getIconSelectIds/getIconUnselectIds（按下标对应）建好页面和标签，
 * 所以 initView 里 mViewPager 已经可用。点击标签时 onTabSelect(position) 返回 false 则不翻页。
 */
public abstract class BaseTabPagerActivity<M, P extends BasePresenterTabPager> extends BaseActivity<M, P> {

    /**
     * After initPresenter this always holds the pager in use, whether found, created or the
     * no-scroll one.
     */
    protected ViewPager mViewPager;

    protected NoScrollViewPager mNoScrollViewPager;

    protected CommonTabLayout mTabLayout;

    /**
     * 点击了第 position 个标签；返回 false 时停留在当前页
     */
    public abstract boolean onTabSelect(int position);

    /**
     * 页面是否使用不能滑动的 NoScrollViewPager（mNoScrollViewPager）
     */
    public boolean hasNoScrollView() {
        return false;
    }

    /**
     * 基类是否查找默认的 ViewPager；false 时子类在 initViewTab 里自己给 mViewPager 赋值
     */
    public boolean hasViewPagerView() {
        return true;
    }

    /**
     * 查找标签栏和 ViewPager
     */
    public void initViewTab() {
        mTabLayout = findViewById(R.id.comm_tl_main);
        // In this branch mViewPager stays null until initPresenter copies mNoScrollViewPager into
        // it.
        if (hasNoScrollView()) {
            mNoScrollViewPager = findViewById(R.id.comm_vp_main);
        } else if (hasViewPagerView()) {
            mViewPager = findViewById(R.id.comm_vp_main);
        }
    }

    @Override
    public void initPresenter() {
        initViewTab();
        if (hasNoScrollView() && mNoScrollViewPager != null) {
            mViewPager = mNoScrollViewPager;
        }
        // Creates any view still missing, so both fields below are non-null.
        addMissingTabViews();

        final ArrayList<Fragment> fragments = mPresenter.getFragment();
        final ArrayList<String> titles = mPresenter.getTitles();
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A missing or short title list gives no title: with 3 fragments and 2 titles,
                // page 2 has none.
                return titles != null && position < titles.size() ? titles.get(position) : null;
            }
        });
        mTabLayout.setTabData(titles, mPresenter.getIconSelectIds(), mPresenter.getIconUnselectIds());
        mTabLayout.setOnTabSelectListener(new CommonTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The subclass can refuse the switch; returning false keeps the current page.
                if (BaseTabPagerActivity.this.onTabSelect(position)) {
                    // false jumps straight to the page without a smooth scroll.
                    mViewPager.setCurrentItem(position, false);
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes only move the tab highlight; onTabSelect is not called for them.
                mTabLayout.setCurrentTab(position);
            }
        });
        // Aligns the initial tab with the pager's current item.
        mTabLayout.setCurrentTab(mViewPager.getCurrentItem());
    }

    /**
     * 布局里没有标签栏或 ViewPager 时补上：标签栏在上，ViewPager 占满其余部分。
     * 内容是竖直的 LinearLayout 时接在它的最后，否则盖在内容容器里。
     */
    private void addMissingTabViews() {
        // Nothing is added when the layout already supplied both views.
        if (mTabLayout != null && mViewPager != null) {
            return;
        }
        // Holds only the views that are missing, stacked vertically.
        LinearLayout holder = new LinearLayout(this);
        holder.setOrientation(LinearLayout.VERTICAL);
        if (mTabLayout == null) {
            mTabLayout = new CommonTabLayout(this);
            mTabLayout.setId(R.id.comm_tl_main);
            holder.addView(mTabLayout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (mViewPager == null) {
            // The pager type follows hasNoScrollView, and mNoScrollViewPager is kept in step with
            // it.
            mViewPager = hasNoScrollView() ? (mNoScrollViewPager = new NoScrollViewPager(this)) : new ViewPager(this);
            mViewPager.setId(R.id.comm_vp_main);
            // Height 0 with weight 1 lets the pager fill whatever space the tab bar leaves.
            holder.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        View content = getBaseContentView();
        // In a vertical LinearLayout the holder is appended last and takes the leftover height.
        if (content instanceof LinearLayout && ((LinearLayout) content).getOrientation() == LinearLayout.VERTICAL) {
            ((LinearLayout) content).addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            return;
        }
        // Otherwise the holder is added at full size to the base content container, or to the
        // window's content frame when that container is absent.
        ViewGroup parent = findViewById(R.id.Base_Content_Layout);
        if (parent == null) {
            parent = findViewById(android.R.id.content);
        }
        parent.addView(holder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
