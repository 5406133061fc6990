/*
 * Wraps one data string in a serializable object; the string is stored and returned as given, and
 * is null until set.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorSaveCaseAllergyInfoEvent implements Serializable {
    private static final long serialVersionUID = 1L;
    private String dataInfo;

    public void setDataInfo(String dataInfo) {
        this.dataInfo = dataInfo;
    }

    public String getDataInfo() {
        return dataInfo;
    }

}
