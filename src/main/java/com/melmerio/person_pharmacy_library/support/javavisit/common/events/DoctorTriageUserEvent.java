/*
 * A serializable triage event carrying an apply ID and two doctor records held as strings rather
 * than bean objects.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 医生1端调用医生2端事件/医生转诊调用事件
 *
 */
public class DoctorTriageUserEvent implements Serializable
{

	private static final long serialVersionUID = 1L;

	/**
	 * 申请转诊的医生JSON对象
	 */
	private String applyDoctorData;
	
	public void setApplyDoctorData(String value)
	{
		this.applyDoctorData = value;
	}
	
	public String getApplyDoctorData()
	{
		return this.applyDoctorData;
	}
	
	/**
	 * 申请ID
	 */
	private String applyID;
	
	public void setApplyID(String value)
	{
		this.applyID = value;
	}
	
	public String getApplyID()
	{
		return this.applyID;
	}

	/**
	 * 被申请转诊的医生JSON对象
	 */
	private String triageDoctorData;
	
	public void setTriageDoctorData(String value)
	{
		this.triageDoctorData = value;
	}
	
	public String getTriageDoctorData()
	{
		return this.triageDoctorData;
	}
}
