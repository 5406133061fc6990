/*
 * ControllerResponse subclass gathering the fields of one reply: ids, publish path codes, several
 * int fields, a message time, an FMSVisitByBean and an array of VisitCarryDrugBean. Every field
 * has one plain setter and getter with no validation and no dependence between fields, so any
 * subset may be filled while the rest keep Java defaults: null for references and 0 for numbers.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitByBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.VisitCarryDrugBean;

public class FMSInviteResponse extends ControllerResponse {
	
	private String applyID;
	/**
	 * Stored as given; nothing here applies it to any other field.
	 */
	private int deduction;
	private String doctorPublishPathCode;
	/**
	 * Held as int rather than boolean, so any int value is accepted, not only 0 and 1.
	 */
	private int hasMeasure;
	private int hasMessage;
	private int inquiryType;
	private String measureId;

	private long msgTime;
	private String userID;
	private String userPublishPathCode;

	private FMSVisitByBean visitByBean;

	private int visitTimes;//问诊了几次
	
	/**
	 * The setter keeps the caller's array reference, so later writes to that array show through
	 * getDrugs; null and empty arrays are stored as given.
	 */
	private VisitCarryDrugBean[] drugs;
	
	public void setApplyID(String applyID) {
		this.applyID = applyID;
	}

	public String getApplyID() {
		return this.applyID;
	}

	public void setDeduction(int deduction) {
		this.deduction = deduction;
	}

	public int getDeduction() {
		return this.deduction;
	}

	public void setDoctorPublishPathCode(String doctorPublishPathCode) {
		this.doctorPublishPathCode = doctorPublishPathCode;
	}

	public String getDoctorPublishPathCode() {
		return this.doctorPublishPathCode;
	}

	public void setHasMeasure(int hasMeasure) {
		this.hasMeasure = hasMeasure;
	}

	public int getHasMeasure() {
		return this.hasMeasure;
	}

	public void setHasMessage(int hasMessage) {
		this.hasMessage = hasMessage;
	}

	public int getHasMessage() {
		return this.hasMessage;
	}

	public void setInquiryType(int inquiryType) {
		this.inquiryType = inquiryType;
	}

	public int getInquiryType() {
		return this.inquiryType;
	}

	public void setMeasureId(String measureId) {
		this.measureId = measureId;
	}

	public String getMeasureId() {
		return this.measureId;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public long getMsgTime() {
		return this.msgTime;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserID() {
		return this.userID;
	}

	public void setUserPublishPathCode(String userPublishPathCode) {
		this.userPublishPathCode = userPublishPathCode;
	}

	public String getUserPublishPathCode() {
		return this.userPublishPathCode;
	}

	public void setVisitByBean(FMSVisitByBean visitByBean) {
		this.visitByBean = visitByBean;
	}

	public FMSVisitByBean getVisitByBean() {
		return this.visitByBean;
	}

	public void setVisitTimes(int visitTimes) {
		this.visitTimes = visitTimes;
	}

	public int getVisitTimes() {
		return this.visitTimes;
	}

	public void setDrugs(VisitCarryDrugBean[] drugs) {
		this.drugs = drugs;
	}

	public VisitCarryDrugBean[]  getDrugs() {
		return this.drugs;
	}
}
