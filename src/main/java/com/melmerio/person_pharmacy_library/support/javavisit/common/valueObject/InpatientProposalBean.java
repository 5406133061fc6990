/*
 * Holds three text values for a hospital-admission suggestion: department, hospital name and
 * remark. Each passes through a plain getter and setter pair and reads null until it is set.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class InpatientProposalBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	//科室
	private String dept;
	//住院医院名
	private String hosName;
	//备注
	private String remark;
	
	public void setDept(String dept) {
		this.dept = dept;
	}
	public String getDept() {
		return dept;
	}
	public void setHosName(String hosName) {
		this.hosName = hosName;
	}
	public String getHosName() {
		return hosName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return remark;
	}
	
}
