/*
 * Holds a single pharmacy code for a request, stored and returned unchanged; it reads null until
 * setPharmacyCode is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class GetInitDataByPharmacyBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	//药房编号
	private String pharmacyCode;

	public void setPharmacyCode(String pharmacyCode) {
		this.pharmacyCode = pharmacyCode;
	}

	public String getPharmacyCode() {
		return pharmacyCode;
	}

}
