/*
 * A serializable wrapper holding one EditTreatmentInfoBean by reference. The event adds no
 * behavior of its own.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.EditTreatmentInfoBean;

import java.io.Serializable;

public class EditTreatmentInfoEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Writing this event out also serializes this bean, so the bean's class must be serializable.
	 */
	private EditTreatmentInfoBean editTreatmentInfoBean;
	
	public void setEditTreatmentInfoBean(EditTreatmentInfoBean value)
	{
		this.editTreatmentInfoBean = value;
	}
	
	public EditTreatmentInfoBean getEditTreatmentInfoBean()
	{
		return this.editTreatmentInfoBean;
	}
}
