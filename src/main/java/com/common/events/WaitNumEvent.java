/*
 * Carries one int waiting count, which reads 0 until setWaitNum runs.
 */
package com.common.events;

public class WaitNumEvent {
	private int waitNum;

	public void setWaitNum( int waitNum ) {
		this.waitNum = waitNum;
	}

	public int getWaitNum() {
		return waitNum;
	}

}
