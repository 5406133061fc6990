/*
 * Holds one Western-drug line of a prescription template: drug identity, dose, frequency, days,
 * usage, price, purchase quantity and advice. Every field, counts and price included, is a String
 * stored as given, unlike WesternDrugListBean where dayCount and buyCount are ints, so copying
 * between the two needs parsing and formatting.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class TemplateRecipeWesternDrugBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	private String templateCode;// 模板代码
	private String code;// ID 主键
	private String namecn;// 药品名称
	/**
	 * dosage with dosageUnit describes one intake, while buyCount with buyUnit describes the
	 * purchase; keep the two pairs apart when computing totals.
	 */
	private String dosage;// 用量
	private String dosageUnit;// 用量单位
	private String buyUnit;// 购买 包装数量单位
	/**
	 * A String here but an int in WesternDrugListBean; an empty or non-numeric value makes
	 * Integer.parseInt throw during conversion.
	 */
	private String dayCount;// 服药天数
	private String frequency;// 服用次数
	private String usage;// 用法
	/**
	 * Text, so parse it before arithmetic, since Java string "+" concatenates: "12.5" + "2" gives
	 * "12.52".
	 */
	private String price;// 统一价格
	private String buyCount;// 购买数量
	private String advice;// 注意事项/建议

	// Constructors

	/** default constructor */
	public TemplateRecipeWesternDrugBean() {
	}

	// Property accessors

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	public String getAdvice() {
		return advice;
	}

	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}

	public String getBuyCount() {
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

	public void setDayCount(String dayCount) {
		this.dayCount = dayCount;
	}

	public String getDayCount() {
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

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateCode() {
		return templateCode;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

}
