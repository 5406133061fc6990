/*
 * A serializable event holding one doctor ID string, which is null until set, with no other state
 * or behavior.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

//停止问诊
public class DoctorStopVisitEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String doctorID;

	public void setDoctorID(String value) {
		this.doctorID = value;
	}

	public String getDoctorID() {
		return this.doctorID;
	}
}
