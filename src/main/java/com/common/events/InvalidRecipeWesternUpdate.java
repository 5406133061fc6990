/*
 * Carries only the code of a western recipe to be marked invalid.
 */
package com.common.events;

/**
 * 将无用的西药处方置为无效
 */
public class InvalidRecipeWesternUpdate {
	private String recipeCode;		// 西药处方编号

	public void setRecipeCode( String recipeCode ) {
		this.recipeCode = recipeCode;
	}

	public String getRecipeCode() {
		return recipeCode;
	}
}
