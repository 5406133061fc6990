/*
 * Pairs a symptom name with one diagnosis name and code in a serializable bean whose setters store
 * values without checks.
 */
package com.melmerio.person_comm_library.model.valueObject;

public class SymptomItemBean implements java.io.Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Spelled idcdName beside icdCode; its accessors use the same spelling, so bean-based mapping
	 * keys follow it.
	 */
	private String idcdName; // 诊断名称
	private String icdCode; // 诊断代码
	private String symptomName;// 症状名称

	/** default constructor */
	public SymptomItemBean() {
	}

	public void setIcdCode(String icdCode) {
		this.icdCode = icdCode;
	}

	public String getIcdCode() {
		return icdCode;
	}

	public void setIdcdName(String idcdName) {
		this.idcdName = idcdName;
	}

	public String getIdcdName() {
		return idcdName;
	}

	public void setSymptomName(String symptomName) {
		this.symptomName = symptomName;
	}

	public String getSymptomName() {
		return symptomName;
	}

}
