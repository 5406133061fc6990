/*
 * A serializable carrier for one triage application. It holds two doctor beans, a user bean, an
 * apply ID, a message and a message time. Each is set and read through a plain accessor pair, with
 * no checks and no derived values.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import java.io.Serializable;

/**
 * 后台到医生端事件//医生申请调用事件
 *
 */
public class DoctorApplyTriageEvent implements Serializable
{
	/**
	 * Fixed at 1L. While it stays unchanged, data serialized before fields are added or removed
	 * can still be read back, and Java gives any absent fields their default values.
	 */
	private static final long serialVersionUID = 1L;
	private FMSDoctorBean applyDoctorClientData;
	private String applyID;
	private String applyMsg;
	/**
	 * No unit is enforced here, and the value stays 0 until setMsgTime is called.
	 */
	private long msgTime;
	private FMSDoctorBean triageObj;
	private FMSUserBean userClientData;

	public void setApplyDoctorClientData(FMSDoctorBean value)
	{
		this.applyDoctorClientData = value;
	}

	public FMSDoctorBean getApplyDoctorClientData()
	{
		return this.applyDoctorClientData;
	}

	public void setApplyID(String value)
	{
		this.applyID = value;
	}

	public String getApplyID()
	{
		return this.applyID;
	}

	public void setApplyMsg(String value)
	{
		this.applyMsg = value;
	}

	public String getApplyMsg()
	{
		return this.applyMsg;
	}

	public void setMsgTime(long value)
	{
		this.msgTime = value;
	}

	public long getMsgTime()
	{
		return this.msgTime;
	}

	public void setTriageObj(FMSDoctorBean value)
	{
		this.triageObj = value;
	}

	public FMSDoctorBean getTriageObj()
	{
		return this.triageObj;
	}

	public void setUserClientData(FMSUserBean value)
	{
		this.userClientData = value;
	}

	public FMSUserBean getUserClientData()
	{
		return this.userClientData;
	}
}
