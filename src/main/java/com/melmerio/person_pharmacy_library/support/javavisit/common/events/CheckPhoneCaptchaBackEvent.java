package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 验证验证码返回
 *
 */
public class CheckPhoneCaptchaBackEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * 验证码状态
	 */
	private int captchaStatue;
	
	/**
	 * 用户手机号
	 */
	private String phoneNum;

	

	/**
	 * @param captchaStatue the captchaStatue to set
	 */
	public void setCaptchaStatue(int captchaStatue)
	{
		this.captchaStatue = captchaStatue;
	}

	/**
	 * @return the captchaStatue
	 */
	public int getCaptchaStatue()
	{
		// Returns 0 if setCaptchaStatue was never called.
		return captchaStatue;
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
		// Null until setPhoneNum is called.
		return phoneNum;
	}


	
}
