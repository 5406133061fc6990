/*
 * Pairs the ID of the accepting user with the ID of the doctor the user was triaged to.
 */
package com.common.events;

/**
 * 用户接受分诊消息
 */
public class UserAcceptTriageEvent {
	private String triageDoctorID;
	private String userID;

	public void setTriageDoctorID( String triageDoctorID ) {
		this.triageDoctorID = triageDoctorID;
	}

	public String getTriageDoctorID() {
		return triageDoctorID;
	}

	public void setUserID( String userID ) {
		this.userID = userID;
	}

	public String getUserID() {
		return userID;
	}
}
