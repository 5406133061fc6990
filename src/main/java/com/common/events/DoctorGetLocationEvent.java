/*
 * Carries only the ID of the doctor asking for a location.
 */
package com.common.events;

/**
 * 获取用户的地理位置
 */
public class DoctorGetLocationEvent {
	private String doctorID;

	public void setDoctorID( String doctorID ) {
		this.doctorID = doctorID;
	}

	public String getDoctorID() {
		return doctorID;
	}
}
