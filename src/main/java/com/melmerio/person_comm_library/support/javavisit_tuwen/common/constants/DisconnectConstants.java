/*
 * Gives int reasons for a server dropping a connection; the values skip 2, so only 1, 3 and 4
 * exist.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

public class DisconnectConstants {
    /**断开连接(服务器)原因**/
    public static final int DISCONNECT_REASON_SERVER_MAINTAIN = 1;        // 服务器维护
    public static final int DISCONNECT_REASON_RE_LOGIN = 3;               // 重登陆
    public static final int DISCONNECT_REASON_OTHER = 4;
}
