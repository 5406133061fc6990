/*
 * Declares the view and presenter sides of the password-reset screen: the presenter requests a
 * code and submits the reset, then calls these view methods with the outcome.
 */
package com.melmerio.person_comm_library.view;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface SetNewPasswordContract {

    //view层接口
    public interface ISetNewPasswordView extends IBaseView<String> {

        void getVerifyCodeSuccess();

        void getVerifyCodeError();

        void findPasswordSuccess();

        void findPasswordError();

        /**
         * Returns the check marker that the presenter sends with every code request.
         */
        String getCheckImgTxt();

        void getSmsFail();

    }

    //presenter 层接口
    public interface ISetNewPasswordPresenter {

        void getVerifyCode(String mobile, int type);

        void findPassword(String mobile, String vcode, String password, String tag);
    }
}
