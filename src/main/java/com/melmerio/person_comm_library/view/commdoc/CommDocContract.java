/*
 * MVP contract between the common-doctor fragment and its presenter: the view receives the loaded
 * results, and the presenter loads them.
 */
package com.melmerio.person_comm_library.view.commdoc;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.PlasticItemResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;

import java.util.List;

public interface CommDocContract {
    /**
     * Its String type argument matches BaseFragment<String, CommDocPresenter> in CommDocActivity.
     */
    interface ICommDocView extends IBaseView<String>  {
        void getDeptSuccess(List<CommDocDataResp.DeptListBean> deptListBean);

        void getHisDocSuccess(List<PlasticItemResp.DoctorListBean> doctorListBeans);

        void getBinnerDocSuccess(List<PlasticItemResp.DoctorListBean> doctorListBeans);

        /**
         * Receives the full response in one call; CommDocActivity builds all its sections from it.
         */
        void getDataSuccess(CommDocDataResp item);
    }

    interface ICommDocPresenter {
        /**
         * CommDocActivity passes "1" as doctorTeam for team doctors, and an empty string
         * otherwise.
         */
        void getCommData(String doctorTeam);

    }
}
