/*
 * Serializable event naming a triage doctor and a user by string IDs; both start null and are
 * stored without checks.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

/**
 * 描述：接受用户接诊事件
 */
public class UserAcceptTriageEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    private String triageDoctorID;//接诊医生ID
    private String userID;//接诊用户ID

    /**
     * Either setter may be called alone, so a receiver may see one ID still null.
     */
    public void setTriageDoctorID(String triageDoctorID) {
        this.triageDoctorID = triageDoctorID;
    }

    public String getTriageDoctorID() {
        return triageDoctorID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
