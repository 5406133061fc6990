/*
 * Response extending ControllerResponse with one extra integer times field, set through its
 * setter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;

public class FMSVisitTimesResponse extends ControllerResponse {
	private int times;

	public void setTimes(int times) {
		this.times = times;
	}
}
