/*
 * Response extending ControllerResponse with one serial number string, set through its setter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class SaveOrUpdateApplyBResponse extends ControllerResponse {
	private String serialNo;

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
}
