/*
 * Declares the view and presenter sides of the video consultation screen: the presenter fetches
 * doctor details and prepay data, reports them through the view callbacks, and reads the family
 * code from the view.
 */
package com.melmerio.person_comm_library.view;

import android.support.v4.app.Fragment;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.diagnose.DoctorDetails;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;

/**
 * @desc 视频问诊
 */
public interface VideoAdviseContract {

    interface IVideoAdviseView extends IBaseView<String>{
        void getDoctorDataSuccess(DoctorDetails doctorDetail);
        void getPrepayIdSuccess(PayTuwenBean payTuwenBean);
        /**
         * Turned into a string and sent as the last argument of the prepay request.
         */
        int getFamilyCode();

    }

    interface IVideoAdvisePresenter{
        void getDoctorData(String doctor_id);
        void getPrepayId(String doctor_id, String video_fee, String  pay_type,String record_id,String consulting_time,String mr_is_renew);
        void addMsgAdviseFragment(Fragment currenFragment);
    }


}
