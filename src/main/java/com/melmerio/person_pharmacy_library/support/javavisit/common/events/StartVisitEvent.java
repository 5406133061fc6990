/*
 * Serializable holder of several string ids, a long time value and an FMSsaveMultimediaBean, each
 * set and read through a plain setter and getter with no validation or cross-field checks.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSsaveMultimediaBean;

import java.io.Serializable;

public class StartVisitEvent implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String applyID;
	private String dirTime;
	private String doctorID;
	/**
	 * Primitive long, so an unset value reads as 0 rather than null, unlike the String fields.
	 */
	private long msgTime;
	private String userID;
	private String vId;
	private FMSsaveMultimediaBean bean;
	
	public void setApplyID(String applyID) {
		this.applyID = applyID;
	}
	
	public String getApplyID() {
		return this.applyID;
	}
	
	public void setDirTime(String dirTime) {
		this.dirTime = dirTime;
	}
	
	public String getDirTime() {
		return this.dirTime;
	}
	
	public void setDoctorID(String doctorID) {
		this.doctorID = doctorID;
	}
	
	public String getDoctorID() {
		return this.doctorID;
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
	
	/**
	 * The lowercase v is kept in setvId and getvId, so callers must use these exact names.
	 */
	public void setvId(String vId) {
		this.vId = vId;
	}
	
	public String getvId() {
		return this.vId;
	}
	
	public void setBean(FMSsaveMultimediaBean bean) {
		this.bean = bean;
	}
	
	public FMSsaveMultimediaBean getBean() {
		return this.bean;
	}
}
