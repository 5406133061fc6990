/*
 * Serializable holder for a message and a long time value. The message can be read back, while the
 * time has only a setter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class ServerMaintenanceEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String msg;
	private long time;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
