/*
 * Holds a single int, stopVisit, for a user reconnection reply; it stays 0 when setStopVisit is
 * never called.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class UserReconnectionResponse extends ControllerResponse {

    private int stopVisit;

    public void setStopVisit(int stopVisit) {
        this.stopVisit = stopVisit;
    }

    public int getStopVisit() {
        return stopVisit;
    }
}
