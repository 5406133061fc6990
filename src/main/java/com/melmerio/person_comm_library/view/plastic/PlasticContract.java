/*
 * Defines the link between the plastic landing screen and its presenter. The presenter has one
 * load call, getPlasticData. The view gets an overall success or failure signal, plus one callback
 * for each section's list; PlasticActivity implements the view side.
 */
package com.melmerio.person_comm_library.view.plastic;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.resp.PlasticVideoResp;

import java.util.List;

public interface PlasticContract {
    interface IPlasticView extends IBaseView<String> {
        void getDataFail();

        void getDataSuccess();

        void getBannerImgSuccess(List<PlasticItemResp.AdBean> adBeanList);

        void getFuncSuccess(List<PlasticItemResp.CatListBean> catList);

        void getPlasticDocSuccess(List<PlasticItemResp.DoctorListBean> doctorList);

        void getDailySuccess(List<PlasticItemResp.CaseListBean> caseList);

        void getHosSuccess(List<PlasticItemResp.HospitalBean> hospitalList);

        void getPlasticVideoListSuccess(List<PlasticVideoResp> videoRespList);
    }

    interface IPlasticPresenter {
        void getPlasticData();

    }
}
