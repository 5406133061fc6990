/*
 * Serializable wrapper around a single SendMessageToOtherBean, stored by reference through setBean
 * and returned unchanged by getBean; the field stays null until setBean is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SendMessageToOtherBean;

import java.io.Serializable;

public class SendMessageToOtherEvent implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private SendMessageToOtherBean bean;
	
	public void setBean(SendMessageToOtherBean bean) {
		this.bean = bean;
	}
	
	public SendMessageToOtherBean getBean() {
		return this.bean;
	}
}
