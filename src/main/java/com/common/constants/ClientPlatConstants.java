/*
 * Gives numeric ids for client platforms: Android is 1, Flash 2, iOS 3.
 */
package com.common.constants;

public class ClientPlatConstants {
    public static final int ANDROID = 1;
    public static final int FLASH = 2;
    public static final int IOS = 3;
}
