/*
 * Declares the view methods the tab presenter uses to fetch the doctor id and flag; the presenter
 * interface declares nothing.
 */
package com.melmerio.person_comm_library.view.doctime;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;

public interface DocTimeContract {


    interface IHealthRecordPresenter {

    }

    interface IHealthRecordView extends IBaseView<BaseResp> {

        String getDoctorId();

        boolean getFrom();
    }
}
