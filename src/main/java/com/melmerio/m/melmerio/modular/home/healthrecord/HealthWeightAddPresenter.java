/*
 * Sends one weight record to the health API and tells the view when it succeeds. The response is
 * observed on the main thread, so loadSuccess can touch views directly. Only onNext is overridden
 * here, and it ignores the response content, calling loadSuccess for any response that arrives.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class HealthWeightAddPresenter extends BasePresenter<HealthWeightAddContract.IHealthWeightAddView> implements HealthWeightAddContract.IHealthWeightAddPresenter {
    public HealthWeightAddPresenter(HealthWeightAddContract.IHealthWeightAddView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void addHealthWeightData(String height, String weight, String source, String source_detail, String examination_time) {
        HttpFactory.getHealthApi().addHealthWeightData(height,weight,source, source_detail, examination_time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // null is passed because the view's data type is Void.
                        getIBaseView().loadSuccess(null);
                    }
                });
    }
}
