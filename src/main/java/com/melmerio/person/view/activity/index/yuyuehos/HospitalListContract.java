/*
 * Contract for the paged hospital list. The view extends the recycler-view contract with
 * getRecyleHead, which the presenter calls to add the list header. The presenter interface
 * declares no methods.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.HospitalListResp;

/**
 * Description: HospitalListContract
 */
public interface HospitalListContract {

    interface IHosiptalListView extends IBaseViewRecycle<HospitalListResp> {
        void getRecyleHead();
    }

    interface IHosiptalListPresenter {

    }
}
