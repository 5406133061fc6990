/*
 * Carries only an application id, stored and returned unchanged; it reads null until setApplyId is
 * called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 进入即时问诊
 */
public class InterpreEnterRoomBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	//申请编号
	private String applyId;
	
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
	public String getApplyId() {
		return applyId;
	}

}
