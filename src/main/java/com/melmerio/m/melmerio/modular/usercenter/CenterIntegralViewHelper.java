/*
 * Binds a list of points rules to a ListLayout supplied by its owner. Each refreshData call builds
 * a new adapter over the given list and sets it on the layout, replacing the previous one. The
 * ICustomView callbacks are empty, and getLayoutId returns 0 because this helper inflates no
 * layout of its own.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import android.content.Context;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.person_comm_library.model.bean.resp.IntegralModelResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分规则
 */
public class CenterIntegralViewHelper implements ICustomView {
    ListLayout mListLayout;
    Context mContext;
    private CenterIntegralRuleAdapter mAdapter;

    public CenterIntegralViewHelper(Context context, ListLayout listLayout) {
        this.mContext = context;
        this.mListLayout = listLayout;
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

    }

    public void refreshData(List<IntegralModelResp> lstResData) {

        // A null or empty list is swapped for a new empty list, so the adapter never receives
        // null.
        if(lstResData==null||lstResData.size()<=0){
            lstResData= new ArrayList<>();
        }
        mAdapter = new CenterIntegralRuleAdapter(mContext,lstResData);
        mListLayout.setAdapter(mAdapter);

    }
}
