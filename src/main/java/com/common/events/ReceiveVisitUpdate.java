/*
 * Pairs an application ID with a long time value for a received visit; time reads 0 until set.
 */
package com.common.events;

/**
 * 接收问诊更新消息
 */
public class ReceiveVisitUpdate {
	private String applyId;
	private long time;

	public void setApplyId( String applyId ) {
		this.applyId = applyId;
	}

	public String getApplyId() {
		return applyId;
	}

	public void setTime( long time ) {
		this.time = time;
	}

	public long getTime() {
		return time;
	}
}
