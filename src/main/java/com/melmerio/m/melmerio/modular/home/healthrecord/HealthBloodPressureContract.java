/*
 * Declares the two sides of the blood pressure list screen: the view exposes its pull-to-refresh
 * container and a hook to redraw after new data, and the presenter fetches one page.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthBloodPresResp;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface HealthBloodPressureContract {
    interface IHealthBloodPressureView extends IBaseViewRecycle<HealthBloodPresResp.BloodPressure> {
        /**
         * 获取ptr
         * @return
         */
        PtrFrameLayout getPtr();

        /**
         * 刷新更新数据
         */
        void update();
    }

    interface IHealthBloodPressurePresenter{
        void getBloodPressureData(String searchBegin, int page);
    }
}
