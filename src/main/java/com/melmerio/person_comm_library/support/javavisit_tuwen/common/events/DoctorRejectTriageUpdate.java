/*
 * Carries one reject message string in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorRejectTriageUpdate implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until setRejectMsg is called; no length or empty check is made.
     */
    private String rejectMsg;

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }
}
