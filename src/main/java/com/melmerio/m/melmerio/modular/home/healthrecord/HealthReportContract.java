/*
 * Defines the view, which takes the report as a String, and the presenter call that fetches it.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface HealthReportContract {
    interface IHealthReportView extends IBaseView<String> {
    }
    interface   IHealthReportPresenter{
        void getHealthReport();
    }
}
