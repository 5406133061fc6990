/*
 * Serializable wrapper holding one FMSUserBean under the name person; setPerson stores the
 * reference and getPerson returns it, null until first set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import java.io.Serializable;

public class UserReconnectionUpdate implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private FMSUserBean person;
	
	public void setPerson(FMSUserBean person) {
		this.person = person;
	}
	
	public FMSUserBean getPerson() {
		return this.person;
	}
}
