/*
 * Declares the contract for one health assistant list page. The view reports its consult type, and
 * the presenter fetches a page of HealthZsResp items for a page index and that type.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.HealthZsResp;

public interface HealthZsDetailContract {
    //P层与V层协定
    interface IHealthZsDetailView extends IBaseViewRecycle<HealthZsResp> {
        String getConsultType();
    }

    //V层与P层协定
    interface IHealthZsDetailPresenter {
        void getHealthZsList(int pageIndex, String consult_type);
    }
}
