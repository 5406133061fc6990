/*
 * Pairs the tabbed health-record screen's view, which receives BaseResp results, with its
 * presenter; neither adds methods.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

public interface HealthRecordContract {

    interface IHealthRecordView extends IBaseView<BaseResp> {

    }

    interface IHealthRecordPresenter {

    }
}
