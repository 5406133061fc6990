/*
 * Holds one Western-drug line for a list or prescription: drug code and name, dose, frequency,
 * usage, price and advice, with dayCount and buyCount as ints. Those two ints default to 0, so an
 * unset line reads as zero days and zero bought, while the other fields are Strings that start
 * null.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class WesternDrugListBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String code;// ID 主键
	private String namecn;// 药品名称
	private String dosage;// 用量
	private String dosageUnit;// 用量单位
	private String buyUnit;// 购买 包装数量单位
	/**
	 * An int, while TemplateRecipeWesternDrugBean keeps days as a String; converting a template's
	 * "7" needs Integer.parseInt, and an empty string there throws NumberFormatException.
	 */
	private int dayCount;// 服药天数
	private String frequency;// 服用次数
	private String usage;// 用法
	/**
	 * Still a String while the counts are ints, so arithmetic that mixes price with buyCount must
	 * parse price first.
	 */
	private String price;// 价格
	private int buyCount;// 购买数量
	private String advice;// 注意事项/建议

	// Constructors

	/** default constructor */
	public WesternDrugListBean() {
	}

	// Property accessors

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	public String getAdvice() {
		return advice;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyUnit(String buyUnit) {
		this.buyUnit = buyUnit;
	}

	public String getBuyUnit() {
		return buyUnit;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}

	public int getDayCount() {
		return dayCount;
	}

	public void setDosage(String dosage) {
		this.dosage = dosage;
	}

	public String getDosage() {
		return dosage;
	}

	public void setDosageUnit(String dosageUnit) {
		this.dosageUnit = dosageUnit;
	}

	public String getDosageUnit() {
		return dosageUnit;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setNamecn(String namecn) {
		this.namecn = namecn;
	}

	public String getNamecn() {
		return namecn;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

}
