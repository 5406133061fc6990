/*
 * Holds an int, a long and four strings through plain setters and getters. Nothing is validated,
 * and unset numbers read 0 and unset strings null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class RecipeInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive int, so 0 when never set; the setter accepts any value, including negatives.
	 */
	private int dayCount;
	private String diagnose;
	private String recipeCode;
	/**
	 * A long here but a String in RecipeHerbsHistoryBean and RecipeWesternBean; this class defines
	 * no unit or format, and 0 means it was never set.
	 */
	private long recipeDate;
	private String remark;
	private String usage;


	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;

	}

	public int getDayCount() {
		return dayCount;

	}

	public void setDiagnose(String diagnose) {
		this.diagnose = diagnose;

	}

	public String getDiagnose() {
		return diagnose;

	}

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

	public void setRemark(String remark) {
		this.remark = remark;

	}

	public String getRemark() {
		return remark;

	}

	public void setUsage(String usage) {
		this.usage = usage;

	}

	public String getUsage() {
		return usage;

	}

}
