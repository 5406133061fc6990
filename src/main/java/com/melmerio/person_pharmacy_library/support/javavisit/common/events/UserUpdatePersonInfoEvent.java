/*
 * Serializable wrapper for one PersonConsultBean, kept by reference through setBean and handed
 * back by getBean; it is null until setBean runs.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.PersonConsultBean;

import java.io.Serializable;

public class UserUpdatePersonInfoEvent  implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private PersonConsultBean bean;
	
	public void setBean(PersonConsultBean bean) {
		this.bean = bean;
	}
	
	public PersonConsultBean getBean() {
		return this.bean;
	}
	
	
}
