/*
 * Carries a single int change mode, which reads 0 until setChangeType is called.
 */
package com.common.events;

/**
 * 切换语音视频消息
 */
public class ChangeSoundsVideoUpdate {
	private int changeType;		// 切换方式

	public void setChangeType( int changeType ) {
		this.changeType = changeType;
	}

	public int getChangeType() {
		return changeType;
	}
}
