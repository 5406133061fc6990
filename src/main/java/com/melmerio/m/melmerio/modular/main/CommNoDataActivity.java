/*
 * Shows a placeholder list screen. Its presenter answers every page request with an empty list,
 * and showLoadNoDataView supplies the icon and the under-development message for that empty state.
 */
package com.melmerio.m.melmerio.modular.main;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;

/**
 * 通用空数据界面, 提示功能正在开发中.
 */
public class CommNoDataActivity extends BaseRecycleViewActivity<String, CommNoDataPresenter, CommNoDataAdapter>
        implements CommNoDataContract.ICommNoDataView {

    @Override
    public void initAdapter() {
        // The adapter starts with an empty list, and CommNoDataPresenter only ever supplies empty
        // pages.
        mAdapter = new CommNoDataAdapter(R.layout.video_item_layout, new ArrayList<String>());
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initPresenter() {
        mPresenter = new CommNoDataPresenter(this);
    }

    @Override
    public void showLoadNoDataView() {
        // The two literals join into one message shown beside the product icon.
        setNoDataView(R.mipmap.product_icon, "功能"+ "正在开发中,敬请期待...");
    }

    /**
     * 决定当无数据时，是否显示图标
     */
    @Override
    public boolean isHasNoDataIcon() {
        return true;
    }

}
