package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable bean with four strings: name, dosage, begin time and end time. The times are kept
 * as text with plain getters and setters, so nothing here parses them, checks their format or
 * checks that begin comes before end.
 */
public class FMSUseDrugInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String beginTime;
	private String dosage;
	private String endTime;
	private String name;

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getDosage() {
		return dosage;
	}

	public void setDosage(String dosage) {
		this.dosage = dosage;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
