/*
 * Holds one set of string, boolean and array values behind paired setters and getters, with no
 * logic between them. Each setter stores its argument as given, and each getter returns the stored
 * field. Nothing is validated or converted, so null, empty or non-numeric strings pass through
 * unchanged, and both this class and the EcgDrugBean elements of its array implement Serializable
 * so a whole instance can be serialized.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.valueObject;

import java.io.Serializable;

public class EcgApplyFormBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps the class identity stable when fields are added or removed,
	 * so older serialized forms still load, with absent fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * bloodPressure, diastolic and systolic are independent strings, so nothing here keeps them
	 * consistent with one another.
	 */
	private String bloodPressure;
	private String diastolic;
	private String itemCode;
	private String lastNo;
	private String remark;
	private String signs;
	private String summary;
	private String systolic;
	/**
	 * Defaults to false until setFoxglove is called; the getter uses the isFoxglove form that
	 * JavaBeans naming gives a boolean property.
	 */
	private boolean foxglove;

	/**
	 * Stored by reference: setEcgDrugList keeps the caller's array and getEcgDrugList returns that
	 * same array, so changing its elements changes this bean; null until set.
	 */
	private EcgDrugBean[] ecgDrugList;


	public void setBloodPressure(String bloodPressure) {
		this.bloodPressure = bloodPressure;
	}

	public String getBloodPressure() {
		return bloodPressure;
	}

	public void setDiastolic(String diastolic) {
		this.diastolic = diastolic;
	}

	public String getDiastolic() {
		return diastolic;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setLastNo(String lastNo) {
		this.lastNo = lastNo;
	}

	public String getLastNo() {
		return lastNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setSigns(String signs) {
		this.signs = signs;
	}

	public String getSigns() {
		return signs;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSummary() {
		return summary;
	}

	public void setSystolic(String systolic) {
		this.systolic = systolic;
	}

	public String getSystolic() {
		return systolic;
	}

	public void setFoxglove(boolean foxglove) {
		this.foxglove = foxglove;
	}

	public boolean isFoxglove() {
		return foxglove;
	}

	public void setEcgDrugList(EcgDrugBean[] ecgDrugList) {
		this.ecgDrugList = ecgDrugList;
	}

	public EcgDrugBean[] getEcgDrugList() {
		return ecgDrugList;
	}

}
