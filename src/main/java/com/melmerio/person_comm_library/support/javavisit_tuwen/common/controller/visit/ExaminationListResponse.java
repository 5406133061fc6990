/*
 * Wraps an array of ExaminationBean in a ControllerResponse and keeps the caller's array reference
 * as is, so it stays null until setExaminations runs.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.ExaminationBean;

public class ExaminationListResponse extends ControllerResponse {
    private ExaminationBean[] examinations;

    public void setExaminations(ExaminationBean[] examinations) {
        this.examinations = examinations;
    }

    public ExaminationBean[] getExaminations() {
        return examinations;
    }
}
