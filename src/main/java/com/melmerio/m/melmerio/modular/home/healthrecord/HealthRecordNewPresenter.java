/*
 * Presenter for the dashboard that only passes its view to BasePresenter and adds no behaviour of
 * its own.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;

public class HealthRecordNewPresenter extends BasePresenter<HealthRecordNewContract.IHealthRecordNewView> implements
        HealthRecordNewContract.IHealthRecordNewPresenter {

    public HealthRecordNewPresenter(HealthRecordNewContract.IHealthRecordNewView iBaseView) {
        super(iBaseView);
    }
}
