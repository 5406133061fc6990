/*
 * A serializable marker with no fields beyond its serialVersionUID, so only its type matters.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 请求手机验证反馈到客户端事件
 *
 */
public class RequestPhoneNumVerifyBackHandEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
}
