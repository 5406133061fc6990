/*
 * Response carrying a single template code string, which is null until setTemplateCode stores a
 * value.
 */
package com.common.controller.visit;

import framework.server.ControllerResponse;

public class SaveTemplateRecipeHerbsResponse extends ControllerResponse{

	private String templateCode;

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateCode() {
		return templateCode;
	}
	
}
