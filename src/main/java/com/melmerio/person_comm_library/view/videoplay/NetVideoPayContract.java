/*
 * Ties the pay-type screen to its presenter. The presenter requests an apply id; the view supplies
 * the family code and receives the result.
 */
package com.melmerio.person_comm_library.view.videoplay;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;

public interface NetVideoPayContract {
    interface INetVideoPayView extends IBaseView<String> {
        void getQIdSuccess(GetApplyID getApplyID);

        String getFamiltCode();
    }

    interface INetVideoPayPresenter {
        void queryApplyId(String member_name, String mSpecialStatus, String pay_type);
    }

}
