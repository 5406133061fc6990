/*
 * Carries one doctor ID string in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorGetLocationEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until set; empty values are not checked.
     */
    private String doctorID;

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getDoctorID() {
        return doctorID;
    }
}
