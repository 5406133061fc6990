/*
 * ControllerResponse subclass bundling an FMSReconnectInfoBean, one FMSUserBean as the current
 * person and an array of FMSUserBean as waiting persons, each set and read independently.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSReconnectInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;

public class DoctorReconnectionResponse extends ControllerResponse {
	
	private FMSReconnectInfoBean bean;
	/**
	 * Set separately from waitPersons; nothing here stops the same FMSUserBean from appearing both
	 * here and in that array.
	 */
	private FMSUserBean currentPerson;
	private FMSUserBean[] waitPersons;
	
	public void setBean(FMSReconnectInfoBean bean) {
		this.bean = bean;
	}
	
	public FMSReconnectInfoBean getBean() {
		return this.bean;
	}
	
	public void setCurrentPerson(FMSUserBean currentPerson) {
		this.currentPerson = currentPerson;
	}
	
	public FMSUserBean getCurrentPerson() {
		return this.currentPerson;
	}
	
	public void setWaitPersons(FMSUserBean[] waitPersons) {
		this.waitPersons = waitPersons;
	}
	
	public FMSUserBean[] getWaitPersons() {
		return this.waitPersons;
	}
}
