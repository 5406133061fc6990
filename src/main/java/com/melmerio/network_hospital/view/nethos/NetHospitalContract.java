/*
 * Declares the contract for the doctor-list screen. The view supplies the department code,
 * hospital code and from-home flag that the presenter sends as request parameters. In return the
 * view receives provinces, departments, doctor rows and common doctor data, and the presenter
 * declares the requests that fetch them.
 */
package com.melmerio.network_hospital.view.nethos;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.diagnose.Departments;
import com.melmerio.person_comm_library.model.bean.diagnose.Doctors;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.yzp.ProvinceBean;

import java.util.List;

/**
 * 网络医院
 */

public interface NetHospitalContract {

    interface INetHospitalView extends IBaseViewRecycle<Doctors> {
        boolean getFromHome();

        String getDeptCode();

        String getHosCode();

        void setDepartment(List<Departments> departments);

        void setProvinceList(List<ProvinceBean> data);

        void showProvincePop();

        void showDepartmentPop();

        void getDataSuccess(CommDocDataResp commDocDataResp);
    }

    interface INetHospitalPresenter {

        void getProvince();

        void getDocList(int page, String dept_code, String hos_code);

        void getDepartment(String hos_code);

        void doRefreshList();

        void getCommData(String doctor_team);
    }
}
