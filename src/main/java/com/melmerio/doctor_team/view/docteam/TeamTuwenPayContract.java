/*
 * Defines the view and presenter contract for a payment screen: the presenter has one method per
 * server request, and the view receives each result through a matching success callback.
 * getBalance is the only request whose contract includes an error callback.
 */
package com.melmerio.doctor_team.view.docteam;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.AppApplyDyDoctorTeamBean;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;

import java.util.List;

public interface TeamTuwenPayContract {
    interface ITeamTuwenPayView extends IBaseView<String> {
        /**
         * The family code is an int; the presenter turns it into a string by concatenation, for
         * example 7 becomes "7", before sending it with order and consult requests.
         */
        int getFamilyCode();

        void getPrePayIdSuccess(PayTuwenBean bean);

        void getUserPackageSuccess(BaseTResp<PackageInfoResp> packageInfoRespBaseTResp);

        void getUserInfoSuccess(BaseTResp<List<UserInfoResp>> listBaseTResp);

        void getConsultIdSuccess(AppApplyDyDoctorTeamBean appApplyDyDoctorTeamBean);

        void getBalanceSuccess(BaseTResp<PackageInfoResp> listBaseTResp);

        void getBalanceError();
    }


    interface ITeamTuwenPayPresenter {
        void getPrePayId(String doctor_id, String total_fee, String pay_type, String record_id);

        void getUserPackage();

        void getUserInfo();

        void getConsultId(String pay_no, String pay_status, String pay_sn);

        void getBalance();

        void setIntegral(String acc_code);
    }
}
