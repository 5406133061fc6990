/*
 * Declares the lifestyle screen's view and presenter: the presenter reads health data and submits
 * a HealthLifeDataResp, and the view is told through addHealthSuccess when a submission succeeds.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.HealthLifeDataResp;
import com.melmerio.person_comm_library.model.bean.healthinfo.LifeStyleBean;

public interface HealthLifeStyleNewContract {
    interface IHealthLifeStyleNewView extends IBaseView<LifeStyleBean.LifeStyleData> {
        void addHealthSuccess();
    }

    interface IHealthLifeStyleNewPresenter{
        void getHealthData();
        void addHealthData(HealthLifeDataResp healthLifeDataResp);
    }
}
