/*
 * Pairs a status string with leave information in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorStatusUpdate implements Serializable {

    private static final long serialVersionUID = 1L;
    private String leaveInfo;
    /**
     * A String rather than an enum, so any text is accepted and readers must match the values
     * themselves.
     */
    private String status;

    public void setLeaveInfo(String leaveInfo) {
        this.leaveInfo = leaveInfo;
    }

    public String getLeaveInfo() {
        return leaveInfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
