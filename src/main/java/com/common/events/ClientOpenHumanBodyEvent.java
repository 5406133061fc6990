/*
 * Carries only an int client type code, which stays 0 until set.
 */
package com.common.events;

/**
 * 打开人体图消息通知
 */
public class ClientOpenHumanBodyEvent {
	private int clientType;

	public void setClientType( int clientType ) {
		this.clientType = clientType;
	}

	public int getClientType() {
		return clientType;
	}
}
