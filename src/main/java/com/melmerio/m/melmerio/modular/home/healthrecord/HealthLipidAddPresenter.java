/*
 * Sends one lipid reading to the health API and, on the main thread, tells the view it was saved.
 * No wait dialog is shown, and failures go only to YSubscriber's own onError.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class HealthLipidAddPresenter extends BasePresenter<HealthLipidAddContract.IHealthLipidAddView> implements HealthLipidAddContract.IHealthLipidAddPresenter {
    public HealthLipidAddPresenter(HealthLipidAddContract.IHealthLipidAddView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void addLipidPressureData(String chol, String hdl_chol, String trig, String calc_ldl, String source, String userName, String medical_sign, String examination_time) {
        HttpFactory.getHealthApi().addLipidPressureData(chol, hdl_chol, trig, calc_ldl, "4", userName, "", examination_time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // Success is reported for every delivered response, because the errcode is
                        // not read. The view gets null, since its data type is Void.
                        getIBaseView().loadSuccess(null);
                    }
                });
    }
}
