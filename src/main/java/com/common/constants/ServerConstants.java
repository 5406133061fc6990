/*
 * Server status codes as plain ints; the cleanup state uses 10, which sits apart from the 0 to 3
 * range of the other states.
 */
package com.common.constants;

public class ServerConstants {
	/* Server状态 0:正常,1:维护,2:满载,3:繁忙,10:扫尾 */
	public static final int SERVER_STATUS_NORMAL = 0;
	public static final int SERVER_STATUS_VINDICATE = 1;
	public static final int SERVER_STATUS_FULL = 2;
	public static final int SERVER_STATUS_BUSY = 3;
	public static final int SERVER_STATUS_INVISIBLE = 10;	//扫尾状态，不继续给客户端分配服务器
}
