/*
 * Holds the user id string for this event; only a setter writes it.
 */
package com.common.events;

public class DoctorCancelApplyTriageEvent {
	private String userId;

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
