/*
 * Holds ten strings with paired setters and getters that store and return values as given. Nothing
 * is parsed, so the time fields carry no enforced format and no order between them is checked. The
 * class is Serializable with a fixed serialVersionUID, and unset fields stay null.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class PersonVisitsBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Under JavaBeans naming getApplyID and setApplyID give the property applyID, which differs in
	 * case from PersonInfoBean's applyId.
	 */
	private String applyID;
	/**
	 * crTime and visitTime are plain strings, so comparing or sorting them works on text, not on
	 * parsed times.
	 */
	private String crTime;
	/**
	 * Free text; no fixed set of codes is enforced.
	 */
	private String operationCode;
	private String visitCategory;
	private String visitCode;
	private String visitDescription;
	private String visitMain;
	private String visitProposal;
	private String visitTime;
	private String visitType;


	public void setApplyID(String applyID) {
		this.applyID = applyID;
	}

	public String getApplyID() {
		return applyID;
	}

	public void setCrTime(String crTime) {
		this.crTime = crTime;
	}

	public String getCrTime() {
		return crTime;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	public String getOperationCode() {
		return operationCode;
	}

	public void setVisitCategory(String visitCategory) {
		this.visitCategory = visitCategory;
	}

	public String getVisitCategory() {
		return visitCategory;
	}

	public void setVisitCode(String visitCode) {
		this.visitCode = visitCode;
	}

	public String getVisitCode() {
		return visitCode;
	}

	public void setVisitDescription(String visitDescription) {
		this.visitDescription = visitDescription;
	}

	public String getVisitDescription() {
		return visitDescription;
	}

	public void setVisitMain(String visitMain) {
		this.visitMain = visitMain;
	}

	public String getVisitMain() {
		return visitMain;
	}

	public void setVisitProposal(String visitProposal) {
		this.visitProposal = visitProposal;
	}

	public String getVisitProposal() {
		return visitProposal;
	}

	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}

	public String getVisitTime() {
		return visitTime;
	}

	public void setVisitType(String visitType) {
		this.visitType = visitType;
	}

	public String getVisitType() {
		return visitType;
	}
}
