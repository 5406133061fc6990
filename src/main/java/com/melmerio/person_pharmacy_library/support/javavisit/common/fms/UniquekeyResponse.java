/*
 * Response extending ControllerResponse with one code string, set through its setter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class UniquekeyResponse extends ControllerResponse {
	private String code;

	public void setCode(String code) {
		this.code = code;
	}
}
