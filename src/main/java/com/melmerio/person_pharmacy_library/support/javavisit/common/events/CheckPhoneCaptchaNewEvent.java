/*
 * Serializable holder for one phone string, set through its setter, with no getter declared.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class CheckPhoneCaptchaNewEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String phone;

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
