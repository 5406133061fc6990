package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 重新连接常量
 *
 */
public class ReconnectConstants {

    //正常问诊
    public static final int STATUS_NORMAL    =    1;
    //正在断线重连
    public static final int STATUS_DOING         =    2;
    //最终断开
    public static final int STATUS_END              =    3;
    
}
