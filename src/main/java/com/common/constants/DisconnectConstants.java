/*
 * Integer codes naming why a client went offline: server maintenance, repeated login, or another
 * reason.
 */
package com.common.constants;

public class DisconnectConstants {

	/**
	 * 离线原因
	 */
	public static final int DISCONNECT_REASON_SERVER_MAINTAIN = 1;
	public static final int DISCONNECT_REASON_RE_LOGIN = 3;
	public static final int DISCONNECT_REASON_OTHER = 4;
	
}
