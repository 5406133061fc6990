/*
 * Carries a doctor ID and a recipe data string for a recipe being marked invalid; its fields
 * mirror DoctorAddWesternRecipeEvent.
 */
package com.common.events;

/**
 * 处方失效消息
 */
public class DoctorInvalidWesternRecipeEvent {
	private String doctorID;
	private String recipeData;

	public void setDoctorID( String doctorID ) {
		this.doctorID = doctorID;
	}

	public String getDoctorID() {
		return doctorID;
	}

	public void setRecipeData( String recipeData ) {
		this.recipeData = recipeData;
	}

	public String getRecipeData() {
		return recipeData;
	}
}
