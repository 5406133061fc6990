/*
 * A serializable notice carrying a doctor type, a user ID and a doctor name, with plain accessors
 * and no validation.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class DoctorCancelApplyTriageEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * A primitive int, so a missing value reads as 0 rather than null.
	 */
	private int doctorType;

	private String userID;

	private String doctorName;
	

	public void setDoctorType(int value)
	{
		this.doctorType = value;
	}

	public int getDoctorType()
	{
		return this.doctorType;
	}

	public void setUserID(String value)
	{
		this.userID = value;
	}

	public String getUserID()
	{
		return this.userID;
	}

	public void setDoctorName(String value)
	{
		this.doctorName = value;
	}

	public String getDoctorName()
	{
		return this.doctorName;
	}

}
