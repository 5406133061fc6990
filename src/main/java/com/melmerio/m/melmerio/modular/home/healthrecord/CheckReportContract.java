/*
 * Declares the check report list view. Besides the recycler callbacks, it exposes the medical
 * project value that is sent with each request.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseViewRecycle;
import com.melmerio.person_comm_library.model.bean.healthinfo.CheckReportBean;

/**
 * Description: <检测报告><br>
 */
public interface CheckReportContract {

    public interface ICheckReportView extends IBaseViewRecycle<CheckReportBean.DataBean.CheckReport> {
        int getMedicalProject();
    }
}
