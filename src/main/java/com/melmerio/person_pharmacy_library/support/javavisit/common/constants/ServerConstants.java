package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 服务器常量
 *
 */

public class ServerConstants {
	/**服务器状态*/
	//正常
	public static final int SERVER_STATUS_NORMAL    =    0;
	//	维护
	public static final int SERVER_STATUS_VINDICATE   =    1;
	//	繁忙
	public static final int SERVER_STATUS_FULL        =    2;
	//	很忙
	public static final int SERVER_STATUS_BUSY        =   3;
	//    隐身
	public static final int SERVER_STATUS_INVISIBLE   =   10;
}
