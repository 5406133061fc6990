/*
 * Serializable holder of one int count, defaulting to 0 and stored without range checks.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class WaitNumEvent implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private int waitNum;
	
	public void setWaitNum(int waitNum) {
		this.waitNum = waitNum;
	}
	
	public int getWaitNum() {
		return this.waitNum;
	}
	

}
