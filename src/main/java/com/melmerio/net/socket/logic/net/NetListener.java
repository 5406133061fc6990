/*
 * Callbacks for a connection succeeding, failing or breaking.
 */
package com.melmerio.net.socket.logic.net;

public interface NetListener {

	/** 连接成功 */
	void connectionSuccess();

	/** 连接失败 */
	void connectionFail();

	/** 连接被断开 */
	void connectionBroken();
}
