/*
 * String constants naming network state: whether a connection works, and whether it runs over
 * WiFi, WAP or other mobile.
 */
package com.melmerio.net.http;

public class NetworkStatus {
	public final static String CONNECT_OK = "connetOk"; // 网络正常连接
	public final static String CONNECT_FAIL = "connetFail"; // 网络连接异常
	public final static String WIFI = "wifi"; // 无线网络是WiFi
	public final static String WAP = "wap"; // 无线网络是CMWAP
	public final static String MOBILE = "mobile"; // 其他类型
	

}
