/*
 * A serializable message bundling an apply doctor ID, an apply message, two doctor beans, a user
 * bean and a message time. Every field is stored and returned unchanged by its accessor pair.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import java.io.Serializable;

public class DoctorApplyTriageToUserEvent implements Serializable
{
	/**
	 * Fixed at 1L. Changing it makes instances serialized under the old value fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String applyDoctorID;
	private String applyMsg;
	private FMSDoctorBean doctorClientData;
	/**
	 * Serializing this event also serializes the referenced bean, so that bean's class must be
	 * serializable or writing fails.
	 */
	private FMSUserBean fmsUserBean;
	private long msgTime;
	private FMSDoctorBean triageDoctorClientData;

	public void setApplyDoctorID(String value)
	{
		this.applyDoctorID = value;
	}

	public String getApplyDoctorID()
	{
		return this.applyDoctorID;
	}

	public void setApplyMsg(String value)
	{
		this.applyMsg = value;
	}

	public String getApplyMsg()
	{
		return this.applyMsg;
	}

	public void setDoctorClientData(FMSDoctorBean value)
	{
		this.doctorClientData = value;
	}

	public FMSDoctorBean getDoctorClientData()
	{
		return this.doctorClientData;
	}

	public void setFmsUserBean(FMSUserBean value)
	{
		this.fmsUserBean = value;
	}

	public FMSUserBean getFmsUserBean()
	{
		return this.fmsUserBean;
	}

	public void setMsgTime(long value)
	{
		this.msgTime = value;
	}

	public long getMsgTime()
	{
		return this.msgTime;
	}

	public void setTriageDoctorClientData(FMSDoctorBean value)
	{
		this.triageDoctorClientData = value;
	}

	public FMSDoctorBean getTriageDoctorClientData()
	{
		return this.triageDoctorClientData;
	}
}
