/*
 * Serializable holder for one user id string, set through its setter, with no getter declared.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class UserStopVisitEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userId;

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
