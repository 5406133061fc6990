/*
 * Extends ControllerResponse with an apply ID, a message time and a user ID, kept as plain fields
 * with no checks.
 */
package com.common.fms;

import framework.server.ControllerResponse;

/* 医生主动与个人用户咨询 */
public class DoctorInviteUserResponse extends ControllerResponse {
	private String applyID;
	/**
	 * Stays 0 until setMsgTime is called; this class fixes no time unit.
	 */
	private long msgTime;
	private String userID;

	public void setApplyID(String applyID) {
		this.applyID = applyID;
	}

	public String getApplyID() {
		return applyID;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserID() {
		return userID;
	}


}
