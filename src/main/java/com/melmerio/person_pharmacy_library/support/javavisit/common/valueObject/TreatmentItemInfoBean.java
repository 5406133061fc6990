package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * Serializable bean for one treatment item: an integer count and item id, name and unit strings,
 * and a double price and unit price, each with a plain getter and setter. The price is stored as
 * given and is not computed as count times unit price. Doubles carry binary rounding, so 0.1 + 0.2
 * is not exactly 0.3.
 */
public class TreatmentItemInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int count;
	private int itemId;
	private String itemName;
	private double price;
	private double unitPrice;
	private String unit;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
