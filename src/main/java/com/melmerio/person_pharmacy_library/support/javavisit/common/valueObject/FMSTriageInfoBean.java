/*
 * Carries a consultation request as a serializable bean: a user, the request message, the
 * requesting doctor and the doctor asked to consult.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSTriageInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /* user Bean Value Object：userVo**/
    private FMSUserBean userVo;
    /* 申请会诊消息 Value Object：applyMsg**/
    private String applyMsg;
    /* 申请会诊方 Value Object：applyDoctor**/
    private FMSDoctorBean applyDoctor;
    /* 会诊Object方 Value Object：triageDoctor**/
    private FMSDoctorBean triageDoctor;

    /**
     * applyDoctor and triageDoctor are both FMSDoctorBean, so passing one object to both setters
     * makes them share state, and serializing this bean writes both nested doctors.
     */
    public void setApplyDoctor(FMSDoctorBean applyDoctor) {
        this.applyDoctor = applyDoctor;
    }

    public FMSDoctorBean getApplyDoctor() {
        return applyDoctor;
    }

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setTriageDoctor(FMSDoctorBean triageDoctor) {
        this.triageDoctor = triageDoctor;
    }

    public FMSDoctorBean getTriageDoctor() {
        return triageDoctor;
    }

    public void setUserVo(FMSUserBean userVo) {
        this.userVo = userVo;
    }

    public FMSUserBean getUserVo() {
        return userVo;
    }

}
