/*
 * Holds the start and end times of a consultation, the update times for the diagnosis and drug
 * files, and a leave setting, all as plain strings, so any date parsing or comparison happens in
 * code that reads them.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSDoctorInitBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /* 问诊开始时间 Value Object：beginTerm**/
    private String beginTerm;
    /* 查询诊断关系文件更新时间 Value Object：diagnoseTerm**/
    private String diagnoseTerm;
    /* 问诊结束时间 Value Object：endTerm**/
    private String endTerm;
    /**
     * Shares its name with a String field in FMSDoctorBean; the two beans hold separate values and
     * nothing here keeps them in sync.
     */
    private String leaveInfo;
    /* 查询药品文件更新时间 Value Object：parameter**/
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
