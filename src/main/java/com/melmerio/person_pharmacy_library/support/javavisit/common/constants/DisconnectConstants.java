package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 医生断开常量
 *
 */
public class DisconnectConstants {

    //服务器维护
    public static final int DISCONNECT_REASON_SERVER_MAINTAIN = 1;
    //重新登录
    public static final int DISCONNECT_REASON_RE_LOGIN = 3;
    //其他
    public static final int DISCONNECT_REASON_OTHER = 4;
    //医生退出
    public static final int DISCONNECT_REASON_DOCTOR_EXIT = 5;
}
