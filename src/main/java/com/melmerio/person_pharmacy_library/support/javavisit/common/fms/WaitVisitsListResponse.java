/*
 * A ControllerResponse reply carrying an array of waiting users.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

public class WaitVisitsListResponse extends ControllerResponse {

    private FMSUserBean[] fmsUserBeans;

    public WaitVisitsListResponse() {
    }

    /**
     * Keeps the caller's array reference without copying it; the field stays null until this
     * method is called.
     */
    public void setFmsUserBeans(FMSUserBean[] fmsUserBeans) {
        this.fmsUserBeans = fmsUserBeans;
    }

    public FMSUserBean[] getFmsUserBeans() {
        return this.fmsUserBeans;
    }
}
