/*
 * A serializable wrapper for one DrawHumanBodyBean. The setter keeps the given reference, so the
 * event and the caller share that object.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DrawHumanBodyBean;

import java.io.Serializable;

public class DrawHumanBodyEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	private DrawHumanBodyBean bean;
	
	public void setBean(DrawHumanBodyBean value)
	{
		this.bean = value;
	}
	
	public DrawHumanBodyBean getBean()
	{
		return this.bean;
	}
}
