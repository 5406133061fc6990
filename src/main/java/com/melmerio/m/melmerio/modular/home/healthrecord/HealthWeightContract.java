/*
 * Declares the contract for the weight list screen: the view adds a header refresh hook and
 * exposes its pull-to-refresh layout, and the presenter loads one page for a source.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthWeightResp;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface HealthWeightContract {
    interface IHealthWeightView extends IBaseViewRecycle<HealthWeightResp.HealthWeight>{
       void update();

        PtrFrameLayout getPtr();

    }

    interface IHealthWeightPresenter{
        void getHealthWeightData(String source,String page);
    }
}
