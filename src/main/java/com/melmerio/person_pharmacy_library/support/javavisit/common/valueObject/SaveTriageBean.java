/*
 * Carries a triage or referral request made of a user id, a target doctor id and a department
 * doctor code, all as unchecked strings.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class SaveTriageBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Nothing here links this id to doctorCode; each is set on its own and either may be null.
     */
    private String targetDoctorId;

    private String userId;  //用户id

    private String doctorCode; // 转诊科室对应的医生编码

    public void setTargetDoctorId(String targetDoctorId) {
        this.targetDoctorId = targetDoctorId;
    }

    public String getTargetDoctorId() {
        return this.targetDoctorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDoctorCode() {
        return this.doctorCode;
    }

}
