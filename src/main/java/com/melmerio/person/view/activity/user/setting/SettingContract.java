/*
 * Declares the settings screen contract: the presenter offers logout and update checking, and the
 * view receives logoutSuccess and the version response through checkUpdateSuccess.
 */
package com.melmerio.person.view.activity.user.setting;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.yzp.VersionBean;

public interface SettingContract {

    interface ISettingView extends IBaseView<String> {
        void logoutSuccess();

        void checkUpdateSuccess(BaseTResp<VersionBean> voidBaseTResp);
    }

    interface ISettingPresenter {
        void logout();
        void checkUpdate();
    }

}
