/*
 * Holds chat settings: a limit of 100, message-type codes 0 for system and 1 for client, and
 * client-type codes 1 and 2.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 聊天常量
 *
 */
public class ChatConstant {

    /**
     * A single shared cap; nothing here splits it by client or message type.
     */
    public static final int CHAT_WORD_NUM_LIMIT = 100;

    //系统消息
    public static final int MSG_TYPE_SYSTEM = 0;
    //客户端消息
    public static final int MSG_TYPE_CLIENT = 1;

    /**
     * 医院
     */
    public static final int CLIENT_TYPE_USER = 1;
    /**
     * 赤脚医生
     */
    public static final int CLIENT_TYPE_DOCTOR = 2;
}
