package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable bean with an integer check type and code and name strings, each with a plain getter
 * and setter. The type starts at 0 and the strings start at null.
 */
public class FMSCheckListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int checkType;
	private String code;
	private String name;

	public int getCheckType() {
		return checkType;
	}

	public void setCheckType(int checkType) {
		this.checkType = checkType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
