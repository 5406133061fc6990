/*
 * Response carrying a recipe code string and a long recipe date; the date reads 0 rather than null
 * when it is never set.
 */
package com.common.controller.visit;

import framework.server.ControllerResponse;

public class SaveRecipeHerbsResponse extends ControllerResponse{
	
	private String recipeCode;
	private long recipeDate;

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
