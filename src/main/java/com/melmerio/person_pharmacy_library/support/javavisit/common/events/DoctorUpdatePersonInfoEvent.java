/*
 * A serializable wrapper around one PersonConsultBean, stored by reference through setBean and
 * returned by getBean. Serializing the event requires that bean to be serializable as well.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.PersonConsultBean;

import java.io.Serializable;

public class DoctorUpdatePersonInfoEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	private PersonConsultBean bean;
	
	public void setBean(PersonConsultBean value)
	{
		this.bean = value;
	}
	
	public PersonConsultBean getBean()
	{
		return this.bean;
	}
}
