/*
 * Carries a doctor's status as a string, plus separate leave information.
 */
package com.common.events;

/**
 * 医生状态更新消息
 */
public class DoctorStatusUpdate {
	private String status;	// 状态
	/**
	 * Independent of status; it stays null unless setLeaveInfo is called.
	 */
	private String leaveInfo;

	public void setLeaveInfo( String leaveInfo ) {
		this.leaveInfo = leaveInfo;
	}

	public String getLeaveInfo() {
		return leaveInfo;
	}

	public void setStatus( String status ) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
