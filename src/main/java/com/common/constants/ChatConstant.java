/*
 * Defines chat constants: integer codes for message type, a limit of 100 words per message, and
 * integer codes for sender client type.
 */
package com.common.constants;

public class ChatConstant {

	/**
	 * 消息类型，0:系统消息,1:客户消息
	 */
	public static final int MSG_TYPE_SYSTEM = 0;
	public static final int MSG_TYPE_CLIENT = 1;
	
	/**
	 * 字数限制
	 */
	public static final int CHAT_WORD_NUM_LIMIT = 100;
	
	/**
	 * 用户类型，1:患者,2:医生
	 */
	public static final int CLIENT_TYPE_USER = 1;
	public static final int CLIENT_TYPE_DOCTOR = 2;
	
}
