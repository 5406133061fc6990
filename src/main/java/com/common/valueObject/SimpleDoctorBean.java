/*
 * Summarises one doctor: ID, name, sex, department name, expert text, head picture, an online
 * flag, a test int and a waiting count. Values are stored and returned as given.
 */
package com.common.valueObject;

public class SimpleDoctorBean {
	private String deptname;
	private String doctorId;
	private String expert;
	private String headPic;
	private String name;
	/**
	 * Its getter is isOnline rather than the get prefix used for the other fields; it is false
	 * until set.
	 */
	private boolean online;
	private String sex;
	private int test;
	/**
	 * Defaults to 0, and setWaitNum accepts any int, negative included.
	 */
	private int waitNum;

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
