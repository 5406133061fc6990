package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 通知客户端通讯的状态
 *
 */
public class DisconnectEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * 断开原因
	 */
	private int reason;

	/**
	 * @param reason the reason to set
	 */
	public void setReason(int reason) {
		// An unset reason reads as 0, which matches no DisconnectConstants value.
		this.reason = reason;
	}

	/**
	 * @return the reason
	 */
	public int getReason() {
		return reason;
	}	
	
}
