/*
 * A serializable request for editing a treatment: it wraps a SaveTreatmentInfoBean with the new
 * contents and the ID of the treatment to change.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 编辑处方功能对象
 */
public class EditTreatmentInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The nested bean is held by reference, so changes made to it after it is set show through
     * this object.
     */
    private SaveTreatmentInfoBean saveTreatmentInfoBean;
    private String treatmentId;//处方号

    public void setSaveTreatmentInfoBean(SaveTreatmentInfoBean saveTreatmentInfoBean) {
        this.saveTreatmentInfoBean = saveTreatmentInfoBean;
    }

    public SaveTreatmentInfoBean getSaveTreatmentInfoBean() {
        return this.saveTreatmentInfoBean;
    }

    public void setTreatmentId(String treatmentId) {
        this.treatmentId = treatmentId;
    }

    public String getTreatmentId() {
        return this.treatmentId;
    }
}
