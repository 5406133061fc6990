/*
 * Response holding an array of examination beans, set and read directly with no copy, and null
 * until set.
 */
package com.common.controller.visit;

import com.common.valueObject.ExaminationBean;

import framework.server.ControllerResponse;

public class ExaminationListResponse extends ControllerResponse{

	private ExaminationBean[] examinations;

	public void setExaminations(ExaminationBean[] examinations) {
		this.examinations = examinations;
	}

	public ExaminationBean[] getExaminations() {
		return examinations;
	}
	
}
