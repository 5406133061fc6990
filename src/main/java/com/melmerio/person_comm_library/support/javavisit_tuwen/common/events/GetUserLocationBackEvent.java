/*
 * Carries one location string in a serializable object.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class GetUserLocationBackEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Plain text that is not parsed here; null until set.
     */
    private String locationInfo;

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getLocationInfo() {
        return locationInfo;
    }
}
