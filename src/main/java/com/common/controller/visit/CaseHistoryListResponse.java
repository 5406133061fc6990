/*
 * Response holding an array of case history beans; the setter keeps the caller's array itself, so
 * later edits to it show through the getter.
 */
package com.common.controller.visit;

import com.common.valueObject.CaseHistoryBean;

import framework.server.ControllerResponse;

public class CaseHistoryListResponse extends ControllerResponse{

	private CaseHistoryBean[] caseHistorys;

	public void setCaseHistorys(CaseHistoryBean[] caseHistorys) {
		this.caseHistorys = caseHistorys;
	}

	public CaseHistoryBean[] getCaseHistorys() {
		return caseHistorys;
	}
	
}
