/*
 * Groups an array of TemplateDiagnoseBean3 entries under one section label of a diagnosis
 * template; both fields start null.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class TemplateDiagnoseBean2 implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	private String section;// 主诉/诊断/症状/治法……
	private TemplateDiagnoseBean3[] bean3s;

	// Constructors

	/** default constructor */
	public TemplateDiagnoseBean2() {
	}

	// Property accessors

	public void setBean3s(TemplateDiagnoseBean3[] bean3s) {
		this.bean3s = bean3s;
	}

	/**
	 * Returns the stored array itself, so edits to its elements show through this bean.
	 */
	public TemplateDiagnoseBean3[] getBean3s() {
		return bean3s;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getSection() {
		return section;
	}

}
