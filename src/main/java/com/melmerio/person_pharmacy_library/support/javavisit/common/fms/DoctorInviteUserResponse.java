/*
 * ControllerResponse subclass adding an apply id, a message time and a user id; the time is a
 * primitive long that reads 0 until set, while the ids stay null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class DoctorInviteUserResponse extends ControllerResponse {
	private String applyID;
	private long msgTime;
	private String userID; 
	
	public void setApplyID(String applyID) {
		this.applyID = applyID;
	}
	
	public String getApplyID() {
		return this.applyID;
	}
	
	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}
	
	public long getMsgTime() {
		return this.msgTime;
	}
	
	public void setUserID(String userID) {
		this.userID = userID;
	}
	
	public String getUserID() {
		return this.userID;
	}
	
}
