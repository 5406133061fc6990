/*
 * Request parameters for a phone verification code: the phone number, a picture captcha string and
 * an int captchaType, each stored exactly as given.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class GetPhoneCaptchaBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	// 手机号码
	private String phone;

	/**
	 * 验证码类型
	 * 0,注册发送短信验证码
	 * 1，发送手机语言验证码
	 * 2，发送忘记密码短信验证码
	 * 3，修改手机发送短信验证码
	 * 4，提现短信验证码
	 * 5，提现预留非中国手机验证码
	 * 6，实名认证短信验证码
	 * 7，修改银行卡绑定手机-发送短信验证码
	 */
	private int captchaType;

	// 图形验证码
	private String picCaptcha;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * Any int is stored; values outside the 0 to 7 listed on the field are not rejected here, and
	 * an unset type reads as 0.
	 */
	public void setCaptchaType(int captchaType) {
		this.captchaType = captchaType;
	}

	public int getCaptchaType() {
		return captchaType;
	}

	public void setPicCaptcha(String picCaptcha) {
		this.picCaptcha = picCaptcha;
	}

	public String getPicCaptcha() {
		return picCaptcha;
	}
	
}
