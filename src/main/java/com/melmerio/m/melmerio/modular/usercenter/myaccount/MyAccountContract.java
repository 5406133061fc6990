/*
 * Declares the roles for the account screen. The view receives a PackageInfoResp, and the
 * presenter exposes one call that requests it.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;

/**
 * 用户中心-我的账户
 */
public interface MyAccountContract {

    interface IMyAccountView extends IBaseView<PackageInfoResp> {

    }

    interface IMyAccountPresenter {
        //获取账户余额信息
        void getPackage();
    }
}
