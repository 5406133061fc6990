package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 验证验证码
 *
 */
public class CheckPhoneCaptchaEvent implements Serializable
{
	/**
	 * Fixed at 1, so streams stay readable across builds while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * 验证码
	 */
	private String captcha;
	
	/**
	 * 用户手机号
	 */
	private String phoneNum;
	
	
	/**
	 * @param captcha the captcha to set
	 */
	public void setCaptcha(String captcha)
	{
		this.captcha = captcha;
	}

	/**
	 * @return the captcha
	 */
	public String getCaptcha()
	{
		// Null until setCaptcha is called.
		return captcha;
	}

	/**
	 * @param phoneNum the phoneNum to set
	 */
	public void setPhoneNum(String phoneNum)
	{
		this.phoneNum = phoneNum;
	}

	/**
	 * @return the phoneNum
	 */
	public String getPhoneNum()
	{
		return phoneNum;
	}


	
}
