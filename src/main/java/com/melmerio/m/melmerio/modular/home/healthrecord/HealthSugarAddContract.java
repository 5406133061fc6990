/*
 * Defines the add-blood-sugar view, whose success result is a BaseTResp<Void>, and the presenter
 * call that submits one reading.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;

public interface HealthSugarAddContract {
    interface IHealthSugarAddView extends IBaseView<BaseTResp<Void>> {
    }

    interface IHealthSugarAddPresenter {
        /**
         * All values go as strings in this order: value, type code, source, source detail, time.
         */
        void addHealthBloodSugarData(String blood_glucose, String type, String source, String source_detail, String examination_time);
    }
}
