/*
 * Carries four string values through plain setters and getters with no checks, parsing or copying,
 * and each field stays null until its setter runs. It is the element type of EcgApplyFormBean's
 * drug array, and because it is Serializable that array serializes along with its owner.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class EcgDrugBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * beginTime and endTime are plain strings, so no date format and no order between them is
	 * enforced here.
	 */
	private String beginTime;
	private String dosage;
	private String drugName;
	private String endTime;


	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setDosage(String dosage) {
		this.dosage = dosage;
	}

	public String getDosage() {
		return dosage;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public String getDrugName() {
		return drugName;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return endTime;
	}

}
