/*
 * Holds a single doctor ID for a request, stored and returned unchanged; it reads null until
 * setDoctorID is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class GetInitDataByDoctorBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	//医生编号
	private String doctorID;

	public void setDoctorID(String doctorID) {
		this.doctorID = doctorID;
	}

	public String getDoctorID() {
		return doctorID;
	}
	
}
