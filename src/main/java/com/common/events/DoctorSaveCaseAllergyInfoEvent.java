/*
 * Carries one allergy-history data string; the explicit empty constructor leaves it null until
 * setDataInfo is called.
 */
package com.common.events;

/**
 * 医生保存过敏史信息
 */
public class DoctorSaveCaseAllergyInfoEvent {
	private String dataInfo;

	public void setDataInfo( String dataInfo ) {
		this.dataInfo = dataInfo;
	}

	public String getDataInfo() {
		return dataInfo;
	}

	public DoctorSaveCaseAllergyInfoEvent() {
	}
}
