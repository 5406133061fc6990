/*
 * ControllerResponse subclass holding only an FMSVisitInfoBean array; the setter keeps the passed
 * array reference, so edits to it remain visible through the getter.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;

public class AuditDoctorReconnectionResponse extends ControllerResponse {

	private FMSVisitInfoBean[] fmsVisitInfoBeans;

	public void setFmsVisitInfoBeans(FMSVisitInfoBean[] fmsVisitInfoBeans) {
		this.fmsVisitInfoBeans = fmsVisitInfoBeans;
	}

	public FMSVisitInfoBean[] getFmsVisitInfoBeans() {
		return this.fmsVisitInfoBeans;
	}
	
}
