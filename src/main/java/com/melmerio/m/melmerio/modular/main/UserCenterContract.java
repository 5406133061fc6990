/*
 * Declares the user centre's view and presenter. Each of the presenter's nine requests takes no
 * arguments and returns nothing. Results therefore reach the screen only through the view's
 * callbacks, which carry parsed responses, URLs or a code.
 */
package com.melmerio.m.melmerio.modular.main;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.HelpUrlBean;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.model.yzp.GuwenBean;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;

import java.util.List;

/**
 * 个人中心的视图和逻辑层
 */
public interface UserCenterContract {

    interface IUserCenterView extends IBaseView<String> {

        void getUserPackageSuccess(PackageInfoResp resp);

        void getUserHelpSuccess(HelpUrlBean helpUrlBean);

        void getCarReportSuccess(String url);

        void getUserInfoSuccess(List<UserInfoResp> userInfoResp);

        void getAdviserIntroductionSuccess(String url);

        void getConsultantSuccess(GuwenBean guwenBean);

        /**
         * The only failure callback in the view, and it carries no error detail.
         */
        void getConsultantError();

        /**
         * Unread consultant messages arrive as the same GuwenBean type as the consultant info.
         */
        void getConsultantUnreadMsgSuccess(GuwenBean guwenBean);

        void getHealthPackageSuccess(HealthPackageBean healthPackageBean);

        /**
         * 顾问信息是否还未加载（登录或下线后为 true）
         */
        boolean getLoginSuccess();

        /**
         * The flag lives in the view; the presenter can read and reset it only through these two
         * methods.
         */
        void setLoginSuccess(boolean loginSuccess);

        void getCodeSuccess(String code);
    }

    interface IUserCenterPresenter {

        void getUserPackage();

        void getUserHelp();

        void getCarReport();

        void getUserInfo();

        void getAdviserIntroduction();

        void getConsultant();

        void getConsultantUnreadMsg();

        void getHealthPackage();

        void getCode();
    }
}
