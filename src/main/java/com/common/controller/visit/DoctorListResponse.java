/*
 * Response holding an array of simple doctor beans, stored and returned as the same reference with
 * no copy.
 */
package com.common.controller.visit;

import com.common.valueObject.SimpleDoctorBean;

import framework.server.ControllerResponse;

public class DoctorListResponse extends ControllerResponse{

	private SimpleDoctorBean[] doctorList;

	public SimpleDoctorBean[] getDoctorList() {
		return doctorList;
	}

	public void setDoctorList(SimpleDoctorBean[] doctorList) {
		this.doctorList = doctorList;
	}
	
	
	
}
