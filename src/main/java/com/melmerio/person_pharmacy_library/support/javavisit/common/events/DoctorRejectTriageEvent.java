/*
 * A serializable rejection message carrying the apply doctor's ID and name, the target doctor's
 * name, the apply message, a doctor type and a user ID. Each is exposed through a getter and
 * setter pair.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class DoctorRejectTriageEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The ID and the names are set separately, and nothing here keeps applyDoctorName consistent
	 * with applyDoctorID.
	 */
	private String applyDoctorID;
	private String applyDoctorName;
	private String targetDoctorName;
	private String applyMsg;
	/**
	 * A primitive int, so an event built without calling setDoctorType reports 0.
	 */
	private int doctorType;
	private String userID;

	public void setApplyDoctorID(String value) {
		this.applyDoctorID = value;
	}

	public String getApplyDoctorID() {
		return this.applyDoctorID;
	}

	public void setApplyMsg(String value) {
		this.applyMsg = value;
	}

	public String getApplyMsg() {
		return this.applyMsg;
	}

	public void setDoctorType(int value) {
		this.doctorType = value;
	}

	public int getDoctorType() {
		return this.doctorType;
	}

	public void setUserID(String value) {
		this.userID = value;
	}

	public String getUserID() {
		return this.userID;
	}

	public void setApplyDoctorName(String applyDoctorName) {
		this.applyDoctorName = applyDoctorName;
	}

	public String getApplyDoctorName() {
		return applyDoctorName;
	}

	public void setTargetDoctorName(String targetDoctorName) {
		this.targetDoctorName = targetDoctorName;
	}

	public String getTargetDoctorName() {
		return targetDoctorName;
	}
}
