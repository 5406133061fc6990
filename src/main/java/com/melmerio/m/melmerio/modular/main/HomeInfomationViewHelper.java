/*
 * Attaches health news data to a ListLayout on the home page. initData sets an item click listener
 * that does nothing and a transparent divider of the small-margin height. Taps are handled by the
 * per-slot listeners inside HomeInfomationAdapter. refreshData installs a new adapter for each
 * non-empty data set.
 */
package com.melmerio.m.melmerio.modular.main;

import android.content.Context;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.OriginalApplication;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HealthInfoResp;

import java.util.List;

/**
 * 首页热点健康资讯ViewHelper
 */
public class HomeInfomationViewHelper implements ICustomView {

    private Context mContext;
    private ListLayout mListLayout;
    private HomeInfomationAdapter mAdapter;

    public HomeInfomationViewHelper(Context context, ListLayout listLayout) {
        this.mContext = context;
        this.mListLayout = listLayout;
        initView(context);
        initData();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Context context) {

    }

    @Override
    public void initData() {
        mListLayout.setOnItemClickListener(new ListLayout.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, Object o, int position) {

            }
        });

        mListLayout.setDividerHeight(AppHolder.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.margin_small));
        mListLayout.setDividerColor(OriginalApplication.resources().getColor(R.color.transparent));


    }

    public void refreshData(List<HealthInfoResp> infoResps) {
        // A null or empty list is ignored, so the articles already shown stay on screen instead of
        // being cleared.
        if (infoResps != null && infoResps.size() > 0) {
            mAdapter = new HomeInfomationAdapter(mContext, infoResps);
            mListLayout.setAdapter(mAdapter);
        }
    }
}
