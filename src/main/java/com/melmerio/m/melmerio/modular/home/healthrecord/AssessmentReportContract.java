/*
 * Declares the view and presenter interfaces of the assessment report screen, whose view receives
 * String results.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;

/**
 * Description: <健康评估报告><br>
 */
public interface AssessmentReportContract {

    public interface IAssessmentReportView extends IBaseView<String> {

    }

    public interface IAssessmentReportPresenter {

    }
}
