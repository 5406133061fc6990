/*
 * Response extending ControllerResponse with one data string, set through its setter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class YiZuServerDataResponse extends ControllerResponse {
	private String data;

	public void setData(String data) {
		this.data = data;
	}
}
