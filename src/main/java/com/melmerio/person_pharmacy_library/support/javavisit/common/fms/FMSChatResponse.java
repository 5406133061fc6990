/*
 * ControllerResponse subclass adding an int chat id and a long message time, both primitives that
 * read 0 until their setters run.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class FMSChatResponse extends ControllerResponse {

	private int chatId;
	private long msgTime;
	
	public void setChatId(int chatId) {
		this.chatId = chatId;
	}
	
	public int getChatId() {
		return this.chatId;
	}
	
	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}
	
	public long getMsgTime() {
		return this.msgTime;
	}
	
}
