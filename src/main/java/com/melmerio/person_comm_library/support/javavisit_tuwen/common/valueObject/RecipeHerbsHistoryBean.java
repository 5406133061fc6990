/*
 * Holds six strings plus an array of HerbsDrugRecipeBean entries. Setters store arguments as given
 * and getters return them. Both classes are Serializable, so the entries serialize with this bean.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class RecipeHerbsHistoryBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A String here, while RecipeInfoBean and HerbsTemplateBean hold dayCount as an int, so moving
	 * values between them needs parsing.
	 */
	private String dayCount;
	private String diagnose;
	private String recipeCode;
	private String recipeDate;
	private String remark;
	private String usage;

	/**
	 * Stored by reference: the setter keeps the caller's array and the getter returns that same
	 * array, so edits to its elements show through this bean; null until set.
	 */
	private HerbsDrugRecipeBean[] herbsDrugRecipeBeans;


	public void setDayCount(String dayCount) {
		this.dayCount = dayCount;
	}

	public String getDayCount() {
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

	public void setRecipeDate(String recipeDate) {
		this.recipeDate = recipeDate;
	}

	public String getRecipeDate() {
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


	public void setHerbsDrugRecipeBeans(HerbsDrugRecipeBean[] herbsDrugRecipeBeans) {
		this.herbsDrugRecipeBeans = herbsDrugRecipeBeans;
	}

	public HerbsDrugRecipeBean[] getHerbsDrugRecipeBeans() {
		return herbsDrugRecipeBeans;
	}

}
