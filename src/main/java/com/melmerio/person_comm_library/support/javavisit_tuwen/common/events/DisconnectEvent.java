/*
 * Holds one integer reason code in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DisconnectEvent implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * An unset value reads as 0, the same as an explicit 0.
     */
    private int reason;

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }


}
