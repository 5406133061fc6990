/*
 * Pairs a doctor ID with recipe data held as an unparsed string; its fields match the herbal
 * recipe event but form a distinct type.
 */
package com.common.events;

/**
 * 医生添加西药处方通知
 */
public class DoctorAddWesternRecipeEvent {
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
