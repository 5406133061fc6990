/*
 * Contract between the team doctor list view and its presenter. The presenter loads departments,
 * permissions, hospitals, shared family-doctor data and paged doctor lists. The view receives
 * those lists and supplies the selected department, permission and hospital codes that act as
 * filters. The view side extends IBaseViewRecycle, so it also carries the generic recycler-list
 * behaviour for DoctorResp rows.
 */
package com.melmerio.doctor_team.view.docteam;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.TeamDocPermissionResp;
import com.melmerio.person_comm_library.model.bean.resp.CommDocDataResp;
import com.melmerio.person_comm_library.model.bean.resp.DeptResp;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.model.bean.resp.HosResp;

import java.util.List;

/**
 * 家庭医生医护列表-契约类
 */
public interface TeamDoctorListContract {

    interface ITeamDoctorListView extends IBaseViewRecycle<DoctorResp> {
        //显示科室类型pop
        void showDeptPop();

        //显示权益类型pop
        void showPremissonPop();

        //显示医院类型pop
        void showHosPop();

        //设置科室类型列表
        void setDeptList(List<DeptResp> deptList);

        //设置权益类型列表
        void setPremissonList(List<TeamDocPermissionResp> permissionRespList);

        //获取科室Code
        String getDeptCode();

        //获取权益Code
        String getPremissonCode();

        //获取是否显示中医选项
        boolean getComefrom();

        //设置中通科室列表
        void setZtDept(List<DeptResp> deptList);

        //请求数据成功
        void getDataSuccess(CommDocDataResp commDocDataResp);

        //获取医院Code
        String getHosCode();

        //设置医院列表
        void setHosList(List<HosResp> hosList);
    }

    /**
     * getTeamDocList receives the page and all three filter codes as arguments, so it does not
     * read them from the view itself.
     */
    interface ITeamDoctorListPresenter {

        //获取科室分类列表
        void getDeptList();

        //获取权益列表
        void getPremissonList();

        /**
         * 获取家庭医生相关数据
         *
         * @param type 数据类型
         */
        void getCommData(String type);

        //加载权益医生数据
        void getTeamDocList(int page, String hosCode, String deptCode, String PremissonCode);

        /**
         * 获取醫院List
         */
        void getHosList();
    }
}
