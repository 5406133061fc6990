/*
 * A serializable event with one dataInfo string, stored and returned untouched, so the code that
 * reads it decides its format.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class DoctorSaveCaseHistoryInfoEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String dataInfo;

	public void setDataInfo(String value) {
		this.dataInfo = value;
	}

	public String getDataInfo() {
		return this.dataInfo;
	}
}
