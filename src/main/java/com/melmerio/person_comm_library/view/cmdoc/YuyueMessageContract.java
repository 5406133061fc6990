/*
 * Declares the two sides of the appointment detail screen. The presenter exposes requests for
 * loading, cancelling and each step of the video consultation chain, and the view receives one
 * success callback per request.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorIsOnlineBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetApplyID;
import com.melmerio.person_comm_library.model.bean.resp.YuyueDetailResp;

public interface YuyueMessageContract {
    interface IYuyueMessageView extends IBaseView<String> {
        void getDetailSuccess(YuyueDetailResp yuyueDetailResp);

        void queryDoctorIsOnlineSuccess(DoctorIsOnlineBean doctorIsOnlineBean);

        void getQIdSuccess(GetApplyID getApplyID);

        void queryDoctorNewDataSuccess(DoctorDetails doctorDetails);

        void cancleSuccess();
    }

    interface IYuyueMessagePresenter {
        void getBeSpeakDetail(String beSpeakId);

        /**
         * register_speciality and pay_type are passed as strings; the activity sends 1 and 7 for
         * them.
         */
        void queryApplyId(String doctorId, String register_speciality,String pay_type,String benspeak_id);

        void queryDoctorNewData(String doctorId);

        void confrimDoctorOnline(String doctorId);

        void addCancel(String doctor_bespeak_id);
    }
}
