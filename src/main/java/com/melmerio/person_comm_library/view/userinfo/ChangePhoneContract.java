/*
 * Pairs the change-phone screen with its presenter: the presenter requests an SMS code and submits
 * the new number, and reports results through the three view callbacks.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface ChangePhoneContract {
    interface IChangePhoneView extends IBaseView<String> {
        void getVerifyCodeSuccess();
        void getVerifyCodeError();
        void resetPhoneSuccess();
    }

    interface IChangePhonePresenter {
        void getVerifyCode(String mobile, int type);
        void resetPhone(String password, String mobileNumber, String validateCode, String type);
    }
}
