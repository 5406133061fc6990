package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDrugListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSRecipeInfoBean;

import java.io.Serializable;

/**
 * 添加中药处方通知
 *
 */
public class DoctorAddHerbsRecipeEvent implements Serializable
{
	private static final long serialVersionUID = 1L;

	
	private FMSRecipeInfoBean recipeInfo;
	
	/**
	 * Stored by reference, not copied. Null and empty arrays are both accepted.
	 */
	private FMSDrugListBean[] drugs;

	/**
	 * @param recipeInfo the recipeInfo to set
	 */
	public void setRecipeInfo(FMSRecipeInfoBean recipeInfo)
	{
		this.recipeInfo = recipeInfo;
	}

	/**
	 * @return the recipeInfo
	 */
	public FMSRecipeInfoBean getRecipeInfo()
	{
		return recipeInfo;
	}

	/**
	 * @param drugs the drugs to set
	 */
	public void setDrugs(FMSDrugListBean[] drugs)
	{
		this.drugs = drugs;
	}

	/**
	 * @return the drugs
	 */
	public FMSDrugListBean[] getDrugs()
	{
		return drugs;
	}

}
