/*
 * Carries the location reply as one string; its format is not parsed here.
 */
package com.common.events;

/**
 * 获取用户的位置返回
 */
public class GetUserLocationBackEvent {
	private String locationInfo;

	public void setLocationInfo( String locationInfo ) {
		this.locationInfo = locationInfo;
	}

	public String getLocationInfo() {
		return locationInfo;
	}
}
