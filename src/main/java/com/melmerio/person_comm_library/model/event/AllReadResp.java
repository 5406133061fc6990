/*
 * Holds one boolean, false until setNull runs, read through isNull.
 */
package com.melmerio.person_comm_library.model.event;

public class AllReadResp {
    boolean isNull;

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }
}
