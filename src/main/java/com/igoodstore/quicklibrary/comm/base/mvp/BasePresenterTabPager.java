/*
 * Abstract presenter that supplies a tabbed pager screen with its pages, tab titles and selected
 * and unselected icon resource ids, each list built by the subclass.
 */
package com.igoodstore.quicklibrary.comm.base.mvp;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * 底部/顶部标签 + ViewPager 页面的逻辑层。四个列表按下标一一对应，长度必须相同。
 */
public abstract class BasePresenterTabPager<V extends IBaseView> extends BasePresenter<V> {

    public BasePresenterTabPager(V iBaseView) {
        super(iBaseView);
    }

    public abstract ArrayList<Fragment> getFragment();

    public abstract ArrayList<String> getTitles();

    public abstract ArrayList<Integer> getIconSelectIds();

    public abstract ArrayList<Integer> getIconUnselectIds();
}
