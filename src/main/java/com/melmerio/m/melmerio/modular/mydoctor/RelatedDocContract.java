/*
 * Declares a recycler list view that also switches between login prompt and list, clears its rows
 * on failure and reports its list type.
 */
package com.melmerio.m.melmerio.modular.mydoctor;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;

public interface RelatedDocContract {

     interface  IRelatedDocView extends IBaseViewRecycle<CollectListDataResp> {
        /**
         * true shows the list and reloads it; false shows the login prompt.
         */
        void UpdateUi(boolean islogin);

        void getDataFail();
        int getDocType();

    }


    interface  IRelatedDocPresenter {


    }
}
