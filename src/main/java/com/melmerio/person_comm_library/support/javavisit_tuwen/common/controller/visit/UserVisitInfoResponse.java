/*
 * Pairs a case history bean with a person info bean for a user visit info reply on top of
 * ControllerResponse. The two fields are set separately and held by reference, so either may be
 * null if its setter is skipped.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.CaseHistoryBean;
import com.melmerio.person_comm_library.model.valueObject.PersonInfoBean;

public class UserVisitInfoResponse extends ControllerResponse {
    private CaseHistoryBean caseHistoryBean;
    private PersonInfoBean personInfoBean;

    public void setCaseHistoryBean(CaseHistoryBean caseHistoryBean) {
        this.caseHistoryBean = caseHistoryBean;
    }

    public CaseHistoryBean getCaseHistoryBean() {
        return caseHistoryBean;
    }

    public void setPersonInfoBean(PersonInfoBean personInfoBean) {
        this.personInfoBean = personInfoBean;
    }

    public PersonInfoBean getPersonInfoBean() {
        return personInfoBean;
    }
}
