/*
 * ControllerResponse subclass holding one FMSDiagnoseListBean array; the setter keeps the caller's
 * reference, so null, empty or later-modified arrays show through unchanged.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseListBean;

public class DiagnoseListResponse extends ControllerResponse {
	private FMSDiagnoseListBean[] beans;

	public void setBeans(FMSDiagnoseListBean[] beans) {
		this.beans = beans;
	}

	public FMSDiagnoseListBean[] getBeans() {
		return this.beans;
	}
}
