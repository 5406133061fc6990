/*
 * Contract pairing a view that receives DoctorDetails with a presenter that fetches a doctor's
 * details by id.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;

public interface LineUpContract {

    interface ILineUpContractView extends IBaseView<DoctorDetails> {

    }

    interface ILineUpPresenter {
        void getDoctorDataInfo(String doctor_id);
    }
}
