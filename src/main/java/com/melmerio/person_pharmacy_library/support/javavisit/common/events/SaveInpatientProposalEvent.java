/*
 * A serializable wrapper around one SaveInpatientProposalBean, kept by reference. Writing the
 * event out also writes that bean, which must therefore be serializable.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveInpatientProposalBean;

import java.io.Serializable;

public class SaveInpatientProposalEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	private SaveInpatientProposalBean bean;
	
	public void setBean(SaveInpatientProposalBean value)
	{
		this.bean = value;
	}
	
	public SaveInpatientProposalBean getBean()
	{
		return this.bean;
	}
}
