/*
 * Pairs the report list view, a recycle view over HealthEcgReportResp, with a presenter that
 * exposes getList.
 */
package com.melmerio.m.melmerio.modular.ecg;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.HealthEcgReportResp;

public interface HealthEcgReportListContract {
    interface IHealthEcgReportListView extends IBaseViewRecycle<HealthEcgReportResp> {
    }

    interface IHealthEcgReportListPresenter{
        void getList();
    }
}
