/*
 * Serializable holder pairing a SaveTreatmentInfoBean with a treatment id string; both fields
 * start null and change only through their setters, which store the given references with no
 * checks.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTreatmentInfoBean;

import java.io.Serializable;

public class SaveTreatmentInfoEvent implements Serializable{
	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;
	
	private SaveTreatmentInfoBean saveTreatmentInfoBean;
	
	private String treatmentId;
	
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
