/*
 * ControllerResponse subclass adding a doctor id, a user type string and a success flag, each with
 * a plain setter and getter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class ApplyTriageBackResponse extends ControllerResponse {
	private String doctorID;
	private String userType;
	private boolean success;
	
	public void setDoctorID(String doctorID) {
		this.doctorID = doctorID;
	}
	
	public String getDoctorID() {
		return this.doctorID;
	}
	
	public void setUserType(String userType) {
		this.userType = userType;
	}
	
	public String getUserType() {
		return this.userType;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	/**
	 * The boolean accessor uses the get prefix, not is, so callers must call getSuccess.
	 */
	public boolean getSuccess() {
		return this.success;
	}	
}
