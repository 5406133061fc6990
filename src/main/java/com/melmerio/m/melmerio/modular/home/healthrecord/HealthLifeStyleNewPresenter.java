/*
 * Sends a lifestyle health record to the health API and loads the stored lifestyle data, passing
 * results back to the attached view. Both calls deliver on the Android main thread, so the view
 * callbacks run on the UI thread. Saving wraps the request in a wait dialog that opens in onStart
 * and closes on either a response or an error. Loading shows no dialog and reports only non-empty
 * data.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.bean.HealthLifeDataResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.LifeStyleBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

public class HealthLifeStyleNewPresenter extends BasePresenter<HealthLifeStyleNewContract.IHealthLifeStyleNewView> implements HealthLifeStyleNewContract.IHealthLifeStyleNewPresenter {

    public HealthLifeStyleNewPresenter(HealthLifeStyleNewContract.IHealthLifeStyleNewView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void addHealthData(HealthLifeDataResp healthLifeDataResp) {
        HttpFactory.getHealthApi().addHealthInfo(healthLifeDataResp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getIBaseView().showWaitDialog("");
                    }

                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        getIBaseView().hideWaitDialog();
                        // Only an errcode of 0 counts as saved; any other code just closes the
                        // dialog and leaves the screen as it is, with no callback to the view.
                        if (voidBaseTResp.getErrcode() == 0){
                            getIBaseView().addHealthSuccess();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs YSubscriber's own error handling first, then dismisses the dialog
                        // so it does not stay open after a failure.
                        super.onError(e);
                        getIBaseView().hideWaitDialog();
                    }
                });
    }

    @Override
    public void getHealthData() {
        HttpFactory.getHealthApi().getLifeStyleInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<LifeStyleBean.LifeStyleData>>() {
                    @Override
                    public void onNext(BaseTResp<LifeStyleBean.LifeStyleData> lifeStyleDataBaseTResp) {
                        // A null response or null data yields no view callback. Errors fall to
                        // YSubscriber's default onError, since it is not overridden here.
                        if (lifeStyleDataBaseTResp != null && lifeStyleDataBaseTResp.getData() != null){
                            getIBaseView().loadSuccess(lifeStyleDataBaseTResp.getData());
                        }
                    }
                });
    }
}
