package com.melmerio.person_comm_library.util;

/**
 * 自定义网络状态参数
 * 类名称：NetworkStatus
 * 
 */
public class NetworkStatus {
    /**
     * wap上网类型
     */
    public static final String WAP = "wap";
    /**
     * 手机2G/3G
     */
    public static final String MOBILE = "mobile";
    /**
     * WIFI
     */
    public static final String WIFI = "wifi";
    /**
     * 网络连接失败
     */
    public static final String CONNECT_FAIL = "connetFail";
    /**
     * 网络链接正常
     */
    public static final String CONNECT_OK = "connetOk";
}
