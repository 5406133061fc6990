/*
 * Pairs an int client type with human body drawing data held as a string.
 */
package com.common.events;

/**
 * 人体生成信息更新消息
 */

public class HumanBodyDrawUpdate {
	/**
	 * Named and typed like the clientType of ClientOpenHumanBodyEvent; it reads 0 until set.
	 */
	private int clientType;			// 客户端类型
	private String drawData;		// 人体绘图信息

	public void setClientType( int clientType ) {
		this.clientType = clientType;
	}

	public int getClientType() {
		return clientType;
	}

	public void setDrawData( String drawData ) {
		this.drawData = drawData;
	}

	public String getDrawData() {
		return drawData;
	}
}
