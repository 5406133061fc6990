/*
 * Bundles a triage application message with the applying doctor, the patient and a message time,
 * so a receiver reads all four values from one object.
 */
package com.common.events;

import com.common.valueObject.SimpleDoctorBean;
import com.common.valueObject.SimplePersonInfoBean;

/**
 * 申请分诊更新消息
 */
public class ApplyTriageUpdate {
	private String applyMsg;					// 申请消息
	private SimpleDoctorBean doctorInfo;		// 申请分诊医生信息
	/**
	 * Reads 0 until setMsgTime is called; this class fixes no unit or epoch for the value.
	 */
	private long msgTime;						// 信息时间
	private SimplePersonInfoBean personInfo;		// 患者信息
	
	public void setApplyMsg( String applyMsg ) {
		this.applyMsg = applyMsg;
	}
	public String getApplyMsg() {
		return applyMsg;
	}
	/**
	 * The bean reference is stored as given, so later edits to that bean show through
	 * getDoctorInfo.
	 */
	public void setDoctorInfo( SimpleDoctorBean doctorInfo ) {
		this.doctorInfo = doctorInfo;
	}
	public SimpleDoctorBean getDoctorInfo() {
		return doctorInfo;
	}
	public void setMsgTime( long msgTime ) {
		this.msgTime = msgTime;
	}
	public long getMsgTime() {
		return msgTime;
	}
	public void setPersonInfo( SimplePersonInfoBean personInfo ) {
		this.personInfo = personInfo;
	}
	public SimplePersonInfoBean getPersonInfo() {
		return personInfo;
	}
}
