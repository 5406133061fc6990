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

        void getVerifyCode(String mobile, int type);

        void smsLogin(String mobile, String vcode, int is_main_src);

        /**
         * Third-party login passes the auth provider's user id and token, the oauth type, the login
         * type and the request tag as plain strings.
         */
        void thirdPartyLogin(String openId, String oauthType, String token, String type, String tag);

        void login(String username, String password, String client);
    }


}
