/*
 * Pairs the reset-password view, which gets a String result through IBaseView, with a presenter
 * that takes the new and old password.
 */
package com.melmerio.person.view.activity.user.setting;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface ResetPasswordContract {

    interface IResetPasswordView extends IBaseView<String> {
    }

    interface IResetPasswordPresenter {
        void resetPassword(String passwordNew, String passwordOld);
    }

}
