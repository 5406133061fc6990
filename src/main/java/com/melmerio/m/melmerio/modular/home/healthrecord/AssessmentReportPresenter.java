/*
 * Links the assessment report view to BasePresenter and adds no requests or state; it only passes
 * the view to the base constructor.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;

/**
 * Description: <健康评估报告><br>
 */
public class AssessmentReportPresenter extends BasePresenter<AssessmentReportContract.IAssessmentReportView> implements AssessmentReportContract.IAssessmentReportPresenter {

    public AssessmentReportPresenter(AssessmentReportContract.IAssessmentReportView iAssessmentReportView) {
        super(iAssessmentReportView);
    }
}
