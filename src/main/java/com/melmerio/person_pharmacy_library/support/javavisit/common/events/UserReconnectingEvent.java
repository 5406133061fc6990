/*
 * Serializable holder for a user id and a long reconnect time, each set through a setter. The time
 * is 0 until it is set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class UserReconnectingEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userId;
	private long reconnectTime;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setReconnectTime(long reconnectTime) {
		this.reconnectTime = reconnectTime;
	}
}
