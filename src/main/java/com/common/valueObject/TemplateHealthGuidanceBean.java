/*
 * A bean that links a template name to a diagnosis code and name and to the doctor's guidance
 * text. Every field is a string that its getter and setter store and return unchanged.
 */
package com.common.valueObject;

public class TemplateHealthGuidanceBean {
	private String diagnoseCode;
	private String diagnoseName;
	private String doctorGuidance;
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

	public String getDoctorGuidance() {
		return doctorGuidance;
	}

	public void setDoctorGuidance(String doctorGuidance) {
		this.doctorGuidance = doctorGuidance;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
}
