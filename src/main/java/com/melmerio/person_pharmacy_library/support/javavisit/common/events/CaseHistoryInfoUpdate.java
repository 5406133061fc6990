package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 病历信息更新通知
 *
 */
public class CaseHistoryInfoUpdate implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	
	private String info;
	
	/**
	 * This is a primitive int, so a type that is never set reads as 0.
	 */
	private int infoType;

	/**
	 * @param info the info to set
	 */
	public void setInfo(String info)
	{
		this.info = info;
	}

	/**
	 * @return the info
	 */
	public String getInfo()
	{
		return info;
	}

	/**
	 * @param infoType the infoType to set
	 */
	public void setInfoType(int infoType)
	{
		this.infoType = infoType;
	}

	/**
	 * @return the infoType
	 */
	public int getInfoType()
	{
		return infoType;
	}
	
	

}
