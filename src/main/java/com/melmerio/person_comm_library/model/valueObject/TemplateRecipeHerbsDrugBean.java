/*
 * Holds one herb line of a prescription template: name, dose, dose unit and special usage, keyed
 * by its own code and linked to a template by templateCode. TemplateRecipeHerbsBean holds these in
 * its drugList array. Amounts are Strings, so dosage and unit must be read together and parsed
 * before any calculation.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class TemplateRecipeHerbsDrugBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	private String code;// ID 主键
	private String templateCode;// 模板代码
	private String name;// 药品名称
	/**
	 * Text amount without its unit; pair it with dosageUnit.
	 */
	private String dosage;// 用量
	private String dosageUnit;// 用量单位
	private String specialUsage;// 特殊用法

	// Constructors

	/** default constructor */
	public TemplateRecipeHerbsDrugBean() {
	}

	// Property accessors

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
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

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setSpecialUsage(String specialUsage) {
		this.specialUsage = specialUsage;
	}

	public String getSpecialUsage() {
		return specialUsage;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateCode() {
		return templateCode;
	}

}
