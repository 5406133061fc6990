/*
 * Serializable pairing of an FMSVisitInfoBean with an int operation type code; the two are set
 * independently and nothing here ties a code to the bean's content.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;

import java.io.Serializable;

public class VisitInfoBeanEvent implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private FMSVisitInfoBean visitBean;
	/**
	 * Reads 0 when setOperaType is never called.
	 */
	private int operaType;
	
	public void setVisitBean(FMSVisitInfoBean visitBean) {
		this.visitBean = visitBean;
	}
	
	public FMSVisitInfoBean getVisitBean() {
		return this.visitBean;
	}
	
	public void setOperaType(int operaType) {
		this.operaType = operaType;
	}
	
	public int getOperaType() {
		return this.operaType;
	}
}
