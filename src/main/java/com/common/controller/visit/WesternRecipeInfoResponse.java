/*
 * Response wrapping an array of western recipe drug beans; the getter hands back the very array
 * last set, or null if none was set.
 */
package com.common.controller.visit;

import com.common.valueObject.RecipeDrugWesternBean;

import framework.server.ControllerResponse;

public class WesternRecipeInfoResponse extends ControllerResponse{

	private RecipeDrugWesternBean[] recipeDrugWesternBeans;

	public void setRecipeDrugWesternBeans(RecipeDrugWesternBean[] recipeDrugWesternBeans) {
		this.recipeDrugWesternBeans = recipeDrugWesternBeans;
	}

	public RecipeDrugWesternBean[] getRecipeDrugWesternBeans() {
		return recipeDrugWesternBeans;
	}
	
}
