/*
 * MVP contract for the appointment detail form. The presenter submits the booking fields as
 * Strings and requests an SMS code for a mobile number. The view receives the new speak_id, SMS
 * success or failure, and String results through IBaseView.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

/**
 * 描述：名中医预约填写资料的契约
 */
public interface YuyueCmDetailContract {

    interface IYuyueCmDetailView extends IBaseView<String> {

        void addSpeakSuccess(String speak_id);

        void getSmsSuccess();

        void getSmsFail();
    }

    interface IYuyueCmDetailPresenter {

        void addBespeakCase(String paiBanId, String name, String sex, String mobile, String birthday, String cridNo,
                            String is_online, String doctor_id, String allergic, String describe, String code,
                            String if_marriage);

        void getVeCode(String mobile);
    }
}
