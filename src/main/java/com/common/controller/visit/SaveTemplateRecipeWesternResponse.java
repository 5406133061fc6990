/*
 * Response holding one template code string, with a plain setter and getter and no validation.
 */
package com.common.controller.visit;

import framework.server.ControllerResponse;

public class SaveTemplateRecipeWesternResponse extends ControllerResponse{

	private String templateCode;

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateCode() {
		return templateCode;
	}
	
}
