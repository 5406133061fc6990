/*
 * Loads the doctor page data for a team flag string through the common API and hands it to the
 * view. Results are observed on the Android main thread, so the view methods run there. A wait
 * dialog is shown when the subscription starts and is hidden on both success and error.
 */
package com.melmerio.person_comm_library.view.commdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class CommDocPresenter extends BasePresenter<CommDocContract.ICommDocView> implements CommDocContract.ICommDocPresenter {



    public CommDocPresenter(CommDocContract.ICommDocView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void getCommData(String doctorTeam) {

        HttpFactory.getCommonApi().getCommDocData(doctorTeam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<CommDocDataResp>>(){

                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<CommDocDataResp> tResp) {
                        // The dialog is hidden before the data is delivered. The payload is passed
                        // to the view as it is, with no null check here.
                        getIBaseView().hideWaitDialog();
                        CommDocDataResp mStringTResp = tResp.getData();
                        getIBaseView().getDataSuccess(mStringTResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Beyond the base handling, this only hides the dialog; the view gets no
                        // failure callback.
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });
    }
}
