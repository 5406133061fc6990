/*
 * Response carrying a new apply id string, which stays null until setNewApplyId stores one.
 */
package com.common.controller.visit;

import framework.server.ControllerResponse;

public class AcceptTriageResponse extends ControllerResponse{

	private String newApplyId;

	public void setNewApplyId(String newApplyId) {
		this.newApplyId = newApplyId;
	}

	public String getNewApplyId() {
		return newApplyId;
	}
}
