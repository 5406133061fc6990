/*
 * Loads pages of health assistant messages for one list fragment. The base class calls
 * doLoadMoreReq, which asks the common API for that page and the view's consult type. Results come
 * back on the main thread and go to RecycleViewDataUtil.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenterRecycle;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.HealthZsResp;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.RecycleViewDataUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class HealthZsDetailPresenter extends BasePresenterRecycle<HealthZsDetailContract.IHealthZsDetailView, OrderResp> implements HealthZsDetailContract.IHealthZsDetailPresenter {


    public HealthZsDetailPresenter(HealthZsDetailContract.IHealthZsDetailView iBaseView) {
        super(iBaseView);
    }


    @Override
    public void doLoadMoreReq(int current, int size) {
        // The size argument is not sent; only the page number and the consult type reach the
        // request.
        getHealthZsList(current, getIBaseView().getConsultType());
    }

    @Override
    public void getHealthZsList(int pageIndex, String consult_type) {
        // observeOn moves onNext to the Android main thread, so the list can be updated directly
        // from the callback.
        HttpFactory.getCommonApi().getHealthHelp(pageIndex, consult_type).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<List<HealthZsResp>>>() {
            @Override
            public void onNext(BaseTResp<List<HealthZsResp>> listBaseTResp) {
                // RecycleViewDataUtil receives the errcode and reports failures to the view. A null
                // reply ends the callback without passing anything to the view.
                if (listBaseTResp == null) {
                    return;
                }
                RecycleViewDataUtil.loadSuccess(listBaseTResp.getErrcode(), listBaseTResp.getData(), HealthZsDetailPresenter.this);
            }
        });
    }


}
