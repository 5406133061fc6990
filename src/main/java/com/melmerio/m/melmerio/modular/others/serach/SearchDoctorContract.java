/*
 * Pairs the doctor-search view and presenter: the view's refresh(key) asks the presenter for
 * getDocList, and the results come back through getDocListSuccess.
 */
package com.melmerio.m.melmerio.modular.others.serach;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;

import java.util.List;

public interface SearchDoctorContract {
    interface ISearchDoctorView extends IBaseView<String>{
        void refresh(String key);

        void getDocListSuccess(List<DoctorResp> docRespList);
    }
    interface ISearchDoctorPresenter{
        void getDocList(String keyWord,String type);
    }
}
