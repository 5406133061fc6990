/*
 * Pairs guidance text with an array of check-list beans in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.CheckListBean;

import java.io.Serializable;

public class HealthGuidanceUpdate implements Serializable {

    private static final long serialVersionUID = 1L;
    private String doctorGuidance;
    /**
     * Uses the same CheckListBean type as the checks in CheckListUpdate; the array is kept by
     * reference, so later edits to it show through getDrugs.
     */
    private CheckListBean[] drugs;

    public void setDoctorGuidance(String doctorGuidance) {
        this.doctorGuidance = doctorGuidance;
    }

    public String getDoctorGuidance() {
        return doctorGuidance;
    }

    public void setDrugs(CheckListBean[] drugs) {
        this.drugs = drugs;
    }

    public CheckListBean[] getDrugs() {
        return drugs;
    }
}
