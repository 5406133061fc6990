/*
 * Carries one phone number string, which is not checked or formatted here.
 */
package com.common.events;

/**
 * 手机验证更新消息
 */
public class PhoneValidateUpdate {
	private String phoneNum;	// 手机号码

	public void setPhoneNum( String phoneNum ) {
		this.phoneNum = phoneNum;
	}

	public String getPhoneNum() {
		return phoneNum;
	}
}
