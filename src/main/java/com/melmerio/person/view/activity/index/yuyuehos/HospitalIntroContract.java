/*
 * Defines the contract between the hospital intro screen and its presenter. The view supplies the
 * URL to load, and the presenter starts the apply flow from a string that callers fill with the
 * hospital name.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRefresh;

/**
 * Description: HospitalIntroContract
 */
public interface HospitalIntroContract {


    interface IHospitalIntroView extends IBaseViewRefresh<String> {
        String getUrl();
    }

    interface IHospitalIntroPresenter {
        void doApply(String type);
    }
}
