/*
 * Carries one received chat message: the sender's client name and type, the message text, its time
 * and an int message type.
 */
package com.common.events;

/**
 * 接收聊天消息
 */
public class ReceiveChatMsgEvent {
	private String clientName;
	private int clientType;
	private String msg;
	/**
	 * A long stamp that stays 0 until set; its unit is not fixed here.
	 */
	private long msgTime;
	/**
	 * Separate from clientType: that code is about the sender's client, while this one is about
	 * the message.
	 */
	private int msgType;
	
	public void setClientName( String clientName ) {
		this.clientName = clientName;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientType( int clientType ) {
		this.clientType = clientType;
	}
	public int getClientType() {
		return clientType;
	}
	public void setMsg( String msg ) {
		this.msg = msg;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsgTime( long msgTime ) {
		this.msgTime = msgTime;
	}
	public long getMsgTime() {
		return msgTime;
	}
	public void setMsgType( int msgType ) {
		this.msgType = msgType;
	}
	public int getMsgType() {
		return msgType;
	}
}
