/*
 * ControllerResponse subclass adding one template code string, set and read through a plain setter
 * and getter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class DelTHealthGuidanceResponse extends ControllerResponse {
	private String templateCode;

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateCode() {
		return this.templateCode;
	}
}
