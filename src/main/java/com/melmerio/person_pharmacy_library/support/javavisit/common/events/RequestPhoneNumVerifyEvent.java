/*
 * A serializable request with a single phone number string. The accessors add no checks, so empty
 * or null values pass through.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 证码请求事件
 *
 */
public class RequestPhoneNumVerifyEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * 医生手机号码
	 */
	private String phoneNum;

	public void setPhoneNum(String value)
	{
		this.phoneNum = value;
	}
	
	public String getPhoneNum()
	{
		return this.phoneNum;
	}
}
