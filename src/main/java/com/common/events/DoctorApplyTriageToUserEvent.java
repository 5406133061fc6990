/*
 * Carries one triage application message string, which is null until setApplyMsg runs.
 */
package com.common.events;

/**
 * 发起分诊消息
 */
public class DoctorApplyTriageToUserEvent {
	private String applyMsg;

	public void setApplyMsg( String applyMsg ) {
		this.applyMsg = applyMsg;
	}

	public String getApplyMsg() {
		return applyMsg;
	}
}
