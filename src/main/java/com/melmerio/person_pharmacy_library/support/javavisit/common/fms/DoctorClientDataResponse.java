/*
 * ControllerResponse subclass holding one FMSDoctorBean array; the setter keeps the caller's
 * reference, so null, empty or later-modified arrays show through unchanged.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;

public class DoctorClientDataResponse extends ControllerResponse {
	private FMSDoctorBean[] doctors;

	public void setDoctors(FMSDoctorBean[] doctors) {
		this.doctors = doctors;
	}

	public FMSDoctorBean[] getDoctors() {
		return this.doctors;
	}

}
