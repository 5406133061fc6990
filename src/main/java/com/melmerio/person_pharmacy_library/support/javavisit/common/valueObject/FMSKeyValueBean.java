package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable pair of a key string and a value string, each with a plain getter and setter.
 * Nothing here requires the key to be non-null or unique.
 */
public class FMSKeyValueBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
