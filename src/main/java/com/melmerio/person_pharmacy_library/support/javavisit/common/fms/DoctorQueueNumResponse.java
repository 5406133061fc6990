/*
 * ControllerResponse subclass holding one string field; nothing here parses or checks its content,
 * so callers receive it as raw text.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class DoctorQueueNumResponse extends ControllerResponse {
	
	private String doctorQueueJosn;

	public void setDoctorQueueJosn(String doctorQueueJosn) {
		this.doctorQueueJosn = doctorQueueJosn;
	}

	public String getDoctorQueueJosn() {
		return this.doctorQueueJosn;
	}
}
