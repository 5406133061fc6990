/*
 * Declares the lifestyle screen's contract. The presenter loads the data and changes one item by
 * subtype code, and the view is told of success with a position, or of failure.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.healthinfo.LifeStyleBean;

public interface LifeStyleContract {
    interface ILifeStyleView extends IBaseView<LifeStyleBean.LifeStyleData> {
        void modifyLifeStyleSuccess(int position);
        void modifyLifeStyleFailure();

    }

    interface ILifeStylePresenter {
        void getData();
        void modifyLifeStyle(int subtypecode,LifeStyleBean.LifeStyleData data);

    }
}
