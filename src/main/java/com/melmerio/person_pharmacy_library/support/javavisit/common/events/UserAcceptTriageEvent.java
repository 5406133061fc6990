/*
 * Serializable pair of string ids, a triage doctor id and a user id, each written and read through
 * its own setter and getter; neither is checked, so either may be null or empty.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class UserAcceptTriageEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String triageDoctorID;
	private String userID;
	
	public void setTriageDoctorID(String triageDoctorID) {
		this.triageDoctorID = triageDoctorID;
	}
	
	public String getTriageDoctorID() {
		return this.triageDoctorID;
	}
	
	public void setUserID(String userID) {
		this.userID = userID;
	}
	
	public String getUserID() {
		return this.userID;
	}
	
}
