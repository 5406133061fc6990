/*
 * A serializable update carrying one string, stored and returned as given, with null kept as null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

/**
 * 问诊更新 后台到客户端
 *
 */
public class DrugAllergyUpdate implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * 药物过敏
	 */
	private String drugAllergy;
	
	public void setDrugAllergy(String value)
	{
		this.drugAllergy = value;
	}
	
	public String getDrugAllergy()
	{
		return this.drugAllergy;
	}
}
