/*
 * Declares the dashboard's view contract, which receives String results, and an empty presenter
 * contract.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface HealthRecordNewContract {

    interface IHealthRecordNewView extends IBaseView<String> {

    }

    interface IHealthRecordNewPresenter {

    }
}
