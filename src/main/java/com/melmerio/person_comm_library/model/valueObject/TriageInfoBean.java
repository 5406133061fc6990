/*
 * Bundles one consultation request: the message text and time with the patient's
 * SimplePersonInfoBean and the doctor's SimpleDoctorBean. The nested beans are held by reference,
 * so changes made through a getter's result show up in this bean; both are null until set.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class TriageInfoBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String applyMsg;// 问诊信息 病情描述
	/**
	 * Defaults to 0 when unset.
	 */
	private long msgTime;// 问诊时间
	private SimplePersonInfoBean personInfo;// 人信息
	private SimpleDoctorBean doctorInfo;// 医生信息

	// Constructors

	/** default constructor */
	public TriageInfoBean() {
	}

	// Property accessors

	public void setApplyMsg(String applyMsg) {
		this.applyMsg = applyMsg;
	}

	public String getApplyMsg() {
		return applyMsg;
	}

	public void setDoctorInfo(SimpleDoctorBean doctorInfo) {
		this.doctorInfo = doctorInfo;
	}

	public SimpleDoctorBean getDoctorInfo() {
		return doctorInfo;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setPersonInfo(SimplePersonInfoBean personInfo) {
		this.personInfo = personInfo;
	}

	public SimplePersonInfoBean getPersonInfo() {
		return personInfo;
	}

}
