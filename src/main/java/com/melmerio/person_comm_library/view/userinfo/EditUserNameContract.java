/*
 * Pairs the nickname view, which receives String results, with a presenter that submits a single
 * name.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface EditUserNameContract {

    interface IEditUserNameView extends IBaseView<String> {
    }

    interface IEditUserNamePresenter {
        void editUserName(String name);
    }
}
