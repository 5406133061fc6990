/*
 * Serializable wrapper for one FMSUserBean, stored by reference in setUserBean and returned by
 * getUserBean; null until set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

import java.io.Serializable;

public class VisitUserExitEvent  implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private FMSUserBean userBean;

	public void setUserBean(FMSUserBean userBean) {
		this.userBean = userBean;
	}

	public FMSUserBean getUserBean() {
		return this.userBean;
	}
	
	
}
