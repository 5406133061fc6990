/*
 * A serializable audit submission carrying two arrays, one of herbs beans and one of western
 * beans. Each array is set and returned as a whole.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditHerbsBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditWesternBean;

import java.io.Serializable;

public class DoctorSubmitAuditEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	private FMSSubmitAuditHerbsBean[] herbsBeans;
	
	/**
	 * Stores the caller's array reference itself, so later changes to that array show through
	 * getHerbsBeans. Null is accepted.
	 */
	public void setHerbsBeans(FMSSubmitAuditHerbsBean[] value)
	{
		this.herbsBeans = value;
	}
	
	public FMSSubmitAuditHerbsBean[] getHerbsBeans()
	{
		return this.herbsBeans;
	}
	
	private FMSSubmitAuditWesternBean[] westernBeans;
	
	public void setWesternBeans(FMSSubmitAuditWesternBean[] value)
	{
		this.westernBeans = value;
	}
	
	public FMSSubmitAuditWesternBean[] getWesternBeans()
	{
		return this.westernBeans;
	}
}
