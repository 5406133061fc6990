/*
 * Bundles what an assist request for a recipe sends: its settings, the person's info, the drug
 * list, the apply time and the recipe code, all as strings.
 */
package com.common.events;

/**
 * 医生申请辅助请求
 */
public class DoctorApplyAssistRecipeEvent {
	private String assistInfo;		// 请求配置
	private String personInfo;		// 个人信息
	private String drugList;		// 请求药方字符串
	/**
	 * Kept as a string rather than a number, so its format is whatever the sender writes.
	 */
	private String applyTime;		// 申请时间
	/**
	 * Shares its name and type with the recipeCode field of DoctorAuditAssistRecipeEvent.
	 */
	private String recipeCode;		// 处方编号

	public void setApplyTime( String applyTime ) {
		this.applyTime = applyTime;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setAssistInfo( String assistInfo ) {
		this.assistInfo = assistInfo;
	}

	public String getAssistInfo() {
		return assistInfo;
	}

	public void setDrugList( String drugList ) {
		this.drugList = drugList;
	}

	public String getDrugList() {
		return drugList;
	}

	public void setPersonInfo( String personInfo ) {
		this.personInfo = personInfo;
	}

	public String getPersonInfo() {
		return personInfo;
	}
	public void setRecipeCode( String recipeCode ) {
		this.recipeCode = recipeCode;
	}
	public String getRecipeCode() {
		return recipeCode;
	}
}
