/*
 * Holds a single integer change code in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class ChangeSoundsVideoUpdate implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No range check is made: any int is kept, and an unset value reads as 0.
     */
    private int changeType;

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public int getChangeType() {
        return changeType;
    }
}
