/*
 * Serializable holder of a single int remaining-time value; as a primitive it defaults to 0 and
 * accepts any int, including negatives.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class VisitEndSoonEvent implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private int remainTime;

	public void setRemainTime(int remainTime) {
		this.remainTime = remainTime;
	}

	public int getRemainTime() {
		return this.remainTime;
	}
	

}
