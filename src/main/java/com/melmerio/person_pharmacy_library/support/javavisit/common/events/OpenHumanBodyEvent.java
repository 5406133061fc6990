/*
 * A serializable wrapper for one OpenHumanBodyBean, set and read by reference with no checks, so
 * null passes through.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.OpenHumanBodyBean;

import java.io.Serializable;

public class OpenHumanBodyEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	private OpenHumanBodyBean bean;
	
	public void setBean(OpenHumanBodyBean value)
	{
		this.bean = value;
	}
	
	public OpenHumanBodyBean getBean()
	{
		return this.bean;
	}
}
