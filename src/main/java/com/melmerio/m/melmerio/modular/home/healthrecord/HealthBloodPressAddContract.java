/*
 * MVP contract for adding a blood pressure reading: the presenter sends one reading, and the view
 * receives a result with no body (Void).
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

/**
 * @description 添加血压
 */
public interface HealthBloodPressAddContract {
    interface IHealthBloodPressAddPresenter {
        void addBloodPress(String systolic_pressure, String diastolic_pressure, String rateStr,
                           String input_type, String username, String examination_time);
    }

    interface IHealthBloodPressAddView extends IBaseView<Void> {
    }
}
