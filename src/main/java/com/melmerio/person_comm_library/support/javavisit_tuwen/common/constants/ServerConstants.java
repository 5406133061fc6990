/*
 * Codes server status as 0 normal, 1 maintenance, 2 full, 3 busy and 10 invisible; the jump to 10
 * leaves 4 to 9 unused.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

public class ServerConstants {
    public static final int SERVER_STATUS_NORMAL = 0;               // 正常
    public static final int SERVER_STATUS_VINDICATE = 1;            // 维护
    public static final int SERVER_STATUS_FULL= 2;                  // 满负荷
    public static final int SERVER_STATUS_BUSY= 3;                  // 繁忙
    public static final int SERVER_STATUS_INVISIBLE = 10;           // 不可见
}
