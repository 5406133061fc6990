/*
 * Declares what the health assistant screen and its presenter share: a view typed to HealthZsResp
 * and one call that marks messages read.
 */
package com.melmerio.m.melmerio.modular.message;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.HealthZsResp;

public interface HealthZsContract {
    //P层与V层协定
    interface IHealthZsView extends IBaseView<HealthZsResp> {
    }

    //V层与P层协定
    interface IHealthZsPresenter {
        void setMsgRead(String msg_code_type,String type);
    }
}
