/*
 * Pairs the detail screen with its presenter: getTypeDetail fetches by category code, and the view
 * receives the parsed response through getDataSuccess.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.PlasticDetailResp;

public interface PlasticDetailContract  {

    interface IPlasticDetailView extends IBaseView<String>{
        void getDataSuccess(PlasticDetailResp plasticresp);
    }

    interface IPlasticDetailPresenter {
        void getTypeDetail(String linsiCode);
    }
}
