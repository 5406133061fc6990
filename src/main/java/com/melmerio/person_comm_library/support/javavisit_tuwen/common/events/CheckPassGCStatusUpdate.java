/*
 * A Serializable holder of a reply string and an int status, both set through setters with no
 * getters declared. status defaults to 0.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import java.io.Serializable;

public class CheckPassGCStatusUpdate implements Serializable {
	private static final long serialVersionUID = 1L;
	private String reply;
	private int status;

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
