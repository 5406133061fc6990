/*
 * Links the payment screen's two sides: the presenter takes a booking id and pay type, and the
 * view gets the created payment through paySuccess.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;

public interface CmVideoPayContract {
    interface ICmVideoPayPresenter {
        void payCase(String bespeak_id, String pay_type);
    }

    interface ICmVideoPayView extends IBaseView<String> {

        void paySuccess(PayTuwenBean payTuwenBean);
    }
}
