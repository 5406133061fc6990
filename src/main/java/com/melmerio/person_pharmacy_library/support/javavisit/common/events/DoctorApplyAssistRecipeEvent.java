package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 审核通知
 *
 */
public class DoctorApplyAssistRecipeEvent implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * 申请时间
	 */
	private String applyTime;
	
	/**
	 * 整体综合信息，内含医生、患者相关数据
	 */
	private String assistInfo;
	
	/**
	 * The drug list is one String here, unlike the bean arrays in the recipe events.
	 */
	private String drugList;
	
	private String personInfo;
	
	private String recipeCode;

	/**
	 * @param applyTime the applyTime to set
	 */
	public void setApplyTime(String applyTime)
	{
		// applyTime is a String, so nothing here checks its format or whether it is empty.
		this.applyTime = applyTime;
	}

	/**
	 * @return the applyTime
	 */
	public String getApplyTime()
	{
		return applyTime;
	}

	/**
	 * @param assistInfo the assistInfo to set
	 */
	public void setAssistInfo(String assistInfo)
	{
		this.assistInfo = assistInfo;
	}

	/**
	 * @return the assistInfo
	 */
	public String getAssistInfo()
	{
		return assistInfo;
	}

	/**
	 * @param drugList the drugList to set
	 */
	public void setDrugList(String drugList)
	{
		this.drugList = drugList;
	}

	/**
	 * @return the drugList
	 */
	public String getDrugList()
	{
		return drugList;
	}

	/**
	 * @param personInfo the personInfo to set
	 */
	public void setPersonInfo(String personInfo)
	{
		this.personInfo = personInfo;
	}

	/**
	 * @return the personInfo
	 */
	public String getPersonInfo()
	{
		return personInfo;
	}

	/**
	 * @param recipeCode the recipeCode to set
	 */
	public void setRecipeCode(String recipeCode)
	{
		this.recipeCode = recipeCode;
	}

	/**
	 * @return the recipeCode
	 */
	public String getRecipeCode()
	{
		return recipeCode;
	}
}
