/*
 * Declares the bind-phone screen's MVP pair: the view asks the presenter for SMS codes, code
 * checks and account binding, and the presenter answers through the view callbacks.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.LoginResultResp;

public interface BindPhoneNumContract {

    /**
     * String is the data type of the base view's load callbacks.
     */
    interface IBindPhoneNumView extends IBaseView<String>{

        /**
         * Called only when the server accepts the entered code.
         */
        void checkVerifyCodeSuccess();

        /**
         * isReg is the server's is_reg value; the activity treats 1 as already registered and 0 as
         * a new number.
         */
        void getVerifyCodeSuccess(int isReg);

        /**
         * Called only for a reply with errcode 0.
         */
        void registerSuccess(BaseTResp<LoginResultResp> resultResp);

        /**
         * Called in place of getVerifyCodeSuccess when the request used reg 1.
         */
        void continueSuccess();
    }

    /**
     * Each request runs asynchronously and reports back on the main thread through the view.
     */
    interface IBindPhoneNumPresenter{

        /**
         * 验证验证码
         *
         * @param phone
         * @param code
         */
        void checkVerifyCode(final String phone, String code , String tag);

        /**
         * 获取短信验证码
         *
         * @param phone
         * @param type
         */
        void getVerifyCode(String phone, int type , int reg);

        /**
         * 绑定至已注册的账号
         */
        void bindExitUser(String oauthId , String ThirdPartyType , String oauth_token, final String phone, final String countryCode, final String isReg, final String code, final String inviteCode,final String flag);

        /**
         * 注册并绑定
         * oauth_id 第三方id
         * oauth_token 用来解析的token
         * @param isReg 是否注册
         * @param inviteCode        邀请码
         */
        void register(String oauthId , String ThirdPartyType , String oauth_token, final String phone, final String flagCountryCode, final String isReg, final String code, final String inviteCode,final String flag);
    }
}
