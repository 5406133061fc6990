/*
 * Submits one blood sugar reading through the health API and reports success to the view on the
 * main thread. Only onNext is overridden, so failures are left to YSubscriber's default handling
 * and the view's loadFail is never called from here.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class HealthSugarAddPresenter extends BasePresenter<HealthSugarAddContract.IHealthSugarAddView> implements HealthSugarAddContract.IHealthSugarAddPresenter {
    public HealthSugarAddPresenter(HealthSugarAddContract.IHealthSugarAddView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void addHealthBloodSugarData(String blood_glucose, String type, String source, String source_detail, String examination_time) {
        // The parameters are passed through unchanged, in the same order as the API call.
        HttpFactory.getHealthApi().addHealthBloodSugarData(blood_glucose, type, source, source_detail, examination_time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {

                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // Unlike HealthReportPresenter, there is no null check here, so a view
                        // that is detached when the response arrives would fail.
                        getIBaseView().loadSuccess(voidBaseTResp);
                    }
                });
    }
}
