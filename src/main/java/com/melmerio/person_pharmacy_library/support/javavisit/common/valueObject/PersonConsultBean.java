/*
 * Holds a patient's personal details for a consultation: identity and contact data, home and
 * registered addresses, job, weight, drug allergy text, and both coded and display forms of sex
 * and marital status. Every accessor stores and returns its value unchanged. Nothing keeps the
 * coded and named forms, or birthDate and age, consistent with each other.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class PersonConsultBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	//家庭地址
	private String address;
	//申请编号
	private String applyId;
	//出生日期
	private String birthDate;
	//户籍地址
	private String censusAddress;
	//证件号码
	private String cridCode;
	//家庭电话
	private String fixPhone;
	//职业
	private String jobType;
	//婚姻状态编码
	private int marriageCode;
	//联系电话
	private String phone;
	//性别编码
	private int sex;
	//姓名
	private String userName;
	//体重，如：60kg
	private String weight;
	//药品过敏
	private String ypAllergic;
	//年龄
	private String age;
	//婚姻状况
	private String marriageName;
	//性别
	private String sexName;
	
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress() {
		return address;
	}
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
	public String getApplyId() {
		return applyId;
	}
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
	public String getBirthDate() {
		return birthDate;
	}
	public void setCensusAddress(String censusAddress) {
		this.censusAddress = censusAddress;
	}
	public String getCensusAddress() {
		return censusAddress;
	}
	public void setCridCode(String cridCode) {
		this.cridCode = cridCode;
	}
	public String getCridCode() {
		return cridCode;
	}
	public void setFixPhone(String fixPhone) {
		this.fixPhone = fixPhone;
	}
	public String getFixPhone() {
		return fixPhone;
	}
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	public String getJobType() {
		return jobType;
	}
	/**
	 * The int code is stored separately from marriageName; setting one never updates the other,
	 * and an unset code reads 0.
	 */
	public void setMarriageCode(int marriageCode) {
		this.marriageCode = marriageCode;
	}
	public int getMarriageCode() {
		return marriageCode;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhone() {
		return phone;
	}
	/**
	 * The int code is not derived from sexName or turned into it; an unset value reads 0.
	 */
	public void setSex(int sex) {
		this.sex = sex;
	}
	public int getSex() {
		return sex;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * Weight is free text, so a unit such as "kg" stays inside the string and no number is parsed.
	 */
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getWeight() {
		return weight;
	}
	public void setYpAllergic(String ypAllergic) {
		this.ypAllergic = ypAllergic;
	}
	public String getYpAllergic() {
		return ypAllergic;
	}
	/**
	 * Age is its own String field and is not computed from birthDate, so the two can disagree.
	 */
	public void setAge(String age) {
		this.age = age;
	}
	public String getAge() {
		return age;
	}
	public void setMarriageName(String marriageName) {
		this.marriageName = marriageName;
	}
	public String getMarriageName() {
		return marriageName;
	}
	public void setSexName(String sexName) {
		this.sexName = sexName;
	}
	public String getSexName() {
		return sexName;
	}

}
