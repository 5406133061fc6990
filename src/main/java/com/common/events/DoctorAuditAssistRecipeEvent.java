/*
 * Records one recipe audit result: a remark, an int state, the auditing doctor's name and the
 * audited recipe code.
 */
package com.common.events;

/**
 * 医生审核处方
 */
public class DoctorAuditAssistRecipeEvent {
	private String auditRemark;		// 审核备注
	/**
	 * An int code with no values defined here; it reads 0 before setAuditState is called.
	 */
	private int auditState;			// 审核处方状态
	/**
	 * Holds a name, not an ID, unlike the doctorID fields of the recipe events.
	 */
	private String doctorName;		// 审核医生
	private String recipeCode;		// 审核处方号
	
	public void setAuditRemark( String auditRemark ) {
		this.auditRemark = auditRemark;
	}
	public String getAuditRemark() {
		return auditRemark;
	}
	public void setAuditState( int auditState ) {
		this.auditState = auditState;
	}
	public int getAuditState() {
		return auditState;
	}
	public void setDoctorName( String doctorName ) {
		this.doctorName = doctorName;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public void setRecipeCode( String recipeCode ) {
		this.recipeCode = recipeCode;
	}
	public String getRecipeCode() {
		return recipeCode;
	}
}
