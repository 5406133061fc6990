/*
 * A bean for a template record: its name, a scope string, and one diagnosis code and name. All
 * four are strings that pass through their getters and setters unchanged.
 */
package com.common.valueObject;

public class WesternTemplateBean {
	private String diagnoseCode;
	private String diagnoseName;
	private String scope;
	private String templateName;

	public String getDiagnoseCode() {
		return diagnoseCode;
	}

	public void setDiagnoseCode(String diagnoseCode) {
		this.diagnoseCode = diagnoseCode;
	}

	public String getDiagnoseName() {
		return diagnoseName;
	}

	public void setDiagnoseName(String diagnoseName) {
		this.diagnoseName = diagnoseName;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
}
