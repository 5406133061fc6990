/*
 * Response extending ControllerResponse with one token string, set through its setter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class ThirdPartyResponse extends ControllerResponse {
	private String token;

	public void setToken(String token) {
		this.token = token;
	}
}
