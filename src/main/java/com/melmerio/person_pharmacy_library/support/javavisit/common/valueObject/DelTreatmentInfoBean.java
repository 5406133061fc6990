/*
 * A serializable value naming one treatment by its ID string; the ID is stored as given, with no
 * check for null or empty.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class DelTreatmentInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String treatmentId;

    public void setTreatmentId(String treatmentId) {
        this.treatmentId = treatmentId;
    }

    public String getTreatmentId() {
        return this.treatmentId;
    }
}
