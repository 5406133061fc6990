/*
 * Serializable holder for three strings (triage doctor id, user id and user name), each set
 * through its own setter. The class declares no getters.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class UserRejectTriageEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String triageDoctorID;
	private String userID;
	private String userName;

	public void setTriageDoctorID(String triageDoctorID) {
		this.triageDoctorID = triageDoctorID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
