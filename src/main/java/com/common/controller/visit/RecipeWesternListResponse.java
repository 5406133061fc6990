/*
 * Response wrapping an array of western recipe beans; the getter returns the same array the setter
 * received, so any edits to it are shared.
 */
package com.common.controller.visit;

import com.common.valueObject.RecipeWesternBean;

import framework.server.ControllerResponse;

public class RecipeWesternListResponse extends ControllerResponse{

	private RecipeWesternBean[] recipeWesternBeans;

	public void setRecipeWesternBeans(RecipeWesternBean[] recipeWesternBeans) {
		this.recipeWesternBeans = recipeWesternBeans;
	}

	public RecipeWesternBean[] getRecipeWesternBeans() {
		return recipeWesternBeans;
	}
	
}
