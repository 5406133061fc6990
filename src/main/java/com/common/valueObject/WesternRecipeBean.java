/*
 * A bean for a prescription header: its name and price, plus up to three diagnoses, each held as a
 * code/name pair in numbered fields (unnumbered, then 2 and 3). All fields are strings, price
 * included, and any slot that is never set stays null.
 */
package com.common.valueObject;

public class WesternRecipeBean {
	private String diagnoseCode;
	/**
	 * These are the second and third diagnosis slots. Nothing enforces that the slots are filled
	 * in order, or that a slot's code and name are set together.
	 */
	private String diagnoseCode2;
	private String diagnoseCode3;
	private String diagnoseName;
	private String diagnoseName2;
	private String diagnoseName3;
	private String recipeName;
	private String recipePrice;

	public String getDiagnoseCode() {
		return diagnoseCode;
	}

	public void setDiagnoseCode(String diagnoseCode) {
		this.diagnoseCode = diagnoseCode;
	}

	public String getDiagnoseCode2() {
		return diagnoseCode2;
	}

	public void setDiagnoseCode2(String diagnoseCode2) {
		this.diagnoseCode2 = diagnoseCode2;
	}

	public String getDiagnoseCode3() {
		return diagnoseCode3;
	}

	public void setDiagnoseCode3(String diagnoseCode3) {
		this.diagnoseCode3 = diagnoseCode3;
	}

	public String getDiagnoseName() {
		return diagnoseName;
	}

	public void setDiagnoseName(String diagnoseName) {
		this.diagnoseName = diagnoseName;
	}

	public String getDiagnoseName2() {
		return diagnoseName2;
	}

	public void setDiagnoseName2(String diagnoseName2) {
		this.diagnoseName2 = diagnoseName2;
	}

	public String getDiagnoseName3() {
		return diagnoseName3;
	}

	public void setDiagnoseName3(String diagnoseName3) {
		this.diagnoseName3 = diagnoseName3;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public String getRecipePrice() {
		return recipePrice;
	}

	public void setRecipePrice(String recipePrice) {
		this.recipePrice = recipePrice;
	}
}
