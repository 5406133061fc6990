package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable bean holding an item code and an item name as strings. Each has a plain getter and
 * setter and stays null until set.
 */
public class FMSCheckItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String itemCode;
	private String itemName;

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}
