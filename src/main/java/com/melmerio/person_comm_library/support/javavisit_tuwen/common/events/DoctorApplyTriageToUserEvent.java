/*
 * Carries a triage application message and two doctor names as plain strings in a serializable
 * object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorApplyTriageToUserEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    private String applyMsg;
    /**
     * Names are held as text only, with no ID, so two doctors who share a name cannot be told
     * apart from this object alone.
     */
    private String currentDoctorName;
    private String triageDoctorName;

    public void setApplyMsg(String applyMsg) {
        this.applyMsg = applyMsg;
    }

    public String getApplyMsg() {
        return applyMsg;
    }

    public void setCurrentDoctorName(String currentDoctorName) {
        this.currentDoctorName = currentDoctorName;
    }

    public String getCurrentDoctorName() {
        return currentDoctorName;
    }

    public void setTriageDoctorName(String triageDoctorName) {
        this.triageDoctorName = triageDoctorName;
    }

    public String getTriageDoctorName() {
        return triageDoctorName;
    }


}
