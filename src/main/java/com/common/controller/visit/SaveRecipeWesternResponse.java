/*
 * Response carrying a recipe code and its creation time; both have plain setters and getters with
 * no checks, and an unset time reads 0.
 */
package com.common.controller.visit;

import framework.server.ControllerResponse;

public class SaveRecipeWesternResponse extends ControllerResponse{
	private String recipeCode;//处方CODE
	private long recipeDate;	//处方创建时间

	public void setRecipeCode(String recipeCode) {
		this.recipeCode = recipeCode;
	}

	public String getRecipeCode() {
		return recipeCode;
	}

	public void setRecipeDate(long recipeDate) {
		this.recipeDate = recipeDate;
	}

	public long getRecipeDate() {
		return recipeDate;
	}
	
	
}
