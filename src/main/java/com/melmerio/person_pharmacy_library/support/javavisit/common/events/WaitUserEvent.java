/*
 * Serializable pairing of an int event type code with an FMSUserBean; the code defaults to 0, the
 * bean to null, and each is set independently without validation.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import java.io.Serializable;

public class WaitUserEvent implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private int eventType;
	private FMSUserBean userBean;
	
	public void setEventType(int eventType) {
		this.eventType = eventType;
	}
	
	public int getEventType() {
		return this.eventType;
	}
	
	public void setUserBean(FMSUserBean userBean) {
		this.userBean = userBean;
	}
	
	public FMSUserBean getUserBean() {
		return this.userBean;
	}
}
