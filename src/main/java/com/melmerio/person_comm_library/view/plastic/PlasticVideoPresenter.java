/*
 * Loads plastic video pages for the list screen. The base recycler presenter calls doLoadMoreReq
 * with a page number. Only that page number goes into the list request, and the response's error
 * code and data are passed with this presenter to RecycleViewDataUtil.loadSuccess, which updates
 * the list. onError is not overridden here, so failures are handled by YSubscriber's default
 * handling.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PlasticVideoPresenter extends BasePresenterRecycle<PlasticVideoContract.IPlasticVideoView, PlasticVideoResp> implements PlasticVideoContract.IPlasticVideoPresenter {

    public PlasticVideoPresenter(PlasticVideoContract.IPlasticVideoView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doLoadMoreReq(int page, int pageSize) {
        HttpFactory.getCommonApi().getPlasticVideoList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<PlasticVideoResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<PlasticVideoResp>> listBaseTResp) {
                        // The error code goes in together with the data, so loadSuccess can tell
                        // whether the page succeeded from the code as well as from the list
                        // itself.
                        RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(),listBaseTResp.getData(),PlasticVideoPresenter.this);
                    }
                });
    }
}
