/*
 * Carries the western drug entries of a recipe to be saved.
 */
package com.common.events;

import com.common.valueObject.WesternDrugListBean;

/**
 * 保存西药处方更新
 */
public class SaveRecipeWesternUpdate {
	private WesternDrugListBean[] westernDrugs;

	/**
	 * Keeps the caller's array itself, not a copy.
	 */
	public void setWesternDrugs( WesternDrugListBean[] drugs ) {
		this.westernDrugs = drugs;
	}

	public WesternDrugListBean[] getWesternDrugs() {
		return westernDrugs;
	}
}
