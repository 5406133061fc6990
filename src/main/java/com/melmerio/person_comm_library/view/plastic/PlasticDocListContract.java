/*
 * Declares the presenter and view pair for a doctor list: the presenter loads the list, and the
 * view supplies the doctor type used to filter it.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

public interface PlasticDocListContract
{

    interface IPlasticDocListPresenter
    {
        void getDocList();
    }

    interface IPlasticDocListView extends IBaseViewRecycle<DoctorResp>
    {

        String getDocType();
    }
}
