/*
 * Pairs the presenter requests of the third-party binding screen with the view callbacks that
 * report their results, one callback per request.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;

public interface BindThirdPartyAccountContract {
    interface IThirdPartyBindPresenter {
        void getUserInfo();
        /**
         * opType is the platform number as a string, and openId and token are the credentials from
         * the ShareSDK authorization.
         */
        void thirdPartyCheck(String opType, String openId, String token);
        void thirdPartyBind(String opType, String openId, String token);
        void unBindThirdPartyAccount(String type);
    }

    interface IThirdPartyBindView extends IBaseView<String> {
        void getUserInfoSuccess(UserInfoResp data);
        /**
         * Receives the whole response so the view can branch on its errcode.
         */
        void thirdPartyCheckSuccess(BaseTResp<Void> data);
        void thirdPartyBindSuccess();
        void unBindThirdPartyAccountSuccess();

    }

}
