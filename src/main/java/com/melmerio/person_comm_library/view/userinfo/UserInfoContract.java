/*
 * Defines the MVP pair for the user-profile screen: the presenter runs profile edits, follow-up
 * settings, profile loading, avatar upload and third-party account checks and unbinding, and the
 * view gets a callback for each outcome.
 */
package com.melmerio.person_comm_library.view.userinfo;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;

public interface UserInfoContract {
    public interface IUserInfoView extends IBaseView<String> {

        void modifyUserInfoSuccess();

        void modifyFollowWaySuccess();

        void getUserInfoSuccess(UserInfoResp userInfo);

        void uploadHeadSuccess();

        /**
         * Called with the uploaded image link before uploadHeadSuccess, once the upload request
         * returns.
         */
        void setHeadUrl(String link);

        /**
         * Receives the whole response, errcode included, because the presenter forwards it without
         * checking.
         */
        void thirdPartyCheckSuccess(BaseTResp<Void> data);

        void unBindThirdPartyAccountSuccess();
    }

    public interface IUserInfoPresenter {
        void modifyFollowWay(String param);

        void getUserInfo();

        void upLoadHead(String pic);

        void thirdPartyCheck(String type, String id, String location);

        void unBindThirdPartyAccount(String type);

        void modifyUserInfo(String name, String sex, String idcard, String birthday, String mobile, String weight, String marriage, String allergic, String set_default, String tel, String contact_email, String wechat, String familycode, String card_type, String blood_type);
    }
}
