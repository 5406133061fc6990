package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable bean with string id and name and an integer ifInfect, each with a plain getter and
 * setter. Any integer is accepted for ifInfect, and it starts at 0.
 */
public class FMSDiagnoseListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private int ifInfect;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIfInfect() {
		return ifInfect;
	}

	public void setIfInfect(int ifInfect) {
		this.ifInfect = ifInfect;
	}
}
