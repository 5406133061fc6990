/*
 * A Serializable holder of one userId string, assigned through its only method, with no getter
 * declared.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class DoctorCancelApplyTriageEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userId;

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
