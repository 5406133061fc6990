/*
 * ControllerResponse subclass holding one ConsultVisitBean array; the setter stores the array
 * reference as given, so null or empty arrays pass through unchanged.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;

public class ConsultVisitListResponse extends ControllerResponse {
	private ConsultVisitBean[] beans;

	public void setBeans(ConsultVisitBean[] beans) {
		this.beans = beans;
	}

	public ConsultVisitBean[] getBeans() {
		return this.beans;
	}
	
}
