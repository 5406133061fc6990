package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

public interface HealthLipidAddContract {
    interface IHealthLipidAddView extends IBaseView<Void>{

    }
    /**
     * Presenter side of the lipid entry screen; once saving finishes, the view receives
     * loadSuccess(null).
     */
    interface IHealthLipidAddPresenter{
        /**
         * 提交血脂数据
         * @param chol
         * @param hdl_chol
         * @param trig
         * @param calc_ldl
         * @param userName
         * @param examination_time
         */
        void addLipidPressureData(String chol, String hdl_chol, String trig, String calc_ldl, String source, String userName, String medical_sign, String examination_time);
    }

}
