package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable bean holding a code string and a key string. Each has a plain getter and setter and
 * stays null until set.
 */
public class GetCheckItemByKeyBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String key;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
