/*
 * Contract for the health package screen: the view receives HealthPackageBean results, and the
 * presenter interface declares no methods.
 */
package com.melmerio.person.view.activity.user.healthpackage;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;

/**
 * 个人健康套餐
 */

public interface HealthPackageInfoContract {

    interface IHealthPackageInfoView extends IBaseView<HealthPackageBean> {


    }

    interface IHealthPackageInfoPresenter{
    }


}
