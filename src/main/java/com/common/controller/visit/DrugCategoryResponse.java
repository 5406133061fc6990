/*
 * Response wrapping an array of pharmacy category beans; the setter stores the given array as is,
 * with no copy and no null check.
 */
package com.common.controller.visit;

import com.common.valueObject.PharmCategoryBean;

import framework.server.ControllerResponse;

public class DrugCategoryResponse extends ControllerResponse{

	private PharmCategoryBean[] pharmCategoryBeans;

	public void setPharmCategoryBeans(PharmCategoryBean[] pharmCategoryBeans) {
		this.pharmCategoryBeans = pharmCategoryBeans;
	}

	public PharmCategoryBean[] getPharmCategoryBeans() {
		return pharmCategoryBeans;
	}
	
}
