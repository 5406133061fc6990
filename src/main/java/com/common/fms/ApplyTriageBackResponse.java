/*
 * Extends ControllerResponse with a doctor ID, a user type and a success flag, each set and read
 * on its own with no checks.
 */
package com.common.fms;

import framework.server.ControllerResponse;

public class ApplyTriageBackResponse extends ControllerResponse {
	private String doctorID;
	private String userType;
	/**
	 * Defaults to false, so a response never given setSuccess reads as unsuccessful.
	 */
	private boolean success;
	public void setDoctorID(String doctorID) {
		this.doctorID = doctorID;
	}

	public String getDoctorID() {
		return doctorID;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserType() {
		return userType;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean getSuccess() {
		return success;
	}
}
