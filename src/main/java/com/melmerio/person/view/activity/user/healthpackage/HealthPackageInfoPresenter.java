/*
 * Loads the health package list when doInit runs and hands the response to the view on the Android
 * main thread. Only onNext is overridden, so the view is told only about delivered responses.
 */
package com.melmerio.person.view.activity.user.healthpackage;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 个人健康套餐
 */
public class HealthPackageInfoPresenter extends BasePresenter<HealthPackageInfoContract.IHealthPackageInfoView> {


    public HealthPackageInfoPresenter(HealthPackageInfoContract.IHealthPackageInfoView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void doInit() {
        HttpFactory.getUserApi().getHealthPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<HealthPackageBean>() {

                    @Override
                    public void onNext(HealthPackageBean hpbean) {
                        // The view may be detached by the time the response arrives, so the result
                        // is dropped in that case.
                        if (getIBaseView() != null) {
                            getIBaseView().loadSuccess(hpbean);
                        }
                    }
                });
    }
}
