/*
 * Carries the phone number a verification is requested for, unchecked here.
 */
package com.common.events;

/**
 * 请求手机验证更新
 */
public class RequestPhoneNumVerifyUpdate {
	private String phoneNum;

	public void setPhoneNum( String phoneNum ) {
		this.phoneNum = phoneNum;
	}

	public String getPhoneNum() {
		return phoneNum;
	}
}
