/*
 * A serializable event naming one recipe by code and an integer type. Both are stored and read
 * back without checks.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class DoctorInvalidWesternRecipeEvent implements Serializable {
	private static final long serialVersionUID = 1L;
	private String recipeCode;
	/**
	 * Defaults to 0 when never set.
	 */
	private int recipeType;

	public void setRecipeCode(String value) {
		this.recipeCode = value;
	}

	public String getRecipeCode() {
		return this.recipeCode;
	}

	public void setRecipeType(int value) {
		this.recipeType = value;
	}

	public int getRecipeType() {
		return this.recipeType;
	}
}
