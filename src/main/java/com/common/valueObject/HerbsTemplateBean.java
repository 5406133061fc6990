/*
 * Describes a named template with a diagnosis code and name, a day count, and usage, scope and
 * remark texts, each kept in a field with a plain setter and getter.
 */
package com.common.valueObject;

public class HerbsTemplateBean {
	/**
	 * An int that defaults to 0; setDayCount accepts any value, negative ones included.
	 */
	private int dayCount;
	private String diagnoseCode;
	private String diagnoseName;
	private String remark;
	private String scope;
	private String templateName;
	private String usage;

	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}

	public int getDayCount() {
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
}
