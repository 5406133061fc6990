/*
 * Response carrying one template code string; the field stays null until the setter is called.
 */
package com.common.controller.visit;

import framework.server.ControllerResponse;

public class TemplateHealthGuidanceResponse extends ControllerResponse{

	private String templateCode;

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateCode() {
		return templateCode;
	}
	
}
