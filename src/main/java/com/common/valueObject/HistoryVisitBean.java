/*
 * A plain bean for one past visit: the person's age, sex, name and phone, the diagnosis text, and
 * the visit time as a long. Each field is read and written only through its own getter and setter,
 * with no checks or conversion. Age and visitTime are 0 until set, and the strings are null until
 * set.
 */
package com.common.valueObject;

public class HistoryVisitBean {
	private int age;
	private String diagnoseInfo;
	private String name;
	private String phone;
	private String sex;
	private long visitTime;

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getDiagnoseInfo() {
		return diagnoseInfo;
	}

	public void setDiagnoseInfo(String diagnoseInfo) {
		this.diagnoseInfo = diagnoseInfo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public long getVisitTime() {
		return visitTime;
	}

	public void setVisitTime(long visitTime) {
		this.visitTime = visitTime;
	}
}
