/*
 * Collects a receive-visit reply on top of ControllerResponse: a case history bean, a department
 * name, two publish path codes, a person info bean and a visit start time. Each field has one
 * setter and one getter that store and return it with no checks.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_comm_library.model.valueObject.CaseHistoryBean;
import com.melmerio.person_comm_library.model.valueObject.PersonInfoBean;

public class ReceiveVisitResponse extends ControllerResponse {
    private CaseHistoryBean caseHistoryBean;
    private String deptName;
    /**
     * This code is kept apart from userPublishPathCode. The two strings are set separately, so
     * setting one never fills the other.
     */
    private String doctorPublishPathCode;
    private PersonInfoBean personInfo;
    private String userPublishPathCode;
    /**
     * Stays 0 if setVisitStartTime is not called, because primitive long fields start at zero.
     */
    private long visitStartTime;

    public void setCaseHistoryBean(CaseHistoryBean caseHistoryBean) {
        this.caseHistoryBean = caseHistoryBean;
    }

    public CaseHistoryBean getCaseHistoryBean() {
        return caseHistoryBean;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDoctorPublishPathCode(String doctorPublishPathCode) {
        this.doctorPublishPathCode = doctorPublishPathCode;
    }

    public String getDoctorPublishPathCode() {
        return doctorPublishPathCode;
    }

    public void setPersonInfo(PersonInfoBean personInfo) {
        this.personInfo = personInfo;
    }

    public PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public void setUserPublishPathCode(String userPublishPathCode) {
        this.userPublishPathCode = userPublishPathCode;
    }

    public String getUserPublishPathCode() {
        return userPublishPathCode;
    }

    public void setVisitStartTime(long visitStartTime) {
        this.visitStartTime = visitStartTime;
    }

    public long getVisitStartTime() {
        return visitStartTime;
    }
}
