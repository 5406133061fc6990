/*
 * Mutable serializable holder of five String settings, with setters and getters that only copy
 * values in and out.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 医生上下班初始化bean
 */

public class DoctorInitBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each field here is a String that starts as null. None is parsed, and nothing checks
     * beginTerm against endTerm.
     */
    private String diagnoseTerm;//是否为确诊时长
    private String beginTerm;//确诊时长，开始时间
    private String endTerm;//结束时长
    private String leaveInfo;//留言内容
    /**
     * A single String, so callers must encode and decode any structured parameters themselves.
     */
    private String parameter;//其他参数

    public void setBeginTerm(String beginTerm) {
        this.beginTerm = beginTerm;
    }

    public String getBeginTerm() {
        return this.beginTerm;
    }

    public void setDiagnoseTerm(String diagnoseTerm) {
        this.diagnoseTerm = diagnoseTerm;
    }

    public String getDiagnoseTerm() {
        return this.diagnoseTerm;
    }

    public void setEndTerm(String endTerm) {
        this.endTerm = endTerm;
    }

    public String getEndTerm() {
        return this.endTerm;
    }

    public void setLeaveInfo(String leaveInfo) {
        this.leaveInfo = leaveInfo;
    }

    public String getLeaveInfo() {
        return this.leaveInfo;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getParameter() {
        return this.parameter;
    }

}
