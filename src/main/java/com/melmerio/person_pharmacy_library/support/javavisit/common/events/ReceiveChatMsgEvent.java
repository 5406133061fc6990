/*
 * A serializable chat message carrying the sender's client name and type, the message text, its
 * time and an integer message type.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class ReceiveChatMsgEvent implements Serializable {
	private static final long serialVersionUID = 1L;

	private String clientName;
	/**
	 * Both clientType and msgType are plain ints whose values are not defined here, and each reads
	 * as 0 when unset.
	 */
	private int clientType;
	private String msg;
	private long msgTime;
	private int msgType;

	public void setClientName(String value) {
		this.clientName = value;
	}

	public String getClientName() {
		return this.clientName;
	}

	public void setClientType(int value) {
		this.clientType = value;
	}

	public int getClientType() {
		return this.clientType;
	}

	public void setMsg(String value) {
		this.msg = value;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setMsgTime(long value) {
		this.msgTime = value;
	}

	public long getMsgTime() {
		return this.msgTime;
	}

	public void setMsgType(int value) {
		this.msgType = value;
	}

	public int getMsgType() {
		return this.msgType;
	}
}
