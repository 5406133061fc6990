package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

/**
 * describe：验证手机契约
 */

public interface RegisterVerifyPhoneContract {

    //注册填写手机号IRegisterVerifyPhoneView
    interface IRegisterVerifyPhoneView extends IBaseView<String> {


    }

    //注册填写手机号IRegisterVerifyPhonePresenter
    interface IRegisterVerifyPhonePresenter {

        //获取验证码
        void getVerifyCode(String mobile, int type);
    }
}
