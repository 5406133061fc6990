/*
 * Request parameter holding a single serial number, stored and returned unchanged; it reads null
 * until setSerialNo is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class GetApplyECGBySerialNoBean implements Serializable
{
	private static final long serialVersionUID = 1L;

	// 心电图序列号
	private String serialNo;
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public String getSerialNo() {
		return serialNo;
	}

}
