/*
 * Describes one herbal prescription template: header fields such as its code, owner, diagnosis and
 * usage, plus an array of TemplateRecipeHerbsDrugBean items for the individual herbs. Each item
 * also carries its own templateCode, and nothing here keeps that in step with this bean's
 * templateCode, so whoever fills the array must set both. All values are strings stored as given.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class TemplateRecipeHerbsBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	private String templateCode;// 模板代码
	private String doctorCode;// 模板所属医生code
	private String templateName;// 模板名称
	private String diagnoseCode;// 诊断代码
	private String diagnoseName;// 诊断名称
	private String usage;// 用法
	/**
	 * Kept as a String, so a test for the 0 value must compare text; "00" or " 0" would not match
	 * "0".
	 */
	private String hospitalCode;// 医院代码 全局0 个人非0
	private String scope;// 科室
	private String remark;// 信息提示 注释

	/**
	 * A String, so it must be parsed before any arithmetic on days.
	 */
	private String dayCount;// 服药天数

	private TemplateRecipeHerbsDrugBean[] drugList;// 处方列表集合

	// Constructors

	/** default constructor */
	public TemplateRecipeHerbsBean() {
	}

	// Property accessors

	public void setDayCount(String dayCount) {
		this.dayCount = dayCount;
	}

	public String getDayCount() {
		return dayCount;
	}

	public void setDiagnoseCode(String diagnoseCode) {
		this.diagnoseCode = diagnoseCode;
	}

	public String getDiagnoseCode() {
		return diagnoseCode;
	}

	public void setDiagnoseName(String diagnoseName) {
		this.diagnoseName = diagnoseName;
	}

	public String getDiagnoseName() {
		return diagnoseName;
	}

	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}

	public String getDoctorCode() {
		return doctorCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getScope() {
		return scope;
	}

	public void setTemplateCode(String templateCode) {
		this.templateCode = templateCode;
	}

	public String getTemplateCode() {
		return templateCode;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

	public void setDrugList(TemplateRecipeHerbsDrugBean[] drugList) {
		this.drugList = drugList;
	}

	/**
	 * Returns the stored array itself, not a copy, or null if it was never set.
	 */
	public TemplateRecipeHerbsDrugBean[] getDrugList() {
		return drugList;
	}

}
