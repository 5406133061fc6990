package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable bean pairing a name with a reason string. Both have plain getters and setters and
 * stay null until set.
 */
public class CpisErrorMsgBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String reason;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
