package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 客户端平台常量
 *
 */
public class ClientPlatConstants
{
    //网页
    public static final int WEB     = 0;
    //安卓
    public static final int ANDROID = 1;
    //flash
    public static final int FLASH   = 2;
    //IOS
    public static final int IOS		= 3;
}
