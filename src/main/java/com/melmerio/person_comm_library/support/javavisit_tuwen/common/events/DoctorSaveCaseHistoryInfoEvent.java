/*
 * Wraps one data string in a serializable object, the same shape as
 * DoctorSaveCaseAllergyInfoEvent; the string is stored as given.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorSaveCaseHistoryInfoEvent implements Serializable {

    private static final long serialVersionUID = 1L;
    private String dataInfo;

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public String getDataInfo() {
        return dataInfo;
    }
}
