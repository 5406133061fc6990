/*
 * Loads the schedule for one recipe code in a single request, on the io scheduler with delivery on
 * the main thread. Paging is off, so every list load fetches the whole schedule and hands it to
 * RecycleViewDataUtil, while any error shows the empty view.
 */
package com.melmerio.person_comm_library.view.buyrecipe;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.RecipeProcessProgressResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分处理进度  p层
 */

public class RecipeProcessProgressPresenter extends BasePresenterRecycle<RecipeProcessProgressContract.IRecipeProcessProgressView, String> implements RecipeProcessProgressContract.IRecipeProcessProgressPresenter {
    /**
     * Set once in the constructor from the activity's intent extra; it may be empty or null.
     */
    private String mRecipeCode;

    public RecipeProcessProgressPresenter(RecipeProcessProgressContract.IRecipeProcessProgressView iBaseView, String recipe_code) {
        super(iBaseView);
        mRecipeCode = recipe_code;

    }

    @Override
    public boolean needLoadMore() {
        // The whole schedule arrives in one response, so no further page is ever requested.
        return false;
    }

    @Override
    public void doLoadMoreReq(final int currentPage, final int pageSize) {
        // The request is keyed only on the recipe code; the page values do not shape it.
        HttpFactory.getHealthApi().getHerbsRecipeSchedule(mRecipeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<RecipeProcessProgressResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<RecipeProcessProgressResp>> data) {

                        // The view may be gone by the time the response arrives; then the result
                        // is dropped.
                        if (getIBaseView() != null) {
                            RecycleViewDataUtil.loadSuccess(data.getErrcode(), data.getData(), RecipeProcessProgressPresenter.this);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getIBaseView() != null) {
                            // Any error shows the empty-data view, and YSubscriber's default error
                            // handling is not run here.
                            getIBaseView().showLoadNoDataView();
                        }
                    }
                });
    }
}
