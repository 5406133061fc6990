/*
 * Carries one drug allergy text, which is null until setDrugAllergy is called.
 */
package com.common.events;

/**
 * 药物过敏更新消息
 */
public class DrugAllergyUpdate {
	private String drugAllergy;			// 药物过敏

	public void setDrugAllergy( String drugAllergy ) {
		this.drugAllergy = drugAllergy;
	}

	public String getDrugAllergy() {
		return drugAllergy;
	}
}
