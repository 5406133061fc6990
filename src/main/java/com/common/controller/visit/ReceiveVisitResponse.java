/*
 * Response carrying a single person info bean, which stays null until setPersonInfo stores one.
 */
package com.common.controller.visit;

import com.common.valueObject.PersonInfoBean;

import framework.server.ControllerResponse;

public class ReceiveVisitResponse extends ControllerResponse{

	private PersonInfoBean personInfo;

	public void setPersonInfo(PersonInfoBean personInfo) {
		this.personInfo = personInfo;
	}

	public PersonInfoBean getPersonInfo() {
		return personInfo;
	}
	
}
