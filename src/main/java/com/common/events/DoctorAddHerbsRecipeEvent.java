/*
 * Carries a doctor ID and the recipe data as a plain string; this class does not parse or check
 * either value.
 */
package com.common.events;

/**
 * 医生添加草药处方通知
 */
public class DoctorAddHerbsRecipeEvent {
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
