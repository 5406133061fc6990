/*
 * Serializable event with no fields; its type alone carries the request.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 请求验证码
 *
 */
public class AskPhoneCaptchaEvent implements Serializable
{
	/**
	 * Fixed at 1 so the serialized form keeps the same version id.
	 */
	private static final long serialVersionUID = 1L;
}
