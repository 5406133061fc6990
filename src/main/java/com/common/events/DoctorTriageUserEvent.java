/*
 * Links an application ID with string data for two doctors: the one who applied and the one chosen
 * for triage.
 */
package com.common.events;

/**
 * 医生分诊用户消息
 */
public class DoctorTriageUserEvent {
	private String applyDoctorData;
	private String applyID;
	/**
	 * A separate string from applyDoctorData; nothing here checks that the two differ.
	 */
	private String triageDoctorData;

	public void setApplyDoctorData( String applyDoctorData ) {
		this.applyDoctorData = applyDoctorData;
	}

	public String getApplyDoctorData() {
		return applyDoctorData;
	}

	public void setApplyID( String applyID ) {
		this.applyID = applyID;
	}

	public String getApplyID() {
		return applyID;
	}

	public void setTriageDoctorData( String triageDoctorData ) {
		this.triageDoctorData = triageDoctorData;
	}

	public String getTriageDoctorData() {
		return triageDoctorData;
	}
}
