package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 切换媒体请求
 *
 */
public class ClientChangeMediaEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String clientID;
	
	/**
	 * 媒体类型
	 */
	private String mediaType;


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
		// mediaType is a free String. Nothing here limits it to known values.
		this.mediaType = mediaType;
	}

	/**
	 * @return the mediaType
	 */
	public String getMediaType()
	{
		return mediaType;
	}
	
}
