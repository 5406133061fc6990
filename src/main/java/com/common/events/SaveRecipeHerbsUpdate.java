/*
 * Carries an array of drug entries for saving a herbal recipe, kept by reference.
 */
package com.common.events;

import com.common.valueObject.DrugListBean;

/**
 * 保存草药处方更新
 */
public class SaveRecipeHerbsUpdate {
	private DrugListBean[] drugs;

	public void setDrugs( DrugListBean[] drugs ) {
		this.drugs = drugs;
	}

	public DrugListBean[] getDrugs() {
		return drugs;
	}
}
