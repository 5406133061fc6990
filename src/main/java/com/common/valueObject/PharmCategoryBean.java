/*
 * A bean for a category node with a code and a name, which can hold child categories of the same
 * type and so form a tree.
 */
package com.common.valueObject;

public class PharmCategoryBean {
	private String code;
	private String name;
	/**
	 * Child categories, null until set. The setter keeps the given array itself, not a copy, so
	 * the caller and this bean share it.
	 */
	private PharmCategoryBean[] pharmCategoryBeans;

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

	public PharmCategoryBean[] getPharmCategoryBeans() {
		return pharmCategoryBeans;
	}

	public void setPharmCategoryBeans(PharmCategoryBean[] pharmCategoryBeans) {
		this.pharmCategoryBeans = pharmCategoryBeans;
	}
}
