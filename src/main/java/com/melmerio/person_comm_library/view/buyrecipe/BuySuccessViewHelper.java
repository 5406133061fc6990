/*
 * Binds an order's recipe list to a supplied ListLayout. The list stays hidden until refreshData
 * gets a non-null order, which installs a new BuySuccessViewAdapter with the stored isCm flag and
 * the given recipe type. A null order hides the list again.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Context;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.person_comm_library.model.bean.healthinfo.DoctorTeamOrderResp;

public class BuySuccessViewHelper implements ICustomView {
    private Context mContext;
    private ListLayout mListLayout;
    private boolean isCm;

    public BuySuccessViewHelper(Context context, ListLayout listLayout, boolean isCm) {
        this.mContext = context;
        this.mListLayout = listLayout;
        this.isCm = isCm;
        // initView hides the list and sets the divider height to 1 before any data arrives.
        this.initView(context);
        this.initData();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the helper has no layout of its own and only drives the ListLayout
        // passed in.
        return 0;
    }

    @Override
    public void initView(Context context) {
        mListLayout.setVisibility(View.GONE);
        mListLayout.setDividerHeight(1);
    }

    @Override
    public void initData() {

    }

    public void refreshData(DoctorTeamOrderResp resp, String recipe_type) {
        if (resp != null) {
            mListLayout.setVisibility(View.VISIBLE);
            // A new adapter is built on every refresh instead of updating the previous one.
            BuySuccessViewAdapter adapter = new BuySuccessViewAdapter(mContext, resp.getRecipe_list(), recipe_type ,isCm);
            mListLayout.setAdapter(adapter);
        } else {
            mListLayout.setVisibility(View.GONE);
        }
    }
}
