/*
 * Serializable bean with four strings (captcha, phone, user id and picture captcha), each with a
 * plain getter and setter. Values start null and are stored exactly as given, with no format or
 * length checks.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class CheckPhoneCaptchaNewBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String captcha;
	private String phone;
	private String userId;
	private String picCaptcha;

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPicCaptcha() {
		return picCaptcha;
	}

	public void setPicCaptcha(String picCaptcha) {
		this.picCaptcha = picCaptcha;
	}
}
