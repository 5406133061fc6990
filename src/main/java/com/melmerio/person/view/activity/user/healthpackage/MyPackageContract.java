/*
 * Contract for the my-package screen: the view gets separate callbacks for the user's own package
 * and for the purchasable package list, which the presenter's two methods fetch.
 */
package com.melmerio.person.view.activity.user.healthpackage;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;

public interface MyPackageContract {

    interface IMyPackageView extends IBaseView<String>{

        void getUserPackageSuccess(PackageInfoResp resp);

        void getHealthPackageSuccess(HealthPackageBean healthPackageBean);


    }

    interface IMyPackagePresenter {

        void getUserPackage();

        void getHealthPackage();
    }

}
