/*
 * A bean for one drug line of a prescription list: code and name, dosage with its unit, frequency,
 * usage, advice, price and purchase unit, plus two int counts for days and for units bought. The
 * counts default to 0 when never set. The other fields are strings, price included, and stay null
 * until set. Nothing here computes a total from price and buyCount.
 */
package com.common.valueObject;

public class WesternDrugListBean {
	private String advice;
	/**
	 * Paired with buyUnit. It is an int that starts at 0, so a missing count looks the same as
	 * zero.
	 */
	private int buyCount;
	private String buyUnit;
	private String code;
	private int dayCount;
	private String dosage;
	private String dosageUnit;
	private String frequency;
	private String namecn;
	private String price;
	private String usage;

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	public String getBuyUnit() {
		return buyUnit;
	}

	public void setBuyUnit(String buyUnit) {
		this.buyUnit = buyUnit;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getDayCount() {
		return dayCount;
	}

	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}

	public String getDosage() {
		return dosage;
	}

	public void setDosage(String dosage) {
		this.dosage = dosage;
	}

	public String getDosageUnit() {
		return dosageUnit;
	}

	public void setDosageUnit(String dosageUnit) {
		this.dosageUnit = dosageUnit;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getNamecn() {
		return namecn;
	}

	public void setNamecn(String namecn) {
		this.namecn = namecn;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}
}
