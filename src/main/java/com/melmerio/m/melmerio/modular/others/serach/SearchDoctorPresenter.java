/*
 * Runs the doctor search request for SearchDoctorFragment and hands the returned list to the view
 * on the Android main thread.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SearchDoctorPresenter extends BasePresenter<SearchDoctorContract.ISearchDoctorView> implements SearchDoctorContract.ISearchDoctorPresenter {
    public SearchDoctorPresenter(SearchDoctorContract.ISearchDoctorView iView) {
        super(iView);
    }

    @Override
    public void getDocList(String keyWord, String type) {
        // Only keyWord and type vary; the other arguments are fixed here. observeOn delivers the
        // callbacks on the main thread so that the view can update its widgets.
        HttpFactory.getsNetHospitalApi().getVideoSearchList(1, keyWord, type, "0", "0","")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<DoctorResp>>>() {
                    @Override
                    public void onNext(BaseTResp<List<DoctorResp>> listBaseTResp) {
                        // getData() is passed on unchanged. The view treats null the same as an
                        // empty list and shows its no-data text.
                        getIBaseView().getDocListSuccess(listBaseTResp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are handled only by YSubscriber. The view is not called, so it
                        // keeps showing its previous results.
                        super.onError(e);
                    }
                });
    }
}
