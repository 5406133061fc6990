/*
 * A serializable event carrying one long reconnect time, stored as given. Its unit and clock are
 * not fixed here.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

//发起重连接
public class DoctorReconnectingEvent implements Serializable {
	private static final long serialVersionUID = 1L;

	private long reconnectTime;

	public void setReconnectTime(long value) {
		this.reconnectTime = value;
	}

	public long getReconnectTime() {
		return this.reconnectTime;
	}
}
