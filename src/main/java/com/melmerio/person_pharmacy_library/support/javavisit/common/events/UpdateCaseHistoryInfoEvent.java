/*
 * Serializable wrapper holding one UpdateCaseHistoryInfoBean reference; setBean overwrites it and
 * getBean returns whatever was last set, or null if setBean was never called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateCaseHistoryInfoBean;

import java.io.Serializable;

public class UpdateCaseHistoryInfoEvent implements Serializable{
	private static final long serialVersionUID = 1L;
	private UpdateCaseHistoryInfoBean bean;
	
	public void setBean(UpdateCaseHistoryInfoBean bean) {
		this.bean = bean;
	}
	
	public UpdateCaseHistoryInfoBean getBean() {
		return this.bean;
	}
	
}
