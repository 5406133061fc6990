/*
 * Fetches a category's detail from the common API and, when the response reports success, hands
 * its payload to the view on the main thread.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.PlasticDetailResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class PlasticDetailPresenter extends BasePresenter<PlasticDetailContract.IPlasticDetailView> implements PlasticDetailContract.IPlasticDetailPresenter {

    public PlasticDetailPresenter(PlasticDetailContract.IPlasticDetailView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getTypeDetail(String linsiCode) {
        // Results are observed on the Android main thread so the view can update widgets directly.
        // The subscribe thread is left to the API's own setup.
        HttpFactory.getCommonApi().getPlasticDetail(linsiCode).observeOn(AndroidSchedulers.mainThread()).subscribe(new YSubscriber<BaseTResp<PlasticDetailResp>>() {
            @Override
            public void onNext(BaseTResp<PlasticDetailResp> plasticDetailRespBaseTResp) {

                // Only an errcode of 0 reaches the view. Any other code, and any error passed on
                // to YSubscriber's onError, gets no view callback from here, so the screen keeps
                // its first state.
                if(plasticDetailRespBaseTResp.getErrcode() == 0){
                    getIBaseView().getDataSuccess(plasticDetailRespBaseTResp.getData());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }
}
