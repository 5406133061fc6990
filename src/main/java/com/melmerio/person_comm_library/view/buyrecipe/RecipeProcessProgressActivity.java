/*
 * Shows the processing steps of one recipe as a list. The recipe code comes from the
 * "linsi_content" intent extra and is handed to the presenter, and initView asks that presenter
 * for its first refresh.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.person_comm_library.R;

import java.util.ArrayList;

/**
 * 处理进度
 */

public class RecipeProcessProgressActivity extends BaseRecycleViewActivity<String, RecipeProcessProgressPresenter, RecipeProcessProgressAdapter> implements RecipeProcessProgressContract.IRecipeProcessProgressView {


    @Override
    public int getLayoutId() {
        return R.layout.activity_recipe_process_progress;
    }

    @Override
    public String getToolBarTitle() {
        return "处理进度";
    }

    @Override
    public void initView(View rootView) {
        // Starts the first load as soon as the view is built.
        mPresenter.doRefreshReq();
    }

    @Override
    public void initPresenter() {
        // Starts empty in case there is no intent; getStringExtra can still yield null when the
        // extra is absent.
        String recipe_code = "";
        if (getIntent() != null) {
            recipe_code = getIntent().getStringExtra("linsi_content");
        }
        mPresenter = new RecipeProcessProgressPresenter(this, recipe_code);

    }

    @Override
    public void initAdapter() {
        mAdapter = new RecipeProcessProgressAdapter(R.layout.recipe_processing_progress_item, new ArrayList<>(), this);
    }

    @Override
    public int getItemDecorationType() {
        return -1;
    }

    @Override
    public boolean isShowNoMoreView() {
        // No end-of-list footer, since the presenter loads the whole schedule at once.
        return false;
    }


}
