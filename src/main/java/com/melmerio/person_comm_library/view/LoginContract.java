package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;

public interface LoginContract {

    interface ILoginView extends IBaseView<String> {

        String getCheckImgTxt();

        void getVerifyCodeSuccess();

        void getVerFail();

        void checkSmsFail();

        /**
         * Each login route has its own success callback, and each receives the full server
         * response.
         */
        void loginSuccess(BaseTResp<LoginResultResp> respBaseTResp);

        void smsLoginSuccess(BaseTResp<LoginResultResp> respBaseTResp);

        void thirtyPartyLoginSuccess(BaseTResp<LoginResultResp> data);

    }

    interface ILoginPresenter {

        void getVerifyCode(String str_phone, int num);

        void smsLogin(String phone, String vCode, int num);

        /**
         * Third-party login passes the profile fields from the auth provider as plain strings.
         */
        void thirdPartyLogin(String autoUid, String nickName, String headPhotoUrl, String sex, String authType);

        void login(String str_phone, String str_pwd, String strCheck);
    }


}
