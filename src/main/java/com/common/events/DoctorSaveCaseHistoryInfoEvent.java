/*
 * Holds one saved case-history data string, which starts null; its shape matches the allergy save
 * event.
 */
package com.common.events;

/**
 * 医生保存病理史信息
 */
public class DoctorSaveCaseHistoryInfoEvent {
	private String dataInfo;

	public DoctorSaveCaseHistoryInfoEvent() {
	}

	public void setDataInfo( String dataInfo ) {
		this.dataInfo = dataInfo;
	}

	public String getDataInfo() {
		return dataInfo;
	}
}
