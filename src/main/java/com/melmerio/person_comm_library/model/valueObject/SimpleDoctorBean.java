/*
 * Holds one doctor's summary as a serializable bean that is built through its no-argument
 * constructor and then filled field by field with paired get/set accessors. Each setter stores its
 * argument as given without checks, so codes such as sex remain unvalidated strings.
 * TriageInfoBean carries one of these as its doctor part.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class SimpleDoctorBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String doctorId;// id
	/**
	 * Read through isOnline rather than getOnline, the JavaBeans form for a boolean property; a
	 * new instance starts false.
	 */
	private boolean online;// 是否在线
	/**
	 * Starts at 0 and has no bound, so a negative count is stored exactly as passed.
	 */
	private int waitNum;// 问诊人数
	private String deptCode;// 科室编码
	private String expert;// 专长简介
	private String hospital;// 医院名称
	private String name;// 医生姓名

	private String language;// 语言/方言
	private String sex;// 性别 1-男 2-女
	private String headPic;// 头像
	private String deptname;// 科室名称
	/**
	 * Explicitly 0, the same default an int field gets anyway, so a fresh instance reads as not
	 * set to 1.
	 */
	private int test = 0;// 自动回复 1-是

	// Constructors

	/** default constructor */
	public SimpleDoctorBean() {
	}

	// Property accessors

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setExpert(String expert) {
		this.expert = expert;
	}

	public String getExpert() {
		return expert;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public String getHospital() {
		return hospital;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getLanguage() {
		return language;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex() {
		return sex;
	}

	public void setTest(int test) {
		this.test = test;
	}

	public int getTest() {
		return test;
	}

	public void setWaitNum(int waitNum) {
		this.waitNum = waitNum;
	}

	public int getWaitNum() {
		return waitNum;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public boolean isOnline() {
		return online;
	}

}
