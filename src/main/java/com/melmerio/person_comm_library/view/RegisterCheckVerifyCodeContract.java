package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

/**
 * describe：验证验证码契约
 */

public interface RegisterCheckVerifyCodeContract {
    //验证验证码IRegisterVerifyCodeView
    interface IRegisterVerifyCodeView extends IBaseView<String> {

    }

    //验证验证码IRegisterVerifyCodePresenter
    interface IRegisterVerifyCodePresenter extends RegisterVerifyPhoneContract.IRegisterVerifyPhonePresenter{

        //校验验证码
        void checkVerifyCode(String mobile,String vcode,String tag);
    }
}
