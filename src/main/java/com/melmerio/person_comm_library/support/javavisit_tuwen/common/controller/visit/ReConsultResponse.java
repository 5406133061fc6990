/*
 * Holds two numbers for a re-consult reply on top of ControllerResponse: a long first time and an
 * int total count. Both stay 0 until their setters are called.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.controller.visit;

import com.melmerio.core.request.socket.ControllerResponse;

public class ReConsultResponse extends ControllerResponse {
    private long firstTime;
    private int totalTimes;

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public int getTotalTimes() {
        return totalTimes;
    }
}
