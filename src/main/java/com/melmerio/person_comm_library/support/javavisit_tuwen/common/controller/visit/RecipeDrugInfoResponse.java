/*
 * Carries the drug list as a single String rather than an array in a ControllerResponse; it is
 * null until setDrugList is called.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class RecipeDrugInfoResponse extends ControllerResponse {

    private String drugList;

    public void setDrugList(String drugList) {
        this.drugList = drugList;
    }

    public String getDrugList() {
        return drugList;
    }
}
