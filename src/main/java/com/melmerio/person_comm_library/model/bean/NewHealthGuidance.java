/*
 * Holds one guidance string, stored and returned unchanged through its getter and setter, with no
 * other logic.
 */
package com.melmerio.person_comm_library.model.bean;

import java.io.Serializable;

public class NewHealthGuidance implements Serializable {
    private static final long serialVersionUID = 1L;

    private String doctorGuidance;

    public String getDoctorGuidance() {
        return doctorGuidance;
    }

    public void setDoctorGuidance(String doctorGuidance) {
        this.doctorGuidance = doctorGuidance;
    }
}
