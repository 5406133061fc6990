/*
 * Declares the view and presenter sides for adding a weight record; the view's data type is Void
 * because a save returns no content.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface HealthWeightAddContract {
    interface IHealthWeightAddView extends IBaseView<Void>{

    }

    interface IHealthWeightAddPresenter{
        void addHealthWeightData(String height,String weight,String source, String source_detail,String examination_time);
    }
}
