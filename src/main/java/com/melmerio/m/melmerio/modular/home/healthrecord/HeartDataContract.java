/*
 * Declares the heart list view, which adds nothing to the base, and a presenter that fetches by
 * source and page.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.HeartResp;

public interface HeartDataContract {

    interface IHeartDataView extends IBaseViewRecycle<HeartResp.HeartDataDetail>{

    }

    interface IHeartDataPresenter {
        void getHeartData(String source, String page);
    }
}
