/*
 * Sends one blood pressure reading through the health API and reports the result back to
 * HealthBloodPressAddActivity on the main thread.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class HealthBloodPressAddPresenter extends BasePresenter<HealthBloodPressAddContract.IHealthBloodPressAddView> implements HealthBloodPressAddContract.IHealthBloodPressAddPresenter {
    public HealthBloodPressAddPresenter(HealthBloodPressAddContract.IHealthBloodPressAddView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void addBloodPress(String systolicPressure, String diastolicPressure, String rateStr,
                              String type, String username, String examinationTime) {
        // The fourth argument to the API is the fixed value 4, so the type parameter passed in
        // does not reach the request.
        HttpFactory.getHealthApi()
                .addBloodPressureData(systolicPressure, diastolicPressure, rateStr, "4",
                        username, examinationTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {

                    @Override
                    public void onNext(BaseTResp<Void> response) {
                        // Null-checked because the view may already be gone when the response
                        // arrives. loadSuccess gets null because the reply carries no body.
                        if (getIBaseView() != null) {
                            getIBaseView().loadSuccess(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to YSubscriber's default handling, and the view's
                        // loadFail is not called from here.
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
