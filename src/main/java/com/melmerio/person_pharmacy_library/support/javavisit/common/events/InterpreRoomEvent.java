/*
 * A serializable event pairing an InterpreUserLoginBean with an integer operate code.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLoginBean;

import java.io.Serializable;

public class InterpreRoomEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private InterpreUserLoginBean bean;
	/**
	 * The values of this code are not defined in this class, and it reads as 0 when unset.
	 */
	private int operate;

	public void setBean(InterpreUserLoginBean value) {
		this.bean = value;
	}

	public InterpreUserLoginBean getBean() {
		return this.bean;
	}

	public void setOperate(int value) {
		this.operate = value;
	}

	public int getOperate() {
		return this.operate;
	}
}
