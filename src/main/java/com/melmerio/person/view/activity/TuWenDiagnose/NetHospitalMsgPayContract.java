/*
 * Pairs the pay screen's view callbacks with the presenter requests that feed them: each presenter
 * request has a matching Success callback on the view, and the view also takes String load results
 * through IBaseView.
 */
package com.melmerio.person.view.activity.TuWenDiagnose;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.diagnose.GetUserMoney;
import com.melmerio.person_comm_library.model.bean.diagnose.TuWenPayTeam;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.PayTuwenBean;

public interface NetHospitalMsgPayContract {

    interface INetHospitalMsgPayView extends IBaseView<String> {

        void getConsultIdSuccess(TuWenPayTeam consultId);

        void getUserInfoSuccess(UserInfoResp bean0);

        void getPrepayIdSuccess(PayTuwenBean result);

        void getBalanceSuccess(GetUserMoney result);
    }

    interface INetHospitalMsgPayPresenter {

        /**
         * payType travels as a string; the activity sends "1" with the saved order code after
         * WeChat payment, and "0" with an empty order code.
         */
        void getConsultId(String doctorID, String payType, String familyCode, String order_code, String tag);

        void getUserInfo();

        void getPrepayId(String doctorID, String cost, String type, String payType, String applyId, String tag);

        void getBalance();
    }


}
