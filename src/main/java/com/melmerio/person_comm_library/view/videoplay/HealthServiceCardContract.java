/*
 * Contract for the card payment page: the presenter fetches a prepay record for a pay type, and
 * the view receives a GetPrepayidBean through IBaseView callbacks.
 */
package com.melmerio.person_comm_library.view.videoplay;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.diagnose.GetPrepayidBean;

public interface HealthServiceCardContract {

    interface IHealthServiceCardPresenter {
        /**
         * 获取预支付
         */
        void getPrepayId(String classify);

    }

    interface IHealthServiceCardView extends IBaseView<GetPrepayidBean> {

    }
}
