/*
 * Declares the MVP pair for the registration screen: the view supplies the image-check text and
 * receives login, SMS-failure and code-sent callbacks, while the presenter requests codes and
 * registers.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;

public interface RegisterNewContract {
    interface IRegisterNewView extends IBaseView<String> {


        void loginSuccess(LoginResultResp data);

        void getSmsFail();

        /**
         * Read by the presenter at request time and sent along with the SMS code request.
         */
        String getCheckImgTxt();

        void getCodeSuccess();
    }

    interface IRegisterNewPresenter {

        void checkVerifyCode(String username, String code, String tag);

        void register(String username, String password, String confirm, String verify, int gettype, String lastqd);

        void getVerifyCode(String mobile, int type);
    }
}
