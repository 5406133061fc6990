/*
 * A serializable save request holding two strings, dellist and listJosn, each stored and returned
 * verbatim without parsing.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class SaveHealthGuidanceEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Set independently of listJosn, and nothing here keeps the two in step.
	 */
	private String dellist;
	private String listJosn;
	
	public void setDellist(String value)
	{
		this.dellist = value;
	}
	
	public String getDellist()
	{
		return this.dellist;
	}
	
	public void setListJosn(String value)
	{
		this.listJosn = value;
	}
	
	public String getListJosn()
	{
		return this.listJosn;
	}
}
