/*
 * Links the health-information tab view, which receives a list of NewHealthInfoData, with the
 * presenter call that fetches that list.
 */
package com.melmerio.person.view.activity.index;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoData;

import java.util.List;

public interface HealthMsgContract {
    interface IHealthMsgView extends IBaseView<List<NewHealthInfoData>> {
    }

    interface IHealthMsgPresenter {
        void getHealthTabData();
    }
}
