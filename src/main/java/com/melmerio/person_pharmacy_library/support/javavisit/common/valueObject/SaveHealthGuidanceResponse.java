/*
 * Response that adds an array of guidance texts to the shared controller response fields.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import com.melmerio.core.request.socket.ControllerResponse;

public class SaveHealthGuidanceResponse extends ControllerResponse {

    /**
     * The setter keeps the caller's array itself, not a copy.
     */
    private String[] guidances;  //服务指南数据，当code为0时有效

    public void setGuidances(String[] guidances) {
        this.guidances = guidances;
    }

    public String[] getGuidances() {
        return this.guidances;
    }

}
