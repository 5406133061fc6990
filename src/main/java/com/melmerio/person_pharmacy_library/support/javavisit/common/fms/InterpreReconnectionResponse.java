/*
 * Response extending ControllerResponse with an integer room id and an array of ConsultVisitBean.
 * The setter stores the array reference it is given without copying it.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;

public class InterpreReconnectionResponse extends ControllerResponse {
	private int roomId;
	private ConsultVisitBean[] beans;

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public void setBeans(ConsultVisitBean[] beans) {
		this.beans = beans;
	}
}
