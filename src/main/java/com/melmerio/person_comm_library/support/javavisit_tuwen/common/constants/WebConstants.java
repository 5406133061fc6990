/*
 * Sets the form content cap to 5 * 1024 * 1024 = 5,242,880.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

/**
 * 网络常量
 */
public class WebConstants {

    public static final int MaxFormContentSize = 5 * 1024 * 1024; // 5M

}
