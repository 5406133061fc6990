package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable bean with department, hospital name and remark strings and an integer state, each
 * with a plain getter and setter. The state starts at 0 and accepts any integer, while the strings
 * start null.
 */
public class SaveInpatientProposalBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String dept;
	private String hosName;
	private String remark;
	private int state;

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
