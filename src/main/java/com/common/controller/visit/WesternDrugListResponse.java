/*
 * Response wrapping an array of western drug beans; the setter keeps the caller's array rather
 * than a copy, and no null check runs.
 */
package com.common.controller.visit;

import com.common.valueObject.WesternDrugBean;

import framework.server.ControllerResponse;

public class WesternDrugListResponse extends ControllerResponse{

	private WesternDrugBean[] westernDrugBeans;

	public void setWesternDrugBeans(WesternDrugBean[] westernDrugBeans) {
		this.westernDrugBeans = westernDrugBeans;
	}

	public WesternDrugBean[] getWesternDrugBeans() {
		return westernDrugBeans;
	}
	
}
