/*
 * Serializable holder for a reason string and a status string, each set through a setter. The
 * class declares no getters.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class ChangeDoctorStatusEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String reason;
	private String status;

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
