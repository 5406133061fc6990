/*
 * Holds five strings, three terms plus leave info and a parameter, each set and read unchanged and
 * null until set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class DoctorInitBean implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    /**
     * Field names are singular here, such as beginTerm, but plural in DoctorInfoBean, such as
     * beginTerms, so copying between the two by property name does not match them automatically.
     */
    private String beginTerm;
    private String diagnoseTerm;
    private String endTerm;
    private String leaveInfo;
    /**
     * An opaque string; no parsing or format check happens here.
     */
    private String parameter;

    public void setBeginTerm(String beginTerm) {
        this.beginTerm = beginTerm;
    }

    public String getBeginTerm() {
        return beginTerm;
    }

    public void setDiagnoseTerm(String diagnoseTerm) {
        this.diagnoseTerm = diagnoseTerm;
    }

    public String getDiagnoseTerm() {
        return diagnoseTerm;
    }

    public void setEndTerm(String endTerm) {
        this.endTerm = endTerm;
    }

    public String getEndTerm() {
        return endTerm;
    }

    public void setLeaveInfo(String leaveInfo) {
        this.leaveInfo = leaveInfo;
    }

    public String getLeaveInfo() {
        return leaveInfo;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getParameter() {
        return parameter;
    }
}
