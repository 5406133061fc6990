/*
 * Connects the latest-exam screen with its presenter: the view gets three panel switches plus a
 * success and a failure callback for a single physical-exam request.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.healthinfo.LastExamResp;

public interface LastExamContract {
    interface ILastExamView extends IBaseView<LastExamResp>{
        void startLoading();
        void stopLoading();
        void showRealoading();
        void getDataSuccess(LastExamResp info);
        void getDataFail();
    }
    interface ILastExamPresenter{
        void getPhysicalExamData();
    }
}
