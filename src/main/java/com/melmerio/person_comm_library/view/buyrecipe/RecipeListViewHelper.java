/*
 * Shows a prescription response in a ListLayout. The list is hidden when the helper is
 * constructed. refreshData hides it again for a null response, or shows it with a new
 * RecipeListViewAdapter whose per-recipe price callbacks are forwarded to the RecipePriceListener
 * given at construction.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.content.Context;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.interf.ICustomView;
import com.igoodstore.quicklibrary.comm.view.listlayout.ListLayout;
import com.melmerio.person_comm_library.model.yzp.ChufangBeanv2;

public class RecipeListViewHelper implements ICustomView {

    private Context mContext;

    private ListLayout mListLayout;

    RecipePriceListener mRecipePriceListener;

    public RecipeListViewHelper(Context context, ListLayout listLayout, RecipePriceListener recipePriceListener) {
        mContext = context;
        mListLayout = listLayout;
        this.mRecipePriceListener = recipePriceListener;
        initView(context);
        initData();
    }

    @Override
    public int getLayoutId() {
        // No layout of its own is inflated; the helper works only on the ListLayout passed in.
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

    /**
     * 更新数据
     *
     * @param resp
     */
    public void refreshData(ChufangBeanv2 resp, String recipe_type) {
        if (resp != null) {
            mListLayout.setVisibility(View.VISIBLE);
            // Every call hands the ListLayout a new adapter, and rows bound from it report their
            // prices again through the forwarding listener.
            RecipeListViewAdapter adapter = new RecipeListViewAdapter(mContext, resp.getData(), recipe_type, new RecipeListViewAdapter.RefreshPriceListener() {
                @Override
                public void refreshPrice(ChufangBeanv2.DataBean resp) {
                    mRecipePriceListener.refreshPrice(resp);
                }
            });
            mListLayout.setAdapter(adapter);
        } else {
            mListLayout.setVisibility(View.GONE);
        }
    }

    public interface RecipePriceListener {
        void refreshPrice(ChufangBeanv2.DataBean resp);
    }

}
