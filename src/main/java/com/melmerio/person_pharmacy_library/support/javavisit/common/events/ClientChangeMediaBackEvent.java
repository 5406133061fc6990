package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 服务端转发切换媒体通知
 *
 */
public class ClientChangeMediaBackEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * 客户端id
	 */
	private String clientID;
	
	/**
	 * 媒体类型
	 */
	private String mediaType;

	/**
	 * 是否切换成功
	 */
	private boolean change;
	

	/**
	 * @param clientID the clientID to set
	 */
	public void setClientID(String clientID)
	{
		this.clientID = clientID;
	}

	/**
	 * @return the clientID
	 */
	public String getClientID()
	{
		return clientID;
	}

	/**
	 * @param mediaType the mediaType to set
	 */
	public void setMediaType(String mediaType)
	{
		this.mediaType = mediaType;
	}

	/**
	 * @return the mediaType
	 */
	public String getMediaType()
	{
		return mediaType;
	}

	/**
	 * @param change the change to set
	 */
	public void setChange(boolean change)
	{
		// A primitive boolean, so an event whose flag is never set reports false, the same as a
		// failed switch.
		this.change = change;
	}

	/**
	 * @return the change
	 */
	public boolean isChange()
	{
		return change;
	}
		
}
