/*
 * Maps client platforms to int codes: Android 1, Flash 2, iOS 3; no code is 0.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

public class ClientPlatConstants {
    public static final int ANDROID  = 1;            // 安卓
    public static final int FLASH = 2;               // Flash
    public static final int IOS = 3;                 // IOS
}
