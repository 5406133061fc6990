/*
 * A serializable record of one audit result for a recipe, holding the recipe code, a doctor name,
 * a remark and an integer state.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import java.io.Serializable;

public class DoctorAuditAssistRecipeEvent implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String auditRemark;
	/**
	 * The meaning of each integer is not defined here. An unset state reads as 0, so a real 0
	 * cannot be told apart from a value that was never set.
	 */
	private int auditState;
	private String doctorName;
	private String recipeCode;

	public void setAuditRemark(String value)
	{
		this.auditRemark = value;
	}

	public String getAuditRemark()
	{
		return this.auditRemark;
	}

	public void setAuditState(int value)
	{
		this.auditState = value;
	}

	public int getAuditState()
	{
		return this.auditState;
	}

	public void setDoctorName(String value)
	{
		this.doctorName = value;
	}

	public String getDoctorName()
	{
		return this.doctorName;
	}

	public void setRecipeCode(String value)
	{
		this.recipeCode = value;
	}

	public String getRecipeCode()
	{
		return this.recipeCode;
	}
}
