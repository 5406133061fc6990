/*
 * Declares the contract between the hospital application screen and its presenter. The view side
 * receives the hospital and department name lists and a call to disable the submit button, and the
 * presenter side loads both lists and validates and submits the form.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.widget.EditText;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.widget.yzp.InputItemView;

import java.util.List;

/**
 * （申请入院契约类）
 */

public interface HospitalApplyContract {

    /**
     * Success and failure of the submission come through IBaseView's loadSuccess and loadFail,
     * typed on BaseTResp.
     */
    interface IHospitalApplyView extends IBaseView<BaseTResp> {
        /**
         * 获取医院列表
         *
         * @param hospitalList 医院名字列表
         */
        void loadYuYueHospitalList(List<String> hospitalList);

        /**
         * 获取科室列表
         *
         * @param departmentList 科室名字列表
         */
        void loadYuYueDepartmentList(List<String> departmentList);

        /**
         * 提交预约时禁用按钮，目的是防止点两次预约
         */
        void setEnableBtn();
    }

    interface IHospitalApplyPresenter {
        /**
         * 获取医院列表
         */
        void getYuYueHospitalList();

        /**
         * 获取科室列表
         */
        void getYuYueDepartmentList();

        /**
         * Phone and department are passed as views rather than strings. The presenter reads the
         * phone text for its mobile check and takes the department index from the view's tag.
         */
        void doConfirm(String name, String sex, String birthday, String cardNo, EditText phone, String address, String hospital, InputItemView department, String illDetail);

    }

}
