/*
 * A serializable reply event holding one location string, stored verbatim. Its format is decided
 * by whoever builds and reads it.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class GetUserLocationBackEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String locationInfo;

	public void setLocationInfo(String value) {
		this.locationInfo = value;
	}

	public String getLocationInfo() {
		return this.locationInfo;
	}
}
