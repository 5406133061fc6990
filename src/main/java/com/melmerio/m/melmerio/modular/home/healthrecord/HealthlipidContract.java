/*
 * Pairs the lipid list view, which refreshes its header via update() and offers its
 * pull-to-refresh layout, with a presenter that fetches a page by source and page.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthlipidResp;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface HealthlipidContract {

    interface IHealthlipidView extends IBaseViewRecycle<HealthlipidResp.Lipid> {
        void update();
        PtrFrameLayout getPtr();
    }

    interface IHealthlipidPresenter  {
        void getLipidPressureData(String source, String page);
    }
}
