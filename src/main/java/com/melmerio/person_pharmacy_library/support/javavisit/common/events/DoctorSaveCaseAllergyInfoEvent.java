/*
 * A serializable event holding one dataInfo string, passed through as given with no parsing or
 * format checks.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class DoctorSaveCaseAllergyInfoEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String dataInfo;

	public void setDataInfo(String value) {
		this.dataInfo = value;
	}

	public String getDataInfo() {
		return this.dataInfo;
	}
}
