/*
 * Fetches the latest physical-exam record and drives LastExamActivity's panels around the request.
 * The loading panel is shown when the subscription starts, the content panel with the data on
 * success, and the reload panel with every section set to no-data on error.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.healthinfo.LastExamResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class LastExamPresenter extends BasePresenter<LastExamContract.ILastExamView> implements LastExamContract.ILastExamPresenter {

    public LastExamPresenter(LastExamContract.ILastExamView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getPhysicalExamData(){
        HttpFactory.getHealthApi().physicalExamData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<LastExamResp>>() {
                    @Override
                    public void onStart() {
                        // onStart runs during subscribe, on the calling thread and before any
                        // response arrives. observeOn affects only the later callbacks.
                        getIBaseView().startLoading();
                    }

                    @Override
                    public void onNext(BaseTResp<LastExamResp> lastExamRespBaseTResp) {
                        // The content panel is shown first, then the response body is passed on as
                        // it stands.
                        getIBaseView().stopLoading();
                        getIBaseView().getDataSuccess(lastExamRespBaseTResp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The reload panel goes up before the sections switch to their no-data
                        // state.
                        getIBaseView().showRealoading();
                        getIBaseView().getDataFail();
                    }
                });
    }
}
