/*
 * Holds one western-medicine prescription summary as plain mutable state: three diagnosis code and
 * name pairs, a free-text diagnosis, and the prescription's code, name, price and date. Each field
 * is written and read only through its matching setter and getter, with no checks or conversion,
 * so an unset String reads back as null and an unset date as 0. FullWesternRecipeBean carries one
 * instance in its fmsWesternRecipeBean field.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class FMSWesternRecipeBean implements Serializable
{

	/**
	 * Set explicitly, so Java serialization compares this value rather than a compiler-computed
	 * one when a stored instance is read back.
	 */
	private static final long serialVersionUID = 1L;

	//诊断编码
	private String diagnoseCode;
	//诊断编码2
	private String diagnoseCode2;
	//诊断编码3
	private String diagnoseCode3;
	//诊断名字
	private String diagnoseName;
	//诊断名字2
	private String diagnoseName2;
	//诊断名字3
	private String diagnoseName3;
	//处方编号
	private String recipeCode;
	//处方日期
	private long recipeDate;
	//处方名称
	private String recipeName;
	//处方总价
	private String recipePrice;
	//自定义诊断名
	private String customDiagnose;

	/**
	 * The three code slots and three name slots are separate fields; setting a code never fills or
	 * clears the matching name.
	 */
	public void setDiagnoseCode(String diagnoseCode) {
		this.diagnoseCode = diagnoseCode;
	}

	public String getDiagnoseCode() {
		return diagnoseCode;
	}

	public void setDiagnoseCode2(String diagnoseCode2) {
		this.diagnoseCode2 = diagnoseCode2;
	}

	public String getDiagnoseCode2() {
		return diagnoseCode2;
	}

	public void setDiagnoseCode3(String diagnoseCode3) {
		this.diagnoseCode3 = diagnoseCode3;
	}

	public String getDiagnoseCode3() {
		return diagnoseCode3;
	}

	public void setDiagnoseName(String diagnoseName) {
		this.diagnoseName = diagnoseName;
	}

	public String getDiagnoseName() {
		return diagnoseName;
	}

	public void setDiagnoseName2(String diagnoseName2) {
		this.diagnoseName2 = diagnoseName2;
	}

	public String getDiagnoseName2() {
		return diagnoseName2;
	}

	public void setDiagnoseName3(String diagnoseName3) {
		this.diagnoseName3 = diagnoseName3;
	}

	public String getDiagnoseName3() {
		return diagnoseName3;
	}

	public void setRecipeCode(String recipeCode) {
		this.recipeCode = recipeCode;
	}

	public String getRecipeCode() {
		return recipeCode;
	}

	/**
	 * Takes a long, while FullWesternRecipeBean keeps its own recipeDate as a String; nothing here
	 * converts between the two forms.
	 */
	public void setRecipeDate(long recipeDate) {
		this.recipeDate = recipeDate;
	}

	public long getRecipeDate() {
		return recipeDate;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public String getRecipeName() {
		return recipeName;
	}

	/**
	 * The price is kept as text with no numeric parsing, so any string, including null, is
	 * accepted.
	 */
	public void setRecipePrice(String recipePrice) {
		this.recipePrice = recipePrice;
	}

	public String getRecipePrice() {
		return recipePrice;
	}

	public void setCustomDiagnose(String customDiagnose) {
		this.customDiagnose = customDiagnose;
	}

	public String getCustomDiagnose() {
		return customDiagnose;
	}

}
