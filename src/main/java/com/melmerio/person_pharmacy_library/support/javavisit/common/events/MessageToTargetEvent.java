/*
 * Serializable holder for a message string and an integer message type, each set through a setter.
 * The type is 0 until it is set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class MessageToTargetEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String message;
	private int messageType;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
}
