/*
 * Declares the blood sugar list's view and presenter: the view gives access to its pull-to-refresh
 * frame and a hook called after data loads, and the presenter fetches records by source, begin and
 * type.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.BloodSugarResp;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface HealthBloodSugarContract {
    interface IHealthBloodSugarView extends IBaseViewRecycle<BloodSugarResp.BloodSugar> {
        /**
         * 获取ptr
         * @return
         */
        PtrFrameLayout getPtr();

        /**
         * 刷新数据
         */
        void update();
    }

    interface IHealthBloodSugarPresenter{
        void getHealthBloodSugarData(String source, String begin, String type);
    }
}
