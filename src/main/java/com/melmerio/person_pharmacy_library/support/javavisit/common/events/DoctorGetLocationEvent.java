/*
 * A serializable event holding only a doctor ID string, which stays null until setDoctorID stores
 * it.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class DoctorGetLocationEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String doctorID;

	public void setDoctorID(String value) {
		this.doctorID = value;
	}

	public String getDoctorID() {
		return this.doctorID;
	}
}
