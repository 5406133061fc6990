/*
 * Records an audit outcome for an assist recipe in one serializable object: a remark, an integer
 * state, the doctor name and the recipe code.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorAuditAssistRecipeEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    private String auditRemark;
    /**
     * No set of allowed values is enforced; an unset state reads as 0, identical to an explicit 0.
     */
    private int auditState;
    private String doctorName;
    private String recipeCode;

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditRemark() {
        return auditRemark;
    }
    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public int getAuditState() {
        return auditState;
    }


    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

}
