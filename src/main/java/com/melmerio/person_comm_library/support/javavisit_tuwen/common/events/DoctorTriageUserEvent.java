/*
 * Carries an apply ID and two doctor data strings for a triage in one serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorTriageUserEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Doctor data is held as plain text; any structure in it is set by the sender and read by the
     * receiver, because this class never parses it.
     */
    private String applyDoctorData;
    private String applyID;
    private String triageDoctorData;

    public void setApplyDoctorData(String applyDoctorData) {
        this.applyDoctorData = applyDoctorData;
    }

    public String getApplyDoctorData() {
        return applyDoctorData;
    }

    public void setApplyID(String applyID) {
        this.applyID = applyID;
    }

    public String getApplyID() {
        return applyID;
    }

    public void setTriageDoctorData(String triageDoctorData) {
        this.triageDoctorData = triageDoctorData;
    }

    public String getTriageDoctorData() {
        return triageDoctorData;
    }


}
