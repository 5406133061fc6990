package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 切换摄像头（前置、后置）
 *
 */
public class ClientChangeCameraEvent implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * 客户端id
	 */
	private String clientID;
	
	/**
	 * 客户端类型,医院1,APP 2
	 */
	private String clientType;

	/**
	 * @param clientID the clientID to set
	 */
	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	/**
	 * @return the clientID
	 */
	public String getClientID() {
		return clientID;
	}

	/**
	 * @param clientType the clientType to set
	 */
	public void setClientType(String clientType) {
		// Kept as a String. Compare it with "1" or "2" using equals, not ==, and not against the
		// int CLIENT_TYPE_ constants.
		this.clientType = clientType;
	}

	/**
	 * @return the clientType
	 */
	public String getClientType() {
		return clientType;
	}
		
}
