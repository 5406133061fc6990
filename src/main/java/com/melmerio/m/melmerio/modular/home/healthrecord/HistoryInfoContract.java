/*
 * Pairs the medical-history screen's view callbacks with its presenter. Each fetch reports either
 * success with parsed data or failure with the server message, while both save operations report
 * only success, through saveIllHistorySuccess.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicalDataBean;

import java.util.List;

public interface HistoryInfoContract {
    interface IHistoryInfoView<M> extends IBaseView<M> {
        void getMedicalInfoSuccess(HistoryIllInfo.DataEntity data);
        void getMedicalInfoFailure(String msg);
        void getMedicalDataSuccess(List<MedicalDataBean.MedicalData> datas);
        void getMedicalDataFailure(String msg);
        void saveIllHistorySuccess();
    }

    interface IHistoryInfoPresenter {
        void getMedicalInfo();
        void getMedicalData();
        void saveDrugAllergyHistory(String list,String listName,String type);
        /**
         * In HistoryInfoPresenter every argument goes as text straight into the request.
         */
        void saveIllHistory(String list,String type,String type_name,String old_type_name);
    }
}
