/*
 * Reconnection request parameters: a member code, a pass token and an int protocol, each stored as
 * given with no checks.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class InterpreReconnectionBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	//会员编号
	private String memberCode;
	//验证
	private String passToken;
	//协议号
	private int protocol;
	
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setPassToken(String passToken) {
		this.passToken = passToken;
	}
	public String getPassToken() {
		return passToken;
	}
	/**
	 * No protocol values are checked here; an unset protocol reads as 0.
	 */
	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
	public int getProtocol() {
		return protocol;
	}

}
